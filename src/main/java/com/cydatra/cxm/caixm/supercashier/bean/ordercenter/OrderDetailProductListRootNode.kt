/*
 * Describes one product row in an order detail tree. Its child nodes are the amount nodes, and its
 * footer is the optional bottom node.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import java.math.BigDecimal

data class OrderDetailProductListRootNode(
    val index: Int,
    val productName: String,
    val remark: String?,
    val carNo: String,
    val supplierName: String?,
    val packWeight: BigDecimal,
    val packType: Int,
    val isReplenish: Boolean,
    val isInclude: Boolean,
    val orderAmountWithEtcFee: BigDecimal,
    val amountNodeList: MutableList<BaseNode>,
    val bottomNode: BaseNode?
): BaseNode(), NodeFooterImp {

    /**
     * Hands back amountNodeList itself, so edits to that list change the node's children.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return amountNodeList
    }

    override val footerNode: BaseNode? get() {
        return bottomNode
    }

}
