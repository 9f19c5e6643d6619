/*
 * A selectable category row for a list; selectNum, declared in the body, is ignored by equals and
 * copy.
 */
package app.model2

import app.list.ListItem
import java.io.Serializable

data class CategoryBean(
    val categoryId: Int,
    val categoryName: String,
    var isSelect: Boolean = false,
    override var itemType: Int = -1
) : ListItem, Serializable {

    var selectNum = 0
}
