/*
 * Describes one expense entry with its payment breakdown and optional car, supplier and remark.
 */
package app.report

import java.math.BigDecimal

data class Expend(
    val amount: BigDecimal,
    val createTime: Long,
    val desc: String,
    val payTypeList: List<PayType>,
    val carNo: Int?,
    val supplierName: String?,
    val remark: String?
)
