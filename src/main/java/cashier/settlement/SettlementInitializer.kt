/*
 * Wires up the settlement fragment by building the three batch tabs, creating the presenters,
 * preparing each tab's web view and routing header buttons and batch remarks. initTabs must run
 * before initWebViews, because initWebViews loops over tabPageMap and hands the orderPresenter
 * created in initTabs to the JavaScript handler. Remark editing starts at the handler's
 * RemarkListener and goes to showRemarkDialog, which checks the batch id and opens a dialog.
 * saveRemark then sends the confirmed text to the cash drawer service and posts an EventMessage on
 * the event bus.
 */
package cashier.settlement

import android.text.TextUtils
import app.action.EventMessage
import app.batch.BatchRemark
import app.cashier.presenter.SaleListModel
import app.cashier.presenter.SettlementDetailModel
import app.cashier.presenter.SettlePresenter
import app.presenter.SaleListPresenter
import app.presenter.SettlementDetailPresenter
import app.remark.RemarkListener
import app.util2.TaskExecutor
import app.webview.ErrorRefreshListener
import app.webview.WebListener
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.settlement.OldAndroidH5Handler4Settle
import com.cydatra.cxm.caixm.supercashier.settlement.OldCashierSettlementFrag
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderPrintUtils

/**
 * Registers the tabs under the keys "onSale", "saleOut" and "settlement", each unselected and with
 * an empty URL. updateTabStyles highlights a tab only when its key equals batchType.
 */
fun OldCashierSettlementFrag.initTabs() {
    val itemBatchOnSale: SettlementBatchTab = SettlementBatchTab(
        "onSale",
        false,
        "",
        binding.settleBatchDetail.wvRootSale,
        findViewById(R.id.layout_header_settle_on_sale),
        binding.settleBatchDetail.headerSettleOnSale.tvBatchNameSettledOnSale,
        TabViewHolder(
            binding.settleBatchList.tvBatchOnSale,
            findViewById(R.id.view_batch_on_sale)
        )
    )
    tabPageMap.put(itemBatchOnSale.key, itemBatchOnSale)
    val itemBatchUnSettleAccount: SettlementBatchTab = SettlementBatchTab(
        "saleOut",
        false,
        "",
        binding.settleBatchDetail.wvRoot,
        findViewById(R.id.layout_header_settle_pending),
        binding.settleBatchDetail.headerSettlePending.tvBatchNameSettledPending,
        TabViewHolder(
            binding.settleBatchList.tvBatchUnSettleAccount,
            findViewById(R.id.view_batch_un_settle_account)
        )
    )
    tabPageMap.put(itemBatchUnSettleAccount.key, itemBatchUnSettleAccount)
    val itemBatchSettledAccount: SettlementBatchTab = SettlementBatchTab(
        "settlement",
        false,
        "",
        binding.settleBatchDetail.wvRootSettled,
        findViewById(R.id.layout_header_settle_already),
        binding.settleBatchDetail.headerSettleAlready.tvBatchNameSettledAlready,
        TabViewHolder(
            binding.settleBatchList.tvBatchSettledAccount,
            findViewById(R.id.view_batch_settled_account)
        )
    )
    tabPageMap.put(itemBatchSettledAccount.key, itemBatchSettledAccount)

    binding.settleBatchList.searchView.setTextSize(resources.getDimension(R.dimen.common_text_size_15))
    binding.settleBatchList.searchView.setSearchListener(searchListener)
    // The batch list presenter takes the batchType that is current at this point and loads the
    // list straight away.
    batchPresenter = SaleListPresenter(this, SaleListModel(hostActivity))
    batchPresenter.setSaleTypeAndStatus(1, batchType)
    batchPresenter.initBatchList()
    orderPresenter = SettlementDetailPresenter(
        this,
        SettlementDetailModel(requireActivity()),
        SettlePresenter(requireActivity())
    )
}

