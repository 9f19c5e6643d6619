/*
 * Issues settlement requests for a batch and hands each outcome to a callback supplied by the
 * caller. handleMessage reports code 2021 messages to the callback stored by fetchSettleFee, while
 * the other requests report through anonymous BaseCallback objects. Each request stores its
 * callback in a field first. queryRecord and checkStatus share one field, so a later call replaces
 * the callback that an earlier pending call would report to.
 */
package app.cashier.presenter

import android.app.Activity
import android.os.Message
import app.api.ServiceLocator
import app.sale.model.BatchFinanceSummary
import app.sale.model.BatchRemark
import app.sale.model.BatchSettlement
import com.cydatra.cxm.caixm.base.SimplePresenter
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import printer.callback.PrinterCallback

class SettlePresenter(activity: Activity) : SimplePresenter(activity) {
    /**
     * For code 2021, a "200" text passes msg.obj to the settle fee callback as data and returns
     * true, while "200" under any other code returns false. "4000" skips the parent handling, and
     * any other text goes to the parent first. For 2021, both of these cases then report the text
     * and message to the callback.
     */
    override fun handleMessage(msg: Message): Boolean {
        val bizCode = msg.what
        // Both branches assert a non-null text, so a null result throws here.
        var msgText =
            if (2021 == bizCode) formatMessage(msg, false, false)!! else getMessageText(
                msg,
                false
            )!!
        when (msgText) {
            "200" -> {
                if (2021 == bizCode) {
                    settleFeeCallback?.onData(msg.obj as BatchFinanceSummary)
                    return true
                }
                return false
            }

            "4000" -> {
                // 不交给父类处理
            }

            else -> {
                super.handleMessage(msg)
            }
        }
        if (2021 == bizCode) {
            settleFeeCallback?.onResult(
                msgText,
                buildMessageText(msg, false)
            )
        }
        return true
    }

    private var orderCallback: OrderResultCallback? = null
    private var settleFeeCallback: SettleFeeCallback? = null
    private var booleanCallback: BooleanCallback? = null
    fun fetchOrderDetail(batchId: Int, callback: OrderResultCallback?) {
        orderCallback = callback
        ServiceLocator.getServiceU().getSettlementForSettlement(batchId)
            .enqueue(object : BaseCallback<BatchSettlement>() {
                override fun onResponseResult(call: CallHolder?, result: BatchSettlement) {
                    orderCallback?.onData(result)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                // A "4000" code reaches the caller's onResult instead of the default handling, and
                // loading is dismissed either way.
                override fun handException(code: String, message: String) {
                    if ("4000" == code) {
                        orderCallback?.onResult(code, message)
                    } else {
                        super.handException(code, message)
                    }
                    dismissLoading()
                }
            })
    }

    interface OrderResultCallback : PrinterCallback<BatchSettlement>
    fun fetchSettleFee(batchId: Int, callback: SettleFeeCallback?) {
        settleFeeCallback = callback
        helper.requestFinanceDetailList(batchId)
    }

    interface SettleFeeCallback : PrinterCallback<BatchFinanceSummary>
    fun queryRecord(batchId: Long, callback: BooleanCallback?) {
        booleanCallback = callback
        ServiceLocator.getServiceL().deleteBatchFinance(batchId)
            .enqueue(object : BaseCallback<Boolean>() {
                // The callback gets true whatever value the response carries.
                override fun onResponseResult(call: CallHolder, result: Boolean?) {
                    booleanCallback?.onData(true)
                }

                override fun handException(code: String, message: String) {
                    super.handException(code, message)
                    booleanCallback?.onResult(code, message)
                }


                override fun onNetworkFail(call: CallHolder, t: Throwable) {
                    super.onNetworkFail(call, t)
                    // A network failure is reported to the caller under the code "400".
                    booleanCallback?.onResult(
                        "400",
                        "网络不稳定，请重试"
                    )
                }

                override fun onResponseNoStatus() {

                }
            })
    }
    interface BooleanCallback : PrinterCallback<Boolean>
    fun checkStatus(batchId: Int, callback: BooleanCallback?) {
        booleanCallback = callback
        ServiceLocator.getBatchApi().deleteAgentPay(batchId)
            .enqueue(object : BaseCallback<Boolean>() {
                override fun onResponseResult(call: CallHolder, result: Boolean?) {
                    booleanCallback?.onData(true)
                }

                override fun handException(code: String, message: String) {
                    // Loading is dismissed before the default error handling runs.
                    dismissLoading()
                    super.handException(code, message)
                    booleanCallback?.onResult(code, message)
                }


                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }
    /**
     * The callback is passed into ConfirmCallback rather than stored in a field, so each
     * submission keeps its own.
     */
    fun submitConfirm(batchId: Int, remark: String?, callback: TextCallback?) {
        ServiceLocator.getServiceU().addSettlementBill(
            BatchRemark(batchId, remark)
        )
            .enqueue(ConfirmCallback(callback, this))
    }
    interface TextCallback : PrinterCallback<String>
    class ConfirmCallback(val callback: TextCallback?, val presenter: SettlePresenter) :
        BaseCallback<ComposeStabilityMarker>() {
        override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
            // Success is signalled with an empty string, and the response body is not forwarded.
            callback?.onData("")
        }

        override fun onResponseNoStatus() {
            presenter.dismissLoading()
        }
    }

}
