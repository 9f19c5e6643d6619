/*
 * Pairs a batch id with a product id; both default to zero.
 */
package app.cart

data class GoodsStockRequestItem(
    val batchId: Int = 0,
    val productId: Int = 0
)
