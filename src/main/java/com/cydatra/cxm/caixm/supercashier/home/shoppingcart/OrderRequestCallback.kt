/*
 * Handles the reply to an order request for one order number. On success that number goes to the
 * fragment's onCancelDockOrder. Error code 7007 shows an error dialog, and other errors go to the
 * base handling.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart

import android.text.TextUtils
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder

class OrderRequestCallback(
    private val fragment: ShoppingCartFragment,
    private val orderNo: String
) : BaseCallback<ComposeStabilityMarker>() {

    override fun onResponseResult(callHolder: CallHolder?, response: ComposeStabilityMarker?) {
        fragment.onCancelDockOrder(orderNo)
    }

    override fun handException(errorCode: String, msg: String) {
        fragment.dismissLoading()
        // Code 7007 uses a fixed message when the server sends none. Loading is dismissed first in
        // every error case.
        if ("7007" == errorCode) {
            var tip = msg
            if (TextUtils.isEmpty(msg)) {
                tip = "码单已处理"
            }
            fragment.showPostErrorDialog(tip)
        } else {
            super.handException(errorCode, msg)
        }
    }

    override fun onResponseNoStatus() {
        fragment.dismissLoading()
    }

}
