/*
 * Renders three kinds of car-batch sale records as receipt output. Each is an extension function
 * on ReceiptPrinter that reads the stall name from the session, prints a header, walks the
 * record's item lists into formatted rows and ends with flushPrinter. Row text is built in one of
 * two ways: as cell arrays passed to printTableRow with column weights, or as semicolon-separated
 * lines handed to LineFormatter and printed as one block. Bold, font size and alignment are set on
 * the shared printer object before each block, so the order of these setter calls relative to the
 * print calls decides how each block looks.
 */
@file:JvmName("CarSalePrinter")

package app.print.report2

import android.text.TextUtils
import app.printer.ReceiptPrinter
import app.print4.SettlePrinter2
import app.sale.model.BatchSummary
import app.sale.model.PrintReceipt
import app.sale.model.SettlementBatch
import app.util2.DateUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.DockPrintManager
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import java.math.BigDecimal
import java.util.Date

/**
 * Prints a per-item sales detail for one batch: for every entry in batchItemList a title row, an
 * item row, one row per sale order and an optional loss row, then the batch totals and the remark.
 */
fun ReceiptPrinter.printCarSaleDetail(result: BatchSummary) {
    // Falls back to the stall's name when the nickname is null or empty; the same fallback is
    // repeated in the other two functions.
    var shopName = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
    if (TextUtils.isEmpty(shopName)) {
        shopName = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
    }

    // The extra top feed is added only when PrintManager2 reports a printer connection; otherwise
    // the title is the first output.
    if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
        // 添加上边距
        feedOneLine()
    }

    // 标题
    printTextBold(shopName + "\n车次销售明细单")
    feedOneLine()

    // 基本信息
    printer.setBold(true)
    printer.setFontSize(0)
    alignLeftReset(false)
    printer.printText(
        "货主: " + result.supplierName + " "
                + "车次: " + (PrintOrderUtils.formatCarNoFromInt(result.carNo))
                + (if (TextUtils.isEmpty(result.plateNumber)) "" else " 车牌号: " + result.plateNumber)
    )

    feedOneLine()
    printHeaderLine("入库: " + DateUtils.formatDateTime(Date(result.createTime)))
    printSeparatorLine()

    // When batchItemList is null or empty nothing is printed between the separator and the totals;
    // the totals and remark still follow.
    result.batchItemList?.takeIf { it.isNotEmpty() }?.let { itemList ->
        val weights = intArrayOf(5, 3, 2, 2)
        val aligns = intArrayOf(0, 1, 2, 2)
        val titles = arrayOf("货品/销售时间/票号", "销量", "单价", "货款")

        itemList.forEachIndexed { index, detail ->
            printer.printTableRow(titles, weights, aligns)
            var price = BigDecimalUtils.nonNullDecimal(detail.avgUnitPrice).toString() + ""
            // For goodsPackId 1 the price cell can carry a second figure: with avgUnitPrice 12.5
            // and avgWeightUnitPrice 2.5 it reads "12.5(2.5)", but when saleWeight equals zero
            // after rounding only "12.5" is shown.
            if (1 == detail.goodsPackId) {
                price = if (DecimalUtils2.isEqualAfterRounding(detail.saleWeight, BigDecimal.ZERO)) {
                    BigDecimalUtils.nonNullDecimal(detail.avgUnitPrice).toString()
                } else {
                    BigDecimalUtils.nonNullDecimal(detail.avgUnitPrice).toString() + "(" + BigDecimalUtils.nonNullDecimal(detail.avgWeightUnitPrice) + ")"
                }
            }

            // The first cell numbers items from 1, so index 0 with attrName X gives "1.X"; the
            // quantity cell comes from formatAmountPair with "0" as its last argument, as in every
            // sale row here.
            printer.printTableRow(
                arrayOf(
                    (index + 1).toString() + "." + detail.attrName,
                    PriceTextFormatter.formatAmountPair(
                        detail.goodsPackId,
                        detail.saleDesc,
                        detail.saleNumber,
                        detail.productNumberUnit,
                        detail.saleWeight,
                        detail.productWeightUnit,
                        "0"
                    ),
                    price + "",
                    BigDecimalUtils.nonNullDecimal(detail.goodsFullAmount).toString() + ""
                ),
                weights,
                aligns
            )


            if (detail.salePage != null && detail.salePage != null && !detail.salePage!!.isEmpty()) {

                for (order in detail.salePage!!) {
                    // An order that is both refunded (orderStatus 25) and a replenishment ends
                    // with "(退)(补)", refund mark first, after the formatted time and todayNo.
                    val replenished = if (order.replenishFlag) "(补)" else ""
                    val refundStr = if (order.orderStatus == 25) "(退)" else ""

                    // Order rows pass the item's goodsPackId together with the order's own
                    // quantities, so every order of an item is formatted under the same pack rule.
                    printer.printTableRow(
                        arrayOf(
                            DateUtils.formatMinute(order.createTime) + " "
                                    + PrintOrderUtils.formatCarNoFromInt(order.todayNo)
                                    + refundStr + replenished,
                            PriceTextFormatter.formatAmountPair(
                                detail.goodsPackId,
                                order.saleDesc,
                                order.saleNumber,
                                order.productNumberUnit,
                                order.saleWeight,
                                order.productWeightUnit,
                                "0"
                            ),
                            BigDecimalUtils.nonNullDecimal(order.unitPrice).toString() + "",
                            BigDecimalUtils.nonNullDecimal(order.goodsFullAmount).toString() + ""
                        ), weights, aligns
                    )
                }
            }


            // Both branches build the same text. The first covers pack id 7 whenever lostDesc is
            // non-empty; the second covers any other case, pack 7 with an empty lostDesc included,
            // where lostNumber or lostWeight is above zero. An item with no loss leaves lostDesc
            // empty and prints no loss row.
            var lostDesc = ""
            if (7 == detail.goodsPackId && !TextUtils.isEmpty(detail.lostDesc)) {
                lostDesc = PriceTextFormatter.formatAmountPair(
                    detail.goodsPackId, detail.lostDesc, detail.lostNumber, detail.productNumberUnit,
                    detail.lostWeight, detail.productWeightUnit, ""
                )
            } else if (DecimalUtils2.isGreater(detail.lostNumber, BigDecimal.ZERO)
                || DecimalUtils2.isGreater(detail.lostWeight, BigDecimal.ZERO)
            ) {
                lostDesc = PriceTextFormatter.formatAmountPair(
                    detail.goodsPackId, detail.lostDesc, detail.lostNumber, detail.productNumberUnit,
                    detail.lostWeight, detail.productWeightUnit, ""
                )
            }

            if (!TextUtils.isEmpty(lostDesc)) {
                // The loss row uses its own two-column layout with weights 10 and 40, not the four
                // columns above.
                printer.printTableRow(
                    arrayOf<String?>("报损", lostDesc), intArrayOf(10, 40), intArrayOf(0, 1)
                )
                feedOneLine()
            }

            // 最后一条货品之后不再调用
            if (index < itemList.size - 1) {
                // The last item block gets no flushBuffer call here; its output is left to the
                // flushPrinter call at the end of the function.
                flushBuffer()
            }
        }
    }


    // 总计统计
    printer.setBold(false)
    alignLeft()
    printSeparatorLine()

    // These totals come from the batch record, not from summing the rows printed above, so they
    // print even when batchItemList is empty.
    val totalSaleNumber = BigDecimalUtils.nonNullDecimal(result.totalSaleNumber)
    val totalSaleWeight = BigDecimalUtils.nonNullDecimal(result.totalSaleWeight)
    val totalAmount = BigDecimalUtils.nonNullDecimal(result.totalAmount)

    printTextAndFeedLine(
        "总件数:" + totalSaleNumber + " " +
                "总重量:" + totalSaleWeight + " " + " " +
                "合计:" + totalAmount + "元",
        false,
        0
    )

    // 添加备注信息
    if (!TextUtils.isEmpty(result.remark)) {
        printSeparatorLine()
        printer.setBold(false)
        printer.setFontSize(0)
        printer.setAlignment(0)
        printer.printText("备注: " + result.remark + "\n")
        feedOneLine()
    }

    feedOneLine()
    flushPrinter()
}



