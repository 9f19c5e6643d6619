/*
 * Immutable credit flag with previous and total credit amounts and their display strings.
 */
package print.order

import java.math.BigDecimal

class CreditSummary(
    val hasCredit: Boolean,
    val previousCreditAmount: BigDecimal?,
    val previousCreditAmountStr: String,
    val totalCreditAmount: BigDecimal?,
    val totalCreditAmountStr: String
)
