/*
 * Bridges JavaScript calls from the web page to native listeners. Each exposed method takes a
 * string from the page and posts its work through TaskExecutor. The posted block forwards the
 * string, or for the finance calls the JSON parsed into a model, to a listener field. While the
 * relevant listener is null, the call does nothing.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.sale.model.AddBatchFinance
import app.sale.model.DeleteBatchFinance
import app.sale.model.EditBatchFinance
import app.ui.MainView
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import callback.ResultListener
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.SupplierListener
import com.cydatra.cxm.webview.view.X5WebView

class SupplierH5Handler(
    fragment: Fragment,
    baseDialogView: MainView,
    webView: X5WebView
) : AndroidH5Handler(fragment, baseDialogView, webView) {

    /**
     * Set by the host. While it is null, Kotlin's safe call skips the argument, so none of the
     * three finance payloads is even parsed.
     */
    var financeListener: ResultListener? = null

    @JavascriptInterface
    fun addSupplier(saleType: String) {
        // onSupplierManage belongs to the base handler, and saleType reaches it unchanged.
        TaskExecutor.getInstance().post { onSupplierManage?.onAddSupplier(saleType) }
    }

    @JavascriptInterface
    override fun addBatchFinance(addBatchFinanceJson: String) {
        // Parsing happens inside the posted block, not on the thread that delivered the JavaScript
        // call.
        TaskExecutor.getInstance().post {
            financeListener?.onBatchEvent(JsonUtil2.fromJson(addBatchFinanceJson, AddBatchFinance::class.java))
        }
    }

    @JavascriptInterface
    override fun deleteBatchFinance(deleteBatchFinanceJson: String) {
        TaskExecutor.getInstance().post {
            financeListener?.onPrintEvent(JsonUtil2.fromJson(deleteBatchFinanceJson, DeleteBatchFinance::class.java))
        }
    }

    @JavascriptInterface
    override fun editBatchFinance(editBatchFinanceJson: String) {
        TaskExecutor.getInstance().post {
            financeListener?.onGroupEvent(JsonUtil2.fromJson(editBatchFinanceJson, EditBatchFinance::class.java))
        }
    }

}
