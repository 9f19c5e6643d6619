/*
 * Immutable record of one return: creator details and time, returned number and weight, optional
 * amount, remark and item lines.
 */
package app.batch

import java.math.BigDecimal

data class RefundDetail(
    val returnId: Int,
    val createUid: Int,
    val purchaseUuid: String,
    val createName: String,
    val personPhone: String,
    val createTime: Long,
    val remark: String?,
    val returnNumber: BigDecimal,
    val returnWeight: BigDecimal,
    val managerType: Int,
    val amount: BigDecimal?,
    val itemList: List<RefundDetailItem>?
)
