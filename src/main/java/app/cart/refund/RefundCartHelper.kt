/*
 * Sets the cart fragment up for a return. applyRefundBundle switches on refund mode and reads a
 * SettlementOrder from the bundle. loadRefundItemsToCart then replaces the session cart's sale
 * orders with the converted original items. Buyer name and id fall back to plain bundle extras,
 * and the origin order number is written into the session cart's origin order.
 */
package app.cart.refund

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import app.cart.CustomerInfo
import app.order3.SettlementOrder
import app.util2.DialogUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment
import com.cydatra.cxm.caixm.utils.OrderPrintUtils

/**
 * 退货模式：把原订单的明细装入购物车。订单为空、无明细或允许无商品退货时不作处理。
 */
@SuppressLint("NotifyDataSetChanged")
private fun loadRefundItemsToCart(fragment: ShoppingCartImplFragment, order: SettlementOrder?) {
    if (order == null) {
        return
    }
    if (order.calculationItemList.isEmpty()) {
        return
    }

    // 允许无商品退货时不预装明细
    if (SessionManager.getInstance().config.isEnableReturnWithoutItem) {
        return
    }
    // Items are converted into a separate list before the cart is touched, so the cart is replaced
    // in one clear-then-addAll step.
    val productList: MutableList<SaleOrder2> = ArrayList(order.calculationItemList.size)
    for (item in order.calculationItemList) {
        val orderBean = OrderPrintUtils.convertCalculationItem(item)
        productList.add(orderBean)
    }
    SessionManager.getInstance().shoppingCart.saleOrders.clear()
    SessionManager.getInstance().shoppingCart.saleOrders.addAll(productList)
    // The whole list changed, so the adapter redraws everything before the order view refreshes.
    fragment.getAdapter().notifyDataSetChanged()
    fragment.refreshOrderView(true)
}

/**
 * 退货模式：按 bundle 中的退货订单信息初始化购物车，并带出客户与原始订单号。
 */
fun ShoppingCartImplFragment.applyRefundBundle(bundle: Bundle) {
    setRefundMode(true)
    prepareTabData(true)
    val refundDetail = bundle.getSerializable("refundOrderDetail")
    var passBuyerName: String? = null
    var passBuyerId: Long = 0
    var refundOrderNo: String? = null
    // Anything that is not a SettlementOrder, including a missing extra, leaves buyer, order
    // number and sale lock unset here.
    if (refundDetail is SettlementOrder) {
        passBuyerId = refundDetail.buyerUid.toLong()
        passBuyerName = refundDetail.buyerName
        refundOrderNo = refundDetail.originOrderNo

        loadRefundItemsToCart(this, refundDetail)
        if (!TextUtils.isEmpty(refundDetail.checkMessage)) {
            DialogUtils.showDialog(getHostActivity(), "", refundDetail.checkMessage, "确认", null)
        }
        saleLocked = true
    }
    updateButtonsState(true, false)

    // 客户姓名与 id 优先取退货订单，缺省时取 bundle
    if (TextUtils.isEmpty(passBuyerName)) {
        passBuyerName = bundle.getString("refundBuyerName")
    }
    // Example: an order with buyer id 0 and a bundle holding refundBuyerUid 12 ends with id 12;
    // with no bundle value it stays 0.
    if (passBuyerId <= 0) {
        passBuyerId = bundle.getLong("refundBuyerUid", 0L)
    }
    // 负数客户 id 按 0 处理
    var person = 0L
    if (passBuyerId >= 0) {
        person = passBuyerId.toLong()
    }
    // Without a buyer name no customer is set, even when an id is known.
    if (!TextUtils.isEmpty(passBuyerName)) {
        val customerInfo = CustomerInfo()
        customerInfo.setName(passBuyerName)
        customerInfo.setPersonId(person.toInt())
        updateBuyerAndPersist(customerInfo)
    }

    // An empty order number leaves any origin order number already in the session cart unchanged.
    if (!TextUtils.isEmpty(refundOrderNo)) {
        SessionManager.getInstance().shoppingCart.originOrder.originOrderNo = refundOrderNo
    }
}
