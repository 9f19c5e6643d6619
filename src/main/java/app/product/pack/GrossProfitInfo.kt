/*
 * Pairs a gross profit amount with a flag marking oversold stock.
 */
package app.product.pack

import java.math.BigDecimal

class GrossProfitInfo(
    val grossProfitAmount: BigDecimal,
    val oversoldFlag: Boolean // 是否超卖
)
