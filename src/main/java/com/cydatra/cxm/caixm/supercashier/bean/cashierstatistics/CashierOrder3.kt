/*
 * Carries one cashier transaction for display. Its two helpers turn the numeric creation time and
 * the daily ticket number into text, and fall back to "-" when formatting gives null.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.util2.DateUtils
import java.io.Serializable
import java.math.BigDecimal

class CashierOrder3 : Serializable {
    var createTime: Long = 0

    var todayNo: Int = 0

    var orderNo: String = "0"

    // 买家名
    var buyerName: String = ""
    var orderStatus: Int = -1

    // 交易金额
    var cashierAmount: BigDecimal = BigDecimal.ZERO
        get() = BigDecimalUtils.validate(field)

    fun getFormattedCreateTime(): String {
        return DateUtils.formatDateTimeSecond(createTime) ?: "-"
    }

    fun getFormattedTodayNo(): String {
        return OrderPrintUtils.formatTicketNumber(todayNo) ?: "-"
    }
}
