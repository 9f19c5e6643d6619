package printing

import android.text.TextUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import print.order.PrintOrder
import print.order.PrintSource
import printer.ReceiptPrinter
import pro.cn.com.common.log.LogUtil
import text.TextFormatter
import app.util2.DateUtils
import app.util2.StringUtils

fun printOrderHeader(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder): Boolean {
    receiptPrinter.printer.reset()
    receiptPrinter.alignLeft()
    // Header text uses style 1 bold on a freshly reset, left-aligned printer.
    receiptPrinter.printer.setTextStyle(1, true)
    var lineCount = 0

    val statusText = OrderPrintUtils.getOrderStatusText(printInfo)
    if (!TextUtils.isEmpty(statusText)) {
        // Orders from the finance source print the status as an image file. All other orders print
        // it as text.
        if (PrintSource.FROM_FINANCE == printInfo.printFrom) {
            receiptPrinter.printImageFile(statusText)
        } else {
            receiptPrinter.printTextAlignReset(statusText, false)
        }
        lineCount++
    }

    val todayNoValue: String?
    if (!TextUtils.isEmpty(printInfo.todayNo)) {
        // Reopen type 2 marks the ticket as a changed order. In both cases the number is padded to
        // four digits.
        if (2 == printInfo.orderReopenType) {
            todayNoValue = "(改单)票号：" + OrderPrintUtils.padToFourDigits(printInfo.todayNo)
        } else {
            todayNoValue = "票号：" + OrderPrintUtils.padToFourDigits(printInfo.todayNo)
        }
        receiptPrinter.printTextWithAlignWrap(todayNoValue, false)
        receiptPrinter.feedOneLine()
        // The memo number is printed only on retain copies, only when hang orders are disabled,
        // and only when memoNo is positive.
        if (("只打印留存联" == printInfo.printCustomerType || "留存联" == printInfo.printCustomerType)
            && !SessionManager.getInstance().getConfig().isEnableHangOrder() && printInfo.memoNo > 0) {
            receiptPrinter.printTextWithAlignWrap(
                "码单号：" + OrderPrintUtils.formatTicketNumber(printInfo.memoNo),
                false
            )
            receiptPrinter.feedOneLine()
        }
        // This counts sections rather than printed lines, so the ticket and memo lines together
        // add one.
        lineCount++
    }

    if (lineCount <= 0) {
        return false
    }
    return true
}

fun printCustomerInfo(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder): Boolean {
    var mustDisplayName = printInfo.customerName
    val customerPhone = printInfo.customerPhone
    // A temporary customer gets a fixed display name, and the phone is left off even when present.
    // Other customers get the formatted phone appended.
    if (OrderPrintUtils.isTemporaryCustomerName(mustDisplayName)) {
        mustDisplayName = "贵宾客户"
    } else if (!TextUtils.isEmpty(customerPhone)) {
        mustDisplayName += receiptPrinter.formatBuyerPhone(customerPhone)
    }
    receiptPrinter.printer.printText("\n")
    receiptPrinter.alignLeftReset(true)
    receiptPrinter.printer.setTextStyle(2, true)
    receiptPrinter.printer.printText("买家名:")
    receiptPrinter.printer.setTextStyle(2, true)
    receiptPrinter.printer.printText(mustDisplayName)
    val buyerCarNo = printInfo.buyerCarNo
    val printCustomerType = printInfo.printCustomerType
    if (!StringUtils.isBlankText(buyerCarNo)) {
        receiptPrinter.printer.setTextStyle(2, true)
        // The leading newline puts the plate number on its own line under the buyer name.
        receiptPrinter.printer.printText("\n车牌:".plus(buyerCarNo))
    }
    receiptPrinter.feedOneLine()
    if (!StringUtils.isBlankText(printInfo.remark)) {
        receiptPrinter.printer.printText("备  注:".plus(printInfo.remark))
        receiptPrinter.feedOneLine()
    }
    receiptPrinter.alignLeftReset(true)
    // Returns false on every path. printReceiptBody ignores the result.
    return false
}

