/*
 * Prints each section of an order receipt as an extension on ReceiptPrinter, writing straight to
 * its printer with its own font, bold and alignment settings. printBody prints the deposit and
 * receive basket sections (each only when its list is non-empty), then the discount and total, the
 * cashier info and the QR section. fontScale and indent choose their values from whether the
 * printer of the PrintManager2 singleton has a connection, not from the receiver. Much of the
 * output depends on flags in the SessionManager config, such as market highlighting, traceability,
 * and the creator's name.
 */
package app.printer.order

import android.text.TextUtils
import app.printer.ReceiptPrinter
import app.util2.StringUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import print.BasketItem2
import print.OrderReceipt

// Receipt section helpers used by OrderReceiptPrinter.

fun fontScale(): Int {
    // The result is 2 when the PrintManager2 printer has a connection and 1 otherwise; it is
    // passed to setFontSize.
    return if (PrintManager2.getInstance().printer.hasPrinterConnection()) 2 else 1
}

/**
 * The result, 28 or 0, is passed as a font size or font style argument, not used as a column
 * offset.
 */
fun indent(): Int {
    return if (PrintManager2.getInstance().printer.hasPrinterConnection()) 28 else 0
}

/**
 * QR code and advertising tail.
 */
fun ReceiptPrinter.printQrSection(printInfo: OrderReceipt) {
    // With a QR code there is a line break or a one-line feed before it, depending on the
    // connection, and a newline after it. Without one, a single newline is printed.
    if (!TextUtils.isEmpty(printInfo.qrCode)) {
        if (hasPrinterConnection()) {
            printer.printNewLine()
        } else {
            printer.feedLines(1)
        }
        printer.printQrCode(1, printInfo.qrCode)
        printer.printNewLine()
    }

    if (TextUtils.isEmpty(printInfo.qrCode)) printer.printNewLine()

    // A receipt's own advertising text prints centered; only when it is empty does
    // printAdIfEnabled run.
    if (!TextUtils.isEmpty(printInfo.advertisingString)) {
        printer.setFontSize(indent())
        printer.setAlignment(1)
        printer.printText(printInfo.advertisingString)
    } else {
        printAdIfEnabled()
    }
    printer.feedLines(2)
}

/**
 * Discount, order total and the optional traceability signature block.
 */
fun ReceiptPrinter.printDiscountAndTotal(printInfo: OrderReceipt) {
    printer.setFontSize(indent())
    printer.setAlignment(0)
    printer.setBold(true)
    printer.printLineNoLineFeed()
    printer.printNewLine()
    // The discount line appears only when the amount is present and above zero.
    if (!StringUtils.isNullOrEmptyOrNull(printInfo.discountAmount) &&
        DecimalUtils.isStrGreater(printInfo.discountAmount, "0")) {
        printer.setFontSize(fontScale())
        printer.printText("优    惠:" + printInfo.discountAmount)
        printer.printNewLine()
    }
    printer.setFontSize(fontScale())
    printer.printText("本单合计:" + printInfo.orderTotalAmount)
    printer.printNewLine()
    printer.printLineNoLineFeed()
    // The traceability block is printed only when the config enables it. Its second checkbox line
    // differs only in spacing between connected and unconnected printers.
    if (SessionManager.getInstance().config.printTxtSimpleShowTraceability) {
        printer.setFontStyle(indent(), true)
        printer.printText("客户签字:\n")
        printer.printText("( √ ) 已查验承诺达标合格证\n")
        if (hasPrinterConnection()) {
            printer.printText("(   ) 已抽样检验或者快速检测\n")
        } else {
            printer.printText("(    ) 已抽样检验或者快速检测\n")
        }
        printer.printLineNoLineFeed()
    }
}

fun ReceiptPrinter.printBody(printInfo: OrderReceipt) {
    // 押筐明细
    if (printInfo.depositBasket != null && !printInfo.depositBasket!!.isEmpty()) {
        printDepositBasket(printInfo.depositBasket!!)
    }
    // 收筐明细
    if (printInfo.receiveBasket != null && !printInfo.receiveBasket!!.basketList.isEmpty()) {
        printReceiveBasket(printInfo)
    }
    printDiscountAndTotal(printInfo)
    printCashierInfo(printInfo)
    printQrSection(printInfo)
}

