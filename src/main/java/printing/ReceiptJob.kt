/*
 * Prints the buyer and retained copies of one order receipt. printCopies reads the copy counts
 * from the session config and sends each copy to ReceiptRenderer.printReceipt or to
 * printSingleCopy. Before each copy it overwrites printInfo.printCustomerType, so the order object
 * carries the copy label into the renderers and still holds the last label after the call.
 */
package printing

import app.printer.ReceiptPrinter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import print.order.PrintOrder

object ReceiptJob {
    @JvmStatic
    fun printCopies(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder): Boolean {
        // An order marked retained-only prints one copy with its label unchanged and returns true
        // without reading the copy counts.
        val keepOnly = "只打印留存联" == printInfo.printCustomerType
        if (keepOnly) {
            printSingleCopy(receiptPrinter, printInfo)
            return true
        }
        val customerCount = SessionManager.getInstance().config.customerPrintCount
        val keepCount = SessionManager.getInstance().config.keepPrintCount
        var printedCount = 0
        var copy = 0
        // A zero count skips its loop. For example, customerCount 2 and keepCount 1 print three
        // copies and return true, while both at 0 return false.
        while (copy < customerCount) {
            printInfo.printCustomerType = "买家联"
            if (printInfo.orderStatus != 25 && SessionManager.getInstance().config.isEnableSimpleTextPlusPrint) {
                ReceiptRenderer.printReceipt(receiptPrinter, printInfo)
            } else {
                printSingleCopy(receiptPrinter, printInfo)
            }
            printedCount++
            copy++
        }
        copy = 0
        while (copy < keepCount) {
            printInfo.printCustomerType = "留存联"
            if (printInfo.orderStatus != 25 && SessionManager.getInstance().config.isEnableSimpleTextPlusPrint) {
                ReceiptRenderer.printReceipt(receiptPrinter, printInfo)
            } else {
                printSingleCopy(receiptPrinter, printInfo)
            }
            printedCount++
            copy++
        }
        return printedCount > 0
    }

    @JvmStatic
    fun printSingleCopy(receiptPrinter: ReceiptPrinter, printInfo: PrintOrder) {
        // Image rows are used when a printer connection exists or the config enables image
        // printing for simple text; otherwise text rows are used.
        val printer = receiptPrinter.printer
        printReceiptBody(receiptPrinter, printInfo)
        val goodsLineList = printInfo.goodsList
        if (goodsLineList != null && !goodsLineList.isEmpty()) {
            printer.printLine()
        }
        if (receiptPrinter.hasPrinterConnection() || SessionManager.getInstance().getConfig().enableImagePrint4SimpleTxt()) {
            ReceiptRenderer.printGoodsImages(receiptPrinter, printInfo)
        } else {
            ReceiptRenderer.printGoodsText(receiptPrinter, printInfo)
        }
        printReceipt(receiptPrinter, printInfo)
        printer.cutPaper()
        printer.feedLines(1)
    }
}
