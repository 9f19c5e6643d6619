/*
 * Cashier statistics filter: a pay type that starts as "ALL", an optional time range and an
 * optional method number.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

class CashierQuery {
    //支付方式
    var payType = "ALL"
    var startTime: Long? = null
    var endTime: Long? = null

    //支付方式编号
    var payMethod: Int? = null
}
