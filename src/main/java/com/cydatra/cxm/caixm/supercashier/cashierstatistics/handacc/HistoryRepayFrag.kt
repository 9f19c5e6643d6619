/*
 * Shows the repayment list of the hand-over screen, with its own sort handling and print path. In
 * duty mode it loads the per-shift history filtered by the selected shift id and shows a supplier
 * column. Otherwise it loads the daily list and hides that column. Tapping a header changes
 * sortColumn and sortOrder, refreshes the header icons and reloads. Printing checks the printer,
 * then either asks the cloud service to print or fetches the same list and prints it locally,
 * provided a print style is configured, under a title that depends on duty mode.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.api.ServiceLocator
import app.widget.HandAccFragCallback
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentHistoryRepayBinding
import com.cydatra.cxm.caixm.supercashier.adapter.handacc.HandAccHistoryRepayAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderRecord
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderReport
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import java.text.MessageFormat

/**
 * 交班数据 - 历史还款清单 Tab
 */
class HistoryRepayFrag : CashierHandAccBaseFrag<FragmentHistoryRepayBinding>(), HandAccFragCallback {

    /**
     * Shared with the adapter. It is replaced only in initRecycler, before the adapter is created,
     * and afterwards only cleared and refilled, so the adapter keeps the same instance.
     */
    private var orderList: MutableList<CreditOrderRecord> = mutableListOf()
    private lateinit var handAccListAdapter: HandAccHistoryRepayAdapter

    /** 班次筛选ID */
    private var filterId: String = "-1"

