/*
 * Prints the basket-collection section of a receipt from a BasketInfo. It prints a dashed heading,
 * then one four-cell row per basket entry with the numbered name, count, unit price and amount,
 * then an optional bold total. A null BasketInfo returns before any printer call. A null or empty
 * basket list only sets indent and bold and prints nothing.
 */
package app.printer.receipt2;

import app.listener2.ChangeCallback;
import app.model.BasketDetailInfo;
import app.model.BasketInfo;

import com.cydatra.cxm.caixm.utils.PrintManager2;

import java.util.List;

/**
 * 打印收筐信息
 */
public class ReceiptSummaryPrinter implements ChangeCallback {

    /**
     * The font style and alignment set for the total are not reset before returning, so whatever
     * prints next inherits them.
     */
    @Override
    public void onChange(BasketInfo basketInfo) {
        if (basketInfo == null) return;
        PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
        PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
        if (basketInfo.getBasketList() == null || basketInfo.getBasketList().size() == 0) {
            // 没有收筐
        } else {
            List<BasketDetailInfo> list = basketInfo.getBasketList();
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");

            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("-----------------收筐信息----------------");
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");

            // 定义列的宽度占比
            int columnWidths[] = {1,1,1,1};

            // 定义每一列的对齐方式
            int columnAlignments[] = {0,0,0,0};

            // Each row is built from the entry's fields plus unit suffixes. A count of "3", a
            // price of "2" and an amount of "6" print as "3个", "2元/个" and "6元" in equal-weight
            // columns with alignment 0.
            for (int i = 0; i < list.size(); i++) {
                BasketDetailInfo detail = list.get(i);
                String[] nameStatics = new String[]{(i + 1) + "." + detail.getName(),  detail.getCount() + "个", detail.getUnitPrice() + "元/个", detail.getAmount() + "元"};

                PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
                PrintManager2.getInstance().getPrinter().getPermissions().printTableRowNoLineFeed(nameStatics, columnWidths, columnAlignments);
            }
            // The total line is printed only when isShowTotal is true; it uses font style 1 bold
            // and alignment code 2.
            if (basketInfo.isShowTotal()) {
                PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(1, true);
                PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(2);
                PrintManager2.getInstance().getPrinter().getPermissions().printText("合计:" + basketInfo.getTotalAmount());
                PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");

            }
        }
    }

    /**
     * 如果大字体
     */
    public final int getLargeFontSize() {
        // Returns 28 when the printer is in large font and 0 otherwise; it is read fresh for each
        // row.
        return PrintManager2.getInstance().getPrinter().isLargeFont() ? 28 : 0;
    }
}
