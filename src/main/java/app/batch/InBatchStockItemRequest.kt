/*
 * Serializable request for one product line's purchase amounts.
 */
package app.batch

import java.io.Serializable
import java.math.BigDecimal

data class InBatchStockItemRequest(
    var productId: Long?,
    var purchaseNumber: BigDecimal,
    var purchaseWeight: BigDecimal,
    var purchaseUnitPrice: BigDecimal,
) : Serializable {
    /**
     * Declared outside the constructor, so excluded from equals, hashCode and copy.
     */
    var headId: Long? = null
    var unitConvertList: List<InBatchStockUnitRequest>? = null
    var uniteStock: Boolean? = null

}
