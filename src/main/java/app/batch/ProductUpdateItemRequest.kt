/*
 * Carries one purchase line for a product update, serializable, with head, stock-merge flag and
 * remark set after construction.
 */
package app.batch

import java.io.Serializable
import java.math.BigDecimal

/**
 * Only purchaseAmount is non-null among the purchase values; the other purchase fields and
 * productId accept null.
 */
data class ProductUpdateItemRequest(
    var productId: Long?,
    var unitKey: String? = "",
    var purchaseNumber: BigDecimal?,
    var purchaseWeight: BigDecimal?,
    var purchaseUnitPrice: BigDecimal?,
    var purchaseAmount: BigDecimal,
    var purchaseUnitType: Int?,
    val supplierId: Long?,

)  :Serializable {

    var headId: Long? = null

    var uniteStock: Boolean? = null

    var remark: String = ""
}
