/*
 * Prints an order slip through ReceiptPrinter extension functions: printOrder picks a purchase or
 * buyer layout from printType, and each layout prints a title, the stall name, a two-column table
 * of products and a total row. Each product's quantity text is chosen from its packKind and
 * session config flags. Bold, alignment and font size are set on the shared printer and stay in
 * force until changed, so each section sets them before it prints. Each layout finishes with the
 * optional market name, the ad and then flushPrinter.
 */
@file:JvmName("OrderPrintTemplate")

package app.receiptprint

import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.SalesStatRequest
import com.cydatra.cxm.caixm.utils.BuyerInfoHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.printer.ReceiptPrinter
import java.math.BigDecimal

/**
 * Only the exact string "product" selects the purchase layout; any other value, null included,
 * prints the buyer layout, since == with a literal on the left is null-safe.
 */
fun ReceiptPrinter.printOrder(result: SalesStatRequest) {
    if ("product" == result.printType) {
        printPurchaseOrder(result)
    } else {
        printBuyerOrder(result)
    }
}

/**
 * Unlike the purchase layout, this one adds a bold buyer line, prints a bold header at font size 0
 * and rows at size 1, and routes rows through the receiver's printTableRow wrapper.
 */
fun ReceiptPrinter.printBuyerOrder(result: SalesStatRequest) {
    // title
    printTextLine("买家配货单")
    printStallName()
    feedOneLine()
    // print buyer name
    printer.setBold(true)
    printer.setAlignment(0)
    printer.setFontSize(1)
    printer.printText("买家：${BuyerInfoHelper.getDisplayBuyerName(result.buyerName)}")
    feedOneLine()

    // feed after receipt
    feedAfterPrint()


    // Two columns of 24 each, both using alignment code 0; the header, rows and total share these
    // arrays.
    val width1 = 24
    val width2 = 24
    val columnWidths = intArrayOf(width1, width2)
    val alignments = intArrayOf(0, 0)

    printer.setBold(true)
    printer.setAlignment(0)
    printer.setFontSize(0)
    printer.printTableRow(arrayOf("货品名称", "数量/重量"), columnWidths, alignments)

    // The font size goes up only after the header, so product rows and the total print larger than
    // the column titles.
    printer.setFontSize(1)

    result.productVOList.forEachIndexed { index, d ->
        val numberUnit = d.numberUnit ?: ""
        val numberStr =
            when (d.packKind) {
                1 -> {
                    val isPrintGoodsWeight = SessionManager.getInstance().config.isEnablePrintGoodsWeight
                    if (isPrintGoodsWeight && DecimalUtils2.isGreater(d.saleWeight, BigDecimal.ZERO)) {
                        val amount = BigDecimalUtils.nonNullDecimal(d.saleNumber)
                            .toString()
                        ("$amount${numberUnit}(" + BigDecimalUtils.nonNullDecimal(d.saleWeight) + WeightUnitUtils.getWeightUnit() + ")")
                    } else {
                        BigDecimalUtils.nonNullDecimal(d.saleNumber)
                            .toString() +
                                numberUnit
                    }
                }
                // packKind 2 uses its own config flag, isEnablePrintGoodsWeight4NonFixed, but
                // builds the same text as packKind 1.
                2 -> {
                    val isPrintWeight =
                        SessionManager.getInstance().config.isEnablePrintGoodsWeight4NonFixed
                    if (isPrintWeight && DecimalUtils2.isGreater(d.saleWeight, BigDecimal.ZERO)) {
                        "${BigDecimalUtils.nonNullDecimal(d.saleNumber)}${numberUnit}(${
                        BigDecimalUtils.nonNullDecimal(
                            d.saleWeight
                        )
                        }${WeightUnitUtils.getWeightUnit()})"
                    } else {
                        BigDecimalUtils.nonNullDecimal(d.saleNumber)
                            .toString() +
                                numberUnit
                    }
                }
                // packKind 7 prints only the free-text saleDesc, with no number, unit or weight.
                7 -> {
                    d.saleDesc ?: ""
                }
                else -> {
                    // Other kinds need no config flag: a positive count prints count and unit,
                    // adding the weight in brackets when that is positive too; otherwise only the
                    // weight and its unit are printed, e.g. saleNumber 0 and saleWeight 8.2 give
                    // "8.2" plus the weight unit.
                    if (DecimalUtils2.isGreater(d.saleNumber, BigDecimal.ZERO)) {
                        if (DecimalUtils2.isGreater(d.saleWeight, BigDecimal.ZERO))
                            BigDecimalUtils.nonNullDecimal(d.saleNumber)
                                .toString() +
                                    numberUnit + "(${
                                BigDecimalUtils.nonNullDecimal(
                                    d.saleWeight
                                )
                            }${WeightUnitUtils.getWeightUnit()})"
                        else
                            BigDecimalUtils.nonNullDecimal(d.saleNumber)
                                .toString() +
                                    numberUnit
                    } else {
                        // 无数量的商品 展示售卖重量
                        "${BigDecimalUtils.nonNullDecimal(d.saleWeight)}" + WeightUnitUtils.getWeightUnit()
                    }
                }
            }
        // Rows are numbered from 1, so the first product reads "1." followed by its name.
        val printName = "${index + 1}.${d.productName}"
        // Goes through the receiver's wrapper with a leading false, while the header and total
        // call printer directly.
        printTableRow(
            false,
            arrayOf(printName, numberStr),
            columnWidths,
            alignments
        )

        feedOneLine()
    }
    feedOneLine()

    //合计消息
    printer.setBold(true)
    printer.setAlignment(0)
    printer.setFontSize(1)
    // The total shows the count, then the weight in brackets, with no units, e.g. "5(20.5)".
    printer.printTableRow(
        arrayOf("合计", "${BigDecimalUtils.nonNullDecimal(result.saleNumber)}(${BigDecimalUtils.nonNullDecimal(result.saleWeight)})"),
        columnWidths,
        alignments
    )

    feedOneLine()
    // Clears both bold and the larger font so that the market name and ad print in plain text.
    printer.setBold(false)
    printer.setFontSize(0)

    // feed after print
    feedAfterPrint()

    // The market name is printed only when the config flag is on; it is read from the logged-in
    // user's stall and followed by two blank lines.
    if (SessionManager.getInstance().config.isEnablePrintMarket) {
        printTextAlignReset(
            "市场名称：" + SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName,
            true
        )
        feedLines(2)
    }

    // print ad
    printAd()

    feedOneLine()
    // Flushing comes last, after the ad and one feed, so all the queued lines are sent.
    flushPrinter()
}

