/*
 * Prints a repayment statement for the logged-in stall, using the same two layouts as the credit
 * statement. It reads getRepayAmount and cashierTime from each CreditOrderRecord. Every row goes
 * through a ';'-delimited LineFormatter while a BigDecimal repayment total is kept. The method
 * then prints the total, the operator name and a footer with version, channel and print time, and
 * flushes. The session's print-type flags decide which layout runs.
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

object RepaymentStatementPrinter {
    /**
     * The self flag wins when both flags are set, and nothing prints when neither is set. The
     * Boolean result of either layout is discarded.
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
        // The supplier column adds a third width of 15 after 16 and 20. The data line below always
        // builds the matching number of fields.
        if (showSupplierColumn) {
            header = "票 号;还款金额;货主"
            lineLength = intArrayOf(16, 20, 15)
        } else {
            header = "票 号;还款金额"
            lineLength = intArrayOf(16, 20)
        }
        val formatter = LineFormatter("", ";", lineLength)
        // The total starts at zero, so an empty list prints 0. Repayments of 20.00 and 5 add to
        // 25.00.
        var totalRepayAmount = BigDecimal(0)
        var i = 1
        for (repayOrder in printList) {
            val orderRepayAmount = repayOrder.getRepayAmount()
            totalRepayAmount = totalRepayAmount.add(orderRepayAmount)
            // The time shown comes from cashierTime and is formatted as date and time. printSelf
            // formats the same field with formatDate only.
            val formattedCreateTime = DateUtils.formatDateTime(Date(repayOrder.cashierTime))
            // Post-increment numbers the blocks from 1, giving "1买家:" with no dot before the buyer
            // name.
            formatter.addLine("${i++}买家:" + repayOrder.buyerName + "     " + formattedCreateTime)
            formatter.addLine(header)
            val formattedTicketNo = OrderPrintUtils.formatTicketNumber(repayOrder.todayNo)
            val repayAmountLine: String
            if (showSupplierColumn) {
                // A null supplier prints as an empty field instead of the text "null".
                repayAmountLine =
                    formattedTicketNo + ";" + orderRepayAmount + ";" + if (repayOrder.supplierName == null) "" else repayOrder.supplierName
            } else {
                repayAmountLine = "$formattedTicketNo;$orderRepayAmount"
            }
            formatter.addLine(repayAmountLine)
            // A row of empty fields separates consecutive record blocks.
            formatter.addLine(";;;")
        }
        printer.printer.setFontStyle(0, false)
        printer.printer.printText(formatter.format())
        printer.alignRight()
        // The total is printed right-aligned, and alignment is reset to left for the operator
        // line.
        printer.printer.printText("汇总: $totalRepayAmount")
        printer.feedOneLine()
        printer.feedAfterPrint()
        printer.alignLeft()
        printer.printer.printText("收银人员: " + operator.name)
        printer.feedOneLine()
        printer.feedAfterPrint()
        printer.printer.setFontStyle(0, false)
        val channel = CommonApplication.getInstance().getChannel()
        // The footer uses the report's printTime. The result of printHeaderLine is returned to the
        // caller.
        val result = printer.printHeaderLine(
            CommonApplication.getInstance().getVersionName() + "(" + channel + ")" + "  " + DateUtils.formatDateTime(
                Date(printTime),
            ),
        )
        printer.feedOneLine()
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
        printer.printTextNormal("打印时间: " + DateUtils.formatMinute(printTime))
        printer.alignLeft()
        printer.printer.setFontStyle(0, false)
        // The second column is filled from cashierTime, formatted with formatDate.
        val header = "票 号;赊欠时间;买家;还款金额"
        val formatter = LineFormatter("", ";", intArrayOf(10, 12, 10, 18))
        formatter.addLine(header)
        var totalRepayAmount = BigDecimal(0)
        for (repayOrder in printList) {
            val orderRepayAmount = repayOrder.getRepayAmount()
            totalRepayAmount = totalRepayAmount.add(orderRepayAmount)
            val createTime = DateUtils.formatDate(repayOrder.cashierTime)
            formatter.addLine(
                OrderPrintUtils.formatTicketNumber(repayOrder.todayNo) + ";" +
                    createTime + ";" +
                    repayOrder.buyerName + ";" + orderRepayAmount,
            )
            formatter.addLine(";;;")
        }
        printer.printer.setFontStyle(0, false)
        printer.printer.printText(formatter.format())
        printer.alignLeft()
        // The record count comes from printList.size, so an empty list prints a total of 0 with
        // "(共 0 单)".
        printer.printer.printText("合计金额: " + totalRepayAmount + " (共 " + printList.size + " 单)")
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
