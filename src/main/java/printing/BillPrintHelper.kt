/*
 * Turns one PrintOrder into receipt sections with ReceiptDataBuilder and sends them to the
 * receipt2 ReceiptPrinter singleton, either as one copy or as a configured number of copies.
 * fillBottomInfo sets the footer's QR code and ad text from session config, and both print paths
 * use it. In printCopies the same header, item, payment and footer objects are reused for every
 * print and changed in place between calls. Each loop must therefore reset the title and footer
 * fields before it prints.
 */
@file:JvmName("BillPrintHelper")

package printing

import app.model.BillBottomInfo
import app.printer.ReceiptPrinter
import app.printer.receipt2.ReceiptDataBuilder
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.DockPrintManager
import print.order.PrintOrder

/**
 * Overwrites only the footer fields whose flag is on; with every flag off, the footer keeps what
 * buildFooterInfo put there. The order-QR flag takes precedence: when it is on, the ad and
 * basic-app flags are not read.
 */
fun fillBottomInfo(printInfo: PrintOrder, billBottomInfoData: BillBottomInfo) {
    if (SessionManager.getInstance().config.isEnableOrderQrcode) {
        billBottomInfoData.qrCode = SingletonHolder.getInstance()
            .buildWxCreditUrl(printInfo.buyerUid, printInfo.orderNo)
        billBottomInfoData.adContent = DockPrintManager.getTraceabilityHint()
    } else {
        if (SessionManager.getInstance().config.isEnableAd) {
            billBottomInfoData.adContent = SessionManager.getInstance().config.adContent
        }
        // Runs after the ad branch, so when both flags are on, adContentForBasicApp replaces the
        // adContent set just above.
        if (SessionManager.getInstance().config.isEnableQrcodeForBasicApp) {
            billBottomInfoData.qrCode =
                SessionManager.getInstance().config.qrcodeForBasicApp
            billBottomInfoData.adContent =
                SessionManager.getInstance().config.adContentForBasicApp
        }
    }
}

fun ReceiptPrinter.printBuyerCopy(printInfo: PrintOrder) {
    val billTopInfoData = ReceiptDataBuilder.buildHeaderInfo(printInfo)
    val itemListData = ReceiptDataBuilder.buildSummaryInfo(printInfo)
    val basketInfo = ReceiptDataBuilder.buildBasketInfo(printInfo)
    // Order status 25 takes the refund-credit payment section; every other status takes the normal
    // payment section.
    val paymentInfo = if (printInfo.orderStatus == 25) {
        ReceiptDataBuilder.buildRefundCreditInfo(printInfo)
    } else {
        ReceiptDataBuilder.buildPaymentInfo(printInfo)
    }
    val billBottomInfoData = ReceiptDataBuilder.buildFooterInfo(printInfo)

    billTopInfoData.title = "买家联"
    // The title is set before the footer is filled, and both are set before the single
    // printReceipt call.
    fillBottomInfo(printInfo, billBottomInfoData)

    app.printer.receipt2.ReceiptPrinter.getInstance().printReceipt(
        billTopInfoData,
        itemListData,
        basketInfo,
        paymentInfo,
        billBottomInfoData
    )
}

/**
 * Returns true when at least one receipt was sent. The single-copy branch always returns true.
 * Otherwise index counts prints from both loops, so the result is false only when both configured
 * counts are zero or negative.
 */
fun ReceiptPrinter.printCopies(printInfo: PrintOrder): Boolean {
    var index = 0
    val billTopInfoData = ReceiptDataBuilder.buildHeaderInfo(printInfo)
    val itemListData = ReceiptDataBuilder.buildSummaryInfo(printInfo)
    val basketInfo = ReceiptDataBuilder.buildBasketInfo(printInfo)
    val paymentInfo = if (printInfo.orderStatus == 25) {
        ReceiptDataBuilder.buildRefundCreditInfo(printInfo)
    } else {
        ReceiptDataBuilder.buildPaymentInfo(printInfo)
    }
    val billBottomInfoData = ReceiptDataBuilder.buildFooterInfo(printInfo)

    // When printCustomerType holds this value, the function prints one copy with that title, no QR
    // code and the config ad if enabled, then returns; the copy-count settings are never read.
    if ("只打印留存联" == printInfo.printCustomerType) {
        billTopInfoData.title = "留存联"
        billBottomInfoData.qrCode = ""
        if (SessionManager.getInstance().config.isEnableAd) {
            billBottomInfoData.adContent = SessionManager.getInstance().config.adContent
        }
        app.printer.receipt2.ReceiptPrinter.getInstance().printReceipt(
            billTopInfoData,
            itemListData,
            basketInfo,
            paymentInfo,
            billBottomInfoData
        )
        return true
    }

    val printerCustomerTypeConfig = SessionManager.getInstance().config.customerPrintCount
    val printerKeepTypeConfig = SessionManager.getInstance().config.keepPrintCount

    // Example: customerPrintCount 2 and keepPrintCount 1 give two prints with the first title,
    // then one with the second title, so index is 3 and the result is true.
    // printInfo.printCustomerType is overwritten on each pass, so after return it holds the last
    // loop's value.
    for (i in 0 until printerCustomerTypeConfig) {
        printInfo.printCustomerType = "买家联"
        billTopInfoData.title = "买家联"
        fillBottomInfo(printInfo, billBottomInfoData)
        app.printer.receipt2.ReceiptPrinter.getInstance().printReceipt(
            billTopInfoData,
            itemListData,
            basketInfo,
            paymentInfo,
            billBottomInfoData
        )
        index++
    }
    for (i in 0 until printerKeepTypeConfig) {
        printInfo.printCustomerType = "留存联"
        billTopInfoData.title = "留存联"
        // The footer object comes out of the first loop with whatever QR code fillBottomInfo set,
        // so it is cleared here before each print of this copy type.
        billBottomInfoData.qrCode = ""
        if (SessionManager.getInstance().config.isEnableAd) {
            billBottomInfoData.adContent = SessionManager.getInstance().config.adContent
        }
        app.printer.receipt2.ReceiptPrinter.getInstance().printReceipt(
            billTopInfoData,
            itemListData,
            basketInfo,
            paymentInfo,
            billBottomInfoData
        )
        index++
    }
    return index > 0
}
