/*
 * Pairs a new unit price with the order-item number it targets.
 */
package app.order.pricing

import java.math.BigDecimal

class PriceRevision(

    val revisedUnitPrice: BigDecimal,

    /**
     * 补单商品编号
     */
    val subSeq: String,
)
