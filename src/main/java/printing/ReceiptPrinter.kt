/*
 * Prints the buyer and retained copies of a receipt and renders their goods lists. Each copy runs
 * as one section: the body, then the goods, then the closing part, then a flush. The goods list is
 * drawn either as row bitmaps or as fixed-width text table rows, depending on the printer
 * connection and the configuration. Both paths number the goods rows from 1, add a separate remark
 * line, and append a service-fee row when fees are enabled, the buyer provides it and the amount
 * is above zero. printCustomerCopies changes printInfo.printCustomerType before each section, so
 * the later steps read the current copy type from the order object.
 */
package printing

import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import app.util2.StringUtils
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.printer.escpos.GoodsRowBitmap
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.telvito.calculate.entity.OrderConstant
import print.order.OrderLine
import print.order.PrintOrder
import print.order.ProductOrderLine
import java.math.BigDecimal

/**
 * 小票打印（复杂逻辑）
 * 包含买家联/留存联打印与商品列表等业务
 */
object ReceiptPrinter {
    /**
     * Returns whether at least one section was printed.
     */
    @JvmStatic
    fun printCustomerCopies(receiptPrinter: app.printer.ReceiptPrinter, printInfo: print.order.PrintOrder): Boolean {
        var j = 0
        // 只打印留存联
        if ("只打印留存联" == printInfo.printCustomerType) {
            // The retained-only type prints exactly one section and ignores both configured copy
            // counts.
            printReceiptSection(receiptPrinter, printInfo)
            return true
        }
        // Both counts come from session config. A count of zero or below skips that kind of copy.
        val customerCount = SessionManager.getInstance().getConfig().getCustomerPrintCount()
        val keepStorageCount = SessionManager.getInstance().getConfig().getKeepPrintCount()
        run {
            var i = 0
            while (i < customerCount) {
                // The order object itself is changed. After the loops it keeps the last type set:
                // "留存联" if any retained copy printed, "买家联" if only buyer copies printed, or its
                // previous value if nothing printed.
                printInfo.printCustomerType = "买家联"
                printReceiptSection(receiptPrinter, printInfo)
                j++
                i++
            }
        }
        var i = 0
        while (i < keepStorageCount) {
            printInfo.printCustomerType = "留存联"
            printReceiptSection(receiptPrinter, printInfo)
            j++
            i++
        }
        // With 2 buyer copies and 1 retained copy, three sections print and the result is true.
        // With both counts at 0 nothing prints and the result is false.
        return j > 0
    }

    /**
     * 打印【单张】小票
     */
    @JvmStatic
    fun printReceiptSection(receiptPrinter: app.printer.ReceiptPrinter, printInfo: PrintOrder) {
        // The body is followed by flushBuffer before the goods are rendered.
        printReceiptBody(receiptPrinter, printInfo)
        receiptPrinter.flushBuffer()
        // Bitmap rows are used when a printer connection exists or image printing for simple text
        // is enabled. Otherwise the text table path is taken.
        if (receiptPrinter.hasPrinterConnection() || SessionManager.getInstance().getConfig().enableImagePrint4SimpleTxt()) {
            printGoodsItems(receiptPrinter, printInfo)
        } else {
            printTextReceipt(receiptPrinter, printInfo)
        }
        printReceipt(receiptPrinter, printInfo)
        receiptPrinter.flushPrinter()
        receiptPrinter.feedOneLine()
    }

