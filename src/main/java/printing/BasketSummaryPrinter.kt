/*
 * Prints a basket section on a receipt. It writes a dashed heading, a four-column header row, then
 * one row per basket with its count, unit price and amount, all at normal weight and font size 0.
 */
package printing

import app.cart.BasketVOItem
import app.printer.ReceiptPrinter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrintManager2

fun ReceiptPrinter.printBasketSummary(basketList: List<BasketVOItem>?) {
    // A null or empty list prints nothing, not even the heading.
    if (basketList.isNullOrEmpty()) return
    // 收筐信息
    val lineText: String =
        if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
            "------------------收筐信息------------------"
        } else {
            "--------------------收筐信息--------------------"
        }
    val widthArray = intArrayOf(16, 16, 8, 11)
    val alignArray = intArrayOf(0, 0, 0, 2)
    val builder = this.printer
    builder.setBold(false)
    builder.setFontSize(0)
    builder.printText(lineText)
    builder.printTableRowNoLineFeed(arrayOf("筐子类型", "收筐数", "单价", "金额"), widthArray, alignArray)
    // Rows are numbered from 1, so the first basket reads "1.name ". A null unit price or amount
    // is passed through nonNullDecimal before printing.
    basketList.forEachIndexed { index, item ->
        builder.printTableRowNoLineFeed(
            arrayOf(
                (index + 1).toString() + "." + item.basketName + " ",
                item.basketCount.toString(),
                BigDecimalUtils.nonNullDecimal(item.basketUnitPrice).toString(),
                BigDecimalUtils.nonNullDecimal(item.basketAmount).toString()
            ),
            widthArray, alignArray
        )
    }
}
