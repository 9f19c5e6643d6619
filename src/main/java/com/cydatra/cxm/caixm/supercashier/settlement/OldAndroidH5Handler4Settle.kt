/*
 * A JavaScript bridge for the settlement web page. Each exposed method either passes a value
 * straight through or parses its JSON argument into a model with JsonUtil2, then forwards it to
 * the presenter, the checkout view or the remark listener. Every call is posted through
 * TaskExecutor instead of running on the bridge thread that invokes it.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.compose.runtime.internal.StabilityInferred
import app.cashier.checkout.CheckoutView
import app.presenter.SettlementDetailPresenter
import app.sale.model.AddBatchFinance
import app.sale.model.DeleteBatchAgent
import app.sale.model.DeleteBatchFinance
import app.sale.model.EditBatchFinance
import app.sale.model.ToastRequest
import app.ui.MainView
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler
import listener.RemarkListener

@StabilityInferred(parameters = 0)
class OldAndroidH5Handler4Settle(
    private val mBaseDialogView: MainView,
    private val mView: CheckoutView,
    private val mOrderPresenter: SettlementDetailPresenter,
    private val eventListener: RemarkListener

) : AndroidH5Handler(mBaseDialogView) {

    @JavascriptInterface
    override fun showToast(toastRequestJson: String) {
        // An empty string is ignored; any other string is parsed inside the posted task, and only
        // its content is shown.
        if (!TextUtils.isEmpty(toastRequestJson))
            TaskExecutor.getInstance().post { mBaseDialogView.showToast(JsonUtil2.fromJson(toastRequestJson, ToastRequest::class.java).content) }
    }

    @JavascriptInterface
    override fun editBatchFinance(editBatchFinanceJson: String) {
        // Parsing happens inside the posted lambda, so malformed JSON fails there and not in the
        // bridge call. The same holds for the other JSON methods below.
        TaskExecutor.getInstance().post { mOrderPresenter.showPrintData(JsonUtil2.fromJson(editBatchFinanceJson, EditBatchFinance::class.java)) }
    }

    @JavascriptInterface
    override fun deleteBatchFinance(deleteBatchFinanceJson: String) {
        TaskExecutor.getInstance().post { mOrderPresenter.showSummary(JsonUtil2.fromJson(deleteBatchFinanceJson, DeleteBatchFinance::class.java)) }
    }

    @JavascriptInterface
    override fun deleteAgentPay(deleteBatchAgentJson: String) {
        TaskExecutor.getInstance().post { mOrderPresenter.showDetailInfo(JsonUtil2.fromJson(deleteBatchAgentJson, DeleteBatchAgent::class.java)) }
    }

    @JavascriptInterface
    override fun modifyRemark(batchId: String, remark: String) {
        TaskExecutor.getInstance().post { eventListener.onRemarkModified(batchId, remark) }
    }

    @JavascriptInterface
    override fun gotoGoodsSaleDetail(index: Int) {
        // Assigned on the UI thread through a post.
        TaskExecutor.getInstance().post { mView.tabIndex = index }
    }

    /**
     * Declared here rather than overridden, so only this handler exposes changeDetail to the page;
     * it sets count, not tabIndex.
     */
    @JavascriptInterface
    fun changeDetail(index: Int) {
        TaskExecutor.getInstance().post { mView.count = index }
    }

    @JavascriptInterface
    override fun addBatchFinance(addBatchFinanceJson: String) {
        TaskExecutor.getInstance().post { mOrderPresenter.showBillInfo(JsonUtil2.fromJson(addBatchFinanceJson, AddBatchFinance::class.java)) }
    }

}
