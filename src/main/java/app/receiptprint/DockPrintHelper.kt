/*
 * Prints a goods receipt on a ReceiptPrinter in three sections: a header with the receipt number,
 * stall, buyer and remark; an item list; then totals with an operator and market footer.
 * printDockReceipt prints one receipt in list form, or a two-column table through
 * printDetailedReceipt. printBySupplier prints one receipt per supplier named in data.supplier.
 * The printer keeps its font size, bold and alignment between calls, so each section sets them
 * before printing. The SessionManager config is read at print time, and each receipt ends with
 * printAd, a line feed and flushPrinter, in that order.
 */
@file:JvmName("DockPrintHelper")

package app.receiptprint

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import app.cart.DockPrintInfo
import app.cart.GoodsPrintItem
import app.printer.ReceiptPrinter
import app.util2.DateUtils
import app.util2.StringUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.telvito.calculate.entity.OrderConstant
import java.math.BigDecimal

/**
 * Sums numPrint over all items, starting from BigDecimal.ZERO, so an empty list gives zero. The
 * final !! asserts that add2 returned a non-null sum.
 */
internal fun totalNumber(data: DockPrintInfo): BigDecimal {
    return data.printList.fold(BigDecimal.ZERO) { acc, item ->
        BigDecimalUtils.add2(acc, DecimalUtils.toBigDecimal(item.numPrint))
    }!!
}

/**
 * Adds up weightPrint the same way totalNumber adds up counts. printBySupplier uses it to total
 * one supplier's subset.
 */
internal fun totalWeight(data: DockPrintInfo): BigDecimal {
    return data.printList.fold(BigDecimal.ZERO) { acc, item ->
        BigDecimalUtils.add2(acc, DecimalUtils.toBigDecimal(item.weightPrint))
    }!!
}

/**
 * Builds one indented "quantity X unit price" line for an item. The packType checks come first, so
 * a blank numPrint on a quantitative or free pack still takes that pack's branch. For those two
 * pack types, weight appears in brackets only when it is above zero and isEnablePrintWeight is
 * set. printItemList later splits the result on " X ".
 */
internal fun formatItemPriceLine(ctx: ReceiptPrinter, item: GoodsPrintItem): String {
    return when {
        item.packType == OrderConstant.PACK_TYPE_QUANTITATIVE -> {
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO) && item.isEnablePrintWeight) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()}) X ${item.unitPrice}${item.packUnitPriceUnit}"
            } else {
                "\t  ${item.numPrint}${item.numberUnit} X ${item.unitPrice}${item.packUnitPriceUnit}"
            }
        }
        item.packType == OrderConstant.PACK_TYPE_FREE -> {
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO) && item.isEnablePrintWeight) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()}) X ${item.unitPrice}${item.unitPriceUnit}"
            } else {
                "\t  ${item.numPrint}${item.numberUnit} X ${item.unitPrice}${item.unitPriceUnit}"
            }
        }
        // Unit-conversion items show the count and price in multiUnit only. Weight is never shown
        // for them.
        item.packType == OrderConstant.PACK_TYPE_UNIT_CONVER -> {
            "\t  ${item.numPrint}${item.multiUnit} X ${item.unitPrice}元/${item.multiUnit}"
        }
        // Reached only for other pack types. A blank or "0" count prints the weight alone, priced
        // per weight unit.
        StringUtils.isBlankText(item.numPrint) || "0" == item.numPrint -> {
            "\t  ${item.weightPrint}${WeightUnitUtils.getWeightUnit()} X ${item.unitPrice}元/${WeightUnitUtils.getWeightUnit()}"
        }
        else -> {
            // This fallback ignores isEnablePrintWeight and shows the bracketed weight whenever it
            // is positive. For example, numPrint "2", weightPrint "12.5" and unitPrice "3" give
            // "\t  2<numberUnit>(12.5<unit>) X 3元/<unit>".
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO)) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()}) X ${item.unitPrice}元/${WeightUnitUtils.getWeightUnit()}"
            } else {
                "\t  ${item.numPrint}${item.numberUnit} X ${item.unitPrice}元/${WeightUnitUtils.getWeightUnit()}"
            }
        }
    }
}

