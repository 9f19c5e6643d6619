package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal
import n1.b_2

data class OrderDetailProductListBottomNode(
    val basketName: String,
    val basketCount: BigDecimal,
    val basketUnitPrice: BigDecimal,
    val subTotalDepositAmount: BigDecimal,
)  : b_2() {
    /**
     * Null child list; the basket figures are held directly as fields.
     */
    override fun getChildNode(): List<b_2>? = null
}