/**
 * Prints per-product statistics for one receipt. It returns before printing anything, title
 * included, when productList is null or empty.
 */
fun ReceiptPrinter.printBatchStatistics(result: PrintReceipt) {
    val itemList = result.productList
    if (itemList == null || itemList.isEmpty()) return

    printTextBold("批次统计")
    feedOneLine()

    var shopName = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
    if (TextUtils.isEmpty(shopName)) {
        shopName = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
    }

    // nickName joins supplierName and the raw carNo, whereas the other two functions format the
    // car number through PrintOrderUtils; it is reused in every item header.
    val nickName = result.supplierName + " " + result.carNo
    printTextBold(shopName + "-" + nickName)
    feedAfterPrint()

    itemList.forEachIndexed { index, item ->
        printHeaderLine("${index + 1} ${item.productName} (${nickName})")
        // Pack kind 7 drops the weight column and prints three cells; an empty saleDesc is shown
        // as "0".
        if (7 == item.packKind) {
            val weights = intArrayOf(22, 11, 18)
            // Each addLine takes one row as semicolon-separated cells matched to the weights
            // array; format() is called once after both lines are added, and its text is printed.
            val factory = LineFormatter("", ";", weights);
            val saleDesc = if (TextUtils.isEmpty(item.saleDesc)) "0" else item.saleDesc
            factory.addLine("总销量;总货款;均价");
            factory.addLine(
                saleDesc + ";" + BigDecimalUtils.nonNullDecimal(item.goodsAmount) + "元;" + BigDecimalUtils.nonNullDecimal(
                    item.unitPrice
                ) + ";"
            );
            printer.printText(factory.format());
        } else {
            val weights = intArrayOf(11, 11, 11, 18)
            val factory = LineFormatter("", ";", weights);
            var saleWeight = BigDecimalUtils.nonNullDecimal(item.saleWeight).toString()
            // For pack kind 1, a weight that equals zero after rounding prints as "--"; other
            // kinds print the weight even when it is zero.
            if (1 == item.packKind && DecimalUtils2.isEqualAfterRounding(BigDecimal.ZERO, item.saleWeight)) {
                saleWeight = "--"
            }
            factory.addLine("总销量;总重量;总货款;均价");
            // The sale number is followed directly by numberUnit with no space, so 10 with unit U
            // gives "10U".
            factory.addLine(
                BigDecimalUtils.nonNullDecimal(item.saleNumber)
                    .toString() + item.numberUnit + ";" + saleWeight + ";" + BigDecimalUtils.nonNullDecimal(
                    item.goodsAmount
                ) + "元;" + BigDecimalUtils.nonNullDecimal(
                    item.unitPrice
                ) + ";"
            );
            printer.printText(factory.format());
        }

        feedOneLine()
    }

    feedAfterPrint()
    alignLeft()

    // The style is switched for the "合计" caption and set back with setFontStyle(0, false) before
    // the totals table.
    printer.setFontStyle(1, true);
    printer.printText("合计：\n");
    printer.setFontStyle(0, false);

    val weights = intArrayOf(22, 11, 18)
    val factory = LineFormatter("", ";", weights);
    // Total count and weight share one cell as count(weight), so saleNumber 10 and saleWeight 52.5
    // give "10(52.5)"; the average column is always "--" for the total.
    val totalViews = BigDecimalUtils.nonNullDecimal(result.saleNumber)
        .toString() + "(" + BigDecimalUtils.nonNullDecimal(result.saleWeight) + ")"
    factory.addLine("总销量;总货款;均价");
    factory.addLine(totalViews + ";" + BigDecimalUtils.nonNullDecimal(result.goodsAmount) + ";--");
    printer.printText(factory.format());

    feedAfterPrint()

    // 添加备注信息
    if (!TextUtils.isEmpty(result.remark)) {
        printHeaderLine("备注：" + result.remark)
        feedAfterPrint()
    }

    // The cashier name and print time are printed whether or not a remark exists.
    printHeaderLine("收银人员：" + result.printName)
    feedAfterPrint()
    printTextNormal(DateUtils.formatDateTime(Date(result.printTime)))
    flushPrinter()
}

