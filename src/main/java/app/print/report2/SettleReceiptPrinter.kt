/*
 * Prints one settlement slip for a SettleBatch through this ReceiptPrinter. When horizontal settle
 * printing is enabled in the session config, SettlePrinter gets the batch and nothing below runs.
 * Otherwise the slip goes top to bottom: a header with stall name, supplier, car number and times,
 * then one block per product with optional stock figures and a three-column sales table, a totals
 * row, a finance table, remarks, the settlement amount and some blank lines. Bold, font size and
 * alignment persist on printer between calls, so each section sets them again before it prints,
 * and flushPrinter runs once at the end.
 */
@file:JvmName("SettleReceiptPrinter")

package app.print.report2

import android.text.TextUtils
import app.print4.SettlePrinter
import app.printer.ReceiptPrinter
import app.sale.model.BatchDetail
import app.sale.model.ExtraFee
import app.sale.model.FinanceRecord
import app.sale.model.SettleBatch
import app.util2.DateUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.math.BigDecimal
import java.util.Date

/**
 * 结算单打印
 * @param result
 */
fun ReceiptPrinter.printSettle(result: SettleBatch) {
    // Filled further down from either remark or batchRemark, depending on isAllCarLocal.
    var remark: String?
    var remarkShown: String = ""
    var remarkStr: String = ""

    // This path returns before flushPrinter, so this function neither feeds nor flushes for
    // horizontal slips.
    if (SessionManager.getInstance().config.isEnablePrintSettleHorizontal) {
        // 横向打印
        SettlePrinter(
            MyApplication.getContext(),
            result,
        ).print()
        return  // 这里直接返回，不再走以下逻辑
    }

    // Falls back to the stall's name when the nickname is null or empty.
    var nickname = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
    if (TextUtils.isEmpty(nickname)) {
        nickname = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
    }

    // The extra leading blank line is printed only when PrintManager2 reports a printer
    // connection.
    if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
        feedOneLine()
    }

    printTextBold(nickname + "·车次结算单")

    feedOneLine()

    printer.setBold(true)
    printer.setFontSize(0)

    alignLeftReset(false)

    // Builds one line such as "货主: <supplier> <formatted car no> 车牌号: <plate>", and the plate part
    // is dropped when plateNumber is empty.
    val sb = StringBuilder()
    sb.append("货主: ")
    sb.append(result.supplierName)
    sb.append(" ")
    sb.append(PrintOrderUtils.formatCarNoFromInt(result.carNo))

    if (!TextUtils.isEmpty(result.plateNumber)) {
        sb.append(" 车牌号: ")
            .append(result.plateNumber)
    }

    printer.printText(sb.toString())

    feedOneLine()

    printHeaderLine("入库: " + DateUtils.formatDateTime(Date(result.createTime)))

    // A positive settleNo labels the line 結算 style "结算", otherwise "结完"; both variants print
    // settleTime and settleName.
    if (result.settleNo > 0) {
        printHeaderLine("结算: " + DateUtils.formatDateTime(Date(result.settleTime)) + "  (" + result.settleName + ")")
    } else {
        printHeaderLine("结完: " + DateUtils.formatDateTime(Date(result.settleTime)) + "  (" + result.settleName + ")")
    }

    printSeparatorLine()

    // Read once here so every product in the loop below uses the same setting.
    val enableShowStock4Settle = SessionManager.getInstance()
        .config.isEnableShowStock4Settle

    //按品名逐个打印
    val widths = intArrayOf(4, 4, 3)
    // Column widths and alignment codes for the per-product table rows; the totals row below
    // shadows both with its own arrays.
    val aligns = intArrayOf(0, 0, 2)
    val unit: String? = WeightUnitUtils.getUnit()

    // With no products, the product blocks, the totals row and the separator after them are all
    // skipped.
    if (!result.productList.isEmpty()) {
        for (i in 0 until result.productList.size) {
            val oSku: BatchDetail = result.productList.get(i)

            // Set again on every pass because the table rows at the end of the previous pass
            // switched bold off.
            printer.setAlignment(0)
            printer.setBold(true)
            printer.setFontSize(0)

            printRawLine((i + 1).toString() + "、" + oSku.productName)

            val inStockStr = StringBuilder()
            // Each of the four figures (入库, 调出, 报损, 库存) is added only when the formatter returns
            // non-empty text, and each is passed "" as its last argument, while the sales figure
            // below gets "0".
            if (enableShowStock4Settle) {
                var temp = PriceTextFormatter.formatAmountPairByType(
                    oSku.packKind, oSku.purchaseDesc,
                    oSku.purchaseNumber, oSku.numberUnit, oSku.purchaseWeight, unit, ""
                )
                if (!TextUtils.isEmpty(temp)) {
                    inStockStr.append("入库: ").append(temp).append(" ")
                }
                temp = PriceTextFormatter.formatAmountPairByType(
                    oSku.packKind, oSku.calloutDesc,
                    oSku.calloutNumber, oSku.numberUnit, oSku.calloutWeight, unit, ""
                )
                if (!TextUtils.isEmpty(temp)) {
                    inStockStr.append("调出: ").append(temp).append(" ")
                }
                temp = PriceTextFormatter.formatAmountPairByType(
                    oSku.packKind, oSku.lostDesc,
                    oSku.lostNumber, oSku.numberUnit, oSku.lostWeight, unit, ""
                )
                if (!TextUtils.isEmpty(temp)) {
                    inStockStr.append("报损: ").append(temp).append(" ")
                }

                temp = PriceTextFormatter.formatAmountPairByType(
                    oSku.packKind, oSku.stockDesc,
                    oSku.stockNumber, oSku.numberUnit, oSku.stockWeight, unit, ""
                )
                if (!TextUtils.isEmpty(temp)) {
                    inStockStr.append("库存: ").append(temp)
                        .append(" ")
                }
                if (inStockStr.length > 0) {
                    // The trim drops the trailing space left by the last appended figure, and the
                    // line plus two feeds appear only when at least one figure was collected.
                    printer.printText(inStockStr.toString().trim { it <= ' ' })
                    feedLines(2)
                }
            }

            //打印销售情况
            val infoMap: MutableMap<String, String> =
                LinkedHashMap()

            //销量
            val saleStr = PriceTextFormatter.formatAmountPair(
                oSku.packKind,
                oSku.saleDesc,
                oSku.saleNumber,
                oSku.numberUnit,
                oSku.saleWeight,
                unit,
                "0"
            )
            // infoMap is a LinkedHashMap, so rows come out in insertion order: sales, average
            // weight, average price, goods amount, then the fee and any extra items.
            infoMap["销量:"] = saleStr
            //均重
            val avgWeight: String
            avgWeight = BigDecimalUtils.validateString(oSku.averageWeight)
            infoMap["均重:"] = avgWeight
            //均价
            val avgPrice = BigDecimalUtils.nonNullDecimal(oSku.revisedAveragePrice).toString()
            infoMap["均价:"] = avgPrice
            //货款
            val salePrice: String =
                BigDecimalUtils.nonNullDecimal(oSku.revisedGoodsAmount).toString()
            infoMap["货款:"] = salePrice

            // The fee entry appears only when order fees are enabled and tricycleFee is above
            // zero, and it is printed negated, so a fee of 5 shows as "-5" under the configured
            // fee title.
            if (SessionManager.getInstance()
                    .isEnableChargeOrderFee && DecimalUtils.isGreater(
                    oSku.tricycleFee,
                    BigDecimal.ZERO
                )
            ) {
                val tricycleFee = "-" + BigDecimalUtils.nonNullDecimal(
                    oSku.tricycleFee.abs()
                )
                infoMap[SessionManager.getInstance().getAdditionalFeeTitle() + ":"] =
                    tricycleFee
            }

            //非商品项 扣款
            if (!oSku.financeInfo.isEmpty()) {
                // Every extra item becomes one map entry keyed by its name plus ":", so a name
                // that repeats, or matches an earlier key, replaces that earlier value.
                for (j in 0 until oSku.financeInfo.size) {
                    val oExtraFeeInfo: ExtraFee =
                        oSku.financeInfo.get(j)
                    // A null value counts as zero here, so null items and items that round to zero
                    // are left out.
                    if (DecimalUtils.isEqualAfterRounding(
                            oExtraFeeInfo.getValue() ?: BigDecimal.ZERO,
                            BigDecimal.ZERO
                        )
                    ) {
                        continue
                    }
                    //扣 加
                    val value = if (DecimalUtils.isGreater(
                            oExtraFeeInfo.getValue(),
                            BigDecimal.ZERO
                        )
                    ) "+" + BigDecimalUtils.nonNullDecimal(
                        oExtraFeeInfo.getValue()
                    ) else "" + BigDecimalUtils.nonNullDecimal(oExtraFeeInfo.getValue())
                        .toString()
                    infoMap[oExtraFeeInfo.getName() + ":"] = value
                }
            }

            printer.setBold(false)
            printer.setFontSize(0)

            //打印3列
            val threeColumnRows =
                DockPrintManager.toThreeColumnRows(infoMap)
            // The map entries are packed into rows by DockPrintManager, and each row is printed
            // with the 4/4/3 widths.
            for (line in threeColumnRows) {
                printer.printTableRow(line, widths, aligns)
            }
            feedOneLine()
        }

        //单品逐个打印结束后需要打印汇总
        if (result.sumProduct != null) {
            // Printed in bold as a single row of three equal-width cells: total pieces, total
            // weight and total goods amount in 元.
            printer.setBold(true)
            printer.setFontSize(0)

            val widths: IntArray = intArrayOf(1, 1, 1)
            val aligns: IntArray = intArrayOf(0, 0, 2)
            val line: Array<String> = arrayOf(
                "总件数:" + BigDecimalUtils.nonNullDecimal(
                    result.sumProduct?.saleNumber
                ),
                "总重量:" + BigDecimalUtils.nonNullDecimal(
                    result.sumProduct?.saleWeight
                )
                ,
                "合计:" + BigDecimalUtils.nonNullDecimal(
                    result.sumProduct?.settleGoodsAmount
                )
                        + "元"
            )
            printer.printTableRow(line, widths, aligns)
        }

        printSeparatorLine()
    }

    //打印财务非商品项
    if (!result.financeList.isEmpty()) {
        // The header uses the same ";" separator as the rows below but only three widths, so it
        // lines up with their first three columns.
        val threeWidth = intArrayOf(10, 8, 10)
        val orderLine: LineFormatter =
            LineFormatter("", ";", threeWidth)

        orderLine.addLine("费用项;金额;备注")
        printer.setBold(true)
        printer.setFontSize(0)
        printer.printText(orderLine.format())

        // Each row ends in "; ;", which fills this one-character fourth column, e.g. "1.<name>
        // ;+20;<remark>; ;".
        val sixWidth = intArrayOf(10, 8, 27, 1) //末列为空格占位

        val financeLine: LineFormatter =
            LineFormatter("", ";", sixWidth)
        for (i in 0 until result.financeList.size) {
            val jFinanceItem: FinanceRecord =
                result.financeList.get(i)

            // Amounts use the same sign rule as the product extras: positive values get "+",
            // others print as-is.
            financeLine.addLine(
                (i + 1).toString() + "." + jFinanceItem.financeName + " ;" +
                        (if (DecimalUtils.isGreater(
                                jFinanceItem.amount,
                                BigDecimal.ZERO
                            )
                        ) "+" + BigDecimalUtils.nonNullDecimal(
                            jFinanceItem.amount
                        ) else "" + BigDecimalUtils.nonNullDecimal(jFinanceItem.amount)
                            .toString())
                        + ";" + jFinanceItem.remark + "; ;"
            )
        }

        printer.setBold(false)
        printer.setFontSize(0)
        printer.printText(financeLine.format())
        feedOneLine()

        printer.setBold(true)
        printer.setFontSize(0)
        // The finance total is printed right-aligned, followed by a separator.
        alignRightReset(false)
        printer.printText("合计:" + BigDecimalUtils.nonNullDecimal(result.sumFinanceAmount) + "元\n")

        printSeparatorLine()
    }

    //打印结算备注
    if (result.isAllCarLocal) {
        // For local batches result.remark is the batch remark; otherwise batchRemark is used and
        // result.remark becomes the settlement remark further down.
        remark = result.remark
    } else {
        remark = result.batchRemark
    }
    remarkShown = if (!TextUtils.isEmpty(remark)) {
        "批次备注: $remark\n"
    } else {
        ""
    }

    // Local batches print one "结算备注" line per settleRemarkList entry, while other batches print at
    // most one, taken from result.remark.
    if (result.isAllCarLocal) {
        val settleRemarkList = result.settleRemarkList
        if (settleRemarkList != null && !settleRemarkList
                .isEmpty()
        ) {
            for (i in settleRemarkList) {
                remarkStr += "结算备注: $i\n"
            }
        }
    } else {
        if (!TextUtils.isEmpty(result.remark)) {
            remarkStr = "结算备注: " + result.remark + "\n"
        }
    }
    if (!TextUtils.isEmpty(remarkStr)) {
        remarkShown += remarkStr
    }

    // The remark block and its feed are skipped when neither the batch remark nor any settlement
    // remark has text.
    if (!TextUtils.isEmpty(remarkShown)) {
        printer.setBold(false)
        printer.setFontSize(0)
        printer.setAlignment(0)
        printer.printText(remarkShown)
        feedOneLine()
    }

    alignRightReset(false)

    printer.setBold(true)
    // Font size 2 is used only for this line.
    printer.setFontSize(2)
    printer.printText("结算金额:" + BigDecimalUtils.nonNullDecimal(result.sumSettleAmount) + "元\n")

    // Extra feeds apply only when there are no finance items: 0 products give 16 feeds, 1 gives
    // 12, 2 gives 8, 3 gives 4, and more than 3 give none.
    if (result.financeList.isEmpty()) {
        if (result.productList.isEmpty()) {
            //本车次无单品项，则结算金额打印完毕后加16个换行
            for (i: Int in 0 until 16) {
                feedOneLine()
            }
        } else if (result.productList.size == 1) {
            //本车次单品项只有1个时，则结算金额打印完毕后再打印12个换行
            for (i: Int in 0 until 12) {
                feedOneLine()
            }
        } else if (result.productList.size == 2) {
            // 0..7 is an inclusive range, so this runs eight times.
            for (i in 0..7) {
                feedOneLine()
            }
        } else if (result.productList.size == 3) {
            for (i: Int in 0 until 4) {
                feedOneLine()
            }
        }
    }
    flushPrinter()
}
