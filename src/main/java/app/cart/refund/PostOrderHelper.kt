/*
 * Submits the shopping cart as a new sale, a refund or a reopen order, and opens the matching
 * checkout dialog. A tap goes through onPostOrderClicked to validateAndPostOrder. That step checks
 * the cart and makes sure an idempotent token exists, then reaches scheduleSubmitOrder, which runs
 * submitOrderByState on the UI thread to pick one of three submit functions. Each submission
 * writes a fresh UUID into the fragment's currentOrderNo, and several response handlers compare
 * their own UUID with it to drop replies from superseded submissions. Error handlers send some
 * server codes to an order lookup by token, to a stock dialog that can open goods management, or
 * to a retry that skips the warnings.
 */
package app.cart.refund

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.ServiceLocator
import app.cashier.api.LocalConfigStore
import app.task.TaskDispatcher
import app.order.model2.BasketItem
import app.order.model2.CashierCalcRequest
import app.order.model2.ModifyOrder
import app.order.model2.PostOrder4Reopen
import app.order.model2.ReturnOrder
import app.order2.OrderListItem
import app.order2.PostOrderConfig
import app.popup.CheckOutDialogBuilder
import app.print.task.CheckoutPrintTask
import app.action.CartOperation
import app.action.IntEvent
import app.action.ToggleEvent
import app.util2.DialogUtils
import app.util2.JsonUtil2
import app.util2.TaskExecutor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckoutDialog4Refund
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment
import com.cydatra.cxm.caixm.supercashier.home.view.AlertDialog4PostOrder
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.PrinterFactory
import java.util.UUID


// ======================== 下单逻辑 ========================

/** 安排提交订单 */
internal fun ShoppingCartImplFragment.scheduleSubmitOrder() {
    // Posts to the UI thread, so the submit runs there whatever thread the caller is on.
    TaskExecutor.getInstance().runOnUiThread(Runnable {
        submitOrderByState()
    })
}

/** 清空幂等 token 并加锁后的回调 */
internal fun ShoppingCartImplFragment.postSubmitAfterClearToken() {
    // Reached after validateAndPostOrder clears an invalid idempotent token and
    // requestIdempotentToken finishes; it only forwards to scheduleSubmitOrder.
    scheduleSubmitOrder()
}

/** 完成订单 */
internal fun ShoppingCartImplFragment.completeOrder(token: String?) {
    // Asks the server for the order number created with this idempotent token; the submit handlers
    // call this when the add-order request fails with code 1001.
    ServiceLocator.getServiceR().getOrderNoByToken(token).enqueue(
        object : BaseCallback<String>(this) {
            override fun onResponseResult(
                call: CallHolder,
                result: String
            ) {
                // Skips all UI work when isLoaded is false.
                if (!isLoaded) return
                
                // An empty answer only tracks an analytics event and posts ToggleEvent(true); a
                // non-empty order number also shows the done dialog and triggers the stock update
                // and checkout print for that number.
                if (TextUtils.isEmpty(result)) {
                    AnalyticsHelper.getInstance()
                        .trackEventWithMap(CartOperation.POST_ORDER_INVALIDATE)
                    EventBusHelper.getInstance()
                        .post(ToggleEvent(true))
                } else {
                    DialogUtils.showDialog(hostActivity, "消息", "订单已完成", "确认", null)
                    postAlertEvent(result)
                    EventBusHelper.getInstance().post(ToggleEvent(true))
                }
            }

            override fun onResponseNoStatus() {
                if (!isLoaded) return
                
                // The result path leaves loading alone because every caller already dismissed it
                // before calling completeOrder; only this no-status path dismisses it here.
                dismissLoading()
            }
        }
    )
}

