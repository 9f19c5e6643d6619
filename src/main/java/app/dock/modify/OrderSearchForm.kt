/*
 * Holds the order-search filter: the search type and its label view, three option sets each paired
 * with a State set, and quantity and amount ranges. hasChange checks only the From bounds and the
 * three plain sets.
 */
package app.dock.modify

import android.widget.TextView
import pro.cn.com.common.widget.form.FormDataChange

class OrderSearchForm(
    var searchType: String,
    var searchTypeView: TextView,
    var orderTypeSet: MutableSet<String> = mutableSetOf(),
    var orderTypeSetState: MutableSet<String> = mutableSetOf(),
    var completeStatusSet: MutableSet<String> = mutableSetOf(),
    var completeStatusSetState: MutableSet<String> = mutableSetOf(),
    var packStatusSet: MutableSet<String> = mutableSetOf(),
    var packStatusSetState: MutableSet<String> = mutableSetOf(),
    var quantityFrom: Long = 0L,
    var quantityTo: Long = 0L,
    var amountFrom: Long = 0L,
    var amountTo: Long = 0L
) : FormDataChange {
    /**
     * A non-zero quantityTo or amountTo alone, or entries only in the State sets, reports no
     * change.
     */
    override fun hasChange(): Boolean {
        return quantityFrom != 0L ||
                amountFrom != 0L ||
                orderTypeSet.isNotEmpty() ||
                completeStatusSet.isNotEmpty() ||
                packStatusSet.isNotEmpty()
    }
}
