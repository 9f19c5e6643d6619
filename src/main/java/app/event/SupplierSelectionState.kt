/*
 * BaseEvent carrying an integer type, a checked flag and a mutable SimpleSupplierBean list.
 */
package app.event

import app.action.BaseEvent
import app.model2.SimpleSupplierBean

class SupplierSelectionState(
    val type: Int,
    val isChecked: Boolean,
    val selectSupplierList: MutableList<SimpleSupplierBean>
) : BaseEvent
