/*
 * Prints the header of a receipt from a BillTopInfo: the title with ticket and memo numbers,
 * market title or name, stall name, buyer name and phone, car number, remark, and the time lines
 * with an optional print count. In large font the title block is drawn as a bitmap from a layout
 * by renderTicketBitmap; otherwise printTicketText prints it as styled text padded with spaces.
 * Session config flags decide which market lines appear and which font styles the market and stall
 * lines use. Time output takes one of two paths: the delivery time when present, otherwise the
 * bill time and the issue time.
 */
package app.printer.receipt2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.listener2.DataCallback;
import app.model.BillTopInfo;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.BuyerInfoHelper;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrintManager2;

/**
 * 售货小票
 */
public class TicketPrinter implements DataCallback {


    /**
     * Inflates layout_text_print_top with the application context and no parent, and fills the
     * four text views. It renders the view with BitmapUtils.viewToBitmap. Unlike the text path,
     * the type label is always bracketed, so an empty label shows as "[]".
     */
    public static Bitmap renderTicketBitmap(String title, String typeLabel, String todayNo, String memoNo) {
        View headerView = LayoutInflater.from(BaseApplication.getInstance2().getApplicationContext()).inflate(R.layout.layout_text_print_top, null);
        headerView.setMinimumWidth(576);
        TextView tvPrintStatus = (TextView) headerView.findViewById(R.id.tvPrintStatus);
        tvPrintStatus.setText(title);
        TextView mTvType = (TextView) headerView.findViewById(R.id.tvType);

        TextView mTvTodayNo = (TextView) headerView.findViewById(R.id.tvTodayNo);
        TextView mTvMemoNo = (TextView) headerView.findViewById(R.id.tvMemoNo);
        mTvType.setText("[" + typeLabel + "]");
        mTvTodayNo.setText(todayNo);
        mTvMemoNo.setText(memoNo);
        Bitmap bitmap = BitmapUtils.viewToBitmap(headerView);
        // Wider bitmaps are scaled by 576 / width. For example, a 720-pixel-wide render gets
        // factor 0.8, so its width becomes 576.
        if (bitmap.getWidth() > 576) {
            bitmap = BitmapUtils.scaleBitmap(bitmap, 576.0f / bitmap.getWidth());
        }

        return bitmap;

    }

    /**
     * Prints the title block as text with no trailing newline; the caller's feed ends the last
     * line. It leaves font style 1 bold in effect.
     */
    public static void printTicketText(String title, String typeLabel, String todayNo, String memoNo) {
        PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(0);
        PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(2, true);
        PrintManager2.getInstance().getPrinter().getPermissions().printText(title);
        if (!TextUtils.isEmpty(todayNo)) {
            // The padding before the ticket number is 7 spaces when the number contains "改单" and
            // 10 spaces otherwise.
            if (todayNo.contains("改单")) {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("       ");
            } else {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("          ");
            }
            PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(1, true);
            PrintManager2.getInstance().getPrinter().getPermissions().printText(todayNo);
        }
        PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(0, true);
        PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(0);
        if (!TextUtils.isEmpty(typeLabel)) {
            PrintManager2.getInstance().getPrinter().getPermissions().printText("[" + typeLabel + "]");
        }
        // These 28 spaces are printed even when the type label and the memo number are both empty.
        PrintManager2.getInstance().getPrinter().getPermissions().printText("                            ");
        PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(1, true);
        if (!TextUtils.isEmpty(memoNo)) {
            PrintManager2.getInstance().getPrinter().getPermissions().printText(memoNo);
        }
    }

