/*
 * Runs the cashier's shopping cart screen, binding its bottom buttons, goods list, cart tab bar
 * and last-order bar to the cart state that SessionManager holds for the whole session. onInitData
 * sets up the views and posts a layout pass that measures the goods container, builds
 * CartBuyerTabs with a computed tab width, loads the order and, when a posted order number is
 * stored in the scanner driver config, polls that order's status. Refund, reopen and dock states
 * go through updateButtonsState, which restyles the table header, bottom buttons and submit label
 * together. Event bus subscriptions and handler messages 91, 93 and 95 feed later changes back
 * into the same views.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import app.callback2.ItemCallback
import app.cart.refund.applyOrderBundle
import app.cart.refund.applyRefundBundle
import app.cart.refund.clearDeliveryTime
import app.cart.refund.onPostOrderClicked
import app.cart.refund.requestLastOrder
import app.cart.refund.applyLastOrderToCart
import app.cart.refund.setLastOrderBarVisible
import app.cart.refund.gotoSetDeliveredDate
import app.cart.refund.toggleLastOrderViews
import dock.DockPrintHelper
import app.cart.refund.updateDeliveryTimeText
import app.cashier.cart.CartView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.bean.WaitDialog
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.adapter.ShoppingCartGoodsListAdapter
import com.cydatra.cxm.caixm.supercashier.home.adapter.TabListAdapter
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.viewmodel.ShoppingCartViewModel
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.CrashLogger
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PreferenceHelper
import app.ui.CheckableView
import app.ui.SafeClickListener
import event.ClearKeywordEvent
import app.action.FlagValueEvent
import app.action.ModelValue
import app.action.PayloadEvent
import app.action.ResetEvent
import app.action.TargetHolder
import app.action.ToggleEvent
import app.action.CartOperation
import app.action.TypedHolder
import app.cart.CustomerInfo
import app.cart.OrderCustomerItem
import scan.result.CodedNameItem
import notice.CustomerIdEvent
import app.order2.PostOrderConfig
import filter.ItemFilter
import filter.ShoppingCartBuyerPopup
import pro.cn.com.common.log.LogUtil
import app.print.task.CheckoutPrintTask
import app.task.TaskDispatcher
import app.order.model3.ProductState
import app.cart.buyer.CartBuyerTabs
import app.cart.buyer.CartItem
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import app.util2.hide
import app.util2.throttleClick
import java.lang.ref.SoftReference
import java.math.BigDecimal
import kotlin.math.roundToInt

/** The concrete shopping cart fragment that integrates persistence, list adapters, and callbacks. */
class ShoppingCartImplFragment : ShoppingCartFragment(), CartView, ItemCallback, CartBuyerTabs.Callback {

    /**
     * The one wait dialog shared by postOrder and showLoadingView. Each creates a dialog only when
     * this is null, and dismissDialog nulls it again so the next caller can open a fresh one.
     */
    private var mLoadingDialog: WaitDialog? = null

    /**
     * Set from outside through setCachedReferenceFrom and returned by getCachedReference. Nothing
     * else in this fragment reads the referenced ProductState.
     */
    private var mCachedReference: SoftReference<ProductState>? = null

    /**
     * Activity-scoped view model assigned in onViewCreated. It is null before then, which is why
     * the ToggleEvent handler checks the result of getViewModel before using it.
     */
    private var mViewModel: ShoppingCartViewModel? = null

    // 改单 / 退货模式（页面状态，与购物车的 orderReopening / orderRefunding 分开记）
    private var reopenMode = false
    /**
     * resetOrderStateFromHidden clears both page flags together. onHiddenChanged compares them
     * with the cart's isOrderReopening and isOrderRefunding to notice when the cart has left a
     * mode while the page still shows it.
     */
    private var refundMode = false

    // Token of the latest dock/post submission; a response whose token differs is stale.
    var currentOrderNo: String = ""

    /**
     * These accessors are how the event handlers and onHiddenChanged read the page modes.
     * refreshCustomerCredit and applyDeliveryTime do nothing while reopen mode is set.
     */
    fun isReopenMode() = reopenMode
    fun setReopenMode(reopen: Boolean) { reopenMode = reopen }
    fun isRefundMode() = refundMode
    fun setRefundMode(refund: Boolean) { refundMode = refund }

    /**
     * Every view in the additional fee row, including its title, amount, attribute area and add
     * icon, shares this listener, so any of them opens the same charge fee dialog.
     */
    var onAdditionalFeeClick: View.OnClickListener = View.OnClickListener { showChargeFeeDialog() }

    /**
     * The remark row, its title, edit icon and text all share this single SafeClickListener
     * instance. Taps reach the remark dialog through onDebouncedClick rather than onClick.
     */
    var onRemarkClick: SafeClickListener = object : SafeClickListener() {
        override fun onDebouncedClick(v: View) {
            this@ShoppingCartImplFragment.showRemarkDialog()
        }
    }

    /**
     * Opens the seller dialog with the saleId currently stored on the cart's origin order, the
     * same field that setSaler writes.
     */
    var onSellerNameClick: View.OnClickListener = View.OnClickListener {
        showSellerDialog(SessionManager.getInstance().shoppingCart.originOrder.saleId)
    }

    /**
     * The expand, close and copy listeners below are shared by both sets of views in the
     * copy-order bar in initClickListeners.
     */
    var onLastOrderExpandClick: View.OnClickListener = View.OnClickListener { toggleLastOrderViews(true) }

    var onLastOrderCloseClick: View.OnClickListener = View.OnClickListener { setLastOrderBarVisible(false) }

    var onCopyLastOrderClick: View.OnClickListener = View.OnClickListener { applyLastOrderToCart() }

    // Opens the popup listing all cart tabs when there are more tabs than fit in the bar
    val onMoreClick: View.OnClickListener = View.OnClickListener {
        // The popup width is the tab container minus the trailing add-tab footer, plus the 48
        // dimen. For example, a 900px container, a 120px footer and a 48px dimen give 828px. The
        // height is the 378 and 48 dimens added together.
        val popupWidth = binding.layoutMultipleContainer.width - binding.layoutAddOrder2.width +
                resources.getDimension(R.dimen.common_length_size_48).toInt()
        val popupHeight = resources.getDimension(R.dimen.common_length_size_378).toInt() +
                resources.getDimension(R.dimen.common_length_size_48).toInt()
        val context = requireContext()
        // The cast assumes the tab RecyclerView always holds a TabListAdapter, the same adapter
        // the popup callback reads again below.
        val data = (binding.layoutOrderCartList.adapter as TabListAdapter).data
        val popup = ShoppingCartBuyerPopup(popupWidth, popupHeight, context, data, object : ItemFilter {
            override fun process(select: CartItem) {
                // The tab is selected in the persistence first. The adapter list is then read
                // again, so the index comes from the data as it stands after selectTab. A tab that
                // is not found gives -1 and causes no scroll.
                shoppingCartPersistence.selectTab(select)
                val tabs = (binding.layoutOrderCartList.adapter as TabListAdapter).data
                val index = tabs.indexOfFirst { it == select }
                if (index >= 0 && index < tabs.size) {
                    binding.layoutOrderCartList.scrollToPosition(index)
                }
            }

            override fun accepts(item: CartItem): Boolean {
                return shoppingCartPersistence.removeTab(item) // the tab's mark: closes it (false: the last, so the window goes)
            }
        })
        // The popup is anchored to the customer selection view rather than to the more-tabs button
        // that opened it.
        popup.showAtAnchor(binding.layoutSelectCustomer)
    }

