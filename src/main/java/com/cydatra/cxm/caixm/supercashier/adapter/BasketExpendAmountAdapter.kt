package com.cydatra.cxm.caixm.supercashier.adapter

import app.ordercenter.BasketSpendExpandProvider
import app.ordercenter.BasketSpendProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.BasketNode
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderNode
import n1.b_2

class BasketExpendAmountAdapter: BaseNodeAdapter() {
    init {
        // 注册两种节点的 provider
        w(BasketSpendProvider())
        x(BasketSpendExpandProvider())
        addChildClickViewIds(
            R.id.layout_operate,
            R.id.layout_delete,
        )
    }

    /**
     * View type 0 is CashierOrderNode and 1 is BasketNode. Any other node type maps to -1.
     */
    override fun getItemType(data: List<b_2>, position: Int): Int {
        return when (data[position]) {
            is CashierOrderNode -> 0
            is BasketNode -> 1
            else -> -1
        }
    }
}