    /**
     * info must not be null, since its getters are called without a check.
     */
    @Override
    public void onData(BillTopInfo info) {
        PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
        PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
        // When the title is empty the subtitle replaces it. The subtitle is also passed as the
        // type label, so both then show the same text.
        String title = info.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = info.getSubTitle();
        }
        // The bitmap path is followed by one fed line and the text path by two.
        if (PrintManager2.getInstance().getPrinter().isLargeFont()) {
            PrintManager2.getInstance().getPrinter().getPermissions().printBitmap(renderTicketBitmap(title, info.getSubTitle(), info.getTicketNo(), info.getMemoNo()));
            PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);
        } else {
            printTicketText(title, info.getSubTitle(), info.getTicketNo(), info.getMemoNo());
            PrintManager2.getInstance().getPrinter().getPermissions().feedLines(2);
        }

        PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(1);
        // The highlight flag has opposite effects here and on the stall line below. It selects
        // style 4 bold here and style 1 non-bold for the stall; without it these are style 1 bold
        // and style 2 bold.
        if (SessionManager.getInstance().getConfig().enableMarketHighlight()) {
            PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(4, true);
        } else {
            PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(1, true);
        }

        // With both flags on, the market name follows the title in parentheses. With only the
        // market flag on, the name prints alone, without parentheses.
        if (SessionManager.getInstance().getConfig().isEnablePrintMarketTitle()) {
            PrintManager2.getInstance().getPrinter().getPermissions().printText(info.getMarketTitle());
            PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);
            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("(" + info.getPrintMarketName() + ")");
                PrintManager2.getInstance().getPrinter().getPermissions().feedLines(2);
            }
        } else {
            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                PrintManager2.getInstance().getPrinter().getPermissions().printText(info.getPrintMarketName());
                PrintManager2.getInstance().getPrinter().getPermissions().feedLines(2);
            }
        }
        if (!TextUtils.isEmpty(info.getStallName())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(1);
            if (SessionManager.getInstance().getConfig().enableMarketHighlight()) {
                PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(1, false);
            } else {
                PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(2, true);
            }
            PrintManager2.getInstance().getPrinter().getPermissions().printText(info.getStallName());
            PrintManager2.getInstance().getPrinter().getPermissions().feedLines(2);
        }

        // The buyer and time lines use font scale 2 in large font and 1 otherwise, with bold on
        // and alignment 0.
        PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(getFontSizeScale(), true);
        PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(0);

        // Names that OrderPrintUtils.isTemporaryCustomerName accepts are replaced by a fixed
        // label. The trailing space lets the phone follow on the same line.
        if ((OrderPrintUtils.isTemporaryCustomerName(info.getCustomerName()))) {
            PrintManager2.getInstance().getPrinter().getPermissions().printText("买家:贵宾客户 ");
        } else {
            PrintManager2.getInstance().getPrinter().getPermissions().printText("买家:" + info.getCustomerName() + " ");
        }
        // The phone comes from BuyerInfoHelper's getPrintableBuyerPhone, and nothing is added to
        // the buyer line when the result is empty.
        String buyerPhone = BuyerInfoHelper.INSTANCE.getPrintableBuyerPhone(info.getCustomerPhone());
        if (!TextUtils.isEmpty(buyerPhone)) {
            PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(0);
            PrintManager2.getInstance().getPrinter().getPermissions().printText(buyerPhone);
        }
        PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);

        if (!TextUtils.isEmpty(info.getBuyerCarNo())) {
            PrintManager2.getInstance().getPrinter().getPermissions().printText("车牌:" + info.getBuyerCarNo());
            PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);
        }
        if (!TextUtils.isEmpty(info.getRemark())) {
            PrintManager2.getInstance().getPrinter().getPermissions().printText("备注:" + info.getRemark());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        }
        // When a delivery time is present, the bill and issue time lines are not printed at all.
        if (!TextUtils.isEmpty(info.getDeliveryTime())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
            PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
            PrintManager2.getInstance().getPrinter().getPermissions().printText("送达日期：" + info.getDeliveryTime());
            if (!TextUtils.isEmpty(info.getPrintSn())) {
                PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
            }
            // The count suffix needs both the config flag and a non-empty print number. A print
            // number of "3" adds "   第3次打印".
            if (SessionManager.getInstance().getConfig().isEnablePrintSN() && !TextUtils.isEmpty(info.getPrintSn())) {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("   第" + info.getPrintSn() + "次打印");
            }
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        } else {
            if (!TextUtils.isEmpty(info.getBillTime())) {
                PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
                PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
                PrintManager2.getInstance().getPrinter().getPermissions().printText(info.getTimeLabel() + info.getBillTime());
                if (!TextUtils.isEmpty(info.getPrintSn())) {
                    PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
                }
                if (SessionManager.getInstance().getConfig().isEnablePrintSN() && !TextUtils.isEmpty(info.getPrintSn())) {
                    PrintManager2.getInstance().getPrinter().getPermissions().printText("   第" + info.getPrintSn() + "次打印");
                }
                PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            }
            if (!TextUtils.isEmpty(info.getIssueTime())) {
                PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
                PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
                PrintManager2.getInstance().getPrinter().getPermissions().printText(info.getIssueTimeLabel() + info.getIssueTime());
                // The issue line gets the count suffix only when the bill time is empty, so on
                // this path the count appears on at most one time line.
                if (TextUtils.isEmpty(info.getBillTime()) && !TextUtils.isEmpty(info.getPrintSn())) {
                    PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
                    PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
                    if (SessionManager.getInstance().getConfig().isEnablePrintSN() && !TextUtils.isEmpty(info.getPrintSn())) {
                        PrintManager2.getInstance().getPrinter().getPermissions().printText("   第" + info.getPrintSn() + "次打印");
                    }
                }
                PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            }
        }
    }

    /**
     * 打印大小
     */
    public final int getFontSizeScale() {
        // Font scale passed to setFontStyle for the buyer and time lines: 2 in large font and 1
        // otherwise.
        return PrintManager2.getInstance().getPrinter().isLargeFont() ? 2 : 1;
    }

    /**
     * 如果大字体
     */
    public final int getLargeFontSize() {
        // Returns 28 when the printer is in large font and 0 otherwise; it sets the indent for the
        // opening lines and the time lines.
        return PrintManager2.getInstance().getPrinter().isLargeFont() ? 28 : 0;
    }
}
