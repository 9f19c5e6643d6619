/*
 * Prints the footer of a receipt from a BillBottomInfo. It prints the cashier, sales managers,
 * shop address and telephone, print time, a QR code, ad text and a signature bitmap, each only
 * when present. Address and telephone are left out when the copy title is "留存联". A two-line feed
 * always comes before the signature image.
 */
package app.printer.receipt2;

import android.text.TextUtils;

import app.listener2.LoadCallback;
import app.model.BillBottomInfo;

import com.cydatra.cxm.caixm.utils.DockPrintManager;
import com.cydatra.cxm.caixm.utils.PrintManager2;

/**
 * 打印店铺信息
 */
public class ShopInfoPrinter implements LoadCallback {

    /**
     * info is dereferenced without a null check. The alignment set for the ad text stays in effect
     * after this method returns.
     */
    @Override
    public void onLoad(BillBottomInfo info) {
        PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
        PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
        PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(0);

        if (!TextUtils.isEmpty(info.getCreateName())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("收 银 员:" + info.getCreateName());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        }
        // The names are combined by DockPrintManager.joinSalerNames; a null or empty list skips
        // the line.
        if (info.getSalerItemPrint() != null && !info.getSalerItemPrint().isEmpty()) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("销售经理:" + DockPrintManager.joinSalerNames(info.getSalerItemPrint()));
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        }
        // Address and telephone both use the same copy-title test, so the "留存联" copy drops both
        // lines together.
        if (!TextUtils.isEmpty(info.getAddress()) && !"留存联".equals(info.getCopyTitle())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("商行地址:" + info.getAddress());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        }
        if (!TextUtils.isEmpty(info.getTelephone()) && !"留存联".equals(info.getCopyTitle())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("联系方式:" + info.getTelephone());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        }
        if (!TextUtils.isEmpty(info.getPrintTime())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("打印时间:" + info.getPrintTime());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        }
        if (!TextUtils.isEmpty(info.getQrCode())) {
            // An extra newline comes before the QR code only in large font. The code is printed
            // with first argument 1 and followed by a newline.
            if (PrintManager2.getInstance().getPrinter().isLargeFont()) {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            }
            PrintManager2.getInstance().getPrinter().getPermissions().printQrCode(1, info.getQrCode());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        }
        // The ad text has no newline of its own; the two-line feed below ends it.
        if (!TextUtils.isEmpty(info.getAdContent())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
            PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(1);
            PrintManager2.getInstance().getPrinter().getPermissions().printText(info.getAdContent());
        }
        // This feed runs even when nothing above was printed, so the signature image always
        // follows two fed lines.
        PrintManager2.getInstance().getPrinter().getPermissions().feedLines(2);
        if (info.getSignImage() != null) {
            PrintManager2.getInstance().getPrinter().getPermissions().printBitmap(info.getSignImage());
        }
    }


    /**
     * 如果大字体
     */
    public final int getLargeFontSize() {
        // Returns 28 when the printer is in large font and 0 otherwise; it sets the indent for
        // each text line.
        return PrintManager2.getInstance().getPrinter().isLargeFont() ? 28 : 0;
    }
}
