/*
 * Prints a repayment voucher for one buyer and cuts the paper. printSummary writes a header and
 * then a block per repay head: a ruled title line built with makeSeparator, a goods table with
 * basket sub-rows and an optional fee row for most heads, and the repaid amount. After the blocks
 * come totals, payment methods, the discount, an optional total-credit section and a footer. Bold,
 * font size and alignment live on the shared builder and are set before each part, so each part
 * relies on the calls just above it. hasPrinterConnection picks the detail font size and the
 * length of every separator string.
 */
@file:JvmName("RepaySummaryPrinter")

package printing

import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RepayMergePrintResult
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.PrintManager2
import java.math.BigDecimal

/**
 * buyerCreditPrint is the last of four conditions that must all hold for the total-credit lines to
 * print.
 */
fun ReceiptPrinter.printSummary(printData: RepayMergePrintResult, buyerCreditPrint: Boolean) {
    // 明细行字号随打印机连接状态变化
    val contentTextSize = if (PrintManager2.getInstance().printer.hasPrinterConnection()) 1 else 0

    // The shorter rule is used when a connection is reported, which is the same case in which
    // detail rows use font size 1.
    val totalSeparator: String = if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
        "=================   总计   ================="
    } else {
        "===================   总计   ==================="
    }

    // Widths sum to 51 (16+16+8+11), the same as feeWidthArray (40+11), so both tables span the same
    // total width.
    val goodsWidthArray = intArrayOf(16, 16, 8, 11)
    // Unlike the basket summary table, this table gives the unit price column alignment 2 as well
    // as the last column.
    val goodsAlignArray = intArrayOf(0, 0, 2, 2)

    val feeWidthArray = intArrayOf(40, 11)
    val feeAlignArray = intArrayOf(0, 2)

    val builder = this.printer
    // 标题
    builder.setAlignment(1)
    builder.setBold(true)
    builder.setFontSize(2)
    builder.printText(SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname)
    builder.feedLines(2)
    builder.printText("还款凭证")
    builder.feedLines(2)
    builder.setBold(false)
    builder.setFontSize(0)
    builder.setAlignment(0)

    builder.printText("买    家：" + printData.buyerName)
    builder.feedLines(1)
    builder.printText("还款时间：" + DateUtils.formatDateTime(printData.repayTime))
    if (!printData.repayMergePrintHeadList.isNullOrEmpty()) {
        for (printHead in printData.repayMergePrintHeadList) {
            builder.feedLines(2)
            // For orderType "5" this label replaces the ticket number; otherwise the formatted
            // ticket number is used. In both cases its length decides the rule length.
            val todayNo = if (printHead.orderType == "5") {
                "赊欠白条"
            } else {
                OrderPrintUtils.formatTicketNumber(printHead.todayNo)
            }
            val ruleLine = makeSeparator(todayNo)
            builder.setBold(false)
            builder.setFontSize(0)
            builder.printText(
                if (printHead.orderType == "5") {
                    (ruleLine + "  " + DateUtils.formatDateTime(
                        printHead.createTime
                    )
                            + " 赊欠白条  " + ruleLine)
                } else {
                    (ruleLine + "  " + DateUtils.formatDateTime(printHead.createTime)
                            + " 票号:" + OrderPrintUtils.formatTicketNumber(printHead.todayNo)
                            + "  " + ruleLine)
                })

            // Heads with orderType "5" skip both the goods table and the fee row, printing only
            // their title line and repaid amount.
            if (printHead.orderType != "5") {
                val itemList = printHead.itemList
                if (itemList != null && !itemList.isEmpty()) {
                    builder.setBold(false)
                    builder.setFontSize(0)
                    builder.printTableRowNoLineFeed(arrayOf("品名", "销量", "单价", "小计"), goodsWidthArray, goodsAlignArray)
                    var i = 0
                    for (item in itemList) {
                        // index is zero-based, so the first item's name cell reads "1.productName
                        // ".
                        val index = i++
                        val nameCell = (index + 1).toString() + "." + item.productName + " "
                        // The quantity text comes from PriceTextFormatter, using the pack type,
                        // sale count, unit, weight and the item's weight-print flag.
                        val quantityCell = PriceTextFormatter.formatAmountOptional(item.packType, item.saleNum, item.numberUnit, item.weight, item.enablePrintWeight())
                        val priceCell = BigDecimalUtils.nonNullDecimal(item.unitPrice).toString()
                        val subtotalCell = BigDecimalUtils.nonNullDecimal(item.subtotalAmount).toString()
                        builder.setBold(false)
                        builder.setFontSize(contentTextSize)
                        builder.printTableRowNoLineFeed(arrayOf(nameCell, quantityCell, priceCell, subtotalCell), goodsWidthArray, goodsAlignArray)

                        // A basket attached to an item prints on the next row in the same columns,
                        // with its name indented one space and its count suffixed with 个.
                        val basket = item.basketVO
                        if (null != basket) {
                            builder.printTableRowNoLineFeed(
                                arrayOf(
                                    " " + basket.basketName,
                                    basket.num.toString() + "个",
                                    BigDecimalUtils.nonNullDecimal(basket.unitPrice).toString(),
                                    BigDecimalUtils.nonNullDecimal(basket.basketAmount).toString()
                                ),
                                goodsWidthArray,
                                goodsAlignArray
                            )
                        }
                    }
                }

                // The fee row needs chargeOrderFeeType 0 and a fee above zero. A zero fee prints
                // no row.
                if (0 == printHead.chargeOrderFeeType && DecimalUtils.isGreater(
                        printHead.chargeOrderFee, BigDecimal.ZERO
                    )
                ) {
                    builder.setBold(true)
                    builder.setFontSize(contentTextSize)
                    builder.printTableRowNoLineFeed(
                        arrayOf(
                            SessionManager.getInstance().additionalFeeTitle,
                            BigDecimalUtils.nonNullDecimal(printHead.chargeOrderFee).toString()
                        ),
                        feeWidthArray, feeAlignArray
                    )
                }
            }
            // Every head, including orderType "5", ends with its repayment amount in bold.
            builder.setBold(true)
            builder.setFontSize(contentTextSize)
            builder.printText("还款:${BigDecimalUtils.nonNullDecimal(printHead.repayAmount)}元")
        }
    }
    builder.feedLines(2)
    builder.setBold(false)
    builder.setFontSize(0)
    builder.printText(totalSeparator)
    builder.feedLines(2)
    builder.setBold(true)
    builder.setFontSize(1)
    builder.printText("还款单数:" + printData.repayOrderCount)
    builder.feedLines(1)
    if (!printData.payMethodAmountList.isNullOrEmpty()) {
        var i = 0
        for (payInfo in printData.payMethodAmountList) {
            // Only the first payment line carries the 本次还款: label. Later lines start with nine
            // spaces instead, so two methods print as two lines under one label.
            val index = i++
            val payMethodText = if (0 == index) {
                "本次还款:"
            } else {
                "         "
            }
            builder.printText(
                payMethodText
                    .plus(BigDecimalUtils.nonNullDecimal(payInfo.amount))
                    .plus(OrderPrintBuilder.formatPayMethodSuffix(payInfo.payMethod))
            )
            builder.feedLines(1)
        }
    }
    // The discount prints only when it is greater than zero.
    if (DecimalUtils.isGreater(printData.discountAmount, BigDecimal.ZERO)) {
        builder.printText("优惠金额:" + BigDecimalUtils.nonNullDecimal(printData.discountAmount))
        builder.feedLines(1)
    }
    builder.setBold(false)
    builder.setFontSize(0)
    this.printSeparatorLine()
    // Total credit prints only if the buyer name is not a temporary customer name, the config
    // enables it, the credit is above zero and buyerCreditPrint is true.
    if (!OrderPrintUtils.isTemporaryCustomerName(printData.buyerName)) {
        if (SessionManager.getInstance().config.isEnablePrintBuyerTotalCredit) {
            if (DecimalUtils.isGreater(printData.creditAmount, BigDecimal.ZERO)) {
                if (buyerCreditPrint) {
                    builder.printText("截止:" + DateUtils.formatDateTime(printData.printTime))
                    builder.feedLines(1)
                    builder.setBold(true)
                    builder.setFontSize(1)
                    builder.printText("总欠款:" + BigDecimalUtils.nonNullDecimal(printData.creditAmount))
                }
            }
        }
    }
    // Footer text returns to non-bold, size 0 after the credit lines, which may have been bold.
    builder.feedLines(2)
    builder.setBold(false)
    builder.setFontSize(0)
    builder.printText("收银员:" + SessionManager.getInstance().userInfo.loginUser.name)
    builder.feedLines(1)
    builder.printText("商行地址:" + SessionManager.getInstance().userInfo.loginUser.cxmStall.address)
    // The ad text is printed after switching alignment to 1, and alignment is not reset before the
    // paper is cut.
    if (SessionManager.getInstance().config.isEnableAd) {
        builder.feedLines(2)
        builder.setAlignment(1)
        builder.printText(SessionManager.getInstance().config.adContent)
    }
    builder.feedLines(2)
    builder.cutPaper()
}


/**
 * Returns the rule placed on both sides of a repay head title. A 4-character todayNo gets one
 * extra =, so with a connection both "0012" and "赊欠白条" give seven =, while "12" gives six.
 */
fun makeSeparator(todayNo: String): String {
    return if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
        if (todayNo.length != 4) "======" else "======="
    } else {
        if (todayNo.length != 4) "========" else "========="
    }
}
