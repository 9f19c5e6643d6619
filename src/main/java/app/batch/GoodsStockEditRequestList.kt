/*
 * Groups several stock edit items under one productList field.
 */
package app.batch

data class GoodsStockEditRequestList(
    val productList: List<GoodsStockEditRequestItem>
)
