/*
 * One buyer's order line for a product, with sale count, weight, price and amount; only the
 * charge-order value can change, and it starts as null.
 */
package app.sale.model

import java.math.BigDecimal

class OrderItem2(
    val buyerName: String,
    val buyerUid: Int,
    val calcGoodsSaleType: String,
    val createTime: Long,
    val numberUnit: String,
    val orderStatus: Int,
    val productId: Int,
    val replenishFlag: Boolean,
    val revisedAveragePrice: BigDecimal,
    val revisedGoodsAmount: BigDecimal,
    val saleNumber: BigDecimal,
    val saleWeight: BigDecimal,
    val todayNo: Int) {
    var chargeOrderFree: BigDecimal? = null
}
