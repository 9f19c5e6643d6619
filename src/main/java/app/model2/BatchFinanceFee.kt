/*
 * Immutable value pairing a fee amount with its finance type and supplier name.
 */
package app.model2

import java.math.BigDecimal

data class BatchFinanceFee(val amount: BigDecimal, val financeType: String, val supplierName: String)
