/*
 * Immutable holder of number, weight and cost as BigDecimal values.
 */
package app.batch

import java.math.BigDecimal

class WeightCost(
    val number: BigDecimal,
    val weight: BigDecimal,
    val cost: BigDecimal
)
