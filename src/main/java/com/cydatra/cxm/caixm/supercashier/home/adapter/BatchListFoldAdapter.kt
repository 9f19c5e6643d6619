/*
 * Renders a foldable list that mixes BatchListFoldRootEntity and OnSaleBatch nodes, sending each
 * node to one of the two registered providers by an integer type.
 */
package com.cydatra.cxm.caixm.supercashier.home.adapter

import app.goods.BatchFoldChildProvider
import app.goods.BatchFoldRootProvider
import app.order.model2.BatchListFoldRootEntity
import app.order.model2.OnSaleBatch
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class BatchListFoldAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(BatchFoldRootProvider())
        addNodeProvider(BatchFoldChildProvider())
    }
    /**
     * Maps each node to a type by its class: root entities get 0, OnSaleBatch gets 1, and any
     * other node gets -1; the adapter matches this value against the types declared by the
     * registered providers.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is BatchListFoldRootEntity -> 0
            is OnSaleBatch -> 1
            else -> -1
        }
    }
}
