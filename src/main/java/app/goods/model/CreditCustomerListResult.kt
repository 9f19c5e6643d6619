/*
 * Bundles a stall's name and credit total with an optional customer list.
 */
package app.goods.model

import java.math.BigDecimal

data class CreditCustomerListResult(
    val customers: List<CustomerBean>?,
    val stallCreditAmount: BigDecimal,
    val stallName: String
)
