/*
 * Carries a refund request for returned baskets. The credit amount, basket total and basket list
 * are required, while the refunded amount, refund method and prestore amount may be null.
 */
package app.order2

import java.math.BigDecimal

data class RefundBasket4Request(
        val buyerUid: Int,
        val creditAmount: BigDecimal,
        val refundAmount: BigDecimal?,              // 实退金额
        val refundPayMethod: Int?,                  // 退款方式
        val prestoreAmount: BigDecimal?,            // 实退预存金额
        val totalBasketAmount: BigDecimal,          // 退还筐总金额
        val basketVoList: List<BasketItem>,
        val orderNoList: List<String>? = null
) {
    /**
     * Declared outside the constructor, so it is set after construction and left out of equals,
     * hashCode, copy and toString.
     */
    var replenishCreateTime: Long? = null
}
