/*
 * Pairs an order number with a role name and integer status code.
 */
package app.goods.model

class OrderStatusInfo(
    val orderNo: String,
    val roleName: String,
    val orderStatus: Int
)
