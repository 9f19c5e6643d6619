/*
 * Shows the day's cashier statistics for the screen used while not on duty: it fetches a
 * ShiftReport from the checkout service and fills the amount, count, basket, prestore and
 * pay-method areas from it. Lifecycle callbacks and two event-bus subscriptions never load
 * directly; they call scheduleRefresh, which posts a delayed message that handleMessage turns into
 * loadStatistics. On a successful response the report is stored in cashierStatVo, then
 * bindStatistics and adjustBasketLayout run in that order. Tap handlers either navigate, open
 * dialogs, or post spend and income entries and reload, and several of them first require
 * cashierStatVo through checkDataLoaded.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import app.action.CashierStatisticsPermission
import app.action.EmptyEvent
import app.action.FlagHolder
import app.action.TargetHolder
import app.action.TypedHolder
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentCashierOnDutyStatistics4nodutyBinding
import com.cydatra.cxm.caixm.goodsinventory.dialog.spend.CreateSpendDialog
import com.cydatra.cxm.caixm.supercashier.adapter.StatPaymethodAdapter
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.model2.RequestAgentPayBean
import app.ordercenter.ProductInfo
import refresh.OnRefreshListener
import app.refund.bean.ShiftReport
import listener.OnItemSelectListener
import app.util2.DateUtils
import app.util2.ToastUtil
import app.util2.ViewUtils
import java.math.BigDecimal
import java.util.Date

/**
 * 未上班账单统计
 */
