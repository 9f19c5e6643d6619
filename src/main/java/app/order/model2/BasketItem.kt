/*
 * Immutable, serializable value holding one basket's type, count and unit price, with zero
 * defaults.
 */
package app.order.model2

import java.io.Serializable
import java.math.BigDecimal

data class BasketItem(
    val basketType: Int = 0,
    val basketCount: BigDecimal = BigDecimal.ZERO,
    val basketUnitPrice: BigDecimal = BigDecimal.ZERO
) : Serializable
