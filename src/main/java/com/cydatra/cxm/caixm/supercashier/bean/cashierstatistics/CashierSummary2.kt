/*
 * Cashier statistics summary: a total amount read through BigDecimalUtils.validate, optional
 * expense and other-income totals, and the orders behind them.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import java.math.BigDecimal

class CashierSummary2 {
    var amount: BigDecimal = BigDecimal.ZERO
        get() = BigDecimalUtils.validate(field)
    var expendAmount: BigDecimal? = BigDecimal.ZERO
    var otherIncomeAmount: BigDecimal? = BigDecimal.ZERO

    var list: List<CashierOrder4> = emptyList()
}
