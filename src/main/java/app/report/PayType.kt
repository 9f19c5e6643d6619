/*
 * Pairs a payment amount with a numeric payment type code and its description.
 */
package app.report

import java.math.BigDecimal

data class PayType(
    val payAmount: BigDecimal,
    val payType: Int,
    val payTypeDesc: String
)
