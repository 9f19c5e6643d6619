/*
 * Handles a batch row click by showing the parent's loading state, then recording that row's uuid
 * as selectedBatch.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.goodsinventory.adapter.InventoryBatchListAdapter

class BatchItemClickHandler(
    private val parent: StockManageByBatchFragment,
    private val adapter: InventoryBatchListAdapter
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        parent.showLoading()
        // The position indexes adapter.data directly, so it must lie within the current data list.
        parent.selectedBatch = adapter.data[position].uuid
    }
}
