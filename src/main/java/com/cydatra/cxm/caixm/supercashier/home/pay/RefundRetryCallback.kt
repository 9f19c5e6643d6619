/*
 * Handles the paid-status query sent after a refund request fails with code "-1". A true answer
 * means the order went through, so loading is dismissed and the dialog finishes with the posted
 * order number. A false answer, an error or a network failure instead reports the refund request's
 * original code and message through the base handler, not this query's own.
 */
package com.cydatra.cxm.caixm.supercashier.home.pay

import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder

class RefundRetryCallback(
    private val refund: CheckoutDialog4Refund,
    private val originCode: String?,
    private val originMsg: String?
) : BaseCallback<Boolean>(false, refund) {

    fun handleCallResult(
        call: CallHolder,
        result: Boolean
    ) {
        if (result) {
            refund.dismissLoading()
            // 订单实际已支付成功，按正常成功处理
            refund.finishRefund(refund.postOrder.orderNo, null)
        } else {
            super.handException(
                this.originCode,
                this.originMsg
            )
        }
    }

    override fun handException(
        errorCode: String,
        msg: String
    ) {
        super.handException(
            this.originCode,
            this.originMsg
        )
    }

    override fun onNetworkFail(
        netErrorCode: String,
        errorMsg: String
    ) {
        super.handException(
            this.originCode,
            this.originMsg
        )
    }

    override fun onResponseNoStatus() {
        refund.dismissLoading()
    }

    override fun onResponseResult(
        call: CallHolder,
        result: Boolean
    ) {
        handleCallResult(
            call,
            result
        )
    }
}
