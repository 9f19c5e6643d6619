/*
 * Holds one day's statistics: expense, order and other-income totals with their item lists, a sum
 * amount, and an optional print time.
 */
package app.report

import java.math.BigDecimal

data class DailyStatisticsResult(
    val expendAmount: BigDecimal,
    val expendList: List<Expend>,
    val orderAmount: BigDecimal,
    val orderList: List<Order>,
    val otherIncomeAmount: BigDecimal,
    val otherIncomeList: List<OtherIncome>,
    val sumAmount: BigDecimal,
    val printTime: Long?
)
