/*
 * Dialog confirm action that exports the given batch dock position through the parent with no
 * supplier id, and does nothing while the parent is not loaded.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class PositionConfirmClickListener(
    private val parent: StockManageByBatchFragment,
    private val batchDockPosition: Int
) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        if (!parent.loaded) {
            return
        }
        parent.exportBatchDock(batchDockPosition, null)
    }
}
