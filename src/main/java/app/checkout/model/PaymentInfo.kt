/*
 * Pairs a payment method code with an exact BigDecimal amount.
 */
package app.checkout.model

import java.math.BigDecimal

class PaymentInfo(
    //支付方式
    val payMethod: Int,

    //支付金额
    val amount: BigDecimal
)
