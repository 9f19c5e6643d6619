/*
 * Prints a sales summary for the logged-in stall. Each order is listed as a numbered block with
 * its ticket number, order amount and refund amount. Order amounts and refund amounts are summed
 * separately. The rows are printed through one ';'-delimited LineFormatter, followed by both
 * totals on one right-aligned line, the operator name and a footer with version, channel and print
 * time.
 */
package app.print.report

import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleOrderReport
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import java.math.BigDecimal
import java.util.Date
import pro.cn.com.common.util.CommonApplication

object SalesSummaryPrinter {
    fun printSummary(
        printer: ReceiptPrinter,
        title: String,
        report: SaleOrderReport,
    ) {
        val orders = report.list
        val operator = SessionManager.getInstance().userInfo.loginUser
        printer.printTextLine("${operator.cxmStall.nickname}-$title")
        printer.alignLeft()
        printer.printer.setFontStyle(0, false)
        // Three widths, 13, 19 and 19, match the three fields of the header and the data row.
        val formatter = LineFormatter("", ";", intArrayOf(13, 19, 19))
        var totalOrder = BigDecimal(0)
        var totalRefund = BigDecimal(0)
        for (i in orders.indices) {
            val order = orders.get(i)
            val orderAmount = order.orderAmount
            val refundAmount = order.refundAmount
            // The two totals grow independently. Orders of 100 and 50 with refunds of 0 and 20
            // give 150 and 20, and an empty list leaves both at 0.
            totalOrder = totalOrder.add(orderAmount)
            totalRefund = totalRefund.add(refundAmount)
            formatter.addLine(
                (i + 1)
                    .toString() + ".买家:" + order.buyerName + "     " + DateUtils.formatDate(order.createTime),
            )
            // The column header is repeated inside each order block.
            formatter.addLine("票 号;订单金额;退款金额")
            formatter.addLine(
                OrderPrintUtils.formatTicketNumber(order.todayNo) + ";" + orderAmount + ";" +
                    refundAmount,
            )
            formatter.addLine(";;;")
        }
        printer.printer.setFontStyle(0, false)
        printer.printer.printText(formatter.format())
        printer.alignRight()
        // Both totals pass through nonNullDecimal and share one right-aligned line, with three
        // spaces before the refund part.
        printer.printer.printText(
            "合计金额: " + com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(totalOrder) + "   退款金额：" + com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(
                totalRefund,
            ),
        )
        printer.feedOneLine()
        printer.feedAfterPrint()
        printer.alignLeft()
        printer.printer.printText("收银人员: " + operator.name)
        printer.feedOneLine()
        printer.feedAfterPrint()
        printer.printer.setFontStyle(0, false)
        val channel = CommonApplication.getInstance().getChannel()
        // The result of printHeaderLine is discarded, and this method returns nothing.
        printer.printHeaderLine(
            CommonApplication.getInstance().getVersionName() + "(" + channel + ")" + "  " + DateUtils.formatDateTime(
                Date(
                    report.printTime,
                ),
            ),
        )
        printer.feedOneLine()
        printer.flushPrinter()
    }
}
