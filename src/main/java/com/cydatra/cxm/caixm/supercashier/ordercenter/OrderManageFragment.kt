/*
 * Shows a paged, pull-to-refresh list of orders that can be searched by buyer, ticket number or
 * creator and narrowed by a date range, a filter state and an optional duty-only mode; tapping a
 * row opens an order detail dialog carrying a print request. Date, search, toggle and app-event
 * changes all go through onPullDownToRefresh, which resets pageNo to 1 and calls loadOrders.
 * loadOrders rebuilds the shared queryRequest in fillQueryRequest, then calls one of two
 * endpoints, and onOrdersLoaded merges the page into orderList. pageNo is the shared paging state:
 * pull-down sets it to 1, pull-up increments it, and an empty later page steps it back.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import app.order.filter.bindFilterButton
import app.util2.DateUtils
import app.util2.ViewUtils
import app.util2.throttleItemClick
import app.widget.TitledTextView
import com.blankj.utilcode.util.TimeUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentOrderManageLayoutBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderFilter
import com.cydatra.cxm.caixm.supercashier.ordercenter.common.OrderManageListAdapter
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import com.cydatra.cxm.caixm.utils.StringFilters
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import print.order.PrintRequest
import print.order.PrintSource
import print.order.PrintType
import app.order3.OrderBean
import app.order3.OrderFilterState
import app.order3.OrderListResponse
import java.util.Date

class OrderManageFragment : BaseFrag<FragmentOrderManageLayoutBinding>() {
    /**
     * Evaluated once when the fragment is constructed; the && stops userInfo from being read when
     * nobody is logged in.
     */
    private val isStallOwner: Boolean = SessionManager.getInstance().isLogin && SessionManager.getInstance().userInfo.getCurrentRole("stall_owner") != null
    private val queryRequest = OrderFilter()
    /**
     * Non-owners start in duty-only mode and, because the toggle is shown only to owners, cannot
     * leave it; duty mode takes effect only while config.isEnableDuty is also true.
     */
    private var dutyOnly = !isStallOwner
    /**
     * Stays -1 until the queryTime getter is first read with pageNo 1.
     */
    private var lastQueryTime: Long = -1
    private val adapter by lazy {
        OrderManageListAdapter().apply {
            // Maps the tapped order's statusWatermark (and sometimes payStatus or orderStatus) to
            // a print type; the first matching branch wins. For example, watermark 1 with
            // payStatus 20 gives REPAY_BY_ORDER, and watermark 15 with orderStatus 5 gives
            // CREDIT_BY_USER.
            throttleItemClick { _, _, position ->
                val printRequest = PrintRequest()
                printRequest.printFrom = PrintSource.FROM_FINANCE
                // position indexes the fragment's orderList, the same list onOrdersLoaded passes to the
                // adapter.
                printRequest.orderNo = orderList[position].orderNo
                // Kept when no branch matches, e.g. watermark 0 with payStatus 10.
                var type = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL
                when {
                    orderList[position].statusWatermark == 1 -> type =
                        if (orderList[position].payStatus == 20) PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER else PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID
                    orderList[position].statusWatermark == 11 -> type =
                        PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND
                    orderList[position].statusWatermark == 3 || orderList[position].statusWatermark == 5 || orderList[position].statusWatermark == 9 -> type =
                        PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
                    orderList[position].statusWatermark == 1 -> type =
                        if (orderList[position].payStatus == 20) PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER else PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID
                    orderList[position].statusWatermark == 7 -> type =
                        PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID
                    orderList[position].statusWatermark == 15 -> type =
                        if (5 == orderList[position].orderStatus) PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER else PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID
                    // Reached only when the watermark matched none of the branches above.
                    orderList[position].payStatus == 20 && orderList[position].orderStatus == 5 -> type =
                        PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
                }
                printRequest.printType = type

                navigateTo(
                    R.id.action_global_orderDetailDialog, bundleOf(
                        "printRequest" to printRequest
                    )
                )
            }

        }
    }
    /**
     * Keyed by search type "1", "3" and "5"; filled in setupSearchTabs, which must run before any
     * lookup.
     */
    private val searchFields = HashMap<String, TitledTextView>()
    var filterState = OrderFilterState()
        private set
    var pageNo: Int = 1
    private val orderList = mutableListOf<OrderBean>()


    override fun onInitData() {

    }

    /**
     * The !! throws if the type was never registered in searchFields.
     */
    private fun getSearchView(type: String) = searchFields[type]!!.textView
    private fun getSearchHint(type: String) = searchFields[type]!!.title

    /**
     * Starts as "1" but is overwritten by the saved preference in setupSearchTabs and by
     * updateSearchUi.
     */
    private var searchType: String = "1"
    private fun setupFilters() {
        binding.tvDutyOnly.setOnClickListener {
            // Flips the mode, redraws the check icon, then reloads from page 1 so the list matches
            // the new mode.
            dutyOnly = !dutyOnly
            setDutyOnlyChecked(dutyOnly, binding.tvDutyOnly)
            onPullDownToRefresh(binding.listContent)
        }
        setupSearchTabs()

        // Allows today as the last selectable date only once the current time has passed the time
        // built from the stall's businessHours; before that, the limit is yesterday.
        binding.selectDateLayout.setLimitEndDate(if (TimeUtils.getNowMills() > DateUtils.timeOfDayMillis(
                SessionManager.getInstance().userInfo.loginUser.cxmStall.businessHours, 0, 0
            )
        ) Date() else DateUtils.dateAfterDays(-1))
        binding.selectDateLayout.onSelectListener = { from, to -> onDateRangeSelected(from, to) }
    }

    /**
     * 订单查询列表 - 切换过滤交易编号、买家、开票员状态切换
     */
    private fun setupSearchTabs() {
        searchFields["1"] = TitledTextView(binding.tvSearchByBuyer, "请输入买家")
        searchFields["3"] = TitledTextView(binding.searchByTodayNo, "请输入票号")
        searchFields["5"] = TitledTextView(binding.searchByCreator, "请输入开票员")
        // Restores the last search type the user picked, which switchSearchType saved.
        searchType = PreferenceHelper.get("orderSearchType", "1") as String
        binding.tvSearchByBuyer.setOnClickListener {
            switchSearchType(true, "1")
        }
        binding.searchByTodayNo.setOnClickListener {
            // 只允许输入数字
            switchSearchType(true, "3")
        }
        binding.searchByCreator.setOnClickListener {
            switchSearchType(true, "5")
        }
        binding.searchTypeView.setMaxInputLength(24)
        binding.searchTypeView.input
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onPullDownToRefresh(binding.listContent)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

        // Passes false so restoring the saved type neither focuses the input nor opens the
        // keyboard.
        switchSearchType(false, searchType)
    }

    //切换过滤交易编号、买家、开票员状态切换
    fun switchSearchType(clearSearch: Boolean, searchType: String) {
        // Saves the choice so the next setupSearchTabs restores it.
        PreferenceHelper.putPreference(context, "orderSearchType", searchType)
        // Clears the old text so a buyer name is not sent as a ticket number after switching.
        binding.searchTypeView.performClickClearButtonNotInvokeCallBack()
        // Only a tap on a tab focuses the input and shows the keyboard.
        if (clearSearch) {
            binding.searchTypeView.input.requestFocus()
            KeyboardUtils2.showSoftInput(activity, binding.searchTypeView.input)
        }
        updateSearchUi(searchType, getSearchHint(searchType))
    }


    fun observeEvents() {
        val model = AppEventViewModels.getAppEventViewModel()
        model
            .getTertiaryEvent()
            .observe(getViewLifecycleOwner()) { json -> onPullDownToRefresh(binding.listContent) }
        model
            .getQuaternaryEvent()
            .observe(getViewLifecycleOwner()) { json -> onPullDownToRefresh(binding.listContent) }
        model
            .getSecondaryEvent()
            .observe(getViewLifecycleOwner()) { json -> onPullDownToRefresh(binding.listContent) }
        model
            .getPrimaryEvent()
            .observe(getViewLifecycleOwner()) { json -> onPullDownToRefresh(binding.listContent) }
        model
            .getMessageEvent()
            .observe(getViewLifecycleOwner()) { event ->
                if (null == event || null == event.tag) {
                    return@observe
                }
                // Marks the matching order as shared and redraws only that row; an unknown order
                // number changes nothing.
                val index = adapter.data.indexOfFirst { it.orderNo == event.tag }
                if (index != -1) {
                    adapter.data[index].setSharedFlag(true)
                    adapter.notifyItemChanged(index)
                }
            }
    }

    fun fillQueryRequest() {
        // queryRequest is reused across loads, so every optional field is cleared first; otherwise
        // a value from an earlier search type or filter would still be sent.
        queryRequest.deliveryTimeStartTime = null
        queryRequest.deliveryTimeEndTime = null

        queryRequest.buyerName = null
        queryRequest.todayNo = null
        queryRequest.createOrderName = null
        when (searchType) {
            "1" -> queryRequest.buyerName = binding.searchTypeView.searchText
            "3" -> {
                val text: String? = binding.searchTypeView.searchText
                // Blank text sends no ticket filter; other text is converted by
                // DecimalUtils.toInt, and the input is limited to numbers for this type.
                queryRequest.todayNo =
                    if (text.isNullOrBlank()) null else DecimalUtils.toInt(
                        binding.searchTypeView.searchText
                    )
            }
            "5" -> queryRequest.createOrderName = binding.searchTypeView.searchText
        }

        queryRequest.pageNo = pageNo
        // Duty mode sends no queryTime; otherwise the getter stamps page 1 and reuses that stamp
        // for later pages.
        queryRequest.queryTime = if (dutyOnly && SessionManager.getInstance().config.isEnableDuty) null else this.queryTime
        queryRequest.orderTypeList = filterState.orderTypeSet
        queryRequest.orderStatusList = filterState.orderStatusSet
        // Only the first entry of the remark set is sent.
        queryRequest.showRemark = filterState.remarkStatusSet.firstOrNull()
        // The delivery window is sent only when both bounds are positive; otherwise both stay null
        // from the reset above.
        if (filterState.deliveryTimeStartTime > 0 && filterState.deliveryTimeEndTime > 0) {
            queryRequest.deliveryTimeStartTime = filterState.deliveryTimeStartTime
            queryRequest.deliveryTimeEndTime = filterState.deliveryTimeEndTime
        }
    }

    /**
     * Reading this with pageNo 1 stores the current time as a side effect. For example, page 1
     * read at time T stores T, and pages 2 and 3 send T again.
     */
    val queryTime: Long
         get() {
            return if (pageNo == 1) {
                lastQueryTime = System.currentTimeMillis()
                lastQueryTime
            } else {
                lastQueryTime
            }
        }


    fun setupRefresh() {
        // BOTH enables pull-down refresh and pull-up paging.
        refreshList.mode = PullToRefreshBase.Mode.BOTH
        (refreshList.refreshableView as RecyclerView).adapter = adapter
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>) {
        pageNo = 1
        loadOrders()
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<*>) {
        // Incremented before loading; onOrdersLoaded steps it back if the page comes back empty.
        pageNo++
        loadOrders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The duty toggle appears only when duty is enabled in config and the user is a stall
        // owner.
        ViewUtils.setVisible(
            binding.tvDutyOnly,
            if (SessionManager.getInstance().config.isEnableDuty) isStallOwner else false
        )
        StringFilters.addEmojiFilter(binding.searchTypeView.input)
        binding.searchTypeView.setSearchListener { key, _ ->
            // 搜索内容清空时重新加载
            if (TextUtils.isEmpty(key)) {
                pageNo = 1
                loadOrders()
            }
        }
        setupRefresh()
        bindFilterButton()
        setupFilters()
        observeEvents()
        // Runs after the search type and filters are set up, so the first request uses the
        // restored search type.
        loadOrders()
    }

    fun onDateRangeSelected(from: Date?, to: Date?) {
        // Expands the picked days to whole days, from start of day to end of day; a null date
        // clears that bound. startTime and endTime mirror the same values.
        queryRequest.startDate = if (from != null) DateUtils.startOfDayMillis(from) else null
        queryRequest.startTime = queryRequest.startDate
        queryRequest.endDate = if (to != null) DateUtils.endOfDayMillis(to) else null
        queryRequest.endTime = queryRequest.endDate
        onPullDownToRefresh(binding.listContent)
    }

    fun loadOrders() {
        // Does nothing until isLoaded is true, so calls made before then send no request.
        if (!isLoaded) return
        fillQueryRequest()
        // Updates the filter button's status from whether filterState has changes.
        binding.layoutFilter.updateStatus(filterState.hasChange())
        showLoading()
        // Uses the same condition as fillQueryRequest and onOrdersLoaded, so the endpoint,
        // queryTime and the adapter's history flag stay consistent.
        if (dutyOnly && SessionManager.getInstance().config.isEnableDuty)
            ServiceLocator.getServiceR().listAllDuty(queryRequest)
                .enqueue(object : BaseCallback<OrderListResponse>(this) {
                    override fun onResponseResult(
                        call: CallHolder?, result: OrderListResponse
                    ) {
                        onOrdersLoaded(result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }
                })
        else
            ServiceLocator.getServiceR().listPosOrders(queryRequest)
                .enqueue(object : BaseCallback<OrderListResponse>(this) {
                    override fun onResponseResult(
                        call: CallHolder?, result: OrderListResponse
                    ) {
                        onOrdersLoaded(result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }
                })
    }

    fun onOrdersLoaded(result: OrderListResponse) {
        // Page 1 replaces the list; later pages append to it.
        if (pageNo == 1) orderList.clear()
        if (result.orderList != null && !result.orderList.isEmpty()) {
            orderList.addAll(result.orderList)
        } else if (pageNo > 1) {
            showToast("没有更多数据了")
            pageNo--
            if (pageNo <= 0) {
                pageNo = 1
            }
        }
        // Tells the adapter whether the rows come from the duty endpoint.
        adapter.setHistory(
            dutyOnly && SessionManager.getInstance().config.isEnableDuty
        )
        // The adapter receives orderList itself, which is why the click handler can index
        // orderList by adapter position.
        adapter.setList(orderList)
        // Swaps between the list and the empty placeholder depending on whether any rows are
        // present.
        if (adapter.data.isNullOrEmpty()) {
            ViewUtils.hide(binding.layoutListContainer)
            ViewUtils.show(binding.listEmptyContent)
        } else {
            ViewUtils.show(binding.layoutListContainer)
            ViewUtils.hide(binding.listEmptyContent)
        }
    }


    fun setDutyOnlyChecked(checked: Boolean, item: TextView) {
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            if (checked) R.drawable.icon_green_selector_checked else R.drawable.icon_gray_selector_uncheck
        )
        // Replaces only the start drawable; the other three sides are cleared.
        item.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    fun updateSearchUi(searchType: String, searchHint: String) {
        // Resets every tab to the unselected look before highlighting the chosen one.
        for (it in searchFields) {
            it.value.textView.setBackground(null)
            it.value.textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.gray_text_color_1
                )
            )
        }
        // Stored here so fillQueryRequest reads the new type on the next load.
        this.searchType = searchType
        val textView = getSearchView(searchType)
        textView.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_button_gray_12_radius
        )
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.white_text_color_1
            )
        )
        binding.searchTypeView.input.hint = searchHint
        // Ticket number search uses a numeric keyboard; any other type falls back to plain text.
        binding.searchTypeView.input.inputType = when (this.searchType) {
            "1", "5" -> {
                InputType.TYPE_CLASS_TEXT
            }
            "3" -> {
                InputType.TYPE_CLASS_NUMBER
            }
            else -> {
                InputType.TYPE_CLASS_TEXT
            }
        }
    }
}