/**
 * Follows the same branch order and produces the same text as formatItemPriceLine for every input.
 * printItemList picks it when getUnitPriceFull is set.
 */
internal fun formatItemPriceLineFull(ctx: ReceiptPrinter, item: GoodsPrintItem): String {
    return when {
        item.packType == OrderConstant.PACK_TYPE_QUANTITATIVE -> {
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO) && item.isEnablePrintWeight) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()}) X ${item.unitPrice}${item.packUnitPriceUnit}"
            } else {
                "\t  ${item.numPrint}${item.numberUnit} X ${item.unitPrice}${item.packUnitPriceUnit}"
            }
        }
        item.packType == OrderConstant.PACK_TYPE_FREE -> {
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO) && item.isEnablePrintWeight) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()}) X ${item.unitPrice}${item.unitPriceUnit}"
            } else {
                "\t  ${item.numPrint}${item.numberUnit} X ${item.unitPrice}${item.unitPriceUnit}"
            }
        }
        item.packType == OrderConstant.PACK_TYPE_UNIT_CONVER -> {
            "\t  ${item.numPrint}${item.multiUnit} X ${item.unitPrice}元/${item.multiUnit}"
        }
        StringUtils.isBlankText(item.numPrint) || "0" == item.numPrint -> {
            "\t  ${item.weightPrint}${WeightUnitUtils.getWeightUnit()} X ${item.unitPrice}元/${WeightUnitUtils.getWeightUnit()}"
        }
        else -> {
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO)) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()}) X ${item.unitPrice}元/${WeightUnitUtils.getWeightUnit()}"
            } else {
                "\t  ${item.numPrint}${item.numberUnit} X ${item.unitPrice}元/${WeightUnitUtils.getWeightUnit()}"
            }
        }
    }
}

/**
 * Gives the quantity part of formatItemPriceLine without the " X price" tail. Its output never
 * contains " X ", so printItemList prints it as one line.
 */
internal fun formatItemQuantityLine(ctx: ReceiptPrinter, item: GoodsPrintItem): String {
    return when {
        item.packType == OrderConstant.PACK_TYPE_QUANTITATIVE -> {
            // The shared prefix gets the bracketed weight only when the weight is positive and
            // weight printing is enabled for the item.
            val base = "\t  ${item.numPrint}${item.numberUnit}"
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO) && item.isEnablePrintWeight) {
                base + "(${item.weightPrint}${WeightUnitUtils.getWeightUnit()})"
            } else {
                base
            }
        }
        item.packType == OrderConstant.PACK_TYPE_FREE -> {
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO) && item.isEnablePrintWeight) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()})"
            } else {
                "\t  ${item.numPrint}${item.numberUnit}"
            }
        }
        item.packType == OrderConstant.PACK_TYPE_UNIT_CONVER -> {
            "\t  ${item.numPrint}${item.multiUnit}"
        }
        // A blank or "0" count for a non-pack item prints the weight alone.
        StringUtils.isBlankText(item.numPrint) || "0" == item.numPrint -> {
            "\t  ${item.weightPrint}${WeightUnitUtils.getWeightUnit()}"
        }
        else -> {
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO)) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()})"
            } else {
                "\t  ${item.numPrint}${item.numberUnit}"
            }
        }
    }
}

/**
 * Produces the same text as formatItemQuantityLine for every input. printItemList uses it first
 * whenever paperWidthOverride is set.
 */
