/*
 * List item of type 11 with refund number, weight and amount; not a data class, so equality is by
 * identity.
 */
package app.model2

import java.math.BigDecimal
import app.list.ListItem

class RefundSummary(
    val refundNumber: BigDecimal,
    val refundWeight: BigDecimal,
    val refundAmount: BigDecimal
) : ListItem {
    override val itemType: Int
        get() = 11
}
