/*
 * Carries a product id, unit price and optional unit id.
 */
package app.model2

import java.math.BigDecimal

data class UpdatePriceList(
    var productId: Long,
    var unitPrice: BigDecimal,
    var unitId: Int?,
)
