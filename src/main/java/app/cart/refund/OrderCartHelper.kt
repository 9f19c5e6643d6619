/*
 * Loads an existing order into the cart fragment for editing. applyOrderBundle reads the
 * serialized order from the bundle and sets reopen mode and the sale lock. It then records the
 * origin order number and hands the order to fillOrderInfo, which copies salesperson, items,
 * remark, delivery time and customer into the fragment. Reopen mode is read from the session cart
 * and must be set before isReopenMode() is checked.
 */
package app.cart.refund

import android.os.Bundle
import app.cart.CustomerInfo
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetail
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.OrderPrintUtils

/**
 * 改单模式：填充既有订单信息（经手人、商品、备注、送货时间、客户等）。
 */
private fun fillOrderInfo(fragment: ShoppingCartImplFragment, reopening: Boolean, order: OrderDetail) {
    fragment.prepareTabData(false)
    val originItems = order.originItemList
    if (originItems != null && originItems.isNotEmpty()) {
        // The salesperson name comes from the first origin item only; a null or empty list leaves
        // the current name unchanged.
        fragment.updateSalerName(OrderPrintUtils.getSalesPersonName(false, originItems[0] as SaleOrder2))
    }
    fragment.applyOrderDetail(reopening, order)
    fragment.updateRemarkView(order.remark)
    fragment.setDeliveryTime(order.deliveryTime)
    var customerInfo: CustomerInfo? = null
    // A customer is built only for a positive buyer id whose name is not a temporary customer
    // name; otherwise null is passed to updateBuyerAndPersist.
    if (order.buyerUid > 0 && !OrderPrintUtils.isTemporaryCustomerName(order.buyerName)) {
        // 带出订单客户
        customerInfo = CustomerInfo()
        customerInfo.setName(order.buyerName)
        customerInfo.setPhone(order.buyerPhone)
        customerInfo.setPersonId(order.buyerUid)
        val cached = CacheUtil.findCustomerByPersonId(order.buyerUid) // 用缓存客户的额度
        if (cached != null) {
            customerInfo.setCreditAmount(cached.creditAmount)
        }
        customerInfo.mainName = order.mainBuyerName
    }
    fragment.updateBuyerAndPersist(customerInfo)
    fragment.refreshButtonsForDetail(order)
}

/**
 * 改单：把待修改订单的信息装入购物车。
 */
fun ShoppingCartImplFragment.applyOrderBundle(bundle: Bundle) {
    setReopenMode(SessionManager.getInstance().shoppingCart.isOrderReopening)

    val orderDetail = bundle.getSerializable("orderInfo") as OrderDetail?
    if (orderDetail != null) {
        // The sale lock is touched only when an order is present, and becomes true only when its
        // pay status equals 20.
        saleLocked = 20 == orderDetail.getPayStatus()
    }

    prepareTabData(true)
    updateButtonsState(false, isReopenMode())

    if (orderDetail != null) {
        if (isReopenMode()) //仅修改模式记原始订单号
            SessionManager.getInstance().getShoppingCart().getOriginOrder().setOriginOrderNo(orderDetail.getOrderNo())
        // The reopening flag is true only for order status 30 or 35: status 30 gives true, status
        // 40 gives false.
        fillOrderInfo(this, 30 == orderDetail.getOrderStatus() || 35 == orderDetail.getOrderStatus(), orderDetail)
    }
    // Runs even when the bundle held no order.
    refreshAfterSubPage()
}
