/*
 * One order's summary within a merged repayment printout: its fee, type, creation time, items and
 * repaid amount.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal

data class RepayMergePrintHead(
    val chargeOrderFee: BigDecimal,
    val chargeOrderFeeType: Int,
    val createTime: Long,
    val itemList: List<OrderProductItem>,
    val orderType: String,
    val repayAmount: BigDecimal,
    val todayNo: Int
)
