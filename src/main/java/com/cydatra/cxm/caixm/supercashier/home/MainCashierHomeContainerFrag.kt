/*
 * Hosts the cashier home screen as four child fragments: a batch list, a goods list, a goods input
 * page and a shopping cart page, which share the input/cart container. Each page is recorded in
 * `pages` under a key string that also serves as its fragment tag and router key. `showPage`
 * switches the visible set and then hands that page any route pending in `RouterManager`; it is
 * triggered by event-bus events, incoming routes and the launch arguments. Launch arguments can
 * put the screen into refund or reopen mode, and these modes set the shopping-cart flags in
 * `SessionManager` and change the title bar. Exiting clears those flags, the unit-price cache and
 * changed cart headers before navigating up.
 */
package com.cydatra.cxm.caixm.supercashier.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import app.api.ServiceLocator
import app.callback2.ItemCallback
import app.cashier.api.CartHeaderStore
import com.bumptech.glide.Glide
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.AppEventViewModels
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.OrderLiveDataEvent
import com.cydatra.cxm.caixm.base.bean.PageParams
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentMainHomeContainerBinding
import com.cydatra.cxm.caixm.login.bean.StallConfigManager
import com.cydatra.cxm.caixm.login.bean.LoginUser
import com.cydatra.cxm.caixm.supercashier.bean.home.HangOrder
import com.cydatra.cxm.caixm.supercashier.bean.home.shoppingcart.OrderCartHeader
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetail
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.CrashLogger
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.LitePalManager
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterFactory
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.RouterManager
import com.cydatra.cxm.caixm.utils.StallConfig
import app.action.NoneState
import app.action.TargetHolder
import app.action.TextEvent
import app.action.ToggleEvent
import app.action.TypedHolder
import app.widget.FilterHost
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import app.order.model2.ProductOrderUpdateRequest
import app.router.Router
import app.session.AmountVisibilitySession
import scan.result.OrderNoItem
import scan.result.ScanResultEvent
import scan.result.SwitchPageEvent
import app.cashier.stall.showCompanySelectDialog
import app.util2.DialogUtils
import app.util2.StringUtils
import app.util2.ViewUtils
import java.text.MessageFormat

class MainCashierHomeContainerFrag : BaseFrag<FragmentMainHomeContainerBinding>(), FilterHost, ItemCallback {

    /**
     * Typed as `FilterHost` so arguments can be forwarded to it; it is cast to `Fragment` when
     * added, so whichever class `onInitData` picks must be both.
     */
    private var batchListPage: FilterHost? = null
    private var goodsListPage: CashierGoodsListFragment? = null
    private var goodsInputPage: CashierGoodsInputFragment? = null
    private var shoppingCartPage: ShoppingCartImplFragment? = null

    /**
     * Order being reopened, taken from the "orderInfo" argument; `updateOrderModeTitle` needs it
     * to draw the reopen title and does nothing for mode 1 while it is null.
     */
    private var reopenOrderInfo: OrderDetail? = null

    /**
     * Filled once in `onInitData` in this order: batch list, goods list, goods input, cart;
     * `findPageByKey` and `onResult` return the first entry that matches a key.
     */
    private var pages: MutableList<PageEntry> = ArrayList()
    /**
     * Position from the last `SwitchPageEvent`; it is sent to the server by the pin-top and
     * pin-bottom buttons and reset to null whenever the sort overlay is hidden.
     */
    private var currentPosition: Int?= null

    /**
     * Set to false in refund and reopen modes, which makes `onViewCreated` hide the title bar's
     * right action.
     */
    private var rightActionEnabled: Boolean = true

