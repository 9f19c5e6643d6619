/*
 * Node holding one basket line for the order detail product list: name, count, unit price and
 * subtotal deposit amount.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import java.math.BigDecimal
import com.chad.library.adapter.base.entity.node.BaseNode

data class OrderDetailProductListBottomNode(
    val basketName: String,
    val basketCount: BigDecimal,
    val basketUnitPrice: BigDecimal,
    val subTotalDepositAmount: BigDecimal,
)  : BaseNode() {
    /**
     * A null child list makes this a leaf node.
     */
    override val childNode: MutableList<BaseNode>? get() = null
}
