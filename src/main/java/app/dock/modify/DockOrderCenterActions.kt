/*
 * Runs the dock order center's actions on the fragment's orderList: taking one selected order into
 * the cart, starting checkout for one buyer, and checking selections for missing prices. takeOrder
 * and checkout validate the selection locally and stop with a tip when a rule fails. Only then do
 * they show loading and make one async service call. Each callback dismisses loading on no-status
 * replies and errors, and turns error code 7007 into a confirm dialog whose listener reloads the
 * orders.
 */
package app.dock.modify

import android.text.TextUtils
import app.api.ServiceLocator
import app.api.CartMemoOperationApi
import app.cart.BuyerFillPriceGroup
import app.cart.CustomerInfo
import app.cart.FillPriceContainer
import app.cart.OrderCustomerItem
import app.cart.ReturnOrderSelection
import app.order.model2.OrderDraft
import app.order2.BatchOrderState
import app.order2.OrderListItem
import app.pay.ForPayResult
import app.popup.CheckOutDialogBuilder
import app.startup.ServiceRegistry
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.home.FillPriceDialog
import com.cydatra.cxm.caixm.supercashier.home.dock.MainDockOrderCenterFrag
import com.cydatra.cxm.caixm.supercashier.home.dock.ext.takeOrder
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.DockOrderUtil
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import order.model.CheckedState

/**
 * Takes the single selected dock order back into the shopping cart.
 */
fun MainDockOrderCenterFrag.takeOrder() {
    if (!SessionManager.getInstance().getShoppingCart().shoppingCartEnableEdit()) {
        showTip("请先处理完购物车内数据再操作！")
        return
    }

    if (SessionManager.getInstance().getConfig().isEnableDockOrder()
        && !SessionManager.getInstance().getShoppingCart().shoppingCartEnableEdit()
        && SessionManager.getInstance().getShoppingCart().hasOrders()
    ) {
        showTip("购物车内存在货品，请先处理完购物车内货品再操作！")
        return
    }

    // In single-cart dock mode, an empty cart whose origin order is a dock or pre-order counts as
    // an order still being modified, so another take is refused.
    if (SessionManager.getInstance().getConfig().isEnableDockOrder() && !SessionManager.getInstance()
            .getConfig().isEnableMultipleShoppingCart && !SessionManager.getInstance().getShoppingCart().hasOrders()
        && OrderPrintUtils.isDockOrPreOrder(SessionManager.getInstance().getShoppingCart().getOriginOrder().getOrderType())
    ) {
        showTip("请先处理正在修改中的码单")
        return
    }

    val buyerUidSet = HashSet<Int>()
    val buyerUids = ArrayList<Int>()
    var selectItem: OrderCustomerItem? = null
    var modifyByCustomer: OrderCustomerItem? = null
    var buyerName = ""
    var checkSelectCount = 0
    // One pass collects selected items' buyers into buyerUidSet and whole-buyer selections
    // (flagged on each group's first row) into buyerUids, keeping the first non-empty buyer name.
    // The count is checked after each row, so selecting orders A and B stops at B.
    for (item in orderList) {
        if (item.isSelectItem) {
            checkSelectCount++
            buyerUidSet.add(item.getBuyerUid())
            if (TextUtils.isEmpty(buyerName)) {
                buyerName = item.getBuyerName()
            }
            selectItem = item
        }

        if (item.isFirstGroupByUser && item.isSelectUser()) {
            buyerUids.add(item.getBuyerUid())
            if (TextUtils.isEmpty(buyerName)) {
                buyerName = item.getBuyerName()
            }
        }

        if (checkSelectCount > 1) {
            showTip("仅支持单个码单操作")
            return
        }
    }

    // Past this point at least one item is selected, which makes selectItem non-null for the !!
    // uses below.
    if (checkSelectCount == 0) {
        showTip("请至少选中一个码单")
        return
    }

    // Finds the first row of the selected order's buyer group, whose newCountByCustomer is checked
    // below.
    for (orderItem in orderList) {
        if (selectItem!!.getBuyerUid() == orderItem.getBuyerUid() && orderItem.isFirstGroupByUser) {
            modifyByCustomer = orderItem
            break
        }
    }

    // Refuses when the selected items, or the selected whole buyers, span more than one buyer uid.
    if (buyerUidSet.size > 1 || buyerUids.size > 1) {
        showTip("不可跨多用户取单")
        return
    }

    // A whole-buyer selection with a positive newCountByCustomer on the selected item, or a
    // positive value on its group's first row, is refused like a multi-order selection.
    if (buyerUids.size > 0 && selectItem!!.newCountByCustomer > 0) {
        showTip("仅支持单个码单操作")
        return
    }
    if (modifyByCustomer != null) {
        if (modifyByCustomer.newCountByCustomer > 0) {
            showTip("仅支持单个码单操作")
            return
        }
    }

    // Prefers the whole-buyer uid, otherwise takes the selected item's buyer, which exists here
    // because exactly one item is selected.
    var buyerUid = 0
    if (buyerUids.size > 0) {
        buyerUid = buyerUids.iterator().next()
    } else if (buyerUidSet.size > 0) {
        buyerUid = buyerUidSet.iterator().next()
    }

    // A buyer already in the cart blocks the take only if multiple carts are enabled or the cart
    // already holds sale orders.
    if (OrderGoodsUtil.isCustomerInCart(buyerUid, buyerName)
        && (SessionManager.getInstance().getConfig().isEnableMultipleShoppingCart
                || !SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty())
    ) {
        showTip("请先处理购物车内相同买家订单")
        return
    }

    AnalyticsHelper.getInstance().trackPageView("DOCK_CENTER_TAKE_ORDER")
    this.showLoading()
    // The take continues in loadOrderForTake's callback, which is also where loading is dismissed
    // on a no-status reply or an error.
    loadOrderForTake(selectItem!!.getOrderNo())
}

