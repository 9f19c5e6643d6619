/*
 * Describes one other-income entry with its payment breakdown and optional remark.
 */
package app.report

import java.math.BigDecimal

data class OtherIncome(
    val amount: BigDecimal,
    val createTime: Long,
    val desc: String,
    val payTypeList: List<PayType>,
    val remark: String?
)
