package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import node.AmountNode
import node.ExpandableNode
import java.math.BigDecimal

/**
 * Children and footer come from the constructor. getChildNode hands back the same mutable list, so
 * edits through either reference show in both. The footer may be null.
 */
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
    val amountNodeList: MutableList<AmountNode>,
    val bottomNode: AmountNode?
): AmountNode(), ExpandableNode {

    override fun getChildNode(): MutableList<AmountNode>? {
        return amountNodeList
    }

    override fun getFooterNode(): AmountNode? {
        return bottomNode
    }

}
