/*
 * Return request: a calculation request tagged RETURN_ORDER, whose originOrderNo stays null until
 * set.
 */
package app.order.model2

import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder

/**
 *@Description: 退货相关信息
 */
class ReturnOrder(order: CashierOrder) :CashierCalcRequest(order){

    init {
        strategyEnum = "RETURN_ORDER"
    }

    var originOrderNo: String? = null
}
