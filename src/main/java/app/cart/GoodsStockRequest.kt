package app.cart

/**
 * 商品批次/库存相关数据类
 */
data class GoodsStockRequest(
    val batchProductIdList: List<GoodsStockRequestItem>
)
