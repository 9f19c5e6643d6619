/*
 * Ties an order number and pack status to its mutable list of order lines.
 */
package app.order.model

class OrderGroup(val orderNo: String, val packStatus: Boolean, val itemList: MutableList<OrderLine>)
