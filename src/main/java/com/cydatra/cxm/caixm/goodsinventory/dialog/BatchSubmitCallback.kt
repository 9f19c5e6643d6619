/*
 * Handles the reply to SetBillBatchDialog's batch assignment request: only a true result shows a
 * success toast, posts a BatchChangedEvent and closes the dialog, while the no-status hook hides
 * the dialog's loading indicator.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.event.BatchChangedEvent
import app.util2.ToastUtil

class BatchSubmitCallback(private val dialog: SetBillBatchDialog) : BaseCallback<Boolean>(dialog) {
    override fun onResponseResult(call: CallHolder?, result: Boolean?) {
        if (result == true) {
            ToastUtil.showShort("设置成功")
            EventBusHelper.getInstance().post(BatchChangedEvent())
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onResponseNoStatus() {
        dialog.dismissLoading()
    }
}
