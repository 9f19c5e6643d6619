/*
 * One customer's name with their credit amount and credit order count.
 */
package app.goods.model

import java.math.BigDecimal

data class CustomerBean(
    val creditAmount: BigDecimal,
    val creditOrderCount: Int,
    val name: String
)