    // 位图绘制
    @JvmStatic
    fun printGoodsItems(receiptPrinter: app.printer.ReceiptPrinter, printInfo: PrintOrder) {
        // Over Bluetooth a 60 ms pause follows every bitmap row that is sent.
        val isBluetooth =
            "PRINTER_CONNECT_TYPE_BT" == SessionManager.getInstance()
                .getPrintConfig().getPrinterConnectType()
        // This list is appended to below (the fee row), so it must be mutable.
        val itemList: MutableList<OrderLine> = DockPrintManager.toPrintRowsFromGoods(printInfo.goodsList)
        receiptPrinter.alignLeft()
        val inflater = LayoutInflater.from(MyApplication.Companion.getApplication().applicationContext)
        // The header row bitmap is printed and then recycled before any goods row is built.
        val headerRow = GoodsRowBitmap(inflater, "品名", "销量", "单位", "单价", "小计")
        val bitHeader = headerRow.bitmap
        receiptPrinter.printer.printBitmap(bitHeader)
        if (bitHeader != null && !bitHeader.isRecycled) {
            bitHeader.recycle()
        }
        // The row number starts at 1 and advances once per printed row. The fee row comes last, so
        // it never shifts the goods numbering.
        var i = 1
        // 追加 【服务费】
        if (SessionManager.getInstance().isEnableChargeOrderFee() && printInfo.provideByBuyer) {
            // The fee row carries only a name and a formatted total. Its unit and price are set
            // when the rows are printed.
            val serviceFeeAmount = printInfo.orderAdditionalFee
            if (DecimalUtils.isGreater(serviceFeeAmount, BigDecimal.ZERO)) {
                val serviceFeeName: String = SessionManager.getInstance().getAdditionalFeeTitle()
                val serviceFeeItem = OrderLine()
                serviceFeeItem.name = serviceFeeName
                serviceFeeItem.totalPrice = BigDecimalUtils.formatOrDash(serviceFeeAmount)
                itemList.add(serviceFeeItem)
            }
        }
        for (data in itemList) {
            // 小票 | 第一行信息
            val name: String
            var unit: String
            val price: String
            // The fee row is recognised only by its name matching the fee title.
            if (SessionManager.getInstance().getAdditionalFeeTitle() == data.name) {
                // 服务费行不加序号，单位和单价显示为 -
                name = data.name
                unit = "-"
                price = "-"
            } else {
                name = i.toString() + "." + data.name
                unit = WeightUnitUtils.getWeightUnit()
                price = data.price
            }
            var qty = data.num
            val amount = data.totalPrice
            // 小票 | 第二行信息
            var unit2 = ""
            var weightOrQty2 = ""
            // Pack kinds 1 and 2 show the count with countUnit, plus an optional weight line. Kind
            // 7 keeps the count with multiUnit. Every other kind shows the weight with the weight
            // unit.
            if (1 == data.packKindType || 2 == data.packKindType) {
                qty = data.num
                unit = data.countUnit
                if (data.isEnablePrintWeight) {
                    weightOrQty2 = data.weight
                    unit2 = WeightUnitUtils.getWeightUnit()
                }
            } else if (7 == data.packKindType) {
                // A null multiUnit prints as an empty unit.
                unit = data.multiUnit ?: ""
            } else {
                // For weight-based rows the quantity column holds the weight, for example a weight
                // of 2.5 with the configured weight unit.
                qty = data.weight
            }
            // 如果商品备注不为空。处理成【备注：备注信息】的格式
            val remark = if (TextUtils.isEmpty(data.remark)) "" else "备注：" + data.remark
            val bitmap: Bitmap?
            if (1 == data.packKindType || 2 == data.packKindType) {
                // 品名、销量、单位、单价、小计 (按数量点单时，第二行不需要处理，销量为本身，单位为countUnit)
                val topRow = GoodsRowBitmap(inflater, name, qty, unit, price, amount)
                // 重量、单重 (按数量点单时，第二行有数据时，需要处理：品名为空;销量为重量，销量单位为斤或公斤，单价和小计为空
                val secondRow: GoodsRowBitmap?
                if (TextUtils.isEmpty(weightOrQty2) && TextUtils.isEmpty(remark)) {
                    // The second row is dropped only when there is neither a weight to show nor a
                    // remark.
                    secondRow = null
                } else {
                    secondRow = GoodsRowBitmap(inflater, "", weightOrQty2, unit2, "", "", remark)
                }
                val bitTop = topRow.bitmap
                val bitSecond = if (secondRow == null) null else secondRow.bitmap
                // The top row is sent before the optional second row, and both bitmaps are
                // recycled only after they have been sent.
                receiptPrinter.printer.printBitmap(bitTop)
                if (isBluetooth) {
                    SystemClock.sleep(60)
                }
                if (bitSecond != null) {
                    receiptPrinter.printer.printBitmap(bitSecond)
                }
                if (isBluetooth) {
                    SystemClock.sleep(60)
                }
                if (bitTop != null && !bitTop.isRecycled) {
                    bitTop.recycle()
                }
                if (bitSecond != null && !bitSecond.isRecycled) {
                    bitSecond.recycle()
                }
            } else {
                // 品名、销量、单位、单价、小计、备注
                val row = GoodsRowBitmap(inflater, name, qty, unit, price, amount, remark)
                // Other pack kinds put the remark in the same row bitmap instead of a separate
                // line.
                bitmap = row.bitmap
                receiptPrinter.printer.printBitmap(bitmap)
                if (isBluetooth) {
                    SystemClock.sleep(60)
                }
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
            // Advances for every row, including the fee row, after its bitmap is recycled.
            i++
        }
    }

    @JvmStatic
    fun printTextReceipt(receiptPrinter: app.printer.ReceiptPrinter, printInfo: PrintOrder) {
        val portPrinter = receiptPrinter.printer
        // Column widths are 16, 8, 8, 6 and 10, in the order name, quantity, unit, price and
        // subtotal.
        val items = intArrayOf(14 + 2, 6 + 2, 6 + 2, 4 + 2, 8 + 2)
        // Only the subtotal column uses alignment 2, and the other four use 0.
        val aligns = intArrayOf(0, 0, 0, 0, 2)
        portPrinter.setBold(true)
        portPrinter.setFontSize(3)
        // The header prints without a line feed, so feedLines(2) moves past it.
        portPrinter.printTableRowNoLineFeed("品名;销量;单位;单价;小计".split(";").toTypedArray(), items, aligns)
        portPrinter.feedLines(2)
        portPrinter.setFontSize(3)
        val itemList: Iterable<ProductOrderLine>? = printInfo.goodsList
        if (itemList != null) {
            var i = 0
            for (item in itemList) {
                i++
                // A ';' in the name would split into an extra column, so it prints as '；'.
                val productName = item.productName.replace(";", "；")
                var name = i.toString() + "." + productName + " "
                var namePartFirst = "" // 品名第一行
                var namePartSecond = "" // 品名第二行
                // Two-digit numbers leave one fewer name character on the first line. For example,
                // item 3 "ABCDEFGHI" splits into "3.ABCDEF " and "GHI", while item 12 keeps 5
                // characters.
                val columnNameSpace = if (i >= 10) 5 else 6
                if (productName.length > columnNameSpace) {
                    namePartFirst = (i.toString() + "." + productName.substring(0, columnNameSpace)) + " "
                    namePartSecond = productName.substring(columnNameSpace)
                }
                // A count that rounds to zero shows as "-".
                var qty = if (DecimalUtils.isEqualAfterRounding(item.count, BigDecimal.ZERO)) "-" else item.count.toString()
                // The overflow part of the name is wrapped at the same width as the first part. An
                // empty overflow stays empty.
                namePartSecond = StringUtils.wrapLines(namePartSecond, columnNameSpace)
                val unit: String
                val weight: String
                val weightUnit: String
                val price: String = item.unitPrice.toString()
                val totalAmount: String = item.orderAmountWithEtcFee.toString()
                run {
                    // Quantitative and free packs show the weight on a second row only when it is
                    // above zero and weight printing is enabled. Unit-conversion packs never show
                    // it, and every other pack type prints its weight in the quantity column.
                    if (OrderConstant.PACK_TYPE_QUANTITATIVE == item.packType || OrderConstant.PACK_TYPE_FREE == item.packType) {
                        unit = item.numberUnit ?: ""
                        val isPrintWeight: Boolean =
                            DecimalUtils.isGreater(item.weight, BigDecimal.ZERO) && item.enablePrintWeight()
                        weight = if (isPrintWeight) item.weight.toString() else ""
                        weightUnit = if (isPrintWeight) WeightUnitUtils.getWeightUnit() else ""
                    } else if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
                        unit = item.numberUnit ?: ""
                        weight = ""
                        weightUnit = ""
                    } else {
                        qty = item.weight.toString()
                        unit = WeightUnitUtils.getWeightUnit()
                        weight = ""
                        weightUnit = ""
                    }
                }
                var content = "$name;$qty;$unit;$price;$totalAmount"
                // 品名换行，或者【重量、单重】信息非空
                var secondRowText: String
                // The first row keeps the full name when the name needs no split and there is no
                // weight to show.
                if (TextUtils.isEmpty(namePartSecond) && TextUtils.isEmpty(weight) && TextUtils.isEmpty(weightUnit)) {
                    secondRowText = ""
                } else {
                    // When the name was split, the first row switches to the shortened name, and
                    // an empty overflow becomes a single space so the second row still has a name
                    // field.
                    name = if (TextUtils.isEmpty(namePartFirst)) name else namePartFirst
                    content = "$name;$qty;$unit;$price;$totalAmount"
                    namePartSecond = if (TextUtils.isEmpty(namePartSecond)) " " else namePartSecond
                    // The trailing ";;" pads this row to five fields. The second row prints when
                    // enablePrintWeight() is true or the name was split.
                    secondRowText = if (item.enablePrintWeight() || !TextUtils.isEmpty(namePartFirst)) "$namePartSecond;$weight;$weightUnit" + ";;" else ""
                }

                portPrinter.printTableRowNoLineFeed(content.split(";").toTypedArray(), items, aligns)
                // A row without a second line is followed by two feeds. With a second line, one
                // feed separates the two rows and two feeds follow.
                if (TextUtils.isEmpty(secondRowText)) {
                    portPrinter.feedLines(2)
                } else {
                    portPrinter.feedLines(1)
                    portPrinter.printTableRowNoLineFeed(
                        secondRowText.split(";").toTypedArray(),
                        items,
                        aligns
                    )
                    portPrinter.feedLines(2)
                }
                // The variable is reused for the remark, which goes out as raw text with two
                // newlines rather than as a table row.
                secondRowText = ""
                if (!TextUtils.isEmpty(item.remark)) {
                    secondRowText = "备注：" + item.remark
                }
                if (!TextUtils.isEmpty(secondRowText)) {
                    receiptPrinter.sendText("$secondRowText\n\n")
                }
            }
        }
        // 追加【服务费】
        if (SessionManager.getInstance().isEnableChargeOrderFee() && printInfo.provideByBuyer) {
            val serviceFeeAmount = printInfo.orderAdditionalFee
            if (DecimalUtils.isGreater(serviceFeeAmount, BigDecimal.ZERO)) {
                // The fee title gets the same ';' replacement as product names, and the row shows
                // "-" in the quantity, unit and price columns.
                val serviceFeeName: String = SessionManager.getInstance().getAdditionalFeeTitle().replace(";", "；")
                val content =
                    serviceFeeName + ";" + "-" + ";" + "-" + ";" + "-" + ";" + BigDecimalUtils.formatOrDash(
                        serviceFeeAmount
                    )
                portPrinter.printTableRowNoLineFeed(
                    content.split(";").toTypedArray(),
                    items,
                    aligns
                )
                portPrinter.feedLines(2)
            }
        }
    }
}
