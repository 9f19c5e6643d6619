/*
 * Holds one product's sale figures as immutable values, with amounts, counts and weights kept as
 * BigDecimal so decimal values stay exact.
 */
package app.print2

import java.math.BigDecimal

/**
 * Only numberUnit, stockNumber and stockWeight may be null; data class equality and copy cover all
 * nineteen fields.
 */
data class SaleStatItem(
    val billFee: BigDecimal,
    val discountAmount: BigDecimal,
    val goodsAmount: BigDecimal,
    val goodsExtraAmount: BigDecimal,
    val numberUnit: String?,
    val overchargeAmount: BigDecimal,
    val packFee: BigDecimal,
    val packKind: Int,
    val productId: Int,
    val productName: String,
    val saleAvgAmount: BigDecimal,
    val saleDesc: String,
    val saleGoodsAmount: BigDecimal,
    val saleNumber: BigDecimal,
    val saleWeight: BigDecimal,
    val stockDesc: String,
    val stockNumber: BigDecimal?,
    val stockWeight: BigDecimal?,
    val tradeFee: BigDecimal
)
