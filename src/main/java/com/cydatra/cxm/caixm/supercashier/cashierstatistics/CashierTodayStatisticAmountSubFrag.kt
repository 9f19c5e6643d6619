/*
 * Shows the income details for one payment method: a paged, server-sorted income list with its
 * total, plus an expense summary list. Each is loaded from endpoints chosen by whether shift
 * (duty) mode is enabled in the session config. onViewCreated reads the payment method from the
 * arguments and wires both lists and the sort headers. reloadAll then sends three separate async
 * requests, and four app-wide events repeat that reload. Sort state lives in the header TextViews'
 * tags and in sortType/sortOrder, which every income and print request sends. Printing goes to a
 * cloud printer over MQTT or to a local printer.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import app.report.DailyStatisticsResult
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.FragmentCashiertodaystatisticAmountsubBinding
import com.cydatra.cxm.caixm.supercashier.adapter.CashierTodayStatisticAmountSubIncomeAdapter
import com.cydatra.cxm.caixm.supercashier.adapter.CashierTodayStatisticAmountSubOutputAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder3
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder4
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierQuery
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary2
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import print.order.PrintRequest
import java.math.BigDecimal
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

/**
 * 收款统计详情：收入明细列表与支出明细列表
 */
@SuppressLint("NotifyDataSetChanged")
class CashierTodayStatisticAmountSubFrag : BaseFrag<FragmentCashiertodaystatisticAmountsubBinding>() {
    /**
     * Payment method filter read from the arguments, 0 when absent. It goes into every summary,
     * income and expense request and picks the title. In shift mode only values of 0 or below show
     * the print entry, and values 6 and 12 hide the expense list.
     */
    private var payMethod = 0
    private var incomeAdapter: CashierTodayStatisticAmountSubIncomeAdapter? = null
    /**
     * 1-based page of the income list, with 20 rows per request. Every reload or sort change
     * resets it to 1, and onIncomeLoaded steps it back when a later page comes back empty.
     */
    private var pageNo = 1
    private var sortType = 1  // 1 - 交易时间，2-金额
    /**
     * Order value sent with income and print requests, always sortAscState or sortDescState. The
     * header icon pairs 1 with the descending icon and 2 with the ascending one. At start it is 1,
     * with the time header showing the descending icon.
     */
    private var sortOrder = 1
    /**
     * Tag states stored on the time and amount header TextViews; sortNoneTag marks the header that
     * is not the active sort column.
     */
    private val sortAscState = 1
    private val sortDescState = 2
    private val sortNoneTag = 3  //默认状态

    /**
     * Backing rows for the income and expense adapters. They are never reassigned, only cleared
     * and refilled, with notifyDataSetChanged after each change.
     */
    private var incomeItems: MutableList<CashierOrder3> = ArrayList()
    private var outputItems: MutableList<CashierOrder4> = ArrayList()
    private val sortDescIconRes = R.drawable.sort_by_desc_new   // icon降序
    private val sortAscIconRes = R.drawable.sort_by_asc_new     // icon升序
    private val sortNoneIconRes = R.drawable.sort_by_none_new //icon默认

    override fun onInitData() {}
    /**
     * The main income list takes both pull directions: pulling down reloads page 1 and pulling up
     * fetches the next page.
     */
    override fun getRefreshMode(): PullToRefreshBase.Mode {
        return PullToRefreshBase.Mode.BOTH
    }

