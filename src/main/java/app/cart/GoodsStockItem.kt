/*
 * Stock count, weight and description for one batch item.
 */
package app.cart

import java.math.BigDecimal

data class GoodsStockItem(
    val batchId: Long=0,
    val batchItemId: Long=0,
    val stockNumber: BigDecimal? = null,
    val stockWeight: BigDecimal? = null,
    val stockDesc: String? = null,
) {
    /**
     * Declared in the class body, so data-class equals, hashCode and copy ignore it.
     */
    var headId: Long? = null
}
