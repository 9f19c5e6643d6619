package app.order.model2

/**
 * 前台商品置顶/取消置顶
 */
data class ProductOrderUpdateRequest(
    val batchId: Int,
    val batchItemId: Int,
    val top: Boolean
)