/**
 * Order creator, cashier, sales managers, stall address, contact and print time.
 */
fun ReceiptPrinter.printCashierInfo(printInfo: OrderReceipt) {
    val cashierName = printInfo.cashierName
    val orderName = printInfo.createOrderName
    // The creator line is added only when the config flag is on and the order is a dock or
    // pre-order.
    val expansionEnabled = SessionManager.getInstance().config.isEnableShowCreateOrderNamePhone &&
            OrderPrintUtils.isDockOrPreOrder(printInfo.orderType)
    var tele =
            (if (expansionEnabled) "开 单 员:" + orderName + "\n" else "") +
                       "收 银 员:" + cashierName + "\n"
    if (printInfo.salerList != null && !printInfo.salerList!!.isEmpty()) {
                tele += "销售经理:" + DockPrintManager.joinSalerNames(printInfo.salerList!!) + "\n"
    }
    val stallAddr = SessionManager.getInstance().getUserInfo().getLoginUser().cxmStall.address
    // Address and contact lines are added only when they are non-empty. The whole block prints in
    // one call at font size 0 with bold off.
    val teleString = tele + if (!TextUtils.isEmpty(stallAddr)) "地    址:$stallAddr\n" else ""
    val tpShown = if (!TextUtils.isEmpty(printInfo.stallTelePhone))
            teleString + "联系方式:" + printInfo.stallTelePhone + "\n"
        else
            teleString
    printer.setBold(false)
    printer.setFontSize(0)
    printer.printText(tpShown)
    if (!TextUtils.isEmpty(printInfo.printTime)) {
        printer.setFontSize(indent())
        printer.printText("打印时间:" + printInfo.printTime)
        printer.printNewLine()
    }
    printer.feedLines(1)
}

fun ReceiptPrinter.printBuyerInfo(printInfo: OrderReceipt): Boolean {
    var source = printInfo.buyerName
    val buyerTel = printInfo.buyerPhone
    // A temporary customer name is replaced by a fixed label, and the phone is then left out; for
    // any other name the formatted phone is appended.
    if (OrderPrintUtils.isTemporaryCustomerName(source))
        source = "贵宾客户"
    else if (!TextUtils.isEmpty(buyerTel))
        source = source + formatBuyerPhone(buyerTel)
    printer.printText("\n")
    alignLeftReset(true)
    printer.setBold(true)
    printer.setFontSize(2)
    printer.printText("买家名:")
    printer.setBold(true)
    printer.setFontSize(2)
    // A master name, when present, prints in parentheses after the buyer.
    if (TextUtils.isEmpty(printInfo.masterName)) {
        printer.printText(source)
    } else {
        printer.printText("$source(${printInfo.masterName})")
    }
    val carNo = printInfo.buyerCarNo
    if (!StringUtils.isBlankText(carNo)) {
        printer.setBold(true)
        printer.setFontSize(2)
        printer.printText("\n车牌:" + carNo)
    }
    feedOneLine()
    if (!StringUtils.isBlankText(printInfo.remark)) {
        printer.printText("备  注:" + printInfo.remark)
        feedOneLine()
    }
    alignLeftReset(true)
    if (!TextUtils.isEmpty(printInfo.deliveryTime)) {
        printer.printText("送达日期:" + printInfo.deliveryTime + "\n")
    }
    // The result is always false.
    return false
}