internal fun formatItemSummaryLine(ctx: ReceiptPrinter, item: GoodsPrintItem): String {
    return when {
        item.packType == OrderConstant.PACK_TYPE_QUANTITATIVE -> {
            val base = "\t  ${item.numPrint}${item.numberUnit}"
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO) && item.isEnablePrintWeight) {
                base + "(${item.weightPrint}${WeightUnitUtils.getWeightUnit()})"
            } else {
                base
            }
        }
        item.packType == OrderConstant.PACK_TYPE_FREE -> {
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO) && item.isEnablePrintWeight) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()})"
            } else {
                "\t  ${item.numPrint}${item.numberUnit}"
            }
        }
        item.packType == OrderConstant.PACK_TYPE_UNIT_CONVER -> {
            "\t  ${item.numPrint}${item.multiUnit}"
        }
        StringUtils.isBlankText(item.numPrint) || "0" == item.numPrint -> {
            "\t  ${item.weightPrint}${WeightUnitUtils.getWeightUnit()}"
        }
        else -> {
            if (DecimalUtils.isGreater(DecimalUtils.toBigDecimal(item.weightPrint), BigDecimal.ZERO)) {
                "\t  ${item.numPrint}${item.numberUnit}(${item.weightPrint}${WeightUnitUtils.getWeightUnit()})"
            } else {
                "\t  ${item.numPrint}${item.numberUnit}"
            }
        }
    }
}

/**
 * Prints the totals block and the footer. The count and weight lines depend only on their flags
 * and on positive values. The amount lines print only in price or quantity-only mode. The operator
 * line and the optional market name always follow.
 */
internal fun printTotals(
    ctx: ReceiptPrinter,
    priceMode: Boolean,
    quantityOnly: Boolean,
    priceAndQuantity: Boolean,
    receiptNumber: BigDecimal?,
    receiptWeightMode: Boolean,
    totalWeight: BigDecimal?,
    data: DockPrintInfo
) {
    // A null or zero receiptNumber skips the count line, even in priceAndQuantity mode.
    if (priceAndQuantity && DecimalUtils.isGreater(receiptNumber, BigDecimal.ZERO)) {
        ctx.printer.setFontStyle(2, true)
        ctx.printTextAlignReset("总数量：" + BigDecimalUtils.nonNullDecimal(receiptNumber), false)
        ctx.feedOneLine()
    }

    // The weight line needs the config flag and a positive total. A null weight is not greater
    // than zero here, so the line is skipped.
    if (receiptWeightMode && DecimalUtils.isGreater(totalWeight, BigDecimal.ZERO)) {
        ctx.printer.setFontStyle(2, true)
        ctx.printTextAlignReset("总重量：" + BigDecimalUtils.nonNullDecimal(totalWeight), false)
        ctx.feedOneLine()
    }

    // Money lines print only when priceMode or quantityOnly is set. In printBySupplier, priceMode
    // receives the caller's hasPrice.
    if (priceMode || quantityOnly) {
        val tradeFeeEnabled = SessionManager.getInstance().customTradeFee.isEnable
        // When a trade fee with a showName longer than two characters is printed, the
        // two-character labels are padded with two spaces. This keeps their colons level with the
        // wider fee label.
        val neSpace = tradeFeeEnabled && SessionManager.getInstance().customTradeFee.showName.length > 2

        if (SessionManager.getInstance().config.isEnableShowPrintMemoGoodsAmount) {
            val amountLabel = if (neSpace) "货  款：" else "货款："
            ctx.printer.setFontStyle(2, true)
            ctx.printTextAlignReset(amountLabel + data.goodsAmount + "元", false)
            ctx.feedOneLine()
        }

        if (tradeFeeEnabled) {
            ctx.printer.setFontStyle(2, true)
            ctx.printTextAlignReset(
                "${SessionManager.getInstance().customTradeFee.showName}：${data.totalTradeFee}元",
                false
            )
            ctx.feedOneLine()
        }

        val totalLabel = if (neSpace) "总  计：" else "总计："
        ctx.printer.setFontStyle(2, true)
        ctx.printTextAlignReset(totalLabel + data.totalAmount + "元", false)
        ctx.feedOneLine()

        // The extra fee line needs the session switch, a buyer-provided order, and a fee string
        // that is non-blank and positive. It prints the raw string, not the parsed number.
        if (SessionManager.getInstance().isEnableChargeOrderFee && data.isProvideByBuyer) {
            val chargeOrderFee = data.chargeOrderFee
            val chargeOrderFeeDecimal = DecimalUtils.toBigDecimal(chargeOrderFee)
            if (!StringUtils.isBlankText(chargeOrderFee) && DecimalUtils.isGreater(
                    chargeOrderFeeDecimal,
                    BigDecimal.ZERO
                )
            ) {
                ctx.printer.setFontStyle(2, true)
                ctx.printTextAlignReset(
                    "${SessionManager.getInstance().additionalFeeTitle}：$chargeOrderFee",
                    false
                )
                ctx.feedOneLine()
            }
        }
    }

    // A blank line separates the money lines from the operator line.
    ctx.feedOneLine()

    // A positive deliveryTime replaces createTime with a formatted delivery date on a second line.
    if (data.deliveryTime > 0) {
        ctx.printText(
            "开单员：${data.personName}\n送达日期：${DateUtils.formatDate(data.deliveryTime)}"
        )
    } else {
        ctx.printText(
            "开单员：${data.personName}  ${data.createTime}"
        )
    }

    // The market name comes from the logged-in user's stall, read from the session at print time.
    if (SessionManager.getInstance().config.isEnablePrintMarket) {
        ctx.printText(
            "市场名称：${SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName}"
        )
        ctx.feedOneLine()
    }
}

