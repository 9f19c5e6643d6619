/*
 * Prints the lower half of a sales receipt through a ReceiptPrinter and the printer it wraps:
 * basket deposits, the order totals, the time and print-count line, the seller and stall block,
 * and a closing QR code or advert. printReceipt is the entry point. For paid and credit-by-user
 * orders it prints any basket summary, then passes a template from selectPrintTemplate to
 * PaymentPrintManager; for every other type it prints the totals and the time line itself. Seller
 * info and the footer follow in every case. Configuration and the logged-in stall are read from
 * the SessionManager singleton, so a session must exist before printing. Each step sets alignment
 * or font style on the shared printer, and later steps inherit whatever state the earlier ones
 * left.
 */
package printing

import android.text.TextUtils
import print.BasketItem
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.model.PaymentPrintInfo
import print.order.PrintOrder
import print.order.PrintType
import app.printer.ReceiptPrinter
import app.printer.receipt2.ReceiptPrinter as PaymentPrintManager
import app.printer.receipt2.ReceiptDataBuilder
import text.TextFormatter
import java.math.BigDecimal

/**
 * Order status 25 selects the refund/credit template and every other status selects the payment
 * template; printReceipt passes the result straight to bindPaymentPrinter.
 */
fun selectPrintTemplate(printInfo: PrintOrder): PaymentPrintInfo {
    return if (printInfo.orderStatus == 25) {
        ReceiptDataBuilder.buildRefundCreditInfo(printInfo)
    } else {
        ReceiptDataBuilder.buildPaymentInfo(printInfo)
    }
}

/**
 * Prints a four-column table using LineFormatter, with ";" separating cells and column widths 12,
 * 10, 10 and 10. The first row is the column titles, then one row per basket that has a positive
 * count. printReceipt ignores the returned value.
 */
fun printBasketDetails(receiptPrinter: ReceiptPrinter, basketItems: List<BasketItem>?): Boolean {
    var basketOnSellRecord = basketItems
    var token: String

    var columnsWidth = intArrayOf(12, 10, 10, 10)

    // A null or empty list prints nothing, not even the dashed header.
    if (null == basketOnSellRecord || basketOnSellRecord.isEmpty()) {
        return false
    }
    // The dashed header is printed with fewer dashes when hasPrinterConnection reports true, and
    // with more otherwise.
    if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
        receiptPrinter.printTextAlignReset("------------------押筐信息------------------", true)
    } else {
        receiptPrinter.printTextAlignReset("--------------------押筐信息--------------------", true)
    }
    receiptPrinter.printer.setAlignment(0)
    val lfFormat = LineFormatter("", ";", columnsWidth)
    lfFormat.addLine("货品;押筐数;类型;筐押金")
    // The counter only advances for rows that are actually added, so skipped baskets leave no
    // gaps: counts 2, 0 and 1 give rows numbered "1." and "2.".
    var i = 1
    for (basketOnSell in basketOnSellRecord) {
        if (DecimalUtils.isGreater(basketOnSell.basketCount, BigDecimal.ZERO)) {
            lfFormat.addLine(
                "$i." + basketOnSell.goodsName + ";" + "" + basketOnSell.basketCount.toString() + ";" + "" + basketOnSell.basketName + ";" + basketOnSell.basketTotalAmount.toString()
            )
            i++
        }
    }
    // The whole table is formatted once and sent as a single text block, followed by one line
    // feed.
    token = lfFormat.format()
    receiptPrinter.printer.printText(token)
    receiptPrinter.feedOneLine()

    return false
}

/**
 * Returns true only when printType is non-null and the branch taken is not the order-status-25
 * one, which resets hasContent to false. With a null printType nothing is printed, but alignment
 * is still reset to left at the end.
 */
