/*
 * Shows sale batches in a list filtered by a status key ("onSale", "saleOut" or "settlement"),
 * with one tab page and web view per key for the selected batch's detail. batchPresenter receives
 * the list calls: status change, reload, paging, search and selection. It calls back into
 * showItems, setSubmitEnabled, showSuccess and hideSuccess. orderPresenter receives calls keyed by
 * one batch id: order and summary lists, deductions and cancelling a settlement. Clicks, event-bus
 * messages and router results (onResult) all lead into loadBatchesByType or removeItem, which
 * share the selectedBatch, batchType and tabPageMap state.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cashier.settlement.SettlementBatchTab
import settle.initClickListeners
import settle.initTabs
import settle.initWebViews
import settle.loadBatchWebView
import settle.openGoodsSaleOrder
import settle.refreshBatchHeader
import settle.showPlateNumber
import settle.showPrintSaleMenu
import settle.updateTabStyles
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.BundleNode
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.databinding.FragOldCashierSettlementBinding
import com.cydatra.cxm.caixm.supercashier.settlement.adapter.SettleBatchAdapter
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.AddSettledFeeDialog
import com.cydatra.cxm.caixm.supercashier.settlement.batchsale.ShowQRCodeDialog
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.DeepCopyUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.RouterManager
import com.cydatra.cxm.webview.view.X5WebView
import app.action.BatchPrintType
import app.action.EventMessage
import app.action.TargetHolder
import app.action.TypedHolder
import app.cashier.checkout.CheckoutView
import app.callback2.ItemCallback
import app.presenter.SaleListPresenter
import app.presenter.SettlementDetailPresenter
import printer.PrintManager
import app.router.Router
import app.sale.model.AddBatchFinance
import app.sale.model.BatchSettlement2
import app.sale.model.DeleteBatchAgent
import app.sale.model.DeleteBatchFinance
import app.sale.model.EditBatchFinance
import app.sale.model.SaleSettlement
import app.sale.model.SettleRecord
import app.widget.FilterHost
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.searchWidget.SearchView
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

class OldCashierSettlementFrag : H5BaseFrag<FragOldCashierSettlementBinding>(),
        FilterHost,
        CheckoutView,
        ItemCallback {

    var h5Handler: OldAndroidH5Handler4Settle? = null
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException; the same holds for orderPresenter.
     */
    lateinit var batchPresenter: SaleListPresenter
    /**
     * Released in onInitData and detached in onDestroyView; every data call on it passes the
     * batchId of selectedBatch or settleResult.
     */
    lateinit var orderPresenter: SettlementDetailPresenter
    /**
     * Assigned only in showCart; openSettleCommitPage reads its plateNumber.
     */
    var carInfo: SaleSettlement? = null
        private set
    /**
     * Assigned only in showVoucher; showCoupon and confirmCancelSettlement stop with a message
     * while it is null.
     */
    var settleResult: BatchSettlement2? = null
        private set
    /**
     * True only after setCount(1); setCount with any other index and showVoucher set it to false.
     */
    var settledFlag = false
    private var batchAdapter: SettleBatchAdapter? = null
    /**
     * Set by selectBatch, removeItem and the commitSettle result; most actions show a prompt or
     * log and return while it is null.
     */
    var selectedBatch: SettleRecord? = null
        private set
    /**
     * Picks the tab page in tabPageMap, the adapter mode and the empty-list text; this file only
     * reads it after the initial "onSale".
     */
    var batchType = "onSale"
    /**
     * Keyed by tab key; it needs an entry for whatever batchType holds, or getTabPage throws.
     */
    val tabPageMap: HashMap<String, SettlementBatchTab> = HashMap()

    /**
     * The !! throws NullPointerException when no tab exists for the key.
     */
    fun getTabPage(key: String): SettlementBatchTab {
        return tabPageMap[key]!!
    }

    /**
     * The result page reads back the same "BUNDLE_BATCH_INFO" key in onResult; the plate number is
     * added only when carInfo is non-null.
     */
    fun openSettleCommitPage() {
        if (selectedBatch == null) {
            showMessageDialog("请重新选中批次重试")
            return
        }
        val router = Router.createSettledRouter("SUB_PAGE_CASHIER_SETTLE_COMMIT")
        val bundle = Bundle()
        carInfo?.let {
            bundle.putString("plateNumber", it.plateNumber)
        }
        bundle.putSerializable("BUNDLE_BATCH_INFO", DeepCopyUtils.deepCopy(selectedBatch))
        RouterManager.getInstance().open(BundleNode(router, bundle))
    }

    override fun showItem(settleBatch: SettleRecord) {
        // Calls that arrive before the fragment is loaded are dropped.
        if (!isLoaded) return
        refreshBatchHeader(settleBatch)
    }

    override fun setTabIndex(index: Int) {
        if (selectedBatch == null) {
            showToast("请选择批次重试.")
            return
        }
        // Forwards the tab index together with the current batch; nothing opens without a
        // selection.
        openGoodsSaleOrder(index, selectedBatch!!)
    }

    /**
     * Runs tab setup, presenter release, web view setup and click wiring in this fixed order.
     */
    override fun onInitData() {
        initTabs()
        orderPresenter.release()
        initWebViews()
        initClickListeners()
    }

    override fun getWebView2(): X5WebView {
        // Throws through getTabPage if batchType has no tab page.
        return getTabPage(batchType).webViewLayout.webView
    }

    /**
     * Records the choice and tells the presenter; removeItem then loads that batch into the
     * current tab's web view.
     */
    fun selectBatch(batch: SettleRecord) {
        selectedBatch = batch
        batchPresenter.selectBatch(batch)
        removeItem(selectedBatch!!)
    }

    /**
     * A new adapter is built on each call, so the list is replaced rather than appended to.
     */
    override fun showItems(batchList: List<SettleRecord>) {
        val adapter = SettleBatchAdapter(batchType, batchList)
        adapter.setOnItemClickListener { _, _, position ->
            val settleBatch = adapter.data[position] as SettleRecord
            selectBatch(settleBatch)
        }
        batchAdapter = adapter
        binding!!.layoutBatchList.listBatch.setHasPullUpFriction(true)
        // BOTH enables pull-down (reload) and pull-up (next page) through refreshListener.
        binding!!.layoutBatchList.listBatch.mode = PullToRefreshBase.Mode.BOTH
        binding!!.layoutBatchList.listBatch.setOnRefreshListener(refreshListener)
        // A one-column grid, so items lay out as a vertical list.
        val layoutManager = GridLayoutManager(getHostActivity(), 1)
        binding!!.layoutBatchList.listBatch.refreshableView.layoutManager = layoutManager
        binding!!.layoutBatchList.listBatch.refreshableView.adapter = batchAdapter
    }

    fun initPrintOnSale() {
        // Both print entry points share printBatchSummary and differ only in the button used to
        // anchor the menu.
        printBatchSummary(findViewById<TextView>(R.id.tv_print_on_sale))
    }

    fun initPrintOnSaleOut() {
        printBatchSummary(findViewById<TextView>(R.id.tv_print_on_saleout))
    }

    override fun onRestoreArgs(bundle: Bundle?) {
    }

    fun refreshBatchList() {
        batchPresenter.reload()
    }

    fun loadBatchesByType(showLoading: Boolean, type: String) {
        updateTabStyles(type)
        // The showLoading flag goes to the presenter unchanged; the tab styles are updated before
        // the load starts.
        batchPresenter.changeStatus(showLoading, type)
    }

    fun reloadCurrentType() {
        loadBatchesByType(true, batchType)
    }

    /**
     * 刷新右侧详情
     */
    fun refreshBatchDetail(batchInfo: SettleRecord) {
        // Delegates to removeItem, which reloads the web view for this batch.
        removeItem(batchInfo)
    }

    fun resetTabSelections() {
        for (settlementBatchTab in tabPageMap.values) {
            settlementBatchTab.selected = false
        }
    }

    override fun showEmptyState() {
        // Switches the list to "onSale" without a loading indicator once the toast is shown.
        showToast("已取消售罄")
        loadOnSaleBatches()
    }

    override fun hideLoading() {
        // Switches the list to "saleOut" without a loading indicator.
        loadBatchesByType(false, "saleOut")
    }

    override fun createSubscribes(): MutableList<TargetHolder?>? {
        // Falls back to a new list when the base class returns null, so the subscriber is always
        // added.
        val list = super.createSubscribes() ?: ArrayList()
        list.add(EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<EventMessage>(EventMessage::class.java) {
                    override fun onEvent(event: EventMessage) {
                        // When the event does not ask for a list refresh and a batch is selected,
                        // only its detail reloads; otherwise tab selections are cleared and the
                        // current type reloads with a spinner.
                        if (!event.needRefreshList() && selectedBatch != null) {
                            removeItem(selectedBatch!!)
                        } else {
                            resetTabSelections()
                            reloadCurrentType()
                        }
                    }
                })
        )
        return list
    }

    fun loadBatchDetail(batchInfo: SettleRecord) {
        batchPresenter.removeBatch(batchInfo)
    }

    override fun showCoupon(ticketType: Int, driver: PrintManager.DefaultPrinterDriver?) {
        // The share URL needs settleResult.sn, so nothing is shown until a settled result has
        // arrived.
        if (null == settleResult) {
            showToast("请重新选择已结算批次")
            return
        }
        // The dialog callback resumes printing on the given driver; with a null driver it does
        // nothing.
        ShowQRCodeDialog(ticketType, SingletonHolder.getInstance().buildSettleShareUrl(settleResult!!.sn), "您打印结算明细单内容过多，打印出来会很长，\n建议您微信分享结算明细单", "打开微信“扫一扫”，即可分享结算单") { runSharePrintCallback(driver) }
                .showInActivity(getHostActivity())
    }

    companion object {
        val TAG16: String = OldCashierSettlementFrag::class.java.simpleName
    }

    /**
     * Only the tab whose key equals batchType stays visible; e.g. with "saleOut", the "onSale" and
     * "settlement" pages become GONE.
     */
    fun updateTabVisibility() {
        for (settlementBatchTab in tabPageMap.values) {
            settlementBatchTab.webViewLayout.setVisibility(
                if (settlementBatchTab.key == batchType) View.VISIBLE else View.GONE
            )
        }
    }

    /**
     * isEmpty true hides the list and detail group and shows both empty layouts; false does the
     * reverse.
     */
    override fun setSubmitEnabled(isEmpty: Boolean) {
        findViewById<View>(R.id.list_batch).setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        findViewById<View>(R.id.layout_batch_empty).setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
        // The message follows batchType; e.g. "saleOut" gives the sold-out text, and an unknown
        // key gives the generic one.
        val emptyMessage = if ("settlement" == batchType) {
            "当前没有已结算批次"
        } else if ("saleOut" == batchType) {
            "当前没有已售罄批次"
        } else if ("onSale" == batchType) {
            "当前没有在售批次"
        } else {
            "当前没有数据"
        }
        (findViewById<View>(R.id.tv_batch_empty) as TextView).text = emptyMessage
        findViewById<View>(R.id.grp_detail).setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        findViewById<View>(R.id.layout_detail_empty).setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
    }

    private var refreshListener: PullToRefreshBase.OnRefreshListener2<RecyclerView> = object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
        override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            // Pull-down restarts the list; pull-up asks the presenter for the next page.
            refreshBatchList()
        }

        override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            batchPresenter.loadNextPage()
        }
    }

    /**
     * Acts only on the "settlement" tab with a selected batch: index 0 loads the batch list, index
     * 1 loads the summary list, and any other index loads nothing.
     */
    override fun setCount(index: Int) {
        if ("settlement" != batchType) {
            LogUtil.w(TAG16, "switchSettledOrderStatus fail, current status isn't 11, index: $index")
            return
        }
        if (selectedBatch == null) {
            LogUtil.w(TAG16, "switchSettledOrderStatus fail, current batch is null.")
            return
        }
        settledFlag = 1 == index
        if (index == 0) {
            orderPresenter.loadBatchList(selectedBatch!!.batchId)
        } else if (1 == index) {
            orderPresenter.loadSummaryList(selectedBatch!!.batchId)
        }
    }

    override fun getCouponCode(): String {
        // Returns the current search box text from the batch list header.
        return binding!!.layoutBatchList.searchView.searchText
    }

    override fun showMessage4(msg: String) {
        // The confirm button reloads the batch list; the second listener only dismisses.
        showDialogWithButtons(false, "小秘提示", msg, "确认", "", object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                refreshBatchList()
            }
        }, object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                sweetAlertDialog.dismiss()
            }
        })
    }

    override fun showProgress() {
        // Forwards the selected batch to the presenter's removeBatch; nothing happens without a
        // selection.
        if (selectedBatch != null) batchPresenter.removeBatch(selectedBatch!!)
    }

    override fun dismissProgress() {
        // Loads the summary detail for the selected batch id; nothing happens without a selection.
        if (selectedBatch != null) orderPresenter.loadSummaryDetail(selectedBatch!!.batchId)
    }

    override fun showPayment(editBatchFinance: EditBatchFinance) {
        // Opens the fee dialog with only the fee id set.
        AddSettledFeeDialog(editBatchFinance.feeId, null, null, null).showInActivity(getHostActivity())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showSuccess() {
        if (null != batchAdapter) {
            batchAdapter!!.batchType = batchType
            batchAdapter!!.notifyDataSetChanged()
        }
    }

    override fun hideSuccess() {
        // Finds the first item flagged as selected; -1 means none. E.g. items [A, B*, C] give
        // position 1.
        var position = -1
        // The !! throws if showItems has not yet created the adapter.
        val count = batchAdapter!!.itemCount
        for (i in 0 until count) {
            val settleBatch = batchAdapter!!.data[i] as SettleRecord
            if (settleBatch.isSelected) {
                position = i
                break
            }
        }
        // only scroll to the selected batch while the first page is loaded
        if (-1 != position && 1 == batchPresenter.currentPage()) binding!!.layoutBatchList.listBatch.refreshableView
                .smoothScrollToPosition(position)
    }

    override fun refresh() {
        // Ends the pull-to-refresh animation; this is skipped when the view binding is gone.
        if (binding != null) binding!!.layoutBatchList.listBatch.onRefreshComplete()
    }

    override fun onResult(pageParams: PageParams?) {
        // A result without params or without a bundle just reloads the list.
        if (null == pageParams || null == pageParams.bundle) {
            refreshBatchList()
            return
        }
        val bundle = pageParams.bundle
        val action = bundle.getString("action")
        if ("commitSettle" == action) {
            // Stops unless the bundle carries a SettleRecord under the same key that
            // openSettleCommitPage wrote.
            if (bundle.getSerializable("BUNDLE_BATCH_INFO") !is SettleRecord) {
                return
            }
            val info = bundle.getSerializable("BUNDLE_BATCH_INFO") as SettleRecord
            val batchId = info.batchId
            val routeTarget = bundle.getInt("status")
            // status 11 is a settled batch
            if (11 != routeTarget || batchId <= 0) {
                return
            }
            // Builds a fresh record with only id, supplier and car number; e.g. status 11 with
            // batchId 42 selects it, switches to "settlement" and loads the order list for 42.
            val detail = SettleRecord()
            detail.batchId = batchId
            detail.supplierName = info.supplierName
            detail.carNo = info.carNo
            selectedBatch = detail
            batchPresenter.selectBatch(selectedBatch)
            loadBatchesByType(false, "settlement")
            orderPresenter.loadBatchList(batchId)
        } else if ("back4refresh" == action) {
            // Reloads the detail only when refreshOnly is true and a batch is selected; otherwise
            // nothing happens.
            val refreshDetailOnly = bundle.getBoolean("refreshOnly", false)
            if (refreshDetailOnly && selectedBatch != null) {
                refreshBatchDetail(selectedBatch!!)
            }
        } else if ("pendingSettle" == action) {
            // Opens the sold-out list with a spinner.
            loadBatchesByType(true, "saleOut")
        } else if ("refreshBatchDetailOnly" == action) {
            // Reloads only the selected batch's detail; without a selection the whole current list
            // reloads. Unknown actions do nothing.
            if (null != selectedBatch) {
                removeItem(selectedBatch!!)
            } else {
                reloadCurrentType()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Passes the hidden flag to both presenters before the base class handles the change.
        batchPresenter.setLoading(hidden)
        orderPresenter.setRefreshEnabled(hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The order presenter is detached only after the base view teardown.
        orderPresenter.detachView()
    }

    /**
     * Despite the name, this loads a batch's detail rather than removing a list item.
     */
    override fun removeItem(batchInfo: SettleRecord) {
        val settlementBatchTab = getTabPage(batchType)
        // Clears the tab's selected flag when its web view reports a selection; the batch is then
        // stored, tabs re-shown and the page loaded.
        if (settlementBatchTab.webViewLayout.hasSelection()) {
            settlementBatchTab.selected = false
        }
        selectedBatch = batchInfo
        updateTabVisibility()
        loadBatchWebView(batchInfo)
    }

    override fun showAddress(addBatchFinance: AddBatchFinance) {
        // Opens the fee dialog with only the batch id set.
        AddSettledFeeDialog(null, addBatchFinance.batchId, null, null).showInActivity(getHostActivity())
    }

    fun cancelSale() {
        // status 7 is a sold-out batch
        if (null == selectedBatch || 7 != selectedBatch!!.status) {
            showToast("请刷新批次列表重试")
            return
        }
        // On confirm, the selected batch id is sent to queryBatchDetail.
        showDialogWithButtons(false, "小秘提示", "确认要取消售罄吗？ ", "确认", "取消", object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                batchPresenter.queryBatchDetail(selectedBatch!!.batchId)
            }
        }, object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                sweetAlertDialog.dismiss()
            }
        })
    }

    fun confirmCancelSettlement() {
        if (settleResult == null) {
            showMessageDialog("请重新选中批次重试")
            return
        }
        // The batch id comes from settleResult, not selectedBatch; cancelSettlement rejects ids of
        // zero or less.
        showDialogWithButtons(false, "小秘提示",
                "确认取消结算?", "确认", "取消", object : OnSweetClickListener {
            override fun onClick(dialog: SimpleAlertDialog) {
                cancelSettlement(settleResult!!.batchId)
            }
        }, object : OnSweetClickListener {
            override fun onClick(dialog: SimpleAlertDialog) {
                dialog.dismiss()
            }
        })
    }

    override fun showCart(result: SaleSettlement) {
        carInfo = result
        // Stores the result so a later commit page gets its plate number.
        showPlateNumber(result)
    }

    fun loadOnSaleBatches() {
        // The three shortcuts switch status without a loading indicator.
        loadBatchesByType(false, "onSale")
    }

    fun loadSaleOutBatches() {
        loadBatchesByType(false, "saleOut")
    }

    fun loadSettledBatches() {
        loadBatchesByType(false, "settlement")
    }

    fun printBatchSummary(button: TextView) {
        // The analytics event is recorded even when printing then stops on the printer or
        // selection check.
        AnalyticsHelper.getInstance().trackEvent(BatchPrintType.BATCH_SALE_SUMMARY_PRINT)
        // The printer check runs first, so with no printer the toast shows even if no batch is
        // selected.
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
        } else if (selectedBatch == null) {
            showMessageDialog("请重新选中批次再试")
        } else {
            showPrintSaleMenu(selectedBatch!!, button)
        }
    }

    fun cancelSettlement(batchId: Int) {
        // Ids of zero or less show a prompt instead of reaching the presenter.
        if (batchId <= 0) {
            showMessageDialog("请重新选中批次重试")
        } else {
            orderPresenter.deleteDetail(batchId)
        }
    }

    override fun showTip(deleteBatchFinance: DeleteBatchFinance) {
        showDialogWithButtons(false, "小秘提示", deleteBatchFinance.content, "确认", "取消",
                object : OnSweetClickListener {
                    override fun onClick(dialog: SimpleAlertDialog) {
                        // Deletes through deleteDeductionById, while showDialog uses
                        // deleteDeduction; both pass the fee id.
                        orderPresenter.deleteDeductionById(deleteBatchFinance.feeId)
                    }
                }, object : OnSweetClickListener {
            override fun onClick(dialog: SimpleAlertDialog) {
                dialog.dismiss()
            }
        })
    }

    override fun close() {
        // Without a selection the current list reloads; otherwise only the selected batch's detail
        // reloads.
        if (selectedBatch == null) {
            reloadCurrentType()
        } else {
            removeItem(selectedBatch!!)
        }
    }

    override fun showVoucher(result: BatchSettlement2) {
        // A new settled result resets the summary flag and replaces settleResult.
        settledFlag = false
        settleResult = result
        binding!!.layoutDetail.layoutSettleInfo.tvCreateName.setText(result.createName)
        // TextUtils.isEmpty covers both null and empty, so either hides the plate row.
        if (!TextUtils.isEmpty(settleResult!!.plateNumber)) {
            binding!!.layoutDetail.layoutSettleInfo.tvPlateNumber.visibility = View.VISIBLE
            binding!!.layoutDetail.layoutSettleInfo.tvPlateNumber.setText("车牌号: " + settleResult!!.plateNumber)
        } else {
            binding!!.layoutDetail.layoutSettleInfo.tvPlateNumber.visibility = View.GONE
        }
    }

    override fun showDialog(deleteItem: DeleteBatchAgent) {
        showDialogWithButtons(false, "小秘提示", deleteItem.content, "确认", "取消",
                object : OnSweetClickListener {
                    override fun onClick(dialog: SimpleAlertDialog) {
                        orderPresenter.deleteDeduction(deleteItem.feeId)
                    }
                }, object : OnSweetClickListener {
            override fun onClick(dialog: SimpleAlertDialog) {
                dialog.dismiss()
            }
        })
    }

    /**
     * The typed text goes to the presenter's refreshList; the second callback argument is ignored.
     */
    val searchListener: SearchView.SearchListener = SearchView.SearchListener { value, _ ->
        batchPresenter.refreshList(value)
    }

    private fun runSharePrintCallback(driver: PrintManager.DefaultPrinterDriver?) {
        driver?.continuePrint()
    }
}
