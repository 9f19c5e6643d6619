/*
 * Prints the upper receipt sections and two complete settlement-receipt layouts onto a
 * ReceiptPrinter. printReceiptBody prints the status and ticket header, the market and company
 * title, the customer block and, for the three copy types, the time line. ReceiptSections.total
 * builds a text-only settlement receipt from its member sections and counts the ones that report
 * printed content. totalFromOrder prints the same trailer but renders the goods as bitmaps from
 * OrderFormFactory beans joined into one image. The bitmaps and beans are freed only after
 * printing, and flushPrinter is called last. Session configuration and stall data come from
 * SessionManager throughout.
 */
package printing

import android.text.TextUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import print.order.PrintOrder
import print.order.PrintSource
import app.printer.ReceiptPrinter
import pro.cn.com.common.log.LogUtil
import text.TextFormatter
import app.util2.DateUtils
import app.util2.StringUtils
import android.graphics.Bitmap
import com.printer.sdk.LineFormatter
import com.printer.sdk.PrinterConfig
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import java.util.Date
import pro.cn.com.common.util.CommonApplication
import print.order.OrderFormFactory
import print.order.PrintType

/**
 * Prints the status text, as an image when printFrom is PrintSource.FROM_FINANCE and as text
 * otherwise, followed by the ticket number. It returns true when either of the two was printed;
 * lineCount counts those two parts.
 */
fun printOrderHeader(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder): Boolean {
    receiptPrinter.printer.setFontStyle(0, false)
    receiptPrinter.alignLeft()
    receiptPrinter.printer.setFontStyle(1, true)
    var lineCount = 0

    val statusText = OrderPrintUtils.getOrderStatusText(printInfo)
    if (!TextUtils.isEmpty(statusText)) {
        if (PrintSource.FROM_FINANCE == printInfo.printFrom) {
            receiptPrinter.printImageFile(statusText)
        } else {
            receiptPrinter.printTextAlignReset(statusText, false)
        }
        lineCount++
    }

    val todayNoValue: String?
    if (!TextUtils.isEmpty(printInfo.todayNo)) {
        // An orderReopenType of 2 puts "(改单)" in front of the ticket label. The number itself is
        // passed through padToFourDigits in both cases.
        if (2 == printInfo.orderReopenType) {
            todayNoValue = "(改单)票号：" + OrderPrintUtils.padToFourDigits(printInfo.todayNo)
        } else {
            todayNoValue = "票号：" + OrderPrintUtils.padToFourDigits(printInfo.todayNo)
        }
        receiptPrinter.printTextWithAlignWrap(todayNoValue, false)
        receiptPrinter.feedOneLine()
        // The memo number is added only on the two retained-copy types, only while hang orders are
        // disabled and only when memoNo is positive.
        if (("只打印留存联" == printInfo.printCustomerType || "留存联" == printInfo.printCustomerType)
            && !SessionManager.getInstance().getConfig().isEnableHangOrder() && printInfo.memoNo > 0) {
            receiptPrinter.printTextWithAlignWrap(
                "码单号：" + OrderPrintUtils.formatTicketNumber(printInfo.memoNo),
                false
            )
            receiptPrinter.feedOneLine()
        }
        lineCount++
    }

    if (lineCount <= 0) {
        return false
    }
    return true
}

/**
 * A name that isTemporaryCustomerName accepts is replaced with "贵宾客户" and gets no phone. Any other
 * name has the formatted phone appended when customerPhone is non-empty. The function returns
 * false on every path.
 */
