/*
 * Filter form state holding selected type names and an optional start and end time.
 */
package app.cart

import pro.cn.com.common.widget.form.FormDataChange

class TypeFilterForm : FormDataChange {
    override fun hasChange(): Boolean {
        // Only the selected type set counts as a change; the times and selectTypeSetState are
        // ignored.
        return !selectTypeSet.isNullOrEmpty()
    }

    var selectTypeSet: MutableSet<String> = mutableSetOf()

    var selectTypeSetState: MutableSet<String> = mutableSetOf()


    var startTime: Long? = null
    var endTime: Long? = null

}
