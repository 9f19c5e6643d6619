/*
 * Pairs an order list item with customer details, and either may be null.
 */
package app.order2

import app.cart.CustomerInfo

data class PostOrderConfig(
    var postOrder4Result: OrderListItem?,
    var customerInfo: CustomerInfo?
)
