/*
 * Cart-memo calculation request: it sets strategy CARTMEMO_ORDER and takes stock validation and
 * the order number from the order.
 */
package app.order.model2

import app.cart.OrderCustomerItem

class CartMemoOrder(order: OrderCustomerItem) : CashierCalcRequest(order) {

    init {
        strategyEnum = "CARTMEMO_ORDER"
        validateStock = order.isValidateStock
        orderNo = order.orderNo
    }
}
