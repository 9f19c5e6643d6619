/*
 * Prints the goods-detail section of a receipt from an ItemListData. It prints a dashed title rule
 * and an optional owed-time line. Then, for each goods line, it prints a bold name and subtotal
 * row, the origin, three-column detail rows with a remark, and an optional basket row. It ends
 * with an optional extra-fee line and a bold totals line. All output goes through the printer
 * returned by PrintManager2.getInstance(), so blocks set indent, bold and alignment just before
 * they print, and the indent depends on the printer's large-font flag. Alignment is set back to 0
 * at the end, so the next section starts from that state.
 */
package app.printer.receipt2;

import android.text.TextUtils;

import app.listener2.ActionCallback;
import app.model.BasketDetailInfo;
import app.model.GoodsLineInfo;
import app.model.ItemListData;

import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.DockPrintManager;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;

import java.util.List;

/**
 * 明细打印
 */
public class ItemListPrinter implements ActionCallback {
    // 三列明细行的列宽与对齐
    public int columnWeights[] = {1, 1, 1};
    /**
     * Passed with columnWeights to printTableRowNoLineFeed for the detail rows and for the basket
     * count, price and amount row; its three entries match the three cells built for those rows.
     */
    public int columnPadding[] = {0, 0, 0};

    // 商品名与小计两列的列宽与对齐
    public int columnWidths[] = {67, 33};
    /**
     * Paired with columnWidths for the two-cell name and subtotal rows built in onAction, for both
     * goods and baskets; both arrays have one entry per cell.
     */
    public int columnAlignments[] = {0, 2};

    /**
     * Entry point of this section; data may be null. Every branch either returns early or finishes
     * with alignment reset to 0.
     */
    @Override
    public void onAction(ItemListData data) {
        // Indent and bold are set before the null checks, so the printer state changes even when
        // the method returns without printing anything.
        PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
        PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);

        if (data == null) {
            return;
        }

        List<GoodsLineInfo> goodsLines = data.getGoodsLines();
        // A null or empty goods list prints nothing further: no title rule, no extra-fee line and
        // no totals line.
        if (goodsLines == null || goodsLines.size() == 0) {
            return;
        }

        PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);

        PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
        // The large-font rule has 16 dashes before the title and 17 after, against 20 on each side
        // in normal font.
        if (PrintManager2.getInstance().getPrinter().isLargeFont()) {
            PrintManager2.getInstance().getPrinter().getPermissions().printText("----------------" + data.getTitle() + "-----------------\n");
        } else {
            PrintManager2.getInstance().getPrinter().getPermissions().printText("--------------------" + data.getTitle() + "--------------------\n");
        }

        // This line is printed only when an owed time is present; the ticket number is appended
        // unconditionally, even when it is empty.
        if (!TextUtils.isEmpty(data.getOwedTime())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("赊欠时间：" + data.getOwedTime() + "   票号:" + data.getTicketNo());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        }
        // Used both as the threshold for the basket count and as the fallback text for an empty
        // total weight.
        String code = "0";
        for (int i = 0; i < goodsLines.size(); i++) {
            GoodsLineInfo line = goodsLines.get(i);
            // The tags are appended after the subtotal amount; a null or empty value becomes "" so
            // nothing extra is added.
            String unitText = TextUtils.isEmpty(line.getTags()) ? "" : line.getTags();

            if (!TextUtils.isEmpty(line.getName())) {
                String goodsTitle = (i + 1) + "." + line.getName();
                // The supplier and the formatted car number are added only when the copy title is
                // exactly "留存联". For example, "1.Apple" becomes "1.Apple(SupplierX" followed by
                // the formatted car number and ")".
                if (!TextUtils.isEmpty(line.getSupplierName()) && "留存联".equals(data.getCopyTitle())) {
                    goodsTitle += "(" + line.getSupplierName() + PrintOrderUtils.formatCarNo(line.getCarNo()) + ")";
                }

                String[] nameStatics = new String[]{goodsTitle, "小计:" + line.getTotalPrice() + unitText};

                PrintManager2.getInstance().getPrinter().getPermissions().setBold(true);
                // Header rows use indent 32 in large font and indent 1 otherwise. The basket row
                // and the totals line below repeat the same pair.
                if (PrintManager2.getInstance().getPrinter().isLargeFont()) {
                    PrintManager2.getInstance().getPrinter().getPermissions().setIndent(32);
                } else {
                    PrintManager2.getInstance().getPrinter().getPermissions().setIndent(1);
                }

                PrintManager2.getInstance().getPrinter().getPermissions().printTableRowNoLineFeed(nameStatics, columnWidths, columnAlignments);
                PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
            }
            if (!TextUtils.isEmpty(line.getGrowingRegion())) {
                PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
                PrintManager2.getInstance().getPrinter().getPermissions().printText("产地:" + line.getGrowingRegion());
                PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);
            }

            // Detail rows come from DockPrintManager.toThreeColumnRows. The remark is printed only
            // inside this branch, so a line with a remark but no details prints no remark.
            if (null != line.getDetails() && line.getDetails().size() > 0) {
                List<String[]> rows = DockPrintManager.toThreeColumnRows(line.getDetails());
                for (int k = 0; k < rows.size(); k++) {
                    PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
                    PrintManager2.getInstance().getPrinter().getPermissions().printTableRowNoLineFeed(rows.get(k), columnWeights, columnPadding);
                }

                if (!TextUtils.isEmpty(line.getRemark())) {
                    PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
                    PrintManager2.getInstance().getPrinter().getPermissions().printText("备注：" + line.getRemark());
                    PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);
                }
            }

            if (!TextUtils.isEmpty(line.getBasketName())) {
                BasketDetailInfo weight = line.getBasketDetail();
                // The basket row needs a basket name, a non-null basket detail and a non-empty
                // count that DecimalUtils.isStrGreater ranks above code ("0"). A count of "0"
                // skips both the header and the count/price/amount row.
                if (weight != null && !TextUtils.isEmpty(weight.getCount()) && DecimalUtils.isStrGreater(weight.getCount(), code)) {
                    String[] nameStatics = new String[]{line.getBasketName(), "小计:" + line.getBasketAmount()};

                    PrintManager2.getInstance().getPrinter().getPermissions().setBold(true);
                    if (PrintManager2.getInstance().getPrinter().isLargeFont()) {
                        PrintManager2.getInstance().getPrinter().getPermissions().setIndent(32);
                    } else {
                        PrintManager2.getInstance().getPrinter().getPermissions().setIndent(1);
                    }
                    PrintManager2.getInstance().getPrinter().getPermissions().printTableRowNoLineFeed(nameStatics, columnWidths, columnAlignments);
                    PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);

                    String[] weightRows = new String[]{"数量:" + weight.getCount(), "单价:" + weight.getUnitPrice(), "筐金额:" + weight.getAmount()};
                    PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
                    PrintManager2.getInstance().getPrinter().getPermissions().printTableRowNoLineFeed(weightRows, columnWeights, columnPadding);
                }
            }
            // In large font, each goods line is followed by an extra newline.
            if (PrintManager2.getInstance().getPrinter().isLargeFont()) {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            }
        }
        // The fee line is skipped only for an empty value or the exact string "0". Because this is
        // a string comparison, a value such as "0.00" is still printed.
        if (!TextUtils.isEmpty(data.getAdditionalFee()) && !"0".equals(data.getAdditionalFee())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setBold(true);
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(1);
            // The alignment set here is not reset before the totals line, which sets it again
            // anyway.
            PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(2);
            PrintManager2.getInstance().getPrinter().getPermissions().printText(data.getAdditionalFeeTitle() + ":" + data.getAdditionalFee());
            PrintManager2.getInstance().getPrinter().getPermissions().feedLines(2);
        }
        PrintManager2.getInstance().getPrinter().getPermissions().setBold(true);
        if (PrintManager2.getInstance().getPrinter().isLargeFont()) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(32);
        } else {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(1);
        }
        PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(2);
        // If both the count and the weight sums are empty, only the amount is printed. Otherwise a
        // missing one shows as "0". For example, a count of "5" with no weight gives "总数:5 总重:0
        // 合计:" followed by the amount.
        if (TextUtils.isEmpty(data.getSumSaleNum()) && TextUtils.isEmpty(data.getSumSaleWeight())) {
            PrintManager2.getInstance().getPrinter().getPermissions().printText("合计:" + data.getOriginOrderSaleAmount());
        } else {
            PrintManager2.getInstance().getPrinter().getPermissions().printText("总数:" + (TextUtils.isEmpty(data.getSumSaleNum()) ? "0" : data.getSumSaleNum()) + " 总重:" + (TextUtils.isEmpty(data.getSumSaleWeight()) ? code : data.getSumSaleWeight()) + " 合计:" + data.getOriginOrderSaleAmount());
        }
        PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
        // Resets alignment to 0 after the right-side alignment code 2 used for the totals.
        PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(0);
    }

    /**
     * 如果大字体
     */
    public final int getLargeFontSize() {
        // Returns 28 when the printer reports large font and 0 otherwise. The flag is read on
        // every call, so the value follows the printer's current mode.
        return PrintManager2.getInstance().getPrinter().isLargeFont() ? 28 : 0;
    }
}