/**
 * Resets the font style before printing, so footer lines never inherit bold or large text from
 * earlier sections. Returns printTextAlignReset's result after feeding one line.
 */
fun ReceiptPrinter.printText(dockPrintInfoString: String): Boolean {
    printer.setFontStyle(0, false)
    val ok = printTextAlignReset(dockPrintInfoString, false)
    feedOneLine()
    return ok
}

/**
 * Prints one full receipt per comma-separated supplier in data.supplier. Each receipt lists only
 * the items whose goodsSupplier equals that trimmed name. The header and money totals still come
 * from the whole data. Returns true only if at least one printAd call returned true, so an empty
 * supplier list returns false.
 */
fun ReceiptPrinter.printBySupplier(
    data: DockPrintInfo,
    printImage: Boolean,
    priceFull: Boolean,
    quantityOnly: Boolean,
    hasPrice: Boolean
): Boolean {
    var printedCount = 0
    // Count totals are always shown when no display mode is chosen. Otherwise the config flag
    // decides.
    val priceAndQuantity = if (!priceFull && !quantityOnly && !hasPrice) true else SessionManager.getInstance().config
        .isEnablePrintSumNumAndWeight
    // This config flag controls the total weight line whatever the display mode.
    val receiptWeightMode = SessionManager.getInstance().config.isEnablePrintSumNumAndWeight
    // Trailing empty entries after the last comma are ignored
    val suppliers = data.supplier!!.trim { it <= ' ' }.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

    // A supplier that matches no item still prints a header, an empty list and zero totals.
    for (supplier in suppliers) {
        // A fresh DockPrintInfo holds only the filtered printList. totalNumber and totalWeight
        // read from it, while printTotals reads amounts and people from the original data.
        val receiptData = DockPrintInfo()
        val printList = ArrayList<GoodsPrintItem>()
        val trimmedSupplier = supplier.trim { it <= ' ' }
        for (item in data.printList) {
            if (trimmedSupplier == item.goodsSupplier) {
                printList.add(item)
            }
        }
        receiptData.printList = printList

        // printImage sets both the header style (bitmap or text receipt number) and, in
        // printItemList, the summary line format.
        printHeader(this, printImage, data)
        printItemList(
            this,
            receiptData,
            printImage,
            priceFull,
            quantityOnly,
            hasPrice,
            SessionManager.getInstance().config.isDockPrintSmallMode
        )
        // Count and weight are recomputed from this supplier's items, not taken from
        // data.saleNumber and data.saleWeight.
        printTotals(
            this,
            hasPrice,
            quantityOnly,
            priceAndQuantity,
            totalNumber(receiptData),
            receiptWeightMode,
            totalWeight(receiptData),
            data
        )
        // printAd's result is counted per supplier, and the count decides the return value.
        printedCount += if (printAd()) 1 else 0
        feedOneLine()
        flushPrinter()
    }
    // True if any supplier receipt printed its ad.
    return printedCount > 0
}

