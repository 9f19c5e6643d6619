/*
 * Pairs a credit count with a mutable list of credit orders.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

data class BuyerCreditStatResult(val creditCount: Int, val orderList: MutableList<BuyerDetailCreditBean>)