    /**
     * Only the income list reloads here; the total and the expense summary are refreshed by
     * reloadAll or by the expense list's own pull-down.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        super.onPullDownToRefresh(refreshView)
        pageNo = 1
        loadIncomeList()
    }

    /**
     * pageNo is raised before the request. If that page comes back empty, onIncomeLoaded lowers it
     * again so the next pull-up asks for the same page.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<*>?) {
        pageNo++
        loadIncomeList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutSpendList.tvOutputTitle.text =
            if(SessionManager.getInstance().config.isEnableDuty) "当班支出" else "当日支出"

        // All setup depends on arguments being present; without them no adapter is attached and
        // nothing loads. payMethod is read first because initRefreshList2 uses it for print
        // visibility and updateTitle uses it for the title.
        arguments?.let {
            payMethod = it.getInt("CASHIER_TODAY_STATISTIC_AMOUNT", 0)
            resetSortState()
            initRefreshList2()

            incomeAdapter =
                CashierTodayStatisticAmountSubIncomeAdapter(incomeItems, requireContext())
            refreshList.refreshableView.adapter =
                incomeAdapter
            // Runs after incomeAdapter is created. The order-number listener is attached through a
            // safe call and would be skipped if the adapter were still null.
            bindListeners()

            markSortViews(binding.layoutInComeDetailList.tvTime,
                binding.layoutInComeDetailList.tvAmount)
            binding.layoutInComeDetailList.tvTime.tag = sortAscState
            setSortIcon(binding.layoutInComeDetailList.tvTime, sortDescIconRes)
            updateTitle()
            reloadAll()
            updateSpendListVisibility()
            // Each of these four app events triggers the same full reload. Observing with
            // viewLifecycleOwner stops delivery once the view is destroyed.
            val vm = AppEventViewModels.getAppEventViewModel()
            vm.getTertiaryEvent().observe(viewLifecycleOwner) {
                reloadOnDataChange()
            }
            vm.quaternaryEvent.observe(viewLifecycleOwner) {
                reloadOnDataChange()
            }
            vm.primaryEvent.observe(viewLifecycleOwner) {
                reloadOnDataChange()
            }
            vm.secondaryEvent.observe(viewLifecycleOwner) {
                reloadOnDataChange()
            }
        }
    }
    private fun reloadOnDataChange() {
        reloadAll()
    }

    /**
     * Restores the default sort: by time with sortOrder 1, the amount header neutral, and the time
     * header tagged sortAscState with the descending icon, matching the pairing described on
     * sortOrder.
     */
    private fun resetSortState() {
        pageNo = 1
        sortType = 1
        sortOrder = 1
        markSortViews(binding.layoutInComeDetailList.tvTime,
            binding.layoutInComeDetailList.tvAmount)

        binding.layoutInComeDetailList.tvTime.tag = sortAscState
        setSortIcon(binding.layoutInComeDetailList.tvTime, sortDescIconRes)
    }