fun printMarketTitle(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
    var compName: String? = null
    // Nickname is preferred, with the stall name as the fallback. If the lookup throws, for
    // example on a null user, the exception is logged and compName stays null.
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
    // The copy label on the title shows this type as the plain retain copy.
    if ("只打印留存联" == printCustomerType) {
        printCustomerType = "留存联"
    }

    val sessionConfig = SessionManager.getInstance().getConfig()
    if (sessionConfig.enableMarketHighlight()) {
        receiptPrinter.printer.feed(1)
        receiptPrinter.printer.setTextStyle(4, true)

        // When the market title is printed, the market name follows it in parentheses without the
        // copy type. The copy type appears only when the title is disabled.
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
            receiptPrinter.printTextLineBold(SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getMarketTitle())
            if (sessionConfig.isEnablePrintMarket) {
                receiptPrinter.printRawLine("(" + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName() + ")")
            }
            receiptPrinter.feedOneLine()
        } else if (sessionConfig.isEnablePrintMarket) {
            // Only the non-highlight layout puts marketTip between the market name and the copy
            // type.
            receiptPrinter.printRawLine(
                SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName()
                    + sessionConfig.marketTip + "·" + printCustomerType
            )
            receiptPrinter.feedOneLine()
        }
    }

    receiptPrinter.printer.feed(1)

    // The company name uses style 1 non-bold in the highlight layout and style 2 bold otherwise.
    if (sessionConfig.enableMarketHighlight()) {
        receiptPrinter.printer.setTextStyle(1, false)
    } else {
        receiptPrinter.printer.setTextStyle(2, true)
    }

    receiptPrinter.printer.printText(compName + "\n")
}

fun printTimeLine(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
    val deliveryTimeLabel: String?
    // 检查送达时间，优先显示
    if (printInfo.deliveryTime > 0) {
        deliveryTimeLabel = "送达日期:" + DateUtils.formatDate(printInfo.deliveryTime)
        receiptPrinter.printer.printText(deliveryTimeLabel + "\n")
        return
    }

    // The credit time is printed only for status 10 or 5, pay status 20, and a non-empty
    // creditTime.
    if ((10 == printInfo.orderStatus || 5 == printInfo.orderStatus)
        && 20 == printInfo.payStatus
        && !TextUtils.isEmpty(printInfo.creditTime)) {
        deliveryTimeLabel = "赊欠时间:" + printInfo.creditTime
        receiptPrinter.printer.printText(TextFormatter.formatText("\n                        " + deliveryTimeLabel + "\n                        " + "\n                        "))
    }

    var timeLabel = OrderPrintUtils.getPrintTimeLabel(printInfo.printType)
    // Label precedence, from lowest to highest: the printType default, then the today-payment
    // status, then status 25.
    if (!StringUtils.isBlankText(printInfo.customizeStatus)
        && (printInfo.customizeStatus == "部分付款(今日)" || printInfo.customizeStatus == "付款(今日)")) {
        timeLabel = "收银时间:"
    }
    if (25 == printInfo.orderStatus) {
        timeLabel = "退货时间:"
    }
    timeLabel += printInfo.billTime

    receiptPrinter.printer.setTextStyle(0, false)
    receiptPrinter.printer.printText(TextFormatter.formatText("\n            " + timeLabel + "\n            " + "\n            "))
}

// ========== Main print method ==========

fun printReceiptBody(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
    printOrderHeader(receiptPrinter, printInfo)
    receiptPrinter.feedOneLine()
    printMarketTitle(receiptPrinter, printInfo)
    printCustomerInfo(receiptPrinter, printInfo)
    val printCustomerType = printInfo.printCustomerType
    // The time line appears only on the buyer and retain copies.
    if ("留存联" == printCustomerType || "买家联" == printCustomerType
        || "只打印留存联" == printCustomerType) {
        printTimeLine(receiptPrinter, printInfo)
    }
}
