/*
 * Holds one batch item's ids with its goods-extra and discount amounts.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

import java.math.BigDecimal

class BatchItemAmounts(
    val batchId: Int,
    val batchItemId: Int,
    val goodsExtraAmount: BigDecimal,
    val discountAmount: BigDecimal
)
