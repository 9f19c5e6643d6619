/*
 * Prints an expense or income detail list. The title is chosen by isExpense, and the stall
 * nickname is padded with line breaks. Each CashierOrder4 is printed as a bold first line with its
 * description, an optional supplier and car suffix, and the amount. A normal-size line follows
 * with the payment method and time, then an optional remark line. After the entries come the
 * operator name, optional advertisement text from the session config, and a footer with version,
 * channel and the given time, before a final flush.
 */
package app.print.report

import android.text.TextUtils
import app.printer.ReceiptPrinter
import app.util2.DateUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder4
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import java.util.Date
import text.TextFormatter
import pro.cn.com.common.util.CommonApplication

object SpendDetailPrinter {
    fun printSpendList(
        printer: ReceiptPrinter,
        isExpense: Boolean,
        time: Long,
        spendList: MutableList<CashierOrder4>,
    ): Boolean {
        val operator = SessionManager.getInstance().userInfo.loginUser
        val title = if (isExpense) "支出明细" else "收入明细"
        printer.printTextLine(title)
        printer.feedOneLine()
        // The nickname is wrapped in newlines and passed through TextFormatter.formatText before
        // being sent as a raw line.
        printer.printRawLine(
            TextFormatter.formatText(
                (
                    "\n            "
                        + operator.cxmStall.nickname
                        + "\n            \n            "
                ),
            ),
        )
        printer.flushBuffer()
        printer.feedOneLine()
        for (i in spendList.indices) {
            val spend = spendList.get(i)
            val desc = spend.desc
            val supplierAndCar: String
            // The suffix appears only when supplierName is non-empty and carNo is non-null. If
            // either is missing, it is an empty string.
            if (!TextUtils.isEmpty(spend.supplierName) && spend.carNo != null) {
                // The carNo null check in the condition above makes this non-null assertion hold.
                supplierAndCar = "(" + spend.supplierName + PrintOrderUtils.formatCarNoFromInt(
                    spend.carNo!!,
                ) + ")"
            } else {
                supplierAndCar = ""
            }
            // The amount passes through nonNullDecimal before being printed.
            val money = "金额：" + BigDecimalUtils.nonNullDecimal(spend.amount)

            // 第一行，描述 + 金额
            printer.printer.setAlignment(0)
            // The first line of each entry uses style 1 in bold. The second line switches to font
            // size 0.
            printer.printer.setFontStyle(1, true)
            printer.printer.printText((i + 1).toString() + "." + desc + supplierAndCar + " " + money)
            printer.feedOneLine()

            val payMethod = "支付方式：" + spend.paymethodDisplay
            // This local time shadows the time parameter and holds the entry's createTime. The
            // footer below uses the parameter again.
            val time = "时间：" + DateUtils.formatDateTime(spend.createTime)

            // 第二行，支付方式 + 时间
            printer.printer.setFontSize(0)
            printer.printer.printText(payMethod + "   " + time)
            printer.feedOneLine()

            // 如果有备注，再打印一行
            if (!TextUtils.isEmpty(spend.remark)) {
                printer.printer.printText("备注：" + spend.remark)
                printer.feedOneLine()
            }

            // 空白一行，和下一个项目隔开一点
            printer.feedOneLine()
        }
        printer.flushBuffer()
        printer.feedOneLine()
        // The buffer is flushed before and after the operator line.
        printer.printTextAlignReset("操作人员：" + operator.name, true)
        printer.feedOneLine()
        printer.flushBuffer()

        printer.feedOneLine()
        // 打印广告文字
        if (SessionManager.getInstance().config.isEnableAd()) {
            printer.printTextNormal(SessionManager.getInstance().config.adContent)
        }

        // 打印版本号、渠道和打印时间
        val channel = CommonApplication.getInstance().getChannel()
        // The footer time comes from the time parameter.
        printer.printHeaderLine(
            CommonApplication.getInstance().getVersionName() + "(" + channel + ")" + "  " + DateUtils.formatDateTime(
                Date(time),
            ),
        )
        printer.feedLines(2)
        printer.flushPrinter()
        // The method always returns true, whatever printHeaderLine reports.
        return true
    }
}
