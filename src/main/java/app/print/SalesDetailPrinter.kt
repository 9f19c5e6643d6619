/*
 * Prints a per-trip sales detail receipt as a ReceiptPrinter extension. It prints a bold title
 * with the stall name, a supplier or category line, and the print time with the printer name.
 * Then, for each product, it prints a header row, a summary row and one row per sales order,
 * followed by the totals. Rows are built as four-cell arrays that share one set of column widths
 * and alignments. The buffer is flushed between products, and flushPrinter is called once at the
 * end.
 */
@file:JvmName("SalesDetailPrinter")

package app.print

import android.text.TextUtils
import app.print2.OrderProduct
import app.print2.PrintSheet
import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.util.Date

/**
 * 打印车次销售明细单
 *
 * @param printDetail 打印详情
 */
fun ReceiptPrinter.printSalesDetail(index: Int, printDetail: PrintSheet) {
    val receiptNo = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
    // The stall nickname is preferred; an empty or null nickname falls back to the stall name.
    val rezult = if (TextUtils.isEmpty(receiptNo)) {
        SessionManager.getInstance().userInfo.loginUser.cxmStall.name
    } else {
        receiptNo
    }
    // The leading blank line is fed only when the print manager reports a printer connection.
    if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
        feedOneLine()
    }
    // 打印标题
    printTextBold("$rezult\n车次销售明细单")
    feedOneLine()

    // 货主/分类
    if (!TextUtils.isEmpty(printDetail.supplierName)) {
        val goodSupperName = printDetail.supplierName
        val carSupplierName = PrintOrderUtils.formatCarNoFromInt(printDetail.carNo ?: 0)
        printTextAlignReset("货主: $goodSupperName $carSupplierName", false)
    } else if (!TextUtils.isEmpty(printDetail.categoryName)) {
        val goodCategryName = printDetail.categoryName
        printTextAlignReset("分类: ${goodCategryName ?: ""}", false)
    }
    feedOneLine()
    printer.setBold(true)
    printer.setAlignment(0)
    // 打印基本信息
    alignLeftReset(false)
    printer.printText("打印时间: ${DateUtils.formatDateTime(Date(printDetail.printTime))} (${printDetail.printName})")
    feedOneLine()

    printSeparatorLine()
    WeightUnitUtils.getWeightUnit()

    // 货品信息
    printDetail.productList?.let { productList ->
        if (productList.isNotEmpty()) {
            // The widths and alignments are indexed by column and shared by the header, product
            // and order rows, so the cells line up.
            val columnWidth = intArrayOf(5, 3, 2, 2)
            val alignment = intArrayOf(0, 1, 2, 2)
            val textLines = arrayOf("货品/时间/买家", "销量", "单价", "销售货款")

            val orderProducts: List<OrderProduct> = printDetail.productList!!
            val orderProductListSize: Int = orderProducts.size
            var counter = 0
            // The header row is printed again at the start of each product, so every product block
            // carries its own column titles; counter numbers the products from 1.
            for (item in printDetail.productList!!) {
                val productLine = arrayOfNulls<String>(4)
                counter++
                val orderProduct = item

                // 打印表头
                printer.printTableRow(textLines, columnWidth, alignment)

                // 打印商品行
                productLine[0] =
                    "$counter." + orderProduct.productName
                productLine[1] = PriceTextFormatter.formatAmountPair(
                    orderProduct.packKind,
                    orderProduct.saleDesc,
                    orderProduct.saleNumber,
                    orderProduct.numberUnit,
                    orderProduct.saleWeight,
                    orderProduct.weightUnit,
                    "0"
                )
                productLine[2] = BigDecimalUtils.nonNullDecimal(orderProduct.unitPrice).toString()
                productLine[3] = BigDecimalUtils.nonNullDecimal(orderProduct.goodsAmount).toString()
                printer.printTableRow(productLine, columnWidth, alignment)

                // 打印销售单列表
                orderProduct.orderItemList?.let { orderList ->
                    if (!orderList.isEmpty()) {
                        for (orderItem in orderList) {
                            var buyerName =
                                if (orderItem.replenishFlag) "(补)" else ""
                            // The return tag goes before the replenish tag, so a returned
                            // replenish order reads (退)(补) followed by the buyer name.
                            buyerName = (if (orderItem.orderStatus == 25) "(退)" else "") + buyerName
                            buyerName += orderItem.buyerName
                            // Names over nine characters are cut to six plus an ellipsis. For
                            // example, (补) with a seven-letter name is ten characters and prints
                            // as (补), its first three letters and "...". The cut can also fall
                            // inside the tags.
                            if (buyerName.length > 9) {
                                buyerName = buyerName.substring(0, 6) + "..."
                            }

                            val orderInfo = String.format(
                                "%s %s",
                                DateUtils.formatMinute(orderItem.createTime),
                                buyerName
                            )
                            // The quantity uses the product's packKind but the order's own counts
                            // and units.
                            var goodsQty = PriceTextFormatter.formatAmountSimple(
                                orderProduct.packKind,
                                orderItem.saleNumber,
                                orderItem.numberUnit,
                                orderItem.saleWeight,
                                orderItem.weightUnit
                            )
                            val goodsPrice = BigDecimalUtils.nonNullDecimal(orderItem.unitPrice).toString()
                            val goodsAmount =
                                BigDecimalUtils.nonNullDecimal(orderItem.goodsAmount).toString()

                            val textLines = arrayOfNulls<String>(4)
                            textLines[0] = orderInfo
                            textLines[1] = goodsQty
                            textLines[2] = goodsPrice
                            textLines[3] = goodsAmount
                            printer.printTableRow(
                                textLines, columnWidth, alignment
                            )
                        }
                    }
                }

                // 最后一个货品之后不再执行
                if (counter < orderProductListSize) {
                    // The buffer is flushed after every product except the last, whose rows go out
                    // with the totals through the closing flushPrinter.
                    flushBuffer()
                }
            }
        }
    }

    printer.setBold(false)

    alignLeft()
    printSeparatorLine()

    // 汇总
    val saleNumber = BigDecimalUtils.nonNullDecimal(printDetail.saleNumber)
    val saleWeight = BigDecimalUtils.nonNullDecimal(printDetail.saleWeight)
    val goodsAmount = BigDecimalUtils.nonNullDecimal(printDetail.goodsAmount)
    // The summary line holds the total pieces, total weight and amount, each passed through
    // nonNullDecimal.
    val sql = "总件数:${saleNumber} 总重量:${saleWeight}  合计:${goodsAmount}元"
    printTextAndFeedLine(sql, false, 0)
    feedOneLine()

    flushPrinter()
}