fun printCustomerInfo(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder): Boolean {
    var mustDisplayName = printInfo.customerName
    val customerPhone = printInfo.customerPhone
    if (OrderPrintUtils.isTemporaryCustomerName(mustDisplayName)) {
        mustDisplayName = "贵宾客户"
    } else if (!TextUtils.isEmpty(customerPhone)) {
        mustDisplayName += receiptPrinter.formatBuyerPhone(customerPhone)
    }
    receiptPrinter.printer.printText("\n")
    receiptPrinter.alignLeftReset(true)
    receiptPrinter.printer.setFontStyle(2, true)
    receiptPrinter.printer.printText("买家名:")
    receiptPrinter.printer.setFontStyle(2, true)
    receiptPrinter.printer.printText(mustDisplayName)
    val buyerCarNo = printInfo.buyerCarNo
    val printCustomerType = printInfo.printCustomerType
    // The plate and remark lines are skipped when their text is blank. Alignment is reset at the
    // end for the next section.
    if (!StringUtils.isBlankText(buyerCarNo)) {
        receiptPrinter.printer.setFontStyle(2, true)
        receiptPrinter.printer.printText("\n车牌:".plus(buyerCarNo))
    }
    receiptPrinter.feedOneLine()
    if (!StringUtils.isBlankText(printInfo.remark)) {
        receiptPrinter.printer.printText("备  注:".plus(printInfo.remark))
        receiptPrinter.feedOneLine()
    }
    receiptPrinter.alignLeftReset(true)
    return false
}

fun printMarketTitle(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
    // The company name is the stall nickname, falling back to the stall name when that is empty.
    // Any exception, including the one from user!! on a null user, is only logged; compName then
    // stays null and an empty line is printed at the end.
    var compName: String? = null
    try {
        val user = printInfo.user
        compName = user!!.cxmStall.nickname
        if (TextUtils.isEmpty(compName)) {
            compName = user.cxmStall.name
        }
    } catch (e: Exception) {
        LogUtil.d("printNewTxtBillTitle", "The compName is null.", e)
    }
    var printCustomerType = printInfo.printCustomerType
    // "只打印留存联" is shown as "留存联" in the market line, so both retained-copy variants read the same.
    if ("只打印留存联" == printCustomerType) {
        printCustomerType = "留存联"
    }

    val sessionConfig = SessionManager.getInstance().getConfig()
    // In both modes the market title takes precedence. The market name follows it in parentheses,
    // or, without a title, it is printed together with the copy type. Only the non-highlight mode
    // inserts marketTip before the "·".
    if (sessionConfig.enableMarketHighlight()) {
        receiptPrinter.printer.feedLines(1)
        receiptPrinter.printer.setFontStyle(4, true)

        if (sessionConfig.isEnablePrintMarketTitle()) {
            receiptPrinter.printer.printText(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getMarketTitle() + "\n")
            if (sessionConfig.isEnablePrintMarket()) {
                receiptPrinter.printRawLine("(" + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName() + ")")
            }
            receiptPrinter.feedOneLine()
        } else if (sessionConfig.isEnablePrintMarket()) {
            receiptPrinter.printRawLine(
                SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName()
                    + "·" + printCustomerType
            )
            receiptPrinter.feedOneLine()
        }
    } else {
        receiptPrinter.alignCenter()
        if (sessionConfig.isEnablePrintMarketTitle) {
            receiptPrinter.printBoldCenterLine(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getMarketTitle())
            if (sessionConfig.isEnablePrintMarket) {
                receiptPrinter.printRawLine("(" + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName() + ")")
            }
            receiptPrinter.feedOneLine()
        } else if (sessionConfig.isEnablePrintMarket) {
            receiptPrinter.printRawLine(
                SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName()
                    + sessionConfig.marketTip + "·" + printCustomerType
            )
            receiptPrinter.feedOneLine()
        }
    }

    receiptPrinter.printer.feedLines(1)

    // The font style for the company name depends on the highlight setting, so it matches the
    // market lines printed above.
    if (sessionConfig.enableMarketHighlight()) {
        receiptPrinter.printer.setFontStyle(1, false)
    } else {
        receiptPrinter.printer.setFontStyle(2, true)
    }

    receiptPrinter.printer.printText((compName ?: "") + "\n")
}

