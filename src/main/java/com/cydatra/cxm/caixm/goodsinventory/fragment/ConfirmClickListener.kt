/*
 * Confirm action of a dialog that shows the parent's loading state, then runs the parent's batch
 * operation; this listener does not dismiss the dialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class ConfirmClickListener(
    private val parent: StockManageByBatchFragment
) : OnSweetClickListener {

    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
        parent.showLoading()
        parent.doBatchOperation()
    }
}
