/*
 * Prints a vehicle-batch settlement slip for one SettlementBatch2 through a ReceiptPrinter, taking
 * the stall name and display switches from the SessionManager singleton. The single method writes
 * its sections in a fixed order: the title and header lines, a block for each sold item with a
 * summary row and one table row per sale, the finance-detail table, an optional remark, and the
 * settlement amount. Bold, font size and alignment stay set on the shared printer between calls,
 * so each block sets them again before it prints.
 */
package app.print.report2

import android.text.TextUtils
import app.printer.ReceiptPrinter
import app.sale.model.SettlementBatch2
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PriceTextFormatter
import app.util2.DateUtils
import java.math.BigDecimal
import java.util.Date

object SettlePrinter {

    @JvmStatic
    fun printSettleDetail(receipt: ReceiptPrinter, result: SettlementBatch2) {
        // When the stall nickname is null or empty, the stall name is used instead, since
        // TextUtils.isEmpty treats null as empty.
        var supplierNickname = SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname
        if (TextUtils.isEmpty(supplierNickname)) {
            supplierNickname = SessionManager.getInstance().userInfo.loginUser.cxmStall.name
        }
        // The leading blank line depends on the connection state of PrintManager2's printer, not
        // on the receipt object passed in.
        if (PrintManager2.getInstance().printer.hasPrinterConnection()) {
            receipt.feedOneLine()
        }
        receipt.printTextBold("$supplierNickname\n车次结算明细单")
        receipt.feedOneLine()

        receipt.printer.setBold(true)
        receipt.printer.setFontSize(0)
        receipt.alignLeftReset(false)
        // The plate-number part is appended only when it is non-empty; otherwise the line ends
        // after the formatted car number.
        receipt.printer.printText("货主: " + result.supplierName + " 车次: " + PrintOrderUtils.formatCarNoFromInt(result.carNo) + if (!TextUtils.isEmpty(result.plateNumber)) " 车牌号: " + result.plateNumber else "")

        receipt.feedOneLine()
        receipt.printHeaderLine("入库: " + DateUtils.formatDate(result.batchCreateTime))
        receipt.printHeaderLine("结算: " + DateUtils.formatDate(result.createTime) + "  (" + result.createName + ")")
        receipt.printSeparatorLine()

        // disableBuyerName removes buyer names from the sale rows and picks the shorter first
        // header; enableStock adds the inbound and stock figures to each item summary.
        val disableBuyerName = SessionManager.getInstance().config.isDisableBuyerName4Settle
        val enableStock = SessionManager.getInstance().config.isEnableShowStock4Settle
        if (result.batchItemSaleList != null && !result.batchItemSaleList.isEmpty()) {
            // Each table row has four columns in this order: time/buyer, quantity, unit price and
            // amount. Every row uses these same widths and per-column alignment codes.
            val widths = intArrayOf(5, 3, 2, 2)
            val aligns = intArrayOf(0, 1, 2, 2)
            // The two header sets differ only in their first title.
            val titles = if (disableBuyerName) arrayOf("\u9500\u552e\u65f6\u95f4", "\u9500\u91cf", "\u5355\u4ef7", "\u8d27\u6b3e") else arrayOf("\u9500\u552e\u65f6\u95f4/\u4e70\u5bb6", "\u9500\u91cf", "\u5355\u4ef7", "\u8d27\u6b3e")
            val itemCount = result.batchItemSaleList.size
            var index = 0
            // The loop index also numbers the items from 1 in the item title.
            while (index < itemCount) {
                val item = result.batchItemSaleList[index] as SettlementBatch2.BatchItemSale
                receipt.printer.setAlignment(0)
                receipt.printer.setBold(true)
                receipt.printer.setFontSize(0)
                receipt.printer.printText("" + (index + 1) + "." + item.attrName)

                receipt.feedOneLine()
                // Each optional part is appended with a trailing space. If stock display is off
                // and the callout and loss texts are empty, the builder stays empty and no summary
                // line is printed.
                val sbSummary = StringBuilder()
                if (enableStock) {
                    sbSummary.append("入库: ")
                    // Inbound and stock pass "0" and are printed whenever stock display is on.
                    // Callout and loss pass "" and appear only when the formatter returns
                    // non-empty text.
                    sbSummary.append(PriceTextFormatter.formatAmountPairByType(item.goodsPackId, item.purchaseDesc, item.purchaseNumber, item.productNumberUnit, item.purchaseWeight, item.productWeightUnit, "0"))
                    sbSummary.append(' ')
                }

                val formattedCallout = PriceTextFormatter.formatAmountPairByType(item.goodsPackId, item.calloutDesc, item.calloutNumber, item.productNumberUnit, item.calloutWeight, item.productWeightUnit, "")
                if (!TextUtils.isEmpty(formattedCallout)) {
                    sbSummary.append("调出: ").append(formattedCallout).append(' ')
                }

                val formattedLost = PriceTextFormatter.formatAmountPairByType(item.goodsPackId, item.lostDesc, item.lostNumber, item.productNumberUnit, item.lostWeight, item.productWeightUnit, "")
                if (!TextUtils.isEmpty(formattedLost)) {
                    sbSummary.append("报损: ").append(formattedLost).append(' ')
                }

                if (enableStock) {
                    sbSummary.append("库存: ")
                    sbSummary.append(PriceTextFormatter.formatAmountPairByType(item.goodsPackId, item.stockDesc, item.stockNumber, item.productNumberUnit, item.stockWeight, item.productWeightUnit, "0"))
                    sbSummary.append(' ')
                }

                if (sbSummary.isNotEmpty()) {
                    // The trim strips the trailing space left by the last appended part.
                    receipt.printer.printText(sbSummary.toString().trim { it <= ' ' })
                    receipt.feedOneLine()
                }

                // For goodsPackId 1 with a non-zero sale weight, the weight unit price is added in
                // parentheses, for example "12.5(3.2)". All other cases show only the average unit
                // price.
                var orderLevelPrice = "" + BigDecimalUtils.nonNullDecimal(item.avgUnitPrice).toString()
                if (1 == item.goodsPackId) {
                    if (!DecimalUtils.isEqualAfterRounding(item.saleWeight, BigDecimal.ZERO)) {
                        orderLevelPrice = "" + BigDecimalUtils.nonNullDecimal(item.avgUnitPrice).toString() + "(" + BigDecimalUtils.nonNullDecimal(item.avgWeightUnitPrice) + ")"
                    } else {
                        orderLevelPrice = "" + BigDecimalUtils.nonNullDecimal(item.avgUnitPrice).toString()
                    }
                }
                // The summary row holds the label, the sale amount pair, the price text and the
                // goods amount. Because it is printed under the titles, the header is repeated for
                // every item.
                val itemSummaryContent = arrayOf("\u5408\u8ba1", PriceTextFormatter
                        .formatAmountPair(item.goodsPackId, item.saleDesc, item.saleNumber, item.productNumberUnit, item.saleWeight, item.productWeightUnit, "0"), orderLevelPrice, "" + BigDecimalUtils.nonNullDecimal(item.goodsFullAmount).toString())
                receipt.printer.printTableRow(titles, widths, aligns)
                receipt.printer.printTableRow(itemSummaryContent, widths, aligns)
                if (item.salePage != null && item.salePage.pageList != null && !item.salePage.pageList.isEmpty()) {
                    val salePageList = item.salePage.pageList
                    for (pageEntry in salePageList) {
                        val innerItem = pageEntry as SettlementBatch2.BatchItemSale.SalePage.SalePageItem
                        val replenishTag = if (innerItem.isReplenishFlag) "(\u8865)" else ""
                        // Tags are appended after the buyer name: order status 25 adds one tag,
                        // and the replenish flag adds another.
                        val cancelTag = if (innerItem.orderStatus == 25) "(\u9000)" else ""
                        val buyerName = if (disableBuyerName) "" else innerItem.buyerName
                        var dateBuyerStr = DateUtils.formatMinute(innerItem.createTime) + " " + buyerName + cancelTag + replenishTag
                        // Wrap the first column after 12 characters
                        if (dateBuyerStr.length >= 12) {
                            // A 15-character string becomes its first 12 characters, a newline and
                            // the last 3. A string of exactly 12 characters gets a trailing
                            // newline with nothing after it.
                            dateBuyerStr = dateBuyerStr.substring(0, 12) + "\n" + dateBuyerStr.substring(12)
                        }
                        val salePageItem = arrayOf(dateBuyerStr, PriceTextFormatter
                                .formatAmountPair(innerItem.goodsPackId, innerItem.saleDesc, innerItem.saleNumber, innerItem.productNumberUnit, innerItem.saleWeight, innerItem.productWeightUnit, "0"), "" + BigDecimalUtils.nonNullDecimal(innerItem.unitPrice).toString(), "" + BigDecimalUtils.nonNullDecimal(innerItem.goodsFullAmount).toString())
                        // Sale rows print without bold, unlike the bold item title above them.
                        receipt.printer.setBold(false)
                        receipt.printer.setFontSize(0)
                        receipt.printer.printTableRow(salePageItem, widths, aligns)
                    }
                }

                // Fees are joined as name:value pairs followed by the currency unit. Positive
                // values get an explicit "+", while zero and negative values print as they are.
                val sbFee = StringBuilder()
                if (item.extraFeeList != null && !item.extraFeeList.isEmpty()) {
                    val extraFeeList = item.extraFeeList
                    for (feeEntry in extraFeeList) {
                        val fee = feeEntry as SettlementBatch2.BatchItemSale.ExtraFee
                        sbFee.append(fee.name).append(":").append(if (DecimalUtils.isGreater(fee.value, BigDecimal.ZERO)) "+" + BigDecimalUtils.nonNullDecimal(fee.value) else "" + BigDecimalUtils.nonNullDecimal(fee.value).toString()).append("\u5143 ")
                    }
                }

                // The extra fee is added only when order-fee charging is enabled and the fee is
                // above zero. It prints as a minus sign before its absolute value, so 5 appears as
                // ":-5".
                if (SessionManager.getInstance().isEnableChargeOrderFee && DecimalUtils.isGreater(item.tricycleFee, BigDecimal.ZERO)) {
                    sbFee.append(SessionManager.getInstance().additionalFeeTitle).append(":-").append(BigDecimalUtils.nonNullDecimal(item.tricycleFee.abs())).append("\u5143 ")
                }

                if (sbFee.length > 0) {
                    receipt.feedOneLine()
                    // Drop the trailing space
                    sbFee.deleteCharAt(sbFee.length - 1)
                    receipt.alignLeft()
                    receipt.printTextAlignReset(sbFee.toString(), false)
                }

                receipt.feedOneLine()
                // The buffer is flushed after every item, so output is sent item by item rather
                // than all at the end.
                receipt.flushBuffer()
                index++
            }

            // The totals come from summaryData and totalGoodsPaymentAmount rather than being
            // summed from the items, and they are printed only when the item list is non-empty.
            val totalNum: BigDecimal = BigDecimalUtils.nonNullDecimal(result.summaryData.saleNumber)
            val totalWeight: BigDecimal = BigDecimalUtils.nonNullDecimal(result.summaryData.saleWeight)
            val totalAmount = BigDecimalUtils.nonNullDecimal(result.totalGoodsPaymentAmount)
            receipt.printTextAndFeedLine("\u603b\u4ef6\u6570:$totalNum \u603b\u91cd\u91cf:$totalWeight  \u5408\u8ba1:${totalAmount}\u5143", false, 0)
            receipt.printer.setBold(false)
            receipt.alignLeft()
            receipt.printSeparatorLine()
        }

        val financeList = result.batchFinanceDetailList
        if (financeList != null && !financeList.isEmpty()) {
            receipt.printer.setBold(false)
            receipt.printer.setFontSize(0)
            // LineFormatter splits each line on ';'. The header uses three columns, while the rows
            // use four, and the fourth one-wide column receives the " " written by the trailing ";
            // ;".
            val finWidths = intArrayOf(10, 8, 10)
            val finHeader = LineFormatter("", ";", finWidths)
            finHeader.addLine("\u8d39\u7528\u9879;\u91d1\u989d;\u5907\u6ce8")
            receipt.printer.printText(finHeader.format())

            val finRowWidths = intArrayOf(10, 8, 27, 1)
            val finRows = LineFormatter("", ";", finRowWidths)
            val finSize = result.batchFinanceDetailList.size
            var fi = 0
            while (fi < finSize) {
                val item = result.batchFinanceDetailList[fi] as SettlementBatch2.FinanceDetail
                // Finance entries are numbered from 1, and a space is placed before the separator
                // after the value text.
                val valueText = "${fi + 1}." + item.value
                // This uses the same sign rule as the extra fees: a "+" only for positive amounts.
                val amountText = if (DecimalUtils.isGreater(item.amount, BigDecimal.ZERO)) ("+" + BigDecimalUtils.nonNullDecimal(item.amount)) else ("" + BigDecimalUtils.nonNullDecimal(item.amount).toString())
                // A null remark becomes an empty string so the text "null" is not printed.
                val remarkText = if (item.remark == null) "" else item.remark
                finRows.addLine("$valueText ;$amountText;$remarkText; ;")
                fi++
            }
            receipt.printer.setBold(false)
            receipt.printer.setFontSize(0)
            receipt.printer.printText(finRows.format())
            receipt.feedOneLine()
            receipt.printer.setBold(true)
            receipt.printer.setFontSize(0)
            receipt.alignRightReset(false)
            // The finance total comes from totalSpendAmount and is printed right-aligned and bold.
            receipt.printTextWithAlignWrap("\u5408\u8ba1\uff1a" + BigDecimalUtils.nonNullDecimal(result.totalSpendAmount) + "\u5143", false)
            receipt.feedOneLine()
            receipt.printSeparatorLine()
        }

        // The remark section, with its own separator, is printed only when the remark is
        // non-empty.
        if (!TextUtils.isEmpty(result.remark)) {
            receipt.printer.setBold(false)
            receipt.printer.setFontSize(0)
            receipt.printer.setAlignment(0)
            receipt.printer.printText("备注: " + result.remark + "\n")
            receipt.printSeparatorLine()
        }

        receipt.alignRight()
        // The font style is changed before the final settlement amount, which is right-aligned.
        receipt.printer.setFontStyle(2, true)
        receipt.printer.printText("\u7ed3\u7b97\u91d1\u989d\uff1a" + BigDecimalUtils.nonNullDecimal(result.settleAmount) + "\u5143")
        receipt.feedOneLine()
        // flushPrinter sends the finished slip to the printer.
        receipt.flushPrinter()
    }
}