    /**
     * Asks for confirmation only when the cart holds orders; the dialog text depends on whether
     * the cart is refunding or reopening, and both paths end in `exitCashierHome(false)`.
     */
    override fun onLeftActionClick() {
        if (isActive()) return
        if (SessionManager.getInstance().shoppingCart.hasOrders()) {
            // 如果购物车有商品，弹窗提示是否退出
            var message: String = ""
            if (SessionManager.getInstance().shoppingCart.isOrderRefunding) {
                message = "确定要退出退货吗？"
            } else if (SessionManager.getInstance().shoppingCart.isOrderReopening) {
                message = "确定要退出改单吗？"
            }
            DialogUtils.showConfirmDialog(requireActivity(), message, "", "取消", "确定", null, object: OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    // The dialog can outlive the view, so the exit is skipped once the fragment is
                    // no longer loaded.
                    if (!isLoaded()) return
                    exitCashierHome(false)
                }
            })
        } else {
            exitCashierHome(false)
        }
    }

    /**
     * All adds are batched into one transaction; the goods input page is created and registered
     * but not added here, so it is first attached by `showPage` through `showOrAddFragment`.
     */
    override fun onInitData() {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val batchListEntry: PageEntry = PageEntry()
        // The grouped-by-shipper batch list is used only when the config asks for a supplier-based
        // home and the stall's sale type passes `isSaleTypeOneFourOrFive`; every other case gets
        // the on-sale filter list.
        batchListPage = if (SessionManager.getInstance().config.isCashierHomeBySupplier && StallConfig.isSaleTypeOneFourOrFive()) BatchListByShipperFoldFragment() else OnSaleFilterListFragment()
        transaction.add(R.id.layout_batch_list_container, batchListPage as Fragment, PAGE_SALE_BATCH_LIST)
        transaction.show(batchListPage as Fragment)
        batchListEntry.resId = R.id.layout_batch_list_container
        batchListEntry.key = PAGE_SALE_BATCH_LIST
        batchListEntry.page = batchListPage
        pages.add(batchListEntry)

        var goodsListPageEntry: PageEntry = PageEntry()
        goodsListPage = CashierGoodsListFragment()
        goodsListPage!!.enableSearch()
        transaction.add(R.id.layout_goods_list_container, goodsListPage!!, PAGE_SALE_GOODS_LIST)
        transaction.show(goodsListPage!!)

        goodsListPageEntry.resId = R.id.layout_goods_list_container
        goodsListPageEntry.key = PAGE_SALE_GOODS_LIST
        goodsListPageEntry.page = goodsListPage
        pages.add(goodsListPageEntry)

        var goodsInputPageEntry: PageEntry = PageEntry()
        goodsInputPage = CashierGoodsInputFragment()
        goodsInputPageEntry.resId = R.id.layout_goods_input_or_choosed
        goodsInputPageEntry.key = PAGE_SALE_GOODS_INPUT
        goodsInputPageEntry.page = goodsInputPage
        pages.add(goodsInputPageEntry)

        var shoppingCartPageEntry: PageEntry = PageEntry()
        shoppingCartPage = ShoppingCartImplFragment()
        // The cart page shares its container with the goods input page; `showPage` keeps only one
        // of the two visible.
        transaction.add(R.id.layout_goods_input_or_choosed, shoppingCartPage!!, PAGE_SALE_GOODS_CHOOSED)
        transaction.show(shoppingCartPage!!)
        shoppingCartPageEntry.resId = R.id.layout_goods_input_or_choosed
        shoppingCartPageEntry.key = PAGE_SALE_GOODS_CHOOSED
        shoppingCartPageEntry.page = shoppingCartPage
        pages.add(shoppingCartPageEntry)

        transaction.commit()
    }

    /**
     * The batch list always receives the arguments, but the goods list receives them only once it
     * is attached.
     */
    override fun onArgumentsReceived(arguments: Bundle?) {
        passArgsToBatchList(arguments)
        goodsListPage?.let { if (it.isAdded) it.onArgumentsReceived(arguments) }
    }

    /**
     * Extends the holders from the base class, or a new list when it returns null, with one
     * subscription per event type handled here.
     */
    override fun createSubscribes(): MutableList<TargetHolder?>? {
        val subscribes: MutableList<TargetHolder?> = super.createSubscribes() ?: ArrayList()

        // A `TextEvent`'s text is treated as a page key; unknown keys are ignored by `showPage`.
        subscribes.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<TextEvent>(TextEvent::class.java) {
            override fun onEvent(event: TextEvent) {
                val pageKey: String = event.text
                showPage(pageKey)
            }
        }))
        // 结账成功结果
        subscribes.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<ToggleEvent>(ToggleEvent::class.java) {
            override fun onEvent(event: ToggleEvent) {
                // Only refund and reopen modes react to a finished checkout; a normal sale leaves
                // the screen open. Refunds notify the primary app event and reopens the secondary
                // one, then `exitCashierHome(true)` also flags the amount-visibility session for
                // refresh.
                LogUtil.d(TAG, "subscribe call CheckoutResultEvent: $event in ${this@MainCashierHomeContainerFrag}")
                // 退货开单
                if (SessionManager.getInstance().shoppingCart.isOrderRefunding) {
                    showToast("退货成功")
                    AppEventViewModels.getAppEventViewModel().getPrimaryEvent().setValue(OrderLiveDataEvent())
                    exitCashierHome(true)
                } else if (SessionManager.getInstance().shoppingCart.isOrderReopening) {
                    showToast("改单成功")
                    AppEventViewModels.getAppEventViewModel().getSecondaryEvent().setValue(OrderLiveDataEvent())
                    exitCashierHome(true)
                }
            }
        }))
        // A `NoneState` event acts like pressing the back action, including the confirmation
        // dialog.
        subscribes.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<NoneState>(NoneState::class.java) {
            override fun onEvent(event: NoneState) {
                onLeftActionClick()
            }
        }))

        // Remembers which position the sort overlay applies to and places the overlay at the
        // event's top margin.
        subscribes.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<SwitchPageEvent>(SwitchPageEvent::class.java) {
            override fun onEvent(event: SwitchPageEvent) {
                currentPosition = event.position
                updateBatchSortMargin(event.topMargin)
            }
        }))

        // An `OrderNoItem` event switches the shared container to the shopping cart page.
        subscribes.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<OrderNoItem>(OrderNoItem::class.java) {
            override fun onEvent(event: OrderNoItem) {
                showPage(PAGE_SALE_GOODS_CHOOSED)
            }
        }))
        return subscribes
    }

    /**
     * Returns the transaction the caller must keep using, because a leftover-fragment cleanup
     * commits the passed one and starts a new one.
     */
    private fun showOrAddFragment(
        containerViewId: Int,
        tag: String,
        fragment: Fragment,
        transaction: FragmentTransaction
    ): FragmentTransaction {
        var transaction = transaction
        // Flushes pending transactions first so `isAdded` and the tag lookup reflect what is
        // really attached.
        childFragmentManager.executePendingTransactions()

        // A fragment with the same tag can still be attached, for example one restored by the
        // fragment manager; it is removed first so two copies never share a tag.
        if (!fragment.isAdded) {
            val pendingFragment: Fragment? = childFragmentManager.findFragmentByTag(tag)
            // 先移除同 tag 的残留 fragment，再添加
            if (pendingFragment != null) {
                transaction.remove(pendingFragment)
                // This commit also carries any hide operations the caller had already queued on
                // this transaction.
                transaction.commit()
                transaction = childFragmentManager.beginTransaction()
            }
            transaction.add(containerViewId, fragment, tag)
        }

        transaction.show(fragment)
        return transaction
    }

    /**
     * Hides the sort overlay, then unwraps one level of the route; the inner route's key picks
     * both the page to show and the page that receives it.
     */
    override fun onResult(router: PageParams) {
        hideBatchSortView()
        // A route with no next step is logged and dropped.
        val params: PageParams = router.next() ?: run {
            LogUtil.w(TAG, "Nex is null.")
            return
        }
        val pageKey: String = params.key.key!!
        showPage(pageKey)

        // Only the first entry with the key that implements `ItemCallback` gets the route; pages
        // that do not implement it never receive it here.
        for (pageEntry in pages) {
            if (pageEntry.key == pageKey &&  pageEntry.page is ItemCallback) {
                val page: ItemCallback = pageEntry.page as ItemCallback
                page.onResult(params)
                break
            }
        }
    }


    /**
     * Clears state in a fixed order before leaving: cached unit prices, the reopen/refund flags
     * with the title, the session's order change, then changed cart headers. `finishAffected` is
     * true only after a successful refund or reopen checkout.
     */
    private fun exitCashierHome(finishAffected: Boolean) {
        clearUnitPriceCache()
        resetOrderFlags()
        SessionManager.getInstance().endOrderChange()
        removeChangedOrderHeaders()
        if (finishAffected) {
            SessionManager.getInstance().getSessionManage(AmountVisibilitySession::class.java).setNeedRefresh(true)
        }
        NavHostFragment.findNavController(this@MainCashierHomeContainerFrag).navigateUp()
    }

    /**
     * Empties the shared map cached under "CACHE_GOODS_COST_UNIT_PRICE" in place; nothing happens
     * when no such cache exists.
     */
    private fun clearUnitPriceCache() {
        val cache: MutableMap<*, *>? = CacheUtil.getCache("CACHE_GOODS_COST_UNIT_PRICE") as MutableMap<*, *>?
        cache?.clear()
    }

    /**
     * Drops every stored cart header whose sale order result has change type 1 or 2; headers
     * without a result or with other types stay.
     */
    private fun removeChangedOrderHeaders() {
        val monitor: CartHeaderStore = PrinterFactory.createStatusMonitor()
        val cartHeaders: List<OrderCartHeader>? = monitor.getCartHeaders()
        if (cartHeaders != null && !cartHeaders.isEmpty()) {
            for (cartHeader: OrderCartHeader in cartHeaders) {
                if (cartHeader.getSaleOrderResult() != null && (1 == cartHeader.getSaleOrderResult().orderChangeType || 2 == cartHeader.getSaleOrderResult().orderChangeType)) {
                    monitor.removeCartHeader(cartHeader.getId())
                }
            }
        }
    }

    /**
     * Resetting `currentPosition` makes the pin buttons refuse to send a request until a new
     * `SwitchPageEvent` arrives.
     */
    private fun hideBatchSortView() {
        ViewUtils.hide(binding.batchSortLayout)
        currentPosition = null
    }

    /**
     * `updateLeftTitle(0)` takes the non-mode branch and redraws the normal stall header.
     */
    private fun resetOrderFlags() {
        SessionManager.getInstance().getShoppingCart().setOrderReopening(false)
        SessionManager.getInstance().getShoppingCart().setOrderRefunding(false)
        updateLeftTitle(0)
    }

    /**
     * Linear search over the four entries; null means the key is not one of the page keys.
     */
    private fun findPageByKey(key: String): PageEntry? {
        for (pageEntry in pages) {
            if (pageEntry.key == key) {
                return pageEntry
            }
        }
        return null
    }

    /**
     * Removes the goods input and cart pages before the state is saved, so the fragment manager
     * does not keep them; they then report `isAdded` false and `showPage` re-adds them through
     * `showOrAddFragment`.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val transaction: FragmentTransaction = getChildFragmentManager().beginTransaction()
        goodsInputPage?.let { transaction.remove(it) }
        shoppingCartPage?.let { transaction.remove(it) }
        transaction.commit()
        super.onSaveInstanceState(outState)
    }

    /**
     * Order matters: the normal stall header is drawn first and the launch action may then replace
     * it with an order-mode title.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshStallHeader()

        arguments?.let { args ->
            val action = args.getString("action")
            var mode: Int = -1
            // Refund mode opens straight on the cart page, which receives the same arguments.
            if (ACTION_REFUND_PRODUCT == action) {
                rightActionEnabled = false
                mode = 4

                setOrderMode(mode)
                showPage(PAGE_SALE_GOODS_CHOOSED)
                shoppingCartPage?.arguments = args
            } else if (ACTION_RE_OPEN_ORDER == action) {
                rightActionEnabled = false

                mode = 1
                // Reopen mode needs the serialized order; when it is missing the page stays as is
                // and `mode` is still 1.
                val todayOrder: OrderDetail? = args.getSerializable("orderInfo") as OrderDetail?
                todayOrder?.let {
                    reopenOrderInfo = todayOrder
                    SessionManager.getInstance().getShoppingCart().getOriginOrder().originOrderNo = todayOrder.getOrderNo()
                    setOrderMode(mode)
                    showPage(PAGE_SALE_GOODS_CHOOSED)
                    shoppingCartPage?.arguments = args
                }
            }

            // `updateUserTitle(false)` overwrites the title texts, so `setOrderMode` runs again
            // afterwards to leave the order-mode title on screen.
            if (-1 != mode) {// 退货、改单更新用户标题栏
                updateUserTitle(false)
                setOrderMode(mode)
            }
        }

        // The right action is hidden only in refund and reopen modes.
        if (!rightActionEnabled) {
            titleBar!!.getRightAction().getmRightAction().setRightVisible(false)
        }
        bindClickListeners()
    }


    /**
     * 更新档口用户信息
     */
    private fun refreshStallHeader() {
        // Does nothing until the title bar and its right action exist.
        if (titleBar == null || titleBar!!.getRightAction() == null) return
        updateUserTitle(true)
        val logoIcon: ImageView = titleBar!!.getRightAction().getmLeftAction().getVersionView()
        ViewUtils.show(logoIcon)
        Glide.with(this)
            .load(SessionManager.getInstance().getSessionManage(StallConfigManager::class.java).stallLogoUrl)
            .into(logoIcon)
        titleBar!!.getRightAction().getmLeftAction().setShowBackButton(false)
        // Shows how many hang orders are stored locally, counted from the `HangOrder` table.
        titleBar!!.setHangOrderCount(LitePalManager.instance.countRecords(HangOrder::class.java))// 更新挂单状态
    }

    /**
     * Safe-call forwarding, so arguments received before `onInitData` picks the batch list are
     * dropped.
     */
    private fun passArgsToBatchList(arguments: Bundle?) {
        batchListPage?.onArgumentsReceived(arguments)
    }

    // orderMode: 1 改单，4 退货
    private fun setOrderMode(orderMode: Int) {
        // Any value other than 1 or 4 clears both flags.
        SessionManager.getInstance().shoppingCart.isOrderReopening = (orderMode == 1)
        SessionManager.getInstance().shoppingCart.isOrderRefunding = (orderMode == 4)
        updateLeftTitle(orderMode)
    }

    /**
     * Positive modes draw the mode title; zero or negative restores the stall header.
     */
    private fun updateLeftTitle(orderMode: Int) {
        if (orderMode > 0) {
            updateOrderModeTitle(orderMode)
        } else {
            refreshStallHeader()
        }
    }

    /**
     * Blank stall or operator names are shown as "--". When re-login is allowed and the user has
     * other accounts, the stall name is passed through `StringUtils.truncate` with 12 and a switch
     * icon opening the company selection dialog is added; otherwise the icon and its listener are
     * cleared.
     */
    private fun updateUserTitle(canReLogin: Boolean) {
        val user: LoginUser = SessionManager.getInstance().userInfo.loginUser
        val stallName: String = (if (StringUtils.isBlank(user.cxmStall.name)) "--" else user.cxmStall.name)
        val operatorName: String = (if (StringUtils.isBlank(user.name)) "--" else user.name)

        var topText: String? = stallName
        if (canReLogin && SessionManager.getInstance().userInfo.loginUser.isExistAccounts) {
            topText = StringUtils.truncate(stallName, 12)
            titleBar!!.getRightAction().getmLeftAction().setSingleFlagRes(R.drawable.icon_switch_stall_cn)
            titleBar!!.getRightAction().getmLeftAction().setMainTitleIconViewClickListener {
                showCompanySelectDialog()
            }
        } else {
            titleBar!!.getRightAction().getmLeftAction().setSingleFlagRes(-1)
            titleBar!!.getRightAction().getmLeftAction().setMainTitleIconViewClickListener(null)
        }

        titleBar!!.getRightAction().getmLeftAction().setSingleTitleText(topText)
        titleBar!!.getRightAction().getmLeftAction().setSubTitleText(operatorName)
    }

    /**
     * Mode 4 shows the refund title with a back button and an empty subtitle; any other mode is
     * drawn as a reopen and needs `reopenOrderInfo`.
     */
    private fun updateOrderModeTitle(orderMode: Int) {
        if (4 == orderMode) {
            if (titleBar == null || titleBar!!.getRightAction() == null) return
            titleBar!!.getRightAction().getmLeftAction().setShowBackButton(true)
            titleBar!!.getRightAction().getmLeftAction().setSingleTitleText("退货开单")
            titleBar!!.getRightAction().getmLeftAction().setSubTitleText("")
            titleBar!!.getRightAction().getmLeftAction().setVersionIconRes(-1)
        } else {
            // Without a reopen order there is nothing to show, so the title is left unchanged.
            val orderDetail: OrderDetail = reopenOrderInfo ?: return
            if (titleBar == null || titleBar!!.getRightAction() == null) return
            titleBar!!.getRightAction().getmLeftAction().setVersionIconRes(-1)
            titleBar!!.getRightAction().getmLeftAction().setShowBackButton(true)
            titleBar!!.getRightAction().getmLeftAction().setSingleTitleText("改单中")
            // The subtitle is an HTML font tag holding the formatted original ticket number and
            // the buyer name, plus a note when the order is a hand account.
            var tips: String = (if (orderDetail.isHandAccount) "  不影响当班收银统计" else "")
            var hint: String = "<font color='#666666'>" + MessageFormat.format("原单号:  {0}  买家:  {1}  {2}", OrderPrintUtils.formatTicketNumber(orderDetail.todayNo), orderDetail.getBuyerName(), tips) + "</font>"
            titleBar!!.getRightAction().getmLeftAction().setSubTitleText(hint)
        }
    }

    /**
     * Binds once the view is loaded: tapping the overlay hides it, and the two text buttons pin
     * the current position to the top or the bottom.
     */
    private fun bindClickListeners() {
        if(!isLoaded()) return
        binding.batchSortLayout.setOnClickListener {
            hideBatchSortView()
        }

        binding.goodsTopText.setOnClickListener {
            if(currentPosition == null) {
                showToast("请刷新页面重试")
                return@setOnClickListener
            }

            // The position is read at click time and also handed to the callback, which posts it
            // back with the result.
            ServiceLocator.getGoodsApi().updateProductOrder(ProductOrderUpdateRequest(currentPosition!!, 0, true))
                .enqueue(
                    PinTopCallback(this@MainCashierHomeContainerFrag, currentPosition!!)
                )
        }

        binding.goodsBottomText.setOnClickListener {
            if(currentPosition == null) {
                showToast("请刷新页面重试")
                return@setOnClickListener
            }
            ServiceLocator.getGoodsApi().updateProductOrder(ProductOrderUpdateRequest(currentPosition!!, 0, false))
                .enqueue(
                    PinBottomCallback(this@MainCashierHomeContainerFrag, currentPosition!!)
                )
        }
    }

    /**
     * Places the sort overlay at the given top margin, moving it up when it would run past the
     * screen bottom.
     */
    private fun updateBatchSortMargin(topInitValue: Int) {
        if(currentPosition == null || !isLoaded()) return
        var top = topInitValue

        var backgroundRes = R.drawable.bg_mask_arrow_left_top_vector
        if (binding.batchOperateLayout.layoutParams is ViewGroup.MarginLayoutParams) {

            // For example, with screen height 1000, `topInitValue` 900 and the first dimension
            // resolving to 150, overflow is 50, so top becomes 850 minus the second dimension and
            // the arrow switches to the bottom variant.
            val overflow = topInitValue + MyApplication.getApplication().resources.getDimension(R.dimen.common_length_size_122).toInt() - PrinterUtils.getScreenHeight(
                MyApplication.getApplication()
            )
            if(overflow > 0) {
                top = (top - overflow - MyApplication.getApplication().resources.getDimension(R.dimen.common_length_size_2).toInt())
                backgroundRes = R.drawable.bg_mask_arrow_left_bottom_vector
            }
            (binding.batchOperateLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
            // Assigning the params back is what makes the view request a new layout with the
            // changed margin.
            binding.batchOperateLayout.layoutParams = binding.batchOperateLayout.layoutParams
        }
        binding.batchOperateLayout.setBackgroundResource(backgroundRes)
        ViewUtils.show(binding.batchSortLayout)
    }

    /**
     * Keys other than the goods list and goods input keys, including the batch-list key, take the
     * last branch and show the cart. A page that is already attached and visible is left alone;
     * otherwise `showOrAddFragment` shows or adds it.
     */
    private fun showPage(pageKey: String) {
        LogUtil.d(TAG, "CashierHomePageStatusUpdateEvent key: $pageKey")
        val pageEntry: PageEntry = findPageByKey(pageKey) ?: return

        var transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // The goods list key shows both the list and the input page, because input and cart share
        // one container.
        if (pageKey == PAGE_SALE_GOODS_LIST) {
            val cartPage = shoppingCartPage!!
            if (cartPage.isAdded) transaction.hide(cartPage) else if (!cartPage.isHidden) transaction.hide(cartPage)
            val listPage = goodsListPage!!
            if (listPage.isAdded) { if (listPage.isHidden) transaction = showOrAddFragment(R.id.layout_goods_list_container, PAGE_SALE_GOODS_LIST, listPage, transaction) } else transaction = showOrAddFragment(R.id.layout_goods_list_container, PAGE_SALE_GOODS_LIST, listPage, transaction)
            val inputPage = goodsInputPage!!
            if (inputPage.isAdded) { if (inputPage.isHidden) transaction = showOrAddFragment(R.id.layout_goods_input_or_choosed, PAGE_SALE_GOODS_INPUT, inputPage, transaction) } else transaction = showOrAddFragment(R.id.layout_goods_input_or_choosed, PAGE_SALE_GOODS_INPUT, inputPage, transaction)
        } else if (pageKey == PAGE_SALE_GOODS_INPUT) {
            val cartPage = shoppingCartPage!!
            if (cartPage.isAdded) transaction.hide(cartPage) else if (!cartPage.isHidden) transaction.hide(cartPage)
            val inputPage = goodsInputPage!!
            if (inputPage.isAdded) { if (inputPage.isHidden) transaction = showOrAddFragment(R.id.layout_goods_input_or_choosed, PAGE_SALE_GOODS_INPUT, inputPage, transaction) } else transaction = showOrAddFragment(R.id.layout_goods_input_or_choosed, PAGE_SALE_GOODS_INPUT, inputPage, transaction)
        } else {
            val inputPage = goodsInputPage!!
            if (inputPage.isAdded) transaction.hide(inputPage) else if (!inputPage.isHidden) transaction.hide(inputPage)
            val cartPage = shoppingCartPage!!
            if (cartPage.isAdded) { if (cartPage.isHidden) transaction = showOrAddFragment(R.id.layout_goods_input_or_choosed, PAGE_SALE_GOODS_CHOOSED, cartPage, transaction) } else transaction = showOrAddFragment(R.id.layout_goods_input_or_choosed, PAGE_SALE_GOODS_CHOOSED, cartPage, transaction)
        }
        // Allows state loss because events can arrive after the state is saved.
        transaction.commitAllowingStateLoss()
        // The page must be created before its pending route is handed to it below.
        childFragmentManager.executePendingTransactions()
        runOnUiThread(Runnable {
            val pendingRouter: PageParams? = RouterManager.getInstance().removeAllByKey(Router.createSaleGoodsRouter(pageKey))
            if (pendingRouter != null) {
                // A pending route is delivered as a result when the page handles results, and
                // otherwise only its bundle is passed as arguments.
                val currentPage: ItemCallback? = pageEntry.page as? ItemCallback
                if (currentPage != null) {
                    currentPage.onResult(pendingRouter)
                } else {
                    pageEntry.page!!.onArgumentsReceived(pendingRouter.bundle)
                }
            } else {
                CrashLogger.getInstance().debug(TAG, "CashierHomePageStatusUpdateEvent: the router '" + pageKey + "' is not found.")
            }
        })
    }

    /**
     * Reports a successful pin-to-top: it hides the overlay and posts a `ScanResultEvent` with
     * true and the pinned position.
     */
    class PinTopCallback(fragment: MainCashierHomeContainerFrag, private val position: Int) : BaseCallback<ComposeStabilityMarker>(true, fragment) {
        private val frag: MainCashierHomeContainerFrag = fragment

        override fun onResponseNoStatus() {
            frag.dismissLoading()
        }

        /**
         * A success toast is shown only when the server returns a result.
         */
        override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
            frag.showToast("置顶成功")
            frag.hideBatchSortView()
            EventBusHelper.getInstance().post(ScanResultEvent(true, position))
        }

    }

    /**
     * Mirrors `PinTopCallback` for pin-to-bottom, posting false with the position.
     */
    class PinBottomCallback(fragment: MainCashierHomeContainerFrag, private val position: Int) : BaseCallback<ComposeStabilityMarker>(true, fragment) {
        private val frag: MainCashierHomeContainerFrag = fragment

        override fun onResponseNoStatus() {
            frag.dismissLoading()
        }

        override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
            frag.showToast("置底成功")
            frag.hideBatchSortView()
            EventBusHelper.getInstance().post(ScanResultEvent(false, position))
        }

    }

    /**
     * The page keys serve as fragment tags, `pages` keys and router keys at once, so changing one
     * changes all three. The action strings are matched against the "action" argument.
     */
    companion object {
        val TAG = MainCashierHomeContainerFrag::class.java.getSimpleName()
        private const val PAGE_SALE_BATCH_LIST = "SUB_PAGE_SALE_BATCH_LIST"
        private const val PAGE_SALE_GOODS_LIST = "SUB_PAGE_SALE_GOODS_LIST"
        private const val PAGE_SALE_GOODS_INPUT = "SUB_PAGE_SALE_GOODS_INPUT"
        private const val PAGE_SALE_GOODS_CHOOSED = "SUB_PAGE_SALE_GOODS_CHOOSED"
        private const val ACTION_REFUND_PRODUCT = "refundProduct"
        private const val ACTION_RE_OPEN_ORDER = "reopenOrder"
    }
}
