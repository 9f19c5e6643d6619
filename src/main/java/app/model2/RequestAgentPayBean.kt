/*
 * Payment request data; imgs and replenishCreateTime are set after construction and ignored by
 * equals.
 */
package app.model2

import java.math.BigDecimal

data class RequestAgentPayBean(
    val amount: BigDecimal,
    val batchId: Long?,
    val categoryId: Long,
    val method: Int,
    val remark: String?,
) {
    var imgs: List<String>? = null
    var replenishCreateTime: Long? = null
}
