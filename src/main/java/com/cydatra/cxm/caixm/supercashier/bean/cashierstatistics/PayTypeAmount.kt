/*
 * Pairs a payment amount with its numeric pay type and display text.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import java.math.BigDecimal

class PayTypeAmount(
    val payAmount: BigDecimal,
    val payType: Int,
    val payTypeDesc: String
)
