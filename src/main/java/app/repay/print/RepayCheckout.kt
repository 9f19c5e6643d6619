/*
 * Fetches the earliest allowed repayment start time and, when one arrives, opens a time picker
 * anchored at the dialog's title time layout. Loading is shown before the request and dismissed in
 * onResponseNoStatus. On a non-null result, pending handler messages with code 51 are dropped and
 * the dialog becomes non-cancelable. Then the picker is built with the caller's callbacks.
 */
package app.repay.print

import androidx.fragment.app.FragmentActivity
import app.api.ServiceLocator
import app.popup.CountdownListener
import app.popup.DismissCallback
import app.popup.TimePickerBuilder
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragRepayBinding
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.RepayCheckoutDialog
import pro.cn.com.common.log.LogUtil

fun RepayCheckoutDialog.getEarliestStartTime(
    resultCallBack: CountdownListener,
    dismissCallBack: DismissCallback
) {
    showLoading()
    ServiceLocator.getServiceR().getRepaymentReplenishTime().enqueue(object : BaseCallback<Long>(true, this@getEarliestStartTime) {
        override fun onResponseResult(call: CallHolder?, result: Long?) {
            // A null result opens no picker and leaves the dialog as it was.
            if (result != null) {
                try {
                    this@getEarliestStartTime.handler.removeMessages(51)
                    this@getEarliestStartTime.isCancelable = false
                    val activity: FragmentActivity = this@getEarliestStartTime.requireActivity()
                    TimePickerBuilder(activity)
                        .withAnchor((this@getEarliestStartTime.binding as FragRepayBinding).layoutTitle.timeLayout)
                        .withCallBack(resultCallBack)
                        .withDismissCallBack(dismissCallBack)
                        .withTime(result)
                        .build()
                        .registerSwitchReceiver()
                } catch (e: Exception) {
                    // Failures while building the picker are logged, not rethrown, including
                    // requireActivity throwing when the dialog is detached.
                    LogUtil.e("Checkout", "getEarliestStartTime error.", e)
                }
            }
        }

        override fun onResponseNoStatus() {
            this@getEarliestStartTime.dismissLoading()
        }
    })
}
