/*
 * BaseEvent pairing one CategoryProductItem with a boolean selection flag.
 */
package app.event

import app.action.BaseEvent
import app.product.pack.CategoryProductItem

class SelectItemEvent(val isSelected: Boolean, val selectedItem: CategoryProductItem) : BaseEvent
