/*
 * Describes a basket option whose unit price may be null and whose selection can change.
 */
package app.model2

import java.math.BigDecimal

data class BasketBean(
    val basketName: String,
    val basketType: Int,
    val basketUnitPrice: BigDecimal?,
    var isSelect: Boolean
)