fun printOrderSummary(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder): Boolean {
    var hasContent = false

    val printType = printInfo.printType
    if (printType != null) {
        hasContent = true
        receiptPrinter.printTextAlignReset("------------------订单合计------------------", true)
        receiptPrinter.feedOneLine()
        receiptPrinter.feedOneLine()

        // The branches are tested in this order: refund type, cancel type, repay-by-order type,
        // order status 25, then the default. A status-25 order whose printType matches one of the
        // first three therefore uses that type's branch.
        if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
            receiptPrinter.printBoldCenterLine("实    退:" + WeightUnitUtils.formatMoney(printInfo.refundAmount))
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) {
            receiptPrinter.printBoldCenterLine("作    废:" + WeightUnitUtils.formatMoney(printInfo.billAmount))
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
            // The "合    计" line (the original sale amount) appears only when a discount or an
            // over-change amount is positive; the discount line inside it needs a positive
            // discount.
            if (DecimalUtils.isGreater(printInfo.orderDiscountAmount, BigDecimal.ZERO)
                || DecimalUtils.isGreater(printInfo.overChangeAmount, BigDecimal.ZERO)) {
                receiptPrinter.printBoldCenterLine("合    计:" + WeightUnitUtils.formatMoney(printInfo.originOrderSaleAmount))
                if (DecimalUtils.isGreater(printInfo.orderDiscountAmount, BigDecimal.ZERO)) {
                    // The suffix is shown only when the repay discount is positive and differs
                    // from the order discount after rounding. For example, an order discount of 10
                    // and a repay discount of 4 gives the suffix with 4, while a repay discount of
                    // 10 gives no suffix.
                    val discountSuffix = if (DecimalUtils.isGreater(printInfo.repayDiscountAmount, BigDecimal.ZERO)
                        && !DecimalUtils.isEqualAfterRounding(printInfo.repayDiscountAmount!!, printInfo.orderDiscountAmount!!)) {
                        "(含还款优惠:" + WeightUnitUtils.formatRaw(printInfo.repayDiscountAmount.toString() + ")")
                    } else {
                        ""
                    }
                    receiptPrinter.printBoldCenterLine("优    惠:" + WeightUnitUtils.formatMoney(printInfo.orderDiscountAmount) + discountSuffix)
                }
            }

            receiptPrinter.printBoldCenterLine("应收金额:" + WeightUnitUtils.formatMoney(printInfo.billAmount))

            // Payment method names are wrapped in parentheses only when the joined text is
            // non-empty, so an empty list adds nothing after the amount.
            val payNames = DockPrintManager.joinPayMethodNames(printInfo.payMethodMulti)
            var payNameSuffix = ""
            if (!TextUtils.isEmpty(payNames)) {
                payNameSuffix = "($payNames)"
            }
            // Earlier repayments are repPayAmount minus nowPayAmount, printed only when positive.
            // For example, 300 repaid in total with 100 paid now prints 200. repPayAmount must be
            // non-null here because of the !!.
            if (DecimalUtils.isGreater(printInfo.repPayAmount!!.subtract(printInfo.nowPayAmount), BigDecimal.ZERO)) {
                receiptPrinter.printBoldCenterLine("历史还款:" + WeightUnitUtils.formatMoney(printInfo.repPayAmount!!.subtract(printInfo.nowPayAmount)))
            }
            if (DecimalUtils.isGreater(printInfo.nowPayAmount, BigDecimal.ZERO)) {
                receiptPrinter.printBoldCenterLine("本次还款:" + WeightUnitUtils.formatMoney(printInfo.nowPayAmount) + " " + payNameSuffix)
            }
            if (DecimalUtils.isGreater(printInfo.creditAmount, BigDecimal.ZERO)) {
                receiptPrinter.printBoldCenterLine("下    欠:" + WeightUnitUtils.formatMoney(printInfo.creditAmount))
            }

        } else if (printInfo.orderStatus == 25) {
            if (DecimalUtils.isGreater(printInfo.originOrderSaleAmount, BigDecimal.ZERO)) {
                receiptPrinter.printBoldCenterLine("应退:" + WeightUnitUtils.formatMoney(printInfo.originOrderSaleAmount))
            }
            if (DecimalUtils.isGreater(printInfo.returnPaymentAmount, BigDecimal.ZERO)) {
                receiptPrinter.printBoldCenterLine("抵扣赊欠:" + WeightUnitUtils.formatMoney(printInfo.returnPaymentAmount))
            }
            // Names are joined with single spaces and no trailing space, because the last element
            // is added without one: ["A","B"] gives "A B", then "(A B)". payMethodMulti must be
            // non-null whenever actualRefundAmount is positive.
            if (DecimalUtils.isGreater(printInfo.actualRefundAmount, BigDecimal.ZERO)) {
                var names = ""
                val payList = printInfo.payMethodMulti!!
                var i = 0
                val n = payList.size
                while (i < n) {
                    val m = payList[i]
                    i++
                    names += if (i == payList.size) {
                        m.payMethodName
                    } else {
                        m.payMethodName + " "
                    }
                }
                if (!TextUtils.isEmpty(names)) {
                    names = "($names)"
                }
                receiptPrinter.printBoldCenterLine("实退:" + WeightUnitUtils.formatMoney(printInfo.actualRefundAmount) + names)
            }
            // A refund summary is not reported as printed content
            hasContent = false
        } else {
            if (DecimalUtils.isGreater(printInfo.orderDiscountAmount, BigDecimal.ZERO)
                || DecimalUtils.isGreater(printInfo.overChangeAmount, BigDecimal.ZERO)) {
                receiptPrinter.printBoldCenterLine("合    计:" + WeightUnitUtils.formatMoney(printInfo.originOrderSaleAmount))
                if (DecimalUtils.isGreater(printInfo.orderDiscountAmount, BigDecimal.ZERO)) {
                    receiptPrinter.printBoldCenterLine("优    惠:" + WeightUnitUtils.formatMoney(printInfo.orderDiscountAmount))
                }
            }
            receiptPrinter.printBoldCenterLine("应收金额:" + WeightUnitUtils.formatMoney(printInfo.billAmount))

            // This uses the same space-joining loop as the refund branch; payMethodMulti must be
            // non-null whenever payAmount is positive.
            if (DecimalUtils.isGreater(printInfo.payAmount, BigDecimal.ZERO)) {
                var merged = ""
                val payList = printInfo.payMethodMulti!!
                var i = 0
                val n = payList.size
                while (i < n) {
                    val m = payList[i]
                    i++
                    merged += if (i == payList.size) {
                        m.payMethodName
                    } else {
                        m.payMethodName + " "
                    }
                }
                if (!TextUtils.isEmpty(merged)) {
                    merged = "($merged)"
                }
                receiptPrinter.printBoldCenterLine("实收金额:" + WeightUnitUtils.formatMoney(printInfo.payAmount) + merged)
            }
            if (DecimalUtils.isGreater(printInfo.creditAmount, BigDecimal.ZERO)) {
                receiptPrinter.printBoldCenterLine("下    欠:" + WeightUnitUtils.formatMoney(printInfo.creditAmount))
            }
        }
    }

    // Alignment is reset to left on every path, so the next section does not inherit the centred
    // bold lines.
    receiptPrinter.alignLeft()
    return if (hasContent) true else false
}

