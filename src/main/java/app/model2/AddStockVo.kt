/*
 * Mutable record pairing pack type and number unit with number, weight, unit price and cost
 * defaulting to zero.
 */
package app.model2

import java.math.BigDecimal

data class AddStockVo(
    var packType: Int,
    var numberUnit: String,
    var number: BigDecimal = BigDecimal.ZERO,
    var weight: BigDecimal = BigDecimal.ZERO,
    var unitPrice: BigDecimal = BigDecimal.ZERO,
    var costAmount: BigDecimal = BigDecimal.ZERO,
    var unpackListVo: MutableList<ProductUnitBean> = mutableListOf()
)
