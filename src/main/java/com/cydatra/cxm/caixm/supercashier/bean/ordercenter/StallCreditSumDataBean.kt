/*
 * Bundles a stall's credit totals: amount, integer count and basket count.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal

data class StallCreditSumDataBean(
    val stallCreditAmount: BigDecimal,
    val stallTotalCredit: Int,
    val stallTotalCreditBasketCount: BigDecimal
)