fun printTimeLine(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
    val deliveryTimeLabel: String?
    // 检查送达时间，优先显示
    if (printInfo.deliveryTime > 0) {
        deliveryTimeLabel = "送达日期:" + DateUtils.formatDate(printInfo.deliveryTime)
        receiptPrinter.printer.printText(deliveryTimeLabel + "\n")
        return
    }

    // The credit-time line needs order status 10 or 5, pay status 20 and a non-empty creditTime.
    if ((10 == printInfo.orderStatus || 5 == printInfo.orderStatus)
        && 20 == printInfo.payStatus
        && !TextUtils.isEmpty(printInfo.creditTime)) {
        deliveryTimeLabel = "赊欠时间:" + printInfo.creditTime
        receiptPrinter.printer.printText(TextFormatter.formatText("\n                        " + deliveryTimeLabel + "\n                        " + "\n                        "))
    }

    // Later assignments win: the label from printType is replaced when customizeStatus is one of
    // the two listed values, and status 25 replaces both. For example, status 25 with
    // customizeStatus "付款(今日)" prints "退货时间:".
    var timeLabel = OrderPrintUtils.getPrintTimeLabel(printInfo.printType)
    if (!StringUtils.isBlankText(printInfo.customizeStatus)
        && (printInfo.customizeStatus == "部分付款(今日)" || printInfo.customizeStatus == "付款(今日)")) {
        timeLabel = "收银时间:"
    }
    if (25 == printInfo.orderStatus) {
        timeLabel = "退货时间:"
    }
    timeLabel += printInfo.billTime

    receiptPrinter.printer.setFontStyle(0, false)
    receiptPrinter.printer.printText(TextFormatter.formatText("\n            " + timeLabel + "\n            " + "\n            "))
}

// ========== Main print method ==========

fun printReceiptBody(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
    // This call resolves to the top-level printOrderHeader, which prints the status and ticket
    // number. The time line is printed only for the three copy types tested below.
    printOrderHeader(receiptPrinter, printInfo)
    receiptPrinter.feedOneLine()
    printMarketTitle(receiptPrinter, printInfo)
    printCustomerInfo(receiptPrinter, printInfo)
    val printCustomerType = printInfo.printCustomerType
    if ("留存联" == printCustomerType || "买家联" == printCustomerType
        || "只打印留存联" == printCustomerType) {
        printTimeLine(receiptPrinter, printInfo)
    }
}

/**
 * Section printers for the settlement receipt. Most of them report through their Boolean result
 * whether content was printed, which total and totalFromOrder rely on.
 */
object ReceiptSections {

    /**
     * Java callers see this as the static method ReceiptSections.printOrder. Sections print in a
     * fixed order, each adding 1 when it returns true, and the result is whether the count is
     * positive. The printer is flushed before the final feed.
     */
    @JvmStatic @JvmName("printOrder")
    fun total(printer: ReceiptPrinter, printInfo: PrintOrder): Boolean {
        var count = 0
        count += if (printPickUpHeader(printer, printInfo)) 1 else 0
        count += if (printer.printSettlementTitle(printInfo)) 1 else 0
        count += if (printBuyerInfo(printer, printInfo)) 1 else 0
        count += if (printOrderHeader(printer, printInfo)) 1 else 0
        count += if (printGoodsTable(printer, printInfo)) 1 else 0
        count += if (printProvideFee(printer, printInfo)) 1 else 0
        printer.feedOneLine()
        count += if (printPaymentSummary(printer, printInfo)) 1 else 0
        printer.feedOneLine()
        count += if (printCreditTotal(printer, printInfo)) 1 else 0
        count += if (printCashierAndAddress(printer, printInfo)) 1 else 0
        count += if (printer.printAdIfEnabled()) 1 else 0
        count += if (printTimeFooter(printer)) 1 else 0
        printer.flushPrinter()
        printer.feedOneLine()
        return count > 0
    }

    /**
     * 打印底部版本号+日期
     */
    fun printTimeFooter(printer: ReceiptPrinter): Boolean {
        val channel = CommonApplication.getInstance().channel
        // trimIndent drops the blank first and last lines and keeps the blank middle one, so the
        // text is "versionName(channel)  date" followed by a single newline.
        val timeText = """
            ${CommonApplication.getInstance().versionName}($channel)  ${DateUtils.formatDate(Date())}
            
            """.trimIndent()
        return printer.printHeaderLine(timeText)
    }