/**
 * Prints a single receipt from the whole data. isShowProperty2 switches to the table layout of
 * printDetailedReceipt and ignores every other flag. Either path returns true, whatever the
 * printer calls report.
 */
fun ReceiptPrinter.printDockReceipt(
    data: DockPrintInfo,
    paperWidthMode: Boolean,
    getUnitPriceFull: Boolean,
    getQuantityModel: Boolean,
    getPriceModel: Boolean,
    isShowProperty2: Boolean
): Boolean {
    // The detailed receipt prints its own header, totals, footer and ad, so nothing more is
    // printed here.
    if (isShowProperty2) {
        printDetailedReceipt(data)
        return true
    }

    // Same rule as in printBySupplier: the count line is forced on when no mode flag is set.
    val priceAndQuantity = if (!getUnitPriceFull && !getQuantityModel && !getPriceModel) true else
        SessionManager.getInstance().config.isEnablePrintSumNumAndWeight
    val receiptWeightMode = SessionManager.getInstance().config.isEnablePrintSumNumAndWeight

    printHeader(this, paperWidthMode, data)
    printItemList(
        this,
        data,
        paperWidthMode,
        getUnitPriceFull,
        getQuantityModel,
        getPriceModel,
        SessionManager.getInstance().config.isDockPrintSmallMode
    )

    // Unlike printBySupplier, totals come from the precomputed saleNumber and saleWeight rather
    // than from summing printList.
    val receiptNumber = data.saleNumber
    val totalWeight = data.saleWeight
    printTotals(this, getPriceModel, getQuantityModel, priceAndQuantity, receiptNumber, receiptWeightMode, totalWeight, data)
    printAd()
    feedOneLine()
    flushPrinter()

    return true
}

/**
 * Prints the item section between two dashed rules. For each item it prints the name, the supplier
 * or category, an optional remark, and a formatted line. Font size is set again before each part
 * because earlier prints leave it changed.
 */
