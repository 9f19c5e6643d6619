/*
 * Handles the reply to SelectModifyCategoryDialog's category update: any result, even null, posts
 * a CategoryChangedEvent, closes the dialog and shows a success toast, while the no-status hook
 * runs the base handling and then hides the dialog's loading indicator.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.event.CategoryChangedEvent

class CategoryUpdateCallback(private val dialog: SelectModifyCategoryDialog) :
    BaseCallback<ComposeStabilityMarker>(true, dialog) {

    override fun onResponseNoStatus() {
        super.onResponseNoStatus()
        dialog.dismissLoading()
    }

    override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
        EventBusHelper.getInstance().post(CategoryChangedEvent())
        dialog.dismissAllowingStateLoss()
        dialog.showToast("分类修改成功")
    }
}
