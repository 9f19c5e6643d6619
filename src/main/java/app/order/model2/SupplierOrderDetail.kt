/*
 * Read-only supplier order detail: cost and last unit prices, packing, product, supplier person,
 * and nullable order lines.
 */
package app.order.model2

import java.math.BigDecimal

class SupplierOrderDetail(
    val supplierName: String?, val carNo: Int?, val costUnitName: String?,
    val costUnitPrice: BigDecimal?, val goodsSaleType: String, val lastUnitPrice: BigDecimal?,
    val numberUnitName: String, val orderList: List<OrderListItem>?, val packKind: Int,
    val packWeight: BigDecimal?, val productName: String, val supplierPersonId: Int
)
