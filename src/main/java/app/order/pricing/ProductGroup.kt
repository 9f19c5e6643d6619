/*
 * Groups one product's order items, with an optional unit list and a group selection flag starting
 * false.
 */
package app.order.pricing

import app.model2.ProductUnit

class ProductGroup(

    val productId: Int,

    val packKind: Int,

    val productName: String,

    /**
     * 单位
     */
    val unitList: List<ProductUnit>?,

    val itemList: MutableList<OrderItem>,
) {

    var isSelect: Boolean = false
}
