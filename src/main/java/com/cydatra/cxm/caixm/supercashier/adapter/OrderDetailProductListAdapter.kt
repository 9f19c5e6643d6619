/*
 * Shows an order's product list as a node tree: a full-span header, amount rows and a footer, each
 * drawn by its own provider.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import app.ordercenter.AmountItemProvider
import app.ordercenter.BottomItemProvider
import app.ordercenter.HeaderItemProvider
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetailProductListAmountNode
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetailProductListBottomNode
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetailProductListRootNode

class OrderDetailProductListAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(HeaderItemProvider())
        addNodeProvider(AmountItemProvider())
        addFooterNodeProvider(BottomItemProvider())
    }

    /**
     * BaseNodeAdapter picks the provider whose itemType equals this value, so these numbers and
     * the providers must agree. Root nodes map to 0, amount nodes to 1, bottom nodes to 2, and any
     * other node to -1.
     */
    override fun getItemType(data: List<BaseNode>, i: Int): Int {
        val node = data[i]
        if (node is OrderDetailProductListRootNode) {
            return 0
        } else if (node is OrderDetailProductListAmountNode){
            return 1
        } else if (node is OrderDetailProductListBottomNode){
            return 2
        }
        return -1
    }
}
