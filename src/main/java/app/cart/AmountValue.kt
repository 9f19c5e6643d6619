/*
 * Wraps a single BigDecimal amount as an immutable value holder.
 */
package app.cart

import java.math.BigDecimal

class AmountValue(
    val amount: BigDecimal
)
