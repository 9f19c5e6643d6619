/*
 * Expandable tree node grouping a supplier's on-sale batches, so the batch list can render as
 * collapsible children under the supplier.
 */
package app.order.model2

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 描述: 市场批次列表, 供应商的父节点
 *
 */
data class BatchListFoldRootEntity(
    /** 供应商名称的首字母 */
    val supplierNameFirstSpell: String,
    /** 供应商名称 */
    val supplierName: String,
    /** 批次列表 */
    val batchList: List<OnSaleBatch>
) : BaseExpandNode() {

    /**
     * Nodes start collapsed, so the batches stay hidden until the node is expanded.
     */
    init {
        isExpanded = false
    }

    /**
     * A new mutable copy is built on each read, so changing the returned list never alters
     * batchList.
     */
    override val childNode: MutableList<BaseNode>?
        get() = batchList.toMutableList()
}