/**
 * Returns false when the config switch is off or the customer name counts as temporary. For any
 * other customer it returns true even when the credit is not positive and nothing is printed;
 * printTimeAndSn then adds a line feed.
 */
fun printBuyerTotalCredit(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder): Boolean {
    var hasContent = false
    if (!printInfo.orderPrintConfig.isEnablePrintBuyerTotalCredit) {
        return hasContent
    }
    if (!OrderPrintUtils.isTemporaryCustomerName(printInfo.customerName)) {
        val hasCredit = DecimalUtils.isGreater(printInfo.buyerCreditTotal, BigDecimal.ZERO)
        hasContent = true
        if (hasCredit) {
            // The credit total is printed as the raw value of buyerCreditTotal, without the money
            // formatting used elsewhere in this file.
            receiptPrinter.alignLeftReset(true)
            receiptPrinter.printer.setFontStyle(1, true)
            receiptPrinter.printer.printText("总下欠:" + printInfo.buyerCreditTotal)
            receiptPrinter.feedOneLine()
        }
    }

    return hasContent
}

/**
 * Collects all seller lines in one StringBuilder and sends them in a single printText call after
 * resetting alignment. The telephone line is last and has no trailing newline.
 */
fun printSalerInfo(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
    var sb = StringBuilder()
    val createName = printInfo.createName
    val createOrderName = printInfo.createOrderName

    val sessionManager = SessionManager.getInstance()
    val config = sessionManager.getConfig()

    val enableShowCreateOrderNamePhone = config.isEnableShowCreateOrderNamePhone
    val isRetainCopy = "留存联" == printInfo.printCustomerType

    // The order-creator line is added only when printCustomerType is "留存联", the config switch is
    // on and OrderPrintUtils.isDockOrPreOrder accepts the order type.
    if (isRetainCopy && enableShowCreateOrderNamePhone) {
        val isDock = OrderPrintUtils.isDockOrPreOrder(printInfo.orderType)
        if (isDock) {
            sb = sb.append("开 单 员:").append(createOrderName).append("\n")
        }
    }
    // The cashier and address lines are added unconditionally. The sales-manager line needs a
    // non-empty salerItemPrint, and the phone line needs a non-empty telephone.
    sb = sb.append("收 银 员:").append(createName).append("\n")

    val salerItemPrint = printInfo.salerItemPrint
    if (salerItemPrint != null && !salerItemPrint.isEmpty()) {
        var salerNames = DockPrintManager.joinSalerNames(printInfo.salerItemPrint)
        sb.append("销售经理:").append(salerNames).append("\n")
    }
    var address = sessionManager.getUserInfo().getLoginUser().getCxmStall().getAddress()
    sb.append("地    址:").append(address).append("\n")

    var telephone = sessionManager.getUserInfo().getLoginUser().getCxmStall().getTelephone()
    if (!TextUtils.isEmpty(telephone)) {
        sb.append("联系方式:").append(telephone)
    }
    receiptPrinter.printer.setAlignment(0)
    receiptPrinter.printer.printText(sb.toString())
}

