/*
 * Mutable holder of credit amounts and flags deciding which credit figures get printed.
 */
package print.order

import java.math.BigDecimal

class CreditPrintConfig {
    var previousCreditAmount: BigDecimal? = null
    var enablePrintPreviousCredit = false
    var totalCreditAmount: BigDecimal = BigDecimal.ZERO
    var enablePrintBuyerTotalCredit = false
    var forceShowBuyerCredit = false
}