/** 提交新订单(ADD_ORDER) */
internal fun ShoppingCartImplFragment.submitNewOrder(order: CashierOrder) {
    // Builds the calc request for a plain sale; validateStock is copied from the draft, which
    // submitOrderByState sets to false.
    val calcRequest = CashierCalcRequest(order)
    calcRequest.strategyEnum = "ADD_ORDER"
    calcRequest.validateStock = order.isValidateStock
    
    // token is the cart's idempotent token, sent with the request and reused for the completeOrder
    // lookup; requestToken is a fresh UUID that marks this submission as the current one.
    val token = SessionManager.getInstance().shoppingCart.originOrder.idempotentToken
    val requestToken = generateOrderToken()
    
    ServiceLocator.getServiceR().addOrderFromCalc(token, calcRequest).enqueue(
        object : BaseCallback<OrderListItem>(true, this) {
            override fun onResponseResult(
                call: CallHolder,
                result: OrderListItem
            ) {
                // Ignores a success that belongs to an older submission; otherwise the order
                // config is saved and the checkout dialog opens.
                if (!matchesCurrentToken(requestToken)) return
                savePostOrderAndPrint(result)
            }

            public override fun handException(
                errorCode: String,
                msg: String
            ) {
                // Loading is dismissed before the staleness check, so even a stale error clears
                // the spinner.
                dismissLoading()
                if (!matchesCurrentToken(requestToken)) return
                
                // Error code 1001 leads to completeOrder with the same idempotent token that was
                // sent.
                if ("1001" == errorCode) {
                    completeOrder(token)
                } else if ("7007" == errorCode) {
                    // Falls back to a fixed text when the server message is empty.
                    val errMsg =
                        if (TextUtils.isEmpty(msg)) "码单已处理" else msg
                    showError(errMsg)
                } else if ("7002" == errorCode) {
                    // Semicolons become line breaks, e.g. A;B shows as A and B on two lines; an
                    // empty message gives an empty body, but the dialog still opens.
                    val stockMsg =
                        if (!TextUtils.isEmpty(msg)) Regex(";").replace(
                            msg,
                            "\n"
                        ) else ""
                    // The listener gets the same text and derives a batch id from it to open goods
                    // management.
                    DialogUtils.showGravityDialog(
                        Gravity.START, hostActivity,
                        "库存不足，无法售卖", stockMsg,
                        "取消", "库存管理", null, StockAlertDismissListener(stockMsg)
                    )
                } else {
                    super.handException(errorCode, msg)
                }
            }

            // The no-status path only dismisses loading, with no token check.
            override fun onResponseNoStatus() {
                dismissLoading()
            }

            public override fun handException(
                errorCode: String?,
                msg: String?,
                originalResult: String?
            ) {
                dismissLoading()
                // A null message or body becomes empty, so the length checks below work on plain
                // strings.
                val safeMsg = msg ?: ""
                val safeOriginalResult = originalResult ?: ""
                // Code 4002 needs both a message and a raw body; the body is read as a JSON array
                // of ints, e.g. [3,7], and those ids go to the delete dialog.
                if ("4002" == errorCode && safeMsg.length > 0 && safeOriginalResult.length > 0) {
                    val deleteIds =
                        JsonUtil2.parseJsonArray(safeOriginalResult, Int::class.java)
                    showOutOfStockDialog(safeMsg, deleteIds)
                } else {
                    super.handException(errorCode, msg, originalResult)
                }
            }
        }
    )
}

