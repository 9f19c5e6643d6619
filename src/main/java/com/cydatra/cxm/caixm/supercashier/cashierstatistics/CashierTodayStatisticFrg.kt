/*
 * Shows the current shift's cashier statistics: reality amount, account details, order summary,
 * basket and prestore figures, and a two-column grid of per-payment-method amounts. Lifecycle
 * triggers and two event-bus events all go through requestRefreshDelayed, which posts one delayed
 * handler message. handleMessage then calls loadStatistics, whose success callback stores the
 * CashierSummary in cashierStatHomeVo, fills the views through updateStatistics and resizes the
 * basket or prestore block in refreshLayoutAfterLoad. cashierStatHomeVo is lateinit and is set
 * only by a successful load, so handlers that read it first check hasStatData. Click handlers
 * either navigate to a detail destination or open a dialog, most after recording an analytics
 * event.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ServiceLocator
import app.model2.RequestAgentPayBean
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentCashierOnDutyStatisticsBinding
import com.cydatra.cxm.caixm.goodsinventory.dialog.spend.CreateSpendDialog
import com.cydatra.cxm.caixm.supercashier.adapter.StatPaymethodAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import app.action.CashierStatisticsPermission
import app.action.EmptyEvent
import app.action.FlagHolder
import app.action.TargetHolder
import app.action.TypedHolder
import app.widget.FilterHost
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import listener.OnItemSelectListener
import app.ordercenter.ProductInfo
import app.util2.DateUtils
import app.util2.ToastUtil
import app.util2.ViewUtils

/**
 * <pre>
 *
 *     desc   : 收银当班统计
 * </pre>
 */
class CashierTodayStatisticFrg : BaseFrag<FragmentCashierOnDutyStatisticsBinding>(), FilterHost {
    /**
     * 当班统计
     */
    private lateinit var cashierStatHomeVo: CashierSummary

    override fun onInitData() {}

