/*
 * Shows the voided sale orders of the hand-over screen and prints them. When the duty config flag
 * is on, data comes from the per-shift endpoint, filtered by the selected shift id; otherwise it
 * comes from the daily endpoint. Either response is copied into a list shared with the adapter and
 * summarised in the header. Printing first checks the printer, then either asks the cloud service
 * to print or fetches the same report and prints it locally on a posted task. The sortColumn and
 * sortOrder values from the base class go out with every request.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.api.ServiceLocator
import app.widget.HandAccFragCallback
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentDutyInvalidDetailBinding
import com.cydatra.cxm.caixm.supercashier.adapter.handacc.HandAccountCancelOrdersAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleOrderItem
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleOrderReport
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import java.text.MessageFormat

/**
 * 交班数据 - 作废明细 Tab
 */
class DutyInvalidDetailFrag : CashierHandAccBaseFrag<FragmentDutyInvalidDetailBinding>(), HandAccFragCallback {

    /**
     * Backing list handed to the adapter. It is reassigned only in initRecycler, before the
     * adapter is built, and after that it is only mutated in place, so the adapter always renders
     * this same instance.
     */
    private var orderList: MutableList<SaleOrderItem> = mutableListOf()
    private lateinit var handAccListAdapter: HandAccountCancelOrdersAdapter

    /** 班次筛选ID */
    private var filterId: String = "-1"