internal fun printItemList(
    ctx: ReceiptPrinter,
    data: DockPrintInfo,
    paperWidthOverride: Boolean,
    getUnitPriceFull: Boolean,
    getQuantityModel: Boolean,
    getPriceModel: Boolean,
    isSmallDockFont: Boolean
): Boolean {
    ctx.printTextAlignReset("--------------------------------------------\n", true)
    ctx.printer.setBold(true)
    if (isSmallDockFont) {
        ctx.printer.setFontSize(0)
    } else {
        ctx.printer.setFontSize(2)
    }
    // Lists of five or fewer items get extra blank lines around each detail line. Longer lists get
    // one feed per item instead (see the end of the loop).
    val unitPriceFull = data.printList.size <= 5

    for (i in data.printList.indices) {
        val printNumberName = i + 1
        val item = data.printList[i]
        if (isSmallDockFont) {
            ctx.printer.setFontSize(0)
        } else {
            ctx.printer.setFontSize(2)
        }
        // Numbering such as "1." is added only when there is more than one item.
        if (data.printList.size != 1) {
            ctx.printTextAlignReset("$printNumberName." + item.goodsName, false)
        } else {
            ctx.printTextAlignReset(item.goodsName, false)
        }

        if (isSmallDockFont) {
            ctx.printer.setFontSize(0)
        } else {
            ctx.printer.setFontSize(1)
        }
        // The supplier name plus carNo is shown when present. Otherwise the category name is
        // shown, and nothing at all if both are empty.
        if (TextUtils.isEmpty(item.goodsSupplier)) {
            if (!TextUtils.isEmpty(item.categoryName)) {
                ctx.printTextAlignReset(" (${item.categoryName})", false)
            }
        } else {
            ctx.printTextAlignReset(" (${item.goodsSupplier}${item.carNo})", false)
        }

        if (!TextUtils.isEmpty(item.remark)) {
            ctx.feedOneLine()
            ctx.printTextAlignReset("备注:" + item.remark, false)
        }

        if (isSmallDockFont) {
            ctx.printer.setFontSize(0)
        } else {
            ctx.printer.setFontSize(1)
        }
        // The indent for the price-amount line depends on the font and on hasPrinterConnection. A
        // single item clears it below.
        var space = "\t  "
        if (ctx.hasPrinterConnection()) {
            if (!isSmallDockFont) {
                space = "\t   "
            }
        } else if (!isSmallDockFont) {
            space = "\t    "
        }

        ctx.feedOneLine()
        var dockInfo = ""
        var dockInfo1 = ""
        // The first true flag wins, so paperWidthOverride beats the other three. If no flag is
        // set, dockInfo stays empty and an empty line is printed.
        when {
            paperWidthOverride -> {
                dockInfo = formatItemSummaryLine(ctx, item)
            }
            getUnitPriceFull -> {
                dockInfo = formatItemPriceLineFull(ctx, item)
            }
            getQuantityModel -> {
                dockInfo = formatItemQuantityLine(ctx, item)
            }
            getPriceModel -> {
                dockInfo = formatItemPriceLine(ctx, item)
                if (SessionManager.getInstance().config.isEnableShowPrintMemoGoodsAmount) {
                    dockInfo1 = "货款：${BigDecimalUtils.nonNullDecimal(item.goodsAmount)}元"
                }
            }
        }

        // A single-item receipt drops the leading tab indent so its detail line starts at the
        // margin.
        if (data.printList.size == 1) {
            dockInfo = dockInfo.replace("\t  ", "")
        }
        if (data.printList.size == 1) {
            space = ""
        }

        // Lines from the price formatters are split at " X ". The quantity goes in the larger font
        // and "X" plus the price in the smaller one. For example, "2件 X 3元/件" prints "2件", then
        // "X3元/件".
        if (dockInfo.contains(" X ")) {
            val dockXInfo = dockInfo.split(" X ").toTypedArray()
            if (dockXInfo.size > 1) {
                if (unitPriceFull) {
                    ctx.feedOneLine()
                }
                if (isSmallDockFont) {
                    ctx.printer.setFontSize(0)
                } else {
                    ctx.printer.setFontSize(2)
                }
                ctx.printTextAlignReset(dockXInfo[0], false)
                if (isSmallDockFont) {
                    ctx.printer.setFontSize(0)
                } else {
                    ctx.printer.setFontSize(1)
                }
                // The split removes the spaces around X, so the price follows "X" directly.
                ctx.printTextAlignReset("X" + dockXInfo[1], false)
                if (!TextUtils.isEmpty(dockInfo1)) {
                    ctx.printTextAlignReset("\n${space}$dockInfo1\n", false)
                }
                if (unitPriceFull) {
                    ctx.feedOneLine()
                    ctx.feedOneLine()
                }
            }
        } else {
            if (unitPriceFull) {
                ctx.feedOneLine()
            }
            if (isSmallDockFont) {
                ctx.printer.setFontSize(0)
            } else {
                ctx.printer.setFontSize(2)
            }
            ctx.printTextAlignReset(dockInfo, false)
            if (isSmallDockFont) {
                ctx.printer.setFontSize(0)
            } else {
                ctx.printer.setFontSize(1)
            }
            if (unitPriceFull) {
                ctx.feedOneLine()
                ctx.feedOneLine()
            }
        }

        // Long lists (six or more items) get a single feed per item in place of the extra blank
        // lines.
        if (!unitPriceFull) {
            ctx.feedOneLine()
        }
    }

    ctx.printTextAlignReset("--------------------------------------------\n", true)
    return true
}

