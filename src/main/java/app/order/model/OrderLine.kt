/*
 * Immutable record of one order line's weights, sale quantity, price, batch and pack status;
 * realPackWeight is the only value here that may be null.
 */
package app.order.model

import java.math.BigDecimal

class OrderLine(
        val id: Int,
        val weightUnit: String,
        val grossWeight: BigDecimal,
        val tareWeight: BigDecimal,
        val originSaleWeight: BigDecimal,
        val iceExclude: BigDecimal,
        val saleNumber: BigDecimal,
        val saleWeight: BigDecimal,
        val unitPrice: BigDecimal,
        val batchId: Int,
        val packStatus: Boolean,
        val realPackWeight: BigDecimal?
)