fun printTimeAndSn(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
    // buyerCreditEndTime is printed under both labels. The label is chosen by whether
    // buyerCreditTotal is positive.
    val billTime = printInfo.buyerCreditEndTime
    var printSN = printInfo.printSN
    // A stored print count of 0 is shown as 1. With the count enabled and printSN 3, the suffix
    // reads "第3次打印".
    if (printSN == 0) {
        printSN = 1
    }

    val printType = printInfo.printCustomerType

    // Print time
    receiptPrinter.printer.setAlignment(0)
    val enablePrintSN = SessionManager.getInstance().getConfig().isEnablePrintSN
    var snText = if (enablePrintSN) {
        "第" + printSN + "次打印"
    } else {
        ""
    }
    if (DecimalUtils.isGreater(printInfo.buyerCreditTotal, BigDecimal.ZERO)) {
        receiptPrinter.printer.printText("截止时间:" + billTime + "     " + snText + "\n")
    } else {
        receiptPrinter.printer.printText("打印时间:" + billTime + "     " + snText + "\n")
    }

    // printBuyerTotalCredit runs as part of this line, and one extra feed follows when it reports
    // content.
    if (printBuyerTotalCredit(receiptPrinter, printInfo)) {
        receiptPrinter.feedOneLine()
    }
}

// ========== Main print method ==========

