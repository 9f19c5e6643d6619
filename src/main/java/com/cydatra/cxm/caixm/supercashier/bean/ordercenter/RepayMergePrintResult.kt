/*
 * Data for a merged repayment receipt: buyer credit before and after, the repaid orders' heads,
 * timings and discount; the per-payment-method breakdown may be null.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal

data class RepayMergePrintResult(
    val beforeCreditAmount: BigDecimal,
    val buyerName: String,
    val creditAmount: BigDecimal,
    val payMethodAmountList: List<PayMethodAmount>?,
    val printTime: Long,
    val repayMergePrintHeadList: List<RepayMergePrintHead>,
    val repayOrderCount: Int,
    val repayTime: Long,
    val discountAmount: BigDecimal
)
