/*
 * Read-only batch totals and supplier name, with plate number, remark and product details that can
 * be set later.
 */
package app.sale.model

import java.math.BigDecimal

class BatchSummary(
    val createTime: Long,
    val carNo: Int,
    val totalAmount: BigDecimal,
    val totalSaleNumber: BigDecimal,
    val totalSaleWeight: BigDecimal,
    val supplierName: String,
    var plateNumber: String?,
    var remark: String?,
    var batchItemList: List<SettleProductDetail>?
)