fun printReceipt(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
    // Basket records
    if (("买家联" == printInfo.printCustomerType || "留存联" == printInfo.printCustomerType
                || "只打印留存联" == printInfo.printCustomerType)
        && printInfo.basketOriginRecordList != null) {
        // Basket deposits print only for the three copy types tested above and only when the list
        // is non-null and non-empty.
        val basketOnSellRecord = printInfo.basketOriginRecordList
        if (basketOnSellRecord != null && !basketOnSellRecord.isEmpty()) {
            printBasketDetails(receiptPrinter, basketOnSellRecord)
        }
    }

    // Order summary
    if (printInfo.printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID
        || printInfo.printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER) {

        // The basket summary needs a non-null basketVO with a non-empty list. The payment printer
        // is then bound with the template chosen by order status and the argument 2.
        if (null != printInfo.basketVO && printInfo.basketVO!!.getBasketList().isNotEmpty()) {
            receiptPrinter.printBasketSummary(printInfo.basketVO!!.getBasketList())
        }

        PaymentPrintManager.getInstance().bindPaymentPrinter(selectPrintTemplate(printInfo), 2)
    } else {
        // The summary's buffered output is flushed before printTimeAndSn writes straight to the
        // printer, so the totals come out ahead of the time line.
        printOrderSummary(receiptPrinter, printInfo)
        receiptPrinter.flushBuffer()

        printTimeAndSn(receiptPrinter, printInfo)
    }

    // Saler info
    printSalerInfo(receiptPrinter, printInfo)

    val printCustomerType = printInfo.printCustomerType
    // Only the "买家联" copy can end with a QR code. The order QR link takes precedence over the
    // basic-app QR code, and the advert is the fallback on every other path.
    if ("买家联" == printCustomerType) {
        val config = SessionManager.getInstance().getConfig()
        if (config.isEnableOrderQrcode()) {
            // The QR content is built from buyerUid and orderNo. Before the code, two feeds are
            // printed when a printer connection is reported and one otherwise, plus one more feed.
            val shareLink = SingletonHolder.getInstance()
                .buildWxCreditUrl(printInfo.buyerUid, printInfo.orderNo)
            val traceabilityHint = DockPrintManager.getTraceabilityHint()

            val pmanager = receiptPrinter

            if (pmanager.hasPrinterConnection()) {
                pmanager.feedLines(2)
            } else {
                pmanager.feedOneLine()
            }
            pmanager.printer.feedLines(1)
            pmanager.printer.printQrCode(1, shareLink)
            pmanager.printer.feedLines(1)
            pmanager.printer.setFontStyle(0, false)
            pmanager.printer.printText(
                TextFormatter.formatText(
                    "\n                " + traceabilityHint + "\n                " + "\n                "
                )
            )

        } else if (config.isEnableQrcodeForBasicApp()) {
            // The basic-app QR code prints only when the configured content is non-empty, but the
            // advert text below it prints either way.
            val content = config.getQrcodeForBasicApp()
            if (!TextUtils.isEmpty(content)) {
                val pmanager = receiptPrinter
                if (pmanager.hasPrinterConnection()) {
                    pmanager.feedLines(2)
                } else {
                    pmanager.feedOneLine()
                }
                pmanager.printer.feedLines(1)
                pmanager.printer.printQrCode(1, content)
            }

            val mProduceLabelAdvertise = config.getAdContentForBasicApp()
            // 打印底部固定语
            receiptPrinter.printer.feedLines(1)
            receiptPrinter.printer.setFontStyle(0, false)
            receiptPrinter.printer.printText(
                TextFormatter.formatText(
                    "\n                    " + mProduceLabelAdvertise + "\n                    " + "\n                    "
                )
            )
        } else {
            receiptPrinter.printAdIfEnabled()
        }
    } else {
        receiptPrinter.printAdIfEnabled()
    }

    // Every path ends with one line feed after the footer.
    receiptPrinter.feedOneLine()
}
