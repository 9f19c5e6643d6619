/*
 * BaseEvent with a mutable category id and name, where isSelected starts as true.
 */
package app.event

import app.action.BaseEvent

class CategoryItem(var categoryId: Int, var categoryName: String) : BaseEvent {

    //是否有选中商品
    var isSelected = true
}
