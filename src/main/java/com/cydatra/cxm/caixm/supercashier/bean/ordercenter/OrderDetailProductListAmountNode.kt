/*
 * Node holding one amount text for the order detail product list.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import com.chad.library.adapter.base.entity.node.BaseNode

data class OrderDetailProductListAmountNode(
    val amountText: String
) : BaseNode()
{
    /**
     * A null child list means this node has no children.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