/** 提交退货订单 */
internal fun ShoppingCartImplFragment.submitRefundOrder(order: CashierOrder) {
    // The refund request carries the original order number, with null replaced by an empty string;
    // the same value later reaches showCheckoutRefund.
    val refundRequest = ReturnOrder(order)
    var originOrderNo = order.originOrderNo
    if (originOrderNo == null) originOrderNo = ""
    refundRequest.originOrderNo = originOrderNo
    refundRequest.validateStock = order.isValidateStock
    
    val token = SessionManager.getInstance().shoppingCart.originOrder.idempotentToken
    val requestToken = generateOrderToken()
    
    ServiceLocator.getServiceR().addOrder(token, refundRequest).enqueue(
        object : BaseCallback<OrderListItem>() {
            override fun onResponseResult(
                call: CallHolder,
                result: OrderListItem
            ) {
                // A stale success is dropped; a current one opens the refund checkout with the
                // original order number.
                if (!matchesCurrentToken(requestToken)) return
                showCheckoutRefund(originOrderNo, result)
            }

            public override fun handException(
                errorCode: String,
                msg: String
            ) {
                dismissLoading()
                if (!matchesCurrentToken(requestToken)) return
                
                // Only 1001 gets special handling here; every other code, 7002 and 7007 included,
                // goes to the base handler.
                if ("1001" == errorCode) {
                    completeOrder(token)
                } else {
                    super.handException(errorCode, msg)
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }

            public override fun handException(
                errorCode: String?,
                msg: String?,
                originalResult: String?
            ) {
                dismissLoading()
                val safeMsg = msg ?: ""
                val safeOriginalResult = originalResult ?: ""
                if ("4002" == errorCode && safeMsg.length > 0 && safeOriginalResult.length > 0) {
                    val deleteIds =
                        JsonUtil2.parseJsonArray(safeOriginalResult, Int::class.java)
                    showOutOfStockDialog(safeMsg, deleteIds)
                } else {
                    super.handException(errorCode, msg, originalResult)
                }
            }
        }
    )
}

/** 提交反结账订单 */
internal fun ShoppingCartImplFragment.submitReopenOrder(order: CashierOrder) {
    // The reopen request uses the draft's original order number, or an empty string when the draft
    // has none.
    val reopenRequest = ModifyOrder(order)
    val originOrderNo = order.originOrderNo
    reopenRequest.originOrderNo = if (originOrderNo == null) "" else originOrderNo
    reopenRequest.validateStock = order.isValidateStock
    
    val idempotentToken =
        SessionManager.getInstance().shoppingCart.originOrder.idempotentToken
    val requestToken = generateOrderToken()
    // Reads the same cart field a second time, before the request is sent; this is the value the
    // 1001 branch passes to completeOrder.
    val tokenForCheck =
        SessionManager.getInstance().shoppingCart.originOrder.idempotentToken
    
    ServiceLocator.getServiceR().addOrderV2(idempotentToken, reopenRequest).enqueue(
        object : BaseCallback<PostOrder4Reopen>(true, this) {
            override fun onResponseResult(
                call: CallHolder,
                result: PostOrder4Reopen
            ) {
                if (!matchesCurrentToken(requestToken)) return
                // Opens checkout with the reopen info and the original basket records.
                showModifyBasketCheckout(result)
            }

            public override fun handException(
                errorCode: String,
                msg: String
            ) {
                dismissLoading()
                if (!matchesCurrentToken(requestToken)) return
                if ("7007" == errorCode) {
                    val errMsg =
                        if (TextUtils.isEmpty(msg)) "码单已处理" else msg
                    showError(errMsg)
                } else if ("1001" == errorCode) {
                    completeOrder(tokenForCheck)
                } else if ("7002" == errorCode) {
                    // Unlike submitNewOrder, an empty 7002 message skips the stock dialog and goes
                    // to the base handler, and the confirm-style listener is passed.
                    if (!TextUtils.isEmpty(msg)) {
                        val stockMsg = Regex(";").replace(msg, "\n")
                        DialogUtils.showGravityDialog(
                            Gravity.START, hostActivity,
                            "库存不足，无法售卖", stockMsg,
                            "取消", "库存管理", null, StockAlertConfirmListener(stockMsg)
                        )
                    } else {
                        super.handException(errorCode, msg)
                    }
                } else {
                    super.handException(errorCode, msg)
                }
            }

            public override fun onNetworkFail(
                netErrorCode: String,
                errorMsg: String
            ) {
                // Network failures of a superseded submission are dropped without the base
                // handling.
                if (!matchesCurrentToken(requestToken)) return
                super.onNetworkFail(netErrorCode, errorMsg)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }

            public override fun handException(
                errorCode: String?,
                msg: String?,
                originalResult: String?
            ) {
                dismissLoading()
                val safeMsg = msg ?: ""
                val safeOriginalResult = originalResult ?: ""
                if ("4002" == errorCode && safeMsg.length > 0 && safeOriginalResult.length > 0) {
                    val deleteIds =
                        JsonUtil2.parseJsonArray(safeOriginalResult, Int::class.java)
                    showOutOfStockDialog(safeMsg, deleteIds)
                } else {
                    super.handException(errorCode, msg, originalResult)
                }
            }
        }
    )
}


// ======================== 下单流程 ========================

/** 下单：埋点后校验并提交 */
internal fun ShoppingCartImplFragment.onPostOrderClicked() {
    // Returns at once while isActive() is true, so a tap in that state posts nothing.
    if (isActive()) return
    
    // The page-view name follows the first mode that matches: reopen, then refund, then dock
    // order, otherwise a plain sale.
    if (isReopenMode()) {
        AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_POST_ORDER4REOPEN")
    } else if (isRefundMode()) {
        AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_POST_ORDER4REFUND")
    } else if (isDockOrder()) {
        AnalyticsHelper.getInstance()
            .trackPageView("DOCK_CENTER_TAKE_ORDER_AND_POST_ORDER")
    } else {
        AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_POST_ORDER")
    }
    
    // Passing false keeps the empty-cart and zero-value warnings.
    validateAndPostOrder(false)
}

/** 切换到货品管理菜单，并延迟发送事件 */
internal fun switchToGoodsMgmtMenu(batchId: Int) {
    // Asks the main screen, through a local broadcast, to switch to the goods management menu.
    val switchIntent = Intent("action_main_menu_switch")
    switchIntent.putExtra("BUNDLE_SWITCH_KEY", "MENU_GOODS_MGMT")
    LocalBroadcastManager.getInstance(MyApplication.appContext).sendBroadcast(switchIntent)
    // The batch event is posted 100 ms after the broadcast rather than in the same step.
    TaskExecutor.getInstance()
        .postDelayed(Runnable { postGoodsMenuEvent(batchId) }, 100)
}

/** 发送菜单切换后的事件 */
internal fun postGoodsMenuEvent(batchId: Int) {
    EventBusHelper.getInstance().post(IntEvent(batchId))
}


// ======================== 收银 ========================

/** 保存下单配置并显示收银弹窗 */
internal fun ShoppingCartImplFragment.savePostOrderAndPrint(
    postOrder: OrderListItem
) {
    val shoppingCart = SessionManager.getInstance().getShoppingCart()
    val customerModel = shoppingCart.customerModel
    val configStore: LocalConfigStore = PrinterFactory.createScannerDriver()
    val config = LocalConfig()
    val postOrderConfig =
        PostOrderConfig(postOrder, customerModel)
    
    // Stores the posted order and customer as JSON under CONFIG_POST_ORDER before the dialog
    // opens, so the saved config is in place when checkout starts.
    config.key = "CONFIG_POST_ORDER"
    config.value = JsonUtil2.toJson(postOrderConfig)
    configStore.saveConfig(config)
    
    // Records the server's order number on the cart's origin order.
    shoppingCart.getOriginOrder().postOrderNo = postOrder.getOrderNo()

    
    CheckOutDialogBuilder()
        .withPostOrderInfo(postOrder)
        .withOrderNo(postOrder.getOrderNo())
        .withCreditInfo(customerModel)
        .withShoppingCart(true)
        .build()
        .showInActivity(hostActivity)
}

/** 显示退货收银弹窗 */
internal fun ShoppingCartImplFragment.showCheckoutRefund(
    originOrderNo: String,
    postOrder: OrderListItem
) {
    val customerModel =
        SessionManager.getInstance().getShoppingCart().customerModel
    CheckoutDialog4Refund.Builder()
        .withOriginOrderNo(originOrderNo)
        .withCreditCustomer(customerModel)
        .withPostOrder(postOrder)
        .build()
        .showInActivity(hostActivity)
}

/** 显示反结账收银弹窗 */
internal fun ShoppingCartImplFragment.showModifyBasketCheckout(postOrder: PostOrder4Reopen) {
    // Copies the modify records into a new list; null records give an empty list, so the builder
    // never receives null.
    val originBasketItems = ArrayList<BasketItem>()
    
    if (postOrder.modifyBasketRecordVOS != null) {
        originBasketItems.addAll(postOrder.modifyBasketRecordVOS)
    }
    
    val customerModel =
        SessionManager.getInstance().getShoppingCart().customerModel
    CheckOutDialogBuilder()
        .withReopenOrderInfo(postOrder)
        .withOrderNo(postOrder.getOrderNo())
        .withOriginBasket(originBasketItems)
        .withCreditInfo(customerModel)
        .withShoppingCart(true)
        .build()
        .showInActivity(hostActivity)
}


// ======================== 辅助方法 ========================

/**
 * 检查 token 是否仍是当前下单请求的 token
 */
private fun ShoppingCartImplFragment.matchesCurrentToken(token: String): Boolean {
    // Compares with currentOrderNo, which generateOrderToken overwrites on each submission, so
    // only callbacks of the latest submission pass.
    return token == currentOrderNo
}

/**
 * 发送打印任务事件
 */
private fun ShoppingCartImplFragment.postAlertEvent(message: String) {
    // Posts a stock update, then dispatches a checkout print task carrying the order number.
    OrderGoodsUtil.postStockUpdateEvent()
    TaskDispatcher.dispatch(CheckoutPrintTask(true, message))
}

/**
 * 生成新的token并存储
 */
private fun ShoppingCartImplFragment.generateOrderToken(): String {
    // One random UUID per submission; storing it makes callbacks of earlier submissions fail
    // matchesCurrentToken.
    val token = UUID.randomUUID().toString()
    currentOrderNo = token
    return token
}


/**
 * 根据当前状态决定调用哪个下单接口
 */
private fun ShoppingCartImplFragment.submitOrderByState() {
    // Does nothing once the fragment is no longer loaded.
    if (!isLoaded) return
    
    val order = buildOrderDraft(true)
    // Stock validation is turned off for every request built from this draft.
    order.isValidateStock = false
    
    // Units are filled before the emptiness check; an empty detail list returns without sending
    // any request.
    OrderGoodsUtil.fillUnitsFromFeeGroups(order.getDkSaleOrderDetailVoLst())
    
    if (order.getDkSaleOrderDetailVoLst().isEmpty()) {
        return
    }
    
    // Refund takes priority over reopen; reopen also needs a non-empty original order number on
    // the cart, otherwise the cart is posted as a new order.
    if (SessionManager.getInstance().getShoppingCart().isOrderRefunding) {
        submitRefundOrder(order)
    } else if (SessionManager.getInstance().getShoppingCart().isOrderReopening &&
        !TextUtils.isEmpty(SessionManager.getInstance().getShoppingCart().originOrder.originOrderNo)) {
        submitReopenOrder(order)
    } else {
        submitNewOrder(order)
    }
}


/**
 * 显示删除货品的确认弹窗，确认后不再提示直接下单
 */
internal fun ShoppingCartImplFragment.showOutOfStockDialog(
    deleteMsg: String,
    deleteProductIdList: List<Int>
) {
    // The id list becomes an IntArray; the retry after confirming skips both the empty-cart dialog
    // and the zero-value prompt.
    confirmDeleteAbnormal(deleteMsg, deleteProductIdList.toIntArray()) {
        validateAndPostOrder(true)
    }
}

/**
 * 下单前校验
 */
private fun ShoppingCartImplFragment.validateAndPostOrder(skipWarningDialog: Boolean) {
    // Counts the sale orders on the cart; zero stops here, with a dialog only when warnings are
    // not skipped.
    val goodsSize = SessionManager.getInstance().getShoppingCart().saleOrders.size
    if (goodsSize == 0) {
        if (!skipWarningDialog) {
            showConfirmDialog(false, "小秘提示", "请先选择货品后下单！", null)
        }
        return
    }
    
    // With sales-manager mode on, a missing sale id (zero or less) or an empty saler name opens
    // the seller picker and stops.
    if (SessionManager.getInstance().getConfig().isEnableSalesManageOnSale &&
        (SessionManager.getInstance().getShoppingCart().originOrder.getSaleId() <= 0 ||
            TextUtils.isEmpty(
                SessionManager.getInstance().getShoppingCart().originOrder
                    .getSalerName()
            ))
    ) {
        showToast("请指定销售经理")
        showSellerDialog(null)
        return
    }
    
    val enablePrintTable: Boolean = SessionManager.getInstance().getConfig().isEnablePrintTableSingleGoods
    val maxGoodsCount: Int = SessionManager.getInstance().getConfig().printByGoodsCount
    // E.g. with printByGoodsCount 20, a cart of 21 items is refused in table-print mode, while 20
    // passes.
    if (enablePrintTable && goodsSize > maxGoodsCount) {
        showTip("表格打印模式最多只能下" + maxGoodsCount + "个品种！")
        return
    }
    
    if (!checkBatchSelected()) {
        return
    }
    
    // The open-order view is animated in every mode except refund.
    if (!SessionManager.getInstance().getShoppingCart().isOrderRefunding) {
        animateView(binding.cashierChoosedOpenOrder, R.drawable.bg_green_12_radius)
    }
    
    // inputItems is null when the input check is off, which lets the order go straight on.
    val inputItems =
        if (SessionManager.getInstance().getConfig().isEnableCheckInputOnPostOrder) collectZeroValueGoods() else null
    
    if (skipWarningDialog || inputItems == null || inputItems.isEmpty()) {
        showProgress(true, "正在提交")
        // Three token states: an empty token gets one requested, an invalid one is cleared to
        // empty and then re-requested, and a valid one submits at once; every branch ends in
        // scheduleSubmitOrder.
        if (isIdempotentTokenEmpty()) {
            requestIdempotentToken(
                true,
                Runnable { this.postSubmitAfterRefreshLock() })
        } else if (!isIdempotentTokenValid()) {
            SessionManager.getInstance().getShoppingCart().originOrder.idempotentToken = ""
            requestIdempotentToken(
                true,
                Runnable { this.postSubmitAfterClearToken() })
        } else {
            scheduleSubmitOrder()
        }
    } else {
        // When some goods have no value entered, submission waits for this dialog; its button
        // repeats the token handling above but schedules the submit directly.
        AlertDialog4PostOrder(
            requireActivity(),
            "以下货品未输入数值，确认下单吗？",
            inputItems,
            null,
            object : AlertDialog4PostOrder.DialogClickListener {
                override fun onDialogButtonClick(alertDialog: AlertDialog4PostOrder) {
                    showProgress(true, "正在提交")
                    if (isIdempotentTokenEmpty()) {
                        requestIdempotentToken(
                            true,
                            Runnable { scheduleSubmitOrder() })
                    } else if (!isIdempotentTokenValid()) {
                        SessionManager.getInstance().getShoppingCart().originOrder
                            .idempotentToken = ""
                        requestIdempotentToken(
                            true,
                            Runnable { scheduleSubmitOrder() })
                    } else {
                        scheduleSubmitOrder()
                    }
                }
            }).show()
    }
}

/** 加锁刷新后的回调 */
private fun ShoppingCartImplFragment.postSubmitAfterRefreshLock() {
    // Reached after requestIdempotentToken finishes for an empty token; it only forwards to
    // scheduleSubmitOrder.
    scheduleSubmitOrder()
}
