/*
 * Prints receipt copies for an order. printWithCopies decides how many copies to print and which
 * type each one is, setting printCustomerType on the shared PrintOrder before each call to
 * printOneCopy. printOneCopy prints the body text and renders the goods table as a title view plus
 * one view per goods line. It merges their bitmaps into one 576-wide image and prints it, then
 * adds an optional extra-fee line and the receipt footer. Finally it frees the bitmaps and views
 * and flushes the printer.
 */
@file:JvmName("ReceiptPrinting")

package printing

import android.graphics.Bitmap
import app.printer.ReceiptPrinter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable
import com.cydatra.cxm.caixm.utils.DecimalUtils
import print.order.OrderFormFactory
import print.order.PrintOrder
import print.order.ProductOrderLine
import java.math.BigDecimal

/**
 * 打印 copies 联（买家联 + 留存联）逻辑
 * @return 是否至少打印了一联
 */
fun ReceiptPrinter.printWithCopies(printInfo: PrintOrder): Boolean {
    var result = true
    // With this type set, exactly one copy is printed with the type left unchanged, and true is
    // returned without reading the configured counts.
    if ("只打印留存联" == printInfo.printCustomerType) {
        printOneCopy(printInfo)
        return true
    }
    //"买家联" "留存联"
    val customerPrintCount = SessionManager.getInstance().config.customerPrintCount
    val keepPrintCount = SessionManager.getInstance().config.keepPrintCount
    var printFlag = 0
    run {
        var i = 0
        while (i < customerPrintCount) {
            printInfo.printCustomerType = "买家联"//买家联
            printOneCopy(printInfo)
            printFlag++
            i++
        }
    }
    // Keep copies follow all buyer copies, so printCustomerType ends as the last copy's type. For
    // example, with 2 buyer copies and 1 keep copy, three copies print and printFlag ends at 3.
    var i = 0
    while (i < keepPrintCount) {
        printInfo.printCustomerType = "留存联"//留存联
        printOneCopy(printInfo)
        printFlag++
        i++
    }
    // This returns false only when both configured counts are zero or less, so no copy was
    // printed.
    if (printFlag <= 0) {
        result = false
    }
    return result
}

/**
 * 打印一联小票
 */
fun ReceiptPrinter.printOneCopy(printInfo: PrintOrder?) {
    if (this.handleEmptyGoods(printInfo)) return  //单子不能为空
    val goodsList = printInfo?.goodsList
    if (printInfo == null || goodsList == null || goodsList.isEmpty()) return
    printReceiptBody(this, printInfo)
    feedOneLine()

    // 创建表格
    val titleView = OrderFormFactory.createVerticalTableOrder4goodsTitleSimple(printInfo)
    val printDataList: List<ProductOrderLine> = printInfo.goodsList ?: ArrayList(0)

    val lineViewList = ArrayList<IDrawnEnable>(printDataList.size)
    printDataList.forEachIndexed { index, _ ->
        val tempOrderGoodsView = OrderFormFactory.createVerticalTableOrder4goodsSimple(
            printInfo, index
        )
        lineViewList.add(tempOrderGoodsView)
    }
    titleView.layout()
    lineViewList.forEach { item -> (item.layout()) }
    val titleBitmap = titleView.draw()
    val bitmaps: MutableList<Bitmap> = ArrayList()
    lineViewList.forEach { line -> bitmaps.add(line.draw()) }
    val bitmap = buildBitmap(576, titleBitmap, bitmaps)
    printImage(bitmap, com.printer.sdk.PrinterConfig.Align.START, 0)
    feedOneLine()

    // The fee line needs the session setting, provideByBuyer and an amount above zero, all three.
    if (SessionManager.getInstance().isEnableChargeOrderFee) {
        if (printInfo.provideByBuyer) {
            val amount = printInfo.orderAdditionalFee
            if (DecimalUtils.isGreater(amount, BigDecimal.ZERO)) {
                val additionalFeeTitle = SessionManager.getInstance().additionalFeeTitle
                this.printSmallBoldText("$additionalFeeTitle:$amount")
                this.alignLeft()
            }
        }
    }
    printReceipt(this, printInfo) // 打印小票

    // Bitmaps and views are freed only after printImage and printReceipt have both run.
    titleBitmap.recycle()
    bitmaps.forEach { item -> item.recycle() }
    titleView.release()
    lineViewList.forEach { item -> item.release() }
    this.flushPrinter()
}
