/*
 * Serializable data record of one basket: its name, type, unit price and count.
 */
package app.order2

import java.io.Serializable
import java.math.BigDecimal

data class BuyerCreditBasketItem(
    val basketName: String,
    val basketType: Int,
    val basketUnitPrice: BigDecimal,
    val creditCount: BigDecimal
) : Serializable
