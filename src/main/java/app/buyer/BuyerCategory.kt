/*
 * Describes a buyer category that can be shown as a ListItem and serialized, with mutable
 * selection state.
 */
package app.buyer

import app.list.ListItem
import java.io.Serializable

data class BuyerCategory(
    val id: Int,
    val categoryName: String,
    var isSelect: Boolean = false,
    override var itemType: Int = 0
) : ListItem, Serializable {
    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it.
     */
    var selectNum: Int = 0

    constructor(id: Int, categoryName: String) : this(id, categoryName, false, 0)
}