    /**
     * 打印 支付信息（总计、折扣、多收、还款、欠款等）
     */
    fun printPaymentSummary(printer: ReceiptPrinter, order: PrintOrder): Boolean {
        // printCount counts only lines whose print call returned true. The original-amount line is
        // printed but never counted, so it alone does not make the result true.
        var printCount = 0
        val printType = order.printType
        printer.printer.setFontStyle(0, true)

        var printedByType = false
        if (printType != null) {
            // Discount and over-change lines print before the type-specific lines and only when
            // printType is non-null.
            if ((DecimalUtils.isGreater(order.orderDiscountAmount, BigDecimal.ZERO))
                || DecimalUtils.isGreater(order.overChangeAmount, BigDecimal.ZERO)
            ) {
                printer.printSmallBoldText("原单金额： " + WeightUnitUtils.formatAmount(order.originOrderSaleAmount))
                if (DecimalUtils.isGreater(order.orderDiscountAmount, BigDecimal.ZERO)) {
                    printCount += if (printer.printSmallBoldText("优    惠： " + WeightUnitUtils.formatAmount(order.orderDiscountAmount))) 1 else 0
                }
                if (DecimalUtils.isGreater(order.overChangeAmount, BigDecimal.ZERO)) {
                    printCount += if (printer.printSmallBoldText("多    收： " + WeightUnitUtils.formatAmount(order.overChangeAmount))) 1 else 0
                }
            }

            // 1. 处理带支付信息的订单
            if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID) {
                val payMethodMulti = DockPrintManager.joinPayMethodNames(order.payMethodMulti)
                var joinPay = ""
                if (!TextUtils.isEmpty(payMethodMulti)) {
                    joinPay = "($payMethodMulti)"
                }

                // For paid orders, the paid and waiting amounts appear only when waitPayAmount is
                // positive. waitPayAmount must be non-null because of the !!.
                printCount += if (printer.printSmallBoldText("总    计:  ${WeightUnitUtils.formatAmount(order.billAmount)}$joinPay")) 1 else 0
                val waitPayAmount = order.waitPayAmount
                if (waitPayAmount!!.compareTo(BigDecimal.ZERO) > 0) {
                    printCount += if (printer.printSmallBoldText("已付金额:  ${WeightUnitUtils.formatAmount(order.payAmount)}")) 1 else 0
                    printCount += if (printer.printSmallBoldText("待收金额:  ${WeightUnitUtils.formatAmount(order.waitPayAmount)}")) 1 else 0
                }
                printedByType = true
            } // 2. 处理带退货信息的订单
            else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
                printCount += if (printer.printSmallBoldText("实    退:  ${WeightUnitUtils.formatAmount(order.refundAmount)}")) 1 else 0
                printedByType = true
            } // 3. 处理还款类型的订单
            else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
                val payMethodMulti = DockPrintManager.joinPayMethodNames(order.payMethodMulti)
                var joinPay = ""
                if (!TextUtils.isEmpty(payMethodMulti)) {
                    joinPay = "($payMethodMulti)"
                }
                val hasCredit: Boolean = DecimalUtils.isGreater(order.creditAmount, BigDecimal.ZERO)

                // For repay orders, the total gets the "(已还清)" suffix when creditAmount is not
                // positive.
                printCount += if (
                    if (hasCredit) {
                        printer.printSmallBoldText("总    计:  ${WeightUnitUtils.formatAmount(order.billAmount)}")
                    } else {
                        printer.printSmallBoldText("总    计:  ${WeightUnitUtils.formatAmount(order.billAmount)}(已还清)")
                    }
                ) 1 else 0