    override fun onFirstLoad(savedInstanceState: Bundle?) {
        // First load shows the loading indicator. This delayed request merges with the ones from
        // onViewCreated and onResume if they fall inside the same 100 ms window.
        requestRefreshDelayed(true)
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        // The base class may return null here, so a new list is started and the two subscriptions
        // below are still returned.
        val subscribeList = super.createSubscribes() ?: ArrayList()
        subscribeList.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<FlagHolder>(FlagHolder::class.java) {
                override fun onEvent(event: FlagHolder) {
                    // A FlagHolder event refreshes quietly, without the loading indicator, while
                    // the EmptyEvent subscription below refreshes with it.
                    requestRefreshDelayed(false)
                }
            }))
        subscribeList.add(EventBusHelper.getInstance()
            .subscribe(object : TypedHolder<EmptyEvent>(EmptyEvent::class.java) {
                override fun onEvent(event: EmptyEvent) {
                    requestRefreshDelayed(true)
                }
            }))
        return subscribeList
    }

    override fun handleMessage(msg: Message): Boolean {
        // arg1 carries the flag set by requestRefreshDelayed: 1 shows the loading indicator and 0
        // refreshes silently. Any other message goes to the base handler.
        if (MSG_WHAT == msg.what) {
            loadStatistics(msg.arg1 == 1)
            return true
        }
        return super.handleMessage(msg)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes each time the fragment comes back to the foreground, so figures changed on
        // detail screens or in dialogs are reloaded.
        requestRefreshDelayed(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化点击监听
        initTouchEvent()
        //交账按钮
        viewBinding.cashierHandAccountLayout.handAccButton.text = if (SessionManager.getInstance().config.isEnableHandAccByManual) "交账" else "打印账单"
        //设置押筐布局显隐状态
        ViewUtils.setVisible(
            viewBinding.cashierBasketBillLayout.root,
            SessionManager.getInstance().config.isEnableBasket
        )
        //押筐与预存都不显示时，隐藏 预存&押筐 整体容器
        if (!SessionManager.getInstance().config.isEnableBasket && !OrderPrintUtils.isRealBackDisabled()) {
            // Prestore is shown only when OrderPrintUtils.isRealBackDisabled() is true. This
            // branch therefore runs when neither basket nor prestore is displayed, and it hides
            // their shared container.
            ViewUtils.setVisible(viewBinding.layoutBasketAndPrestore, false)
        }
        //刷新数据
        requestRefreshDelayed(true)
    }

    /**
     * Wires each clickable area of the statistics panels to its handler. The handlers ignore the
     * clicked view and act only on fragment state.
     */
    private fun initTouchEvent() {
        //实收
        viewBinding.cashierHandAccountLayout.realityAmountButton.setOnClickListener {
            // The reality amount opens the same amount detail screen as the pay-method grid, using
            // id 0 instead of a method id.
            onRealityAmountClick(
                it
            )
        }
        //交账按钮
        viewBinding.cashierHandAccountLayout.handAccButton.setOnClickListener { showHandAccDialog(it) }
        //账户明细--总收银
        viewBinding.cashierAccountDetailLayout.totalFacePriceLayout.setOnClickListener { showTotalCashDialog(it) }
        //赊账--点击跳转到交账列表
        viewBinding.cashierAccountDetailLayout.onDutyCreditLayout.setOnClickListener { onCreditClick(it) }
        //历史还款--点击跳转到历史还款列表
        viewBinding.cashierAccountDetailLayout.historicalRepaymentLayout.setOnClickListener { onHistoryRepayClick(it) }
        //代支--点击跳转到代支列表
        viewBinding.cashierAccountDetailLayout.creditCollectionLayout.setOnClickListener { onReplaceRepayClick(it) }
        //开支-点击弹窗显示开支列表
        viewBinding.cashierAccountDetailLayout.onDutyExpensesLayout.setOnClickListener {
            showOutgoingSpendList(
                it
            )
        }
        //收入-点击弹窗显示收入列表
        viewBinding.cashierAccountDetailLayout.onDutyIncomeLayout.setOnClickListener { showIncomeList(it) }
        //开支-添加
        viewBinding.cashierAccountDetailLayout.addAgentPayLayout.setOnClickListener { onAddSpendClick(it) }
        //收入-添加
        viewBinding.cashierAccountDetailLayout.addIncomePayLayout.setOnClickListener { onAddIncomeClick(it) }
        //订单汇总
        viewBinding.cashierOrderSummaryLayout.cancelOrderLayout.setOnClickListener { onCancelOrderClick(it) }
        viewBinding.cashierOrderSummaryLayout.modifyOrderLayout.setOnClickListener { onModifyOrderClick(it) }
        viewBinding.cashierOrderSummaryLayout.refundOrderLayout.setOnClickListener { openRefundDetail(it) }
        //押筐
        viewBinding.cashierBasketBillLayout.basketIncomeButton.setOnClickListener { onBasketIncomeClick(it) }
        viewBinding.cashierBasketBillLayout.basketPayButton.setOnClickListener { onBasketPayClick(it) }
        //预存
        viewBinding.cashierPrestoreLayout.root.visibility = if (OrderPrintUtils.isRealBackDisabled()) View.VISIBLE else View.INVISIBLE
        // Opening the basket balance dialog does not depend on cashierStatHomeVo, so it has no
        // hasStatData check.
        viewBinding.cashierPrestoreLayout.root.setOnClickListener { showBasketBalanceDialog(it) }
        //历史统计
        viewBinding.cashierHandAccountLayout.historyStatButton.setOnClickListener { onHistoryStatClick(it) }
        //点击销售统计
        viewBinding.tvGotoSaleStat.setOnClickListener { onSaleStatClick(it) }
    }

    /**
     * 当班统计数据
     *
     */
    private fun loadStatistics(isShowLoading: Boolean) {
        // When the flag is false, no indicator is shown, yet dismissLoading still runs in
        // onResponseNoStatus when the request ends.
        if (isShowLoading) showLoading()
        // Each call sends a new getCashierWorkStat request. Lifecycle and event triggers are
        // merged beforehand by requestRefreshDelayed, but the add-spend and add-income callbacks
        // call this method directly.
        ServiceLocator.getStatisticsService().getCashierWorkStat()
            .enqueue(object : BaseCallback<CashierSummary>(true, this@CashierTodayStatisticFrg) {
                /**
                 * 加载统计数据
                 *
                 * @param result 统计数据
                 */
                override fun onResponseResult(
                    call: CallHolder,
                    result: CashierSummary
                ) {
                    // The field must be assigned before updateStatistics runs, because
                    // buildPayMethodItems reads cashierStatHomeVo rather than the result passed
                    // in. Swapping the two lines would throw on the first load, while the lateinit
                    // field is unset, and would show the previous amounts afterwards.
                    this@CashierTodayStatisticFrg.cashierStatHomeVo =
                        GsonUtils.deepCopy<CashierSummary>(result)
                    // Views are filled before the layout is adjusted, so the pay-method grid
                    // already has its adapter when refreshLayoutAfterLoad reads that block's
                    // height.
                    updateStatistics(result)
                    //刷新布局
                    refreshLayoutAfterLoad()
                }

                /**
                 * 请求结束
                 */
                override fun onResponseNoStatus() {
                    // Hides the indicator when the request ends, as the KDoc above says. It also
                    // runs for silent loads, where no indicator was shown.
                    dismissLoading()
                }
            })
    }

    /**
     * 刷新布局
     */
    private fun refreshLayoutAfterLoad() {
        //根据押筐与预存的显示状态，调整一下布局高度
        if (!SessionManager.getInstance().config.isEnableBasket && OrderPrintUtils.isRealBackDisabled()) {
            // Only prestore is shown here. height is 0 before the first layout pass, so the larger
            // of height and measuredHeight is used. For example, a payMethodHeight of 600 gives
            // 198, and the prestore block takes the larger of 198 and the common_length_size_112
            // dimension.
            val payMethodHeight = Math.max(
                viewBinding.cashierPayMethodLayout.root.height,
                viewBinding.cashierPayMethodLayout.root.measuredHeight
            )
            val prestoreLayoutParams = viewBinding.cashierPrestoreLayout.root.layoutParams
            prestoreLayoutParams.height = Math.max(
                (payMethodHeight * 0.33).toInt(),
                requireContext().resources
                    .getDimension(R.dimen.common_length_size_112).toInt()
            )
            // The bottom-to-bottom constraint and top margin are cleared only for ConstraintLayout
            // params, so the height set above is placed from the view's remaining constraints. The
            // params are applied again on every load.
            if (prestoreLayoutParams is ConstraintLayout.LayoutParams) {
                val prestoreParams: ConstraintLayout.LayoutParams =
                    prestoreLayoutParams as ConstraintLayout.LayoutParams
                prestoreParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                prestoreParams.topMargin = 0
                viewBinding.cashierPrestoreLayout.root.setLayoutParams(prestoreParams)
            }
        } else if (SessionManager.getInstance().config.isEnableBasket && !OrderPrintUtils.isRealBackDisabled()) {
            // Only basket is shown here. The basket block gets 67% of the pay-method height with
            // no minimum: 600 gives 402, and 0 before layout gives 0.
            val payMethodHeight = Math.max(
                viewBinding.cashierPayMethodLayout.root.height,
                viewBinding.cashierPayMethodLayout.root.measuredHeight
            )
            val basketLayoutParams = viewBinding.cashierBasketBillLayout.root.layoutParams
            basketLayoutParams.height = (payMethodHeight * 0.67).toInt()
            if (basketLayoutParams is ConstraintLayout.LayoutParams) {
                val prestoreParams: ConstraintLayout.LayoutParams =
                    basketLayoutParams as ConstraintLayout.LayoutParams
                prestoreParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                prestoreParams.topMargin = 0
                viewBinding.cashierBasketBillLayout.root.layoutParams = prestoreParams
            }
        } else if (PrinterUtils.isSunmiBrand()) {
            //商米设备特殊处理
            val prestoreTopViewLayoutParams =
                viewBinding.cashierPrestoreLayout.tvBasketStatistics.layoutParams
            // Reached when basket and prestore are both shown or both hidden, and only on Sunmi
            // brand devices. The top views of both blocks get the common_length_size_8 margin, and
            // block heights are left unchanged.
            if (prestoreTopViewLayoutParams is ConstraintLayout.LayoutParams) {
                prestoreTopViewLayoutParams.topMargin =
                    requireContext().resources.getDimension(R.dimen.common_length_size_8)
                        .toInt()
                viewBinding.cashierPrestoreLayout.tvBasketStatistics.layoutParams =
                    prestoreTopViewLayoutParams
            }
            val basketTopViewLayoutParams =
                viewBinding.cashierBasketBillLayout.basketTopView.layoutParams
            if (basketTopViewLayoutParams is ConstraintLayout.LayoutParams) {
                basketTopViewLayoutParams.topMargin =
                    requireContext().resources.getDimension(R.dimen.common_length_size_8)
                        .toInt()
                viewBinding.cashierBasketBillLayout.basketTopView.layoutParams =
                    basketTopViewLayoutParams
            }
        }
    }

    /**
     * 加载数据
     */
    fun updateStatistics(cashierStatHomeVo: CashierSummary) {
        //更新上次交账时间
        if (cashierStatHomeVo.lastHandTime > 0) viewBinding.cashierHandAccountLayout.lastHandTimeText.text = DateUtils.formatDateTime(
            Date(cashierStatHomeVo.lastHandTime)
        ) else viewBinding.cashierHandAccountLayout.lastHandTimeText.text = "--"

        //更新上班时间
        if (cashierStatHomeVo.workTime > 0) {
            // A workTime above zero shows the shift start as a date and time.
            viewBinding.cashierHandAccountLayout.workTimeLayout.visibility = View.VISIBLE
            viewBinding.cashierHandAccountLayout.workTimeText.text = DateUtils.formatDateTime(
                Date(cashierStatHomeVo.workTime)
            )
        } else {
            // Without a work time the row is hidden, unless a last hand-in time exists. In that
            // case the row shows only that hand-in's date, using formatDate rather than
            // formatDateTime.
            viewBinding.cashierHandAccountLayout.workTimeLayout.visibility = View.GONE
            if (cashierStatHomeVo.lastHandTime > 0) {
                viewBinding.cashierHandAccountLayout.workTimeLayout.visibility = View.VISIBLE
                viewBinding.cashierHandAccountLayout.workTimeText.text = DateUtils.formatDate(
                    Date(cashierStatHomeVo.lastHandTime)
                )
            }
        }

        //实收
        viewBinding.cashierHandAccountLayout.realityCashierAmountText.text = cashierStatHomeVo.realityCashierAmount.toString()
        //账户明细
        viewBinding.cashierAccountDetailLayout.tvTotalFacePrice.text = cashierStatHomeVo
            .workSaleAmountContainDiscount.toString()
        // Counts get 单 appended, so a workCount of 3 shows "3单".
        viewBinding.cashierAccountDetailLayout.tvTotalFaceNum.text = cashierStatHomeVo.workCount.toString() + "单"
        //赊账
        viewBinding.cashierAccountDetailLayout.tvOnDutyCreditPrice.text = cashierStatHomeVo.workCreditAmount.toString()
        viewBinding.cashierAccountDetailLayout.tvOnDutyCreditNum.text =
            cashierStatHomeVo.workCreditOrderCount.toString() + "单"
        //历史还款
        viewBinding.cashierAccountDetailLayout.tvHistoricalRepaymentPrice.text = (cashierStatHomeVo.historyRepayAmount.toString())
        viewBinding.cashierAccountDetailLayout.tvHistoricalRepaymentNum.text =
            ((cashierStatHomeVo.historyRepayOrderCount.toString()) + "单")
        viewBinding.cashierAccountDetailLayout.tvHistoricalRepaymentSale.text =
            "优惠" + cashierStatHomeVo.historyDiscountAmount + "元"
        // Discount and overcharge labels appear only when DecimalUtils.isEqualAfterRounding
        // reports the amount as not equal to zero. Today's repayment labels below follow the same
        // pattern.
        ViewUtils.setVisible(
            viewBinding.cashierAccountDetailLayout.tvHistoricalRepaymentSale,
            !DecimalUtils.isEqualAfterRounding(
                cashierStatHomeVo.historyDiscountAmount, BigDecimal.ZERO
            )
        )
        viewBinding.cashierAccountDetailLayout.tvHistoricalRepaymentOvercharge.text =
            "多收" + cashierStatHomeVo.historyOverchargeAmount + "元"
        ViewUtils.setVisible(
            viewBinding.cashierAccountDetailLayout.tvHistoricalRepaymentOvercharge,
            !DecimalUtils.isEqualAfterRounding(
                cashierStatHomeVo.historyOverchargeAmount, BigDecimal.ZERO
            )
        )
        //今日收款
        viewBinding.cashierAccountDetailLayout.tvCreditCollectionPrice.text = (cashierStatHomeVo.todayRepayAmount.toString())
        viewBinding.cashierAccountDetailLayout.tvCreditCollectionNum.text =
            ((cashierStatHomeVo.todayRepayOrderCount.toString()) + "单")
        viewBinding.cashierAccountDetailLayout.tvCreditCollectionSale.text =
            "优惠" + cashierStatHomeVo.todayRepayDiscountAmount + "元"
        ViewUtils.setVisible(
            viewBinding.cashierAccountDetailLayout.tvCreditCollectionSale,
            !DecimalUtils.isEqualAfterRounding(
                cashierStatHomeVo.todayRepayDiscountAmount, BigDecimal.ZERO
            )
        )
        viewBinding.cashierAccountDetailLayout.tvCreditCollectionOvercharge.text =
            "多收" + cashierStatHomeVo.todayRepayOverchargeAmount + "元"
        ViewUtils.setVisible(
            viewBinding.cashierAccountDetailLayout.tvCreditCollectionOvercharge,
            !DecimalUtils.isEqualAfterRounding(
                cashierStatHomeVo.todayRepayOverchargeAmount, BigDecimal.ZERO
            )
        )
        //开支
        viewBinding.cashierAccountDetailLayout.tvOnDutyExpensesPrice.text = (cashierStatHomeVo.expendAmount.toString())
        //收入
        viewBinding.cashierAccountDetailLayout.tvOnDutyIncomePrice.text = (BigDecimalUtils.nonNullDecimal(cashierStatHomeVo
            .otherIncomeAmount).toString())
        //订单汇总
        viewBinding.cashierOrderSummaryLayout.tvTicketDetailNum.text = cashierStatHomeVo.workOrderItemCount.toString()
        // The ticket item count is written every time but shown only when isEnableShowTicketSum is
        // set.
        ViewUtils.setVisible(
            viewBinding.cashierOrderSummaryLayout.tvTicketDetailNum,
            SessionManager.getInstance().config.isEnableShowTicketSum
        )
        viewBinding.cashierOrderSummaryLayout.tvCancelOrderNum.text = cashierStatHomeVo
            .cancelOrderCount.toString()
        viewBinding.cashierOrderSummaryLayout.tvModifyOrderNum.text = cashierStatHomeVo
            .changeOrderCount.toString()
        viewBinding.cashierOrderSummaryLayout.tvRefundOrderNum.text = cashierStatHomeVo
            .returnOrderCount.toString()

        //押筐
        viewBinding.cashierBasketBillLayout.basketAmountText.text = cashierStatHomeVo.basketAmount.toString()
        // Basket counts are wrapped in parentheses with 个, so a basketCount of 4 shows "(4个)".
        viewBinding.cashierBasketBillLayout.basketCountText.text = ("(" + cashierStatHomeVo.basketCount + "个)")
        viewBinding.cashierBasketBillLayout.basketReceiveAmountText.text = (BigDecimalUtils.nonNullDecimal(cashierStatHomeVo
            .basketReceiveAmount)).toString()
        viewBinding.cashierBasketBillLayout.basketPayCountText.text = ("(" + cashierStatHomeVo.basketPayCount + "个)")

        //预存
        viewBinding.cashierPrestoreLayout.tvBasketBalance.text = (BigDecimalUtils.nonNullDecimal(cashierStatHomeVo
            .prestorePayAmount)).toString()

        //支付方式
        val payMethodList = buildPayMethodItems()
        // A new two-column GridLayoutManager and a new adapter are created on every update,
        // replacing the previous ones.
        viewBinding.cashierPayMethodLayout.listPaymethod.layoutManager =
            GridLayoutManager(requireContext(), 2)
        var containerHeight = viewBinding.cashierPayMethodLayout.listPaymethod.height
        // Before the first layout pass the list's height is 0, so the list is measured
        // unconstrained and its measuredHeight is used instead.
        if (containerHeight <= 0) {
            viewBinding.cashierPayMethodLayout.listPaymethod.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            containerHeight = viewBinding.cashierPayMethodLayout.listPaymethod.measuredHeight
        }
        // This is the row count for two columns, that is, size divided by two rounded up. Five
        // methods give 2 + 1 = 3 rows, and a 600 px container then gives an itemHeight of 200. An
        // empty list gives lineCount 0 and itemHeight 0, so there is no division by zero.
        val lineCount = payMethodList.size / 2 + payMethodList.size % 2
        val itemHeight = if (lineCount > 0) (containerHeight * 1.0 / lineCount).toInt() else 0
        // With more than 10 methods, each item uses the fixed common_length_size_56 height instead
        // of a share of the container height. Otherwise, 12 methods would split the container into
        // 6 rows.
        val adapter = StatPaymethodAdapter(
            if (payMethodList.size > 10) resources.getDimension(R.dimen.common_length_size_56)
                .toInt() else itemHeight,
            payMethodList
        )
        viewBinding.cashierPayMethodLayout.listPaymethod.adapter = adapter

        // The tapped item's id is passed on as the pay method id, so the detail screen opens for
        // that method.
        adapter.setOnItemClickListener { adapter, _, position ->
            val statPaymethodAdapter = adapter as StatPaymethodAdapter
            //实收款/明细
            navigateToAmountDetail(statPaymethodAdapter.getItem(position).id)
        }
    }

    /**
     * 导航到实收款/支付方式明细界面
     *
     * @param paymethodId 支付方式ID，实收款为 0
     */
    private fun navigateToAmountDetail(paymethodId: Int) {
        // Called from the reality amount button with id 0 and from the pay-method grid with a
        // method id. The id reaches the destination in the bundle under
        // CASHIER_TODAY_STATISTIC_AMOUNT.
        AnalyticsHelper.getInstance().trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_PAYMETHOD)
        val bundle: Bundle = bundleOf(
            "CASHIER_TODAY_STATISTIC_AMOUNT" to paymethodId
        )
        navigateTo(
            R.id.action_cashierStatisticsContainerFragment_to_cashierTodayStatisticAmountSubFrag,
            bundle
        )
    }

    private fun requestRefreshDelayed(isShowLoading: Boolean) {
        // Any pending refresh is removed first, so triggers within the 100 ms delay collapse into
        // one request and the last trigger's flag wins. For example, onViewCreated(true) followed
        // 50 ms later by a FlagHolder event (false) produces a single silent load.
        handler.removeMessages(MSG_WHAT)
        val message = Message.obtain()
        message.what = MSG_WHAT
        message.arg1 = if (isShowLoading) 1 else 0
        handler.sendMessageDelayed(message, 100)
    }

    /**
     * 获取本班各支付方式对应的金额
     *
     * @return payMethodList
     */
    private fun buildPayMethodItems(): MutableList<ProductInfo> {
        // The result follows displayPayMethodList's order, with one ProductInfo per displayed
        // method.
        val itemList: MutableList<ProductInfo> = ArrayList<ProductInfo>()
        // When payMethod entries repeat, associate keeps the last amount. A null list gives an
        // empty map, so every displayed method shows zero.
        val payMethodAmountMap = cashierStatHomeVo.payMethodAmountList?.associate {
            it.payMethod to it.amount
        } ?: mutableMapOf()
        val otherPayMethods = ArrayList<Int>()
        // Method 6 is passed to getPayMethodList only when QR code pay is enabled, and 12 only
        // when the prestore block is shown. The display order and labels come from
        // OrderPrintBuilder, and the server amounts only fill in values.
        if (SessionManager.getInstance().config.isEnableQrcodePay) {
            otherPayMethods.add(6)
        }
        if (OrderPrintUtils.isRealBackDisabled()) {
            otherPayMethods.add(12)  //预存
        }
        val displayPayMethodList = OrderPrintBuilder.getPayMethodList(otherPayMethods)
        for (payMethodInfo in displayPayMethodList) {
            // Server amounts for methods outside displayPayMethodList are dropped, and displayed
            // methods missing from the response get BigDecimal.ZERO.
            val productInfo = ProductInfo(
                payMethodInfo.payMethod,
                payMethodInfo.description,
                payMethodAmountMap[payMethodInfo.payMethod] ?: BigDecimal.ZERO,
                payMethodInfo.unselectedImg
            )
            itemList.add(productInfo)
        }
        return itemList
    }

    private fun onRealityAmountClick(view: View) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_REALITY_CASHIER_AMOUNT)
        // 0 is the id that navigateToAmountDetail's KDoc reserves for the reality amount.
        navigateToAmountDetail(0)
    }

    private fun showHandAccDialog(view: View) {
        // This is the same flag that chose the button label in onViewCreated. The two branches
        // differ only in the builder's enable flag.
        if (SessionManager.getInstance().config.isEnableHandAccByManual) {//手动交账
            HandAccDialog.Builder().setEnableHandAcc(true).build().showWithView(rootView, hostActivity)
        } else {//打票交账
            HandAccDialog.Builder().setEnableHandAcc(false).build().showWithView(rootView, hostActivity)
        }
    }

    private fun showTotalCashDialog(view: View) {
        // TotalCashDialog receives the whole loaded summary. Before any successful load,
        // hasStatData shows a toast and the handler stops here.
        if (!hasStatData()) {
            return
        }
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_WORK_SALE_AMOUNT)
        TotalCashDialog(cashierStatHomeVo).showInActivity(hostActivity)
    }

    private fun onCreditClick(view: View) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_WORK_CREDIT)
        // The credit, history repay, agent pay, cancel and modify clicks all go through
        // navigateToHandAccList and differ only in the index string.
        navigateToHandAccList("CASHIER_HAND_LIST_WORK_CREDIT")
    }

    private fun onHistoryRepayClick(view: View) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_HISTORY_REPAY)
        navigateToHandAccList("CASHIER_HAND_LIST_HISTORY_REPAY")
    }

    private fun onReplaceRepayClick(view: View) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_AGENT_PAY)
        navigateToHandAccList("CASHIER_HAND_LIST_REPLACE_REPAY")
    }

    private fun showOutgoingSpendList(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_WORK_SPEND)
        // "OUTGOING" and "INCOME" select which list the same SpendListManageDialog shows.
        SpendListManageDialog("OUTGOING").showWithView(
            viewBinding.root,
            hostActivity
        )
    }

    private fun showIncomeList(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_WORK_INCOME)
        SpendListManageDialog("INCOME").showWithView(
            viewBinding.root,
            hostActivity
        )
    }

    private fun onHistoryStatClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_SWITCH_HISTORY_STAT)
        // Opens the history statistics destination with no arguments.
        navigateTo(R.id.action_to_cashier_statistic_history, null)
    }

    private fun openRefundDetail(view: View?) {
        // This handler records no analytics event. It opens the web view with the title 退货单明细 and
        // SingletonHolder's embed base URL.
        val requestData = H5RequestEntity(
            "退货单明细",
            SingletonHolder.getInstance().getEmbedBaseUrl()
        )
        val arguments = bundleOf(
            "H5RequestEntity" to requestData
        )
        navigateTo(
            R.id.action_mainFragment_to_quickWebViewFragment,
            arguments
        )
    }

    private fun onSaleStatClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_SWITCH_SALE_STAT)
        navigateTo(
            R.id.action_to_cashier_to_saleStatisticsContainerFragment, null
        )
    }

    private fun onCancelOrderClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_CANCEL_ORDER)
        navigateToHandAccList("CASHIER_HAND_LIST_WORK_CANCEL")
    }

    private fun onModifyOrderClick(view: View?) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_QUERY_MODIFY_ORDER)
        navigateToHandAccList("CASHIER_HAND_LIST_WORK_MODIFY")
    }

    private fun showBasketBalanceDialog(view: View?) {
        BasketBalanceDialog().showWithView(rootView, hostActivity)
    }

    private fun onBasketIncomeClick(view: View) {
        // Loaded data is required because the count check below reads cashierStatHomeVo.
        if (!hasStatData()) {
            return
        }
        // The dialog opens only when basketCount is greater than zero. A zero or negative count
        // shows the 暂无押筐收入 toast instead.
        if (!DecimalUtils.isGreater(cashierStatHomeVo.basketCount, BigDecimal.ZERO)) {
            ToastUtil.showToast("暂无押筐收入")
            return
        }
        BasketIncomeDialog().showWithView(rootView, hostActivity)
    }

    private fun onBasketPayClick(view: View) {
        if (!hasStatData()) {
            return
        }
        // Same rule for basketPayCount: unless it is above zero, the recycle dialog stays closed
        // and a toast is shown.
        if (!DecimalUtils.isGreater(cashierStatHomeVo.basketPayCount, BigDecimal.ZERO)) {
            ToastUtil.showToast("暂无收筐")
            return
        }
        RecycleBasketExpendAmountDialog.Factory.newInstance()
            .showWithView(rootView, hostActivity)
    }

    private fun onAddSpendClick(view: View) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_ADD_WORK_SPEND)
        // true opens CreateSpendDialog for spending, while onAddIncomeClick passes false. Both
        // post the selected item through addAgentPay.
        CreateSpendDialog(true, object : OnItemSelectListener {
            override fun onItemSelect(item: RequestAgentPayBean) {
                showLoading()
                ServiceLocator.getSpendService().addAgentPay(item)
                    .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this@CashierTodayStatisticFrg) {
                        override fun onResponseResult(callHolder: CallHolder, result: ComposeStabilityMarker) {
                            ToastUtil.showToast("添加成功")
                            // The reload does not show loading again, because showLoading was
                            // already called before the add request. It also bypasses
                            // requestRefreshDelayed, so it starts immediately.
                            loadStatistics(false)
                        }

                        override fun onResponseNoStatus() {
                            // Ends the indicator started for the add request. The reload started
                            // above ends with its own dismissLoading.
                            dismissLoading()
                        }
                    })
            }
        }).showWithView(viewBinding.root, requireActivity())
    }

    private fun onAddIncomeClick(view: View) {
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_ADD_WORK_INCOME)
        // false selects income. Otherwise this matches onAddSpendClick, including the silent
        // reload after a successful add.
        CreateSpendDialog(false, object : OnItemSelectListener {
            override fun onItemSelect(item: RequestAgentPayBean) {
                showLoading()
                ServiceLocator.getSpendService().addAgentPay(item)
                    .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this@CashierTodayStatisticFrg) {
                        override fun onResponseResult(callHolder: CallHolder, result: ComposeStabilityMarker) {
                            ToastUtil.showToast("添加成功")
                            loadStatistics(false)
                        }

                        override fun onResponseNoStatus() {
                            dismissLoading()
                        }
                    })
            }
        }).showWithView(viewBinding.root, requireActivity())
    }

    private fun hasStatData(): Boolean {
        // Uses the lateinit isInitialized check, because reading cashierStatHomeVo before the
        // first successful load would throw UninitializedPropertyAccessException.
        if (!::cashierStatHomeVo.isInitialized) {
            showToast("未找到数据，请重试")
            return false
        }
        return true
    }

    private fun navigateToHandAccList(index: String) {
        // Each hand-in list entry records this shared switch-account-list event on top of the
        // caller's own event, then passes the index string under the key "index".
        AnalyticsHelper.getInstance()
            .trackEventWithValue(CashierStatisticsPermission.CASHIER_STATISTICS_SWITCH_ACCOUNT_LIST)
        val bundle = Bundle()
        bundle.putString("index", index)
        navigateTo(
            R.id.action_cashierStatisticsContainerFragment_to_cashierHandAccListFrag,
            bundle
        )
    }

    companion object {
        /**
         * The message what code shared by requestRefreshDelayed and handleMessage to identify the
         * pending refresh.
         */
        private const val MSG_WHAT = 99
    }
}
