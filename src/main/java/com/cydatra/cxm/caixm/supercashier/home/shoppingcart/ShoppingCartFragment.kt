/*
 * Drives a cashier shopping cart screen whose goods lines and order header live in the
 * session-wide cart from SessionManager, while this fragment renders and edits them. Most edits
 * end in refreshOrderView, which builds an order draft, shows its amount and has it calculated,
 * either locally on a worker thread or by the server. The result returns through
 * applyCalculationResult, which replaces the cart lines, restores price warnings and saves the
 * current buyer tab through CartBuyerTabs. Charge fee and remark are kept both on the order and in
 * view tags, and drafts read them back from those views.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.BundleNode
import com.cydatra.cxm.caixm.base.bean.FormField
import com.cydatra.cxm.caixm.base.bean.OrderConstants
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentShoppingCartBinding
import com.cydatra.cxm.caixm.supercashier.adapter.ShoppingCartGoodsListAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.OrderCalculateResult
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.supercashier.home.SelectBatchDialog
import com.cydatra.cxm.caixm.supercashier.home.sale.ChooseSellerNameDialog
import com.cydatra.cxm.caixm.supercashier.home.view.AlertDialog4PostOrder
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.OrderCalcUtil
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.RouterManager
import com.cydatra.cxm.caixm.utils.StallConfig
import app.api.OrderApi
import app.api.ServiceLocator
import app.order.model2.CashierCalcRequest
import app.order.model2.OrderSaleSummary
import app.cart.CustomerInfo
import app.cart.OrderCustomerItem
import app.textinput.NumberInputDialogBuilder
import app.action.BatchSelectedEvent
import events.CartEvent
import app.action.CartOperation
import app.action.IntValue
import app.action.TargetHolder
import app.action.TypedHolder
import app.cart.db.GoodsInputDao
import app.widget.FilterHost
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.cashier.popup.HangOrderPopup
import app.cart.buyer.CartBuyerTabs
import print.order.PrintRequest
import print.order.PrintSource
import print.order.PrintType
import app.product.DialogConfig
import app.router.Router
import scan.result.OrderNoItem
import app.startup.ServiceRegistry
import app.util2.DialogUtils
import app.util2.ImageIoUtil
import app.util2.JsonUtil2
import app.util2.StringUtils
import app.util2.TaskExecutor
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.text.MessageFormat
import java.util.Date
import java.util.UUID

/**
 * 购物车
 */
