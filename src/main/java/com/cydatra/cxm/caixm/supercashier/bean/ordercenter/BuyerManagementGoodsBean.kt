/*
 * Holds one goods line of a buyer order: product name, pack kind, quantity, weight and unit price,
 * with all amounts defaulting to zero.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.io.Serializable
import java.math.BigDecimal

data class BuyerManagementGoodsBean(
        var produceName: String,
        var packKind: Int,
        var saleNumber: BigDecimal = BigDecimal.ZERO,
        var saleWeight: BigDecimal = BigDecimal.ZERO,
        var unitPrice: BigDecimal = BigDecimal.ZERO,
        var numberUnit: String? = ""
) : Serializable
