/*
 * Prints a daily settlement receipt from a `DailyStatisticsResult`: a header with the stall name
 * and print time, then up to three sections (sales, expenses, other income), then the total, the
 * cashier name and an advertisement. Each section is printed only when its list is non-empty, so
 * an empty result still prints the header and total. Table rows are built with `CodeBuilder`,
 * which takes `;`-separated lines and a column-width array. Bold is switched on for section titles
 * and turned off for detail lines, and `flushPrinter` runs only after the advertisement.
 */
@file:JvmName("CashierReceiptPrinter")

package app.printer.receipt

import android.text.TextUtils
import app.printer.ReceiptPrinter
import app.format.CodeBuilder
import app.report.DailyStatisticsResult
import app.util2.DateUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import java.util.Date

/**
 * 日结算小票。
 */
fun ReceiptPrinter.printSettlementReceipt(result: DailyStatisticsResult) {
    printTextLine(SessionManager.getInstance().userInfo.loginUser.cxmStall.name)
    printTextLine("实收明细\n")

    // `printTime` may be null, in which case the current wall-clock time is printed instead.
    val printTime = result.printTime
    printHeaderLine(
        "打印时间：${DateUtils.formatDateTime(printTime ?: System.currentTimeMillis())}",
    )
    feedAfterPrint()

    if (result.orderList.isNotEmpty()) {
        printer.setBold(true)
        printTextAlignReset(
            "销售实收：${BigDecimalUtils.nonNullDecimal(result.orderAmount)}\n\n",
            false,
        )
        // The header and the rows use the same four widths (7, 13, 16, 15), so their columns line
        // up.
        val dynamicValueList = intArrayOf(7, 13, 16, 15)
        // This formatter collects every order row and is formatted only once, after the loop.
        val ticketSummaryFormatter = CodeBuilder("", ";", dynamicValueList)
        printer.setBold(true)
        // The header has its own formatter so it can be sent while bold is on and the rows while
        // it is off.
        val headerFormatter = CodeBuilder("", ";", dynamicValueList)
        headerFormatter.addLine("票号;收银时间;买家;实收金额")
        val snStr = headerFormatter.format()
        // `trim` drops leading and trailing whitespace from the formatted block, and exactly one
        // newline is then added.
        sendText("${snStr.trim()}\n")
        printer.setBold(false)
        printer.setFontSize(0)
        printer.setAlignment(0)
        for (item in result.orderList) {
            // Each order becomes one line of four `;`-separated cells: ticket number, creation
            // time, buyer and cashier amount.
            ticketSummaryFormatter.addLine(
                "${OrderPrintUtils.formatTicketNumber(item.todayNo)};${
                    DateUtils.formatDateTime(
                        Date(
                            item.createTime,
                        ),
                    )
                };${item.buyerName};${BigDecimalUtils.nonNullDecimal(item.cashierAmount)}",
            )
        }
        val summaryStr = ticketSummaryFormatter.format()
        sendText("${summaryStr.trim()}\n")

        feedAfterPrint()
    }
    if (result.expendList.isNotEmpty()) {
        printer.setBold(true)
        printTextAlignReset(
            "当班支出：${BigDecimalUtils.nonNullDecimal(result.expendAmount)}\n\n",
            false,
        )
        printer.setFontSize(0)
        printer.setAlignment(0)
        result.expendList.forEachIndexed { index, expendItem ->
            printer.setBold(true)
            // The supplier suffix appears only when the supplier name is non-empty, and a null
            // `carNo` is passed as 0.
            val supplierNameAndCar =
                if (TextUtils.isEmpty(expendItem.supplierName)) {
                    ""
                } else {
                    "(${expendItem.supplierName}${PrintOrderUtils.formatCarNoFromInt(expendItem.carNo ?: 0)})"
                }
            sendText(
                "${index + 1}.${expendItem.desc}$supplierNameAndCar    金额：${
                    BigDecimalUtils.nonNullDecimal(expendItem.amount)
                }\n",
            )
            printer.setBold(false)
            // A fresh two-column formatter per expense means each item's payment and time line is
            // printed on its own, right after its title.
            val arrange = intArrayOf(20, 31)
            val formatter = CodeBuilder("", ";", arrange)
            // `joinToString` joins several payment types with its default ", " separator.
            formatter.addLine("支付方式：${expendItem.payTypeList.joinToString { it.payTypeDesc }};时间：${DateUtils.formatDateTime(Date(expendItem.createTime))}")
            val snStr = formatter.format()
            sendText("${snStr.trim()}\n")
            // A remark line is printed only when the remark is neither null nor empty.
            if (!TextUtils.isEmpty(expendItem.remark)) {
                sendText("备注：${expendItem.remark}\n")
            }
        }
        feedAfterPrint()
    }
    if (result.otherIncomeList.isNotEmpty()) {
        printer.setBold(true)
        printTextAlignReset(
            "其他收入：${BigDecimalUtils.nonNullDecimal(result.otherIncomeAmount)}\n\n",
            false,
        )
        printer.setFontSize(0)
        printer.setAlignment(0)
        result.otherIncomeList.forEachIndexed { index, incomeItem ->
            printer.setBold(true)
            // Each income item gets its own two-column title line (12 and 39 wide), printed in
            // bold.
            val dynamicValueList = intArrayOf(12, 39)
            val ticketSummaryFormatter = CodeBuilder("", ";", dynamicValueList)
            ticketSummaryFormatter.addLine("${index + 1}.${incomeItem.desc};金额：${BigDecimalUtils.nonNullDecimal(incomeItem.amount)}")
            val summaryStr = ticketSummaryFormatter.format()
            sendText("${summaryStr.trim()}\n")
            printer.setBold(false)
            val arrange = intArrayOf(20, 31)
            val formatter = CodeBuilder("", ";", arrange)
            formatter.addLine("支付方式：${incomeItem.payTypeList.joinToString { it.payTypeDesc }};时间：${DateUtils.formatDateTime(Date(incomeItem.createTime))}")
            val snStr = formatter.format()
            sendText("${snStr.trim()}\n")
            if (!TextUtils.isEmpty(incomeItem.remark)) {
                sendText("备注：${incomeItem.remark}\n")
            }
        }
        feedAfterPrint()
    }

    // The total and cashier lines are printed even when all three sections were skipped, and bold
    // stays on for both.
    printer.setBold(true)
    sendText("合计金额：${BigDecimalUtils.nonNullDecimal(result.sumAmount)}")
    feedOneLine()
    sendText("收 银 员：${SessionManager.getInstance().userInfo.loginUser.name}")
    feedOneLine()
    feedOneLine()
    printAdvertisement(true)

    // The flush follows the advertisement, so everything queued above is sent together.
    flushPrinter()
    feedOneLine()
}