/**
 * Starts checkout for the selected orders of a single buyer.
 */
fun MainDockOrderCenterFrag.checkout() {
    val sb = StringBuilder()
    val set = HashSet<Int>()
    val uidList = HashSet<Int>()
    // Any selected order failing isAllPriceOk aborts checkout at once; otherwise set collects the
    // selected items' buyers and uidList the buyers whose whole group is selected.
    for (order in orderList) {
        if (order.isSelectItem) {
            if (!DockOrderUtil.isAllPriceOk(order)) {
                sb.append("选中码单中存在信息不完善的码单，请重新选择")
                sb.append('\n')
                if (sb.length > 0) {
                    showTip(sb.toString())
                }
                return
            }
            set.add(order.getBuyerUid())
        }
        if (order.isFirstGroupByUser && order.isSelectUser()) {
            uidList.add(order.getBuyerUid())
        }
    }
    // Only selected items count here: a selected buyer group with no selected item still gets the
    // reselect tip.
    if (set.isEmpty()) {
        showTip("请重选订单再试")
        return
    }
    if (set.size > 1 || uidList.size > 1) {
        showTip("不可跨多用户收银")
        return
    }
    // The whole-buyer uid wins; in the else branch set is known to be non-empty, so next() always
    // finds an element.
    var buyerUid = 0
    if (!uidList.isEmpty()) {
        buyerUid = uidList.iterator().next()
    } else {
        buyerUid = set.iterator().next()
    }
    var buyName: String? = null
    val checkedOrderList: MutableList<String> = ArrayList<String>()
    // Example: buyer 12 has orders A, B and C. Selecting the whole buyer with C unselected gives
    // checkAll true and [C]; selecting only A gives checkAll false and [A].
    var isChooseAllByOrderList = true

    // With the whole buyer selected the list holds the unselected orders, otherwise the selected ones
    if (!uidList.isEmpty()) {
        for (order in orderList) {
            if (buyerUid == order.getBuyerUid()) {
                if (buyName == null) {
                    buyName = order.getBuyerName()
                }
                if (!order.isSelectItem) {
                    checkedOrderList.add(order.getOrderNo())
                }
            }
        }
    } else {
        isChooseAllByOrderList = false
        for (order in orderList) {
            if (buyerUid == order.getBuyerUid()) {
                if (buyName == null) {
                    buyName = order.getBuyerName()
                }
                if (order.isSelectItem) {
                    checkedOrderList.add(order.getOrderNo())
                }
            }
        }
        // Only the item-selection branch substitutes the temporary customer name; in the
        // whole-buyer branch buyName stays as read from the buyer's first row.
        if (TextUtils.isEmpty(buyName)) {
            buyName = "临时客户"
        }
    }

    val item: BatchOrderState
    AnalyticsHelper.getInstance().trackPageView("DOCK_CENTER_GOTO_CHECKOUT")
    this.showLoading()
    item = BatchOrderState()
    item.setCheckAll(isChooseAllByOrderList)
    item.setBuyerUid(buyerUid)
    item.setOrderNoList(checkedOrderList)
    submitCheckout(buyerUid, buyName, item)
}

