/*
 * Prints lists of credit repayment records as receipts, in one of two layouts chosen from the
 * session config. printCashierReport picks the layout, and each list function builds its rows with
 * a LineFormatter that splits fields on ';', adding up a BigDecimal total as it goes. Both layouts
 * end the same way: the cashier's name, a footer with the app version, channel and the report's
 * print time, then a flush. Their Boolean result depends only on whether that footer line reported
 * success.
 */
@file:JvmName("CashierListPrinter")

package app.print.report

import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.printer.sdk.LineFormatter
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderRecord
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderReport
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import pro.cn.com.common.util.CommonApplication
import java.math.BigDecimal
import java.util.Date

/**
 * The self-print flag is checked first, so it wins when both flags are set; when neither is set
 * nothing prints. The Boolean from either list function is thrown away here.
 */
fun ReceiptPrinter.printCashierReport(title: String, result: CreditOrderReport) {
    if (SessionManager.getInstance().config.isSelfPrintType) {
        printSelfList(title, result.list, result.printTime)
    } else if (SessionManager.getInstance().config.isSubstitutePrintType) {
        printSubstituteList(title, result.list, result.printTime)
    }
}

fun ReceiptPrinter.printSubstituteList(title: String, printList: List<CreditOrderRecord>, printTime: Long): Boolean {
    val user = SessionManager.getInstance().userInfo.loginUser

    printTextLine(user.cxmStall.getNickname() + "-" + title)

    alignLeft()
    printer.setFontStyle(0, false)

    // Each ';'-separated field of a formatter line goes into one of these three columns, so the
    // "票号;还款金额;货主" header and the data line below it both have three fields.
    val colunmWidths = intArrayOf(16, 20, 15)
    val formatter = LineFormatter("", ";", colunmWidths)
    // Starts at zero and adds each record's repay amount, so an empty list prints no rows and "汇总:
    // 0".
    var total = BigDecimal(0)

    val listSize = printList.size
    for (i in 0 until listSize) {
        val record = printList.get(i)
        val repayAmt = record.getRepayAmount()
        total = total.add(repayAmt)
        val timeStr = DateUtils.formatDateTime(Date(record.cashierTime))
        // The row number is 1-based; the third record is labelled "3".
        formatter.addLine((i + 1).toString() + "买家:" + record.getBuyerName() + "     " + timeStr)
        formatter.addLine("票 号;还款金额;货主")

        val todayNo = OrderPrintUtils.formatTicketNumber(record.todayNo)
        var sName = record.getSupplierName()
        // A null supplier name becomes an empty field, so the row shows nothing instead of the
        // text "null".
        if (null == sName) {
            sName = ""
        }

        formatter.addLine("$todayNo;$repayAmt;$sName")
        // An all-empty row leaves a blank spacer between records.
        formatter.addLine(";;;")
    }

    printer.setFontStyle(0, false)
    printer.printText(formatter.format())

    alignRight()
    printer.printText("汇总: $total")
    feedOneLine()

    feedAfterPrint()
    alignLeft()
    printer.printText("收银人员: " + user.getName())
    feedOneLine()
    feedAfterPrint()

    printer.setFontStyle(0, false)

    // 记录程序信息(包括官方版本号和渠道号)
    val chanelId = CommonApplication.getInstance().channel
    val versionWithChannel = "${CommonApplication.getInstance().versionName}($chanelId)"
    val curPrintTime = "$versionWithChannel  ${DateUtils.formatDateTime(Date(printTime))}"

    // Only the footer call is counted, so the result shows whether that last line printed, not
    // whether any record rows did.
    var printCount = 0
    if (printHeaderLine(curPrintTime)) {
        printCount++
    }
    feedOneLine()
    flushPrinter()
    return printCount > 0
}

fun ReceiptPrinter.printSelfList(title: String, printList: List<CreditOrderRecord>, printTime: Long): Boolean {
    val user = SessionManager.getInstance().userInfo.loginUser

    printTextLine(user.cxmStall.getNickname() + "-" + title)
    printTextNormal("打印时间: ${DateUtils.formatMinute(printTime)}")

    alignLeft()
    printer.setFontStyle(0, false)

    // Four widths match the four fields of the header row added just below.
    val colunmWidths = intArrayOf(10, 12, 10, 18)
    val formatter = LineFormatter("", ";", colunmWidths)
    formatter.addLine("票 号;赊欠时间;买家;还款金额")
    var total = BigDecimal(0)

    val listSize = printList.size
    for (i in 0 until listSize) {
        val record = printList.get(i)
        val repayAmt = record.getRepayAmount()
        total = total.add(repayAmt)
        val cashierTime = DateUtils.formatDayMinute(Date(record.cashierTime))
        formatter.addLine(
            OrderPrintUtils.formatTicketNumber(record.todayNo) + ";$cashierTime;${record.getBuyerName()};$repayAmt"
        )
        formatter.addLine(";;;")
    }

    printer.setFontStyle(0, false)
    printer.printText(formatter.format())

    alignLeft()
    // The count is the number of records. Five records adding up to 120.50 print "合计金额: 120.50 (共
    // 5 单)".
    printer.printText("合计金额: $total (共 ${listSize} 单)")
    feedOneLine()
    alignLeft()
    printer.printText("收银员: " + user.getName())
    feedOneLine()
    feedAfterPrint()
    printer.setFontStyle(0, false)
    // 记录程序信息(包括官方版本号和渠道号)
    val chanelId = CommonApplication.getInstance().channel
    val versionWithChannel = "${CommonApplication.getInstance().versionName}($chanelId)"
    // Uses the printTime passed in from the report, not the current clock.
    val curPrintTime = "$versionWithChannel  ${DateUtils.formatDateTime(Date(printTime))}"

    var printCount = 0
    if (printHeaderLine(curPrintTime)) {
        printCount++
    }
    feedOneLine()
    flushPrinter()
    return printCount > 0
}