class CashierTodayStatisticFrg4NoDuty : BaseFrag<FragmentCashierOnDutyStatistics4nodutyBinding>(),
    OnRefreshListener {

    companion object {
        /**
         * Message code for the debounced load; scheduleRefresh posts it and handleMessage matches
         * it, so both depend on this single value.
         */
        const val MSG_DELAY_SCHEDULE_LOAD: Int = 0x63
    }

    /**
     * 账单统计数据
     */
    private lateinit var cashierStatVo: ShiftReport

    /**
     * Left empty because loading starts from onViewCreated, onResume, onRefresh and the events,
     * all through scheduleRefresh.
     */
    override fun onInitData() {}

    override fun onRefresh(bundle: Bundle?) {
        // Goes through the debounce with the spinner on, so a pull to refresh that lands close to
        // another trigger still produces one request.
        scheduleRefresh(true)
    }

    override fun createSubscribes(): MutableList<TargetHolder>? {
        // The base class may return null, in which case a fresh list is used so the two
        // subscriptions below are still registered and returned.
        val subscribes = super.createSubscribes() ?: ArrayList()
        subscribes.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<FlagHolder>(
            FlagHolder::class.java
        ) {
            // A FlagHolder event reloads quietly, without the loading spinner.
            override fun onEvent(event: FlagHolder) {
                scheduleRefresh(false)
            }
        }))
        subscribes.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<EmptyEvent>(
            EmptyEvent::class.java
        ) {
            // An EmptyEvent reloads with the spinner shown.
            override fun onEvent(event: EmptyEvent) {
                scheduleRefresh(true)
            }
        }))
        return subscribes
    }

    override fun handleMessage(msg: Message): Boolean {
        // Starts as consumed; only messages this class does not own are handed to the base
        // handler, whose answer is returned instead.
        var consumed = true
        when {
            // arg1 carries the spinner flag set by scheduleRefresh: 1 means show loading, any
            // other value means load quietly.
            MSG_DELAY_SCHEDULE_LOAD == msg.what -> loadStatistics(1 == msg.arg1)
            else -> consumed = super.handleMessage(msg)
        }
        return consumed
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment returns to the foreground, so figures changed on other
        // screens are picked up here.
        scheduleRefresh(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before data arrives; the handlers that read cashierStatVo guard
        // themselves with checkDataLoaded.
        bindClickListeners()

        // 是否启用筐
        ViewUtils.setVisible(
            binding.basketBillLayout.root,
            SessionManager.getInstance().config.isEnableBasket
        )

        // 未启用筐、没有预存，整块隐藏
        if (!SessionManager.getInstance().config.isEnableBasket
            && !OrderPrintUtils.isRealBackDisabled()
        ) {
            // This hides the container only when basket is off and isRealBackDisabled() is false;
            // if either is true the container stays and the inner prestore and basket visibility
            // settings apply.
            ViewUtils.setVisible(binding.basketAndPrestoreLayout, false)
        }

        // Together with the call in onResume, this can fire twice within 100 ms on first display;
        // scheduleRefresh drops the earlier message so only one request is made.
        scheduleRefresh(true)
    }

    fun checkDataLoaded(): Boolean {
        // isInitialized stays false until the first successful loadStatistics response, because
        // cashierStatVo is assigned nowhere else.
        return if (this::cashierStatVo.isInitialized) {
            true
        } else {
            // A user who taps before the first load returns, or after every load has failed, gets
            // this toast and the caller returns early.
            showToast("未找到数据，请重试")
            false
        }
    }

    private fun bindClickListeners() {

        binding.handAccountLayout.root.setOnClickListener { onRealityAmountClick(it) }
        binding.accountDetailLayout.totalFacePriceLayout.setOnClickListener { onSaleAmountClick(it) }
        binding.accountDetailLayout.onDutyCreditLayout.setOnClickListener { onWorkCreditClick(it) }
        binding.accountDetailLayout.historicalRepaymentLayout.setOnClickListener { onHistoryRepayClick(it) }
        binding.accountDetailLayout.onDutyExpensesLayout.setOnClickListener { onSpendQueryClick(it) }
        binding.accountDetailLayout.addAgentPayLayout.setOnClickListener { onAddSpendClick(it) }
        binding.accountDetailLayout.onDutyIncomeLayout.setOnClickListener { onIncomeQueryClick(it) }
        binding.accountDetailLayout.addIncomePayLayout.setOnClickListener { onAddIncomeClick(it) }
        binding.orderSummaryLayout.cancelOrderLayout.setOnClickListener { onCancelOrderClick(it) }
        binding.orderSummaryLayout.modifyOrderLayout.setOnClickListener { onModifyOrderClick(it) }
        binding.orderSummaryLayout.refundOrderLayout.setOnClickListener { onRefundDetailClick(it) }

        binding.basketBillLayout.layoutBasketIncome.setOnClickListener { onBasketIncomeClick(it) }
        binding.basketBillLayout.layoutReceiveBasket.setOnClickListener { onReceiveBasketClick(it) }

        // INVISIBLE instead of GONE keeps the prestore block's space in the layout while hiding
        // it.
        binding.prestoreLayout.root.visibility =
            if (OrderPrintUtils.isRealBackDisabled()) View.VISIBLE else View.INVISIBLE

        binding.prestoreLayout.root.setOnClickListener { onBasketBalanceClick(it) }

        binding.gotoSaleStatText.setOnClickListener { onSaleStatClick(it) }
    }

    /**
     * 当前类型收现
     */
    fun onRealityAmountClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_REALITY_CASHIER_AMOUNT)
        // Passes 0 instead of an item id from the pay-method grid; it is read under the same
        // bundle key as the ids passed from onPayMethodItemClick.
        showPayMethodAmount(0)
    }

    fun onSaleAmountClick(view: View?) {
        // The dialog below is constructed from cashierStatVo, so it cannot open until a load has
        // completed.
        if (!checkDataLoaded()) return

        AnalyticsHelper.getInstance().trackEventWithValue(
            CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_WORK_SALE_AMOUNT
        )
        // Receives the stored copy of the report, not the instance that was passed to
        // bindStatistics.
        TotalCashDialog4NoDuty(cashierStatVo).showInActivity(hostActivity)
    }

    /**
     * 退货单明细
     */
    fun onRefundDetailClick(view: View?) {
        // The web page gets its title and the embed base URL through an H5RequestEntity stored
        // under the "H5RequestEntity" key.
        val bundle = bundleOf(
            "H5RequestEntity" to
                H5RequestEntity("退货单明细", SingletonHolder.getInstance().getEmbedBaseUrl())
        )
        navigateTo(R.id.action_mainFragment_to_quickWebViewFragment, bundle)
    }

    fun onBasketIncomeClick(view: View?) {
        if (!checkDataLoaded()) return

        // Opens the dialog only when basketCount is above zero; zero, a negative count or a value
        // isGreater does not accept only shows a toast.
        if (!DecimalUtils.isGreater(cashierStatVo.basketCount, BigDecimal.ZERO)) {
            ToastUtil.showShort("暂无押筐收入")
            return
        }

        BasketIncomeDialog().showWithView(rootView, hostActivity)
    }

    /**
     * 收筐
     */
    fun onReceiveBasketClick(view: View?) {
        if (!checkDataLoaded()) return

        // Uses the same rule as basket income, but checks receiveBasketCount.
        if (!DecimalUtils.isGreater(cashierStatVo.receiveBasketCount, BigDecimal.ZERO)) {
            ToastUtil.showShort("暂无收筐")
            return
        }

        RecycleBasketExpendAmountDialog.Factory.newInstance().showWithView(rootView, hostActivity)
    }

    /**
     * 暂存余额
     */
    fun onBasketBalanceClick(view: View?) {
        // Unlike the other basket handlers, this one does not call checkDataLoaded and opens its
        // dialog even before any data is loaded.
        BasketBalanceDialog().showWithView(rootView, hostActivity)
    }

    /**
     * 销售统计
     */
    fun onSaleStatClick(view: View?) {
        AnalyticsHelper.getInstance().trackEventWithValue(
            CashierStatisticsPermission.CASHIER_STATISTICS_SWITCH_SALE_STAT
        )
        // Passes no arguments; the sale statistics screen loads its own data.
        navigateTo(R.id.action_to_cashier_to_saleStatisticsContainerFragment4NoDuty, null)
    }

    /**
     * 收银点挂账单查询
     */
    fun onWorkCreditClick(view: View?) {
        AnalyticsHelper.getInstance().trackEventWithValue(
            CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_WORK_CREDIT
        )
        // Each hand-account list below is chosen only by the string passed as "index", so these
        // keys must match what the list screen reads.
        openHandAccountList("CASHIER_HAND_LIST_WORK_CREDIT")
    }

    /**
     * 台账历史还款记录
     */
    fun onHistoryRepayClick(view: View?) {
        AnalyticsHelper.getInstance().trackEventWithValue(
            CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_HISTORY_REPAY
        )
        openHandAccountList("CASHIER_HAND_LIST_HISTORY_REPAY")
    }

    /**
     * 收银点支出查询
     */
    fun onSpendQueryClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_WORK_SPEND)
        // The "OUTGOING" and "INCOME" arguments select which kind of entry the shared
        // SpendListManageDialog lists.
        SpendListManageDialog("OUTGOING").showWithView(binding.root, hostActivity)
    }

    /**
     * 收银点支出录入
     */
    fun onAddSpendClick(view: View?) {
        AnalyticsHelper.getInstance().trackEventWithValue(
            CashierStatisticsPermission.CASHIER_STATISTICS_ADD_WORK_SPEND
        )
        // The boolean is true here and false in onAddIncomeClick; apart from that and the tracked
        // event, the two entry flows are identical and post through addAgentPay.
        CreateSpendDialog(
            true,
            object : OnItemSelectListener {
                override fun onItemSelect(item: RequestAgentPayBean) {
                    // The spinner is shown before the request and is dismissed in
                    // onResponseNoStatus, which is the only place this callback dismisses it.
                    showLoading()
                    ServiceLocator.getSpendService()
                        .addAgentPay(item).enqueue(object : BaseCallback<ComposeStabilityMarker>(
                            true,
                            this@CashierTodayStatisticFrg4NoDuty
                        ) {
                            override fun onResponseNoStatus() {
                                dismissLoading()
                            }

                            override fun onResponseResult(
                                call: CallHolder?,
                                result: ComposeStabilityMarker
                            ) {
                                ToastUtil.showShort("添加成功")
                                // Reloads without a second spinner so the new spend is reflected
                                // in the totals right away, bypassing the 100 ms debounce.
                                loadStatistics(false)
                            }
                        })
                }
            }).showWithView(binding.root, requireActivity())
    }

    /**
     * 收银点收入查询
     */
    fun onIncomeQueryClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_WORK_INCOME)
        SpendListManageDialog("INCOME").showWithView(binding.root, hostActivity)
    }

    /**
     * 收银点收入录入
     */
    fun onAddIncomeClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_ADD_WORK_INCOME)
        // Income entry: identical to onAddSpendClick except for the false flag and the tracked
        // event.
        CreateSpendDialog(
            false,
            object : OnItemSelectListener {
                override fun onItemSelect(item: RequestAgentPayBean) {
                    showLoading()
                    ServiceLocator.getSpendService()
                        .addAgentPay(item).enqueue(object : BaseCallback<ComposeStabilityMarker>(
                            true,
                            this@CashierTodayStatisticFrg4NoDuty
                        ) {
                            override fun onResponseNoStatus() {
                                dismissLoading()
                            }

                            override fun onResponseResult(
                                call: CallHolder?,
                                result: ComposeStabilityMarker
                            ) {
                                ToastUtil.showShort("添加成功")
                                // A successful income entry likewise triggers an immediate quiet
                                // reload.
                                loadStatistics(false)
                            }
                        })
                }
            }).showWithView(binding.root, requireActivity())
    }

    /**
     * 取消单查询
     */
    fun onCancelOrderClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_CANCEL_ORDER)
        openHandAccountList("CASHIER_HAND_LIST_WORK_CANCEL")
    }

    /**
     * 修改单查询
     */
    fun onModifyOrderClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_MODIFY_ORDER)
        openHandAccountList("CASHIER_HAND_LIST_WORK_MODIFY")
    }


    fun loadStatistics(showLoading: Boolean) {
        // The spinner is shown only for requested loads; it is dismissed in onResponseNoStatus,
        // not in onResponseResult.
        if (showLoading) showLoading()
        val shiftReportCall = ServiceLocator.getCheckoutService().getDailyStat()
        shiftReportCall.enqueue(object : BaseCallback<ShiftReport>(true, this@CashierTodayStatisticFrg4NoDuty) {
            override fun onResponseResult(call: CallHolder?, shiftReport: ShiftReport) {
                // The field must be assigned before bindStatistics runs, because
                // buildPayMethodList reads cashierStatVo and not the bindStatistics parameter.
                cashierStatVo = GsonUtils.deepCopy(shiftReport)
                // The layout is built from the response object, while later dialogs read the deep
                // copy, so changes made to one of them do not reach the other.
                bindStatistics(shiftReport)
                // Runs after binding so it sees the pay-method area after its adapter has been
                // set.
                adjustBasketLayout()
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }


    /**
     * 查看列表
     *
     * @param index
     */
    fun openHandAccountList(index: String) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_SWITCH_ACCOUNT_LIST)
        // The list screen reads which list to show from the "index" string.
        val bundle = Bundle()
        bundle.putString("index", index)
        navigateTo(R.id.action_cashierStatisticsContainerFragment_to_cashierHandAccListFrag, bundle)
    }


    /**
     * 支付类型统计数据弹窗
     */
    fun onPayMethodItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast requires this to be registered only on a StatPaymethodAdapter; the tapped
        // item's id becomes the pay method shown on the detail screen.
        val statPayMethod = (adapter as StatPaymethodAdapter).getItem(position)
        showPayMethodAmount(statPayMethod.id)
    }

    /**
     * 查看各个 支付类型统计
     *
     * @param payMethod
     */
    fun showPayMethodAmount(payMethod: Int) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_PAYMETHOD)
        // The detail screen receives the pay method as an Int under
        // "CASHIER_TODAY_STATISTIC_AMOUNT".
        navigateTo(
            R.id.action_cashierStatisticsContainerFragment_to_cashierTodayStatisticAmountSubFrag,
            bundleOf(
                "CASHIER_TODAY_STATISTIC_AMOUNT" to payMethod
            )
        )
    }

    /**
     * 延时加载收银点数据
     *
     * @param showLoading 是否显示加载动画
     */
    fun scheduleRefresh(showLoading: Boolean) {
        // Removing any pending load first makes bursts collapse: three calls within 100 ms yield
        // one load, and it uses the last call's spinner flag.
        handler.removeMessages(MSG_DELAY_SCHEDULE_LOAD)
        val msg = Message.obtain()
        msg.what = MSG_DELAY_SCHEDULE_LOAD
        msg.arg1 = if (showLoading) 1 else 0
        // 100 ms is the debounce window; a call made in it restarts the wait.
        handler.sendMessageDelayed(msg, 100)
    }

    /**
     * 绑定收银点数据
     * @param cashierStatVo  【收银点】统计
     */
    @SuppressLint("SetTextI18n")
    fun bindStatistics(cashierStatVo: ShiftReport) {
        // 开始时间
        val startTime: Date = Date(cashierStatVo.startTime)
        // The start and end times are each passed to the Date constructor and formatted with
        // DateUtils.formatDateTime.
        val startTimeStr: String = DateUtils.formatDateTime(startTime)
        binding.handAccountLayout.tvStartTime.text = startTimeStr

        // 结束时间
        val endTime: Date = Date(cashierStatVo.endTime)
        val endTimeStr: String = DateUtils.formatDateTime(endTime)
        binding.handAccountLayout.tvEndTime.text = endTimeStr

        // 实收金额
        val amountStr: String = BigDecimalUtils.nonNullDecimal(cashierStatVo.receiptAmount).toString()
        // nonNullDecimal is applied to receipt, sale, other income, receive-basket and prestore
        // amounts before they are shown; the other amounts are printed with toString directly.
        binding.handAccountLayout.tvReceiptAmount.text = amountStr

        // 销售额
        val saleAmount: String =
            BigDecimalUtils.nonNullDecimal(cashierStatVo.saleAmount).toString()
        binding.accountDetailLayout.tvTotalFacePrice.text = saleAmount

        val saleCountNum = cashierStatVo.saleCount
        // Counts are shown with a 单 suffix, for example 12 becomes "12单".
        val saleCount = "${saleCountNum}单"
        binding.accountDetailLayout.tvTotalFaceNum.text = saleCount

        // 挂账
        binding.accountDetailLayout.tvOnDutyCreditPrice.text = cashierStatVo.creditAmount.toString()
        binding.accountDetailLayout.tvOnDutyCreditNum.text = "${cashierStatVo.creditCount}单"

        // 历史还款
        binding.accountDetailLayout.tvHistoricalRepaymentPrice.text = cashierStatVo.hisRepayAmount.toString()
        binding.accountDetailLayout.tvHistoricalRepaymentNum.text = "${cashierStatVo.hisRepayOrderCount}单"

        // 优惠金额
        binding.accountDetailLayout.tvHistoricalRepaymentSale.text =
            "优惠${cashierStatVo.hisRepayDiscountAmount}元"

        // The discount label shows only when isEqualAfterRounding reports the value as different
        // from zero, so a value it rounds to zero stays hidden.
        ViewUtils.setVisible(
            binding.accountDetailLayout.tvHistoricalRepaymentSale,
            !DecimalUtils.isEqualAfterRounding(
                cashierStatVo.hisRepayDiscountAmount,
                BigDecimal.ZERO
            )
        )
        //多收
        binding.accountDetailLayout.tvHistoricalRepaymentOvercharge.text =
            "多收${cashierStatVo.hisRepayOverchargeAmount}元"

        // The overcharge label uses the same rounding test against zero.
        ViewUtils.setVisible(
            binding.accountDetailLayout.tvHistoricalRepaymentOvercharge,
            !DecimalUtils.isEqualAfterRounding(
                cashierStatVo.hisRepayOverchargeAmount,
                BigDecimal.ZERO
            )
        )

        // 支出
        binding.accountDetailLayout.tvOnDutyExpensesPrice.text =
            cashierStatVo.expendAmount.toString()

        // 其他收入
        binding.accountDetailLayout.tvOnDutyIncomePrice.text =
            BigDecimalUtils.nonNullDecimal(cashierStatVo.otherIncomeAmount).toString()

        // 票据小计
        binding.orderSummaryLayout.tvTicketDetailNum.text =
            cashierStatVo.orderItemCount.toString()

        // The ticket count text is always filled in, but it is visible only when the session
        // config enables the ticket sum.
        ViewUtils.setVisible(
            binding.orderSummaryLayout.tvTicketDetailNum,
            SessionManager.getInstance().config.isEnableShowTicketSum
        )

        // 取消单
        binding.orderSummaryLayout.tvCancelOrderNum.text =
            cashierStatVo.cancelOrderCount.toString()

        // 修改单
        binding.orderSummaryLayout.tvModifyOrderNum.text =
            cashierStatVo.changeOrderCount.toString()

        // 退货单
        binding.orderSummaryLayout.tvRefundOrderNum.text =
            cashierStatVo.returnOrderCount.toString()

        // 押筐
        binding.basketBillLayout.tvBasketAmount.text = cashierStatVo.basketAmount.toString()
        binding.basketBillLayout.tvBasketCount.text = "(${cashierStatVo.basketCount}个)"

        // 收筐
        binding.basketBillLayout.tvReceiveBasketAmount.text =
            BigDecimalUtils.nonNullDecimal(cashierStatVo.receiveBasketAmount).toString()
        binding.basketBillLayout.tvReceiveBasketCount.text = "(${cashierStatVo.receiveBasketCount}个)"

        // 预存支付
        binding.prestoreLayout.tvBasketBalance.text =
            BigDecimalUtils.nonNullDecimal(cashierStatVo.prestorePayAmount).toString()

        //明细列表
        val productInfoList = buildPayMethodList()


        //明细列表布局  弹性网状布局 2*n
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Two columns, so the grid fills row by row with two tiles in each row.
        binding.payMethodLayout.listPaymethod.layoutManager = layoutManager

        // Before layout the height can still be 0, so the view is measured to get a usable height.
        var totalItemHeight = binding.payMethodLayout.listPaymethod.height
        if (totalItemHeight <= 0) {
            // measure(0, 0) passes an unspecified spec, so the view reports its natural height.
            binding.payMethodLayout.listPaymethod.measure(0, 0)
            totalItemHeight = binding.payMethodLayout.listPaymethod.measuredHeight
        }

        // The row count rounds up: 5 tiles give 5/2 + 5%2 = 2 + 1 = 3 rows.
        val realRows = productInfoList.size / 2 + productInfoList.size % 2
        // Splits the available height evenly, for example 300 px over 3 rows gives 100 px per
        // tile; an empty list gives 0 to avoid dividing by zero.
        val itemHeightDefault = if (realRows > 0) (totalItemHeight * 1.0 / realRows).toInt() else 0
        val itemHeight: Int
        // With more than 10 tiles (6 or more rows) the fixed 56 dimen is used instead of
        // stretching each tile to fit the height.
        if (productInfoList.size > 10) {
            itemHeight = resources.getDimension(R.dimen.common_length_size_56).toInt()
        } else {
            itemHeight = itemHeightDefault
        }

        // A new adapter is created on every bind, so the click listener below is registered again
        // each time.
        val statPaymethodAdapter = StatPaymethodAdapter(itemHeight, productInfoList)
        binding.payMethodLayout.listPaymethod.adapter = statPaymethodAdapter



        // Taps go to onPayMethodItemClick, which opens that pay method's amount screen.
        statPaymethodAdapter.setOnItemClickListener { adapter, view, position ->
            onPayMethodItemClick(adapter, view, position)
        }


    }

    /**
     * 根据各个模块的需求 调整布局
     */
    fun adjustBasketLayout() {
        // The three branches are exclusive: only prestore, only basket, or, when both or neither
        // are on, the brand-specific margin adjustment.
        if (!SessionManager.getInstance().config.isEnableBasket && OrderPrintUtils.isRealBackDisabled()) {
            //只展示预存券区域
            val totalHeight = Math.max(
                binding.payMethodLayout.root.getHeight(),
                binding.payMethodLayout.root.measuredHeight
            )
            val prestoreLayoutParams: ViewGroup.LayoutParams =
                binding.prestoreLayout.root.getLayoutParams()
            // The prestore block gets a third of the pay-method height, but never less than the
            // 112 dimen; for example 600 px gives max(198, that dimen).
            prestoreLayoutParams.height = Math.max(
                (totalHeight * 0.33).toInt(),
                requireContext().resources.getDimension(
                    R.dimen.common_length_size_112
                ).toInt()
            )

            if (prestoreLayoutParams is ConstraintLayout.LayoutParams) {
                // Removing the bottom constraint and the top margin lets the fixed height apply
                // instead of being stretched by constraints.
                prestoreLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                prestoreLayoutParams.topMargin = 0
                binding.prestoreLayout.root.setLayoutParams(prestoreLayoutParams)
            }
        } else if (SessionManager.getInstance().config.isEnableBasket && !OrderPrintUtils.isRealBackDisabled()) {
            //只展示筐账目区域
            val totalHeight = Math.max(
                binding.payMethodLayout.root.getHeight(),
                binding.payMethodLayout.root.measuredHeight
            )

            val basketBillLayoutParams: ViewGroup.LayoutParams =
                binding.basketBillLayout.root.getLayoutParams()
            // The basket block gets two thirds of the pay-method height, for example 600 px gives
            // 402, with no minimum.
            basketBillLayoutParams.height = (totalHeight * 0.67).toInt()

            if (basketBillLayoutParams is ConstraintLayout.LayoutParams) {
                basketBillLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                basketBillLayoutParams.topMargin = 0
                binding.basketBillLayout.root.setLayoutParams(basketBillLayoutParams)
            }
        } else if (PrinterUtils.isSunmiBrand()) {
            // In this branch only the top margins of the two headers change, set to the 8 dimen;
            // the heights are left as they are.
            val layoutParams: ViewGroup.LayoutParams = binding.prestoreLayout.tvBasketStatistics.getLayoutParams()
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topMargin =
                    requireContext().resources.getDimension(
                            R.dimen.common_length_size_8
                        ).toInt()
                binding.prestoreLayout.tvBasketStatistics.setLayoutParams(layoutParams)
            }

            val basketBillLayoutParams: ViewGroup.LayoutParams =
                binding.basketBillLayout.basketHeader.getLayoutParams()
            if (basketBillLayoutParams is ConstraintLayout.LayoutParams) {
                basketBillLayoutParams.topMargin =
                    requireContext().resources.getDimension(
                            R.dimen.common_length_size_8
                        ).toInt()
                binding.basketBillLayout.basketHeader.setLayoutParams(basketBillLayoutParams)
            }
        }
    }


    /**
     * Builds one tile per pay method picked by OrderPrintBuilder. It reads cashierStatVo, so it may
     * only run after a load has assigned it.
     */
    fun buildPayMethodList(): MutableList<ProductInfo> {
        val productList: MutableList<ProductInfo> = ArrayList<ProductInfo>()

        // May be null, in which case an empty map is used and every tile shows zero.
        val accountAmountList = cashierStatVo.payMethodAmountList

        // 支付方式 -> 统计金额
        val accountMap: Map<Int, BigDecimal> =
            accountAmountList?.associate { it.payMethod to it.amount } ?: LinkedHashMap<Int, BigDecimal>()

        // Each enabled option adds its number to the sequence passed to OrderPrintBuilder, which
        // decides which pay methods get a tile.
        val configSequence: MutableList<Int> = ArrayList<Int>()
        if (SessionManager.getInstance().config.isEnableQrcodePay) {
            configSequence.add(6)
        }
        if (OrderPrintUtils.isRealBackDisabled()) {
            configSequence.add(12)
        }

        // The tile set and its order come from OrderPrintBuilder, not from the report, so methods
        // missing from the report still appear.
        val showPayMethodList =
            OrderPrintBuilder.getPayMethodList(configSequence)


        for (payMethodOption in showPayMethodList) {
            // A method with no entry in the report shows BigDecimal.ZERO rather than being left
            // out.
            productList.add(
                ProductInfo(
                    payMethodOption.payMethod,
                    payMethodOption.description,
                    accountMap[payMethodOption.payMethod]
                        ?: BigDecimal.ZERO,
                    payMethodOption.unselectedImg
                )
            )
        }
        // The list is in the order given by getPayMethodList, and bindStatistics sizes the grid
        // from its length.
        return productList
    }
}
