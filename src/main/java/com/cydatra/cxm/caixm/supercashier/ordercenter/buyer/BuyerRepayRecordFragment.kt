/*
 * Shows one buyer's repayment records as a paged, pull-to-refresh list, with an optional
 * date-range filter and per-record print and revoke actions. onViewCreated binds the adapter to
 * orderItems and, when arguments are present, loads page 1. loadOrderPage sends buyerUid, the date
 * range and pageNo with a page size of 10, and its callback replaces or extends orderItems on the
 * main thread. pageNo, startDate and endDate are shared state: the date picker, the clear control,
 * pull gestures, the revoke action and app-wide events each reset or advance them before calling
 * loadOrderPage. The row listener expands nested orders in place, toggles selection, opens the
 * print/revoke popup or navigates to a detail dialog.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.NavHostFragment
import app.api.ServiceLocator
import app.date.selector.DateSelectorPopup
import app.date.selector.DateSelectorProps
import app.ordercenter.IndexedBean
import app.ordercenter.OrderItemListener
import app.util2.DateUtils
import app.util2.TaskExecutor
import com.telvito.selector.CalendarList
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentBuyerRepayRecordBinding
import com.cydatra.cxm.caixm.databinding.PopBuyerShowPrintBinding
import com.cydatra.cxm.caixm.supercashier.adapter.BuyerManagementBackRecordAdapter
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BackRecordPageBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerManagementBackRecordBean as BuyerManagementBackRecord
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RepayMergePrintResult
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RequestBuyerRecordListEntity
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RevertRepayEntity
import com.cydatra.cxm.caixm.utils.PrintManager2 as PrinterProvider
import com.cydatra.cxm.caixm.utils.PrinterUtils
import print.order.PrintRequest
import print.order.PrintType
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import java.util.Date

@StabilityInferred(parameters = 0)
class BuyerRepayRecordFragment : BaseFrag<FragmentBuyerRepayRecordBinding>() {

    /**
     * Filled from the "buyerUid" argument in onViewCreated; stays -1 when there are no arguments,
     * and in that case no initial load is made.
     */
    var buyerUid = -1
    /**
     * 1-based page index. Page 1 makes handlePageResult clear orderItems; pull-up increments it,
     * and an empty result steps it back.
     */
    var pageNo = 1
    lateinit var adapter: BuyerManagementBackRecordAdapter
    /**
     * The list the adapter is built on, so changes here plus a notify call are what the user sees.
     * It holds top-level records and, while a record is expanded, that record's nested orders
     * right after it.
     */
    val orderItems: MutableList<BuyerManagementBackRecord> = mutableListOf()
    /**
     * Scratch buffer, refilled for each non-empty page and then appended to orderItems.
     */
    val pageOrders: MutableList<BuyerManagementBackRecord> = mutableListOf()

    /**
     * Empty string means no lower bound; set together with endDate by dateSelectedListener and
     * cleared by clearDateFilter.
     */
    var startDate: String = ""
    var endDate: String = ""


    //打印-控件
    var popupWindow: PopupWindow? = null
    /**
     * Set to null right before the popup is shown; the click listeners capture orderItem, not this
     * field.
     */
    var printBinding: PopBuyerShowPrintBinding? = null

    override fun onInitData() {
        binding.selectDateLayout.setOnClickListener {
            showDatePicker()
        }
        binding.layoutCleanDate.setOnClickListener {
            clearDateFilter()
        }
    }

    override fun onLeftActionClick() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    var datePicker: DateSelectorPopup? = null

    fun dismissDatePicker() {
        datePicker?.clearSelection()
    }

    /**
     * Days relative to today for the earliest selectable date, so the picker covers the last 120
     * days up to today.
     */
    fun getStartDateOffset(): Int {
        return -120
    }

    /**
     * Does nothing while isActive() is true. The popup is created on first use only, so its date
     * range is computed from the day it was first opened.
     */
    fun showDatePicker() {
        if (isActive()) {
             return
        }
        if (datePicker == null) {
            val endDateTime = DateUtils.formatDate(Date())
            val startDateTime =
                DateUtils.dateAfterDays(getStartDateOffset())
            val startDateStr = DateUtils.formatDate(startDateTime)
            val config = DateSelectorProps(
                1, startDateStr, endDateTime,
                binding.selectDateLayout.width, false
            )

            datePicker = DateSelectorPopup(requireContext(), config).apply {
                setOnDateSelected(dateSelectedListener)
                // The dismiss listener can fire after the view is gone, so the clear buttons are
                // only touched while the fragment is loaded.
                setDismissListener {
                    if (isLoaded()) {
                        updateClearButtons()
                    }
                }
            }
        }
        datePicker!!.showAsDropDown(binding.selectDateLayout)
        // With no range chosen yet, this hides the clear icon and its layout.
        if (TextUtils.isEmpty(binding.tvSearchCreateDate.text)) {
            updateClearButtons()
        }
    }

    /**
     * The same clear layout acts as a toggle: with a range shown it drops the filter and reloads
     * page 1; with none shown it opens the picker.
     */
    fun clearDateFilter() {
        if (!TextUtils.isEmpty(binding.tvSearchCreateDate.text)) {
            binding.tvSearchCreateDate.text = ""
            startDate = ""
            endDate = ""
            pageNo = 1
            dismissDatePicker()
            updateClearButtons()
            showLoading()
            loadOrderPage()
        } else {
            showDatePicker()
        }
    }

    /**
     * Both the icon and its container are visible only while a date range is displayed.
     */
    fun updateClearButtons() {
        binding.ivCleanDate.visibility =
            if (TextUtils.isEmpty(binding.tvSearchCreateDate.text)) View.GONE else View.VISIBLE
        binding.layoutCleanDate.visibility =
            if (TextUtils.isEmpty(binding.tvSearchCreateDate.text)) View.GONE else View.VISIBLE
    }

    val dateSelectedListener = object : CalendarList.OnDateSelected {

        // Ignores a selection that arrives after the view is no longer loaded. Otherwise it stores
        // the range, shows it as "start 至 end" (e.g. "2024-01-01 至 2024-01-31"), and reloads from
        // page 1.
        override fun selected(startDate: String, endDate: String) {
            if (!isLoaded()) {
                datePicker?.dismissPopup()
                return
            }
            this@BuyerRepayRecordFragment.startDate = startDate
            this@BuyerRepayRecordFragment.endDate = endDate
            val dateText = startDate + " 至 " + endDate
            binding.tvSearchCreateDate.text = dateText
            updateClearButtons()
            datePicker?.dismissPopup()
            showLoading()
            pageNo = 1
            loadOrderPage()
        }
    }

    val itemListener: OrderItemListener = object : OrderItemListener {
        override fun onItemClick(anchor: View, item: IndexedBean) {
            showPrintPopup(anchor, item)
        }

        // Expanding inserts the record's nested orderList right after its row at position;
        // collapsing removes those entries from orderItems by equality. The whole list is
        // refreshed because the row count changes.
        override fun onCountChange(orderItem: BuyerManagementBackRecord, position: Int) {
            val expand = orderItem.expand
            val orderList = orderItems.get(position).orderList
            if (!expand) {
                if (orderList != null) {
                    orderItems.addAll(position + 1, orderList)
                }
                orderItem.expand = true
            } else {
                if (orderList != null) {
                    orderItems.removeAll(orderList)
                }
                orderItem.expand = false
            }
            adapter.notifyDataSetChanged()
        }

        // Toggles the record's select flag and redraws only that row.
        override fun onWeightChange(orderItem: BuyerManagementBackRecord, position: Int) {
            orderItem.select = !orderItem.select
            adapter.notifyItemChanged(position)
        }

        // Builds a PrintRequest for this order, choosing the paid type when settled and the credit
        // type otherwise, and opens the order detail dialog with it under the "printRequest" key.
        override fun onItemDelete(orderItem: BuyerManagementBackRecord) {
            //打印单据
            val printRequest = PrintRequest()
            printRequest.orderNo = orderItem.orderNo
            printRequest.printType =
                if (orderItem.settled) PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID
                else PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
            val bundle = Bundle()
            bundle.putSerializable("printRequest", printRequest)
            navigateTo(R.id.action_global_orderDetailDialog, bundle)
        }
    }

    /**
     * Stops with a toast if printing is off or the "PRINT_SCENES_BUYER_REPAY_RECORD" scene is
     * unsupported, and silently if the printer is not ready. Otherwise it fetches the merged
     * repayment data by uuid and prints it.
     */
    fun printOrder(orderItem: BuyerManagementBackRecord) {
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        val sceneConfig = PrinterProvider.getInstance().getPrinter().getSupportChecker()
        val enabled = sceneConfig.isSupported("PRINT_SCENES_BUYER_REPAY_RECORD")
        if (!enabled) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        if (!PrinterProvider.getInstance().checkPrinterReady()) {
            return
        }

        showLoading()
        val printApi = ServiceLocator.getPrintApi()
        val call = printApi.getRepayMergePrint(orderItem.uuid)
        call.enqueue(object : BaseCallback<RepayMergePrintResult>(true, this) {
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            override fun onResponseResult(
                callHolder: CallHolder?,
                result: RepayMergePrintResult
            ) {
                // Printing is handed to postTask instead of running inside the network callback.
                postTask {
                    PrinterProvider.getInstance().getPrinter()
                        .printRepayReceiptWithTotalCredit(result)
                }
            }
        })
    }

    fun refreshRecordsDelayed() {
        refreshRecords(false)
    }

    /**
     * true reloads page 1 at once; false waits 1500 ms before doing so. Either way loading is
     * shown immediately and is dismissed by loadOrderPage's onResponseNoStatus.
     */
    fun refreshRecords(show: Boolean) {
        showLoading()
        if (show) {
            pageNo = 1
            loadOrderPage()
        } else {
            TaskExecutor.getInstance()
                .executeDelayed(
                    {
                        pageNo = 1
                        loadOrderPage()
                    }, 1500
                )
        }
    }

    /**
     * On success, refreshRecords(true) shows loading again and reloads from page 1. Only the error
     * and network-failure paths dismiss the loading here before passing on to the base handling.
     */
    fun revokeRepay(entity: BuyerManagementBackRecord) {
        showLoading()
        val consumeService = ServiceLocator.getRepayApi()
        val call = consumeService.revertRepay(RevertRepayEntity(entity.uuid))
        call.enqueue(object : BaseCallback<Boolean>(true, this) {
            override fun onResponseResult(callHolder: CallHolder?, result: Boolean) {
                showToast("操作成功")
                refreshRecords(true)
            }

            override fun handException(code: String, message: String) {
                dismissLoading()
                super.handException(code, message)
            }

            override fun onNetworkFail(callHolder: CallHolder?, t: Throwable?) {
                dismissLoading()
                super.onNetworkFail(callHolder, t)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showPrintPopup(anchor: View, orderItem: IndexedBean) {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        orderItem.bean.expandMore = true
        adapter.notifyDataSetChanged()
        printBinding = PopBuyerShowPrintBinding.inflate(
            LayoutInflater.from(context)
        )
        printBinding!!.layoutPrint.setOnClickListener {
            popupWindow?.dismiss()
            printOrder(orderItem.bean)
        }
        printBinding!!.layoutRevert.setOnClickListener {
            popupWindow?.dismiss()
            showFullDialog(
                "小秘提醒", "确认撤销这笔还款？", "确认",
                "取消", OnSweetClickListener { revokeRepay(orderItem.bean) }, null
            )
        }
        popupWindow = PopupWindow(printBinding!!.root, -2, -2, true)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val offsetX: Int =
            requireContext().resources.getDimension(R.dimen.common_length_size_12).toInt()
        // The popup goes below the anchor unless two popup heights would reach the screen bottom;
        // then it goes one popup height above the anchor. For example, with the anchor at y=1500,
        // the offset dimension at 150px, a popup height of 300px and a 2000px screen:
        // 300*2+1650=2250 >= 2000, so y becomes 1200.
        var offsetY: Int =
            location[1] +
                    requireContext().resources.getDimension(R.dimen.common_length_size_56).toInt()
        val popupHeight =
            requireContext().resources.getDimension(R.dimen.common_length_size_112).toInt()
        if (popupHeight * 2 + offsetY >= PrinterUtils.getRealScreenHeight(requireContext())) {
            offsetY = location[1] - popupHeight
        }
        if (popupWindow != null) {
            printBinding = null
            // Dismissing the popup clears expandMore, so the row loses its highlighted state
            // whichever way the popup closes.
            popupWindow!!.setOnDismissListener {
                orderItem.bean.expandMore = false
                adapter.notifyDataSetChanged()
            }
            popupWindow!!.showAtLocation(anchor, Gravity.END or Gravity.TOP, offsetX, offsetY)
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>) {
        pageNo = 1
        loadOrderPage()
    }


    /**
     * Requests the next page; if it comes back empty, handlePageResult rolls pageNo back so the
     * next pull-up asks for the same page again.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<*>) {
        pageNo += 1
        loadOrderPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter keeps orderItems itself, so later edits to that list show up after a notify
        // call.
        adapter = BuyerManagementBackRecordAdapter(orderItems)
        adapter.setListener(itemListener)
        val refreshableView = refreshList.refreshableView
        refreshableView.itemAnimator = null
        refreshableView.adapter = adapter
        // BOTH enables pull-down and pull-up, which drive the two refresh callbacks above.
        refreshList.mode = PullToRefreshBase.Mode.BOTH
        observeRefreshEvents()
        val arguments = arguments
        if (arguments != null) {
            buyerUid = arguments.getInt("buyerUid", -1)
            showLoading()
            loadOrderPage()
        }
    }

    /**
     * Both date fields are sent as "" when unset, which leaves the list unfiltered by date.
     */
    fun loadOrderPage() {
        val creditCustomerApi = getOrderServiceOrNull()
        val requestEntity: RequestBuyerRecordListEntity = RequestBuyerRecordListEntity(
            buyerUid,
            if (TextUtils.isEmpty(startDate)) "" else startDate,
            if (TextUtils.isEmpty(endDate)) "" else endDate,
            pageNo, 10
        )

        val call = creditCustomerApi.listRepayRecords(requestEntity)
        call.enqueue(object : BaseCallback<BackRecordPageBean>(true, this) {

            override fun onResponseResult(
                callHolder: CallHolder?,
                result: BackRecordPageBean
            ) {
                // handlePageResult runs on the main thread because it mutates orderItems, which the
                // adapter shares.
                TaskExecutor.getInstance().executeOnMain { handlePageResult(result) }
            }


            fun handlePageResult(result: BackRecordPageBean) {
                // Page 1 replaces the list, and later pages append to it. A page-1 result that is
                // empty leaves the list cleared and shows "暂无还款记录".
                if (pageNo == 1) {
                    orderItems.clear()
                }
                if (result.pageList.isEmpty()) {
                    if (pageNo > 1) {
                        pageNo -= 1
                    }
                    if (pageNo == 1) {
                        TaskExecutor.getInstance().executeOnMain { notifyEmpty() }
                    }
                } else {
                    pageOrders.clear()
                    val pageList = result.pageList
                    for (bean: BuyerManagementBackRecord in pageList) {
                        val orderList = bean.orderList
                        if (orderList != null) {
                            // Nested orders are tagged with innerItemType 2 before onCountChange
                            // can splice them into the flat list.
                            for (orderItemBean: BuyerManagementBackRecord in orderList) {
                                orderItemBean.innerItemType = 2
                            }
                        }
                        pageOrders.add(bean)
                    }
                    orderItems.addAll(pageOrders)
                    TaskExecutor.getInstance().executeOnMain { notifyLoaded() }
                }
            }

            fun notifyEmpty() {
                if (adapter.data.isEmpty()) {
                    showToast("暂无还款记录")
                }
                adapter.notifyDataSetChanged()
            }

            fun notifyLoaded() {
                if (adapter.data.isEmpty()) {
                    showToast("暂无还款记录")
                }
                adapter.notifyDataSetChanged()
            }


            // Runs after the response whatever its outcome: it ends the loading indicator and,
            // while the view is loaded, the pull-to-refresh animation.
            override fun onResponseNoStatus() {
                dismissLoading()
                if (isLoaded()) {
                    refreshList.onRefreshComplete()
                }
            }
        })
    }

    /**
     * Each of the four app-wide events triggers a delayed reload from page 1; the event value is
     * ignored. The observers are tied to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    private fun observeRefreshEvents() {
        val appEventViewModel = AppEventViewModels.getAppEventViewModel()
        appEventViewModel.getTertiaryEvent().observe(
            viewLifecycleOwner
        ) { o -> refreshRecordsDelayed() }
        appEventViewModel.getQuaternaryEvent().observe(
            viewLifecycleOwner
        ) { o -> refreshRecordsDelayed() }
        appEventViewModel.getSecondaryEvent().observe(
            viewLifecycleOwner
        ) { o -> refreshRecordsDelayed() }
        appEventViewModel.getPrimaryEvent().observe(
            viewLifecycleOwner
        ) { o -> refreshRecordsDelayed() }
    }
}
