/*
 * Pairs a unit level with a quantity for one stock change.
 */
package app.batch

import java.math.BigDecimal

data class GoodsStockUnit(
    var level: Int,
    var number: BigDecimal,
)
