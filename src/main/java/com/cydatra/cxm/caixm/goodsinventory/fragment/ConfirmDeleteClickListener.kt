/*
 * Dialog confirm action that exports the given batch dock position and optional supplyId through
 * the parent, and does nothing until the parent reports loaded.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class ConfirmDeleteClickListener(
    private val parent: StockManageByBatchFragment,
    private val batchDockPosition: Int,
    private val supplyId: Int?
) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        if (!parent.loaded) {
            return
        }
        parent.exportBatchDock(batchDockPosition, supplyId)
    }
}
