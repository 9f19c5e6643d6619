/*
 * Prints a credit statement for the logged-in stall in one of two layouts, chosen from the session
 * config. Both layouts print a line with the stall nickname and the title. Each CreditOrderRecord
 * goes through a LineFormatter that splits fields on ';', and a running BigDecimal total of credit
 * amounts is kept. The method then prints the total, the operator name and a footer with version,
 * channel and print time, and flushes. The substitute layout prints each buyer as its own block,
 * while the self layout puts one record per row under a single header.
 */
package app.print.report

import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderRecord
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderReport
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import java.math.BigDecimal
import java.util.Date
import pro.cn.com.common.util.CommonApplication

object CreditStatementPrinter {
    /**
     * Dispatches on the session print-type flags. The self flag is checked first, so if both flags
     * are set only printSelf runs, and if neither is set nothing is printed. The Boolean that
     * either printer returns is dropped here.
     */
    fun printByPrintType(
        printer: ReceiptPrinter,
        showSupplierColumn: Boolean,
        title: String,
        report: CreditOrderReport,
    ) {
        if (SessionManager.getInstance().config.isSelfPrintType) {
            printSelf(printer, title, report.list, report.printTime)
        } else if (SessionManager.getInstance().config.isSubstitutePrintType) {
            printSubstitute(printer, showSupplierColumn, title, report.list, report.printTime)
        }
    }

    /**
     * 替代打印
     */
    fun printSubstitute(
        printer: ReceiptPrinter,
        showSupplierColumn: Boolean,
        title: String,
        printList: List<CreditOrderRecord>,
        printTime: Long,
    ): Boolean {
        val operator = SessionManager.getInstance().userInfo.loginUser
        printer.printTextLine("${operator.cxmStall.nickname}-$title")
        printer.alignLeft()
        printer.printer.setFontStyle(0, false)
        val header: String
        val lineLength: IntArray
        // With the supplier column the widths are 16, 20 and 15. Without it only the first two
        // widths are kept. The data line built below produces the same number of fields as the
        // header chosen here.
        if (showSupplierColumn) {
            header = "票 号;赊账金额;货主"
            lineLength = intArrayOf(16, 20, 15)
        } else {
            header = "票 号;赊账金额"
            lineLength = intArrayOf(16, 20)
        }
        val formatter = LineFormatter("", ";", lineLength)
        // The total starts at zero, so an empty list prints a total of 0. For amounts 12.50 and
        // 3.5 the sum is 16.00, because BigDecimal addition keeps the larger scale.
        var totalCreditAmount = BigDecimal(0)
        var i = 1
        for (creditOrder in printList) {
            val orderCreditAmount = creditOrder.getCreditAmount()
            totalCreditAmount = totalCreditAmount.add(orderCreditAmount)
            val formattedCreateTime = DateUtils.formatDate(creditOrder.createTime)
            // Numbering starts at 1 and uses post-increment, so the first block reads "1买家:"
            // followed by the buyer name and the record's creation date.
            formatter.addLine("${i++}买家:" + creditOrder.buyerName + "     " + formattedCreateTime)
            // The column header is repeated inside every record block rather than printed once.
            formatter.addLine(header)

            val formattedTicketNo = OrderPrintUtils.formatTicketNumber(creditOrder.todayNo)
            val creditAmountLine: String
            if (showSupplierColumn) {
                // A null supplier becomes an empty field, because plain string concatenation would
                // otherwise print the text "null".
                creditAmountLine =
                    formattedTicketNo + ";" + orderCreditAmount + ";" + if (creditOrder.supplierName == null) "" else creditOrder.supplierName
            } else {
                creditAmountLine = "$formattedTicketNo;$orderCreditAmount"
            }
            formatter.addLine(creditAmountLine)
            // A row of empty fields separates one record block from the next.
            formatter.addLine(";;;")
        }
        printer.printer.setFontStyle(0, false)
        // The table is rendered in one pass after the loop, so nothing from it is printed until
        // every record has been added.
        printer.printer.printText(formatter.format())
        printer.alignRight()
        // The total is printed right-aligned, and alignment is set back to left before the
        // operator line.
        printer.printer.printText("汇总: $totalCreditAmount")
        printer.feedOneLine()
        printer.feedAfterPrint()
        printer.alignLeft()
        printer.printer.printText("收银人员: " + operator.name)
        printer.feedOneLine()
        printer.feedAfterPrint()
        printer.printer.setFontStyle(0, false)
        val channel = CommonApplication.getInstance().getChannel()
        // The footer joins the app version, the channel in brackets and the report's printTime,
        // not the current time. The result of printHeaderLine becomes this method's return value.
        val result = printer.printHeaderLine(
            CommonApplication.getInstance().getVersionName() + "(" + channel + ")" + "  " + DateUtils.formatDateTime(
                Date(printTime),
            ),
        )
        printer.feedOneLine()
        // Flushing last sends everything queued above to the printer.
        printer.flushPrinter()
        return result
    }

    /**
     * 自己打印
     */
    fun printSelf(
        printer: ReceiptPrinter,
        title: String,
        printList: List<CreditOrderRecord>,
        printTime: Long,
    ): Boolean {
        val operator = SessionManager.getInstance().userInfo.loginUser
        printer.printTextLine("${operator.cxmStall.nickname}-$title")
        // Unlike the substitute layout, this layout also prints the print time at the top,
        // formatted to the minute.
        printer.printTextNormal("打印时间: " + DateUtils.formatMinute(printTime))
        printer.alignLeft()
        printer.printer.setFontStyle(0, false)
        val header = "票 号;开单时间;买家;赊账金额"
        // Here the header is added once, and each record is a single four-field row with widths
        // 10, 12, 10 and 18.
        val formatter = LineFormatter("", ";", intArrayOf(10, 12, 10, 18))
        formatter.addLine(header)
        var totalCreditAmount = BigDecimal(0)
        for (i in printList.indices) {
            val creditOrder = printList.get(i)
            val creditAmount = creditOrder.getCreditAmount()
            totalCreditAmount = totalCreditAmount.add(creditAmount)
            val createTime = DateUtils.formatDate(creditOrder.createTime)
            formatter.addLine(
                OrderPrintUtils.formatTicketNumber(creditOrder.todayNo) + ";" + createTime + ";" +
                    creditOrder.buyerName + ";" + creditAmount,
            )
            formatter.addLine(";;;")
        }
        printer.printer.setFontStyle(0, false)
        printer.printer.printText(formatter.format())
        printer.alignLeft()
        // The total is followed by the record count from printList.size, so three records print
        // "(共 3 单)".
        printer.printer.printText("合计金额: " + totalCreditAmount + " (共 " + printList.size + " 单)")
        printer.feedOneLine()
        printer.alignLeft()
        printer.printer.printText("收银员: " + operator.name)
        printer.feedOneLine()
        printer.feedAfterPrint()
        printer.printer.setFontStyle(0, false)
        val channel = CommonApplication.getInstance().getChannel()
        val result = printer.printHeaderLine(
            CommonApplication.getInstance().getVersionName() + "(" + channel + ")" + "  " + DateUtils.formatDateTime(
                Date(printTime),
            ),
        )
        printer.feedOneLine()
        printer.flushPrinter()
        return result
    }
}
