/*
 * Sales statistics request with optional product and buyer id filters, buyer details, totals and
 * per-product sale items. orderType, printType and categoryIdList can be read from outside but set
 * only inside the class.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

import java.math.BigDecimal

class SalesStatRequest constructor(
    val productIdList: List<Int>?,
    val buyerUidList: List<Int>?,
    val buyerUid: Int,
    val buyerName: String,
    val saleNumber: BigDecimal,
    val saleWeight: BigDecimal,
    val productVOList: List<ProductSaleItem>
) {
    var orderType: Int? = null
        private set
    var printType: String? = null
        private set
    var categoryIdList: List<Int>? = null
        private set
}