fun OldCashierSettlementFrag.initWebViews() {
    // One handler instance is shared by every tab's web view. Its remark callback opens the remark
    // dialog for the batch id and remark the page passes in.
    h5Handler = OldAndroidH5Handler4Settle(this, this, orderPresenter, object : RemarkListener {
        override fun onRemarkSubmit(batchId: String, remark: String) {
            showRemarkDialog(batchId, remark)
        }
    })
    for (tab in tabPageMap.values) {
        OrderPrintUtils.initX5WebView(tab.webViewLayout.webView)
        // Pages reach the shared handler through the JavaScript object name "h5Handler".
        tab.webViewLayout.webView.addJavascriptInterface(h5Handler, "h5Handler")
        tab.webViewLayout.setErrorRefreshListener(object : ErrorRefreshListener {
            override fun onRefresh() {
                // Retrying after a load error reloads the selected batch's page. Nothing happens when no
                // batch is selected.
                selectedBatch?.let {
                    removeItem(it)
                }
            }
        })
        tab.webViewLayout.setWebListener(object : WebListener {
            override fun onPageFinished() {
                // Loading is shown when a page starts and dismissed 300 ms after it finishes. The
                // dismissal is posted through TaskExecutor rather than run directly.
                TaskExecutor.getInstance().postDelayed(Runnable { this@initWebViews.dismissLoading() }, 300L)
            }

            override fun onPageStarted() {
                this@initWebViews.showLoading()
            }
        })
    }
}

/**
 * Each tab responds to taps on both its label and its surrounding layout, and both call the same
 * loader, so a tap anywhere on the tab behaves the same.
 */
fun OldCashierSettlementFrag.initClickListeners() {
    binding.settleBatchList.tvBatchOnSale.setOnClickListener { loadOnSaleBatches() }
    binding.settleBatchList.layoutBatchOnSale.setOnClickListener { loadOnSaleBatches() }
    binding.settleBatchList.tvBatchUnSettleAccount.setOnClickListener { loadSaleOutBatches() }
    binding.settleBatchList.layoutBatchUnSettleAccount.setOnClickListener { loadSaleOutBatches() }
    binding.settleBatchList.tvBatchSettledAccount.setOnClickListener { loadSettledBatches() }
    binding.settleBatchList.layoutBatchSettledAccount.setOnClickListener { loadSettledBatches() }
    binding.settleBatchDetail.headerSettleOnSale.btnPrintOnSale.setOnClickListener { initPrintOnSale() }
    binding.settleBatchDetail.headerSettlePending.btnPrintPending.setOnClickListener { initPrintOnSaleOut() }
    binding.settleBatchDetail.headerSettlePending.btnCancelSale.setOnClickListener { cancelSale() }
    binding.settleBatchDetail.headerSettlePending.btnSettleCommit.setOnClickListener { openSettleCommitPage() }
    binding.settleBatchDetail.headerSettleAlready.btnCancelSettlement.setOnClickListener { confirmCancelSettlement() }
    binding.settleBatchDetail.headerSettleAlready.btnPrintShare.setOnClickListener { showPrintShareMenu() }
}

fun OldCashierSettlementFrag.showRemarkDialog(batchId: String, remark: String) {
    // The id must be a non-empty string of digits, because saveRemark converts it with
    // DecimalUtils.toLong. The empty check is needed since TextUtils.isDigitsOnly returns true for
    // an empty string. For example, "123" passes, while "12a" only shows the refresh toast.
    if (TextUtils.isEmpty(batchId) || !TextUtils.isDigitsOnly(batchId)) {
        showToast("请刷新页面重试")
        return
    }
    // An empty remark gets the add title and any other remark gets the edit title. The prompt
    // string passed here is the same literal that saveRemark treats as no remark.
    showCustomDialog(
        4, 100, if (TextUtils.isEmpty(remark)) "添加备注" else "修改备注", remark, "请输入备注内容"
    ) { content ->
        saveRemark(
            batchId,
            content
        )
    }
}

fun OldCashierSettlementFrag.saveRemark(batchId: String, input: String) {
    // 输入内容与提示文字相同时按空备注提交
    val remark = if ("请输入备注内容" == input) "" else input
    showLoading()
    getCashDrawerServiceOrNull().updateBatchRemark(BatchRemark(DecimalUtils.toLong(batchId), remark))
        .enqueue(object : BaseCallback<Any?>(false, this) {
            fun onResponse(holder: CallHolder?, success: Boolean) {
                // Results that arrive after the fragment is no longer loaded are ignored.
                // Otherwise an EventMessage is posted whatever the success flag says.
                if (!this@saveRemark.isLoaded()) {
                    return
                }
                EventBusHelper.getInstance().post(EventMessage())
            }

            override fun onResponseResult(holder: CallHolder?, result: Any?) {
                // The untyped result is cast to Boolean and passed on as the success flag.
                onResponse(holder, result as Boolean)
            }

            override fun onResponseNoStatus() {
                if (!this@saveRemark.isLoaded()) {
                    return
                }
                this@saveRemark.dismissLoading()
            }
        })
}
