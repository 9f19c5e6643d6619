package app.cart

import java.math.BigDecimal

/**
 * 订单的篮子汇总: 各篮子明细与篮子总金额
 */
data class BasketVO(
    val basketList: List<BasketVOItem>?,
    val totalBasketAmount: BigDecimal?
)