fun ReceiptPrinter.printDepositBasket(list: List<BasketItem2>) {
    if (list.isEmpty()) return
    val printing = PrintManager2.getInstance().printer.hasPrinterConnection()
    // The dashed title is shorter when the printer has a connection.
    printTextAlignReset(if (printing) "------------------押筐信息------------------" else "--------------------押筐信息--------------------",
                        true)
    printer.setBold(false)
    printer.setFontSize(0)
    val w = intArrayOf(12, 10, 10, 10)
    val fmt = LineFormatter("", ";", w)
    fmt.addLine("货品;押筐数;类型;筐押金")
    var idx = 1
    for (it in list) {
        // Rows with a basket count of zero or less are skipped, and idx goes up only for printed
        // rows. Example: counts 2, 0 and 3 print as "1." and "2.".
        if (DecimalUtils.isStrGreater(it.basketCount, "0")) {
            fmt.addLine("${idx++}." + it.goodsAttrName + ";" +
                                it.basketCount + ";" + it.basketName + ";" +
                                it.totalAmount)
        }
    }
    printer.printText(fmt.format())
    feedOneLine()
}

fun ReceiptPrinter.printReceiveBasket(printInfo: OrderReceipt) {
    if (printInfo.receiveBasket == null || printInfo.receiveBasket!!.basketList == null ||
        printInfo.receiveBasket!!.basketList.isEmpty()) return
    var n = 1
    val title = if (PrintManager2.getInstance().printer.hasPrinterConnection())
        "------------------收筐信息------------------"
    else
        "--------------------收筐信息--------------------"
    val widths = intArrayOf(16, 16, 8, 11)
    val aligns = intArrayOf(0, 0, 0, 2)

    printer.setBold(false)
    printer.setFontSize(0)
    printer.printText(title)
    printer.printTableRow(arrayOf("筐子类型", "收筐数", "单价", "金额"), widths, aligns)

    for (basket in printInfo.receiveBasket!!.basketList) {
        // Every basket is numbered, without any count filter, unlike the deposit section.
        printer.printTableRow(arrayOf("${n++}." + basket.basketName + " ", basket.basketCount, basket.basketUnitPrice, basket.totalAmount), widths, aligns)
    }

    printer.setBold(true)
    printer.setFontSize(1)
    printer.setAlignment(2)
    printer.printText("合计:" + printInfo.receiveBasket!!.totalAmount)
    printer.printNewLine()

    // Only bold is reset here. The font size and alignment set for the total stay until
    // printDiscountAndTotal sets them again.
    printer.setBold(false)
}

/**
 * Receipt title, market title and name, and stall name.
 */
fun ReceiptPrinter.printMarketHeader(printInfo: OrderReceipt) {
    printer.setBold(true)
    printer.setFontSize(2)
    printer.setAlignment(0)
    printer.printText("预结单")
    printer.feedLines(1)
    printSeparatorLine()

    // With the market title enabled, the title prints highlighted or bold, and the market name
    // follows in parentheses if that is enabled. Without the title, the market name prints
    // highlighted or with marketTip appended.
    if (SessionManager.getInstance().config.isEnablePrintMarketTitle) {
        if (SessionManager.getInstance().config.enableMarketHighlight()) {
            printer.setAlignment(1)
            printer.setFontStyle(4, true)
            printer.printText(printInfo.marketTitle + "\n")
        } else {
            printTextBold(printInfo.marketTitle)
        }
        if (SessionManager.getInstance().config.isEnablePrintMarket) {
            printRawLine("(" + printInfo.marketName + ")")
        }
    } else if (SessionManager.getInstance().config.enableMarketHighlight()) {
        if (SessionManager.getInstance().config.isEnablePrintMarket) {
            printer.setAlignment(1)
            printer.setFontStyle(4, true)
            printRawLine(printInfo.marketName)
        }
    } else if (SessionManager.getInstance().config.isEnablePrintMarket) {
        printRawLine(printInfo.marketName + SessionManager.getInstance().config.marketTip)
    }

    // The extra line feed is used only without highlighting.
    if (!SessionManager.getInstance().config.enableMarketHighlight()) {
        feedOneLine()
    }

    // Highlighting prints the stall name centered with font style 1; otherwise printTextLine is
    // used.
    if (SessionManager.getInstance().config.enableMarketHighlight()) {
        printer.setAlignment(1)
        printer.setFontStyle(1, false)
        printer.printText(printInfo.stallName + "\n")
    } else {
        printTextLine(printInfo.stallName)
    }
}