abstract class ShoppingCartFragment : BaseFrag<FragmentShoppingCartBinding>(),
    ShoppingCartGoodsListAdapter.CartItemActionListener, FilterHost {


    /**
     * Set elsewhere when the cart has been saved as a hang order. While it is true,
     * updateHangButtons and updateDockButton hide the hang and save-code buttons.
     * resetShoppingState clears it again.
     */
    var hangOrderSaved: Boolean = false

    /**
     * Plays the same role for a saved dock order. Either this flag or hangOrderSaved alone is
     * enough to hide both buttons.
     */
    var dockOrderSaved: Boolean = false

    var saleLocked: Boolean = false

    /**
     * Created only by initCartPanel. hangCurrentOrder, postGoodsCountEvent and
     * updateGoodsListWidth dereference it with !!, so none of them may run before initCartPanel
     * has run.
     */
    private var cartSummaryPanel: HangOrderPopup? = null

    /**
     * Lateinit, so reading it before assignment throws; hasShoppingCartPersistence and
     * isPersistenceReady report whether it is set. Most cart edits end with syncCurrentTab on it,
     * which saves the buyer tab that is currently shown.
     */
    lateinit var shoppingCartPersistence: CartBuyerTabs

    /**
     * Stops requestIdempotentToken from starting a second token request while one is open. It is
     * set before the network call and cleared in onResponseNoStatus, when a token already exists,
     * and by resetOrderState.
     */
    private var requestPending = false

    var remark = ""

    /**
     * Lateinit adapter bound to the session's saleOrders list. Code that changes that list calls
     * notifyDataSetChanged. The batch-selection and calculation paths also pass the list to
     * setList again.
     */
    lateinit var shoppingCartGoodsListAdapter: ShoppingCartGoodsListAdapter

    /**
     * Holds the recorded input prices, looked up by OrderPrintUtils.buildBatchKey.
     * hasGoodsInputWarning compares a line's current unit price against these prices.
     */
    private var goodsInputRecordCache = GoodsInputDao()


    companion object {
        private val TAG11 = ShoppingCartFragment::class.java.getSimpleName()

        // Read-only public access to the simple class name kept in TAG11, which the fragment's own
        // log calls use directly.
        val TAG: String
            get() = TAG11
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The goods list is laid out as a two-column grid.
        return GridLayoutManager(attachedContext, 2)
    }

    fun onSubPageResult(resultData: Bundle?) {
        if (resultData == null) {
            return
        }
        // The sub page reports where it came from under this key. A bundle without the key reads
        // as -1.
        val currentNavPageType = resultData.getInt("SUB_PAGE_SALE_GOODS_SHOPPING_CART_FROM", -1)
        // Only the value 1 triggers refreshAfterSubPage. The value -1 and any other value leave
        // the cart views as they are.
        when (currentNavPageType) {
            -1 -> return
            1 -> {
                refreshAfterSubPage()
                return
            }
        }
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        // Keeps whatever the base class subscribes to, replacing a null list with an empty one,
        // and appends two handlers: one for batch selections and one for removed order numbers.
        val subscribes = super.createSubscribes() ?: mutableListOf()
        subscribes.add(
            EventBusHelper.getInstance()
                .subscribe(object : TypedHolder<BatchSelectedEvent>(BatchSelectedEvent::class.java) {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onEvent(event: BatchSelectedEvent) {
                        // Only events with status 0 are applied. Any other status leaves the cart
                        // unchanged.
                        if (event.status != 0) {
                            return
                        }
                        val orderList = SessionManager.getInstance().shoppingCart.saleOrders
                        // Destructures the batch by position. The first component is the car
                        // number, the second the batch id and the fourth the supplier name; the
                        // third is skipped.
                        val (carNum, batchId, _, supplierName) = event.batch
                        val itemId = event.batchItemId
                        // Only the first cart line whose batchItemId equals the event's item id is
                        // updated, and the loop stops there. Lines without a batchItemId are
                        // passed over. When nothing matches, no line changes but the list is still
                        // bound again and redrawn.
                        for (i in orderList.indices) {
                            val batchItemId = orderList[i].batchItemId
                            if (batchItemId != null) {
                                if (batchItemId == itemId) {
                                    orderList[i].batchId = batchId
                                    orderList[i].supplierName = supplierName
                                    orderList[i].carNo = carNum.toString()
                                    break
                                }
                            }
                        }
                        shoppingCartGoodsListAdapter.setList(SessionManager.getInstance().shoppingCart.saleOrders)
                        shoppingCartGoodsListAdapter.notifyDataSetChanged()
                    }
                })
        )
        subscribes.add(
            EventBusHelper.getInstance()
                .subscribe(
                    object : TypedHolder<OrderNoItem>(
                        OrderNoItem::class.java
                    ) {
                        override fun onEvent(event: OrderNoItem) {
                            // The buyer tab that holds this order number is dropped from the
                            // persistence.
                            shoppingCartPersistence.removeOrderByNo(event.orderNo)
                        }
                    })
        )
        return subscribes
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the buyer list dialog if it is visible. The lateinit and
        // isLoaded guards keep this from touching an unassigned persistence or an unloaded view.
        if (hasShoppingCartPersistence() && shoppingCartPersistence.buyerListDialog != null && isLoaded) {
            val dialog = shoppingCartPersistence.buyerListDialog
            if (dialog != null && dialog.isVisible) {
                shoppingCartPersistence.buyerListDialog?.dismiss()
            }
        }
    }

    /**
     * Called after a sub page has edited the session cart in place. It redraws the lines,
     * recalculates the order with enableBasket true and saves the current tab.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAfterSubPage() {
        shoppingCartGoodsListAdapter.notifyDataSetChanged()
        refreshOrderView(true)
        shoppingCartPersistence.syncCurrentTab()
    }

    /**
     * 将订单详情载入购物车，包括购物车商品列表和客户信息
     *
     * @param enableBasket 是否保留码单的订单号
     * @param detail 订单详情
     */
    fun applyOrderDetail(enableBasket: Boolean, detail: CashierOrder) {
        // An order without lines only shows a tip, and the current cart is left as it is.
        val saleOrders = detail.dkSaleOrderDetailVoLst

        if (saleOrders == null || saleOrders.isEmpty()) {
            showTip("订单中无数据")
            return
        }
        // A non-empty cart is hung first, so its goods are kept as a hang order before the loaded
        // detail replaces them.
        if (SessionManager.getInstance().shoppingCart.saleOrders.isNotEmpty()) {
            hangCurrentOrder()
        }
        // Checked again after hanging, so clearAllGoodsData runs only when goods are still in the
        // cart at that point.
        if (SessionManager.getInstance().shoppingCart.saleOrders.isNotEmpty()) {
            SessionManager.getInstance().shoppingCart.clearAllGoodsData()
        }
        // Looked up by fee group key first. When it holds no entry for the key, the configured
        // fields come from FeeRuleUtils.getGoodsFieldsForGroup.
        val fieldCache = HashMap<String, MutableList<FormField>>()
        saleOrders.forEach {
            // Pack kind 1 stores the line's unit price as its original pack price. Every other
            // kind stores it as its original price.
            if (1 == it.packKind) {
                it.originPackPrice = it.unitPrice
            } else {
                it.originPrice = it.unitPrice
            }
            var goodsFields = fieldCache[it.feeGroupRuleKey]
            if (goodsFields == null) {
                goodsFields = FeeRuleUtils.getGoodsFieldsForGroup(it.feeGroupRuleKey)
            }
            // When the group has configured fields, the line's field list is replaced by what
            // collectFieldsToKeep returns for the skip-post-order keys. Lines whose group yields
            // no fields keep their list unchanged.
            if (goodsFields != null) {
                val keys = FeeRuleUtils.getSkipPostOrderKeys()
                it.goodsFieldsList = FeeRuleUtils.collectFieldsToKeep(keys, it.goodsFieldsList, goodsFields)
            }
        }
        SessionManager.getInstance().shoppingCart.saleOrders.addAll(saleOrders)
        // The loaded order's header values overwrite those of the session's origin order, from
        // which later drafts are built.
        val originOrder = SessionManager.getInstance().shoppingCart.originOrder
        originOrder.orderType = detail.orderType
        originOrder.todayNo = detail.memoNo
        originOrder.chargeOrderFree = detail.chargeOrderFree
        originOrder.chargeOrderFeeRemark = detail.chargeOrderFeeRemark
        originOrder.remark = detail.remark
        originOrder.deliveryTime = detail.deliveryTime
        originOrder.imgs = detail.imgs
        originOrder.reserverPersonName = detail.reserverPersonName
        originOrder.reserverPersonPhone = detail.reserverPersonPhone

        if (saleOrders.isNotEmpty()) {
            val firstItem = saleOrders[0]
            // The flag passed to OrderPrintUtils is true only when the detail is an
            // OrderCustomerItem. In both cases the seller id and name are taken from the first
            // line.
            if (detail is OrderCustomerItem) {
                originOrder.saleId = OrderPrintUtils.getSalesPersonId(true, firstItem)
                originOrder.salerName = OrderPrintUtils.getSalesPersonName(true, firstItem)
            } else {
                originOrder.saleId = OrderPrintUtils.getSalesPersonId(false, firstItem)
                originOrder.salerName = OrderPrintUtils.getSalesPersonName(false, firstItem)
            }
        }

        // The order number is kept only for a dock order that has a non-empty number, and only
        // when enableBasket is true. In every other case it is blanked.
        if (detail.isDockOrder && !TextUtils.isEmpty(detail.orderNo) && enableBasket) {
            originOrder.orderNo = detail.orderNo
        } else {
            originOrder.orderNo = ""
        }
        originOrder.orderCreateTime = detail.orderCreateTime
        // Recalculates with the new lines. customerModel is assigned only after this call, so this
        // draft is built with whatever customer was set before.
        refreshOrderView(true)
        val buyerName = detail.buyerName
        // A temporary customer name gives no customer model. Otherwise a CustomerInfo is built
        // from the detail's buyer name, phone, uid and credit amount.
        val customer = if (!OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            CustomerInfo().apply {
                name = buyerName
                phone = detail.buyerPhone
                personId = detail.buyerUid
                (CacheUtil.findCustomerByPersonId(detail.buyerUid))?.let { creditAmount = it.creditAmount }
                creditAmount = detail.buyerCreditAmount
            }
        } else {
            null
        }
        SessionManager.getInstance().shoppingCart.customerModel = customer
    }

    override fun onDeleteItem(position: Int) {
        val dialog = SelectBatchDialog()
        // Opens the batch selection dialog for the line at this position, passing its batchItemId
        // and batchId. Both are read with !!, so the line must already carry batch ids.
        val saleOrder2 = SessionManager.getInstance().shoppingCart.saleOrders[position]
        val extras = Bundle()
        extras.run {
            putInt("itemId", saleOrder2.batchItemId!!)
            putInt("batchId", saleOrder2.batchId!!)
        }
        dialog.setArguments(extras)
        dialog.showWithView(binding.root, requireActivity())
    }

    override fun onItemSelected(position: Int) {
        AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.EDIT_GOODS)
        // Opens the goods input sub page in modify mode. The position tells that page which cart
        // line to change.
        val router: Router = Router.createSaleGoodsRouter("SUB_PAGE_SALE_GOODS_INPUT")
        val bundle = Bundle().apply {
            putString("action", "modifyShoppingCartItem")
            putBoolean("isModify", true)
            putInt("position", position)
        }
        RouterManager.getInstance().open(BundleNode(router, bundle))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun initCartPanel() {
        // Builds the hang-order popup over the root view. Its callbacks keep the goods count event
        // and the cart views in step whenever hang orders change or another cart is switched in.
        cartSummaryPanel = HangOrderPopup(
            rootView,
            attachedContext,
            hostActivity,
            object : HangOrderPopup.HangOrderCallback {
                override fun onHangListChanged(locked: Boolean) {
                    postGoodsCountEvent()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onCartChanged(selected: Boolean, unlock: Boolean) {
                    // When the switch does not unlock, the current customer is kept. The fee,
                    // remark, seller and delivery time views are then refilled from the incoming
                    // origin order. When it unlocks, the customer is cleared and null is passed
                    // on.
                    val buyer = if (!unlock) {
                        SessionManager.getInstance().shoppingCart.customerModel
                            .also {
                                // 获取、设置附加费用
                                setChargeFee(
                                    SessionManager.getInstance().shoppingCart.originOrder.chargeOrderFree,
                                    SessionManager.getInstance().shoppingCart.originOrder.chargeOrderFeeRemark
                                )
                                updateRemarkView(SessionManager.getInstance().shoppingCart.originOrder.remark)
                                updateSalerName(SessionManager.getInstance().shoppingCart.originOrder.salerName)
                                setDeliveryTime(SessionManager.getInstance().shoppingCart.originOrder.deliveryTime)
                            }
                    } else {
                        SessionManager.getInstance().shoppingCart.customerModel = null
                        null
                    }
                    // With selected and unlock both true, this leads to the subclass's balance
                    // check. Every other combination saves the buyer to the current tab.
                    applyCustomerSelection(selected, unlock, buyer)

                    postGoodsCountEvent()
                    shoppingCartGoodsListAdapter.notifyDataSetChanged()
                    refreshOrderView(true)
                }
            })

        updateHangButtons()
    }

    fun applyOrderSaleAmount(order: OrderCalculateResult) {
        val originOrder = SessionManager.getInstance().shoppingCart.originOrder
        // Only the sale amount is copied here. The result's lines reach the cart through
        // updateSaleOrders.
        originOrder.orderSaleAmount = order.orderSaleAmount
    }

    /**
     * 更新备注显示
     *
     * @param remark 备注内容
     */
    fun updateRemarkView(remark: String?) {
        // When the view is not loaded, nothing happens at all. The remark is then not stored on
        // the origin order either.
        if (!isLoaded) {
            return
        }
        val text = remark ?: ""
        SessionManager.getInstance().shoppingCart.originOrder.remark = text
        val imgs = SessionManager.getInstance().shoppingCart.originOrder.imgs
        // One "[图片]" marker is added per attached image. For example, the remark "ok" with two
        // images displays as "ok[图片][图片]". With no images, the text is shown alone.
        val display = text + (if (imgs != null && !imgs.isEmpty()) {
            StringUtils.repeat("[图片]", SessionManager.getInstance().shoppingCart.originOrder.imgs.size)
        } else {
            ""
        })
        // An empty display shows the title and the add icon. Any text or image shows the edit icon
        // instead.
        val empty = TextUtils.isEmpty(display)
        binding.tvRemarkTitle.visibility = if (empty) View.VISIBLE else View.GONE
        binding.tvRemark.text = display
        // The tag holds only the typed text, without image markers. remarkText reads this tag, so
        // the markers never reach the order remark.
        binding.tvRemark.tag = text
        binding.ivAddRemark.visibility = if (empty) View.VISIBLE else View.GONE
        binding.ivEditRemark.visibility = if (empty) View.GONE else View.VISIBLE
    }

    abstract fun setDeliveryTime(deliveryTime: Long)

    fun hasShoppingCartPersistence(): Boolean {
        // True once the lateinit persistence has been assigned. Touching it before then throws.
        return ::shoppingCartPersistence.isInitialized
    }

    /**
     * 根据订单类型更新码单按钮显示状态
     */
    fun updateButtonsVisibility() {
        // Dock orders are recognised by their order type. They get the "存码单" button, while other
        // orders get the "开码单" button.
        val isDockOrder = OrderPrintUtils.isTargetPackKind(
            SessionManager.getInstance().shoppingCart.originOrder.orderType
        )

        if (isDockOrder) {
            updateDockOrderButton()
        } else {
            updateDockButton()
        }
    }

    /**
     * 更新存码单按钮的显示状态
     *
     * 码单且购物车中没有商品时隐藏，无权限时隐藏
     */
    fun updateDockOrderButton() {
        // These rules apply only when dock orders are enabled. Otherwise the button is left
        // exactly as it was.
        if (SessionManager.getInstance().config.isEnableDockOrder) {
            val isDockOrder = isDockOrder()
            val noOrders = !SessionManager.getInstance().shoppingCart.hasOrders()

            // For example, a dock order with an empty cart hides the button. A dock order that has
            // goods shows it, but only while permission code 02003007 is held.
            var visibility = if (isDockOrder && noOrders) View.GONE else View.VISIBLE
            if (!PermissionManager.getInstanceOrNull().hasCode02003007()) {
                visibility = View.GONE
            }
            binding.btnSaveSingleCode.visibility = visibility
            binding.btnSaveSingleCode.text = "存码单"
        }
    }

    /**
     * 更新挂单按钮和码单按钮的显示状态
     */
    fun updateHangButtons() {
        // visibility is for the hang button, and hangOrderButtonVisibility ends up on the
        // save-code button.
        var visibility = View.VISIBLE
        val hangOrderButtonVisibility: Int

        val enableHangOrder = SessionManager.getInstance().config.isEnableHangOrder
        // With hang orders enabled, the hang button shows unless a hang or dock order is already
        // saved. The save-code button is always hidden in this case.
        if (enableHangOrder) {
            if (dockOrderSaved || hangOrderSaved) {
                visibility = View.GONE
            }
            hangOrderButtonVisibility = View.GONE
        } else {
            // With hang orders disabled, the hang button is hidden. The save-code button shows
            // only when dock orders are enabled, the permission code is held and nothing has been
            // saved yet.
            hangOrderButtonVisibility = if (SessionManager.getInstance().config.isEnableDockOrder) {
                if (!PermissionManager.getInstanceOrNull().hasCode02003007() || dockOrderSaved || hangOrderSaved) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                View.GONE
            }
            visibility = View.GONE
        }
        // Applies the permission check a second time, so without the code the save-code button is
        // hidden in every branch.
        val dockButtonVisibility =
            if (PermissionManager.getInstanceOrNull().hasCode02003007()) hangOrderButtonVisibility else View.GONE
        binding.btnHangOrder.visibility = visibility
        binding.btnSaveSingleCode.visibility = dockButtonVisibility
    }

    /**
     * 打开选择销售经理弹窗
     *
     * @param curSaleId 小票本单已选择的经理
     */
    fun showSellerDialog(curSaleId: Int?) {
        val builder = ChooseSellerNameDialog.SellerDialogBuilder()
        // Only a positive id is preselected. A null or zero id opens the dialog with no seller
        // chosen.
        if (curSaleId != null && curSaleId > 0) {
            builder.setSaleId(curSaleId)
        }
        builder.build().showInActivity(hostActivity)
    }

    fun updateSalerName(salerName: String?) {
        // A null or empty name shows the placeholder label instead.
        salerNameView.text = if (TextUtils.isEmpty(salerName)) "销售经理" else salerName
    }


    /**
     * 刷新订单界面
     *
     * @param enableBasket 是否提交计算订单
     */
    fun refreshOrderView(enableBasket: Boolean) {
        // Refreshes the fee views from the origin order first, because buildOrderDraft reads the
        // fee back from these views.
        setChargeFee(
            SessionManager.getInstance().shoppingCart.originOrder.chargeOrderFree,
            SessionManager.getInstance().shoppingCart.originOrder.chargeOrderFeeRemark,
        )
        // With enableBasket true, buildOrderDraft works on the object returned by
        // GsonUtils.deepCopy instead of the session's origin order.
        val summary = buildOrderDraft(enableBasket)
        setSaleAmountText(summary.orderSaleAmount.toString())

        updateButtonsVisibility()

        // Without calculation, or when the draft has no lines, only the count and weight summary
        // is refreshed. The amount shown is then the draft's own.
        if (!enableBasket || summary.dkSaleOrderDetailVoLst
                .isEmpty()
        ) {
            refreshGoodsSummary()
            return
        }

        // Otherwise the draft is handed on for calculation. The result arrives later through
        // applyCalculationResult.
        prepareOrderSubmission(summary)
    }

    /**
     * 挂单
     */
    fun hangCurrentOrder() {
        AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.HANG_ORDER)
        // Requires initCartPanel to have run. The panel hangs the current cart, then a goods
        // status change is sent and a cart event is posted.
        cartSummaryPanel!!.hangCurrentOrder(true)
        SessionManager.getInstance().shoppingCart.sendShoppingCartGoodsStatusChange(5)
        postCartEvent(false)
    }

    fun isDockOrder(): Boolean {
        var isDockOrder = false
        isDockOrder = OrderPrintUtils.isTargetPackKind(
            SessionManager.getInstance().shoppingCart.originOrder.orderType
        )
        return isDockOrder
    }

    fun submitOrder() {
        // Submitting starts by fetching an idempotent token, with no toast and no follow-up
        // action.
        requestIdempotentToken(false, null)
    }

    fun isIdempotentTokenEmpty(): Boolean {
        return TextUtils.isEmpty(SessionManager.getInstance().shoppingCart.originOrder.idempotentToken)
    }

    fun isIdempotentTokenValid(): Boolean {
        val tokenCreateTime = SessionManager.getInstance().shoppingCart.originOrder.idempotentTokenCreateTime
        // A token counts as valid for 20 hours: 20 * 3600 * 1000 = 72,000,000 ms, which still fits
        // in an Int. A creation time of 0 or less means no token, so the result is false.
        return if (tokenCreateTime > 0) System.currentTimeMillis() - tokenCreateTime <= 20 * 3600 * 1000 else false
    }

    fun requestIdempotentToken(withToast: Boolean, action: Runnable?) {
        // A request that is still pending is not repeated. Loading is dismissed, and the toast
        // appears only when withToast is true.
        if (requestPending) {
            if (withToast) {
                showToast("正在发送请求，请稍后重试")
            }
            dismissLoading()
            return
        }
        requestPending = true
        // An existing token ends the call early, with no request sent and action not run. action
        // runs only after a newly fetched token.
        if (!TextUtils.isEmpty(SessionManager.getInstance().shoppingCart.originOrder.idempotentToken)) {
            requestPending = false
            dismissLoading()
            return
        }
        ServiceLocator.getServiceJ().getIdempotentToken().enqueue(object : BaseCallback<String>() {
            override fun onResponseResult(call: CallHolder, result: String) {
                // The token and its creation time are stored on the origin order and saved with
                // the current tab.
                SessionManager.getInstance().shoppingCart.originOrder.idempotentToken = result
                SessionManager.getInstance().shoppingCart.originOrder.idempotentTokenCreateTime = Date().time
                shoppingCartPersistence.syncCurrentTab()

                // The follow-up runs only after a successful fetch. The two failure handlers only
                // dismiss loading.
                action?.run()
            }

            override fun handException(code: String, msg: String) {
                super.handException(code, msg)
                dismissLoading()
            }

            override fun onNetworkFail(call: CallHolder, t: Throwable) {
                super.onNetworkFail(call, t)
                dismissLoading()
            }

            override fun onResponseNoStatus() {
                requestPending = false
            }
        })
    }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment starts. The picker result is sent to handleUploadResult.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            this.handleUploadResult(result)
        }

    fun showRemarkDialog() {
        // The dialog starts from the current remarkText. Its callback receives the edited remark
        // and the chosen image list.
        val config = DialogConfig(
            3,
            200,
            "",
            remarkText,
            ".*",
            "请输入备注内容"
        ) { result ->
            if (!isLoaded) {
                return@DialogConfig
            }

            // A remark equal to the placeholder prompt is treated as an empty remark.
            var remark = result!!.remark
            remark = if ("请输入备注内容" == result!!.remark) {
                ""
            } else {
                remark
            }
            // Images from the dialog replace the order's image list before the view refreshes, so
            // the "[图片]" markers match the new count.
            SessionManager.getInstance().shoppingCart.originOrder.imgs = result!!.items
            updateRemarkView(remark)

            shoppingCartPersistence.syncCurrentTab()
            AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_ADD_REMARK")
        }
        config.checked = true
        config.options = SessionManager.getInstance().shoppingCart.originOrder
            .imgs
        // The dialog's image action opens the camera or gallery chooser, but only while the view
        // is loaded.
        config.callback = {
            if (isLoaded) {
                showChooseImageDialog()
            }
        }
        // Each dialog gets a new token. Uploads started from an earlier dialog compare their
        // captured token against this field and are dropped when it differs.
        uploadDialogToken = UUID.randomUUID().toString()
        showAlertDialogByConfig(config)
    }

    private fun showChooseImageDialog() {
        val dialogView = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.dialog_choose_upload_file, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_choose_image_provider)
            .setView(dialogView)
            .setNegativeButton("取消", null)
            .show()

        try {
            // Sets the negative button's label explicitly. If this fails, the error is only
            // logged.
            val btnNegative: TextView? = dialog.findViewById(android.R.id.button2)
            btnNegative?.text = "取消"
        } catch (e: Exception) {
            LogUtil.d(TAG11, "Set cancel text error.")
        }

        // A camera pick saves into an "ImagePicker" folder under the cache dir. The chooser closes
        // before the picker intent is launched through resultLauncher.
        dialogView.findViewById<View>(R.id.lytCameraPick)
            .setOnClickListener { v: View? ->
                ImagePicker
                    .with(requireActivity())
                    .cameraOnly()
                    .saveDir(File(requireContext().cacheDir, "ImagePicker"))
                    .createIntent { intent ->
                        dialog.dismiss()
                        resultLauncher.launch(intent)
                    }
            }
        // A gallery pick follows the same path as the camera pick: same save folder, chooser
        // closed, then launched through resultLauncher.
        dialogView.findViewById<View>(R.id.lytGalleryPick)
            .setOnClickListener { v: View? ->
                ImagePicker
                    .with(requireActivity())
                    .galleryOnly()
                    .saveDir(File(requireContext().cacheDir, "ImagePicker"))
                    .createIntent { intent ->
                        dialog.dismiss()
                        resultLauncher.launch(intent)
                    }
            }
    }


    private fun handleUploadResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        // RESULT_OK with a uri starts the upload, and RESULT_OK without one shows a retry toast.
        // ImagePicker.RESULT_ERROR asks the user to check the camera or the permission. Any other
        // code, such as a cancel, does nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val fileUri = data?.data
                if (fileUri != null) {
                    uploadImage(fileUri)
                } else {
                    showToast("未上传文件，请重试")
                }
            }

            ImagePicker.RESULT_ERROR -> showToast("请检查相机或授权后重试")
        }
    }

    private fun uploadImage(fileUri: Uri) {
        // Shows progress and captures the current dialog token before moving the read and the
        // upload to a worker thread.
        showMessage("上传中...")
        val curDialogToken = uploadDialogToken
        TaskExecutor.getInstance()
            .execute { uploadImageFile(fileUri, curDialogToken) }
    }

    @WorkerThread
    private fun uploadImageFile(fileUri: Uri, curDialogToken: String) {
        // The uploaded name is a random UUID with its dashes removed plus ".jpg", which gives 32
        // hex characters and the extension.
        val fileTag = UUID.randomUUID().toString()
        val requestFileName = fileTag.replace("-", "")
        var inputStream: InputStream? = null
        var filePart: MultipartBody.Part? = null
        try {
            // The whole image is read into memory and wrapped as multipart form field "file". Any
            // failure to open or read the file leaves filePart null.
            inputStream = requireContext().contentResolver.openInputStream(fileUri)!!
            val imageBytes = ImageIoUtil.readStreamBytes(inputStream)
            filePart = MultipartBody.Part.createFormData(
                "file",
                "$requestFileName.jpg",
                imageBytes.toRequestBody()
            )
        } catch (e: Exception) {
            LogUtil.e("UploadFile", "Read local file error.", e)
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    LogUtil.e("UploadFile", "Close file error.", e)
                }
            }
        }

        // A null part means the file could not be read, so loading is dismissed and a toast is
        // shown.
        if (filePart == null) {
            dismissLoading()
            showToast("不能访问文件，请重试")
            return
        }

        // 判断当前弹窗是否更改，已更改，则没有必要执行文件上传
        if (curDialogToken != uploadDialogToken) {
            LogUtil.w(TAG11, "Remark dialog is changed, forbidden.")
            dismissLoading()
            return
        }

        // UploadCallback receives this fragment and the token of the dialog that started the
        // upload.
        ServiceLocator.getServiceJ().uploadFile(3, filePart)
            .enqueue(
                UploadCallback(
                    this,
                    curDialogToken
                )
            )
    }

    /**
     * Renewed by showRemarkDialog. The upload worker compares its captured copy with this value.
     */
    var uploadDialogToken: String = UUID.randomUUID().toString()


    fun showChargeFeeDialog() {
        AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.ADD_TRICYCLE_FEE)
        // The dialog opens only when charge fees are enabled for the session. Otherwise only the
        // analytics event is sent.
        if (SessionManager.getInstance().isEnableChargeOrderFee) {
            val amount = chargeFeeAmount
            val remark = chargeFeeRemark
            // A current fee above zero is offered as the hint. Otherwise the hint is the input
            // prompt.
            val hint = if (DecimalUtils.isGreater(amount, BigDecimal.ZERO))
                amount.toString()
            else
                "请输入附加费用"

            showBottomDialog(
                true,
                8,
                remark,
                SessionManager.getInstance().additionalFeeTitle,
                "",
                hint,
                "元",
                ".*",
                object : NumberInputDialogBuilder.OnConfirmListener {

                    override fun onConfirm(value: String?, remark: String) {
                        if (!isLoaded) {
                            return
                        }
                        val amount = DecimalUtils.toBigDecimal(value)
                        // A negative amount is rejected with a tip, and nothing is stored.
                        if (DecimalUtils.isLess(
                                amount,
                                BigDecimal.ZERO
                            )
                        ) {
                            showTip("费用必须大于0")
                            return
                        }

                        // 设置最大附加费用不能大于一定值
                        val maxFee = OrderConstants.CHARGE_ORDER_FEE_MAX_ERROR
                        // An amount above CHARGE_ORDER_FEE_MAX_ERROR is also rejected, and the tip
                        // shows that limit.
                        if (DecimalUtils.isGreater(amount, maxFee)) {
                            showTip("费用最大不可超过$maxFee")
                            return
                        }
                        // Updates the views first, then stores the fee on the origin order and
                        // recalculates, then saves the tab.
                        setChargeFee(amount, remark)

                        onChargeFeeResult(amount, remark)

                        shoppingCartPersistence.syncCurrentTab()
                    }
                })
        }
    }

    fun buildOrderDraft(enableBasket: Boolean): CashierOrder {
        val shoppingCart = SessionManager.getInstance().shoppingCart
        var order = shoppingCart.originOrder
        val customer = shoppingCart.customerModel

        // Buyer fields are written into the session's origin order before the enableBasket branch
        // below.
        fillBuyerInfo(customer, order)

        if (enableBasket) {
            // With true, the fee fields and prepareOrder apply to the object deepCopy returns.
            // With false, they are written straight into the session's origin order.
            order = GsonUtils.deepCopy(order)
        }
        // Fee and remark are read from the views rather than from the origin order.
        fillChargeFields(order)
        OrderCalcUtil.prepareOrder(enableBasket, customer, order)
        return order
    }

    /**
     * 将客户信息填入订单
     *
     * @param customer 选中的客户信息
     * @param order 订单详情
     */
    fun fillBuyerInfo(customer: CustomerInfo?, order: CashierOrder): CustomerInfo? {
        // A null customer writes uid 0, an empty name and phone, and zero credit, which removes
        // any earlier buyer from the order.
        order.buyerUid = customer?.personId ?: 0
        val buyerName = customer?.name ?: ""
        val buyerPhone = customer?.phone ?: ""
        order.buyerName = buyerName
        order.buyerPhone = buyerPhone
        order.buyerCreditAmount = customer?.creditAmount ?: BigDecimal.ZERO
        return customer
    }

    fun applyCalculationResult(order: OrderCalculateResult) {
        val adapterItems = SessionManager.getInstance().shoppingCart.saleOrders
        // A result that arrives after the cart was emptied is ignored.
        if (adapterItems.isEmpty()) {
            return
        }

        // A result is dropped when both UUIDs are set and differ, because it belongs to an earlier
        // draft. If either UUID is empty, the result is accepted.
        if (!TextUtils.isEmpty(order.originUUID) && !TextUtils.isEmpty(SessionManager.getInstance().shoppingCart.originOrder.originUUID) && order.originUUID !=
            SessionManager.getInstance().shoppingCart.originOrder.originUUID
        ) {
            LogUtil.w(
                TAG11, "Order calculate is not match, " +
                        "expect " + SessionManager.getInstance().shoppingCart.originOrder.originUUID + ", result: " +
                        order.originUUID
            )
            return
        }
        setSaleAmountText(order.orderSaleAmount.toString())

        updateSaleOrders(order)

        // Saving the tab and recomputing price warnings run on a worker thread.
        // refreshGoodsWarnings posts its own redraw back to the UI thread.
        TaskExecutor.getInstance().execute {
            shoppingCartPersistence.syncCurrentTab()
            refreshGoodsWarnings()
        }
        refreshGoodsSummary()
    }

    @SuppressLint("NotifyDataSetChanged")
    @WorkerThread
    fun refreshGoodsWarnings() {
        val adapterItems = SessionManager.getInstance().shoppingCart.saleOrders
        if (adapterItems.isEmpty()) {
            return
        }

        // 退货中不计算价格预警
        val isOrderRefunding = SessionManager.getInstance().shoppingCart.isOrderRefunding
        // While the order is being refunded, no price warnings are computed and the flags stay as
        // they are.
        if (isOrderRefunding) {
            return
        }

        // Each line's flag is recomputed from scratch, overwriting any flag that
        // restoreGoodsWarnings copied over.
        adapterItems.forEach {
            it.isGoodsInputWarn = hasGoodsInputWarning(it)
        }
        runOnUiThread {
            shoppingCartGoodsListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 更新小票中的销售订单
     *
     * @param order 计算结果
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSaleOrders(order: OrderCalculateResult?) {
        // A null result, or one without lines, changes nothing, not even the stored sale amount.
        if (order == null || order.orderItemLst == null || order.orderItemLst.isEmpty()) {
            return
        }
        applyOrderSaleAmount(order)

        // Field filtering runs only when the config enables it for calculation results.
        if (SessionManager.getInstance().config.isEnableFilterGoodsFields4Calculate) {
            filterGoodsFields(order)
        }
        // Must run before the session list is cleared, because it reads the warning flags of the
        // old lines.
        restoreGoodsWarnings(order)

        val adapterItems = SessionManager.getInstance().shoppingCart.saleOrders
        // The result's lines replace the cart lines as a whole, and the adapter is bound to the
        // list again.
        adapterItems.clear()
        adapterItems.addAll(order.orderItemLst)
        shoppingCartGoodsListAdapter.setList(SessionManager.getInstance().shoppingCart.saleOrders)
        shoppingCartGoodsListAdapter.notifyDataSetChanged()
    }

    /**
     * 检查是否存在预警
     *
     * @param saleOrder2 商品
     */
    fun hasGoodsInputWarning(saleOrder2: SaleOrder2): Boolean {
        // A line is matched to its input record by its batch key.
        val itemKey = OrderPrintUtils.buildBatchKey(saleOrder2)

        val unitPriceField = saleOrder2.getGoodsFieldByKey("unitPrice")
        var unitPrice: BigDecimal =
            DecimalUtils.toBigDecimal(unitPriceField?.value ?: "0")
        unitPrice = BigDecimalUtils.nonNullDecimal(unitPrice)

        var warn = false
        // Only a positive unit price that has a stored input record can produce a warning.
        if (DecimalUtils.isGreater(unitPrice, BigDecimal.ZERO)) {
            val record = goodsInputRecordCache.findGoodsInput(itemKey)
            if (record != null) {
                val refPrice: BigDecimal = DecimalUtils.toBigDecimal(record.price)
                warn =
                    if (DecimalUtils.isGreater(refPrice, BigDecimal.ZERO)
                    ) {
                        // Relative deviation to 6 decimals, rounded half up. For example, unit
                        // price 11 against reference 10 gives (11-10)/10 = 0.100000. Price 9 gives
                        // the same 0.1, because the absolute value is taken. The line warns when
                        // this exceeds OrderConstants.PRICE_WARNING.
                        unitPrice.subtract(refPrice).divide(
                            refPrice,
                            6,
                            BigDecimal.ROUND_HALF_UP
                        )
                            .abs()
                            .compareTo(OrderConstants.PRICE_WARNING) > 0
                    } else {
                        // Without a positive reference price, the line warns whenever its fee
                        // group configures a unitPrice field.
                        FeeRuleUtils.findFieldByKey(
                            "unitPrice",
                            FeeRuleUtils.getGoodsFieldsForGroup(saleOrder2.feeGroupRuleKey)
                        ) != null
                    }
            }
        }

        return warn
    }

    /**
     * 还原商品预警状态
     *
     * @param order 计算结果
     */
    fun restoreGoodsWarnings(order: OrderCalculateResult) {
        val items = order.orderItemLst
        if (items.isEmpty()) {
            return
        }
        var oldValues = SessionManager.getInstance().shoppingCart.saleOrders
        // 还原预警信息
        val oldMap = HashMap<String, SaleOrder2>()
        // Only lines that currently warn are indexed. The key joins id and batch key, so id 4
        // gives "4_" followed by the batch key.
        oldValues.forEach {
            if (it.isGoodsInputWarn) {
                val itemKey = OrderPrintUtils.buildBatchKey(it)
                oldMap["${it.id}_$itemKey"] = it
            }
        }
        // A new line with the same id and batch key inherits the warning flag. Other lines keep
        // the flag the result carried.
        items.forEach {
            val itemKey = OrderPrintUtils.buildBatchKey(it)
            val oldItem: SaleOrder2? = oldMap["${it.id}_$itemKey"]
            oldItem?.let { v: SaleOrder2 ->
                it.isGoodsInputWarn = v.isGoodsInputWarn
            }
        }
    }

    fun setChargeFee(chargeFee: BigDecimal, remark: String?) {
        val fee = BigDecimalUtils.nonNullDecimal(chargeFee)
        var feeVisibility = View.VISIBLE
        var titleVisibility = View.GONE
        val feeText: String
        // A fee that rounds to zero hides the amount and shows the title. Any other fee shows its
        // text and hides the title.
        if (DecimalUtils.isEqualAfterRounding(fee, BigDecimal.ZERO)) {
            feeText = ""
            feeVisibility = View.GONE
            titleVisibility = View.VISIBLE
        } else {
            feeText = fee.toString()
        }
        binding.tvAdditionalFee.visibility = feeVisibility
        binding.tvAdditionalFee.text = feeText
        binding.tvAdditionalTitle.visibility = titleVisibility
        // The remark is stored as a tag on the fee view, with null stored as empty.
        // chargeFeeRemark reads it back from there.
        binding.tvAdditionalFee.setTag(R.string.tag_order_additional_fee_remark, remark ?: "")
    }

    fun initChargeFeeView() {
        // The fee row shows only when charge fees are enabled. The title uses the session's label,
        // and the amount starts empty.
        val visibility = if (SessionManager.getInstance().isEnableChargeOrderFee) View.VISIBLE else View.GONE
        binding.tvAdditionalTitle.text = SessionManager.getInstance().additionalFeeTitle
        binding.layoutAdditionalFee.visibility = visibility
        binding.tvAdditionalFee.text = ""
    }

    // 获取附加费用
    val chargeFeeAmount: BigDecimal
        get() = if (!isLoaded) {
            // Before the view is loaded the fee reads as zero. After that it is parsed from the
            // text setChargeFee wrote, so drafts use the view's value, not originOrder's.
            BigDecimal.ZERO
        } else DecimalUtils.toBigDecimal(
            binding.tvAdditionalFee.text.toString()
        )

    // 附加费用备注
    val chargeFeeRemark: String
        get() = if (!isLoaded) {
            ""
        } else {
            var userTip = ""
            // Reads the remark tag that setChargeFee stored. A missing tag gives an empty string.
            val tag = binding.tvAdditionalFee.getTag(R.string.tag_order_additional_fee_remark)
            if (tag != null) {
                userTip = tag.toString()
            }
            userTip
        }

    fun fillChargeFields(order: CashierOrder) {
        // All three values come from the views, so they are current only after setChargeFee and
        // updateRemarkView have run.
        order.chargeOrderFree = chargeFeeAmount
        order.chargeOrderFeeRemark = chargeFeeRemark
        order.remark = remarkText
    }

    val remarkText: String
        get() {
            if (!isLoaded) {
                return ""
            }
            try {
                // Reads the remark tag that updateRemarkView set, without image markers. A missing
                // view or any exception yields "".
                val tv = findViewById2<View>(R.id.tv_remark) as TextView?
                if (tv != null) {
                    val tag = tv.tag
                    return tag?.toString() ?: ""
                }
            } catch (e: Exception) {
            }
            return ""
        }

    // 总数量，总重量
    fun refreshGoodsSummary() {
        var goodsSize = 0

        var totalNumber = ""
        val saleOrders = SessionManager.getInstance().shoppingCart.saleOrders
        if (saleOrders != null && saleOrders.isNotEmpty()) {
            goodsSize = saleOrders.size

            var saleNumber = BigDecimal.ZERO
            var saleWeight = BigDecimal.ZERO
            for (vsi in saleOrders) {
                // For example, lines with saleNumber 2 and 3 and saleWeight 1.5 and 0 show "总数量:5
                // 总重量:1.5", with the header "货品(2种)". An empty cart shows an empty summary and
                // just "货品".
                saleNumber = saleNumber.add(vsi.saleNumber)
                saleWeight = saleWeight.add(vsi.saleWeight)
            }

            totalNumber = MessageFormat.format(
                "总数量:{0}   总重量:{1}", BigDecimalUtils.nonNullDecimal(
                    saleNumber
                ).toString(),
                BigDecimalUtils.nonNullDecimal(saleWeight).toString()
            )
        }

        binding.tvTotalSummary.text = totalNumber
        // The summary row is made visible even when its text is empty.
        binding.layoutTotalSummary.setVisibility(View.VISIBLE)
        binding.layoutTableHeader.goodsName.text = if (goodsSize > 0) MessageFormat.format(
            "货品({0}种)",
            goodsSize.toString()
        ) else "货品"
    }

    fun setSaleAmountText(saleAmount: String) {
        val textSize = saleAmount.length
        saleAmountView.setText(saleAmount)
        var fontSize = resources.getDimension(R.dimen.common_text_size_32)
        // Nine or more characters, such as "12345.678", switch from the size-32 dimension to the
        // smaller size-26 dimension.
        if (textSize >= 9) {
            fontSize = resources.getDimension(R.dimen.common_text_size_26)
        }
        // The sizes are pixel dimensions from resources, so they are applied with COMPLEX_UNIT_PX
        // and not scaled again.
        saleAmountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    }

    /**
     * Supplied by the subclass. setSaleAmountText writes the amount and its font size into it.
     */
    abstract val saleAmountView: TextView

    /**
     * Supplied by the subclass. updateSalerName writes the seller name or the placeholder into it.
     */
    abstract val salerNameView: TextView

    fun updateDockButton() {
        if (SessionManager.getInstance().config.isEnableDockOrder) {
            // Labelled "开码单". It shows only while the permission code is held and neither a hang
            // nor a dock order has been saved.
            val visible = !hangOrderSaved && !dockOrderSaved
            binding.btnSaveSingleCode.visibility = (if (PermissionManager.getInstanceOrNull().hasCode02003007()) (if (visible) View.VISIBLE else View.GONE) else View.GONE)
            binding.btnSaveSingleCode.text = "开码单"
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun clearCart() {
        // Clears the session cart and redraws it. The refresh runs without calculation, so only
        // the summary and buttons update.
        SessionManager.getInstance().shoppingCart.clearAllData()
        shoppingCartGoodsListAdapter.notifyDataSetChanged()
        refreshOrderView(false)
    }

    /**
     * Called last by completeOrderAndReset and by onCancelDockOrder, after all cart state has been
     * reset.
     */
    abstract fun onOrderCleared()

    // A new or switched cart starts with neither a hang nor a dock order saved.
    fun resetShoppingState() {
        hangOrderSaved = false
        dockOrderSaved = false
        updateDockButton()
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun resetOrderState() {
        // Resets the local remark and pending flag, clears the session cart, shows a zero fee and
        // refreshes the current tab.
        remark = ""
        requestPending = false
        updateDockButton()
        SessionManager.getInstance().shoppingCart.clearAllData()
        shoppingCartGoodsListAdapter.notifyDataSetChanged()

        refreshOrderView(false)
        setChargeFee(BigDecimal.ZERO, "")

        shoppingCartPersistence.refreshCurrentTab(false)
    }

    override fun onDestroyView() {
        try {
            // Unregisters the result launcher. Any exception from doing so is swallowed.
            resultLauncher.unregister()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Redraws the list when the fragment is shown again, since the session cart may have
        // changed while it was hidden.
        if (!hidden) {
            shoppingCartGoodsListAdapter.notifyDataSetChanged()
        }
    }

    fun isPersistenceReady(): Boolean {
        // Performs the same lateinit test as hasShoppingCartPersistence.
        return ::shoppingCartPersistence.isInitialized
    }

    fun refreshButtonsForDetail(detail: CashierOrder) {
        // Chooses between the buttons like updateButtonsVisibility, but by the given detail's
        // order type instead of the session order's.
        val isDockOrder = OrderPrintUtils.isTargetPackKind(detail.orderType)
        if (isDockOrder) {
            updateDockOrderButton()
        } else {
            updateDockButton()
        }
    }

    /**
     * 选中客户后更新订单并保存购物车表
     *
     * @param customer 客户信息
     */
    fun onCustomerSelectedAndUpdateOrder(customer: CustomerInfo?) {
        LogUtil.d(
            TAG11,
            "onCustomerSelectedAndUpdateOrder selected buyer name: " + (if (customer != null) customer.name else "null")
        )
        // Fills the customer, updates the order customer, copies the origin order into the tab,
        // saves it, announces the buyer and refreshes tab states. updateBuyerAndPersist does the
        // same without updateTabOrder.
        shoppingCartPersistence.fillCustomerInfo(customer)
        shoppingCartPersistence.updateOrderCustomer(false, customer)
        shoppingCartPersistence.updateTabOrder(SessionManager.getInstance().shoppingCart.originOrder)
        shoppingCartPersistence.syncCurrentTab()
        shoppingCartPersistence.announceBuyer(true, customer)
        shoppingCartPersistence.refreshTabStates()
    }

    /**
     * 更新客户信息并保存购物车表
     *
     * @param customer 客户信息
     */
    fun updateBuyerAndPersist(customer: CustomerInfo?) {
        shoppingCartPersistence.fillCustomerInfo(customer)
        shoppingCartPersistence.updateOrderCustomer(false, customer)
        shoppingCartPersistence.syncCurrentTab()

        shoppingCartPersistence.announceBuyer(true, customer)
        shoppingCartPersistence.refreshTabStates()
    }


    /**
     * 从购物车中删除某一样商品
     *
     * @param position 商品下标
     */
    fun deleteGoodsAt(position: Int) {
        val size = SessionManager.getInstance().shoppingCart.saleOrders.size
        // An out-of-range position is ignored, and no analytics event is sent.
        if (position >= size || position < 0) {
            return
        }
        AnalyticsHelper.getInstance().trackEventWithMap(CartOperation.DELETE_GOODS)
        val saleOrder = SessionManager.getInstance().shoppingCart.saleOrders[position]
        // The only line of a dock order cannot be deleted here. The dialog offers to go to the
        // dock order center through ReloadOrderClickListener instead.
        if (1 == size && isDockOrder()) {
            // 码单，有且只有一样商品时
            showCustomDialog(
                false, "小秘提示",
                "购物车无法删除码单，请至码单中心删除",
                "去删码单", "取消",
                ReloadOrderClickListener(saleOrder, this),
                null
            )
            return
        }

        // Every other deletion asks for confirmation. RemoveGoodsClickListener receives the
        // position and this fragment.
        DialogUtils.showConfirmDialog(
            hostActivity,
            "确认删除'" + saleOrder.goodsAttrName + "'吗?", "",
            "取消", "确认", null,
            RemoveGoodsClickListener(position, this)
        )
    }

    /**
     * 保存附加费用并刷新订单
     *
     * @param charge 附加费用
     * @param remark 附加费用备注
     */
    fun onChargeFeeResult(charge: BigDecimal, remark: String?) {
        SessionManager.getInstance().shoppingCart.originOrder.chargeOrderFree = charge
        SessionManager.getInstance().shoppingCart.originOrder.chargeOrderFeeRemark = remark

        val saleOrders = SessionManager.getInstance().shoppingCart.saleOrders
        // An empty cart has nothing to calculate. The amount then shows the fee when the buyer
        // provides it, or "0" otherwise.
        if (saleOrders.isEmpty()) {
            if (SessionManager.getInstance().isOrderFeeProvideByBuyer) {
                setSaleAmountText(
                    BigDecimalUtils.nonNullDecimal(charge)
                        .toString()
                )
            } else {
                setSaleAmountText("0")
            }
            return
        }

        refreshOrderView(true)
    }

    /**
     * 重置当前购物车表
     */
    fun completeOrderAndReset() {
        // Clears the cart and buyer, announces the stock and cart changes, resets local and tab
        // state, updates the buttons, then lets the subclass react.
        clearCartState()
        OrderGoodsUtil.postStockUpdateEvent()
        postCartEvent(true)

        resetOrderState()

        updateButtonsVisibility()

        onOrderCleared()
    }

    /**
     * 取消码单后跳转码单中心并显示订单详情
     *
     * @param orderNo 订单号
     */
    fun onCancelDockOrder(orderNo: String) {
        // Captured before clearing, because clearing resets the origin order. The dock order
        // center can then filter by this buyer.
        val buyerName = SessionManager.getInstance().shoppingCart.originOrder.buyerName

        // 清空购物车信息
        clearCartState()
        OrderGoodsUtil.postStockUpdateEvent()

        resetOrderState()

        // 更新按钮状态
        updateButtonsVisibility()

        showToast("取消码单成功")

        val args = Bundle().apply {
            putString("BUNDLE_ACTION", "DOCK_LIST_ACTION_FILTER_BY_USER")
            putString("userName", buyerName)
        }
        // Opens the dock order center filtered by the buyer. After 600 ms it opens the detail
        // dialog for the cancelled order number as a dock-center print request.
        navigateTo(R.id.action_mainFragment_to_mainDockOrderCenterFrag, args)
        TaskExecutor
            .getInstance()
            .postDelayed(Runnable {
                val printRequest = PrintRequest()
                printRequest.orderNo = orderNo
                printRequest.printType = PrintType.TYPE_SUP_CASHIER_DOCK_CENTER
                printRequest.printFrom = PrintSource.FROM_DOCK
                val bundle = Bundle()
                bundle.putSerializable("printRequest", printRequest)
                navigateTo(R.id.action_global_orderDetailDialog, bundle)
            }, 600)

        onOrderCleared()
    }

    /**
     * 是否选中批次
     */
    fun checkBatchSelected(): Boolean {
        // The batch check applies only to order type "9". Every other type passes at once.
        if (SessionManager.getInstance().shoppingCart.originOrder.orderType == "9") {
            if (StallConfig.isSaleTypeOneFourOrFive() || StallConfig.isSaleTypeThree()) {
                val saleOrders = SessionManager.getInstance().shoppingCart.saleOrders
                for (saleOrder in saleOrders) {
                    // Under stall sale types 1, 4 or 5, every line needs a batch; under type 3,
                    // only lines with saleType 1 do. The first line with batchId 0 or less shows a
                    // dialog naming it, and false is returned.
                    if (1 == saleOrder.saleType || StallConfig.isSaleTypeOneFourOrFive()) {
                        if (saleOrder.batchId.toInt() <= 0) {
                            DialogUtils.showGravityDialog(
                                Gravity.START, hostActivity,
                                "订单中【" + saleOrder.goodsAttrName + "】未选择批次，请选择批次后操作",
                                "", "取消", "确定", null, null
                            )
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    fun clearCartState() {
        // Clears recovery dock orders before clearing the cart, then sends the goods status change
        // and resets the dock button.
        OrderPrintUtils.clearRecoveryDockOrders()
        // 清空购物车信息
        clearCart()

        SessionManager.getInstance()
            .shoppingCart
            .sendShoppingCartGoodsStatusChange(1)

        updateDockButton()

        // Resets the buyer. With selected false and a null buyer, this goes through
        // updateBuyerAndPersist, which stores no customer in the tab.
        applyCustomerSelection(
            selected = false,
            unlock = true,
            buyer = null
        )
    }

    fun applyCustomerSelection(
        selected: Boolean,
        unlock: Boolean,
        buyer: CustomerInfo?
    ) {
        // A buyer with credit of 0 or less takes the credit amount of the cached customer with the
        // same person id, when such a customer exists.
        if (buyer != null && DecimalUtils.isLessOrEqual(
                buyer.creditAmount,
                BigDecimal.ZERO
            )
        ) {
            // 回填欠款金额
            CacheUtil.findCustomerByPersonId(buyer.personId)?.let {
                buyer.creditAmount = it.creditAmount
            }
        }
        // Only selected together with unlock refreshes the tab and runs the subclass's balance
        // check or print submission. Every other case saves the buyer to the tab.
        if (selected && unlock) {
            shoppingCartPersistence.refreshCurrentTab(false)
            checkBuyerBalanceOrSubmitForPrint()
        } else {
            updateBuyerAndPersist(buyer)
        }
    }

    fun postCartEvent(orderSaved: Boolean) {
        // Posts a new CartEvent on the event bus.
        EventBusHelper.getInstance().post(CartEvent())
    }

    abstract fun checkBuyerBalanceOrSubmitForPrint()

    /**
     * 计算订单金额
     *
     * @param order 订单
     */
    fun prepareOrderSubmission(order: CashierOrder) {
        // Each line's id is reset to its list index. The remark keys below are built from the same
        // index.
        val batchRemarkMapping = HashMap<String, String?>()
        order.dkSaleOrderDetailVoLst.forEachIndexed { index, it ->
            it.id = index
            if (SessionManager.getInstance().config.isEnableOrderAddition) {
                // Remarks are saved under keys such as "2_15_saleNumberRemark", for index 2 and
                // batchItemId 15. They are copied back onto result lines only where the line at
                // that index has the same batchItemId.
                batchRemarkMapping.put(index.toString() + "_" + it.batchItemId + "_saleNumberRemark", it.saleNumberRemark)
                batchRemarkMapping.put(index.toString() + "_" + it.batchItemId + "_saleWeightRemark", it.saleWeightRemark)
            }
        }

        // When FeeRuleUtils allows it, the calculation runs locally on a worker thread. Otherwise
        // the server calculates.
        val gotoLocalCalculate = FeeRuleUtils.canCalculateLocally()
        if (gotoLocalCalculate) {
            // 使用本地计算逻辑
            TaskExecutor
                .getInstance()
                .execute(Runnable {
                    calculateLocallyAndSubmit(
                        order,
                        batchRemarkMapping
                    )
                })
        } else {
            submitOrderRequest(order, batchRemarkMapping)
        }
    }

    /**
     * 本地计算订单(金额、重量)，计算失败时由服务端计算
     *
     * @param request 订单请求
     * @param batchRemarkMapping 批次备注Map
     */
    private fun calculateLocallyAndSubmit(
        request: CashierOrder,
        batchRemarkMapping: HashMap<String, String?>
    ) {
        var isOk = false
        // Any throwable is logged and turned into a result with code 500, and isOk stays false.
        val summary: OrderCalculateResult = try {
            val stallId = SessionManager.getInstance().userInfo.stallsId.toInt()
            val result = OrderCalcUtil.calculateOrder(stallId, CashierCalcRequest(request))
            // The draft's UUID is copied so that applyCalculationResult can tell current results
            // from stale ones.
            result.originUUID = request.originUUID
            isOk = true
            if (SessionManager.getInstance().config.isEnableOrderAddition) {
                result.orderItemLst.forEachIndexed { index, it ->
                    it.saleNumberRemark = batchRemarkMapping.get(index.toString() + "_" + it.batchItemId + "_saleNumberRemark")
                    it.saleWeightRemark = batchRemarkMapping.get(index.toString() + "_" + it.batchItemId + "_saleWeightRemark")
                }
            }
            result
        } catch (e: Throwable) {
            LogUtil.w(TAG11, "localCalculate fail.", e)
            val response = OrderCalculateResult()
            response.setCode("500")
            response.msg = e.message
            response
        }

        // A successful result is applied on the UI thread. A failure falls back to the server
        // request, issued from this worker thread.
        if (isOk) {
            runOnUiThread {
                applyCalculationResult(
                    summary
                )
            }
        } else {
            submitOrderRequest(request, batchRemarkMapping)
        }
    }

    /**
     * 提交订单到服务端，由服务端计算金额、重量
     *
     * @param request 订单请求
     * @param remarkMapping 批次备注Map
     */
    fun submitOrderRequest(
        request: CashierOrder,
        remarkMapping: HashMap<String, String?>
    ) {
        // Captured so the response is tagged with the UUID of the draft that produced it.
        val finalOrderUUID = request.originUUID

        MyApplication.getApp()
            .getManager(ServiceRegistry::class.java)
            .getService(OrderApi::class.java)
            .calculateCashier(CashierCalcRequest(request))
            .enqueue(object :
                BaseCallback<OrderSaleSummary>(true, this@ShoppingCartFragment) {
                override fun onResponseResult(
                    call: CallHolder,
                    orderPrint: OrderSaleSummary
                ) {
                    // Wraps the server summary in the same result type the local calculation
                    // produces, then restores remarks using the same keys.
                    val order =
                        OrderCalculateResult(orderPrint)
                    order.originUUID = finalOrderUUID

                    // 设置备注
                    if (SessionManager.getInstance().config.isEnableOrderAddition) {
                        order.orderItemLst.forEachIndexed { index, it ->
                            it.saleNumberRemark = remarkMapping.get(index.toString() + "_" + it.batchItemId + "_saleNumberRemark")
                            it.saleWeightRemark = remarkMapping.get(index.toString() + "_" + it.batchItemId + "_saleWeightRemark")
                        }
                    }
                    this@ShoppingCartFragment.applyCalculationResult(order)
                }

                override fun handException(
                    code: String?,
                    msg: String?,
                    detail: String?
                ) {
                    dismissLoading()

                    var message = msg ?: ""
                    var detail = detail ?: ""
                    // Code "4002" with both a message and a detail means detail is a JSON array of
                    // abnormal goods ids. The user may remove those goods and continue. Any other
                    // error goes to the base handler.
                    if ("4002" == code
                        && message.isNotEmpty() && detail.isNotEmpty()
                    ) {
                        val abnormalGoodsIds = JsonUtil2
                            .parseJsonArray(detail, Int::class.java)
                        confirmDeleteAbnormal(
                            message, abnormalGoodsIds.toIntArray(), null
                        )
                        return
                    }
                    super.handException(code, msg, detail)
                }
            })
    }


    /**
     * 显示下单失败提示弹窗，点击确认后重置购物车
     *
     * @param msg 提示信息
     */
    fun showPostErrorDialog(msg: String?) {
        // Confirming the dialog resets the whole order through completeOrderAndReset.
        showConfirmDialog(false, "小秘提示", msg, object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                completeOrderAndReset()
            }
        })
    }

    /**
     * 收集数量、重量、价格等字段为0的商品
     */
    fun collectZeroValueGoods(): List<AlertDialog4PostOrder.AlertMessage> {
        val saleOrders = SessionManager.getInstance().shoppingCart.saleOrders
        val result = ArrayList<AlertDialog4PostOrder.AlertMessage>()
        // Only these six keys are checked, and only where the line's fee group configures them.
        val checkKeys = ArrayList<String>()
        checkKeys.add("saleWeight")
        checkKeys.add("saleNumber")
        checkKeys.add("unitPrice")
        checkKeys.add("unitBillFee")
        checkKeys.add("unitTradeFee")
        checkKeys.add("unitPackPrice")
        for (item in saleOrders) {
            // Lines without a fee group key are never reported.
            if (!TextUtils.isEmpty(item.feeGroupRuleKey)) {
                val fields = FeeRuleUtils.getGoodsFieldsForGroup(item.feeGroupRuleKey)
                val zeroFields = ArrayList<String>(checkKeys.size)
                for (field in fields) {
                    if (checkKeys.contains(field.key)
                        && DecimalUtils.isEqualAfterRounding(
                            DecimalUtils.toBigDecimal(item.getGoodsFieldValueByKey(field.key)),
                            BigDecimal.ZERO
                        )
                    ) {
                        // For example, a configured saleWeight of 0.00 adds the field's
                        // description plus ": 0 ". A line with two such fields yields one message
                        // that lists both.
                        zeroFields.add(field.desc + ": 0 ")
                    }
                }
                if (zeroFields.isNotEmpty()) {
                    result.add(AlertDialog4PostOrder.AlertMessage(item.goodsAttrName, zeroFields, item.isReplenishFlag))
                }
            }
        }
        return result
    }

    fun postGoodsCountEvent() {
        // Posts the panel's hang order count as an IntValue. initCartPanel must have run first.
        val goodsCount = cartSummaryPanel!!.hangOrderCount
        EventBusHelper.getInstance().post(IntValue(goodsCount))
    }

    fun updateGoodsListWidth() {
        // The popup is sized to the current width of the goods list container. A width of 0 before
        // layout is passed on unchanged.
        val maxEnd = findViewById2<View>(R.id.layout_choosed_goods_list_container).width
        cartSummaryPanel!!.showPopup(
            maxEnd
        )
    }


    /**
     * 移除异常货品确认弹窗
     */
    fun confirmDeleteAbnormal(deleteMsg: String, deleteProductIds: IntArray, onContinue: (() -> Unit)?) {
        // The HTML body shows the message in bold, followed by a note that continuing removes the
        // abnormal goods.
        val sb = "<font color='#181818'><b>" +
                deleteMsg +
                "</b><div></font>" +
                "<font color='#333333'>继续下单将自动移除异常货品</font>" +
                "</div>"
        DialogUtils.showGravityDialog(
            Gravity.CENTER, hostActivity, "小秘提示", sb,
            "返回检查",
            "继续下单",
            EmptyClickListener(),
            object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    // Continuing removes the listed ids and then runs onContinue when one is
                    // given. "返回检查" does nothing.
                    removeGoodsByIds(deleteProductIds)
                    onContinue?.invoke()
                }
            })
    }

    /**
     * 删除商品
     *
     * @param deleteProductIds 需要删除的商品ID
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeGoodsByIds(deleteProductIds: IntArray) {
        val saleOrder2s = SessionManager.getInstance()
            .shoppingCart.saleOrders
        // Removes every line whose id appears in the array, so the ids must match the numbering
        // the lines carry at that moment.
        saleOrder2s.removeAll { deleteProductIds.contains(it.id) }
        SessionManager.getInstance().shoppingCart.sendShoppingCartGoodsStatusChange(3)
        shoppingCartGoodsListAdapter.notifyDataSetChanged()

        var enableBasket: Boolean
        // An emptied cart clears all goods data and refreshes without calculation. Otherwise the
        // remaining lines are recalculated.
        if (SessionManager.getInstance().shoppingCart.saleOrders.isEmpty()) {
            enableBasket = false
            SessionManager.getInstance()
                .shoppingCart.clearAllGoodsData()
            updateDockButton()
        } else {
            enableBasket = true
        }

        refreshOrderView(enableBasket)

        // For an emptied cart, the amount then shows the origin order's fee when the buyer
        // provides it, or "0", replacing the draft amount.
        if (SessionManager.getInstance().shoppingCart.saleOrders
                .isEmpty()
        ) {
            if (SessionManager.getInstance().isOrderFeeProvideByBuyer) {
                setSaleAmountText(
                    BigDecimalUtils.nonNullDecimal(
                        SessionManager.getInstance()
                            .shoppingCart.originOrder.chargeOrderFree
                    )
                        .toString()
                )
            } else {
                setSaleAmountText("0")
            }
        }
        if (SessionManager.getInstance().shoppingCart.saleOrders
                .isEmpty()
        ) {
            updateButtonsVisibility()
        }
        shoppingCartPersistence.syncCurrentTab()
    }


    /**
     * 按配置过滤计算结果中商品的字段，并去除重复字段
     *
     * @param order 计算结果
     */
    fun filterGoodsFields(order: OrderCalculateResult) {
        val orderItemLst = order.orderItemLst
        val configKeys = HashSet<String>()
        val keepKeys = HashSet<String>()
        // Keys kept no matter what the group config says: forbidden-input and skip-post-order
        // keys, truck weight keys when enabled, and the two listed below. When basket is disabled,
        // basket-forbidden keys are taken out of this set.
        keepKeys.addAll(FeeRuleUtils.getForbiddenInputKeys())
        keepKeys.addAll(FeeRuleUtils.getSkipPostOrderKeys())
        if (!SessionManager.getInstance().config.isEnableBasket) {
            keepKeys.removeAll(FeeRuleUtils.getBasketForbiddenKeys())
        }
        if (SessionManager.getInstance().config.isEnableTruckWeight) {
            keepKeys.addAll(FeeRuleUtils.getTruckWeightKeys())
        }
        keepKeys.add("is_promotion")
        keepKeys.add("originSaleWeight")
        val visitedKeys = HashSet<String>()
        for (item in orderItemLst) {
            // Rebuilt for each line from its fee group, plus the field from
            // createCostUnitPriceField when one exists. Pack kind 1 adds packWeight and kind 7
            // adds unitKey. Lines without a fee group key keep all their fields.
            configKeys.clear()
            if (!TextUtils.isEmpty(item.feeGroupRuleKey)) {
                val fields = FeeRuleUtils.getGoodsFieldsForGroup(item.feeGroupRuleKey)
                val saleTypeField = FeeRuleUtils.createCostUnitPriceField(item.saleType)
                if (saleTypeField != null) {
                    fields.add(saleTypeField)
                }
                for (field in fields) {
                    configKeys.add(field.key)
                }
                LogUtil.d(TAG11, "Config goodsFields: $configKeys")
                if (1 == item.packKind) {
                    configKeys.add("packWeight")
                } else if (7 == item.packKind) {
                    configKeys.add("unitKey")
                }
                configKeys.addAll(keepKeys)
                // 去掉未配置的字段
                val iterator = item.goodsFieldsList.listIterator()
                while (iterator.hasNext()) {
                    if (!configKeys.contains(iterator.next().key)) {
                        iterator.remove()
                    }
                }
                // 倒序去掉重复的字段
                visitedKeys.clear()
                // Walking backwards keeps the last occurrence of each key. For example, [a, b, a,
                // x] with x unconfigured becomes [a, b, a] after the forward pass, then [b, a]
                // after the backward pass.
                while (iterator.hasPrevious()) {
                    val key = iterator.previous().key
                    if (visitedKeys.contains(key)) {
                        iterator.remove()
                        continue
                    }
                    visitedKeys.add(key)
                }
            }
        }
    }

}
