/*
 * Wraps a batch remark string as a list row of item type 4.
 */
package app.model2

import app.list.ListItem

data class BatchRemarkEntity(val remark: String) : ListItem {
    override val itemType: Int
        get() = 4
}
