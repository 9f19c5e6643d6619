/*
 * Prints a truck-batch settlement receipt from a SettleBatch, using ReceiptPrinter helpers and its
 * underlying printer. Output runs top to bottom in a fixed order. First come the stall header, the
 * supplier and car line, and the intake and settlement times. Then, for each product, it prints a
 * name line, an optional stock line, a four-column sales table with one row per order, optional
 * order-fee rows and non-zero finance items, followed by the batch totals. After that come the
 * batch finance table, the remarks and the settlement amount. Session config decides whether buyer
 * names and stock figures appear, and the printer connection state decides an extra top feed and
 * manual wrapping of the first column.
 */
@file:JvmName("SettlementReceiptPrinter")

package app.print.report2

import android.text.TextUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.sale.model.SettleBatch
import app.printer.ReceiptPrinter
import app.util2.DateUtils
import java.math.BigDecimal
import java.util.Date

/**
 * 打印车结算结果
 */
fun ReceiptPrinter.printSettlement(result: SettleBatch) {
    //店铺信息
    var StallName: String = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
    // Falls back to the stall's name when its nickname is null or empty, since TextUtils.isEmpty
    // treats both alike.
    if (TextUtils.isEmpty(StallName)) {
        StallName = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
    }

    // The blank line before the title is fed only when a printer connection exists.
    if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
        feedOneLine()
    }
    printTextBold(StallName + "\n" + "车次结算明细单")
    feedOneLine()
    printer.setBold(true)
    printer.setFontSize(0)
    alignLeftReset(false)//左对齐设置
    val stringBuilder = StringBuilder()
    // Supplier, formatted car number and, only when present, the plate number all share one line.
    stringBuilder.append("货主: ").append(result.supplierName).append(' ')
        .append(PrintOrderUtils.formatCarNoFromInt(result.carNo))
    if (!TextUtils.isEmpty(result.plateNumber)) {
        stringBuilder.append(" 车牌号: ").append(result.plateNumber)
    }
    printer.printText(stringBuilder.toString())
    feedOneLine()
    printHeaderLine("入库: " + DateUtils.formatDateTime(Date(result.createTime)))
    // A positive settleNo selects the first header label, and zero or negative selects the other;
    // both branches print settleTime and settleName.
    if (result.settleNo > 0) {
        printHeaderLine(
            "结算: " + DateUtils.formatDateTime(Date(result.settleTime)) + "  (" + result
                .settleName + ")"
        )
    } else {
        printHeaderLine("结完: " + DateUtils.formatDateTime(Date(result.settleTime)) + "  (" + result.settleName + ")")
    }
    printSeparatorLine()
    // Both session flags are read once here and then apply to every product and order row below.
    val disableBuyerName4Settle: Boolean //去除买家名称
    disableBuyerName4Settle = SessionManager.getInstance().config.isDisableBuyerName4Settle
    val enableShowStock4Settle: Boolean //展示库存相关信息
    enableShowStock4Settle = SessionManager.getInstance().config.isEnableShowStock4Settle
    val unit: String = WeightUnitUtils.weightUnit()
    val productList = result.productList
    if (!productList.isEmpty()) {
        // Each width set sums to 48 characters (20+12+8+8 and 36+12), so the four-column sales
        // rows and the two-column fee rows span the same paper width.
        val width: IntArray?
        width = intArrayOf(20, 12, 8, 8)
        val align: IntArray?
        align = intArrayOf(0, 1, 2, 2)
        val titles: Array<String?>?
        titles = if (disableBuyerName4Settle) {
            arrayOf<String?>("销售时间", "销量", "单价", "货款")
        } else {
            arrayOf<String?>("销售时间/买家", "销量", "单价", "货款")
        }
        val remarkWidths = intArrayOf(36, 12)
        val remarkAligns = intArrayOf(0, 2)

        // An index loop supplies the number printed before each product name as i+1, so the third
        // product prints as 3.
        var i = 0
        val len = productList.size
        while (i < len) {
            val btBatchresult = productList[i]
            printer.setAlignment(0)
            printer.setBold(true)
            printer.setFontSize(0)

            // 打印文字
            printer.printText(
                (i + 1).toString() + "." + btBatchresult.productName
            )
            feedOneLine()
            val stringBuilder = StringBuilder()
            // Each of the four figures is appended with its label only when the formatter returns
            // non-empty text. The trailing space is trimmed, and the line is skipped if nothing
            // was added.
            if (enableShowStock4Settle) { //是否展示库存等信息

                val stockIn: String? = PriceTextFormatter.formatAmountPairByType(
                    btBatchresult.packKind, btBatchresult.purchaseDesc,
                    btBatchresult.purchaseNumber, ((btBatchresult.numberUnit)),
                    btBatchresult.purchaseWeight, ((unit)), "" as String?
                )
                if (!TextUtils.isEmpty(stockIn)) {
                    stringBuilder.append("入库: ").append(stockIn).append(' ')
                }
                val callOut: String? = PriceTextFormatter.formatAmountPairByType(
                    btBatchresult.packKind, btBatchresult.calloutDesc,
                    btBatchresult.calloutNumber, ((btBatchresult.numberUnit)),
                    btBatchresult.calloutWeight, ((unit)), "" as String?
                )
                if (!TextUtils.isEmpty(callOut)) {
                    stringBuilder.append("调出: ").append(callOut).append(' ')
                }
                val lossNumber: String? = PriceTextFormatter.formatAmountPairByType(
                    btBatchresult.packKind, btBatchresult.lostDesc,
                    btBatchresult.lostNumber, ((btBatchresult.numberUnit)),
                    btBatchresult.lostWeight, ((unit)), "" as String?
                )
                if (!TextUtils.isEmpty(lossNumber)) {
                    stringBuilder.append("报损: ").append(lossNumber).append(' ')
                }
                val stock: String? = PriceTextFormatter.formatAmountPairByType(
                    btBatchresult.packKind, btBatchresult.stockDesc, btBatchresult.stockNumber,
                    ((btBatchresult.numberUnit)), btBatchresult.stockWeight, ((unit)), "" as String?
                )
                if (!TextUtils.isEmpty(stock)) {
                    stringBuilder.append("库存: ").append(stock).append(' ')
                }
                if (stringBuilder.length > 0) {
                    printer.printText(stringBuilder.toString().trim { it <= ' ' })
                    feedOneLine()

                }
            }
            // 打印商品的销售和金额信息
            var averagePrice: String? = "" + BigDecimalUtils.nonNullDecimal(btBatchresult.revisedAveragePrice)
                .toString()
            // For packKind 1, a per-weight-unit price is appended in brackets only when saleWeight
            // does not round to zero. For example, revisedAveragePrice 12.5 with
            // avgWeightUnitPrice 3.2 gives 12.5(3.2), while a zero weight leaves 12.5.
            if (1 == btBatchresult.packKind) { //散装模式，多了按重量折算价格
                val saleDescCond: Boolean =
                    DecimalUtils.isEqualAfterRounding(btBatchresult.saleWeight, BigDecimal.ZERO)
                averagePrice = if (saleDescCond) {
                    "" + BigDecimalUtils.nonNullDecimal(btBatchresult.revisedAveragePrice).toString()
                } else {
                    "" + BigDecimalUtils.nonNullDecimal(btBatchresult.revisedAveragePrice).toString() + "(" +
                            BigDecimalUtils.nonNullDecimal(btBatchresult.avgWeightUnitPrice) + ")"
                }
            }

            // 输出结算商品小计
            val goodsTotal = arrayOf(
                "货品小计", PriceTextFormatter.formatAmountPair(
                    btBatchresult.packKind,
                    btBatchresult.saleDesc, btBatchresult.saleNumber, ((btBatchresult.numberUnit)), btBatchresult.saleWeight, ((unit)), "0"
                ),
                averagePrice, "" + BigDecimalUtils.nonNullDecimal(btBatchresult.revisedGoodsAmount).toString()
            )
            // The column titles are printed again above every product's subtotal row, not once for
            // the whole receipt.
            printer.printTableRow(titles, width, align)
            printer.printTableRow(goodsTotal, width, align)

            val orderItemList = btBatchresult.orderItemList
            if (!orderItemList.isEmpty()) {
                for (orderItem in orderItemList) {
                    // 打印订单的销售和金额信息
                    val isReplenish: Boolean
                    isReplenish = orderItem.replenishFlag
                    val replenishRemark: String? = if (isReplenish) "(补)" else ""
                    // An orderStatus of 25 adds the return marker and replenishFlag adds the
                    // replenish marker; with buyer names disabled, the time is followed by a space
                    // and the markers only.
                    val isReturn = orderItem.orderStatus == 25
                    val returnRemark: String? = if (isReturn) "(退)" else ""
                    var buyerName: String? = ""
                    if (!disableBuyerName4Settle) {
                        buyerName = orderItem.buyerName
                    }
                    var buyerTime: String? =
                        DateUtils.formatMinute(orderItem.createTime) + " " + buyerName + returnRemark + replenishRemark
                    // Without a printer connection, the first column is broken by hand after 12
                    // characters. A 15-character text becomes 12 characters, a newline and the
                    // last 3; exactly 12 characters leaves an empty second line.
                    if (!PrintManager2.getInstance().printer.hasPrinterConnection()) { //根据打印内容格式化换行
                        if (buyerTime!!.length >= 12) {
                            buyerTime =
                                buyerTime.substring(0, 12) + "\n" + buyerTime.substring(12)
                        }
                    }

                    val orderDetail = arrayOf<String?>(
                        buyerTime, PriceTextFormatter.formatAmountPair(
                            btBatchresult.packKind,
                            "${orderItem.saleNumber} ${orderItem.numberUnit}", orderItem.saleNumber, orderItem.numberUnit,
                            orderItem.saleWeight, ((unit)), "0"
                        ),
                        "" + BigDecimalUtils.nonNullDecimal(orderItem.revisedAveragePrice).toString(),
                        "" + BigDecimalUtils.nonNullDecimal(orderItem.revisedGoodsAmount).toString()
                    )
                    printer.setBold(false)
                    printer.setFontSize(0)
                    printer.printTableRow(orderDetail, width, align)
                }
            }
            // Order fees appear only when the stall provides them and at least one order has a fee
            // that does not round to zero.
            if (SessionManager.getInstance().isOrderFeeProvideByStall && !btBatchresult.orderItemList
                    .isEmpty()
            ) {
                //这个批次是否存在小费
                val isExistOrderFee =
                    btBatchresult.orderItemList.any {
                        !DecimalUtils.isEqualAfterRounding(
                            it.chargeOrderFree,
                            BigDecimal.ZERO
                        )
                    }
                if (isExistOrderFee) {
                    printer.setBold(true)
                    printer.setFontSize(0)
                    // The amount prints as '-' plus the absolute value, so a tricycleFee of 4 or
                    // -4 both print as -4; each per-order fee row below uses the same form.
                    val tricycleFee = arrayOf<String?>(
                        SessionManager.getInstance()
                            .additionalFeeTitle + "小计",
                        "-" + BigDecimalUtils.nonNullDecimal(btBatchresult.tricycleFee).abs()
                    )
                    printer.printTableRow(tricycleFee, remarkWidths, remarkAligns)
                    printer.setBold(false)
                    printer.setFontSize(0)
                    for (orderItem in btBatchresult.orderItemList) {
                        if (!DecimalUtils.isEqualAfterRounding(
                                orderItem.chargeOrderFree,
                                BigDecimal.ZERO
                            )
                        ) { //小费不为0
                            var buyerName: String? = ""
                            if (!disableBuyerName4Settle) {
                                buyerName = orderItem.buyerName
                            }

                            // Fee rows show the time and buyer without return or replenish
                            // markers, and use the same 12-character wrap as the order rows.
                            var orderText =
                                DateUtils.formatMinute(orderItem.createTime) + " " + buyerName
                            if (!PrintManager2.getInstance().printer.hasPrinterConnection()) { //根据打印内容格式化换行
                                if (orderText.length >= 12) {
                                    orderText =
                                        orderText.substring(0, 12) + "\n" + orderText.substring(
                                            12
                                        )
                                }
                            }

                            val orderDetail = arrayOf<String?>(
                                orderText, "-" + BigDecimalUtils.nonNullDecimal
                                    (orderItem.chargeOrderFree).abs()
                            )
                            printer.printTableRow(orderDetail, remarkWidths, remarkAligns)
                        }
                    }
                }
            }

            // 输出独立费用的合计信息
            val financeInfo = btBatchresult.financeInfo
            if (!financeInfo.isEmpty()) {
                printer.setBold(true)
                printer.setFontSize(0)
                for (btFinanceInfo in financeInfo) {
                    val financeBalance: BigDecimal? = btFinanceInfo.value
                    // Items that round to zero are skipped. Positive values get an explicit '+',
                    // while negative ones keep the minus from toString, so 5 prints as +5 and -3
                    // as -3, each followed by the currency suffix.
                    if (!DecimalUtils.isEqualAfterRounding(financeBalance ?: BigDecimal.ZERO, BigDecimal.ZERO)) {
                        var moneyUnit: String
                        moneyUnit = if (DecimalUtils.isGreater(
                                financeBalance,
                                BigDecimal.ZERO
                            )
                        ) { //>0
                            "+" + BigDecimalUtils.nonNullDecimal(financeBalance)
                        } else {
                            "" + BigDecimalUtils.nonNullDecimal(financeBalance).toString()
                        }
                        val goodsTotal = arrayOf<String?>(
                            btFinanceInfo.name, moneyUnit + "元"
                        )
                        printer.printTableRow(goodsTotal, remarkWidths, remarkAligns)
                    }
                }
            }

            // This product's buffered output is flushed before the next product starts.
            flushBuffer()
            i++
        }
        // sumProduct may be null, so each total is read with ?. before nonNullDecimal; this totals
        // line prints only when the batch has products.
        val sumProduct = result.sumProduct
        val saleNumberSum = BigDecimalUtils.nonNullDecimal(sumProduct?.saleNumber)
        val saleWeightSum = BigDecimalUtils.nonNullDecimal(sumProduct?.saleWeight)
        val settleAmountSum = BigDecimalUtils.nonNullDecimal(sumProduct?.settleGoodsAmount)
        printTextAndFeedLine(
            (("总件数:" + saleNumberSum) + " " + "总重量:" + saleWeightSum + "  " + "合计:" +
                    settleAmountSum) + "元", false, 0
        )
        printer.setBold(false)
        alignLeft() //靠左输出
        printSeparatorLine() //输出虚线
    }

    if (!result.financeList.isEmpty()) {
        printer.setBold(false)
        printer.setFontSize(0)
        // Header and rows are ';'-separated strings that LineFormatter splits into columns. The
        // header uses widths 10, 8 and 10, and the rows use 10, 8, 27 and 1, whose last field is a
        // single space.
        val headTitleWidths = intArrayOf(10, 8, 10)
        val headTitleLineFormatter =
            LineFormatter("", ";", headTitleWidths)
        headTitleLineFormatter.addLine(("费用项;金额;备注" as String?)!!)
        printer.printText(headTitleLineFormatter.format())
        val financeWidths = intArrayOf(10, 8, 27, 1)
        val lineFormatter = LineFormatter("", ";", financeWidths)
        var index = 0

        val financeList = result.financeList
        for (financeRecord in financeList) {
            // Each row has the form index.name ;amount;remark; ;. Unlike the per-product items,
            // zero amounts are still listed here and print without a sign.
            lineFormatter.addLine(
                (index + 1).toString() + "." + financeRecord.financeName + " " + ";" +
                        (if (DecimalUtils.isGreater(
                                financeRecord.amount, BigDecimal
                                    .ZERO
                            )
                        ) ( //>0
                            "+" + BigDecimalUtils.nonNullDecimal(
                                (financeRecord.amount)
                            ).toString()
                                ) else ( //<=0
                                "" + BigDecimalUtils.nonNullDecimal(
                                    (financeRecord.amount)
                                ).toString()
                                )) + ";" +
                        financeRecord.remark + "; ;"
            )
            index++
        }
        printer.setBold(false)
        printer.setFontSize(0)
        printer.printText(lineFormatter.format())

        feedOneLine()
        printer.setBold(true)
        printer.setFontSize(0)
        alignRightReset(false)
        printTextWithAlignWrap(
            "合计：" + BigDecimalUtils.nonNullDecimal(result.sumFinanceAmount) + "元",
            false
        )
        feedOneLine()
        printSeparatorLine() //输出虚线
    }

    // 输出备注信息
    var settleRemark = ""
    // When isAllCarLocal is set, result.remark is the batch remark and each settleRemarkList entry
    // becomes its own settlement-remark line. Otherwise batchRemark is the batch remark and
    // result.remark is the single settlement remark.
    val batchRemarkText =
        (if (result.isAllCarLocal)
            result.remark
        else
            result.batchRemark)
    var remarkresult: String = if (!TextUtils.isEmpty(batchRemarkText)) {
        "批次备注: " + batchRemarkText + "\n"
    } else
        ""
    if (result.isAllCarLocal) {
        val settleRemarkList = result.settleRemarkList
        if (settleRemarkList != null) {
            if (!settleRemarkList.isEmpty()) {
                for (settleRemark1 in settleRemarkList) {
                    settleRemark += "结算备注: $settleRemark1\n"
                }
            }
        }
    } else {
        if (!TextUtils.isEmpty(result.remark)) {
            settleRemark = "结算备注: " + result.remark + "\n"
        }
    }
    if (!TextUtils.isEmpty(settleRemark)) {
        remarkresult += settleRemark
    }
    // The remark block and its separator print only when at least one remark line was built.
    if (!TextUtils.isEmpty(remarkresult)) {
        printer.setBold(false)
        printer.setFontSize(0)
        printer.setAlignment(0)
        printer.printText(remarkresult)
        printSeparatorLine() //输出虚线
    }

    // The settlement amount closes the receipt right-aligned in the style set by setFontStyle, and
    // flushPrinter sends the remaining output.
    alignRight() //靠右输出
    printer.setFontStyle(2, true)
    printer.printText(
        ("结算金额：" + BigDecimalUtils.nonNullDecimal(result.sumSettleAmount) + "元")
    )
    feedOneLine()
    flushPrinter()
}