    /**
     * Puts each header back to the neutral state: tag sortNoneTag and the neutral icon at the end
     * position.
     */
    private fun markSortViews(vararg views: TextView) {
        for (view in views) {
            view.tag = sortNoneTag
            view.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(sortNoneIconRes, null),
                null
            )
        }
    }

    override fun onLeftActionClick() {
        findNavController().navigateUp()
    }

    private fun bindListeners() {
        binding.layoutInComeDetailList.rlAmount.setOnClickListener { v ->
            onAmountSortClicked(
                v
            )
        }
        binding.layoutInComeDetailList.rlTime.setOnClickListener { v ->
            onTimeSortClicked(
                v
            )
        }
        // Tapping an order number opens the order-detail dialog with a PrintRequest carrying only
        // that order number.
        incomeAdapter?.setListener(object : CashierTodayStatisticAmountSubIncomeAdapter.OrderNoClickListener {
            override fun onOrderNoClick(orderNo: String) {
                val printRequest = PrintRequest()
                printRequest.setOrderNo(orderNo)
                navigateTo(
                    R.id.action_global_orderDetailDialog, bundleOf(
                        "printRequest" to printRequest
                    )
                )
            }
        })
    }

    /**
     * Switches the server sort to transaction time and clears the amount header before toggling
     * the time header's order. The view parameter is not used; the header TextView is addressed
     * directly.
     */
    private fun onTimeSortClicked(view: View) {
        sortType = 1
        markSortViews(binding.layoutInComeDetailList.tvAmount)
        applySort(binding.layoutInComeDetailList.tvTime) { v ->
            resolveSortIcon(
                v
            )
        }
    }

    /**
     * Same as onTimeSortClicked but for amount (sortType 2), with the time header cleared to
     * neutral.
     */
    private fun onAmountSortClicked(view: View) {
        sortType = 2
        markSortViews(binding.layoutInComeDetailList.tvTime)
        applySort(binding.layoutInComeDetailList.tvAmount) { v ->
            resolveSortIcon(
                v
            )
        }
    }

    /**
     * Starts three independent requests: the income total, page 1 of the income list and the
     * expense summary. Responses may arrive in any order, since each updates only its own views.
     */
    private fun reloadAll() {
        loadSummary()
        pageNo = 1
        loadIncomeList()
        loadStatistics()
    }

    private fun resolveSortIcon(view: TextView): Int {
        return getSortIconRes(view)
    }

    /**
     * Maps the header's current tag to the icon shown after a click. sortAscState gives the
     * ascending icon; any other tag (sortDescState or sortNoneTag) gives the descending one. The
     * tag must already be an Int or the cast throws.
     */
    private fun getSortIconRes(view: TextView): Int {
        val tag = view.tag as Int
        return if ((tag == sortAscState)) sortAscIconRes else sortDescIconRes
    }

    /**
     * Toggles one header. The icon comes from the tag before the toggle, and sortOrder is the
     * toggled tag. Example: a time header tagged 1 shows the ascending icon, sends sortOrder 2,
     * then its tag becomes 2; a second click shows descending and sends 1. From neutral (3) the
     * icon is descending and sortOrder is 1. The tag is written after the request, which reads
     * sortOrder rather than the tag.
     */
    private fun applySort(view: TextView, sortIconResolver: (TextView) -> Int) {
        setSortIcon(view, sortIconResolver.invoke(view))
        pageNo = 1
        sortOrder = nextSortState(view.tag as Int)
        resetAndLoadIncome()
        view.tag = sortOrder
    }

    /**
     * Any state other than sortAscState, including sortNoneTag, becomes sortAscState.
     */
    private fun nextSortState(currentState: Int): Int {
        return if (currentState == sortAscState) sortDescState else sortAscState
    }

    /**
     * Fetches the income total for payMethod from the shift endpoint in shift mode, or from the
     * daily endpoint otherwise; both paths feed showIncomeTotal.
     */
    private fun loadSummary() {
        if(SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getService().getCashierRealityIncomeSum(payMethod)
                .enqueue(object : BaseCallback<BigDecimal>(true, this) {
                    override fun onResponseResult(holder: CallHolder, result: BigDecimal) {
                        showIncomeTotal(result)
                    }
                })
        }else {
            ServiceLocator.getService().getDailyRealityIncomeSum(payMethod)
                .enqueue(object : BaseCallback<BigDecimal>(true, this) {
                    override fun onResponseResult(holder: CallHolder, result: BigDecimal) {
                        showIncomeTotal(result)
                    }
                })
        }
    }

    /**
     * Requests 20 rows of page pageNo with the current sortType and sortOrder. The endpoint
     * follows the same shift/daily switch as loadSummary, and both paths hand rows to
     * onIncomeLoaded.
     */
    private fun loadIncomeList() {
        if(SessionManager.getInstance().config.isEnableDuty) {
            ServiceLocator.getService()
                .listCashierRealityIncome(pageNo, 20, payMethod, sortType, sortOrder)
                .enqueue(object : ListCallback<CashierOrder3>(true, this) {
                    override fun onListResult(holder: CallHolder, result: List<CashierOrder3>) {
                        onIncomeLoaded(result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                    }
                })
        }else {
            ServiceLocator.getService()
                .listDailyRealityIncome(pageNo, 20, payMethod, sortType, sortOrder)
                .enqueue(object : ListCallback<CashierOrder3>(true, this) {
                    override fun onListResult(holder: CallHolder, result: List<CashierOrder3>) {
                        onIncomeLoaded(result)
                    }

                    override fun onResponseNoStatus() {
                        showPaymentSuccess()
                    }
                })
        }
    }

    /**
     * Builds the expense query. In shift mode only payMethod is set. In daily mode the
     * business-day range from OrderPrintUtils supplies the start (index 0) and the end (index 1).
     */
    private fun loadStatistics() {
        val query = CashierQuery()
        query.payMethod = payMethod
        if(!SessionManager.getInstance().config.isEnableDuty) {
            val ls = OrderPrintUtils.getBusinessDayRange()
            query.startTime = ls[0]
            query.endTime = ls[1]
        }
        ServiceLocator.getService().listCashierExpends(query)
            .enqueue(object : BaseCallback<CashierSummary2>(true, this) {
                override fun onResponseResult(holder: CallHolder, result: CashierSummary2) {
                    onSummaryLoaded(result)
                }

                // The expense list's pull-down indicator is ended from this hook as well as from
                // onSummaryLoaded.
                override fun onResponseNoStatus() {
                    binding.layoutSpendList.listContent2.onRefreshComplete()
                }
            })
    }

    private fun resetAndLoadIncome() {
        pageNo = 1
        loadIncomeList()
    }

    /**
     * Configures the expense list, which has its own pull-to-refresh view separate from the income
     * list. It allows pull-down only and is wired to refreshListener.
     */
    private fun initRefreshList2() {
        binding.layoutSpendList.listContent2.refreshableView!!.layoutManager =
            LinearLayoutManager(context)
        binding.layoutSpendList.listContent2.mode =
            PullToRefreshBase.Mode.PULL_FROM_START
        binding.layoutSpendList.listContent2.refreshableView!!.adapter =
            CashierTodayStatisticAmountSubOutputAdapter(outputItems)
        binding.layoutSpendList.listContent2.setHasPullUpFriction(true)
        binding.layoutSpendList.listContent2.setOnRefreshListener(
            refreshListener)
        // 仅在当班模式且未指定支付方式时显示打印入口
        val visible = SessionManager.getInstance().config.isEnableDuty && payMethod <= 0
        binding.layoutPrint.visibility = if (visible) View.VISIBLE else View.GONE
        // The click listener is attached only when the entry is shown.
        if(visible) {
            binding.tvPrint.setOnClickListener { onPrintClicked(it) }
        }
    }

    /**
     * Pull-down on the expense list reloads only the expense summary. The pull-up handler is
     * empty, and the mode set in initRefreshList2 does not offer pull-up.
     */
    private val refreshListener: PullToRefreshBase.OnRefreshListener2<RecyclerView> =
        object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                reloadStatistics()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            }
        }

    private fun reloadStatistics() {
        loadStatistics()
    }

    private fun onPrintClicked(view: View) {
        printStatistics()
    }

    /**
     * Checks in order that printing is enabled, that the printer supports the
     * PRINT_SCENES_STAT_INCOME scene, and that the printer is ready. A failing check ends the
     * attempt, with a toast for the first two checks and no message here for the third. A cloud
     * printer of type 7 gets the ticket over MQTT; any other printer fetches the statistics and
     * prints locally. Neither request sends payMethod, and the entry is shown only when no payment
     * method is selected.
     */
    private fun printStatistics() {
        if(PrinterUtils.isPrintEnabled()) {
            if (PrintManager2.getInstance().printer.supportChecker.isSupported("PRINT_SCENES_STAT_INCOME")) {
                if (PrintManager2.getInstance().checkPrinterReady()) {
                    if (PrinterUtils.isDefaultCloudPrinterType7()) {
                        printCloudTicket()
                    } else {
                        showLoading()
                        ServiceLocator.getService().printRealityIncome(sortType, sortOrder)
                            .enqueue(object : BaseCallback<DailyStatisticsResult>() {
                                override fun onResponseResult(
                                    holder: CallHolder,
                                    result: DailyStatisticsResult
                                ) {
                                    // Nothing is printed when the order, expense and other-income
                                    // lists are all empty; otherwise printing runs through
                                    // postTask.
                                    if (result.orderList.isEmpty() && result.expendList.isEmpty() && result.otherIncomeList
                                            .isEmpty()
                                    ) {
                                        showToast("暂无数据")
                                        return
                                    }
                                    postTask {
                                        PrintManager2.getInstance().printer.printDailyStatistics(result)
                                    }
                                }

                                // The loading shown before the request is dismissed from this
                                // hook.
                                override fun onResponseNoStatus() {
                                    dismissLoading()
                                }
                            })
                    }
                }
            } else {
                showToast("此单据暂不支持打印，请联系客服人员")
            }
        }else{
            showToast("未连接到小票打印机")
        }
    }

    /**
     * Sends the print job to the cloud topic from PrinterUtils with the current sort. The result
     * body is ignored, and only the loading indicator is cleared.
     */
    private fun printCloudTicket() {
        showLoading()
        ServiceLocator.getService()
            .printRealityIncomeWorkViaMqtt(PrinterUtils.getCloudTopic(), sortType, sortOrder)
            .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                override fun onResponseResult(holder: CallHolder, result: ComposeStabilityMarker) {
                }
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Merges a page of income rows. Page 1 replaces the list, and a non-empty page is appended and
     * shows the list. An empty page 1 hides the list, while an empty later page undoes the
     * increment from onPullUpToRefresh. Example: on page 3, an empty reply sets pageNo back to 2
     * and leaves the rows unchanged. The empty placeholder follows the whole list, not just this
     * page.
     */
    private fun onIncomeLoaded(incomeList: List<CashierOrder3>) {
        if (pageNo == 1) {
            incomeItems.clear()
        }
        if (incomeList.isNotEmpty()) {
            binding.layoutInComeDetailList.listContent.visibility = View.VISIBLE
            incomeItems.addAll(incomeList)
        } else if (pageNo == 1) {
            binding.layoutInComeDetailList.listContent.visibility = View.GONE
        } else {
            pageNo--
        }
        refreshList.refreshableView.adapter?.notifyDataSetChanged()
        binding.layoutInComeDetailList.emptyIncome.visibility =
            if (incomeItems.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Shows the income total prefixed with 合计:, after passing it through
     * BigDecimalUtils.nonNullDecimal.
     */
    private fun showIncomeTotal(total: BigDecimal?) {
        binding.layoutInComeDetailList.tvIncome.text =
            String.format("合计:%s", BigDecimalUtils.nonNullDecimal(total).toString())
    }

    /**
     * Ends the pull-down indicator and fills both totals. It then replaces the expense rows
     * wholesale, since this list is not paged.
     */
    private fun onSummaryLoaded(result: CashierSummary2) {
        binding.layoutSpendList.listContent2.onRefreshComplete()
        binding.layoutSpendList.tvOutput.text =
            String.format("合计:%s", result.amount.toString())
        binding.layoutSpendList.tvIncomeAmount.text =
            "合计:" + BigDecimalUtils.nonNullDecimal(result.otherIncomeAmount).toString()
        outputItems.clear()
        if (result.list.isNotEmpty()) {
            binding.layoutSpendList.listContent2.visibility = View.VISIBLE
            outputItems.addAll(result.list)
        } else {
            binding.layoutSpendList.listContent2.visibility = View.GONE
        }
        binding.layoutSpendList.listContent2.refreshableView.adapter?.notifyDataSetChanged()
        binding.layoutSpendList.emptyOutput.visibility =
            if (outputItems.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Places the icon at the end (right) position and leaves the other three drawable slots empty.
     */
    private fun setSortIcon(textView: TextView, iconRes: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            resources.getDrawable(iconRes, null),
            null
        )
    }

    /**
     * Uses the payment method's display name. When that name is empty, it falls back to a shift or
     * daily heading according to the session config.
     */
    private fun updateTitle() {
        var title = OrderPrintBuilder.getPayMethodName(payMethod)
        if (TextUtils.isEmpty(title)) {
            title = if(SessionManager.getInstance().config.isEnableDuty) {
                "实收详情"
            }else{
                "总收款"
            }
        }
        binding.layoutActionBar.getmLeftAction().setSingleTitleText(title)
    }
    /**
     * Only hides the layout; reloadAll still runs loadStatistics for these methods.
     */
    private fun updateSpendListVisibility(){
        // 支付方式 6、12 不显示支出列表
        val show = (payMethod != 6 && payMethod != 12)
        findViewById2<View>(R.id.layout_spend_list).visibility = if(show) View.VISIBLE else View.GONE
    }

}
