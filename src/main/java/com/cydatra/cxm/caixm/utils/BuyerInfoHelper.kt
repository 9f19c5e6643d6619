/*
 * Collects customer ids from the point-of-sale session and adapts buyer details for printed
 * receipts. getCustomerIds reads the session config to decide which sources to scan: the multiple
 * cart headers and the held orders are each skipped entirely when their feature flag is off, while
 * the current shopping cart is always checked. The two formatting functions read only the print
 * and mask flags from the same session config, plus their argument.
 */
package com.cydatra.cxm.caixm.utils

import android.text.TextUtils
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.home.HangOrder
import com.cydatra.cxm.caixm.supercashier.bean.home.shoppingcart.OrderCartHeader

/**
 * 功能：封装主客户信息（购物车、挂单信息）共用代码。
 */
object BuyerInfoHelper {
    /**
     * 获取当前所有购物车、挂单中的客户id集合。
     * @return 当前所有购物车、挂单中的客户id集合。
     */
    fun getCustomerIds(): Set<Int> {
        // A LinkedHashSet drops a customer who appears in several carts or held orders and keeps
        // first-seen order: cart headers first, then held orders, then the current cart.
        val customerIds = LinkedHashSet<Int>()
        if (SessionManager.getInstance().config.isEnableMultipleShoppingCart) {
            for (orderCartHeader: OrderCartHeader in PrinterFactory.createStatusMonitor().getCartHeaders()) {
                val customerModel = orderCartHeader.customer
                if (customerModel != null) {
                    customerIds.add(customerModel.personId)
                }
            }
        }
        if (SessionManager.getInstance().config.isEnableHangOrder) {
            // A new repository is built on every call, so the held orders are read afresh each
            // time.
            for (hangOrder: HangOrder in app.printer.HangOrderRepository().getHangOrders()) {
                val customerModel = hangOrder.customer
                if (customerModel != null) {
                    customerIds.add(customerModel.personId)
                }
            }
        }

        // The current cart's customer is added whatever the two flags say.
        val customerModel = SessionManager.getInstance().shoppingCart.customerModel
        if (customerModel != null) {
            customerIds.add(customerModel.personId)
        }

        return customerIds
    }

    /**
     * 获取用于打印的客户手机号。未启用打印时返回空字符，启用脱敏时返回脱敏后的号码。
     * @param mobile 客户手机号。
     * @return 客户手机号。
     */
    fun getPrintableBuyerPhone(mobile: String?): String? {
        // When phone printing is off, the result is an empty string rather than null, so callers
        // can print it directly. A null mobile comes back as null only when printing is on and
        // masking is off.
        if (!SessionManager.getInstance().config.isEnablePrintBuyerPhone) {
            return ""
        }
        return if (SessionManager.getInstance().config.isEnableMaskBuyerPhone4Print) {
            DecimalUtils.formatAmount(mobile)
        } else {
            mobile
        }
    }

    /**
     * 获取客户名称。若为空或为“临时客户”则使用默认值“贵宾客户”。
     * @param buyerName 客户名称。
     * @return 客户名称。
     */
    fun getDisplayBuyerName(buyerName: String): String {
        return if (TextUtils.isEmpty(buyerName) || "临时客户" == buyerName) {
            "贵宾客户"
        } else buyerName

    }
}
