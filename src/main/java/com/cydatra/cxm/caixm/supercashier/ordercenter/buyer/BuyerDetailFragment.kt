/*
 * Shows one buyer's credit orders and account summary, and hosts the actions on that buyer: repay,
 * refund basket, sign share, print, filter, edit, enable or disable, and delete. onViewCreated
 * reads buyerUid and buyerName from the arguments, then initViews wires the listeners and
 * refreshView sets up the list for a temporary or a real buyer before calling loadData. loadData
 * starts loadOrders and the buyer-detail request side by side, and bindBuyerResult stores the
 * reply in currentBuyerResult. Order selection lives in each bean's select flag inside orderList,
 * which the adapter shares. The derived selection properties, hasFilter and the filter fields are
 * read back by the helper functions that receive this fragment.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.buyer

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import app.startup.WechatShareHelper
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FilterBuyerDetailsBinding
import com.cydatra.cxm.caixm.databinding.FragmentBuyerDetailBinding
import com.cydatra.cxm.caixm.supercashier.adapter.BuyerDetailCreditOrderListAdapter
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerDetailCreditBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.GetBuyerDetailResult
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.PrintableOrderBill
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SubBuyerBean
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SupplierBean
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckoutDialog4RefundPrestore
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.RepayCheckoutDialog
import com.cydatra.cxm.caixm.utils.ActiveBuyerCache
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.postShopEvent
import app.action.BareEvent
import app.action.BuyerPermission
import app.action.OptionalFlag
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.buyer.AmountTimeRange
import app.buyer.UpdateBuyerStatus
import app.zaltaza.loadOrders
import app.zaltaza.printBillQRCode
import app.zaltaza.printCreditDetails
import app.zaltaza.printCreditOrderList
import app.zaltaza.printCreditSummary
import app.zaltaza.setDateRange
import app.zaltaza.setSelectionEnabled
import app.zaltaza.shareSelectedOrders
import app.zaltaza.shareSignatureBill
import app.zaltaza.showEmptyTotal
import app.zaltaza.toggleSelectAll
import app.zaltaza.updateSelectedTotal
import app.callback.ActionCallback
import app.callback.BuyerPrintMenuPopup
import app.callback.SearchState
import app.util2.DateUtils
import app.util2.DialogUtils
import app.util2.hide
import app.util2.setVisible
import app.util2.showOrHideAll
import app.util2.throttleClick
import print.order.PrintRequest
import print.order.PrintType
import pro.cn.com.common.widget.customPopWindow.MoreItem
import pro.cn.com.common.widget.customPopWindow.MoreItemSelectListener
import pro.cn.com.common.widget.navigation.FragmentNoReuse
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

@SuppressLint("NotifyDataSetChanged")
@FragmentNoReuse
class BuyerDetailFragment : BaseFrag<FragmentBuyerDetailBinding>() {
    /**
     * Assigned only in bindBuyerResult. Until the first detail reply arrives, hasBuyer and
     * isBuyerLoaded return false, and the code paths that read it check one of them first.
     */
    lateinit var currentBuyerResult: GetBuyerDetailResult
    /**
     * Passed by reference to the adapter, so the list must be mutated in place and the adapter
     * notified afterwards. An item's select flag is the only record of whether that order is
     * selected.
     */
    val orderList: MutableList<BuyerDetailCreditBean> = ArrayList()
    /**
     * Built on first access with the context available at that moment.
     */
    val adapter: BuyerDetailCreditOrderListAdapter by lazy {
        BuyerDetailCreditOrderListAdapter(context, orderList)
    }
    /**
     * Created the first time printOrders shows it. Its callback routes each menu entry back to
     * this fragment.
     */
    val printTargetPopupWindow: BuyerPrintMenuPopup by lazy {
        BuyerPrintMenuPopup(requireContext(), PrintCallback(this))
    }
    /**
     * -1 means the argument was missing. isInvalidBuyer treats any value of 0 or below as no real
     * buyer.
     */
    var buyerUid = -1
        private set
    /**
     * Starts as the navigation argument and is replaced by the server's name in bindBuyerResult.
     */
    var buyerName: String = ""
        private set
    var startDate: Date? = null
    var endDate: Date? = null
    /**
     * A value of 0 means no bound. hasFilter and resetFields both rely on that, and hasFilter does
     * not look at the two dates above.
     */
    var minAmount: Long = 0
    var maxAmount: Long = 0

    /**
     * 搜索关键词
     */
    var searchKeyword: String = ""

    /**
     * 订单搜索条件：大客户搜索项
     */
    val selectedSubBuyers: MutableList<SubBuyerBean> = ArrayList()

    /**
     * 订单搜索条件：供应商搜索项
     */
    var selectedFilter: SupplierBean? = null

    /**
     * Each ActionCallback hook is bound to one print action: onPrintSummary prints the summary,
     * onPrintQrCode the bill QR code and onPrintDetails the credit details.
     */
    private class PrintCallback(val fragment: BuyerDetailFragment) : ActionCallback {
        override fun onPrintSummary() {
            printCreditSummary(fragment)
        }

        override fun onPrintQrCode() {
            printBillQRCode(fragment)
        }

        override fun onPrintDetails() {
            printCreditDetails(fragment)
        }
    }

    /**
     * Attached to the adapter only for non-temporary buyers; refreshView passes null otherwise.
     */
    private val orderItemListener: BuyerDetailCreditOrderListAdapter.OrderActionListener =
        object : BuyerDetailCreditOrderListAdapter.OrderActionListener {
            // Flips the selection flag in place. The "imgCheck" payload asks for a partial rebind
            // of that row instead of a full one, and updateSelectedTotal then recomputes the
            // totals from orderList.
            override fun onOpenOrder(detailCreditBean: BuyerDetailCreditBean, position: Int) {
                detailCreditBean.select = !detailCreditBean.select
                adapter.notifyItemChanged(position, "imgCheck")
                updateSelectedTotal(this@BuyerDetailFragment)
            }

            // Opens the order detail dialog by passing a PrintRequest that carries the order
            // number and the credit print type under the "printRequest" key.
            override fun onCheckOrder(item: BuyerDetailCreditBean) {
                val request = PrintRequest()
                request.setOrderNo(item.orderNo)
                request.setPrintType(PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER)
                navigateTo(R.id.action_global_orderDetailDialog, bundleOf("printRequest" to request))
            }
        }

    /**
     * Runs once from onViewCreated after the arguments are read, because the isInvalidBuyer checks
     * here depend on buyerUid and buyerName.
     */
    private fun initViews() {
        // 全选按钮
        binding.checkLayout.throttleClick {
            toggleSelectAll(this) // 执行全选/取消全选逻辑
        }

        // 日期筛选器的ui显示
        binding.layoutFilterDate.visibility = if (isInvalidBuyer()) GONE else VISIBLE
        // Forwards the picked range to setDateRange, which receives this fragment.
        binding.layoutFilterDate.onSelectListener = { startDate, endDate ->
            setDateRange(this, startDate, endDate)
        }
        // 更多按钮的ui显示
        binding.listHeader.ivMore.visibility =
            if (getMoreItems().isEmpty()) GONE else VISIBLE
        binding.listHeader.ivMore.throttleClick { showMoreMenu() }

        // 设置"还款"按钮点击
        binding.listHeader.tvRepay.throttleClick {
            // The permission is checked on each click, because hasPermission is re-read from
            // PermissionManager every time.
            if (!this.hasPermission) {
                showToast("无权限操作")
                return@throttleClick
            }
            showRepayDialog(
                buyerUid,
                buyerName,
                this.chosenOrders
            )
        }

        // 设置退货篮
        binding.listHeader.tvRefundBasket.throttleClick {
            // Unlike repay, no empty-selection check is made, so an empty order list can be sent.
            showReceiveBasketDialog(
                buyerUid, buyerName, this.chosenOrders
            )
        }

        // Both observers are tied to viewLifecycleOwner, so they stop with the view. Each emission
        // calls loadData with its default argument, which also clears the current filters.
        AppEventViewModels.getAppEventViewModel().getMessageEvent().observe(
            this.viewLifecycleOwner
        ) { loadData() }
        // 买家数据变化时重新加载
        AppEventViewModels.getAppEventViewModel().getQuaternaryEvent().observe(
            viewLifecycleOwner
        ) { loadData() }
        binding.listHeader.tvSign.setOnClickListener { v: View? -> onSignShareClick(v) }
        binding.listHeader.tvShareOrder.setOnClickListener { v: View? -> onPrintClick(v) }
        binding.layoutFilter.visibility = if (isInvalidBuyer()) GONE else VISIBLE
        binding.layoutFilter.throttleClick {
            // showFilterDialog reads currentBuyerResult.mergerBuyer, so it must not run before the
            // buyer detail has been bound.
            if (!this.hasBuyer()) {
                showToast("请刷新页面重试")
                return@throttleClick
            }
            showFilterDialog() // 显示筛选弹窗
        }

        // Passes false so a pull-to-refresh keeps the active filters.
        binding.listEmptyContent.setOnRefreshListener {
            // 开始加载数据
            loadData(false)
        }
    }

    /**
     * Sends the share statistic without waiting for it; the empty result handler ignores the
     * reply, and signShare runs straight away whatever the outcome.
     */
    private fun onSignShareClick(v: View?) {
        ServiceLocator.getStatService()
            .reportShareEvent("SignShare")
            .enqueue(object : BaseCallback<ComposeStabilityMarker>() {

                override fun onResponseResult(
                    call: CallHolder,
                    result: ComposeStabilityMarker
                ) {
                }
            })
        signShare()
    }

    private fun onPrintClick(v: View?) {
        shareSelectedOrders()
    }

    /**
     * The menu is placed -156dp horizontally and -10dp vertically relative to ivMore. Ids not
     * listed below do nothing, and both the enable and disable entries open the same dialog, which
     * inverts the current status.
     */
    private fun showMoreMenu() {
        showMoreItemPopup(
            PrinterUtils.dp2px(context, -156f),
            PrinterUtils.dp2px(context, -10f),
            binding.listHeader.ivMore,
            getMoreItems(),
            object : MoreItemSelectListener {
                override fun onSelect(item: MoreItem) {
                    when (item.id) {
                        "refundProduct" -> openRefundOrder()
                        "print" -> printOrders()
                        "prestore" -> showRefundPrestoreDialog()
                        "modifyBuyer" -> showEditBuyerDialog()
                        "deleteBuyer" -> showDeleteDialog()
                        "enableBuyer" -> showToggleStatusDialog()
                        "disableBuyer" -> showToggleStatusDialog()
                    }
                }
            })
        { }
    }

    fun hasBuyer(): Boolean {
        return ::currentBuyerResult.isInitialized
    }

    fun isBuyerLoaded(): Boolean {
        return ::currentBuyerResult.isInitialized
    }

    /**
     * Example: a missing uid argument leaves buyerUid at -1, so this returns true even for a
     * normal name.
     */
    fun isInvalidBuyer(): Boolean {
        return OrderPrintUtils.isTemporaryCustomerName(
            buyerName
        ) || buyerUid <= 0
    }

    /**
     * 是否设置了筛选条件
     */
    fun hasFilter(): Boolean {
        // A single non-zero bound, a keyword, a supplier or one sub-buyer is enough to count as
        // filtered. The date range is not considered.
        return minAmount != 0L || maxAmount != 0L || !TextUtils.isEmpty(searchKeyword) ||
                selectedFilter != null || selectedSubBuyers.isNotEmpty()
    }

    /**
     * Renders the buyer summary from a detail reply. Storing currentBuyerResult here is what
     * unlocks hasBuyer, the filter dialog and most More-menu entries.
     */
    fun bindBuyerResult(input: GetBuyerDetailResult) {
        // 预存款
        binding.listHeader
            .tvPrestoreAmount
            .text = BigDecimalUtils.nonNullDecimal(input.prestoreAmount).toString()
        // 预存款大于0才显示
        binding.listHeader.grpPrestore.visibility = if (DecimalUtils.isGreater(
                input.prestoreAmount, BigDecimal.ZERO
            )
        ) VISIBLE else GONE

        // buyerName is overwritten with the server value, so later dialogs and share calls use the
        // name from the reply.
        buyerName = input.buyerName
        binding.listHeader.tvBuyerName.text = buyerName
        // Must be set before getMoreItems runs at the end of this method, because that method
        // reads currentBuyerResult.status.
        currentBuyerResult = input
        // 赊账
        binding.listHeader.grpCreditAmount
            .visibility = if (DecimalUtils.isLessOrEqual(
                input.creditAmount ?: BigDecimal.ZERO, BigDecimal.ZERO
            ) && DecimalUtils.isGreater(input.prestoreAmount, BigDecimal.ZERO)
        ) GONE else VISIBLE
        binding.listHeader.tvTotalCreditAmount.text = (input.creditAmount ?: BigDecimal.ZERO).toString()

        // 最长赊账时间
        val firstCreditTime = input.firstCreditTime ?: 0L
        val earlyCreditDays = input.earlyCreditDays ?: 0
        val visibleCreditTime = if (firstCreditTime > 0 && earlyCreditDays > 0) VISIBLE else GONE
        binding.listHeader.tvCreditDate.text =
            "最长赊欠时间: ${DateUtils.formatDate(firstCreditTime)}（${earlyCreditDays}天）"

        val phoneNumber = currentBuyerResult.phone
        binding.listHeader.tvBuyerPhone.setVisible(!phoneNumber.isNullOrBlank())
        binding.listHeader.tvBuyerPhone.text = currentBuyerResult.phone ?: ""

        binding.listHeader.tvCreditDate.visibility = visibleCreditTime
        binding.listHeader.tvBindProgram.setVisible(
            currentBuyerResult.bindProgram
        )
        // Orders can be selected only while the buyer owes a positive credit amount.
        setSelectionEnabled(DecimalUtils.isGreater(input.creditAmount, BigDecimal.ZERO))

        // 修改买家名称默认颜色
        binding.listHeader.tvBuyerName.setTextColor(
            if (input.status) ContextCompat.getColor(
                requireContext(), R.color.black_text_color_3
            ) else ContextCompat.getColor(
                requireContext(), R.color.gray_text_color_2
            )
        )
        binding.listHeader.stopTagView.setVisible(!input.status)
        // 显示｜隐藏买家分类
        binding.listHeader.tagBuyerCategory.text = input.categoryName
        binding.listHeader.tagBuyerCategory.visibility =
            if (input.categoryId > 0) VISIBLE else GONE

        // 更多按钮的ui显示
        binding.listHeader.ivMore.visibility =
            if (getMoreItems().isNotEmpty()) VISIBLE else GONE
        // Rebinds every row so the rows reflect the newly bound buyer.
        adapter.notifyDataSetChanged()
    }

    /**
     * Posts a CUSTOMER_DETAIL_CREDIT_QUERY event whose map holds the given key with an empty
     * value.
     */
    fun trackCustomerEvent(eventViewKey: String) {
        postShopEvent(
            AnalyticsEvent(
                "CUSTOMER_DETAIL_CREDIT_QUERY",
                mapOf(eventViewKey to "")
            )
        )
    }

    /**
     * 加载信息
     *
     * @param resetSearchConditions 是否重置筛选条件
     */
    fun loadData(resetSearchConditions: Boolean = true) {
        // Loading is shown before both requests start. The detail callback or the temporary-buyer
        // early return dismisses it.
        showLoading()
        if (resetSearchConditions) {
            resetFields()
        }
        // 加载订单数据
        loadOrders(this)
        // 加载买家详情
        loadBuyerDetail()
    }

    private fun loadBuyerDetail() {
        // Temporary customers have no detail record to fetch, so only the order load runs for
        // them.
        if (OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            dismissLoading()
            return
        }
        ServiceLocator
            .getBuyerService()
            .getCustomerView(buyerUid)
            .enqueue(object : BaseCallback<GetBuyerDetailResult>(true, this@BuyerDetailFragment) {
                override fun onResponseResult(call: CallHolder, result: GetBuyerDetailResult) {
                    bindBuyerResult(result)
                }

                // Dismisses loading here instead of in onResponseResult.
                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /** 是否有选中的订单  */
    fun hasSelectedOrder(): Boolean {
        // The destructuring reads the bean's first component, so this relies on select being the
        // first property of BuyerDetailCreditBean.
        if (orderList.isEmpty()) return false
        for ((select) in orderList) {
            if (select) return true
        }
        return false
    }

    /**
     * Sends the inverted status. nowStatus is captured before the call so the toast describes the
     * change made. The posted OptionalFlag reaches this fragment's own subscription and triggers
     * loadData, which refreshes the status shown here.
     */
    private fun toggleBuyerStatus() {
        val nowStatus = currentBuyerResult.status
        showLoading()
        ServiceLocator.getBuyerService().enableCustomer(
            UpdateBuyerStatus(buyerUid, !nowStatus)
        )
            .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this@BuyerDetailFragment) {
                override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                    showToast(if (nowStatus) "停用成功" else "启用成功")
                    CacheUtil.clearCustomerPageList()
                    EventBusHelper.getInstance().post(OptionalFlag(false))
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * 重置筛选条件
     */
    fun resetFields() {
        // 更新金额
        binding.listHeader.tvTotalCreditAmount.text = ""
        binding.listHeader.tvCreditDate.visibility = GONE
        showEmptyTotal(this)
        binding.listHeader.tvBuyerName.text = buyerName
        // 更改选择项
        resetImageButton()
        resetFilterView()
        // 金额筛选条件
        minAmount = 0
        maxAmount = 0
        // 关键字筛选条件
        searchKeyword = ""
        // 筛选条件供应商
        selectedFilter = null
        // 筛选条件大客户
        selectedSubBuyers.clear()
    }

    /**
     * 刷新界面
     */
    fun refreshView() {
        // Rebuilds the page for the current buyer. It empties orderList, switches between the list
        // and the empty view for temporary customers, applies button visibility, configures the
        // list, and finally resets the filters and reloads.
        binding.listHeader.tvBuyerName.text = buyerName
        orderList.clear()
        adapter.notifyDataSetChanged()
        // 临时用户不显示相关信息
        val tempUser = OrderPrintUtils.isTemporaryCustomerName(buyerName)
        binding.listEmptyContent.visibility = (if (tempUser) GONE else VISIBLE)
        binding.llEmptyContent.visibility = (if (tempUser) VISIBLE else GONE)
        // 隐藏 赊帐金额
        showOrHideAll(
            !OrderPrintUtils.isTemporaryCustomerName(buyerName),
            binding.listHeader.tvTotalCreditAmountTitle,
            binding.listHeader.tvTotalCreditAmount,
            binding.listHeader.tvShareOrder,
            binding.listHeader.tvSign
        )

        // 无还款权限时隐藏还款按钮
        if (!hasPermission) {
            binding.listHeader.tvRepay.visibility = GONE
        }
        // 启用退货篮且有权限时显示接收退货篮按钮
        val showRefundBasket = SessionManager.getInstance().config.isEnableBasket
                && PermissionManager.getInstanceOrNull().hasPermissionCode("02.017.002")
        binding.listHeader.tvRefundBasket.visibility =
            if (showRefundBasket) VISIBLE else GONE
        val visibleMode: PullToRefreshBase.Mode
        val visibleListener: BuyerDetailCreditOrderListAdapter.OrderActionListener?
        val visibleAdapter: BuyerDetailCreditOrderListAdapter?
        val selectionEnabled: Boolean
        // Temporary customers get no pull-to-refresh, no listener, no adapter and no selection.
        // Real buyers get all four.
        if (OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            visibleMode = PullToRefreshBase.Mode.DISABLED
            binding.listHeader.tagBuyerCategory.hide()
            visibleListener = null
            visibleAdapter = null
            selectionEnabled = false
        } else {
            visibleMode = PullToRefreshBase.Mode.PULL_FROM_START
            visibleListener = orderItemListener
            visibleAdapter = adapter
            selectionEnabled = true
        }

        setSelectionEnabled(selectionEnabled)
        binding.listContent.mode = visibleMode
        adapter.setListener(visibleListener)
        binding.listContent.refreshableView.adapter = visibleAdapter

        // 重置页面参数
        resetFields()

        // 加载数据
        if (!OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            loadData()
        }
    }

    /**
     * When the buyer is not loaded yet, the status check is skipped and the refund flow opens
     * anyway.
     */
    private fun openRefundOrder() {
        if (::currentBuyerResult.isInitialized && !currentBuyerResult.status) {
            showToast("买家被停用，无法退货开单")
            return
        }
        // beginOrderChange is called first, then the change type is set on the cart's origin
        // order. The bundle then carries the buyer to the cashier home screen, with the uid sent
        // as a Long.
        SessionManager.getInstance().beginOrderChange()
        SessionManager.getInstance()
            .shoppingCart
            .originOrder
            .orderChangeType = 2

        val bundle = bundleOf(
            "refundBuyerName" to buyerName,
            "refundBuyerUid" to buyerUid.toLong(),
            "action" to "refundProduct"
        )
        navigateTo(R.id.action_mainFragment_to_mainCashierHomeContainerFrag, bundle)
    }

    /**
     * Printer readiness is checked before the selection, so a printer failure is reported first
     * even when nothing is selected.
     */
    fun printOrders() {
        if (!PrintManager2.getInstance().checkPrinterReady(true)) {
            return
        }
        if (chosenOrders.isEmpty()) {
            showToast("请至少选中一个订单")
            return
        }
        printTargetPopupWindow.show(binding.root)
    }

    fun resetImageButton() {
        // 重置选择按钮
        binding.backRecordCheck.isSelected = false
        binding.backRecordCheck.setImageResource(R.drawable.img_dock_order_unselect)
    }

    fun resetFilterView() {
        // 日过滤重置
        binding.layoutFilterDate.clearDates()
    }

    /**
     * 根据选中状态更新操作按钮的背景
     */
    fun updateSelectAllState() {
        // Repay and share need at least one selected order. Sign needs every order selected,
        // matching the check in signShare. The repay background is touched only with the
        // permission.
        val anySelected = hasSelectedOrder()

        // 更新选择功能相关按钮的背景
        if (hasPermission) {
            binding.listHeader.tvRepay.setBackgroundResource(
                if (anySelected) R.drawable.bg_gradient_orange_12_radius
                else R.drawable.bg_button_disable_gray_12_radius
            )
        }
        binding.listHeader.tvShareOrder.setBackgroundResource(
            if (anySelected) R.drawable.bg_button_gray_12_radius
            else R.drawable.bg_button_disable_gray_12_radius
        )
        binding.listHeader.tvSign.setBackgroundResource(
            if (isAllSelected()) R.drawable.bg_button_gray_12_radius
            else R.drawable.bg_button_disable_gray_12_radius
        )
    }

    /**
     * Passes the current filter fields into SearchState. When the filter is confirmed, the
     * callback writes the values back, shows loading and reloads only the orders, not the buyer
     * detail, then returns true. It uses loadOrders instead of loadData because loadData would
     * reset the filters just chosen.
     */
    fun showFilterDialog() {
        val state = SearchState(
            minAmount, maxAmount, buyerUid,
            currentBuyerResult.mergerBuyer, searchKeyword,
            selectedFilter, selectedSubBuyers,
            { minAmount: Long, maxAmount: Long, keyword: String, selectedFilter: SupplierBean?, selectedSubBuyers: List<SubBuyerBean> ->
                this.minAmount = minAmount
                this.maxAmount = maxAmount
                searchKeyword = keyword
                this.selectedFilter = selectedFilter
                this.selectedSubBuyers.clear()
                this.selectedSubBuyers.addAll(
                    selectedSubBuyers
                )
                showLoading()
                loadOrders(this)
                true
            }
        )

        BuyerDetailFilterDialog(
            FilterBuyerDetailsBinding.inflate(LayoutInflater.from(context)),
            state
        ).showInActivity(this.requireActivity())
    }

    /**
     * Uses the name from the detail reply rather than the buyerName field.
     */
    fun showRefundPrestoreDialog() {
        if (!hasBuyer()) {
            showToast("请刷新页面重试")
            return
        }
        CheckoutDialog4RefundPrestore(buyerUid, currentBuyerResult.buyerName)
            .showInActivity(this.requireActivity())
    }

    /**
     * Logs the analytics label, then opens the dialog with the uid, the name and only the order
     * numbers of the given orders.
     */
    fun showReceiveBasketDialog(
        buyerUid: Int,
        buyerName: String,
        selectedOrders: List<BuyerDetailCreditBean>
    ) {
        AnalyticsHelper.getInstance()
            .trackEventWithLabel(BuyerPermission.BUYER_DETAIL_RECEIVE_BASKET)
        val dialog = ReceiveBasketDialog()
        dialog.setArguments(
            bundleOf(
                "BUNDLE_BUYER_UID" to buyerUid,
                "buyer_name" to buyerName,
                "order_list" to selectedOrders.map { it.orderNo }
            )
        )
        dialog.showWithView(binding.root, this.requireActivity())
    }

    /**
     * An empty selection stops here with a toast. Otherwise the dialog receives the order numbers
     * under "order_list".
     */
    fun showRepayDialog(
        buyerUid: Int,
        buyerName: String,
        selectedOrders: List<BuyerDetailCreditBean>
    ) {
        if (selectedOrders.isEmpty()) {
            // 判空
            showToast("请至少选中一个订单")
            return
        }
        val dialog = RepayCheckoutDialog()
        dialog.setArguments(
            bundleOf(
                "buyer_name" to buyerName,
                "BUNDLE_BUYER_UID" to buyerUid,
                "order_list" to selectedOrders.map { it.orderNo }
            )
        )
        dialog.showWithView(binding.root, this.requireActivity())
    }

    /**
     * 是否拥有还款权限
     *
     * @return true/false
     */
    val hasPermission: Boolean
        get() = PermissionManager.getInstanceOrNull().hasCode02004007()

    /**
     * Every selection property below scans orderList on each access, so the values reflect the
     * current flags. selectedOrders and chosenOrders return the same filter.
     */
    val selectedCount: Int
        get() = orderList.count { it.select }

    val selectedOrders: List<BuyerDetailCreditBean>
        get() = orderList.filter { it.select }

    val chosenOrders: List<BuyerDetailCreditBean>
        get() = orderList.filter { it.select }

    val selectedOrderNos: List<String>
        get() = orderList.filter { it.select }.map { it.orderNo }

    /**
     * Requires every loaded order to be selected, and an empty list fails that check. On success a
     * named, non-temporary buyer's name is copied through WechatShareHelper before the signature
     * bill is shared.
     */
    fun signShare() {
        if (!isAllSelected()) {
            showToast("请选中全部订单")
            return
        }
        showLoading()
        ServiceLocator.getCreditService()
            .getSignCalculate(buyerUid)
            .enqueue(object : BaseCallback<AmountTimeRange>(true, this@BuyerDetailFragment) {
                override fun onResponseResult(call: CallHolder, result: AmountTimeRange) {
                    if (!TextUtils.isEmpty(buyerName) && !OrderPrintUtils.isTemporaryCustomerName(
                            buyerName
                        )
                    ) {
                        val helper =
                            BaseApplication.getInstance2().managers[WechatShareHelper::class.java] as WechatShareHelper
                        helper.copyText(buyerName)
                    }
                    shareSignatureBill(buyerUid, buyerName, requireContext(), result)
                }

                // The three listed codes show their own toast and skip the base handling. Any
                // other code falls through to super.handException.
                override fun handException(exceptionCode: String?, exceptionInfo: String?) {
                    dismissLoading()
                    when (exceptionCode) {
                        "4001" -> {
                            showToast("买家已签完，无需签字")
                            return
                        }

                        "4002" -> {
                            showToast("您的签字额度不足，请购买后再发起")
                            return
                        }

                        "6005" -> {
                            showToast("请在手机端开通签字确认服务")
                            return
                        }
                    }
                    super.handException(exceptionCode, exceptionInfo)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    /**
     * Adds two subscriptions to the base list, or to a new list when the base returns null. Both
     * event types trigger loadData, which resets the filters.
     */
    override fun createSubscribes(): MutableList<TargetHolder>? {
        val holders = super.createSubscribes() ?: ArrayList<TargetHolder>()
        holders.add(
            EventBusHelper.getInstance().subscribe(
                object :
                    TypedHolder<OptionalFlag>(
                        OptionalFlag::class.java
                    ) {
                    override fun onEvent(optOrderRefreshEvent: OptionalFlag) {
                        loadData()
                    }
                })
        )
        holders.add(
            EventBusHelper.getInstance().subscribe(
                object :
                    TypedHolder<BareEvent>(
                        BareEvent::class.java
                    ) {
                    override fun onEvent(optOrderRefreshEvent: BareEvent) {
                        loadData()
                    }
                })
        )
        return holders
    }

    /**
     * Does nothing until the detail is loaded. Plate numbers are joined with commas, for example
     * ["A1","B2"] becomes "A1,B2", and a null or empty list becomes "".
     */
    fun showEditBuyerDialog() {
        if (!::currentBuyerResult.isInitialized) return
        val plateNumber = currentBuyerResult.plateNumberList
        val plateNumberString =
            if (plateNumber.isNullOrEmpty())
                ""
            else
                plateNumber.joinToString(",")
        val buyerDialog = AddOrModifyBuyerDialog(true, null)
        // 传入品牌名称 buyerName、buyerUid、车牌号、联系方式
        buyerDialog.setArguments(
            bundleOf(
                "buyerUid" to buyerUid,
                "buyerName" to buyerName,
                "buyerPhone" to currentBuyerResult.phone,
                "buyerPlateNumber" to plateNumberString,
                "buyerCategoryId" to currentBuyerResult.categoryId,
                "buyerCategoryName" to currentBuyerResult.categoryName
            )
        )
        buyerDialog.showWithView(binding.root, this.requireActivity())
    }

    /**
     * 是否全选
     *
     * @return true/false
     */
    fun isAllSelected(): Boolean {
        // Example: 3 orders with 3 selected returns true. 0 orders returns false because the
        // selection is empty.
        val chosenOrders = this.chosenOrders
        val orderAmount = orderList.size
        return (chosenOrders.isNotEmpty() && chosenOrders.size == orderAmount)
    }

    /**
     * Refuses if ActiveBuyerCache contains this uid. Otherwise, after confirmation, it shows
     * loading and sends the delete, and DeleteBuyerCallback shows the result and leaves the page.
     */
    fun showDeleteDialog() {
        if (ActiveBuyerCache.getInstance().contains(buyerUid)) {
            showToast("此买家正在使用中，无法删除")
            return
        }
        showTwoButtonDialog(
            "删除买家", "买家删除后不可恢复，确认要删除？", { sweetAlertDialog: SimpleAlertDialog ->
                showLoading()
                ServiceLocator.getBuyerManageService().deleteCustomer(buyerUid.toLong())
                    .enqueue(DeleteBuyerCallback(this))
            },
            null
        )
    }

    fun showToggleStatusDialog() {
        if (!isBuyerLoaded()) {
            showToast("请选择买家重试")
            return
        }
        // The prompt text and the action both follow the current status, so a buyer whose status
        // is true is offered a disable.
        DialogUtils.showConfirmDialog(
            requireActivity(), "",
            "确定" + (if (currentBuyerResult.status) "停用" else "启用") + "该买家吗?",
            "取消", "确定", null,
            OnSweetClickListener { toggleBuyerStatus() }
        )
    }

    /**
     * Builds the More menu in display order. Refund appears whenever its config flag and
     * permission allow, even before the buyer loads. The prestore, print, edit, status and delete
     * entries need a loaded, non-temporary buyer plus the permission checked for each.
     */
    fun getMoreItems(): MutableList<MoreItem> {
        val moreMenuButtons: MutableList<MoreItem> = ArrayList()
        // 退货开单判断
        if (SessionManager.getInstance().config.isEnableCustomReturnOrder
            && PermissionManager.getInstanceOrNull()
                .hasPermissionCode("02.003.013")
        ) {
            moreMenuButtons.add(MoreItem("refundProduct", "退货开单"))
        }
        if (hasBuyer() && !OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            // 退货预存款
            if (OrderPrintUtils.isRealBackDisabled()
                && PermissionManager.getInstanceOrNull().hasPermissionCode("02.004.010")
            ) {
                moreMenuButtons.add(MoreItem("prestore", "预存"))
            }
            // 打印
            moreMenuButtons.add(MoreItem("print", "打印"))

            // 修改
            if (PermissionManager.getInstanceOrNull().hasCode02004004()) {
                moreMenuButtons.add(MoreItem("modifyBuyer", "修改"))
            }
            if (PermissionManager.getInstanceOrNull().hasPermissionCode("02.004.009")) {
                if (currentBuyerResult.status) {
                    val moreItem = MoreItem("disableBuyer", "停用")
                    moreItem.textColorRes = R.color.red_text_color_1
                    moreMenuButtons.add(moreItem)
                } else {
                    moreMenuButtons.add(MoreItem("enableBuyer", "启用"))
                }
            }
            // 删除
            if (PermissionManager.getInstanceOrNull().hasPermissionCode("02.004.005")) {
                val moreItem = MoreItem("deleteBuyer", "删除")
                moreItem.textColorRes = R.color.red_text_color_1
                moreMenuButtons.add(moreItem)
            }
        }
        return moreMenuButtons
    }

    /**
     * Also used by onResume and DeleteBuyerCallback to leave the page. Loading is dismissed first
     * so it does not outlive the screen.
     */
    override fun onLeftActionClick() {
        dismissLoading()
        findNavController().navigateUp()
    }

    override fun onInitData() {
    }

    override fun onPullDownToRefresh(base: PullToRefreshBase<*>) {
        loadData(false)
    }

    /**
     * The page closes unless the cached "BUYER_PERSON_ID" is an Int equal to buyerUid. Example: a
     * Long 5 fails the Int check even when buyerUid is 5, and a missing cache becomes -1, which
     * matches only a buyerUid of -1.
     */
    override fun onResume() {
        super.onResume()
        // 当前买家与缓存中的买家不一致时退出页面
        val cachedBuyerUid = CacheUtil.getCache<Any>("BUYER_PERSON_ID") ?: -1
        if (cachedBuyerUid !is Int || buyerUid != cachedBuyerUid) {
            showToast("请刷新页面后重试")
            onLeftActionClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding == null) return
        val args = this.arguments
        // Without arguments the defaults stay at -1 and "", which isInvalidBuyer treats as no real
        // buyer.
        if (args != null) {
            buyerUid = args.getInt("buyerUid", -1)
            buyerName = args.getString("buyerName", "")
        }
        initViews()
        refreshView()
    }

    /**
     * The base handler gets first refusal. Code 70014 is handled only when obj is a
     * PrintableOrderBill; every other case returns false.
     */
    override fun handleMessage(msg: Message): Boolean {
        val id = msg.what
        if (super.handleMessage(msg)) {
            return true
        }

        when (id) {
            70014 -> {
                val printableOrderBill = msg.obj
                if (printableOrderBill is PrintableOrderBill) {
                    printCreditOrderList(this, printableOrderBill)
                    return true
                }
            }

            else -> return false
        }
        return false
    }
}
