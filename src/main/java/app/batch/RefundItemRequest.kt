/*
 * Carries one returned product line of a refund request; headId and uniteStock start null and are
 * set after construction.
 */
package app.batch

import java.io.Serializable
import java.math.BigDecimal

/**
 * 退货明细请求
 */
data class RefundItemRequest (

    var productId: Long?,
    var unitKey: String? = "",
    var returnNumber: BigDecimal?,
    var returnWeight: BigDecimal?, //退货总重量
    var returnUnitPrice: BigDecimal?,
    var returnAmount: BigDecimal,
    var returnUnitType: Int?, //退货单位
    val supplierId: Long?,

): Serializable {

    /**
     * Body properties like this one are left out of the generated equals, hashCode, copy and
     * toString.
     */
    var headId: Long? = null

    var uniteStock: Boolean? = null

}
