/*
 * Records one payment as a method code and amount, both defaulting to zero.
 */
package app.order.model2

import java.io.Serializable
import java.math.BigDecimal

data class PayMethod(
        val payMethod:Int = 0,//支付方式
        val amount:BigDecimal = BigDecimal.ZERO//支付金额
) : Serializable