/**
 * Prints one line in font style 2 with emphasis on, then feeds a line. Returns whether the text
 * print succeeded.
 */
internal fun printBoldLine(ctx: ReceiptPrinter, line: String): Boolean {
    ctx.printer.setFontStyle(2, true)
    val ok = ctx.printTextAlignReset(line, false)
    ctx.feedOneLine()
    return ok
}

/**
 * Raw-data rows are forced bold at font size 1 before the row is printed. Other rows keep whatever
 * style is current.
 */
fun ReceiptPrinter.printTableRow(
    isRawData: Boolean,
    colsTextArr: Array<String>,
    columns: IntArray,
    align: IntArray
) {
    if (isRawData) {
        printer.setBold(true)
        printer.setFontSize(1)
    }
    printer.printTableRow(colsTextArr, columns, align)
}

/**
 * Prints the receipt number as a bitmap when isPrintTicket is set, else as text, then the stall
 * name. A buyer line (with plate when present) is printed unless the customer is empty or "贵宾客户".
 */
internal fun printHeader(
    ctx: ReceiptPrinter,
    isPrintTicket: Boolean,
    data: DockPrintInfo
) {
    ctx.printer.setAlignment(2)
    if (isPrintTicket) {
        ctx.printDockNoImage(data)
    } else {
        ctx.printer.setFontStyle(2, true)
        ctx.printTextWithAlignWrap("码单: ${data.dockNo}", false)
    }

    ctx.feedLines(2)
    ctx.printer.setAlignment(1)
    ctx.printStallName()

    var hasCustomerOrCarNo = false
    // Customer "贵宾客户" is treated like no customer, so no buyer or plate lines are printed.
    if ("贵宾客户" == data.customer || TextUtils.isEmpty(data.customer)) {
        hasCustomerOrCarNo = false
    } else {
        hasCustomerOrCarNo = true
        ctx.feedOneLine()
        ctx.printer.setBold(true)
        ctx.printer.setFontSize(1)
        if (TextUtils.isEmpty(data.plateNumber)) {
            ctx.printTextAlignReset("买家：${data.customer}\n", false)
        } else {
            ctx.printTextAlignReset("买家：${data.customer}\n车牌:${data.plateNumber}\n", false)
        }
    }

    // The remark gets an extra blank line only when no buyer block was printed, which keeps the
    // spacing after the stall name the same.
    if (!TextUtils.isEmpty(data.remark)) {
        val memoLine = "备注：${data.remark}\n"
        if (!hasCustomerOrCarNo) {
            ctx.feedLines(1)
        }
        ctx.printer.setFontStyle(1, true)
        ctx.printTextAlignReset(memoLine, false)
    }
}

/**
 * Prints the table layout: receipt number bitmap, stall, buyer, plate and remark. Then comes a
 * two-column goods and quantity table, an optional total row, the operator line, the market name,
 * and the ad and flush.
 */
