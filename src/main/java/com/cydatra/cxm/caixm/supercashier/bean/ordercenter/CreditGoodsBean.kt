/*
 * Holds one credit-sale goods line with the same fields as the buyer goods line, plus an optional
 * supplier name that defaults to null rather than empty.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.io.Serializable
import java.math.BigDecimal

data class CreditGoodsBean(
        var productName: String,
        var packKind: Int,
        var saleNumber: BigDecimal = BigDecimal.ZERO,//销售数量
        var saleWeight: BigDecimal = BigDecimal.ZERO,
        var unitPrice: BigDecimal = BigDecimal.ZERO,//出售单价
        var numberUnit: String? = "",//单位
        var supplierName: String? = null

) : Serializable
