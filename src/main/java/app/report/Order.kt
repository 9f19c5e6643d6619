/*
 * Describes one order by buyer, cashier amount, creation time and daily number.
 */
package app.report

import java.math.BigDecimal

data class Order(
    val buyerName: String,
    val cashierAmount: BigDecimal,
    val createTime: Long,
    val todayNo: Int
)
