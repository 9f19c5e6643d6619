/*
 * Forwards an adapter child-view click to the parent as the clicked view's id and the row
 * position, ignoring the adapter argument.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class ItemClickHandler(
    private val parent: StockManageByBatchFragment
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        parent.handleItemClick(view.id, position)
    }
}
