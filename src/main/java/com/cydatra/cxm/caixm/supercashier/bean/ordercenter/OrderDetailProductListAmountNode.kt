package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import n1.b_2

data class OrderDetailProductListAmountNode(
    val amountText: String
) : b_2()
{
    /**
     * Returns null rather than an empty list, so this node has no children.
     */
    override fun getChildNode(): List<b_2>? {
        return null
    }
}
