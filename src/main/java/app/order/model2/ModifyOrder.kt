/*
 * Calculation request tagged MODIFY_ORDER, plus an originOrderNo that defaults to empty.
 */
package app.order.model2

import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder

class ModifyOrder(order: CashierOrder) : CashierCalcRequest(order) {

    init {
        strategyEnum = "MODIFY_ORDER"
    }

    var originOrderNo: String = ""
}
