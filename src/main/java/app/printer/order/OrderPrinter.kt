/*
 * Prints an order receipt: a shop header, buyer details, an item table, a body section, then a
 * paper cut. The item table comes in one of two forms chosen per call: row bitmaps built by
 * GoodsRowBitmap, or text cells passed to printTableRowNoLineFeed. Both forms print the same five
 * columns (name, count, weight, unit price, subtotal). Both add a gross-tare-ice breakdown under
 * any item that carries ice or tare weight, and both print item remarks. Both append the session's
 * additional fee as a last row when fee charging is on, the fee type is 0 and the fee is above
 * zero.
 */
@file:JvmName("OrderPrinter")

package app.printer.order

import android.text.TextUtils
import android.view.LayoutInflater
import app.printer.ReceiptPrinter
import app.util2.StringUtils
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.printer.escpos.GoodsRowBitmap
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import print.OrderReceipt
import print.order.OrderLine
import java.math.BigDecimal

/**
 * The bitmap table is used when hasPrinterConnection() is true or the config enables image
 * printing; otherwise the text table is used. After the cut, one more line is fed.
 */
fun ReceiptPrinter.printOrder(printInfo: OrderReceipt) {
    printMarketHeader(printInfo)
    printBuyerInfo(printInfo)
    if (hasPrinterConnection() || SessionManager.getInstance()
            .config
            .enableImagePrint4SimpleTxt()
    ) {
        printItemsAsImage(printInfo)
    } else {
        printItemsAsText(printInfo)
    }
    printBody(printInfo)
    printer.cutPaper()
    feedLines(1)
}

private fun ReceiptPrinter.printItemsAsImage(printInfo: OrderReceipt) {
    // 获取打印行
    val printRows: MutableList<OrderLine>? = DockPrintManager.toPrintRowsFromSaleLines(
        printInfo.orderItemList
    )
    // A null or empty row list returns before the header bitmap, so neither the table header nor
    // the fee row is printed.
    if (printRows.isNullOrEmpty()) return
    alignLeft()

    // 打印表头
    val theadBitmap = GoodsRowBitmap(
        LayoutInflater.from(MyApplication.getInstance().applicationContext),
        "品名", "件数", "重量", "单价",
        "小计"
    ).bitmap

    flushBuffer()
    printer.printBitmap(theadBitmap)
    // Each bitmap is recycled right after printing to release its pixel memory; the null and
    // isRecycled checks skip bitmaps that are missing or already released.
    if (theadBitmap != null && !theadBitmap.isRecycled) theadBitmap.recycle()

    // 收费类型为 0 时，附加费作为单独一行打印
    if (SessionManager.getInstance().isEnableChargeOrderFee) {
        if (printInfo.chargeOrderFeeType == 0) {
            val chargeOrderFree = printInfo.chargeOrderFree
            if (DecimalUtils.isStrGreater(chargeOrderFree, "0")) {
                val feeTitle = SessionManager.getInstance().additionalFeeTitle
                val line = OrderLine()
                line.setName(feeTitle)
                line.setTotalPrice(chargeOrderFree)
                // The fee row is appended after all goods rows, so it prints last and does not
                // shift their numbering.
                printRows.add(line)
            }
        }
    }

    var i = 1
    for (item in printRows) {
        var name: String
        val price: String

        // A row whose name equals the fee title is treated as the fee row: it gets no number
        // prefix and its price shows as "-". Even so, i still advances at the end of the loop.
        if (SessionManager.getInstance().additionalFeeTitle == item.name) {
            name = item.name
            price = "-"
        } else {
            name = i.toString() + "." + item.name
            price = item.price
        }

        val num = item.num

        val weight = if (item.isEnablePrintWeight) item.weight else "--"

        val total = item.totalPrice

        var remarkInfo = ""
        if (!TextUtils.isEmpty(item.remark)) {
            remarkInfo += "备注：" + item.remark
        }
        val goodsBitmap = GoodsRowBitmap(
            LayoutInflater.from(MyApplication.getInstance().applicationContext),
            name,
            num,
            weight,
            price,
            total,
            remarkInfo
        ).bitmap

        printer.printBitmap(goodsBitmap)
        if (goodsBitmap != null && !goodsBitmap.isRecycled) goodsBitmap.recycle()

        // ice or tare > 0
        val hasIceWeight = DecimalUtils.isGreater(
            DecimalUtils.toBigDecimal(item.iceWeight),
            BigDecimal.ZERO
        ) && item.isEnablePrintWeight
        val hasTary = DecimalUtils.isGreater(
            DecimalUtils.toBigDecimal(item.tareWeight),
            BigDecimal.ZERO
        ) && item.isEnablePrintWeight

        if (hasIceWeight || hasTary) {
            var detailWeight = ""
            if (hasIceWeight && !hasTary) {
                // 只有冰重
                val isSame = DecimalUtils.isEqualAfterRounding(
                    DecimalUtils.toBigDecimal(item.grossWeight),
                    BigDecimal.ZERO
                )
                // When only ice weight exists and the gross weight rounds to zero, the gross value
                // is rebuilt as net weight plus ice. For example, weight 10 and ice 2 give a sum
                // of 12, printed as "(12-2)" in add2's number format.
                if (isSame) {
                    // 毛重和净重一起显示
                    val a = DecimalUtils.toBigDecimal(item.weight)
                    val b = DecimalUtils.toBigDecimal(item.iceWeight)
                    detailWeight =
                        "(" + BigDecimalUtils.add2(a, b) + "-" + item.iceWeight + ")"
                } else {
                    // 毛重，冰重
                    detailWeight = "(" + item.grossWeight + "-" + item.iceWeight + ")"
                }
            } else if (!hasIceWeight && hasTary) {
                // 只有皮重
                detailWeight = "(" + item.grossWeight + "-" + item.tareWeight + ")"
            } else {
                detailWeight =
                    "(" + item.grossWeight + "-" + item.tareWeight + "-" + item.iceWeight + ")"
            }

            // The breakdown bitmap puts detailWeight alone in the weight column with every other
            // cell empty, so it lines up under the item's weight.
            val grossBitmap = GoodsRowBitmap(
                LayoutInflater.from(MyApplication.getInstance().applicationContext),
                "",
                "",
                detailWeight,
                "",

                "", ""
            ).bitmap

            printer.printBitmap(grossBitmap)
            if (grossBitmap != null && !grossBitmap.isRecycled) grossBitmap.recycle()
        }
        i++
    }
}

