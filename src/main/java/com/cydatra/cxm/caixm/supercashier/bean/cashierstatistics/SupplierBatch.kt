/*
 * Groups one supplier's purchased goods lines with a discount amount that starts at zero.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import java.math.BigDecimal

class SupplierBatch {
    var supplierName: String? = null
    var batchItemList: List<PurchaseGoodsItem>? = null
    var discountAmount: BigDecimal = BigDecimal.ZERO
}
