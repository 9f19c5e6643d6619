/*
 * Mutable amount with a capitation flag; unlike AgentBatchFeeBottom, it is not a list item.
 */
package app.model2

import java.math.BigDecimal

data class TotalAmount(
    var capitationAlready: Boolean,
    var amount: BigDecimal
)
