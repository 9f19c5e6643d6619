/*
 * Prints an order as a vertical table: a header bitmap, one bitmap per goods row and a footer
 * bitmap, all built by OrderFormFactory. Short orders go out as one merged image. Longer orders
 * print the header alone, then the rows in chunks of the configured split count, with the footer
 * attached to the last chunk and optional pauses between chunks. Bitmaps are recycled and views
 * released only after all printing; then optional basic-app ad text is printed and the printer
 * flushed.
 */
@file:JvmName("VerticalTablePrinter")

package printing

import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import app.printer.ReceiptPrinter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable
import print.order.OrderFormFactory
import print.order.PrintOrder

/**
 * Returns true when handleEmptyGoods handles the order and false when the goods list is null or
 * empty. Otherwise it returns true once any image has been printed.
 */
fun ReceiptPrinter.printVerticalTable(printInfo: PrintOrder): Boolean {
    if (handleEmptyGoods(printInfo)) {
        return true
    }

    if (printInfo.goodsList == null) {
        return false
    }

    val goodsList = printInfo.goodsList

    if (goodsList.isNullOrEmpty()) {
        return false
    }

    val operateViewList = mutableListOf<IDrawnEnable>()
    val operateView4top = OrderFormFactory.createVerticalTableOrder4top(printInfo)
    for (i in 0 until goodsList!!.size) {
        val operateView = OrderFormFactory.createVerticalTableOrder4goods(printInfo, i)
        operateViewList.add(operateView)
    }
    val operateView4bootom = OrderFormFactory.createVerticalTableOrder4bottom(printInfo)

    operateView4top.layout()
    operateViewList.forEach(IDrawnEnable::layout)
    operateView4bootom.layout()

    val top = operateView4top.draw()
    // True only when the connect type equals PRINTER_CONNECT_TYPE_BT; combined with
    // hasPrinterConnection, it decides whether to pause between chunks.
    val needDelay =
        "PRINTER_CONNECT_TYPE_BT" == SessionManager.getInstance()
            .printConfig.printerConnectType

    val itemList = mutableListOf<Bitmap>()
    operateViewList.forEach { op ->
        val bitmap = op.draw()
        itemList.add(bitmap)
    }

    val bottom = operateView4bootom.draw()

    var printCount = 0
    val verticalTableSplitCount = SessionManager.getInstance().config.verticalTableSplitCount
    // When the row count is at most the split count, the header, rows and footer print as one
    // merged image with no pause.
    if (itemList.size <= verticalTableSplitCount) {
        val finalImage = mergeBitmaps(top, null, itemList, bottom)
        printImage(finalImage, com.printer.sdk.PrinterConfig.Align.START, 0)

        if (!finalImage.isRecycled) {
            finalImage.recycle()
        }
        printCount++
    } else {
        val topImage = concatBitmapsVertical(top, null)
        printImage(topImage, com.printer.sdk.PrinterConfig.Align.START, 0)
        if (!topImage.isRecycled) {
            topImage.recycle()
        }

        // Print the rows in chunks of verticalTableSplitCount; the footer goes with the last chunk
        val count = itemList.size / verticalTableSplitCount + if (itemList.size % verticalTableSplitCount > 0) 1 else 0
        val items = itemList.toTypedArray()
        for (i in 0 until count) {
            printCount++
            val start = i * verticalTableSplitCount
            val end = (i + 1) * verticalTableSplitCount
            // Worked example: 10 rows with a split count of 4 give count 3. The chunk starts are
            // 0, 4 and 8. For the last chunk, end is 12, so size is 4 - (12 - 10) = 2, and rows 8
            // and 9 are copied.
            val size = if (end > itemList.size) {
                verticalTableSplitCount - (end - itemList.size)
            } else {
                verticalTableSplitCount
            }
            val images = arrayOfNulls<Bitmap>(size)
            // Copies bitmap references, not pixels; the row bitmaps themselves are recycled later
            // through itemList.
            System.arraycopy(items, start, images, 0, size)

            if (i == count - 1) {
                val bitmap = stackBitmapsWithFooter(listOf(*images), bottom)
                printImage(bitmap, com.printer.sdk.PrinterConfig.Align.START, 0)

                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            } else {
                val bitmap = stackBitmaps(listOf(*images))
                printImage(bitmap, com.printer.sdk.PrinterConfig.Align.START, 0)
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }

                // The pause of printDelay milliseconds follows every chunk except the last, which
                // carries the footer.
                if (hasPrinterConnection() || needDelay) {
                    SystemClock.sleep(SessionManager.getInstance().config.printDelay)
                }
            }
        }
    }

    // Row bitmaps are recycled only after every chunk has printed, since each chunk's images array
    // points at them.
    top.recycle()
    bottom.recycle()
    if (itemList.isNotEmpty()) {
        itemList.forEach(Bitmap::recycle)
    }

    operateView4top.release()
    operateViewList.forEach(IDrawnEnable::release)
    operateView4bootom.release()

    // When adContentForBasicApp is non-empty, it is printed as raw text below the table. One line
    // is fed first, and alignment 0 and font size 1 are set before the text.
    if (!TextUtils.isEmpty(SessionManager.getInstance().config.adContentForBasicApp)) {
        feedOneLine()
        printer.setAlignment(0)
        printer.setFontSize(1)
        printRawText(SessionManager.getInstance().config.adContentForBasicApp)
    }
    flushPrinter()
    return printCount > 0
}
