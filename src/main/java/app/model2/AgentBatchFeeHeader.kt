/*
 * List row holding one string value, shown as item type 5.
 */
package app.model2

import app.list.ListItem

data class AgentBatchFeeHeader(
    val value: String,
) : ListItem {
    override val itemType: Int
        get() = 5
}