                // A first full repayment prints repPayAmount as this payment and omits the
                // cumulative and debt lines. Otherwise this payment needs a positive nowPayAmount,
                // and the debt line needs a positive creditAmount.
                if (order.isFirstRepayAll) {
                    // 第一次还全款
                    printCount += if (printer.printSmallBoldText("本次还款:  ${WeightUnitUtils.formatAmount(order.repPayAmount)}$joinPay")) 1 else 0
                } else {
                    if (DecimalUtils.isGreater(order.nowPayAmount, BigDecimal.ZERO)) {
                        printCount += if (printer.printSmallBoldText("本次还款:  ${WeightUnitUtils.formatAmount(order.nowPayAmount)}$joinPay")) 1 else 0
                    }
                    printCount += if (printer.printSmallBoldText("累计还款:  ${WeightUnitUtils.formatAmount(order.repPayAmount)}")) 1 else 0
                    if (DecimalUtils.isGreater(order.creditAmount, BigDecimal.ZERO)) {
                        printCount += if (printer.printSmallBoldText("欠    款:  ${WeightUnitUtils.formatAmount(order.creditAmount)}")) 1 else 0
                    }
                }
                printedByType = true
            } // 4. 处理赊账类型的订单
            else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
                || printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER
            ) {
                printCount += if (printer.printSmallBoldText("总    计:  ${WeightUnitUtils.formatAmount(order.billAmount)}")) 1 else 0
                printCount += if (printer.printSmallBoldText("欠    款:  ${WeightUnitUtils.formatAmount(order.creditAmount)}")) 1 else 0
                printedByType = true
            }
        }

        // 5. 如果都不满足上述条件，默认打印总计
        if (!printedByType) {
            // This fallback runs when printType is null or is none of the four handled types, so
            // every order gets at least a total line.
            printCount += if (printer.printSmallBoldText("总    计:  ${WeightUnitUtils.formatAmount(order.billAmount)}")) 1 else 0
        }

        printer.alignLeft()
        return printCount > 0
    }


    /**
     * 打印欠款总计
     */
    fun printCreditTotal(printer: ReceiptPrinter, order: PrintOrder): Boolean {
        // 临时客户，不需要打印
        val isTemp = OrderPrintUtils.isTemporaryCustomerName(order.customerName)
        // Temporary customers and totals equal to zero after rounding print nothing. Any other
        // value, including a negative one, prints with the current date as the cut-off time.
        if (isTemp) {
            return false
        }
        // 欠款金额为0 不打印
        if (DecimalUtils.isEqualAfterRounding(order.buyerCreditTotal, BigDecimal.ZERO)) {
            return false
        }
        printer.alignLeftReset(true)
        printer.printer.setFontStyle(1, true)
        // 满足条件才打印(总欠款)
        printer.printer.printText("总欠款:" + order.buyerCreditTotal)
        printer.printer.setFontStyle(0, true)
        printer.printer.printText("截止:" + DateUtils.formatDate(Date()))
        printer.feedOneLine()
        return true
    }

    /**
     * 打印 买家 车牌等信息
     */
    fun printBuyerInfo(printer: ReceiptPrinter, order: PrintOrder?): Boolean {
        // 买家信息

        val customerName = order!!.customerName
        // order must be non-null because of the !!. A temporary customer is shown as "贵宾客户"; any
        // other buyer has the formatted phone appended directly to the name.
        val customerPhone = order.customerPhone
        val buyerName: String?

        val isTemp = OrderPrintUtils.isTemporaryCustomerName(customerName)
        if (isTemp) {
            buyerName = "贵宾客户"
        } else {
            buyerName = customerName + printer.formatBuyerPhone(customerPhone)
        }
        printer.printer.printText("\n")
        printer.alignLeftReset(true)
        printer.printer.setFontStyle(0, true)
        printer.printer.printText("买  家: ")
        printer.printer.setFontStyle(1, true)
        printer.printer.printText(buyerName)
        printer.printer.printText("\n")
        // 打印车牌
        val buyerCarNo = order.buyerCarNo
        if (!StringUtils.isBlankText(buyerCarNo)) {
            printer.printer.setFontStyle(0, true)
            printer.printer.printText("车牌号：$buyerCarNo")
            printer.printer.printText("\n")
        }
        printer.alignLeftReset(true)
        // The remark is printed only when the goods list is null or empty. The function returns
        // false on every path, so it never adds to total's count.
        if (!order.goodsList.isNullOrEmpty()) {
            return false
        }
        // 打印备注
        if (!StringUtils.isBlankText(order.remark)) {
            printer.printer.printText("备注：" + order.remark)
            printer.printer.printText("\n")
        }
        return false
    }

    /**
     * 打印开单信息
     */
    fun printOrderHeader(printer: ReceiptPrinter, order: PrintOrder?): Boolean {
        // The creation date and the bill time print only when the time prefix for printType is
        // non-empty; the order number prints unless the config forbids it. For example, printSN 0
        // with the count enabled appends "  第1次打印" to billTime.
        printer.alignLeftReset(false)
        printer.printer.setFontStyle(1, true)

        val count =
            if (order!!.printSN == 0)
                1
            else
                order.printSN

        val printSN = if (SessionManager.getInstance().config.isEnablePrintSN)
            "  第" + count + "次打印"
        else
            ""
        val billTime = order.billTime + printSN
        val timePrefix = OrderPrintUtils.getPrintTimePrefix(order.printType)
        var contentCount = 0
        if (!TextUtils.isEmpty(timePrefix)) {
            contentCount += if (printer.printHeaderLine("开单日期: " + order.createTime)) 1 else 0
            contentCount += if (printer.printHeaderLine(timePrefix + billTime)) 1 else 0
        }
        if (!SessionManager.getInstance().config.isForbiddenPrintOrderNo) {
            contentCount += if (printer.printHeaderLine("销售单号: " + order.orderNo)) 1 else 0
        }
        return contentCount > 0
    }


    /**
     * 打印开单信息
     */
    fun printOrderHeaderCompact(printer: ReceiptPrinter, order: PrintOrder?): Boolean {
        // The same as printOrderHeader except that the creation-date line is omitted.
        // totalFromOrder uses this one before the goods image.
        printer.alignLeftReset(false)

        printer.printer.setFontStyle(1, true)

        val count =
            if (order!!.printSN == 0)
                1
            else
                order.printSN

        val printSN = if (SessionManager.getInstance().config.isEnablePrintSN)
            "  第" + count + "次打印"
        else
            ""
        val billTime = order.billTime + printSN
        val timePrefix = OrderPrintUtils.getPrintTimePrefix(order.printType)
        var contentCount = 0
        if (!TextUtils.isEmpty(timePrefix)) {
            contentCount += if (printer.printHeaderLine( timePrefix + billTime)) 1 else 0
        }
        if (!SessionManager.getInstance().config.isForbiddenPrintOrderNo) {
            contentCount += if (printer.printHeaderLine("销售单号: " + order.orderNo)) 1 else 0
        }
        return contentCount > 0
    }

    /**
     * 打印 表格 的表头
     */
    fun printTableHeader(printer: ReceiptPrinter, weight: IntArray?) {
        // The first title cell is empty, so the column titles line up with the values lines of
        // printGoodsTable, which also start with ";".
        val orderInfoFormat = LineFormatter("", ";", weight)
        orderInfoFormat.addLine(";件数;重量;单价;小计")
        printer.flushBuffer()
        printer.printer.printText(orderInfoFormat.format())
    }

    /**
     * 打印商品列表（表格）
     */
    fun printGoodsTable(printer: ReceiptPrinter, order: PrintOrder?): Boolean {
        // Each goods row prints a numbered title line, then a values line. A ";;;;" spacer goes
        // between rows but not after the last. The title columns use widths 2/10/10/10/10 and the
        // data uses 2/7/7/7/7. An empty row list returns true without printing.
        val rows = DockPrintManager.toPrintRowsFromGoods(order!!.goodsList)
        if (rows == null || rows.isEmpty()) return true
        printer.alignLeft()
        val tableHeaderSize = intArrayOf(2, 10, 10, 10, 10)
        val tableDataSize = intArrayOf(2, 7, 7, 7, 7)
        printTableHeader(printer, tableHeaderSize)
        var index = 1
        val rowSize = rows.size
        val tableDataFormat = LineFormatter("", ";", tableDataSize)
        for (row in rows) {
            val title =
                "${row.name}(${row.supplierName}${PrintOrderUtils.formatCarNo(row.getCarNo())})"
            val number = "" + row.num
            // A row that has weight printing turned off shows "--" in the weight column instead of
            // its weight.
            val weight = if (row.isEnablePrintWeight) "" + row.weight else "--"
            val unitPrice = "" + row.price
            val sub = "" + row.goodsAmount
            val valuesLine = ";$number;$weight;$unitPrice;$sub"
            tableDataFormat.addLine("${index}.$title")
            tableDataFormat.addLine(valuesLine)
            if (rowSize != index) {
                tableDataFormat.addLine(";;;;")
            }
            index++
        }
        printer.printer.setFontSize(1)
        printer.printer.printText(tableDataFormat.format())
        printer.flushBuffer()
        // index starts at 1 and ends one past the row count, so after the loop it is always at
        // least 2 and the result is true.
        return index > 0
    }

    /**
     * 打印 取货联
     */
    fun printPickUpHeader(printer: ReceiptPrinter, order: PrintOrder): Boolean {
        // initPrinter is called here, and this is the first section that both total and
        // totalFromOrder print.
        val pool = printer.printer
        pool.initPrinter()

        // 多联打印时，第一联先打印 提货联 标题
        if (SessionManager.getInstance().config.isEnablePrintPickUpGoods) {
            // The pick-up title prints only when the setting is on, more than one copy is printed
            // and this is copy number 1.
            if (order.maxPrintNum > 1) {
                if (1 == order.printNum) {
                    printer.printTextLine("提 货 联")
                    printer.flushBuffer()
                    printer.feedOneLine()
                }
            }
        }
        printer.alignLeft()
        pool.setFontStyle(1, true)
        val orderTypeImg = OrderPrintUtils.getOrderStatusText(order)
        if (!TextUtils.isEmpty(orderTypeImg)) {
            if (PrintSource.FROM_FINANCE == order.printFrom) {
                printer.printImageFile(orderTypeImg)
            } else {
                printer.printTextAlignReset(orderTypeImg, false)
            }
        }

        if (!TextUtils.isEmpty(order.todayNo)) {
            // With hang orders disabled and a positive memoNo, the line holds the memo number,
            // seven spaces, then the creator name with the padded ticket. Otherwise it holds only
            // the creator name and the ticket. The function returns false on every path.
            val finalOrderNo: String? = if (
                (!SessionManager.getInstance().config.isEnableHangOrder) && order.memoNo > 0
            ) {
                "码单" + OrderPrintUtils.formatTicketNumber(order.memoNo) +
                        "       " + order.createName + OrderPrintUtils.padToFourDigits(order.todayNo)
            } else {
                order.createName + OrderPrintUtils.padToFourDigits(order.todayNo)
            }

            printer.printTextWithAlignWrap(finalOrderNo, false)
        }

        printer.feedOneLine()
        return false
    }

    /**
     * 打印 标题
     */
    fun printBillTitle(printer: ReceiptPrinter, order: PrintOrder?): Boolean {
        // The company name is taken like printMarketTitle does: the nickname, falling back to the
        // stall name, with any exception only logged. The title reads "name·结算单", or just "结算单"
        // when no name was found.
        var companyName: String? = null
        try {
            val userInfo = order!!.user!!
            // 取名，
            // 1. 如果卖家有存店铺名字，直接取店铺名字，
            companyName = userInfo.cxmStall.nickname
            // 2. 如果卖家店铺没有名字，取 店铺名称
            if (TextUtils.isEmpty(companyName)) {
                companyName = userInfo.cxmStall.name
            }
        } catch (ex: Exception) {
            LogUtil.d("printBillTitleTxt", "The compName is null.", ex)
        }


        printer.alignCenter()
        // 打印店铺

        return printer.printTextLine(if (!TextUtils.isEmpty(companyName)) companyName + "·结算单" else "结算单")
    }

    /**
     * 打印 收银人 电话 地址
     */
    fun printCashierAndAddress(printer: ReceiptPrinter, order: PrintOrder?): Boolean {
        // Prints the cashier, address and telephone in one printHeaderLine call and returns its
        // result. The telephone is appended directly after the address with no separator.
        val tel =
            SessionManager.getInstance().userInfo.loginUser.cxmStall.telephone
        return printer.printHeaderLine(
            "收银员: ${order!!.createName}\n地址:  ${SessionManager.getInstance().userInfo.loginUser.cxmStall.address}$tel"
        )
    }

    /**
     * 是否拥有 购物涉及 费用
     */
    fun printProvideFee(printer: ReceiptPrinter, order: PrintOrder?): Boolean {
        // The per-order fee line needs provideByBuyer, the session's charge-fee switch and a
        // positive fee. The function returns true on every path.
        val orderAdditionalFee = order!!.orderAdditionalFee // 按单收取费用
        // 最后打印 附加费用
        if (order.provideByBuyer
            && SessionManager.getInstance().isEnableChargeOrderFee
        ) {
            if (DecimalUtils.isGreater(orderAdditionalFee, BigDecimal.ZERO)) {
                printer.printSmallBoldText("按单收取费用:" + WeightUnitUtils.formatAmount(orderAdditionalFee))
            }
        }
        return true
    }

    /**
     * Java callers see this as ReceiptSections.printOrderReceipt. printer.handleEmptyGoods is
     * checked first; a null order or an empty goods list then also returns true without printing.
     */
    @JvmStatic @JvmName("printOrderReceipt")
    fun totalFromOrder(
        printer: ReceiptPrinter,
        order: PrintOrder?
    ): Boolean {
        if (printer.handleEmptyGoods(order)) return true
        if (order == null || order.goodsList.isNullOrEmpty()) return true

        val iGoodsList = order.goodsList!!
        val chunkParams: MutableList<IDrawnEnable> = ArrayList()

        printPickUpHeader(printer, order)
        printBillTitle(printer, order)
        printBuyerInfo(printer, order)
        printOrderHeaderCompact(printer, order)

        // One head bean is built, plus one item bean per goods position. Every bean is laid out
        // before any is drawn.
        val headBean = OrderFormFactory.createVerticalTableOrder4goodsTitleWithTradeFeeSimple(
            order
        )
        for (position in iGoodsList.indices) {
            val itemBean =
                OrderFormFactory.createVerticalTableOrder4goodsWithTradeFeeSimple(
                    order, position
                )
            chunkParams.add(itemBean)
        }

        headBean.layout()
        for (bean in chunkParams) {
            bean.layout()
        }

        val allHeadImg = headBean.draw()
        val itemImgList: MutableList<Bitmap> = ArrayList()
        for (bean in chunkParams) {
            val itemImg = bean.draw()
            itemImgList.add(itemImg)
        }

        printer.feedOneLine()
        // The head image and the item images are joined into one bitmap built with the width
        // argument 576, which is then printed aligned to the start.
        val mBitmap = printer.buildBitmap(
            576, allHeadImg, itemImgList
        )
        printer.printImage(
            mBitmap,
            PrinterConfig.Align.START,
            0
        )
        printer.feedOneLine()

        printProvideFee(printer, order)
        printPaymentSummary(printer, order)

        printer.feedOneLine()
        printCreditTotal(printer, order)
        printCashierAndAddress(printer, order)
        printer.printAdIfEnabled()
        printTimeFooter(printer)

        // The drawn bitmaps and the beans are freed only after all sections have been sent, and
        // flushPrinter is called last. The function returns true regardless of what each section
        // reported.
        allHeadImg.recycle()

        if (!itemImgList.isEmpty()) {
            for (bitmap in itemImgList) {
                bitmap.recycle()
            }
        }

        for (bean in chunkParams) {
            bean.release()
        }

        printer.flushPrinter()

        return true
    }

}