    /**
     * Called once at the end of onInitData, after the other views have been configured. Several
     * rows share one listener object, so changing a listener changes every view bound to it.
     */
    private fun initClickListeners() {
        binding.btnSaveSingleCode.setOnClickListener { DockPrintHelper.submitDockFromButton(this) }
        binding.cashierChoosedOpenOrder.setOnClickListener { onPostOrderClicked() }
        binding.btnHangOrder.setOnClickListener { hangCurrentOrder() }
        binding.layoutAdditionalFee.setOnClickListener(onAdditionalFeeClick)
        binding.tvAdditionalTitle.setOnClickListener(onAdditionalFeeClick)
        binding.tvAdditionalFee.setOnClickListener(onAdditionalFeeClick)
        binding.layoutAddAttr.setOnClickListener(onAdditionalFeeClick)
        binding.ivAddAdditionalFee.setOnClickListener(onAdditionalFeeClick)
        binding.layoutRemark.setOnClickListener(onRemarkClick)
        binding.tvRemarkTitle.setOnClickListener(onRemarkClick)
        binding.ivEditRemark.setOnClickListener(onRemarkClick)
        binding.tvRemark.setOnClickListener(onRemarkClick)
        // The remark text gets the narrow 90 dimen width when both the delivered date and seller
        // name rows are enabled, and the 150 dimen width when only one of them is. When neither is
        // enabled, the width set by the layout stays.
        if (SessionManager.getInstance().config.isEnableDeliveredDate
            && SessionManager.getInstance().config.isEnableSalesManageOnSale
        ) {
            binding.tvRemark.setMaxWidth(
                requireContext().resources.getDimension(R.dimen.common_length_size_90).toInt()
            )
        } else if (SessionManager.getInstance().config.isEnableSalesManageOnSale) {
            binding.tvRemark.setMaxWidth(
                requireContext().resources.getDimension(R.dimen.common_length_size_150).toInt()
            )
        } else if (SessionManager.getInstance().config.isEnableDeliveredDate) {
            binding.tvRemark.setMaxWidth(
                requireContext().resources.getDimension(R.dimen.common_length_size_150).toInt()
            )
        }
        // The delivered date and clear date rows use throttleClick instead of a plain click
        // listener.
        binding.layoutDeliveredDate.throttleClick {
            gotoSetDeliveredDate()
        }
        binding.layoutCleanDate.throttleClick {
            clearDeliveryTime()
        }
        binding.layoutSellerName.setOnClickListener(onSellerNameClick)
        // Each close view and each copy view in the copy-order bar, including the second set whose
        // names end in 2, is bound to the same shared listener. Both sets therefore behave the
        // same way.
        binding.layoutCopyOrder.layoutExpand.setOnClickListener(onLastOrderExpandClick)
        binding.layoutCopyOrder.tvCopyOrder.setOnClickListener(onCopyLastOrderClick)
        binding.layoutCopyOrder.ivClose.setOnClickListener(onLastOrderCloseClick)
        binding.layoutCopyOrder.ivClose2.setOnClickListener(onLastOrderCloseClick)
        binding.layoutCopyOrder.tvCopyOrder2.setOnClickListener(onCopyLastOrderClick)
        binding.layoutCopyOrder.layoutClose.setOnClickListener(onLastOrderCloseClick)
        binding.layoutCopyOrder.layoutClose2.setOnClickListener(onLastOrderCloseClick)
    }

    /**
     * Builds a CheckoutPrintTask for the given order number with buyerPriceUpdate set and hands it
     * to TaskDispatcher. It is only called from onPostOrderSuccess.
     */
    private fun showMessageEvent(orderNo: String?) {
        val task = CheckoutPrintTask(true, orderNo)
        task.buyerPriceUpdate = true
        TaskDispatcher.dispatch(task)
    }

    /**
     * Keeps three things in step: the checkbox, the cart's truck weight flag, and the
     * "enableDefaultCheckedTruckWeight" preference that onInitData and onHiddenChanged read back
     * later.
     */
    private fun setTruckWeightEnabled(enabled: Boolean) {
        (findViewById2(R.id.cb_swt_truck_weight) as CheckBox).isChecked = enabled
        SessionManager.getInstance().shoppingCart.setEnableTruckWeight(enabled)
        PreferenceHelper.putPreference(
            context,
            "enableDefaultCheckedTruckWeight",
            enabled
        )
    }

    /**
     * After the stored CONFIG_POST_ORDER entry is removed, getPostOrderNo returns null, so the
     * next load of the tabs does not start polling again.
     */
    fun clearPostOrderConfig() {
        PrinterFactory.createScannerDriver().removeConfig("CONFIG_POST_ORDER")
    }

    fun onRefresh() {
        refreshAfterSubPage()
    }

    /**
     * Returns the orderNo from the JSON stored under CONFIG_POST_ORDER. It returns null when the
     * config, its value, the parsed PostOrderConfig, its postOrder4Result or the orderNo itself is
     * missing or empty.
     */
    fun getPostOrderNo(): String? {
        val config = PrinterFactory.createScannerDriver().loadConfig("CONFIG_POST_ORDER")
        if (config != null && !TextUtils.isEmpty(config.value)) {
            val postOrderConfig = JsonUtil2.fromJson(config.value, PostOrderConfig::class.java)
            if (postOrderConfig != null && postOrderConfig.postOrder4Result != null) {
                if (!TextUtils.isEmpty(postOrderConfig.postOrder4Result!!.orderNo)) {
                    return postOrderConfig.postOrder4Result!!.orderNo
                }
            }
        }
        return null
    }

    fun getViewModel(): ShoppingCartViewModel? {
        return mViewModel
    }

    override fun showMessage(remarkArgs: String) {
        updateRemarkView(remarkArgs)
    }

