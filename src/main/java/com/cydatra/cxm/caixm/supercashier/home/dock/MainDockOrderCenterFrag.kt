/*
 * Shows a paged, pull-to-refreshable list of dock orders and reacts to scans, search, sorting, row
 * actions and bus events by reloading or patching that list. Everything branches on
 * isCashierLogin(): when it is true, the list comes from reloadSessionOrders(), pages hold 100
 * rows and the count title is taken from orderList; otherwise loadDockOrders() pages by the
 * configured size and the count comes from a countMemo request. Shared state includes pageNo,
 * sortState, orderList and the handler. The handler carries the debounced count request (message
 * 97), selection submission (message 99) and the loading dots animation (loadingMessage).
 * onViewCreated must run its init calls before selectSearchType, because that call reads the
 * lateinit searchEntity.
 */
package com.cydatra.cxm.caixm.supercashier.home.dock

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.action.DockOperation
import app.action.FlagWithCount
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.cart.OrderCustomerItem
import app.callback2.ItemCallback
import app.dock.modify.*
import app.dock.modify.OrderSearchForm
import app.dock.modify.SortFilterState
import app.dock.modify.TitledView
import app.order.event.FillPriceCompletedEvent
import app.ui.SafeClickListener
import app.util.GoodsQueryInfo as CashierSession
import app.util2.DialogUtils
import app.widget.FilterHost
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.view.BaseFilterBaseFrg
import com.cydatra.cxm.caixm.databinding.FragmentDockerOrderCenterListBinding
import com.cydatra.cxm.caixm.supercashier.home.dock.ext.*
import com.cydatra.cxm.caixm.supercashier.home.dock.modify.DockModifyDialog
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.CardNumberUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.ScanInputBuffer
import com.cydatra.cxm.caixm.utils.StringFilters
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar
import java.math.BigDecimal
import java.text.MessageFormat
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import result.HomeReturnEvent
import scan.result.OrderNoItem
import order.model.ScanOrderInfo
import androidx.core.os.bundleOf
import print.order.PrintRequest
import print.order.PrintSource
import print.order.PrintType

/**
 * Implements ScanInputBuffer.ScanListener so that the scanBuffer created in onViewCreated delivers
 * barcodes to onScanned.
 */
