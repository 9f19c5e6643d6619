/*
 * Prints an order receipt on a ReceiptPrinter in a fixed order: market header, buyer info, goods
 * table, then the basket, total, cashier and QR sections through printBody, and finally a flush.
 * The goods table has two renderings. One prints a bitmap for each row, built with GoodsRowBitmap.
 * The other prints five text columns with widths 16, 8, 8, 6 and 10. Both renderings add one
 * order-fee row when fee charging is enabled, chargeOrderFeeType is 0 and the fee is above zero.
 * Font size, bold and alignment set on the printer carry over from one call to the next, so each
 * section sets the styles it needs.
 */
@file:JvmName("OrderReceiptPrinter")

package app.printer.order

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import app.printer.ReceiptPrinter
import app.util2.StringUtils
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.printer.escpos.GoodsRowBitmap
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.telvito.calculate.entity.OrderConstant
import print.OrderReceipt
import print.order.OrderLine
import java.math.BigDecimal

/**
 * Prints the whole receipt: market header, buyer info, goods table and the closing sections.
 */
fun ReceiptPrinter.printReceipt(printInfo: OrderReceipt) {
    printMarketHeader(printInfo)
    printBuyerInfo(printInfo)
    // Bitmap rows are used when the printer reports a connection or the config enables image
    // printing for simple text; every other case falls back to text columns.
    if (hasPrinterConnection() || SessionManager.getInstance().config.enableImagePrint4SimpleTxt()) {
        printItemImages(printInfo)
    } else {
        printItemText(printInfo)
    }
    printBody(printInfo)
    // Runs last, so text still buffered by the sections above is sent out.
    flushPrinter()
}

/**
 * Prints the goods table as rendered bitmap rows.
 */
fun ReceiptPrinter.printItemImages(info: OrderReceipt): Boolean {
    startItemSection()
    startImageSection()
    val g = GoodsRowBitmap(
        LayoutInflater.from(MyApplication.getSystemContext().applicationContext),
        "品名", "销量", "单位", "单价", "小计")
    val header: Bitmap? = g.getBitmap()
    // The header bitmap is passed on even if getBitmap returned null, and it is recycled only
    // after printing.
    printer.printBitmap(header)
    if (header != null && !header.isRecycled) {
        header.recycle()
    }
    val rows: MutableList<OrderLine> = DockPrintManager.toPrintRowsFromSaleLines(info.orderItemList)
    // The fee row is appended after all goods rows, so its index never shifts the goods numbering.
    // It is added only when the fee compares greater than "0".
    if (SessionManager.getInstance().isEnableChargeOrderFee() && info.chargeOrderFeeType == 0) {
        val charge: String? = info.chargeOrderFree
        if (DecimalUtils.isStrGreater(charge, "0")) {
            val feeTitle = SessionManager.getInstance().additionalFeeTitle
            val fee = OrderLine()
            fee.setName(feeTitle)
            fee.setTotalPrice(charge)
            rows.add(fee)
        }
    }

    var i = 1
    for (row in rows) {
        val name: String
        var numUnit: String?
        val price: String?
        if (SessionManager.getInstance().additionalFeeTitle == row.getName()) {
            name = row.getName()
            numUnit = "-"
            price = "-"
        } else {
            name = i.toString() + "." + row.getName()
            numUnit = WeightUnitUtils.getWeightUnit()
            price = row.getPrice()
        }
        var num: String? = row.getNum()
        val total = row.getTotalPrice()
        val countNum: String
        val countUnit: String
        val weight: String
        val weightUnit: String
        // Pack kinds 1 and 2 are counted goods, and 7 is the fee kind. For any other kind the
        // quantity column shows the weight instead of getNum.
        val countFlag = row.getPackKindType() == 1 || row.getPackKindType() == 2
        val orderFee = row.getPackKindType() == 7
        if (!countFlag) {
            if (orderFee) {
                numUnit = row.getCountUnit()
            } else if (1 == row.getPackKindType()) {
                numUnit = row.getCountUnit()
            } else {
                num = row.getWeight()
            }
            countNum = ""
            countUnit = ""
            weight = ""
            weightUnit = ""
        } else {
            // Counted goods show the count and count unit. The weight is shown only when the row
            // enables weight printing, and then in the global weight unit.
            countNum = row.getNum()
            countUnit = row.getCountUnit()
            if (row.isEnablePrintWeight()) {
                weight = row.getWeight()
                weightUnit = WeightUnitUtils.getWeightUnit()
            } else {
                weight = ""
                weightUnit = ""
            }
        }
        // An empty remark gives an empty string, and that string decides below whether a second
        // bitmap row is needed.
        val remarkPrint = if (TextUtils.isEmpty(row.getRemark())) "" else ("备注：" + row.getRemark())
        if (countFlag) {
            // Counted goods: the weight and remark go on a second row below the item row
            val itemRow = GoodsRowBitmap(
                LayoutInflater.from(MyApplication.getSystemContext().applicationContext),
                name, countNum, countUnit, price, total)
            // Example: a counted row with weight printing off and no remark leaves both strings
            // empty, so wr is null and only one bitmap prints.
            val wr: GoodsRowBitmap? = if (TextUtils.isEmpty(weight) && TextUtils.isEmpty(remarkPrint)) {
                null
            } else {
                GoodsRowBitmap(
                    LayoutInflater.from(MyApplication.getSystemContext().applicationContext),
                    "", weight, weightUnit, "", "", remarkPrint)
            }
            val ib: Bitmap? = itemRow.getBitmap()
            val wrb: Bitmap? = if (wr != null) wr.getBitmap() else null
            printer.printBitmap(ib)
            if (wrb != null) printer.printBitmap(wrb)
            // Both bitmaps are recycled only after both have been printed.
            if (ib != null && !ib.isRecycled) ib.recycle()
            if (wrb != null && !wrb.isRecycled) wrb.recycle()
        } else {
            val gr = GoodsRowBitmap(
                LayoutInflater.from(MyApplication.getSystemContext().applicationContext),
                name, num, numUnit, price, total, remarkPrint)
            val b: Bitmap? = gr.getBitmap()
            printer.printBitmap(b)
            if (b != null && !b.isRecycled) b.recycle()
        }
        i++
    }
    // The result is always true.
    return true
}