/**
 * Same flow as the buyer layout but with no buyer line; the header is not bold, and the header and
 * rows both print at font size 1.
 */
fun ReceiptPrinter.printPurchaseOrder(result: SalesStatRequest) {
    // title
    printTextLine("货品采购单")
    printStallName()

    feedOneLine()

    // feed after receipt
    feedAfterPrint()


    val width1 = 24
    val width2 = 24
    val columnWidths = intArrayOf(width1, width2)

    val alignments = intArrayOf(0, 0)

    // Font size 1 is set once here and carries on through the rows and the total.
    printer.setBold(false)
    printer.setAlignment(0)
    printer.setFontSize(1)
    printer.printTableRow(arrayOf("货品名称", "数量/重量"), columnWidths, alignments)

    result.productVOList.forEachIndexed { index, d ->
        val numberUnit = d.numberUnit ?: ""
        // The quantity text follows the same packKind rules and config flags as the buyer layout.
        val numberStr =
            when (d.packKind) {
                1 -> {
                    val isPrintGoodsWeight = SessionManager.getInstance().config.isEnablePrintGoodsWeight
                    if (isPrintGoodsWeight && DecimalUtils2.isGreater(d.saleWeight, BigDecimal.ZERO)) {
                        val amount = BigDecimalUtils.nonNullDecimal(d.saleNumber)
                            .toString()
                        ("$amount${numberUnit}(" + BigDecimalUtils.nonNullDecimal(d.saleWeight) + WeightUnitUtils.getWeightUnit() + ")")
                    } else {
                        BigDecimalUtils.nonNullDecimal(d.saleNumber)
                            .toString() +
                                numberUnit
                    }
                }
                2 -> {
                    val isPrintWeight =
                        SessionManager.getInstance().config.isEnablePrintGoodsWeight4NonFixed
                    if (isPrintWeight && DecimalUtils2.isGreater(d.saleWeight, BigDecimal.ZERO)) {
                        "${BigDecimalUtils.nonNullDecimal(d.saleNumber)}${numberUnit}(${
                        BigDecimalUtils.nonNullDecimal(
                            d.saleWeight
                        )
                        }${WeightUnitUtils.getWeightUnit()})"
                    } else {
                        BigDecimalUtils.nonNullDecimal(d.saleNumber)
                            .toString() +
                                numberUnit
                    }
                }
                7 -> {
                    d.saleDesc ?: ""
                }
                else -> {
                    if (DecimalUtils2.isGreater(d.saleNumber, BigDecimal.ZERO)) {
                        if (DecimalUtils2.isGreater(d.saleWeight, BigDecimal.ZERO))
                            BigDecimalUtils.nonNullDecimal(d.saleNumber)
                                .toString() +
                                    numberUnit + "(${
                                BigDecimalUtils.nonNullDecimal(
                                    d.saleWeight
                                )
                            }${WeightUnitUtils.getWeightUnit()})"
                        else
                            BigDecimalUtils.nonNullDecimal(d.saleNumber)
                                .toString() +
                                    numberUnit
                    } else {
                        // 无数量的商品 展示售卖重量
                        "${BigDecimalUtils.nonNullDecimal(d.saleWeight)}" + WeightUnitUtils.getWeightUnit()
                    }
                }
            }
        val printName = "${index + 1}.${d.productName}"
        // Rows go straight to printer.printTableRow, not through the receiver's wrapper.
        printer.printTableRow(arrayOf(printName, numberStr), columnWidths, alignments)

        feedOneLine()
    }
    feedOneLine()

    //合计消息
    printer.setBold(false)
    printer.setAlignment(0)
    printer.setFontSize(1)
    printer.printTableRow(
        arrayOf("合计", "${BigDecimalUtils.nonNullDecimal(result.saleNumber)}(${BigDecimalUtils.nonNullDecimal(result.saleWeight)})"),
        columnWidths,
        alignments
    )

    feedOneLine()
    // Only bold is cleared; the font size stays at 1 from the table, so the market name and ad
    // print at that size unless the helpers change it.
    printer.setBold(false)

    // feed after print
    feedAfterPrint()

    if (SessionManager.getInstance().config.isEnablePrintMarket) {
        printTextAlignReset(
            "市场名称：" + SessionManager.getInstance().userInfo.loginUser.cxmStall.printMarketName,
            true
        )
        feedLines(2)
    }

    // print ad
    printAd()

    feedOneLine()
    // Flushes after the ad and a final feed, ending the slip.
    flushPrinter()
}
