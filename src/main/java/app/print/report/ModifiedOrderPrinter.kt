/*
 * Prints the modified orders for the logged-in stall. Each order becomes a numbered block showing
 * its original amount, its new amount and a paid-or-credit status. The new amounts are summed into
 * a total. All rows go through one ';'-delimited LineFormatter that is printed in a single pass,
 * followed by the total, the operator name and a footer with version, channel and print time.
 */
package app.print.report

import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderReport
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import java.math.BigDecimal
import java.util.Date
import pro.cn.com.common.util.CommonApplication

object ModifiedOrderPrinter {
    fun printModifiedOrders(
        printer: ReceiptPrinter,
        title: String,
        report: CashierOrderReport,
    ) {
        val orders = report.list
        val operator = SessionManager.getInstance().userInfo.loginUser
        printer.printTextLine("${operator.cxmStall.nickname}-$title")
        printer.alignLeft()
        printer.printer.setFontStyle(0, false)
        // The four widths, 9, 14, 14 and 14, line up with the four fields of the header and data
        // rows.
        val contentFormatter = LineFormatter("", ";", intArrayOf(9, 14, 14, 14))
        var totalAmount = BigDecimal(0)
        for (i in orders.indices) {
            val order = orders.get(i)
            val originAmount = order.originalOrderAmount
            val newAmount = order.orderAmount
            // Only the modified amount is added, so the printed total reflects amounts after
            // modification. An empty list gives 0.
            totalAmount = totalAmount.add(newAmount)

            // Numbering comes from the list index plus one, so the first block reads "1.买家:".
            contentFormatter.addLine(
                (i + 1).toString() + ".买家:" + order.buyerName + "     " + DateUtils.formatDate(
                    order.createTime,
                ),
            )
            contentFormatter.addLine("票 号;原订单金额;修改后金额;订单状态")
            // Only status 10 prints as paid. Every other status value prints as credit.
            val state = if (10 == order.orderStatus) "已付款" else "赊账"
            contentFormatter.addLine(
                OrderPrintUtils.formatTicketNumber(order.todayNo) + ";" + originAmount + ";" + newAmount + ";" + state,
            )
            contentFormatter.addLine(";;;")
        }
        printer.printer.setFontStyle(0, false)
        printer.printer.printText(contentFormatter.format())
        printer.alignRight()
        printer.printer.printText("合计金额: " + totalAmount)
        printer.feedOneLine()
        printer.feedAfterPrint()
        printer.alignLeft()
        printer.printer.printText("收银人员: " + operator.name)
        printer.feedOneLine()
        printer.feedAfterPrint()
        printer.printer.setFontStyle(0, false)
        val channel = CommonApplication.getInstance().getChannel()
        // The result of printHeaderLine is discarded, so this method reports no print outcome to
        // its caller.
        printer.printHeaderLine(
            CommonApplication.getInstance().getVersionName() + "(" + channel + ")" + "  " + DateUtils.formatDateTime(
                Date(report.printTime),
            ),
        )
        printer.feedOneLine()
        printer.flushPrinter()
    }
}
