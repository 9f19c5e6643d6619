/*
 * Holds one page of customer order items with its paging counters.
 */
package order.model

import app.cart.OrderCustomerItem

data class ResponseMemoListEntity(
    val pageList: List<OrderCustomerItem>,
    val pageNo: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalSize: Int
)