fun ReceiptPrinter.printItemsAsText(printInfo: OrderReceipt) {
    val items = printInfo.orderItemList
    if (items.isNullOrEmpty()) return
    alignLeft()
    printer.setFontStyle(0, false)

    // The column widths add up to 48 (16+8+8+6+10); the two-cell detail row below also uses 24+24
    // = 48.
    val colWidths = intArrayOf(16, 8, 8, 6, 10)

    val tableAligns = intArrayOf(0, 0, 0, 2, 2)

    // 表头
    printer.setBold(true)
    printer.setFontSize(3)
    // Cells are joined with ";" and split back, so a ";" inside a name prints as "；" to keep it
    // one cell.
    val headerRow = "品名;件数;重量;单价;小计"
    printer.printTableRowNoLineFeed(headerRow.split(";").toTypedArray(), colWidths, tableAligns)
    printer.feedLines(2)
    printer.setFontSize(3)

    val iter = printInfo.orderItemList?.iterator()
    var i = 0
    while (iter != null && iter.hasNext()) {
        val item = iter.next()
        val productName = item.productName.replace(";", "；")
        // i is pre-incremented here, so numbering starts at 1 and first below reuses the same
        // number.
        var name = (++i).toString() + "." +
                productName + " "
        // From the tenth item on, one character fewer is allowed because the index prefix grows to
        // two digits. For example, item 3 named "ABCDEFGH" (8 chars) exceeds 6, so first becomes
        // "3.ABCDEF " and rest becomes "GH", which wrapLines then breaks at 6 characters.
        val maxNameLen = if (i >= 10) 5 else 6
        var needWrap = false
        var first = ""
        var rest: String

        if (productName.length > maxNameLen) {
            needWrap = true
            first =
                (i).toString() + "." + productName.substring(
                    0,
                    maxNameLen
                ) + " "
        }
        rest =
            if (needWrap) productName.substring(maxNameLen) else ""

        rest = StringUtils.wrapLines(rest, maxNameLen)

        // Count prints "-" when saleNumber rounds to zero. Weight prints "-" unless saleWeight is
        // above zero and weight printing is enabled.
        val num = if (DecimalUtils.isEqualAfterRounding(
                DecimalUtils.toBigDecimal(item.saleNumber),
                BigDecimal.ZERO
            )
        ) "-" else DecimalUtils.toBigDecimal(item.saleNumber).toString()

        val weight = if (DecimalUtils.isGreater(
                DecimalUtils.toBigDecimal(item.saleWeight),
                BigDecimal.ZERO
            ) && item.enablePrintWeight()
        ) DecimalUtils.toBigDecimal(item.saleWeight).toString() else "-"

        val price = item.unitPrice.toString()

        val total = item.totalAmount

        val hasIceWeight = DecimalUtils.isGreater(
            DecimalUtils.toBigDecimal(item.iceWeight),
            BigDecimal.ZERO
        ) && item.enablePrintWeight()
        val hasTary = DecimalUtils.isGreater(
            DecimalUtils.toBigDecimal(item.tareWeight),
            BigDecimal.ZERO
        ) && item.enablePrintWeight()

        var line1 = name + ";" + num + ";" + weight + ";" + price + ";" + total
        var line2 = ""

        // line1 starts as the unwrapped row. The block swaps in the truncated name when wrapping
        // is needed, and fills line2 with the name remainder in the first cell and the weight
        // breakdown in the second.
        run {
            var weightDetail = ""
            if (!hasIceWeight && !hasTary) {
                if (needWrap) {
                    line1 = first + ";" + num + ";" + weight + ";" + price + ";" + total
                    // The trailing ";" makes split yield two cells, the remainder and an empty
                    // string, which matches the two widths of the detail row.
                    line2 = rest + ";"
                }
            } else {
                if (hasIceWeight && !hasTary) {
                    val isSame = DecimalUtils.isEqualAfterRounding(
                        DecimalUtils.toBigDecimal(item.grossWeight),
                        BigDecimal.ZERO
                    )
                    if (isSame) {
                        val a: BigDecimal = DecimalUtils.toBigDecimal(item.saleWeight)
                        val b: BigDecimal = DecimalUtils.toBigDecimal(item.iceWeight)
                        weightDetail = "(" + BigDecimalUtils.add2(a, b) + "-" + item.iceWeight + ")"
                    } else {
                        weightDetail = "(" + item.grossWeight + "-" + item.iceWeight + ")"
                    }
                } else if (!hasIceWeight && hasTary) {
                    weightDetail = "(" + item.grossWeight + "-" + item.tareWeight + ")"
                } else {
                    weightDetail =
                        "(" + item.grossWeight + "-" + item.tareWeight + "-" + item.iceWeight + ")"
                }
                if (needWrap) {
                    line1 = first + ";" + num + ";" + weight + ";" + price + ";" + total
                    line2 = rest + ";" + weightDetail
                } else {
                    // Without wrapping, the leading ";" leaves the first detail cell empty, so the
                    // breakdown prints in the second half of the line.
                    line2 = ";" + weightDetail
                }
            }
        }

        printer.printTableRowNoLineFeed(line1.split(";").toTypedArray(), colWidths, tableAligns)

        // line2 is empty only when there is neither wrapping nor a breakdown. A detail row gets
        // one line fed before it; either way, two lines follow the item.
        if (!TextUtils.isEmpty(line2)) {
            printer.feedLines(1)
            val detSizes = intArrayOf(24, 24)
            val detAligns = intArrayOf(0, 0)
            printer.printTableRowNoLineFeed(
                line2.split(";").toTypedArray(),
                detSizes,
                detAligns
            )
            printer.feedLines(2)
        } else {
            printer.feedLines(2)
        }

        var remark = ""
        if (!TextUtils.isEmpty(item.remark)) {
            remark += "备注：" + item.remark
        }

        if (!TextUtils.isEmpty(remark)) {
            // The remark goes out as raw text ending in two newlines rather than as a table row,
            // so it is never split into cells.
            sendText("$remark\n\n")
        }
    }

    // Unlike the bitmap path, here the fee is converted with toBigDecimal before being compared to
    // zero. Its title has ";" replaced so that the five-cell row "title;-;-;-;amount" keeps its
    // layout.
    if (SessionManager.getInstance().isEnableChargeOrderFee) {
        if (printInfo.chargeOrderFeeType == 0) {
            val amount = DecimalUtils.toBigDecimal(printInfo.chargeOrderFree)
            if (DecimalUtils.isGreater(amount, BigDecimal.ZERO)) {
                val feeName = SessionManager.getInstance().additionalFeeTitle.replace(";", "；")
                val lastLine = feeName + ";-;-;-;" + amount
                printer.printTableRowNoLineFeed(
                    lastLine.split(";").toTypedArray(), colWidths, tableAligns
                )
                printer.feedLines(2)
            }
        }
    }

    printer.feedLines(1)
}