    override fun onInitData() {
        // Header visibility and the adapter's supplierVisible in initRecycler both read
        // isEnableDuty, which keeps the supplier header and row cells in step.
        updateDutyVisibility()
        initRecycler()
        onSortChanged()
        bindClickListeners()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetList() {
        orderList.clear()
        handAccListAdapter.notifyDataSetChanged()
    }

    private fun updateDutyVisibility() {
        binding.layoutTableHeader.suppliersText.visibility =
            if (SessionManager.getInstance().config.isEnableDuty) View.VISIBLE else View.GONE
    }

    /**
     * Must run before any load, because showResult and resetList notify the lateinit
     * handAccListAdapter.
     */
    private fun initRecycler() {
        refreshList.mode = PullToRefreshBase.Mode.PULL_FROM_START
        orderList = ArrayList()
        handAccListAdapter = HandAccHistoryRepayAdapter(orderList).apply {
            supplierVisible = SessionManager.getInstance().config.isEnableDuty
        }
        refreshList.refreshableView.adapter = handAccListAdapter
        binding.layoutHeader.btnPrint.visibility =
            if (SessionManager.getInstance().config.isEnableDuty) View.GONE else View.VISIBLE
        binding.layoutHeader.btnPrint.setOnClickListener { onPrintClick(this, it) }
    }

    /**
     * Checks run in order: printer enabled, repay-history scene supported, printer ready. Any
     * failure returns before loading is shown.
     */
    override fun print() {
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机")
            return
        }
        // 检查当前单据是否支持打印
        if (!PrintManager2.instance.printer.supportChecker
                .isSupported("PRINT_SCENES_REPAY_HISTORY")
        ) {
            showToast("此单据暂不支持打印，请联系客服人员")
            return
        }
        // 检查打印机连接状态
        if (!PrintManager2.instance.checkPrinterReady()) return
        // 默认云打印机时由云打印服务请求打印
        // 否则拉取数据后在本地打印
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            requestPrintData()
            return
        }
        showLoading()
        // The duty request filters by filterId; the daily request sends only the sort values.
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getService()
                .listCashierHistoryRepay(filterId, sortColumn, sortOrder)
                .enqueue(object : BaseCallback<CreditOrderReport>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                        handlePrintResult(this@HistoryRepayFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        } else {
            ServiceLocator.getService().listDailyHistoryRepay(sortColumn, sortOrder)
                .enqueue(object : BaseCallback<CreditOrderReport>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                        handlePrintResult(this@HistoryRepayFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }
                })
        }
    }

    /**
     * Stores the selected shift id every time but reloads immediately only when this tab is
     * current.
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
     * Shared by first load, pull-to-refresh, shift changes and header taps. Every branch hands the
     * report to showResult.
     */
    override fun onSortChanged() {
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getService()
                .listCashierHistoryRepay(filterId, sortColumn, sortOrder)
                .enqueue(object : BaseCallback<CreditOrderReport>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                        handleLoadResult(this@HistoryRepayFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }
                })
        } else {
            ServiceLocator.getService().listDailyHistoryRepay(sortColumn, sortOrder)
                .enqueue(object : BaseCallback<CreditOrderReport>(true, this) {
                    override fun onResponseResult(call: CallHolder, result: CreditOrderReport) {
                        handleLoadResult(this@HistoryRepayFrag, result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                        dismissLoading()
                    }
                })
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun showResult(result: CreditOrderReport) {
        // A null or empty list leaves the table empty, while the summary is still rewritten from
        // the report's totals.
        orderList.clear()
        result.list?.takeIf { it.isNotEmpty() }?.also {
            orderList.addAll(it)
        }

        // Arguments are converted to Strings first, so MessageFormat adds no grouping separators.
        // For example, a sumAmount of 1500.00 prints as "1500.00元".
        val summary = MessageFormat.format(
            "{0}元，共{1}单",
            (BigDecimalUtils.nonNullDecimal(result.sumAmount).toString() + ""),
            (result.orderCount.toString() + "")
        )
        binding.layoutHeader.tvSummary.text = summary

        handAccListAdapter.notifyDataSetChanged()
    }

    /**
     * In this fragment sortColumn 2 means the first (buyer) header and sortOrder 2 means
     * ascending. Example: with sortColumn 1 and sortOrder 1, tapping the buyer header sets
     * sortOrder 2 and sortColumn 2, so the buyer header shows the bold ascending icon. Tapping
     * again flips sortOrder to 1 (descending). A sortOrder other than 1 or 2 stays unchanged when
     * the same column is tapped again.
     */
    override fun toggleFirstColumnSort() {
        if (2 == sortColumn) {
            // 当前已选中该列，则只切换排序顺序
            if (1 == sortOrder) {
                sortOrder = 2 // 降序变升序
            } else if (2 == sortOrder) {
                sortOrder = 1 // 升序变降序
            }
        } else {
            sortOrder = 2 // 第一次点击默认升序排列
        }
        //当前生效列
        sortColumn = 2
        // 更新排序图标
        refreshSortIcons()
        onSortChanged()
    }

    /**
     * sortColumn 1 means the time header, and its first tap defaults to sortOrder 1 (descending).
     * Example: from sortColumn 2 and sortOrder 2, tapping sets sortOrder 1 and sortColumn 1. A
     * second tap flips it to 2.
     */
    override fun toggleSecondColumnSort() {
        if (1 == sortColumn) {
            if (1 == sortOrder) {
                sortOrder = 2 // 降序变升序
            } else if (2 == sortOrder) {
                sortOrder = 1 // 升序变降序
            }
        } else {
            sortOrder = 1 // 第一次点击默认降序排列
        }
        //当前生效列
        sortColumn = 1
        //更新排序方式
        refreshSortIcons()
        onSortChanged()
    }

    override fun refreshSortIcons() {
        // The first* values end up on the first (buyer) header and second* on the second (time)
        // header. sortColumn 1 bolds the time header; any other value bolds the buyer header.
        // sortOrder 1 picks the desc icon, any other value the asc icon. The inactive header keeps
        // its disabled icon and normal style.
        var firstDrawable = R.drawable.sort_single_asc_disable
        var secondDrawable = R.drawable.sort_single_desc_disable
        var firstTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        var secondTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        if (1 == sortColumn) {
            if (1 == sortOrder) {
                // 当前点中为第二列且为降序
                secondDrawable = R.drawable.sort_single_desc
                secondTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                // 当前点中为第二列且为升序
                secondDrawable = R.drawable.sort_single_asc
                secondTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        } else {
            if (1 == sortOrder) {
                // 当前点中为第一列且为降序
                firstDrawable = R.drawable.sort_single_desc
                firstTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                // 当前点中为第一列且为升序
                firstDrawable = R.drawable.sort_single_asc
                firstTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
        // Both headers are rewritten on every call, so the previously active header drops back to
        // its disabled icon and normal typeface.
        InventoryTextUtils.setEndDrawable(getFirstTextView(), firstDrawable)
        InventoryTextUtils.setEndDrawable(getSecondTextView(), secondDrawable)
        getSecondTextView().typeface = secondTypeface
        getFirstTextView().typeface = firstTypeface
    }

    /**
     * Local printing path: it stops with a toast on an empty list, or when neither print type is
     * configured in the session config.
     */
    private fun printRepayList(result: CreditOrderReport) {
        if (result.list.isNullOrEmpty()) {
            showToast("暂无待打印列表")
            return
        }
        // Printing goes ahead if either isSelfPrintType or isSubstitutePrintType is true; it fails
        // only when both are false.
        if (!SessionManager.getInstance().config.isSelfPrintType && !SessionManager.getInstance().config.isSubstitutePrintType) {
            showToast("没配置打印样式")
            return
        }
        // Printing runs through postTask with a static helper, and the title comes from getTitle
        // at that time.
        postTask({ printRepayResult(this, result) })
    }

    /**
     * Cloud print request carrying the printer topic and current sort values, plus filterId in
     * duty mode. The response body is ignored, and the loading view is dismissed in
     * onResponseNoStatus.
     */
    fun requestPrintData() {
        showLoading()
        if (SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getService()
                .printHistoryRepayWorkViaMqtt(PrinterUtils.getCloudTopic(), filterId, sortColumn, sortOrder)
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
                    }
                })
        } else {
            ServiceLocator.getService()
                .printHistoryRepayViaMqtt(PrinterUtils.getCloudTopic(), sortColumn, sortOrder)
                .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                    override fun onResponseNoStatus() {
                        dismissLoading()
                    }

                    override fun onResponseResult(call: CallHolder?, result: ComposeStabilityMarker?) {
                    }
                })
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        onSortChanged()
    }

    /**
     * Also passed as the printed title, so duty mode prints under the "历史还款清单" heading and daily
     * mode under "还款清单".
     */
    fun getTitle(): String {
        return if (SessionManager.getInstance().config.isEnableDuty) "历史还款清单" else "还款清单"
    }

    /**
     * Static forwarders back into the fragment. printRepayResult passes the duty flag and the
     * title to the printer along with the report.
     */
    companion object {
        private fun handleLoadResult(frag: HistoryRepayFrag, result: CreditOrderReport) {
            frag.showResult(result)
        }

        private fun onPrintClick(frag: HistoryRepayFrag, view: View) {
            frag.print()
        }

        private fun handlePrintResult(frag: HistoryRepayFrag, result: CreditOrderReport) {
            frag.onPrintResult(result)
        }

        private fun printRepayResult(frag: HistoryRepayFrag, result: CreditOrderReport) {
            PrintManager2.instance.printer.printRepaymentStatement(SessionManager.getInstance().config.isEnableDuty, frag.getTitle(), result)
        }
    }

    /**
     * Entry point for the fetched print report; it delegates to printRepayList, which applies the
     * empty-list and print-style checks.
     */
    private fun onPrintResult(result: CreditOrderReport) {
        printRepayList(result)
    }
}
