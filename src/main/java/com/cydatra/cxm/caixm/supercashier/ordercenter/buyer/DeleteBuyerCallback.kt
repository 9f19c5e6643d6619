/*
 * Handles the reply to the delete-buyer request started by BuyerDetailFragment: a result shows a
 * success toast and leaves the page, and onResponseNoStatus dismisses the loading indicator.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder

class DeleteBuyerCallback(private val parentFragment: BuyerDetailFragment
) : BaseCallback<Boolean?>(true, parentFragment) {

    override fun onResponseResult(call: CallHolder, result: Boolean?) {
        parentFragment.showToast("删除买家成功")
        parentFragment.onLeftActionClick()
    }

    override fun onResponseNoStatus() {
        parentFragment.dismissLoading()
    }
}
