package com.cydatra.cxm.caixm.goodsinventory.fragment

import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener

class DropDownSelectListener(
    private val parent: StockManageByBatchFragment
) : DropListListener {

    /**
     * The popup is dismissed in every case. While the parent is inactive, no sort is applied, false
     * is returned, and sortPopWindow keeps its reference.
     */
    override fun onSelected(selected: DropItem<*>): Boolean {
        val popWindow: CustomPopWindow? = parent.sortPopWindow
        popWindow?.dissmiss()

        if (!parent.isActive()) {
            return false
        }

        // targetValue must be a String or this cast throws.
        val newSortBy = selected.targetValue as String
        parent.applySortBy(newSortBy)
        parent.sortPopWindow = null

        return true
    }
}
