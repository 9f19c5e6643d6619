/*
 * Expandable tree node for a cashier order in a BaseNode adapter list; it starts collapsed, and
 * its children are its basket nodes.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics

import java.io.Serializable
import java.math.BigDecimal
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.BaseExpandNode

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
) : BaseExpandNode(), Serializable {
    init {
        isExpanded = false
    }

    /**
     * A new mutable copy is built on every read; a null basketList gives null, meaning no
     * children.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return basketList?.toMutableList()
    }
}
