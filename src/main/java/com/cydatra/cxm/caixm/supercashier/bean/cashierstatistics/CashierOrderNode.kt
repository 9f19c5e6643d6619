package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import java.io.Serializable
import java.math.BigDecimal
import node.AmountNode
import node.ExpandableNode

 class CashierOrderNode(
        val basketList: List<BasketNode>?,
        val buyerName: String,
        val buyerUid: Int,

        val createUid: Int,
        val createTime: Long,
        val depositAmount: BigDecimal,
        val payMethod: List<Int>,
        val showDeleteFlag: Boolean,
        val uuid: String?
) : ExpandableNode(), Serializable {
    /**
     * Nodes always start collapsed.
     */
    init {
        isExpanded = false
    }

    /**
     * The child list is a new copy of basketList; null means no children.
     */
    override fun getChildNode(): List<AmountNode>? {
        return basketList?.toMutableList()
    }
}
