/*
 * A category's id and name, usable as a BaseEvent and open to subclassing.
 */
package app.category

import app.action.BaseEvent

open class CategoryItem(val categoryId: Int, val categoryName: String): BaseEvent
