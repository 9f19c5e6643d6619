package app.order.model2

/**
 订单--筐中批次商品列表
 */
class PagedProducts       (
    val pageList: List<BasketItem2>
)
