/*
 * Pairs a payment method code with the amount paid through it.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal

data class PayMethodAmount(
    var payMethod:Int,//支付方式
    var amount: BigDecimal//支付金额
)