    /**
     * initRecycler must run before onSortChanged, because the load response ends in showResult,
     * which notifies the lateinit adapter.
     */
    override fun onInitData() {
        initRecycler()
        onSortChanged()
        bindClickListeners()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetList() {
        // Requires initRecycler to have run, since handAccListAdapter is lateinit and notifying it
        // earlier throws.
        orderList.clear()
        handAccListAdapter.notifyDataSetChanged()
    }

    private fun initRecycler() {
        refreshList.mode = PullToRefreshBase.Mode.PULL_FROM_START
        orderList = mutableListOf()
        handAccListAdapter = HandAccountCancelOrdersAdapter(orderList)
        refreshList.refreshableView.adapter = handAccListAdapter
        // The print button is shown only when duty mode is off, but print() itself still handles
        // both modes.
        binding.layoutHeader.btnPrint.visibility =
            if (SessionManager.getInstance().config.isEnableDuty) View.GONE else View.VISIBLE
        binding.layoutHeader.btnPrint.setOnClickListener { onPrintClick(this, it) }
    }

    /**
     * Runs its checks in order: printer enabled, voided-order scene supported, printer ready. The
     * first failing check returns early; the first two also show a toast.
     */
    override fun print() {
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        // 检查当前单据是否支持打印
        if (!PrintManager2.instance.printer.supportChecker
                .isSupported("PRINT_SCENES_INVALIDATE_ORDER")
        ) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        // 检查打印机连接状态
        if (!PrintManager2.instance.checkPrinterReady()) return
        // 默认云打印机时由云打印服务请求打印
        // 否则拉取数据后在本地打印
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            // The cloud path sends only the filter and sort parameters, and no report is fetched
            // locally.
            requestPrint()
            return
        }
        showLoading()
        // Only the duty-mode request carries filterId; the daily request ignores the shift
        // selection.
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getService().listCashierCancels(filterId, sortColumn, sortOrder)
                .enqueue(object : BaseCallback<SaleOrderReport>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: SaleOrderReport) {
                        handlePrintResult(this@DutyInvalidDetailFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        } else {
            ServiceLocator.getService().listDailyCancels(sortColumn, sortOrder)
                .enqueue(object : BaseCallback<SaleOrderReport>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: SaleOrderReport) {
                        handlePrintResult(this@DutyInvalidDetailFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        }
    }

    /**
     * The id is always stored, but the list reloads only when this tab is current; otherwise the
     * next onSortChanged uses it.
     */
    override fun onIdChanged(isCurrentFragment: Boolean, selectedId: String) {
        filterId = selectedId
        if (isCurrentFragment) onSortChanged()
    }

    override fun onFirstLoad(savedInstanceState: Bundle?) {
        resetList()
        onSortChanged()
    }

    override fun getFirstClickView(): View {
        return binding.layoutTableHeader.layoutByBuyer
    }

    override fun getSecondClickView(): View {
        return binding.layoutTableHeader.layoutByTime
    }

    override fun getFirstTextView(): TextView {
        return binding.layoutTableHeader.buyerName
    }

    override fun getSecondTextView(): TextView {
        return binding.layoutTableHeader.cashDate
    }

    /**
     * Reloads with the current sort state. This is also the pull-to-refresh and first-load path,
     * and both branches deliver to showResult through handleLoadResult.
     */
    override fun onSortChanged() {
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getService().listCashierCancels(filterId, sortColumn, sortOrder)
                .enqueue(object : BaseCallback<SaleOrderReport>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: SaleOrderReport) {
                        handleLoadResult(this@DutyInvalidDetailFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }
                })
        } else {
            ServiceLocator.getService().listDailyCancels(sortColumn, sortOrder)
                .enqueue(object : BaseCallback<SaleOrderReport>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: SaleOrderReport) {
                        handleLoadResult(this@DutyInvalidDetailFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }
                })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showResult(result: SaleOrderReport?) {
        // A null report returns early, keeping the previous rows and summary.
        if (result == null) return
        orderList.clear()
        // A null or empty list leaves orderList cleared, so the table becomes empty while the
        // summary still updates.
        result.list?.takeIf { it.isNotEmpty() }?.also {
            orderList.addAll(it)
        }
        // Each argument is passed as a String, so MessageFormat does not apply locale number
        // formatting. For example, an orderCount of 1234 prints as "1234", not "1,234".
        val summary = MessageFormat.format(
            "{0}元，退款金额{1}元，共{2}单",
            (BigDecimalUtils.nonNullDecimal(result.sumAmount).toString() + ""),
            (BigDecimalUtils.nonNullDecimal(result.refundAmount).toString() + ""),
            (result.orderCount.toString() + "")
        )
        binding.layoutHeader.tvSummary.text = summary
        handAccListAdapter.notifyDataSetChanged()
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        onSortChanged()
    }

    /**
     * Prints only when the report has at least one order. Otherwise it shows a toast and prints
     * nothing.
     */
    fun printOrders(result: SaleOrderReport) {
        if (result.list?.takeIf { it.isNotEmpty() } != null) {
            postTask({ printCancelOrders(result) })
        } else showToast("暂无待打印列表")
    }

    private fun printCancelOrders(result: SaleOrderReport) {
        PrintManager2.instance.printer.printSalesSummary("作废订单", result)
    }

    /**
     * Static forwarders that route callback and click events back into the given fragment
     * instance; onPrintClick ignores its view argument.
     */
    companion object {
        private fun handleLoadResult(frag: DutyInvalidDetailFrag, result: SaleOrderReport) {
            frag.showResult(result)
        }

        private fun onPrintClick(frag: DutyInvalidDetailFrag, view: View) {
            frag.print()
        }

        private fun handlePrintResult(frag: DutyInvalidDetailFrag, result: SaleOrderReport) {
            frag.onPrintResult(result)
        }
    }

    fun onPrintResult(result: SaleOrderReport) {
        printOrders(result)
    }

    /**
     * Sends the cloud print topic with the current filter and sort values. The response body is
     * not used; only onResponseNoStatus dismisses the loading view.
     */
    private fun requestPrint() {
        showLoading()
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getService()
                .printCancelWorkViaMqtt(PrinterUtils.getCloudTopic(), filterId, sortColumn, sortOrder)
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
                    }
                })
        } else {
            ServiceLocator.getService()
                .printCancelViaMqtt(PrinterUtils.getCloudTopic(), sortColumn, sortOrder)
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
                    }
                })
        }
    }
}
