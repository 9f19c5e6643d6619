/*
 * Shows a two-level tree of cashier order nodes and basket nodes. It registers one provider per
 * node kind and maps each node class to the item type used to pick its provider. Clicks on the
 * operate and delete views are reported through the adapter's child-click listener.
 */
package com.cydatra.cxm.caixm.supercashier.adapter

import app.ordercenter.BasketSpendExpandProvider
import app.ordercenter.BasketSpendProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.BasketNode
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderNode
import com.chad.library.adapter.base.entity.node.BaseNode

class BasketExpendAmountAdapter: BaseNodeAdapter() {
    init {
        // 注册两种节点的 provider
        addNodeProvider(BasketSpendProvider())
        addFullSpanNodeProvider(BasketSpendExpandProvider())
        addChildClickViewIds(
            R.id.layout_operate,
            R.id.layout_delete,
        )
    }

    /**
     * CashierOrderNode maps to 0, BasketNode to 1, and any other node to -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is CashierOrderNode -> 0
            is BasketNode -> 1
            else -> -1
        }
    }
}
