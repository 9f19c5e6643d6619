/*
 * Renders an order as one image of stacked bitmaps, built by OrderFormFactory: a header, a goods
 * title, one row per goods item and a footer. It then prints that image and frees the bitmaps and
 * views. Every view is laid out before any is drawn, and recycle and release run only after
 * printImage.
 */
@file:JvmName("SimpleTablePrinter")

package printing

import android.graphics.Bitmap
import app.printer.ReceiptPrinter
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable
import print.order.OrderFormFactory
import print.order.PrintOrder

/**
 * Returns true on every path, including a null order or an empty goods list, so the result does
 * not tell a skipped print from a printed one.
 */
fun ReceiptPrinter.printSimpleTable(printInfo: PrintOrder?): Boolean {
    if (handleEmptyGoods(printInfo)) {
        return true
    }

    if (printInfo == null || printInfo.goodsList == null) {
        return true
    }

    val goodsList = printInfo.goodsList

    if (goodsList.isNullOrEmpty()) {
        return true
    }

    val operateViewList = mutableListOf<IDrawnEnable>()
    val operateView4top = OrderFormFactory.createVerticalTableOrder4topSimple(printInfo)
    val operateView4goodsTitle =
        OrderFormFactory.createVerticalTableOrder4goodsTitleNewSimple(printInfo)
    // Row views are created by index into goodsList, one per item, in list order.
    for (i in 0 until goodsList.size) {
        val operateView = OrderFormFactory.createVerticalTableOrder4goodsNewSimple(printInfo, i)
        operateViewList.add(operateView)
    }
    val operateView4bootom =
        OrderFormFactory.createVerticalTableOrder4bottomSimple(printInfo)

    operateView4top.layout()
    operateView4goodsTitle.layout()
    operateViewList.forEach { it.layout() }
    operateView4bootom.layout()

    val top = operateView4top.draw()
    val goodsTitle = operateView4goodsTitle.draw()

    val itemList = mutableListOf<Bitmap>()
    operateViewList.forEach { op ->
        val bitmap = op.draw()
        itemList.add(bitmap)
    }

    val bottom = operateView4bootom.draw()
    val finalImage = mergeBitmaps(top, goodsTitle, itemList, bottom)
    printImage(finalImage, com.printer.sdk.PrinterConfig.Align.START, 0)

    top?.recycle()
    goodsTitle?.recycle()
    bottom?.recycle()
    if (itemList.isNotEmpty()) {
        itemList.forEach(Bitmap::recycle)
    }

    operateView4top.release()
    operateView4goodsTitle.release()
    operateViewList.forEach(IDrawnEnable::release)
    operateView4bootom.release()

    flushPrinter()
    return true
}
