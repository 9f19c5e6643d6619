/*
 * Filters sale orders by batch: an order passes only when its batchItemId appears in the given
 * array.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2

class BatchItemFilter(private val batchIds: IntArray) : (SaleOrder2) -> Boolean {
    override fun invoke(saleOrder: SaleOrder2): Boolean {
        return batchIds.contains(saleOrder.batchItemId)
    }
}
