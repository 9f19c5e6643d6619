/*
 * A keyed list row for one fee, whose title and value are mutable.
 */
package app.product.pack

import app.list.ListItem

class FeeItem(
    override val itemType: Int,
    val key: String,
    var title: String,
    var value: Any
) : ListItem {
    var numberUnit: String? = null
    var packKind = 0
}
