/*
 * Makes a named type code a SelectableItem, whose title is the name and whose selection reflects
 * the flag.
 */
package app.batch

class TypeSelectItem(var name: String, var type: Int, var selected: Boolean) : app.datepicker.SelectableItem {
    override fun getTitle(): String {
        return name
    }

    override fun isSelected(): Boolean {
        return selected
    }
}