fun ReceiptPrinter.printDetailedReceipt(data: DockPrintInfo) {
    val receiptWeightMode = SessionManager.getInstance().config.isEnablePrintSumNumAndWeight
    printer.setAlignment(2)
    printDockNoImage(data)
    feedLines(2)
    printer.setAlignment(1)
    printStallName()

    if ("贵宾客户" != data.customer && !TextUtils.isEmpty(data.customer)) {
        feedOneLine()
        printer.setBold(true)
        printer.setFontSize(1)
        printTextAlignReset("买  家：${data.customer}\n", false)
        if (!TextUtils.isEmpty(data.plateNumber)) {
            printTextAlignReset("车  牌：${data.plateNumber}\n", false)
        }
    }

    if (!TextUtils.isEmpty(data.remark)) {
        val memoLine = "备  注：${data.remark}\n"
        printer.setFontStyle(1, true)
        printTextAlignReset(memoLine, false)
    }

    printTextAlignReset("--------------------------------------------\n", true)
    printer.setBold(true)
    printer.setFontSize(0)
    // Two equal columns of width 24, both given alignment 0.
    val columns = intArrayOf(24, 24)
    val align = intArrayOf(0, 0)
    val head = if (receiptWeightMode) "数量/重量" else "数量"
    var isNoWeight = false
    var allData = arrayOf("货品", head)
    // isNoWeight is true when no item has weight printing enabled, and also when the list is
    // empty. The header then reads 数量 only, and the total leaves out saleWeight.
    val weightNum = data.printList.count { it.isEnablePrintWeight }
    isNoWeight = weightNum == 0
    if (isNoWeight) {
        allData = arrayOf("货品", "数量")
    }
    printer.setBold(true)
    printer.printTableRow(allData, columns, align)

    var k = 0
    for (item in data.printList) {
        k++
        val numWeight = if (item.isEnablePrintWeight) item.weightPrint else ""
        allData = arrayOf(
            "",
            ""
        )
        allData[0] = "$k." + item.goodsName
        allData[1] = PriceTextFormatter.formatAmountWithSuffix(
            item.packType,
            DecimalUtils.toBigDecimal(item.numPrint),
            item.numberUnit,
            DecimalUtils.toBigDecimal(numWeight),
            WeightUnitUtils.getWeightUnit()
        )
        printTableRow(
            true,
            allData,
            columns,
            align
        )
        if (!TextUtils.isEmpty(item.remark)) {
            printer.setFontSize(0)
            printTextAlignReset("备注:" + item.remark + "\n", true)
        }
        feedOneLine()
    }

    feedOneLine()
    // The total row prints only when the config flag is on. It uses saleNumber and saleWeight, not
    // sums over the printed rows.
    if (receiptWeightMode) {
        printer.setBold(true)
        printer.setFontSize(1)
        // The weight in brackets is left out when no item enables weight printing. For example,
        // saleNumber 5 and saleWeight 12.5 print "5(12.5)", or "5" alone.
        val weightShow = if (isNoWeight) "" else "(" + BigDecimalUtils.nonNullDecimal(data.saleWeight) + ")"
        val total = BigDecimalUtils.nonNullDecimal(data.saleNumber)
        allData = arrayOf(
            "合计",
            total.toString() + weightShow
        )
        printer.printTableRow(allData, columns, align)
    }
    printer.setBold(false)
    printer.setFontSize(0)
    feedOneLine()
    printTextAlignReset("--------------------------------------------\n", true)

    if (data.deliveryTime > 0) {
        printText(
            "开单员：${data.personName}\n送达日期：${DateUtils.formatDate(data.deliveryTime)}"
        )
    } else {
        printText(
            "开单员：${data.personName}  ${data.createTime}"
        )
    }

    if (SessionManager.getInstance().config.isEnablePrintMarket) {
        printText(
            "市场名称：${SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName}"
        )
    }

    printAd()
    feedOneLine()
    flushPrinter()
}

/**
 * Renders dockNo as bold black text on a white RGB_565 bitmap sized exactly to the text bounds,
 * then prints that bitmap.
 */
fun ReceiptPrinter.printDockNoImage(data: DockPrintInfo) {
    val paint = Paint(Paint.FAKE_BOLD_TEXT_FLAG)
    paint.color = Color.BLACK
    paint.textSize = 80f
    val rect = Rect()
    // The bounds size the bitmap, so dockNo must produce a non-empty box, because createBitmap
    // needs a positive width and height.
    paint.getTextBounds(data.dockNo, 0, data.dockNo.length, rect)
    val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    // The baseline goes at |top| so the tallest glyph touches the top edge. A positive left
    // bearing is subtracted so the ink starts at the left edge.
    val left = rect.left.toFloat()
    canvas.drawText(
        data.dockNo,
        if (left > 0) left * -1f else left,
        Math.abs(rect.top).toFloat(),
        paint
    )
    printer.printBitmap(bitmap)
}