/**
 * Checks the selected orders, grouped by buyer, for missing prices.
 */
fun MainDockOrderCenterFrag.checkFillPriceForSelected() {
    val orders = orderList
    // With no orders loaded, the check is sent with checkAll true and no list.
    if (orders.isEmpty()) {
        requestFillPriceCheck(true, null)
        return
    }
    val buyerUids = LinkedHashSet<Int>()
    for (order in orders) {
        buyerUids.add(order.getBuyerUid())
    }
    val returnOrderSelects = ArrayList<ReturnOrderSelection>()
    // Each buyer in first-seen order gets its selected order numbers with checkAll false, and
    // buyers with none are dropped. Example: (5, A selected), (7, B), (5, C selected) yields one
    // selection, buyer 5 with [A, C].
    for (buyerUid in buyerUids) {
        val selection = ReturnOrderSelection()
        selection.setBuyerUid(buyerUid)
        val orderNos = ArrayList<String>()
        for (order in orders) {
            if (buyerUid == order.getBuyerUid() && order.isSelectItem) {
                orderNos.add(order.getOrderNo())
            }
        }
        selection.setCheckAll(false)
        selection.setCheckedOrderNoList(orderNos)
        if (!orderNos.isEmpty()) {
            returnOrderSelects.add(selection)
        }
    }
    requestFillPriceCheck(false, returnOrderSelects)
}

fun MainDockOrderCenterFrag.requestFillPriceCheck(checkAll: Boolean, checkedList: List<ReturnOrderSelection?>?) {
    this.showLoading()
    val request = CheckedState()
    // checkedList is set only for a partial check; with checkAll true the request is sent as newly
    // constructed.
    if (!checkAll) {
        request.checkedList = checkedList
    }
    ServiceLocator.getDockOrderService().getReplenishMemoList(request).enqueue(object : BaseCallback<FillPriceContainer>() {
        override fun onResponseResult(call: CallHolder, result: FillPriceContainer) {
            val fillPriceList = result.getFillPriceListByBuyer()
            if (fillPriceList == null || fillPriceList.isEmpty()) {
                this@requestFillPriceCheck.showTip("未找到需要补价的码单")
                return
            }
            showFillPriceDialog(fillPriceList)
        }

        override fun onResponseNoStatus() {
            this@requestFillPriceCheck.dismissLoading()
        }

        override fun handException(errorCode: String, msg: String) {
            this@requestFillPriceCheck.dismissLoading()
            // Code 7007 offers a reload of the dock orders. Other codes go to the base handler.
            if ("7007" == errorCode) {
                this@requestFillPriceCheck.showConfirmDialog(
                    false,
                    "小秘提示",
                    msg,
                    FillPriceRetryListener(this@requestFillPriceCheck))
                return
            }
            super.handException(errorCode, msg)
        }
    })
}

