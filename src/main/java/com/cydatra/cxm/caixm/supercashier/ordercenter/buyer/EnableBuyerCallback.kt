/*
 * Handles the response to enabling a stopped buyer. On a result it clears the cached customer page
 * list and selects the buyer through the dialog, which may still refuse because of the cart.
 * onResponseNoStatus hides the dialog's loading indicator.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import app.cart.CreditCustomer

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.utils.CacheUtil

class EnableBuyerCallback(
    private val dialog: AddOrModifyBuyerDialog,
    private val buyer: CreditCustomer
) : BaseCallback<ComposeStabilityMarker>(
    true,
    dialog
) {
    override fun onResponseResult(
        call: CallHolder,
        result: ComposeStabilityMarker
    ) {
        // 通知刷新
        CacheUtil.clearCustomerPageList()
        dialog.selectBuyer(buyer)
    }

    override fun onResponseNoStatus() {
        dialog.dismissLoading()
    }
}
