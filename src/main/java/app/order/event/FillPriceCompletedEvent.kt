/*
 * Event carrying an order number and action code, plus a target item set after construction.
 */
package app.order.event

import app.action.BaseEvent
import app.cart.OrderCustomerItem

data class FillPriceCompletedEvent(
    val orderNo: String,
    val action: Int,
) : BaseEvent {

    var target: OrderCustomerItem? = null
}
