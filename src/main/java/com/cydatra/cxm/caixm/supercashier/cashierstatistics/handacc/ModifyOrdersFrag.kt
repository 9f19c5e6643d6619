/*
 * Shows a list of modified orders with a total line, and prints the same data. onInitData builds
 * the adapter over orderList, then loads through onSortChanged. In duty mode the report comes from
 * listCashierChanges with selectedId; otherwise it comes from listDailyChanges. Either way
 * bindResult refills orderList in place and updates the total. print() checks the printer, then
 * either asks the server to print over MQTT or fetches the report again and prints it locally
 * through postTask. The adapter and orderList are shared state and must exist before any load or
 * reset runs.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import app.api.ServiceLocator
import app.widget.HandAccFragCallback

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentDutyModifyOrdersBinding
import com.cydatra.cxm.caixm.supercashier.adapter.handacc.DutyModifyOrdersAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder2
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderReport
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils

import java.text.MessageFormat

import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

@StabilityInferred(parameters = 0)
class ModifyOrdersFrag : CashierHandAccBaseFrag<FragmentDutyModifyOrdersBinding>(),
    HandAccFragCallback {
    /**
     * The adapter holds this exact instance, so bindResult and resetAdapter change it in place;
     * assigning a new list anywhere but initListView would leave the adapter showing the old one.
     */
    var orderList: MutableList<CashierOrder2> = mutableListOf()
    /**
     * Assigned in initListView; resetAdapter or bindResult running before onInitData would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var dutyRefundDetailAdapter: DutyModifyOrdersAdapter
    /**
     * Sent as the cashier id to listCashierChanges and printChangeWorkViaMqtt only when duty mode
     * is enabled; "-1" is the value until onIdChanged sets one.
     */
    var selectedId = "-1"


    override fun getFirstClickView(): View = binding.layoutHeader.layoutByBuyer

    override fun getSecondClickView(): View = binding.layoutHeader.layoutByTime

    override fun getFirstTextView(): TextView = binding.layoutHeader.handListBuyerName

    override fun getSecondTextView(): TextView = binding.layoutHeader.handListCashDate

    @SuppressLint("NotifyDataSetChanged")
    private fun resetAdapter() {
        // Clearing before a reload means stale rows disappear at once, and notifying right away
        // keeps the adapter's count matched to the emptied list.
        orderList.clear()
        dutyRefundDetailAdapter.notifyDataSetChanged()
    }

    private fun initListView() {
        // Pull from start only, so onPullDownToRefresh is the one refresh path and there is no
        // load-more.
        refreshList.mode =
            PullToRefreshBase.Mode.PULL_FROM_START
        // A fresh list is created before the adapter that wraps it; reversing these two lines
        // would bind the adapter to the wrong list.
        orderList = mutableListOf()
        dutyRefundDetailAdapter = DutyModifyOrdersAdapter(orderList)
        refreshList.refreshableView.adapter = dutyRefundDetailAdapter
        // The button is hidden in duty mode, but print() is also a public override and still
        // handles duty mode itself.
        binding.layoutHeader.btnPrint.visibility =
            if (SessionManager.getInstance().config.isEnableDuty) View.GONE else View.VISIBLE
        binding.layoutHeader.btnPrint.setOnClickListener {
            this.print()
        }
    }

    override fun onInitData() {
        initListView()
        // initListView must come first because the load's callback calls bindResult, which needs
        // the adapter.
        onSortChanged()
        bindClickListeners()
    }

    /**
     * 云打印机打印
     */
    private fun printViaCloud() {
        showLoading()
        if (SessionManager.getInstance().config.isEnableDuty) {
            // Duty mode sends selectedId as the cashier; the non-duty call takes no cashier id.
            ServiceLocator.getServiceV()
                .printChangeWorkViaMqtt(
                    PrinterUtils.getCloudTopic(),
                    selectedId,
                    sortColumn,
                    sortOrder
                )
                .enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
                    // The response body is ignored; the only UI work in this callback is
                    // dismissing the loading indicator.
                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker?) {
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        } else {
            ServiceLocator.getServiceV()
                .printChangeViaMqtt(
                    PrinterUtils.getCloudTopic(),
                    sortColumn,
                    sortOrder
                )
                .enqueue(object : BaseCallback<ComposeStabilityMarker?>() {
                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker?) {
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        }
    }

    override fun print() {

        // Each failed check returns before showLoading, so no indicator is left spinning;
        // checkPrinterReady fails without a toast from here.
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        if (!PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported("PRINT_SCENES_MODIFY_ORDER")) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return;
        }
        if (!PrintManager2.getInstance().checkPrinterReady()) {
            return
        }

        // Type 7 cloud printers print on the server side, so no report is fetched here.
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            printViaCloud()
            return
        }

        showLoading()
        // The report is fetched again with the current sort instead of reusing orderList, so the
        // printout follows server data at print time.
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getServiceV()
                .listCashierChanges(selectedId, sortColumn, sortOrder).enqueue(
                    object : BaseCallback<CashierOrderReport>(true, this@ModifyOrdersFrag) {
                        override fun onResponseResult(
                            call: CallHolder,
                            result: CashierOrderReport
                        ) {
                            handlePrint(result)
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }


                    }
                )
        } else {
            ServiceLocator.getServiceV()
                .listDailyChanges(sortColumn, sortOrder).enqueue(
                    object : BaseCallback<CashierOrderReport>(true, this@ModifyOrdersFrag) {
                        override fun onResponseResult(
                            call: CallHolder,
                            result: CashierOrderReport
                        ) {
                            handlePrint(result)
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }


                    }
                )
        }
    }


    override fun onIdChanged(showPrompt: Boolean, id: String) {
        // The id is always stored, but the list reloads only when showPrompt is true; otherwise
        // the new id applies to the next load or print.
        this.selectedId = id
        if (showPrompt) {
            this.onSortChanged()
        }
    }

    override fun onFirstLoad(arguments: Bundle?) {
        resetAdapter()
        this.onSortChanged()
    }


    /**
     * 加载列表
     */
    override fun onSortChanged( ) {
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getServiceV()
                .listCashierChanges(selectedId, sortColumn, sortOrder).enqueue(
                object : BaseCallback<CashierOrderReport>(true, this@ModifyOrdersFrag) {
                    override fun onResponseResult(
                        call: CallHolder,
                        result: CashierOrderReport
                    ) {
                        bindResult(result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }


                }
            )
        } else {
            ServiceLocator.getServiceV()
                .listDailyChanges(sortColumn, sortOrder).enqueue(
                object : BaseCallback<CashierOrderReport>(true, this@ModifyOrdersFrag) {
                    override fun onResponseResult(
                        call: CallHolder,
                        result: CashierOrderReport
                    ) {
                        bindResult(result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }


                }
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindResult(report: CashierOrderReport?) {
        // A null report leaves the current rows and total untouched.
        if (report == null) {
            return
        }
        // Clearing first means a null or empty list ends with no rows instead of stale ones.
        orderList.clear()

        val list = report.list
        if (list != null && list.isNotEmpty()) {
            orderList.addAll(list)
        }
        // Both arguments are passed as strings, so MessageFormat applies no number formatting; an
        // orderCount of 1234 prints as "1234", not "1,234". For example, a sum of 12.50 with 3
        // orders gives "12.50元，共3单".
        binding.layoutHeader.tvTotal.text = MessageFormat.format(
            "{0}元，共{1}单",
            "" + BigDecimalUtils.nonNullDecimal(report.sumAmount).toString(), "" + report.orderCount,

            )

        // A full notify is used because the whole list is replaced.
        dutyRefundDetailAdapter.notifyDataSetChanged()
    }

    override fun onPullDownToRefresh(baseSwipeRefreshLayout: PullToRefreshBase<*>) {
        // Pull-to-refresh follows the same clear-then-load sequence as onFirstLoad.
        resetAdapter()
        this.onSortChanged()
    }


    fun handlePrint(report: CashierOrderReport) {
        startPrint(report)
    }

    fun startPrint(report: CashierOrderReport) {
        val list = report.list
        // An empty report shows a toast and prints nothing.
        if (list == null || list.isEmpty()) {
            showToast("暂无待打印列表")
            return
        }
        // The printer call is deferred through postTask instead of running inside the network
        // callback.
        postTask { printOrder(report) }
    }

    private fun printOrder(resultSource: CashierOrderReport) {
        // The fixed title and the whole report go to the printer together.
        PrintManager2.getInstance().getPrinter().printModifiedOrders("修改订单", resultSource);
    }
}