fun MainDockOrderCenterFrag.showFillPriceDialog(fillPriceListByBuyer: ArrayList<BuyerFillPriceGroup>) {
    FillPriceDialog.FillPriceDialogBuilder().setOrders(fillPriceListByBuyer).build().showInActivity(getActivity())
}

fun MainDockOrderCenterFrag.submitCheckout(buyerUid: Int, buyName: String?, request: BatchOrderState) {
    ServiceLocator.getServiceF().forPay(request).enqueue(object : BaseCallback<ForPayResult>() {
        override fun onResponseResult(call: CallHolder?, result: ForPayResult) {
            val orderNo = result.getOrderNo()
            // An empty order number stops here with a refresh tip, so the checkout dialog is never
            // built without one.
            if (TextUtils.isEmpty(orderNo)) {
                this@submitCheckout.showTip("未查询到有效数据 请刷新重试")
                return
            }
            val customerInfo = CustomerInfo()
            // The real buyer is credited only when the uid is non-zero and the name is not a
            // temporary-customer name; otherwise person 0 is used. The order list item still takes
            // buyName unchanged.
            if (buyerUid != 0 && !OrderPrintUtils.isTemporaryCustomerName(buyName)) {
                customerInfo.setPersonId(buyerUid)
                customerInfo.setName(buyName)
            } else {
                customerInfo.setPersonId(0)
                customerInfo.setName("临时客户")
            }

            val orderListItem = OrderListItem()
            orderListItem.setOrderNo(orderNo)
            orderListItem.setOrderSaleAmount(result.getOrderSaleAmount())
            orderListItem.setBuyerName(buyName)

            // The dialog is built with the shopping cart off and pointed at the order number
            // returned by forPay.
            val builder = CheckOutDialogBuilder().withShoppingCart(false)
            builder.withOrderNo(orderNo)
                .withCreditInfo(customerInfo)
                .withPostOrderInfo(orderListItem)
                .build().showInActivity(this@submitCheckout.getActivity())
        }

        override fun onResponseNoStatus() {
            this@submitCheckout.dismissLoading()
        }

        override fun handException(errorCode: String, msg: String) {
            this@submitCheckout.dismissLoading()
            // Code 7007 gets a confirm dialog whose listener reloads the orders, falling back to a
            // fixed text when msg is empty; other codes go to the base handler.
            if ("7007" == errorCode) {
                this@submitCheckout.showConfirmDialog(
                    false, "小秘提示",
                    if (TextUtils.isEmpty(msg)) "码单已被他人处理" else msg,
                    CheckoutRetryListener(this@submitCheckout))
                return
            }
            super.handException(errorCode, msg)
        }
    })
}

fun MainDockOrderCenterFrag.loadOrderForTake(orderNo: String) {
    ServiceLocator.getServiceF()
        .getTakeOutMemo(orderNo).enqueue(object : BaseCallback<OrderDraft>(this) {
        override fun onResponseResult(call: CallHolder, result: OrderDraft) {
            // The draft is converted to an order request, and its order numbers are saved with its
            // creation time for recovery before the orders go to the takeOrder overload.
            val saleOrders = OrderPrintUtils.convertToOrderRequest(result)
            val orderNos = DockOrderUtil.getOrderNos(saleOrders)
            OrderPrintUtils.saveRecoveryDockOrders(saleOrders.getOrderCreateTime(), orderNos)
            this@loadOrderForTake.takeOrder(saleOrders)
        }

        override fun onResponseNoStatus() {
            this@loadOrderForTake.dismissLoading()
        }

        override fun handException(errorCode: String, msg: String) {
            this@loadOrderForTake.dismissLoading()
            if ("7007" == errorCode) {
                this@loadOrderForTake.showConfirmDialog(
                    false, "小秘提示",
                    if (TextUtils.isEmpty(msg)) "码单已被他人处理" else msg,
                    TakeOrderRetryListener(this@loadOrderForTake))
                return
            }
            super.handException(errorCode, msg)
        }
    })
}