/**
 * Prints the goods table as text columns.
 */
fun ReceiptPrinter.printItemText(printInfo: OrderReceipt) {
    startItemSection()
    val p = printer
    val w = intArrayOf(16, 8, 8, 6, 10)
    // Left aligned except the last column, which is right aligned
    val align = intArrayOf(0, 0, 0, 0, 2)
    p.setBold(true)
    p.setFontSize(3)
    // The header row is printed without a line feed; feedLines(2) then ends it.
    p.printTableRowNoLineFeed("品名;销量;单位;单价;小计".split(";").toTypedArray(), w, align)
    p.feedLines(2)
    p.setFontSize(3)
    var lastIdx = 0
    for (item in printInfo.orderItemList) {
        // Indexes run from 1 and go up by one for each item. lastIdx is updated at the end of the
        // loop.
        val idx = lastIdx + 1
        // A ';' in the name would split into an extra column, so it prints as '；'.
        val productName = item.productName.replace(";", "；")
        var name = idx.toString() + "." + productName + " "
        // Long names are split: the head stays on the item row, the rest goes to the second row
        val ml = if (idx >= 10) 5 else 6
        val isLongName = productName.length > ml
        var itemRem = ""
        val namePrefix: String = if (isLongName) (idx.toString() + "." + productName.substring(0, ml) + " ") else ""
        val namePart: String = if (isLongName) productName.substring(ml) else ""
        val sn = DecimalUtils.toBigDecimal(item.saleNumber)
        // A sale number that rounds to zero prints as "-" rather than as a number.
        var qty: String = if (DecimalUtils.isEqualAfterRounding(sn, BigDecimal.ZERO)) "-" else DecimalUtils.toBigDecimal(item.saleNumber).toString()
        // Names that are not long have an empty remainder, so the wrapped text is empty too.
        val namePwrapped: String = StringUtils.wrapLines(namePart, ml)
        val unit: String
        val wInfo: String
        val wUnit: String
        // Quantitative and free pack types keep the count and count unit and put the weight on the
        // second row. A zero weight prints as "-" only when weight printing is on.
        if (OrderConstant.PACK_TYPE_QUANTITATIVE == item.packType || OrderConstant.PACK_TYPE_FREE == item.packType) {
            unit = item.countUnit ?: ""
            val wv = DecimalUtils.toBigDecimal(item.saleWeight)
            wInfo = if (DecimalUtils.isEqualAfterRounding(wv, BigDecimal.ZERO) && item.enablePrintWeight()) "-" else DecimalUtils.toBigDecimal(item.saleWeight).toString()
            wUnit = if (item.enablePrintWeight()) WeightUnitUtils.getWeightUnit() else ""
        } else {
            if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
                unit = item.countUnit ?: ""
                wInfo = ""
                wUnit = ""
            } else {
                // For other pack types, except unit conversion, the quantity column shows the sale
                // weight in the weight unit, and there is no weight line.
                qty = item.saleWeight ?: ""
                unit = WeightUnitUtils.getWeightUnit()
                wInfo = ""
                wUnit = ""
            }
        }
        val price = item.unitPrice.toString()
        val total = item.totalAmount
        var row = name + ";" + qty + ";" + unit + ";" + price + ";" + total
        val second: String
        // A non-empty wInfo opens this branch even when weight printing is off. The second line
        // can still end up empty if the name needs no wrapping.
        if (!TextUtils.isEmpty(namePwrapped) || !TextUtils.isEmpty(wInfo) || !TextUtils.isEmpty(wUnit)) {
            if (!TextUtils.isEmpty(namePrefix)) name = namePrefix
            // The row is rebuilt so that a long name shows only its head; short names keep the
            // full name built above.
            row = name + ";" + qty + ";" + unit + ";" + price + ";" + total
            val nameRem = if (TextUtils.isEmpty(namePwrapped)) " " else namePwrapped
            // The second line carries the weight when enablePrintWeight is true, otherwise only the
            // name remainder. "nameRem;wInfo;wUnit;;"
            // splits into five fields, matching the five widths.
            second = if (item.enablePrintWeight()) {
                nameRem + ";" + wInfo + ";" + wUnit + ";;"
            } else if (!TextUtils.isEmpty(namePwrapped)) {
                nameRem + ";;;;"
            } else ""
        } else {
            second = ""
        }
        // When there is no second line, the single row is followed by two feeds.
        p.printTableRowNoLineFeed(row.split(";").toTypedArray(), w, align)
        if (!TextUtils.isEmpty(second)) {
            p.feedLines(1)
            p.printTableRowNoLineFeed(second.split(";").toTypedArray(), w, align)
            p.feedLines(2)
        } else {
            p.feedLines(2)
        }
        if (!TextUtils.isEmpty(item.remark)) {
            itemRem = "备注：" + item.remark
        }
        if (!TextUtils.isEmpty(itemRem)) {
            // The item remark goes out as plain text with two newlines after the item's rows.
            sendText(itemRem + "\n\n")
        }
        lastIdx = idx
    }
    if (SessionManager.getInstance().isEnableChargeOrderFee() && printInfo.chargeOrderFeeType == 0) {
        // Charge order fee row
        val cnf = printInfo.chargeOrderFree
        val b = DecimalUtils.toBigDecimal(cnf)
        if (DecimalUtils.isGreater(b, BigDecimal.ZERO)) {
            // The fee row prints "-" in the three middle columns and the fee amount from the
            // BigDecimal in the total column. A ';' in the title is swapped for '；' so the title
            // does not split into extra columns.
            p.printTableRowNoLineFeed((SessionManager.getInstance().additionalFeeTitle.replace(";", "；") + ";-;-;-;" + b).split(";").toTypedArray(), w, align)
            p.feedLines(2)
        }
    }
}

// Text rows start left aligned with the style flags cleared, as in printItemsAsText.
private fun ReceiptPrinter.startItemSection() {
    alignLeft()
    printer.setFontStyle(0, false)
}

// Buffered text goes out before the bitmap rows, which are sent directly.
private fun ReceiptPrinter.startImageSection() {
    flushBuffer()
}
