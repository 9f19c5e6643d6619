/*
 * Pairs a typed tag with a title, and the picker displays only the title.
 */
package app.supplier

import app.picker.PickerItem

class PickerOption<T>(val tag: T, val title: String): PickerItem{
    override fun getPickerViewText(): String {
        return title
    }
}
