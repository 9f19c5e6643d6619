/*
 * Prints a basket record receipt from a BasketPrintReceipt. It writes the stall name, title and
 * print time, then a numbered block for each detail entry, then the sum amount, the basket total,
 * an optional creator line and a centred slogan. The paper is cut at the end.
 */
@file:JvmName("StallReceiptPrinter")

package app.printer.receipt

import android.text.TextUtils
import print.basket.BasketPrintReceipt
import app.printer.ReceiptPrinter

// 打印筐记录
fun ReceiptPrinter.printStallReceipt(result: BasketPrintReceipt) {
    printTextLine(result.stallName)
    printTextLine(result.title)
    feedOneLine()
    printer.setFontSize(1)
    printer.setAlignment(0)
    printer.setBold(false)
    printer.setFontSize(0)

    // 打印时间
    printer.printText(result.printTime)
    feedAfterPrint()

    var index = 0
    for (voList in result.basketPrintDetailVOList) {
        // Entries are numbered from 1.
        val num = ++index
        printer.setBold(true)
        printer.setFontSize(1)
        val productLine = "${num}.${voList.buyerName}\n" //买家名
        // The buyer line goes through sendText while bold and font size 1 are set. The style is
        // reset to normal right after.
        sendText(productLine)
        printer.setBold(false)
        printer.setFontSize(0)
        printer.printText(voList.amount + "\n")
        // The payment method line is printed only when it is not empty.
        if (!TextUtils.isEmpty(voList.payMethod)) {
            printer.printText(voList.payMethod + "\n")
        }
        printer.printText(voList.operateTime)
        feedOneLine()

        printer.printText(voList.operateBasketDetail + "\n")
        // Adds a blank line between entries but not after the last one, because index equals the
        // list size only on the final entry.
        if (index != result.basketPrintDetailVOList.size) {
            feedOneLine()
        }
    }
    feedAfterPrint()
    printer.setBold(true)
    printer.setFontSize(1)
    printer.printText(result.sumAmount + "\n")
    printer.setBold(false)
    printer.setFontSize(0)

    printer.printText(result.basketSum + "\n")
    feedAfterPrint()

    // 创建者
    if (!TextUtils.isEmpty(result.createName)) {
        printer.printText(result.createName + "\n")
        feedOneLine()
    }

    printer.setAlignment(1)
    printer.printText(result.bottomSlogan + "\n")

    feedOneLine()
    // Cuts after the slogan, then feeds one more line.
    printer.cutPaper()
    feedOneLine()
}