/**
 * Prints the settlement for one batch. When horizontal settlement printing is enabled in the
 * session config, the whole job is handed to SettlePrinter2 and this function returns without
 * printing or flushing anything itself.
 */
fun ReceiptPrinter.printSettlement(result: SettlementBatch) {
    val horizontal = SessionManager.getInstance().config.isEnablePrintSettleHorizontal
    if (horizontal) {
        SettlePrinter2(
            MyApplication.Companion2.getContext(),
            result,
        ).print()
        return
    }

    var shopName = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
    if (TextUtils.isEmpty(shopName)) {
        shopName = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
    }

    if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
        // 添加上边距
        feedOneLine()
    }

    // 标题
    printTextBold(shopName + "·车次结算单")
    feedOneLine()

    // 基本信息
    printer.setBold(true)
    printer.setFontSize(0)
    alignLeftReset(false)
    printer.printText(
        "货主: " + result.supplierName + " "
                + "车次: " + (PrintOrderUtils.formatCarNoFromInt(result.carNo))
                + (if (TextUtils.isEmpty(result.plateNumber)) "" else " 车牌号: " + result.plateNumber)
    )

    feedOneLine()
    printHeaderLine("入库: " + DateUtils.formatDateTime(Date(result.batchCreateTime)))
    // Two timestamps are shown: batchCreateTime as the stock-in time, and createTime as the
    // settlement time followed by createName in parentheses.
    printHeaderLine("结算: " + DateUtils.formatDateTime(Date(result.createTime)) + "  (" + result.createName + ")")
    printSeparatorLine()


    // This flag is read once before the loop, so the stock-in and stock segments are included
    // either for every item or for none.
    val enableShowStock4Settle = SessionManager.getInstance().getConfig().isEnableShowStock4Settle()
    val weight = intArrayOf(4, 4, 3)
    val align = intArrayOf(0, 0, 2)

    result.batchItemSaleList?.takeIf { it.isNotEmpty() }?.let { itemList ->
        itemList.forEachIndexed { index, item ->
            printer.setAlignment(0)
            printer.setBold(true)
            printer.setFontSize(0)

            printRawLine("${index + 1}、${item.attrName}")
            val summaryLine = StringBuilder()

            // 入库数据
            if (enableShowStock4Settle) {
                // Stock-in and stock segments are always appended when enabled and pass "0" as the
                // last formatter argument. Call-out and loss segments pass "" and are appended
                // only when their formatted text is non-empty.
                summaryLine.append("入库: ")
                    .append(
                        PriceTextFormatter.formatAmountPairByType(
                            item.packType, item.purchaseDesc, item.purchaseNumber,
                            item.saleNumberUnit, item.purchaseWeight, item.saleWeightUnit,
                            "0"
                        )
                    ).append(" ")
            }

            // 调出数据
            val calloutDesc = PriceTextFormatter.formatAmountPairByType(
                item.packType, item.calloutDesc, item.calloutNumber,
                item.saleNumberUnit, item.calloutWeight, item.saleWeightUnit,
                ""
            )
            if (!TextUtils.isEmpty(calloutDesc)) {
                summaryLine.append("调出: ").append(calloutDesc)
                    .append(" ")
            }

            // 报损数据
            val lostDesc = PriceTextFormatter.formatAmountPairByType(
                item.packType, item.lostDesc, item.lostNumber, item.saleNumberUnit,
                item.lostWeight, item.saleWeightUnit, ""
            )
            if (!TextUtils.isEmpty(lostDesc)) {
                summaryLine.append("报损: ").append(lostDesc).append(" ")
            }

            // 库存数据
            if (enableShowStock4Settle) {
                summaryLine.append("库存: ")
                    .append(
                        PriceTextFormatter.formatAmountPairByType(
                            item.packType, item.stockDesc, item.stockNumber, item.saleNumberUnit,
                            item.stockWeight, item.saleWeightUnit, "0"
                        )
                    ).append(" ")
            }

            if (summaryLine.isNotEmpty()) {
                // The trim drops the trailing space left by the last segment; an empty summary is
                // never printed because its length is checked first.
                printer.printText(summaryLine.toString().trim { it <= ' ' })
                feedLines(2)
            }

            // 次行数据
            val itemDataMap = LinkedHashMap<String, String>()
            // itemDataMap is a LinkedHashMap, so rows keep insertion order. A later entry whose
            // label equals an earlier one, such as an extra fee named like the additional-fee
            // title, replaces that value in place instead of adding a row.
            itemDataMap.put(
                "销量:",
                PriceTextFormatter.formatAmountPair(
                    item.packType, item.saleDesc, item.saleNumber, item.saleNumberUnit,
                    item.saleWeight, item.saleWeightUnit, "0"
                )
            )
            itemDataMap.put("均重:", BigDecimalUtils.validateString(item.avgWeight))
            itemDataMap.put("均价:", BigDecimalUtils.nonNullDecimal(item.avgUnitPrice).toString() + "")
            itemDataMap.put(
                "货款:",
                BigDecimalUtils.nonNullDecimal(item.goodsFullAmount).toString() + ""
            )

            // 附加费用展示杂费和三轮车费
            if (SessionManager.getInstance().isEnableChargeOrderFee) {
                // The tricycle fee is shown only when fee charging is enabled and the fee is above
                // zero, and always with a minus sign, so a fee of 3 prints "-3".
                if (DecimalUtils2.isGreater(item.tricycleFee, BigDecimal.ZERO)) {
                    itemDataMap.put(
                        SessionManager.getInstance().additionalFeeTitle + ":",
                        "-" + BigDecimalUtils.nonNullDecimal(item.tricycleFee.abs())
                    )
                }
            }

            if (item.extraFeeList != null && !item.extraFeeList.isEmpty()) {
                for (i in 0 until item.extraFeeList.size) {
                    val fee = item.extraFeeList.get(i)
                    // Positive extra fees get a "+" prefix and others print as they are: 5 gives
                    // "+5", while -2 keeps its own sign.
                    itemDataMap.put(
                        fee.getName() + ":",
                        if (DecimalUtils2.isGreater(fee.getValue(), BigDecimal.ZERO)) "+" + BigDecimalUtils.nonNullDecimal(
                            fee.getValue()
                        ) else "" + BigDecimalUtils.nonNullDecimal(fee.getValue()).toString()
                    )
                }
            }

            printer.setBold(false)
            printer.setFontSize(0)

            // toThreeColumnRows turns the label-value map into row arrays, and each row is printed
            // with the shared weight and align arrays.
            val itemDataList = DockPrintManager.toThreeColumnRows(itemDataMap)
            itemDataList.forEach {
                printer.printTableRow(it, weight, align)
            }

            feedOneLine()
        }

        // 总计
        val totalInfo = result.summaryData
        // The totals row prints only when summaryData is present, but the separator after it
        // prints for any non-empty item list.
        if (totalInfo != null) {
            printer.setBold(true)
            printer.setFontSize(0)

            val totalWeights = intArrayOf(1, 1, 1)
            val totalAligns = intArrayOf(0, 0, 2)
            val totalCells = arrayOf(
                "总件数:" + BigDecimalUtils.nonNullDecimal(totalInfo.saleNumber),
                "总重量:" + BigDecimalUtils.nonNullDecimal(totalInfo.saleWeight),
                "合计:" + BigDecimalUtils.nonNullDecimal(totalInfo.subtotalAmount) + "元"
            )
            printer.printTableRow(totalCells, totalWeights, totalAligns)
        }

        printSeparatorLine()
    }

    // 账务明细
    result.batchFinanceDetailList?.takeIf { it.isNotEmpty() }?.let { itemList ->
        val factory = LineFormatter("", ";", intArrayOf(10, 8, 10));
        factory.addLine("费用项;金额;备注");
        printer.setBold(true)
        printer.setFontSize(0)
        printer.printText(factory.format());

        // Rows use four widths against the header's three; each line puts a space after the value
        // and ends with a blank fourth cell.
        val rowFactory = LineFormatter("", ";", intArrayOf(10, 8, 27, 1));
        itemList.forEach {
            val value = it.value;
            var amount = "";
            // Amounts above zero get a "+" prefix, matching the extra-fee rule above.
            if (DecimalUtils2.isGreater(it.amount, BigDecimal.ZERO)) {
                amount = "+" + BigDecimalUtils.nonNullDecimal(it.amount);
            } else {
                amount = "" + BigDecimalUtils.nonNullDecimal(it.amount).toString() + "";
            }
            val remark = if (it.remark == null) "" else it.remark;
            rowFactory.addLine("$value ;" + amount + ";" + remark + "; ;");
        }

        printer.setBold(false)
        printer.setFontSize(0)
        printer.printText(rowFactory.format());

        feedOneLine()
        printer.setBold(true)
        printer.setFontSize(0)
        alignRightReset(false)
        // The finance total comes from totalFinanceInfo rather than from summing the rows printed
        // above.
        printer.printText("合计:" + BigDecimalUtils.nonNullDecimal(result.totalFinanceInfo.amount) + "元\n")
        printSeparatorLine()
    }

    // 添加备注信息
    if (!TextUtils.isEmpty(result.remark)) {
        printer.setBold(false)
        printer.setFontSize(0)
        printer.setAlignment(0)
        printer.printText("备注: " + result.remark + "\n")
        feedOneLine()
    }

    // 结算金额
    alignRightReset(false)
    printer.setBold(true)
    printer.setFontSize(2)
    // The settlement amount is printed at font size 2, the only size other than 0 passed to
    // setFontSize in this file.
    printer.printText("结算金额:" + BigDecimalUtils.nonNullDecimal(result.settleAmount) + "元\n")
    // Trailing feeds are added only when there are no finance details. There are 16 feeds with no
    // items, four fewer per item after that (12, 8 and 4 for one to three items), and none for
    // four or more.
    if (result.batchFinanceDetailList.isNullOrEmpty()) {
        if (!result.batchItemSaleList.isNullOrEmpty()) {
            if( result.batchItemSaleList.size == 1) {
                for( i in 0 until 12 ) {
                    feedOneLine()
                }
            }else if (result.batchItemSaleList.size == 2) {
                for (i in 0 until 8) {
                    feedOneLine()
                }
            }else if (result.batchItemSaleList.size == 3) {
                for (i in 0 until 4) {
                    feedOneLine()
                }
            }
        }else {
            for( i in 0 until 16 ) {
                feedOneLine()
            }
        }
    }
    flushPrinter()
}
