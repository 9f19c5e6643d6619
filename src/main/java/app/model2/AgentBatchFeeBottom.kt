/*
 * Immutable list item of type 7 holding a value and a capitation flag.
 */
package app.model2

import java.math.BigDecimal
import app.list.ListItem

data class AgentBatchFeeBottom(
    val capitationAlready: Boolean,
    val value: BigDecimal,
) : ListItem {
    override val itemType: Int
        get() = 7
}