    /**
     * Does nothing when no dialog is open. Nulling the field lets showLoadingView and postOrder
     * create a new dialog next time.
     */
    override fun dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
            mLoadingDialog = null
        }
    }

    override fun showDiscount() {
        setLastOrderBarVisible(false)
    }

    /**
     * Sets the visibility of the optional header column and buttons from session config and
     * permissions, then creates the goods adapter over the cart's saleOrders list. Setting up the
     * cart tabs is deferred until the goods container has been laid out.
     */
    override fun onInitData() {
        val tradeTotalView = findViewById2(R.id.tv_header_cashier_choosed_total_trade) as TextView
        val showTradeTotal: Boolean = SessionManager.getInstance().customTradeFee.isEnable
        tradeTotalView.visibility = if (showTradeTotal) View.VISIBLE else View.GONE
        tradeTotalView.text = SessionManager.getInstance().customTradeFee.showName
        val showReceiveBasket: Boolean = SessionManager.getInstance().config.isEnableBasket &&
                PermissionManager.getInstance().hasPermissionCode("02.017.002")
        binding.btnReceBakset.visibility = if (showReceiveBasket) View.VISIBLE else View.GONE
        // The truck weight switch starts from the user's saved choice when one exists, and
        // otherwise from the configured default. For example, a configured default of true with a
        // saved preference of false leaves the switch unchecked.
        if (SessionManager.getInstance().config.isEnableTruckWeight) {
            val checked: Boolean
            if (PreferenceHelper.hasPreference("enableDefaultCheckedTruckWeight")) {
                checked = PreferenceHelper.getAppPreference("enableDefaultCheckedTruckWeight", false) as Boolean
            } else {
                checked = SessionManager.getInstance().config.isEnableDefaultCheckedTruckWeight
            }
            setTruckWeightSwitch(checked)
        } else {
            findViewById2<View>(R.id.truck_weight_switch_layout).visibility = View.GONE
        }
        binding.cashierChoosedOpenOrder.visibility =
            if (PermissionManager.getInstance().hasCode02003002()) View.VISIBLE else View.GONE
        initCartPanel()
        val layoutManager = LinearLayoutManager(attachedContext)
        binding.cashierAlreadyChoosedList.setLayoutManager(layoutManager)
        val adapter = ShoppingCartGoodsListAdapter(
            SessionManager.getInstance().shoppingCart.saleOrders
        )
        // Taps on a row's delete icon or delete line remove the goods item at that position. The
        // tap is ignored while isActive() returns true.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (R.id.iv_delete_item == view.id || R.id.view_line_delete == view.id) {
                if (isActive()) {
                    return@setOnItemChildClickListener
                }
                deleteGoodsAt(position)
            }
        }
        shoppingCartGoodsListAdapter = adapter
        shoppingCartGoodsListAdapter.listener = this
        binding.cashierAlreadyChoosedList.adapter = shoppingCartGoodsListAdapter
        // The goods count event is posted once, 3 seconds after setup, rather than immediately.
        TaskExecutor.getInstance().postDelayed(
            { postGoodsCountEvent() },
            3000L
        )
        initChargeFeeView()
        // With a null or empty goods list, the dock button state is refreshed here.
        if (SessionManager.getInstance().shoppingCart.saleOrders == null
            || SessionManager.getInstance().shoppingCart.saleOrders.isEmpty()
        ) {
            updateDockButton()
        }
        val chooseGoodsListContainer =
            findViewById2(R.id.layout_choosed_goods_list_container) as ViewGroup
        // post defers the measuring until the container has a layout. adjustPlusButtonWidth also
        // builds the tab persistence, so shoppingCartPersistence is not yet assigned by the time
        // onInitData returns.
        chooseGoodsListContainer
            .post { adjustPlusButtonWidth(chooseGoodsListContainer) }
        // The delivered date row stays hidden during a refund even when the feature is enabled.
        val showDeliveredDate = SessionManager.getInstance().config.isEnableDeliveredDate &&
                !SessionManager.getInstance().shoppingCart.isOrderRefunding
        binding.layoutDeliveredDate.visibility = if (showDeliveredDate) View.VISIBLE else View.GONE
        // submitPendingOrder may copy the session's default delivery time onto the cart. In
        // multiple-cart mode this also depends on isPersistenceReady, which runs before the posted
        // tab setup.
        submitPendingOrder()
        binding.layoutSellerName.visibility =
            if (SessionManager.getInstance().config.isEnableSalesManageOnSale) View.VISIBLE else View.GONE
        initClickListeners()
    }

    // Splits the goods list container width into the width of one cart tab and then loads the cart
    private fun adjustPlusButtonWidth(container: ViewGroup) {
        // The posted runnable can run after the view is gone, so it stops early when the fragment
        // is no longer loaded.
        if (!isLoaded()) {
            return
        }
        // When layout has not yet given the container a width, measure(0, 0) asks with UNSPECIFIED
        // constraints and takes the content's natural width instead.
        var width = container.width
        if (width <= 0) {
            container.measure(0, 0)
            width = container.measuredWidth
        }
        // Four tabs share the width left beside the plus button. For example, 1000px minus a 120px
        // plus button leaves 880px, and dividing by 4 gives 220px per tab. The add-tab empty view
        // is then given that same width.
        val itemWidth = ((width - requireContext().resources.getDimension(R.dimen.shopping_cart_plus_button))
                / 4.0f).roundToInt()
        val postOrderNo = getPostOrderNo()
        setupCartList(postOrderNo, itemWidth)
        val layoutParams = getEmptyView().layoutParams
        layoutParams.width = itemWidth
        getEmptyView().layoutParams = layoutParams
        // Polling of a stored post order starts only after the tabs and the order have been
        // loaded.
        postOrderIfNotEmpty(postOrderNo)
    }

    /**
     * Replaces any existing persistence. Multi-tab mode is off while the cart is refunding or
     * reopening, so those modes work on a single cart. The order is loaded before the buttons are
     * updated and the router arguments are applied, because both of those read the loaded cart.
     */
    fun setupCartList(postOrderNo: String?, itemWidth: Int) {
        val multiTab = !SessionManager.getInstance().shoppingCart.isOrderRefunding &&
                !SessionManager.getInstance().shoppingCart.isOrderReopening
        shoppingCartPersistence = (
            CartBuyerTabs(
                itemWidth, multiTab, this, this
            )
        )
        shoppingCartPersistence.setPostOrderNo(postOrderNo)
        shoppingCartPersistence.loadOrder()
        sendUpdatePlusUiMessage(false)
        updateButtonsVisibility()
        applyRouterArguments()
    }

    /**
     * The checkbox itself is made non-interactive, so taps go to the surrounding layout. Its
     * listener flips the checkbox through setTruckWeightEnabled, which saves the choice, and then
     * logs an analytics event.
     */
    fun setTruckWeightSwitch(checked: Boolean) {
        val linearLayout = findViewById2(R.id.truck_weight_switch_layout) as LinearLayout
        binding.cbSwtTruckWeight.isEnabled = false
        binding.cbSwtTruckWeight.isFocusable = false
        binding.cbSwtTruckWeight.isClickable = false
        binding.cbSwtTruckWeight.isFocusableInTouchMode = false
        binding.cbSwtTruckWeight.isChecked = checked
        if (SessionManager.getInstance().config.isEnableTruckWeight) {
            linearLayout.visibility = View.VISIBLE
        } else {
            linearLayout.visibility = View.GONE
        }
        SessionManager.getInstance().shoppingCart.setEnableTruckWeight(checked)
        linearLayout.setOnClickListener {
            setTruckWeightEnabled(
                !binding.cbSwtTruckWeight.isChecked
            )
            AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.TRUNK_WEIGHT_SWITCH)
        }
    }

    override fun resetSelection() {
        updateTruckWeightFromOrders()
    }

    override val salerNameView: TextView get() {
        return binding.tvSellerName
    }

    /**
     * Loads a dock order into the cart. It picks a tab with prepareTabData(false), takes the
     * seller name from the first original item, applies the detail, remark and delivery time, and
     * then sets the buyer and refreshes the buttons.
     */
    fun takeOrderFrom(order: OrderCustomerItem) {
        prepareTabData(false)
        if (order.originItemList != null && !order.originItemList.isEmpty()) {
            updateSalerName(
                OrderPrintUtils.getSalesPersonName(true, order.originItemList[0])
            )
        }
        applyOrderDetail(true, order)
        updateRemarkView(order.remark)
        setDeliveryTime(order.deliveryTime)
        var customer: CustomerInfo? = null
        // A CustomerInfo is built only for a positive buyerUid whose name is not a temporary
        // customer name. Otherwise null is passed to updateBuyerAndPersist. The credit amount is
        // copied from the cached customer when one is found.
        if (order.buyerUid > 0 && !OrderPrintUtils.isTemporaryCustomerName(order.buyerName)) {
            customer = CustomerInfo()
            customer.name = order.buyerName
            customer.phone = order.buyerPhone
            customer.personId = order.buyerUid
            val modelCustomer =
                CacheUtil.findCustomerByPersonId(order.buyerUid)
            if (modelCustomer != null) {
                customer.creditAmount = modelCustomer.creditAmount
            }
            customer.mainName = order.mainBuyerName
        }
        updateBuyerAndPersist(customer)
        refreshButtonsForDetail(order)
    }

    override fun onOrderChanged() {
        setLastOrderBarVisible(false)
    }

    /**
     * Every loadingState emission triggers a full adapter refresh, whatever the emitted value is.
     * The observer is tied to the view lifecycle.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel(shoppingCartViewModel: ShoppingCartViewModel) {
        shoppingCartViewModel.loadingState.observe(
            viewLifecycleOwner
        ) { getAdapter().notifyDataSetChanged() }
    }

    override fun onOrderStateChanged() {
        updateButtonsVisibility()
    }

    override val saleAmountView: TextView get() {
        return binding.cashierChoosedTotalAmount
    }

    /**
     * Requests the last order when the cart has a buyer but no goods, then posts ResetEvent
     * through onOrderCleared.
     */
    override fun refreshTotals() {
        notifyCustomerSelected()
        onOrderCleared()
    }

    /**
     * Reads "action" from the fragment arguments. "refundProduct" goes to the refund bundle
     * handler and "reopenOrder" to the order bundle handler. Any other value, or missing
     * arguments, does nothing.
     */
    fun applyRouterArguments() {
        arguments?.let { bundle ->
            val action = bundle.getString("action")
            if ("refundProduct" == action) {
                applyRefundBundle(bundle)
            } else if ("reopenOrder" == action) {
                applyOrderBundle(bundle)
            }
        }
    }

    /**
     * Adds this fragment's subscriptions to the base list. Every holder created here is returned
     * in that list.
     */
    override fun createSubscribes(): MutableList<TargetHolder> {
        val createSubscribes = super.createSubscribes()
        createSubscribes.add(
            EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<ModelValue>(
                    ModelValue::class.java
                ) {
                    override fun onEvent(event: ModelValue) {
                        // A ModelValue sets the buyer. When the buyer is non-null and the cart has
                        // no goods, it also fetches that buyer's last order for the copy-order
                        // bar.
                        updateBuyerAndPersist(event.value)
                        if (event.value != null
                            && SessionManager.getInstance().shoppingCart.saleOrders
                                .isEmpty()
                        ) {
                            requestLastOrder(event.value.personId.toLong())
                        }
                    }
                })
        )
        createSubscribes.add(
            EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<FlagValueEvent>(
                    FlagValueEvent::class.java
                ) {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onEvent(eventFlagValue: FlagValueEvent) {
                        // Only a false flag triggers the refresh. The goods list, the order view
                        // and the pending order restore then run in that order.
                        if (eventFlagValue.enabled) {
                            return
                        }
                        shoppingCartGoodsListAdapter.notifyDataSetChanged()
                        refreshOrderView(true)
                        shoppingCartPersistence.restorePendingOrder()
                    }
                })
        )
        createSubscribes.add(
            EventBusHelper.getInstance().subscribe(object : TypedHolder<ToggleEvent>(
                ToggleEvent::class.java
            ) {
                override fun onEvent(eventBoolState: ToggleEvent) {
                    // Ignored until the view is loaded. Buttons and the cached last order are
                    // reset on every event. Only an enabled event outside refund and reopen modes
                    // re-fetches goods prices for the current buyer (and only when isChecked is
                    // set), resets the order state and reapplies the default delivery time.
                    if (!isLoaded()) {
                        return
                    }
                    val enabled: Boolean = eventBoolState.enabled
                    updateButtonsVisibility()
                    CacheUtil.clearBuyerLastOrder()
                    if (enabled && !isRefundMode() && !isReopenMode()) {
                        if (eventBoolState.isChecked) {
                            val model = getViewModel()
                            if (model != null) {
                                model.updateGoodsPrices(
                                    SessionManager.getInstance().shoppingCart.customerModel?.personId,
                                    SessionManager.getInstance().shoppingCart.saleOrders
                                )
                            }
                        }
                        resetOrderState()
                        submitPendingOrder()
                    }
                }
            })
        )
        createSubscribes.add(
            EventBusHelper.getInstance().subscribe(object : TypedHolder<PayloadEvent>(
                PayloadEvent::class.java
            ) {
                override fun onEvent(eventAddCustomer: PayloadEvent) {
                    // Converts the payload to a customer and sets it as the buyer, then adds a new
                    // tab and selects it.
                    LogUtil.d(
                        TAG,
                        "subscribe call AddCustomerEvent: $eventAddCustomer in ${this@ShoppingCartImplFragment}"
                    )
                    updateBuyerAndPersist(OrderPrintUtils.convertPersonInfo(eventAddCustomer.payload))
                    shoppingCartPersistence.addTabAndSelect()
                }
            })
        )
        createSubscribes.add(
            EventBusHelper.getInstance().subscribe(object : TypedHolder<CodedNameItem>(
                CodedNameItem::class.java
            ) {
                override fun onEvent(event: CodedNameItem) {
                    // The CodedNameItem's code and name become the cart's seller id and seller
                    // name.
                    setSaler(event.code, event.name)
                }
            })
        )
        createSubscribes.add(
            EventBusHelper.getInstance().subscribe(object : TypedHolder<CustomerIdEvent>(
                CustomerIdEvent::class.java
            ) {
                override fun onEvent(event: CustomerIdEvent) {
                    // Ids of 0 or less, and ids that belong to any customer other than the cart's
                    // current buyer, are ignored.
                    if (event.customerId > 0) {
                        val customerModel = SessionManager.getInstance().shoppingCart.customerModel
                        if (customerModel != null && event.customerId == customerModel.personId) {
                            shoppingCartPersistence.requestCreditAmount(event.customerId)
                        }
                    }
                }
            })
        )
        return createSubscribes
    }

    fun prepareTabData(forceEmptyTab: Boolean) {
        // With forceEmptyTab set, only an empty tab is selected. Otherwise, in single-cart mode, a cart that
        // has no named customer, no goods and no target pack order type is already blank and is
        // left as is.
        resetShoppingState()
        if (forceEmptyTab) {
            shoppingCartPersistence.trySelectEmptyTab()
            return
        }
        if (!SessionManager.getInstance().config.isEnableMultipleShoppingCart) {
            val shoppingCart = SessionManager.getInstance().shoppingCart
            val hasNamedCustomer = shoppingCart.customerModel != null &&
                    !OrderPrintUtils.isTemporaryCustomerName(shoppingCart.customerModel!!.name)
            if (!hasNamedCustomer && !shoppingCart.hasOrders()
                && !OrderPrintUtils.isTargetPackKind(shoppingCart.originOrder.orderType)
            ) {
                return
            }
        }
        // A failure to select an empty tab is only logged, and the method returns normally either
        // way.
        if (!shoppingCartPersistence.trySelectEmptyTab()) {
            CrashLogger.getInstance().error(
                TAG,
                "prepareTabData switchAvailableTab fail."
            )
        }
    }

    // Polls the server for the cashier result of a posted order
    fun postOrder(orderNo: String) {
        // The dialog is created once per polling run. Retries through message 95 reuse it, because
        // the field stays non-null until dismissDialog runs.
        if (mLoadingDialog == null) {
            val dialog = WaitDialog(context)
            mLoadingDialog = dialog
            dialog.show("正在查询订单收银结果")
            mLoadingDialog!!.setCancelable(false)
            mLoadingDialog!!.setCanceledOnTouchOutside(false)
        }
        // Status 0 takes the success path. Status 1 closes the dialog and drops the stored config.
        // Status 2 schedules another poll 3 seconds later. A network failure also retries, while a
        // server error clears the config and closes the dialog.
        ServiceLocator.cashierStatisticsApi.getOrderStatus(orderNo)
            .enqueue(object : BaseCallback<Int>(true, this@ShoppingCartImplFragment) {
                override fun onResponseResult(call: CallHolder, result: Int) {
                    if (result == 0) {
                        dismissDialog()
                        onPostOrderSuccess(orderNo)
                    } else if (1 == result) {
                        dismissDialog()
                        clearPostOrderConfig()
                    } else if (2 == result) {
                        sendDelayedPostMessage(orderNo)
                    }
                }

                override fun handException(errorCode: String, msg: String) {
                    super.handException(errorCode, msg)
                    clearPostOrderConfig()
                    dismissDialog()
                }

                override fun onNetworkFail(call: CallHolder, t: Throwable) {
                    sendDelayedPostMessage(orderNo)
                }
            })
    }

    /**
     * Does nothing in reopen mode or when the cart has no buyer. Message 93, scheduled from
     * onResume, ends up here.
     */
    fun refreshCustomerCredit() {
        if (!isReopenMode()) {
            val customerModel = SessionManager.getInstance().shoppingCart.customerModel
            if (customerModel != null) {
                shoppingCartPersistence.requestCreditAmount(customerModel.personId)
            }
        }
    }

    /**
     * The last-order request is made only for a cart that has a buyer and no goods.
     */
    fun notifyCustomerSelected() {
        if (SessionManager.getInstance().shoppingCart.customerModel != null
            && SessionManager.getInstance().shoppingCart.saleOrders.isEmpty()
        ) {
            requestLastOrder(SessionManager.getInstance().shoppingCart.customerModel!!.personId.toLong())
        }
    }

    /**
     * Consumes the comma-separated order numbers stored under
     * LOCAL_SHOPPING_DELETE_ORDER_NO_ARRAY. Each non-empty entry is removed from the tabs, and the
     * config is deleted afterwards. For example, "A12,,B7" tries A12 and B7 and skips the blank
     * entry. It returns true if any removal succeeded.
     */
    fun isWaitingDeleteOrders(): Boolean {
        val configStore = PrinterFactory.createScannerDriver()
        val localSessionConfig =
            configStore.loadConfig("LOCAL_SHOPPING_DELETE_ORDER_NO_ARRAY")
        val config = localSessionConfig?.value
        var remove = false
        if (!TextUtils.isEmpty(config)) {
            for (i in config!!.split(",")) {
                if (!TextUtils.isEmpty(i)) {
                    val removeOrderByNo =
                        shoppingCartPersistence.removeOrderByNo(i)
                    // Every entry is processed even after a removal succeeds. The flag only
                    // records that at least one did.
                    if (!remove && removeOrderByNo) {
                        remove = true
                    }
                }
            }
            configStore.removeConfig("LOCAL_SHOPPING_DELETE_ORDER_NO_ARRAY")
        }
        return remove
    }

    override fun onGoodsChanged() {
        setLastOrderBarVisible(false)
    }

    /**
     * Runs after a posted order is confirmed. It forgets the stored post order, dispatches the
     * print task, refreshes the buttons, resets the order state (which also hides the last-order
     * bar) and clears the cached last order.
     */
    fun onPostOrderSuccess(orderNo: String) {
        clearPostOrderConfig()
        showMessageEvent(orderNo)
        updateButtonsVisibility()
        resetOrderState()
        CacheUtil.clearBuyerLastOrder()
    }

    /**
     * With 4 or more tabs, the tab list gets a fixed width so that it scrolls inside the bar. For
     * example, a 900px container minus a 150px measured expand area gives 750px. With fewer tabs
     * the list wraps its content.
     */
    fun scrollToPosition(tabCount: Int, scrollToLast: Boolean) {
        val scrollWidth: Int = if (tabCount >= 4) {
            binding.layoutExpandContainer.measure(0, 0)
            var width = binding.layoutMultipleContainer.width
            width -= binding.layoutExpandContainer.measuredWidth
            width
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val layoutParams = binding.layoutOrderCartList.getLayoutParams()
        if (layoutParams == null) {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
        layoutParams.width = scrollWidth
        binding.layoutOrderCartList.setLayoutParams(layoutParams)
        val itemCount = if (binding.layoutOrderCartList.adapter != null)
            binding.layoutOrderCartList.adapter!!.getItemCount() else 0
        if (itemCount > 0) {
            // scrollToLast scrolls to the newest (last) tab, and otherwise to the first.
            if (scrollToLast) {
                // With a single tab there is no later position to scroll to.
                if (itemCount > 1) {
                    binding.layoutOrderCartList.scrollToPosition(itemCount - 1)
                }
            } else {
                binding.layoutOrderCartList.scrollToPosition(0)
            }
        }
    }

    /**
     * Message 95 carries the order number. handleMessage calls postOrder with it after 3000 ms,
     * which forms the polling loop.
     */
    fun sendDelayedPostMessage(orderNo: String?) {
        val message = Message.obtain()
        message.what = 95
        message.obj = orderNo
        handler.sendMessageDelayed(
            message,
            3000
        )
    }

    /**
     * In single-cart mode the default delivery time is always applied. In multiple-cart mode it is
     * applied only once the persistence is ready and at most one tab is open.
     */
    override fun submitPendingOrder() {
        if (SessionManager.getInstance().config.isEnableMultipleShoppingCart) {
            if (isPersistenceReady() && shoppingCartPersistence.getTabCount() <= 1) {
                applyDeliveryTime()
            }
        } else {
            applyDeliveryTime()
        }
    }

    override fun onBack() {
        sendUpdatePlusUiMessage(false)
        notifyCustomerSelected()
        onOrderCleared()
    }

    fun setCachedReferenceFrom(reference: SoftReference<ProductState>?) {
        mCachedReference = reference
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.layoutOrderCartList
    }

    /**
     * The dock order case wins over refund. For example, with isRefund and isDockOrder both true,
     * the submit button gets the confirm-change label and the green background.
     */
    fun updateSubmitButton(isRefund: Boolean, isDockOrder: Boolean) {
        updateHangAndDockButtons(isRefund, isDockOrder)
        val submitLabel: String
        val drawableRes: Int
        if (isDockOrder) {
            submitLabel = "确认修改"
            drawableRes = R.drawable.bg_green_12_radius
        } else if (isRefund) {
            submitLabel = "退货"
            drawableRes = R.drawable.bg_oval_fill_gray_black
        } else {
            submitLabel = "下单"
            drawableRes = R.drawable.bg_green_12_radius
        }
        binding.cashierChoosedOpenOrder.text = submitLabel
        binding.cashierChoosedOpenOrder.setBackgroundResource(drawableRes)
    }

    override fun setDeliveryTime(deliveryTime: Long) {
        if (deliveryTime <= 0) {
            updateDeliveryTimeText(0L)
            return
        }
        updateDeliveryTimeText(deliveryTime)
    }

    fun updateHangAndDockButtons(isRefund: Boolean, isDockOrder: Boolean) {
        val hangVisibility: Int
        val dockVisibility: Int
        if (SessionManager.getInstance().config.isEnableHangOrder) {
            // The hang button takes priority over docking. Both are hidden in refund (isRefund) or
            // dock-order mode.
            hangVisibility = if (isRefund || isDockOrder) View.GONE else View.VISIBLE
            dockVisibility = View.GONE
        } else if (SessionManager.getInstance().config.isEnableDockOrder
            && PermissionManager.getInstance().hasCode02003007() && !isRefund && !isDockOrder
        ) {
            hangVisibility = View.GONE
            dockVisibility = View.VISIBLE
        } else {
            hangVisibility = View.GONE
            dockVisibility = View.GONE
        }
        // The permission is checked again after the branches, so without it the dock button stays
        // hidden whichever branch ran.
        val permittedDockVisibility = if (!PermissionManager.getInstance().hasCode02003007()) View.GONE else dockVisibility
        binding.btnHangOrder.visibility = hangVisibility
        binding.btnSaveSingleCode.visibility = permittedDockVisibility
        // When charge order fee is enabled, the fee row follows refund mode and its text is reset
        // to empty on every call.
        if (SessionManager.getInstance().isEnableChargeOrderFee) {
            val additionalFeeVisibility = if (isRefund) View.GONE else View.VISIBLE
            findViewById2<View>(R.id.layout_additional_fee).visibility = additionalFeeVisibility
            (findViewById2(R.id.tv_additional_fee) as TextView).text =
                ""
        }
    }

    /**
     * A null seller name is shown as an empty label.
     */
    override fun showSalerText(s: String?) {
        updateSalerName(s ?: "")
    }

    /**
     * Copies the session's default delivery time onto the cart only when the feature is on, the
     * cart has no time yet, a default exists, and the cart is neither reopened nor a dock order.
     * For example, a cart time of 0 with a positive session time takes the session value and
     * updates the label.
     */
    fun applyDeliveryTime() {
        if (SessionManager.getInstance().config.isEnableDeliveredDate
            && SessionManager.getInstance().shoppingCart.originOrder.deliveryTime <= 0
            && SessionManager.getInstance().localSession.deliveryTime > 0 && !isReopenMode()
            && !isDockOrder()
        ) {
            val deliveryTime = SessionManager.getInstance().localSession.deliveryTime
            SessionManager.getInstance().shoppingCart.originOrder.deliveryTime = deliveryTime
            updateDeliveryTimeText(deliveryTime)
        }
    }

    fun updateTableHeaderColors(isRefund: Boolean, isDockOrder: Boolean) {
        val container = getContainer()
        // Tabs are shown only in multiple-cart mode and outside refund and dock modes.
        // onHiddenChanged passes isRefund as true when entering refund mode.
        container.visibility =
            if (SessionManager.getInstance().config.isEnableMultipleShoppingCart && !isRefund && !isDockOrder)
                View.VISIBLE else View.GONE
        // Refund mode uses the gray_text_color_1 background with white header text. Every other
        // mode uses the light gray background with dark text.
        var bgColorRes = R.color.gray_bg_color_2
        var textColorRes = R.color.black_text_color_3
        if (isRefund) {
            bgColorRes = R.color.gray_text_color_1
            textColorRes = R.color.white_text_color_1
        }
        val tableHeader = findViewById2(R.id.layoutTableHeader) as ViewGroup
        tableHeader.setBackgroundColor(ContextCompat.getColor(requireContext(), bgColorRes))
        val textColor = ContextCompat.getColor(requireContext(), textColorRes)
        for (i in 0 until tableHeader.childCount) {
            val child = tableHeader.getChildAt(i)
            // Only plain TextViews, not their subclasses, take the header text color
            if (child.javaClass == TextView::class.java) {
                (child as TextView).setTextColor(textColor)
            }
        }
    }

    /**
     * Message 95 repeats the polling, and a message without an order number is still consumed.
     * Message 93 refreshes the credit. Message 91 updates the plus button layout with its Boolean
     * scroll flag and then also falls through to super.handleMessage.
     */
    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        if (95 == what) {
            val obj = msg.obj
            if (obj != null) {
                postOrder(obj.toString())
            }
            return true
        }
        if (93 == what) {
            refreshCustomerCredit()
            return true
        }
        if (91 == what) {
            LogUtil.d(TAG, "handleMessage HANDLE_UPDATE_PLUS_UI")
            val obj = msg.obj
            if (obj != null) {
                updatePlusButtonLayout(obj as Boolean)
            }
        }
        return super.handleMessage(msg)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResult(router: PageParams) {
        val bundle = router.bundle
        if (bundle != null && !bundle.isEmpty) {
            val action = bundle.getString("action")
            LogUtil.d(TAG, "onRouterLoad action: $action")
            if ("takeOrder" == action) {
                val data: OrderCustomerItem? = bundle.getSerializable("dockOrder") as OrderCustomerItem?
                if (data != null) {
                    takeOrderFrom(data)
                }
                // Runs even when the bundle carried no dock order.
                updateTruckWeightFromOrders()
            } else if ("takeHangOrder" == action) {
                runOnUiThread {
                    updateGoodsListWidth()
                    updateTruckWeightFromOrders()
                }
            } else if ("saveGoodsItem" == action) {
                saveGoodsItem(bundle)
            }
        }
    }

    /**
     * The flag is cleared before the pending deletions are applied, so each request is handled
     * once.
     */
    fun checkResetShopping() {
        if (SessionManager.getInstance().shoppingCart.needResetShopping) {
            SessionManager.getInstance().shoppingCart.needResetShopping = false
            isWaitingDeleteOrders()
        }
    }

    override fun getContainer(): ViewGroup {
        return binding.layoutMultipleContainer
    }

    /**
     * Besides posting ResetEvent, it requests a plus UI update that scrolls to the last tab,
     * resets the shopping state and reapplies the default delivery time.
     */
    override fun hideKeyboard() {
        sendUpdatePlusUiMessage(true)
        EventBusHelper.getInstance()
            .post(ResetEvent())
        resetShoppingState()
        applyDeliveryTime()
    }

    /**
     * The Boolean becomes scrollToLast in updatePlusButtonLayout.
     */
    override fun sendUpdatePlusUiMessage(z: Boolean) {
        // Debounce: only the latest request within 10 ms is handled
        handler.removeMessages(91)
        val message = Message.obtain()
        message.what = 91
        message.obj = z
        handler.sendMessageDelayed(message, 10)
    }

    /**
     * Updates the label first, then stores the id and name on the origin order. onSellerNameClick
     * reads that saleId back later.
     */
    fun setSaler(saleId: Int, salerName: String?) {
        showSalerText(salerName)
        SessionManager.getInstance().shoppingCart.originOrder.saleId = saleId
        SessionManager.getInstance().shoppingCart.originOrder.salerName = salerName
    }

    /**
     * A null value throws here, so callers must always pass true or false.
     */
    override fun setSelectAll(checked: Boolean?) {
        sendUpdatePlusUiMessage(checked!!)
    }

    /**
     * The steps run in order: bottom buttons, header colors, then the submit button, which also
     * sets hang and dock visibility.
     */
    fun updateButtonsState(isRefund: Boolean, isDockOrder: Boolean) {
        updateBottomButtons(isRefund, isDockOrder)
        updateTableHeaderColors(isRefund, isDockOrder)
        updateSubmitButton(isRefund, isDockOrder)
    }

    /**
     * The truck weight switch is shown only for dock orders, and then only when the config enables
     * it. In dock or refund mode with saleLocked set, the submit and dock buttons take the
     * disabled gray look and the dock button gets an 8 dimen start margin. The basket button is
     * hidden in both modes.
     */
    fun updateBottomButtons(isRefund: Boolean, isDockOrder: Boolean) {
        if (isDockOrder) {
            setTruckWeightSwitchVisible(SessionManager.getInstance().config.isEnableTruckWeight)
        } else {
            setTruckWeightSwitchVisible(false)
        }

        val isEnable = isDockOrder || isRefund
        if (isEnable) {
            if (saleLocked) {
                binding.cashierChoosedOpenOrder.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white_text_color_1
                    )
                )
                binding.cashierChoosedOpenOrder.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_disable_gray_8_radius)
                val payOtherButton = binding.btnSaveSingleCode
                payOtherButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_disable_gray_8_radius)
                val layoutParams = payOtherButton.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.marginStart =
                    payOtherButton.resources.getDimension(R.dimen.common_length_size_8).toInt()
                payOtherButton.layoutParams = marginLayoutParams
            }
        }
        if (isEnable) {
            binding.btnReceBakset.hide()
        }
    }

    fun setTruckWeightSwitchVisible(visible: Boolean) {
        findViewById2<View>(R.id.truck_weight_switch_layout).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showSaleAmountText(saleAmount: String?) {
        setSaleAmountText(saleAmount ?: "")
    }

    override fun resetOrderState() {
        hideLastOrderBar()
        super.resetOrderState()
    }

    /**
     * Hiding the page clears the current cart from the persistence when one exists. Unless the
     * cart is refunding, the truck weight switch is resynced with the saved preference. A page
     * mode whose matching cart mode has ended is then reset.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden && hasShoppingCartPersistence()) {
            shoppingCartPersistence.clearCurrentCart()
        }

        if (SessionManager.getInstance().config.isEnableTruckWeight
            && !SessionManager.getInstance().shoppingCart.isOrderRefunding
        ) {
            val enableDefaultCheckedTruckWeight: Boolean? =
                PreferenceHelper.getAppPreference("enableDefaultCheckedTruckWeight", false)
            if (enableDefaultCheckedTruckWeight != SessionManager.getInstance().shoppingCart.isEnableTruckWeight) {
                val shoppingCart = SessionManager.getInstance().shoppingCart
                shoppingCart.setEnableTruckWeight(enableDefaultCheckedTruckWeight!!)
                binding.cbSwtTruckWeight.isChecked = enableDefaultCheckedTruckWeight
            }
        }
        if (isReopenMode()) {
            if (!SessionManager.getInstance().shoppingCart.isOrderReopening) {
                resetOrderStateFromHidden()
                resetOrderState()
            }
        } else if (isRefundMode() && !SessionManager.getInstance().shoppingCart.isOrderRefunding) {
            resetOrderStateFromHidden()
            resetOrderState()
        }

        // The refund mode check ensures that refund mode, an empty tab and the refund buttons are
        // set up only once, the first time the page is shown during a refund.
        if (!hidden && SessionManager.getInstance().shoppingCart.isOrderRefunding && !isRefundMode()) {
            setRefundMode(true)
            updateButtonsState(true, false)
            prepareTabData(true)
        }
    }

    /**
     * Each resume applies pending deletions and schedules one credit refresh 100 ms later. Earlier
     * 93 messages are removed first, so quick repeated resumes do not stack refreshes.
     */
    override fun onResume() {
        super.onResume()
        checkResetShopping()
        handler.removeMessages(93)
        handler.sendEmptyMessageDelayed(93, 100L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the activity as the ViewModelProvider owner shares one ShoppingCartViewModel with
        // every fragment of that activity.
        val model = ViewModelProvider(requireActivity()).get(ShoppingCartViewModel::class.java)
        mViewModel = model
        observeViewModel(model)
    }

    override fun getFooter(): View {
        return binding.layoutAddOrder2
    }

    /**
     * When the reset flag was set and the pending deletions removed any orders, the rest is
     * skipped. Otherwise a modify_position of -1 scrolls to the end, an in-range index scrolls to
     * that row, and an out-of-range index does not scroll. The buttons refresh only when the first
     * goods item arrives, meaning the cart size is 1.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun saveGoodsItem(bundle: Bundle) {
        if (SessionManager.getInstance().shoppingCart.needResetShopping) {
            SessionManager.getInstance().shoppingCart.needResetShopping = false
            if (isWaitingDeleteOrders()) {
                return
            }
        }
        shoppingCartGoodsListAdapter.notifyDataSetChanged()
        val modifyPosition = bundle.getInt("modify_position", -1)
        if (modifyPosition == -1) {
            binding.cashierAlreadyChoosedList.scrollToPosition(shoppingCartGoodsListAdapter.itemCount - 1)
        } else if (modifyPosition < shoppingCartGoodsListAdapter.itemCount) {
            binding.cashierAlreadyChoosedList.scrollToPosition(modifyPosition)
        }
        refreshOrderView(true)
        if (1 == SessionManager.getInstance().shoppingCart.saleOrders.size) {
            updateButtonsVisibility()
        }
        if (SessionManager.getInstance().config.isEnableClearProductKeyword) {
            EventBusHelper.getInstance().post(
                ClearKeywordEvent()
            )
        }
        // Restoring the pending order runs on the TaskExecutor rather than inline on the calling
        // thread.
        TaskExecutor.getInstance().execute {
            shoppingCartPersistence.restorePendingOrder()
        }
        val saleOrders = SessionManager.getInstance().shoppingCart.saleOrders
        if (!saleOrders.isEmpty()) {
            setLastOrderBarVisible(false)
        }
    }

    // Turns truck weighing off unless some goods in the cart already carry a tare or nest weight
    fun updateTruckWeightFromOrders() {
        if (!SessionManager.getInstance().config.isEnableTruckWeight) {
            return
        }
        val saleOrders = SessionManager.getInstance().shoppingCart.saleOrders
        if (saleOrders.isEmpty()) {
            return
        }

        var hasWeight = false
        for (order in saleOrders) {
            if (DecimalUtils.isGreater(
                    order.tareWeight,
                    BigDecimal.ZERO
                ) ||
                DecimalUtils.isGreater(order.nestWeight, BigDecimal.ZERO)
            ) {
                hasWeight = true
                break
            }
        }
        // Reaching the next line means hasWeight is false, so the switch is turned off and that
        // choice is saved as the preference. An empty cart leaves the switch unchanged.
        if (hasWeight) {
            return
        }
        setTruckWeightEnabled(hasWeight)
    }

    override fun onOrderCleared() {
        EventBusHelper.getInstance()
            .post(ResetEvent())
    }

    /**
     * A null or empty number means no post order is stored, so there is nothing to poll.
     */
    fun postOrderIfNotEmpty(postOrderNo: String?) {
        if (!TextUtils.isEmpty(postOrderNo)) {
            postOrder(postOrderNo!!)
        }
    }

    fun hideLastOrderBar() {
        setLastOrderBarVisible(false)
    }

    fun getContentView(): View {
        return rootView
    }

    override fun getAdapter(): ShoppingCartGoodsListAdapter = shoppingCartGoodsListAdapter

    /**
     * Under 4 tabs the inline add button shows and the expand area is hidden. Exactly 4 tabs show
     * the expand area with a 52 dimen footer. More than 4 add the more-tabs button, a 48 dimen
     * footer and 12 dimen padding. For example, 6 tabs show the button that opens onMoreClick. At
     * 20 or more tabs the plus icon turns gray.
     */
    fun updatePlusButtonLayout(scrollToLast: Boolean) {
        if (!isLoaded()) {
            return
        }
        // There is nothing to lay out while the tab container is hidden, which happens in
        // single-cart mode and in refund or dock mode.
        if (binding.layoutMultipleContainer.visibility != View.VISIBLE) {
            return
        }
        val count = shoppingCartPersistence.getTabCount()
        var maxWidth = requireContext().resources
            .getDimension(R.dimen.common_length_size_158)
        var onClickListener: View.OnClickListener? = null
        val moreTabsVisibility: Int
        val inlineAddVisibility: Int
        val splitLineVisibility: Int
        val expandContainerVisibility: Int
        if (count >= 4) {
            if (count > 4) {
                maxWidth = requireContext().resources
                    .getDimension(R.dimen.common_length_size_48)
                onClickListener = onMoreClick
                moreTabsVisibility = View.VISIBLE
            } else {
                maxWidth = requireContext().resources
                    .getDimension(R.dimen.common_length_size_52)
                moreTabsVisibility = View.GONE
            }
            inlineAddVisibility = View.GONE
            splitLineVisibility = View.VISIBLE
            expandContainerVisibility = View.VISIBLE
        } else {
            moreTabsVisibility = View.GONE
            inlineAddVisibility = View.VISIBLE
            splitLineVisibility = View.GONE
            expandContainerVisibility = View.GONE
        }
        binding.layoutAddOrder.visibility = inlineAddVisibility
        binding.tvExpandTab.visibility = moreTabsVisibility
        binding.ivMoreShadow.visibility = moreTabsVisibility
        binding.tvExpandTab.setOnClickListener(onClickListener)
        binding.viewSplitLine2.visibility = splitLineVisibility
        binding.layoutExpandContainer.visibility = expandContainerVisibility
        binding.layoutExpandContainer.setPadding(
            if (View.GONE == moreTabsVisibility) 0
            else requireContext().resources
                .getDimension(R.dimen.common_length_size_12).toInt(), 0, 0, 0
        )
        val layoutParams = binding.layoutAddOrder2.getLayoutParams()
        if (layoutParams == null) {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
        layoutParams.width = maxWidth.toInt()
        binding.layoutAddOrder2.setLayoutParams(layoutParams)
        if (expandContainerVisibility == View.VISIBLE) {
            binding.ivPlusTab.setImageResource(
                if (count >= 20) R.drawable.icon_plus_vector_gray else R.drawable.icon_plus_vector_green
            )
        }
        // Only counts 4 and 5 are deferred. At those counts the expand area or the more-tabs
        // button has just appeared, so the widths measured in scrollToPosition are not final yet.
        if (count != 4 && count != 5) {
            scrollToPosition(count, scrollToLast)
        } else {
            // Deferred until the tab list has been laid out
            TaskExecutor.getInstance().post(
                DelayedPlusUiRunnable(
                    this, this, count, scrollToLast
                )
            )
        }
    }

    override fun getEmptyView(): View {
        return binding.layoutAddOrder
    }

    /**
     * Leaves both page modes and restores the normal button and header state.
     */
    fun resetOrderStateFromHidden() {
        setReopenMode(false)
        setRefundMode(false)
        updateButtonsState(false, false)
    }

    /**
     * After refreshing the order view, an empty cart shows the origin order's amount. The order
     * fee is added when the buyer provides it. For example, a sale amount of 0.00 with a fee of
     * 5.00 shows "5.00".
     */
    override fun clearCart() {
        refreshOrderView(true)
        if (SessionManager.getInstance().shoppingCart.saleOrders.isEmpty()) {
            val originOrder = SessionManager.getInstance().shoppingCart.originOrder
            if (SessionManager.getInstance().isOrderFeeProvideByBuyer) {
                val sum = BigDecimalUtils.nonNullDecimal(
                    originOrder.orderSaleAmount.add(originOrder.chargeOrderFree)
                ).toString()
                setSaleAmountText(sum)
            } else {
                val saleAmount = BigDecimalUtils.nonNullDecimal(
                    originOrder.orderSaleAmount
                ).toString()
                setSaleAmountText(saleAmount)
            }
        }
    }

    override fun checkBuyerBalanceOrSubmitForPrint() {
        refreshCustomerCredit()
    }

    override fun showCheckoutButton() {
        binding.cashierChoosedOpenOrder.visibility = View.VISIBLE
    }

    override fun hideCheckoutButton() {
        binding.cashierChoosedOpenOrder.visibility = View.GONE
    }

    override fun updateCount(count: Long) {
        refreshGoodsSummary()
    }

    override fun hideDiscount() {
        hideLastOrderBar()
    }

    override fun showAmount(amount: BigDecimal, productName: String) {
        setSaleAmountText(amount.toString())
    }

    /**
     * Shows an empty-message dialog only when none is open. dismissDialog closes it.
     */
    override fun showLoadingView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = WaitDialog(context)
            mLoadingDialog!!.show("")
        }
    }

    override fun showEmptyCart() {
        clearCart()
    }

    fun getCachedReference(): SoftReference<ProductState>? {
        return mCachedReference
    }

    /**
     * Holds the fragment twice, once as a CheckableView and once as the fragment, for the deferred
     * scroll. It skips the scroll if the view is no longer loaded when it runs.
     */
    private class DelayedPlusUiRunnable(
        private val checkable: CheckableView,
        private val fragment: ShoppingCartImplFragment,
        private val count: Int,
        private val scrollToLast: Boolean
    ) : Runnable {
        override fun run() {
            if (checkable.isLoaded()) {
                fragment.scrollToPosition(count, scrollToLast)
            }
        }
    }

    companion object {
        /**
         * Tag used in this fragment's LogUtil and CrashLogger calls.
         */
        private val TAG: String = ShoppingCartImplFragment::class.java.simpleName
    }
}