class MainDockOrderCenterFrag : BaseFilterBaseFrg<FragmentDockerOrderCenterListBinding>(),
    FilterHost, ItemCallback, ScanInputBuffer.ScanListener {

    /**
     * Holds the "from" argument; when it equals "MENU_HOME", onDestroyView posts a
     * HomeReturnEvent.
     */
    private var from = ""
    val orderList = mutableListOf<OrderCustomerItem>()
    var sortFilterStates: MutableList<SortFilterState>? = null
        private set
    var scanBuffer: ScanInputBuffer? = null
        private set
    /**
     * Time of the last accepted scan; onScanned drops barcodes that arrive within 500 ms of it.
     */
    private var lastScanTime = 0L
    lateinit var searchEntity: OrderSearchForm
    var filterEnabled = false
    var batchHandleMode = false
    var loadingAnimating = false
        private set
    /**
     * Number of ticks of the loading dots animation; stopLoading resets it, and tickLoading stops
     * the animation when it reaches 30.
     */
    private var dotsCounter = 0
    var sortState: SortFilterState? = null
    var countBadge: Int? = null
    val buyerUids = mutableListOf<Int>()
    /**
     * Time captured when pageNo is 1 and reused for later pages, so every page of one listing
     * shares a timestamp; it is -1 until timeStamp() is first called.
     */
    private var lastPageTime = -1L
    val scanOrders = mutableListOf<ScanOrderInfo>()

    val titleViews = hashMapOf<String, TitledView>()
    /**
     * 1-based page index: refresh, search and sort reset it to 1, and each pull-up adds one.
     */
    var pageNo = 1
        private set
    private var recyclerRefresh: PullToRefreshRecyclerView? = null
    lateinit var sideBar: ExpandSideBar
    lateinit var orderAdapter: DockListAdapter
    var scanAdapter: ScanModelAdapter? = null

    // handler message id of the loading dots animation
    private val loadingMessage = 1043

    companion object {
        private val TAG = MainDockOrderCenterFrag::class.java.simpleName
    }

    /**
     * Dispatches debounced clicks by view id. Nothing runs while isActive() returns true.
     */
    val clickListener = object : SafeClickListener() {
        override fun onDebouncedClick(view: View) {
            if (isActive()) {
                return
            }
            when (view.id) {
                R.id.tv_take_dock_order -> {
                    AnalyticsHelper.getInstance()
                        .trackEventWithAttributes(DockOperation.DOCK_CENTER_TAKE_ORDER)
                    this@MainDockOrderCenterFrag.takeOrder()
                }

                R.id.tv_quick_post -> {
                    AnalyticsHelper.getInstance()
                        .trackEventWithAttributes(DockOperation.DOCK_CENTER_GOTO_CHECKOUT)
                    this@MainDockOrderCenterFrag.checkout()
                }

                R.id.tv_fill_price_one_key -> {
                    AnalyticsHelper.getInstance()
                        .trackEventWithAttributes(DockOperation.DOCK_CENTER_ONE_KEY_FILL_PRICE)
                    this@MainDockOrderCenterFrag.checkFillPriceForSelected()
                }
            }
            // Any click that passes the guard leaves adapter edit mode, including clicks whose id
            // matches none of the branches above.
            if (orderAdapter.isEditMode()) {
                orderAdapter.exitEditMode()
            }
        }
    }

    val itemListener = object : DockListAdapter.ItemActionListener {
        override fun onDelete(order: OrderCustomerItem) {
            val orderNo = order.orderNo
            // An order already taken into the cart needs confirmation first; confirming deletes it
            // with local=true so that deleteOrder also updates the cart bookkeeping.
            if (OrderGoodsUtil.isOrderNoInCart(orderNo)) {
                DialogUtils.showConfirmDialog(
                    hostActivity(),
                    "该码单已被取单，删除后购物车中码单会同步清空，确定要删除吗？",
                    "", "取消", "确认", null,
                    object : OnSweetClickListener {
                        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                            deleteOrder(true, orderNo)
                        }
                    })
            } else {
                deleteOrder(false, orderNo)
            }
        }

        override fun onShowDetail(order: OrderCustomerItem) {
            // The memo's detail (DockDetailFragment) opens in the order detail dialog, as the cart opens it.
            val printRequest = PrintRequest()
            printRequest.orderNo = order.orderNo
            printRequest.printType = PrintType.TYPE_SUP_CASHIER_DOCK_CENTER
            printRequest.printFrom = PrintSource.FROM_DOCK
            // The detail dialog receives a PrintRequest under the key "printRequest", tagged with
            // the dock-center print type and the dock source.
            navigateTo(R.id.action_global_orderDetailDialog, bundleOf("printRequest" to printRequest))
        }

        override fun onEdit(order: OrderCustomerItem) {
            val bundle = Bundle()
            bundle.putString("BUNDLE_ORDER_NO", order.orderNo)
            // The dialog flag is true only when orderType equals "9"; the order number travels in
            // the bundle as BUNDLE_ORDER_NO.
            val dialog = DockModifyDialog("9" == order.orderType)
            dialog.arguments = bundle
            dialog.showInActivity(hostActivity())
        }
    }

    val stringList = mutableListOf<String>()

    override fun onInitData() {}

    fun onBundleReceived(bundle: Bundle?) {}

    /**
     * Deletes one memo on the server; local tells it the order was in the cart. On success it
     * shows a toast and reloads, using the session path when logged in and a dock reset otherwise.
     * If local is true it also marks the cart for reset, appends the number to a stored
     * comma-separated list and posts an OrderNoItem.
     */
    private fun deleteOrder(local: Boolean, orderNo: String) {
        AnalyticsHelper.getInstance().trackEventWithAttributes(DockOperation.DOCK_CENTER_DELETE_ORDER)
        showLoading()
        ServiceLocator.getServiceF().deleteMemo(orderNo)
            .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this@MainDockOrderCenterFrag) {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun handException(errorCode: String, msg: String?) {
                    dismissLoading()
                    // Error 7007 gets a dialog showing the server message, or a fallback text when
                    // the message is empty; confirming reloads the same way as a success. All
                    // other errors go to the base callback.
                    if ("7007" == errorCode) {
                        val message = if (!TextUtils.isEmpty(msg)) msg!! else "码单已被他人处理"
                        showConfirmDialog(false, "小秘提示", message,
                            object : OnSweetClickListener {
                                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                    showLoading()
                                    if (isCashierLogin()) {
                                        this@MainDockOrderCenterFrag.reloadSessionOrders()
                                    } else {
                                        refreshDockAndLoad()
                                    }
                                }
                            })
                    } else {
                        super.handException(errorCode, msg)
                    }
                }

                override fun onResponseResult(call: CallHolder?, response: ComposeStabilityMarker?) {
                    showToast("码单已删除")
                    showLoading()
                    if (isCashierLogin()) {
                        this@MainDockOrderCenterFrag.reloadSessionOrders()
                    } else {
                        refreshDockAndLoad()
                    }
                    if (local) {
                        SessionManager.getInstance().shoppingCart.needResetShopping = true
                        val configStore = PrinterFactory.createScannerDriver()
                        val config = configStore.loadConfig("LOCAL_SHOPPING_DELETE_ORDER_NO_ARRAY")
                        var value = config?.value
                        // Example: a stored value "A1" plus order "B2" gives "A1,B2"; an empty or
                        // missing value gives just "B2".
                        value = if (TextUtils.isEmpty(value)) orderNo else "$value,$orderNo"
                        val newConfig = LocalConfig()
                        newConfig.key = "LOCAL_SHOPPING_DELETE_ORDER_NO_ARRAY"
                        newConfig.value = value
                        configStore.saveConfig(newConfig)
                        EventBusHelper.getInstance().post(OrderNoItem(orderNo))
                    }
                }
            })
    }

    fun getSearchKeyword(): String {
        // Returns "" when the binding, the search view or its text is null.
        val searchText = if (binding == null || binding!!.searchTypeView == null) {
            null
        } else {
            binding!!.searchTypeView.searchText
        }
        return searchText ?: ""
    }

    /**
     * Returns a new list of rows with isSelectItem set, in list order; it is empty when nothing is
     * selected.
     */
    fun selectedOrders(): List<OrderCustomerItem> {
        val result = mutableListOf<OrderCustomerItem>()
        for (item in orderList) {
            if (item.isSelectItem) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * A barcode is accepted only if at least 500 ms have passed since the last accepted one and it
     * is a valid card number. Rejected scans do not move lastScanTime. Example: scans accepted at
     * 1000 ms and attempted at 1300 ms and 1500 ms; the 1300 ms scan is dropped and the 1500 ms
     * scan is accepted.
     */
    override fun onScanned(barcode: String) {
        LogUtil.d(TAG, "onScanSuccess barcode: $barcode")
        if (System.currentTimeMillis() - lastScanTime >= 500 &&
            CardNumberUtil.isValidCardNumber(barcode)
        ) {
            lastScanTime = System.currentTimeMillis()
            this.addScanOrder(barcode)
        }
    }

    fun submitSearch(keyword: String) {
        // Keywords that fail isEmojiAllowed are rejected with a toast before any loading starts.
        if (!StringFilters.isEmojiAllowed(keyword)) {
            showToast("不支持特殊字符搜索")
            return
        }
        showLoading()
        pageNo = 1
        refreshDockList()
        scheduleDockCount()
    }

    /**
     * Returns true as soon as two selected rows (selected by user or by item) have different
     * buyerUid values. The value -1 marks "no buyer yet", so a row whose uid is -1 cannot be told
     * apart from none. Example: selected uids 5, 5, 7 give true at the third row; 5, 5 gives
     * false, and no selection gives false.
     */
    fun isMultiBuyerSelected(): Boolean {
        val total = orderList.size
        var lastUid = -1
        for (i in 0 until total) {
            if (orderList[i].isSelectUser() || orderList[i].isSelectItem) {
                if (lastUid == -1) {
                    lastUid = orderList[i].buyerUid
                } else if (lastUid != orderList[i].buyerUid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True when the CashierSession session has scanning started; this value picks between session
     * and dock data throughout the fragment.
     */
    fun isCashierLogin(): Boolean {
        return SessionManager.getInstance().getSessionManage(CashierSession::class.java).isScanStarted
    }

    fun handleArgs(argsBundle: Bundle): Boolean {
        return handleAction(argsBundle)
    }

    /**
     * Routes on BUNDLE_ACTION. Filter-by-user either reloads the session or applies "userName" to
     * the search type. Show-detail adds the "scanOrderNo" scan. Returns false only when no branch
     * takes the action.
     */
    fun handleAction(bundle: Bundle): Boolean {
        val action = bundle.getString("BUNDLE_ACTION")
        if ("DOCK_LIST_ACTION_FILTER_BY_USER" == action) {
            if (isCashierLogin()) {
                this.reloadSessionOrders()
            } else {
                updateSearchTypeFromName(bundle.getString("userName"))
            }
            return true
        } else if ("DOCK_LIST_ACTION_SHOW_DETAIL" == action) {
            this.addScanOrder(bundle.getString("scanOrderNo"))
            return true
        } else {
            // Example: not logged in with any other action returns false. Logged in with an
            // unknown or null action clears sort and search and does a session reload. A
            // batch-handle action loads dock orders whether or not the user is logged in.
            if (!isCashierLogin() && "DOCK_LIST_ACTION_BATCH_HANDLE" != action) {
                return false
            }
            batchHandleMode = "DOCK_LIST_ACTION_BATCH_HANDLE" == action
            showLoading()
            clearSortAndSearch()
            this.updateEmptyState()
            if (batchHandleMode) loadDockOrders() else this.reloadSessionOrders()
            return true
        }
    }

    /**
     * Stores the sort, re-enables both refresh directions, restarts at page 1, then loads the list
     * and schedules a count.
     */
    fun applySort(sort: SortFilterState?) {
        changeSortState(sort)
        refreshList.setMode(PullToRefreshBase.Mode.BOTH)
        pageNo = 1
        loadDockOrders()
        scheduleDockCount()
    }

    /**
     * Here only ends the pull-to-refresh indicators.
     */
    override fun showPaymentSuccess() {
        completeRefresh()
    }

    /**
     * Reloads from the session when logged in; otherwise reapplies the current sortState, which
     * may be null.
     */
    fun reloadDock() {
        showLoading()
        if (isCashierLogin()) {
            this.reloadSessionOrders()
        } else {
            applySort(sortState)
        }
    }

    fun refreshDockAndLoad() {
        resetDockList()
        scheduleDockCount()
    }

    /**
     * Keeps the base class subscriptions and adds two. A FlagWithCount reloads only when its flag
     * is true. A FillPriceCompletedEvent is ignored until the fragment is loaded; with action 0
     * and a target it patches that one row, and in any other case it reloads.
     */
    override fun createSubscribes(): List<TargetHolder> {
        val subs = mutableListOf<TargetHolder>()
        val existing = super.createSubscribes()
        if (existing != null && existing.isNotEmpty()) {
            subs.addAll(existing)
        }
        subs.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<FlagWithCount>(
            FlagWithCount::class.java
        ) {
            override fun onEvent(event: FlagWithCount) {
                if (!event.flag) {
                    return
                }
                reloadDock()
            }
        }))
        subs.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<FillPriceCompletedEvent>(
            FillPriceCompletedEvent::class.java
        ) {
            override fun onEvent(event: FillPriceCompletedEvent) {
                if (!isLoaded()) return
                if (event.action == 0 && event.target != null) {
                    updateOrderItem(event.target!!)
                } else {
                    reloadDock()
                }
            }
        }))
        return subs
    }

    fun clearSortAndSearch() {
        pageNo = 1
        sortState = null
        // Clears the search box without firing its callback, so no extra search request starts.
        binding!!.searchTypeView.performClickClearButtonNotInvokeCallBack()
    }

    /**
     * Full reset: page 1, cleared lists, redrawn adapter, then side bar types reloaded and a count
     * scheduled.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetAndReload() {
        showLoading()
        pageNo = 1
        clearDockLists()
        orderAdapter.notifyDataSetChanged()
        loadSideBarTypes()
        scheduleDockCount()
    }

    // advances the loading dots animation, stops after 30 ticks
    fun tickLoading() {
        // Returns when there is no handler or the animation was stopped, which ends the tick
        // chain.
        if (handler == null || !loadingAnimating) {
            return
        }
        // With a 500 ms delay per tick, 30 ticks give about 15 s of dots before the text is
        // cleared.
        if (dotsCounter >= 30) {
            stopLoading()
            clearCalculateText()
        } else {
            dotsCounter++
            handler.removeMessages(loadingMessage)
            val msg = Message.obtain()
            msg.what = loadingMessage
            // arg1 carries the tick number that handleMessage uses to choose how many dots to
            // draw.
            msg.arg1 = dotsCounter
            handler.sendMessageDelayed(msg, 500L)
        }
    }

    fun clearCalculateText() {
        binding!!.tvDockerCalculate.setText("")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearOrderList() {
        orderList.clear()
        orderAdapter.notifyDataSetChanged()
    }

    fun startLoading() {
        // Repeated calls do nothing while the animation runs, so no second tick chain starts.
        if (loadingAnimating) {
            return
        }
        loadingAnimating = true
        tickLoading()
    }

    fun clearSearchText() {
        binding!!.searchTypeView.performClickClearButtonNotInvokeCallBack()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetDockList() {
        pageNo = 1
        clearDockLists()
        orderAdapter.notifyDataSetChanged()
        loadSideBarTypes()
    }

    /**
     * Resets the counter so the next startLoading begins from zero; the text is left as it is and
     * is cleared only on the 30-tick timeout.
     */
    fun stopLoading() {
        loadingAnimating = false
        dotsCounter = 0
        handler.removeMessages(loadingMessage)
    }

    fun refreshSelectionState(reset: Boolean) {
        refreshSelectionViews(reset, false)
        updateMergeTip()
    }

    /**
     * Counts the item-selected rows of one buyer; the result is 0 if that buyer has none.
     */
    fun countSelectedForBuyer(buyerUid: Int): Int {
        var count = 0
        for (item in orderList) {
            if (buyerUid == item.buyerUid && item.isSelectItem) {
                count++
            }
        }
        return count
    }

    fun showOrderCount(count: Int) {
        // Builds HTML with the number in orange; the null-safe chain skips the update when there
        // is no title bar or left action.
        val text = MessageFormat.format("共<font color='#FF7E19'>{0}个</font>码单", count.toString())
        titleBar?.actionBar?.getmLeftAction()?.setSingleTitleText(text)
    }

    override fun handleMessage(msg: Message): Boolean {
        // Until the fragment is loaded, every message is consumed (returns true) without effect.
        if (!isLoaded()) {
            return true
        }
        when (msg.what) {
            // Sent with a delay by scheduleDockCount; requests the server count.
            97 -> {
                loadDockCount()
                return true
            }
            99 -> {
                submitSelectedOrders()
                return true
            }
            loadingMessage -> {
                if (loadingAnimating) {
                    // The tick number mod 3 chooses the text: tick 1 gives two dots, tick 2 gives
                    // one, tick 3 (remainder 0) gives three, and the cycle repeats.
                    val dots = when (msg.arg1 % 3) {
                        1 -> "··"
                        2 -> "·"
                        else -> "···"
                    }
                    binding!!.tvDockerCalculate.setText(
                        Html.fromHtml(
                            MessageFormat.format("<font color='#666666'>加载中{0}</font>", dots)
                        )
                    )
                }
                // Called even when the animation has stopped; tickLoading then returns without
                // scheduling anything.
                tickLoading()
                return true
            }
        }
        return super.handleMessage(msg)
    }

    override fun onResult(router: PageParams) {
        val bundle = router.bundle
        // With no bundle or no action, it reloads only in session mode; otherwise the action is
        // routed through handleAction.
        if (bundle == null || bundle.isEmpty || TextUtils.isEmpty(bundle.getString("BUNDLE_ACTION"))) {
            if (isCashierLogin()) {
                this.reloadSessionOrders()
            }
        } else {
            handleAction(bundle)
        }
    }

    fun updateCountTitle() {
        // Only in session mode is the count title taken from the size of the local list.
        if (isCashierLogin()) {
            showOrderCount(orderList.size)
        }
    }

    fun completeRefresh() {
        refreshList?.onRefreshComplete()
        recyclerRefresh?.onRefreshComplete()
    }

    fun changeSortState(sort: SortFilterState?) {
        sortState = sort
    }

    fun loadDockCount() {
        // Counts with buildQueryParams(true); loading is dismissed in onResponseNoStatus, and the
        // result is shown in the title.
        ServiceLocator.getServiceF()
            .countMemo(buildQueryParams(true))
            .enqueue(object : BaseCallback<Int?>() {
                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                override fun onResponseResult(call: CallHolder?, response: Int?) {
                    val count = (response as Number).toInt()
                    showOrderCount(count)
                }
            })
    }

    /**
     * Replaces the row with the same orderNo in the adapter, and does nothing if no row matches.
     * Grouping, selection and delete state are copied from the old row first, so refreshed data
     * keeps its on-screen state. Only that row is redrawn.
     */
    fun updateOrderItem(updated: OrderCustomerItem) {
        val orderNo = updated.orderNo
        val items = orderAdapter.getContentList()
        var index = -1
        for (i in items.indices) {
            if (orderNo == items[i].orderNo) {
                index = i
                break
            }
        }
        if (index <= -1) {
            return
        }
        val current = orderAdapter.getContentList()[index]
        val list = orderAdapter.getContentList()
        updated.newCountByCustomer = current.newCountByCustomer
        updated.isFirstGroupByUser = current.isFirstGroupByUser
        updated.isSelectItem = current.isSelectItem
        updated.userSelectStatus = current.userSelectStatus
        updated.deleteState = current.deleteState
        list[index] = updated
        orderAdapter.notifyItemChanged(index)
        refreshSelectionViews(false, true)
    }

    fun currentSortType(): Int {
        // With no sort chosen, sort type 1 is used.
        return if (sortState == null) 1 else sortState!!.sortType
    }

    override fun onDestroy() {
        super.onDestroy()
        if (scanBuffer != null) {
            scanBuffer!!.release()
        }
        // Drops every pending handler message, including counts, submissions and dots ticks, so
        // none runs after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // The event is posted before the view is torn down.
        if ("MENU_HOME" == from) {
            EventBusHelper.getInstance().post(HomeReturnEvent())
        }
        super.onDestroyView()
    }

    override fun onLeftActionClick() {
        AnalyticsHelper.getInstance().trackEventWithAttributes(DockOperation.DOCK_CENTER_BACK)
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Always resets to page 1 and silently clears the search. Only the list_content view reloads:
     * without a sort it refreshes the list, and with a sort it ends the refresh indicator, then
     * shows loading and loads. In both cases a count follows.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>) {
        pageNo = 1
        val id = refreshView.id
        binding!!.searchTypeView.performClickClearButtonNotInvokeCallBack()
        if (R.id.list_content == id) {
            if (sortState == null) {
                refreshDockList()
            } else {
                showPaymentSuccess()
                showLoading()
                loadDockOrders()
            }
            scheduleDockCount()
        }
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<*>) {
        // Loads the next page after advancing pageNo.
        pageNo++
        loadDockOrders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            from = args.getString("from", "")
        }
        showSummary(BigDecimal.ZERO, 0)
        sortFilterStates = mutableListOf()
        scanBuffer = ScanInputBuffer(this)
        initDockListAdapter()
        initDockListSearch()
        initDockFilter()
        initDockListener()
        showOrderCount(0)
        // searchEntity is lateinit, so it must be assigned by this point or this call throws.
        selectSearchType(false, searchEntity.searchType)
        handleArguments()
    }

    val isFirstPage get() = pageNo == 1
    var scanCount = 0

    fun refreshDockList() {
        pageNo = 1
        loadDockOrders()
    }

    fun pageSize(): Int {
        // Session mode uses pages of 100 rows; dock mode uses the configured page size.
        return if (isCashierLogin()) 100 else SessionManager.getInstance().config.dockOrderPageSize
    }

    /**
     * Example: a call on page 1 at t=5000 stores 5000, and later calls on pages 2 and 3 return
     * 5000 as well until pageNo is back to 1.
     */
    fun timeStamp(): Long {
        if (pageNo == 1) {
            lastPageTime = System.currentTimeMillis()
        }
        return lastPageTime
    }

    override fun getRefreshMode() = PullToRefreshBase.Mode.BOTH

    /**
     * In session mode the title is updated at once from the local list. Otherwise message 97 is
     * pushed back 600 ms on each call, so three calls within 600 ms send one count request.
     */
    fun scheduleDockCount() {
        if (isCashierLogin()) {
            updateCountTitle()
            dismissLoading()
        } else {
            handler.removeMessages(97)
            handler.sendEmptyMessageDelayed(97, 600L)
        }
    }
}
