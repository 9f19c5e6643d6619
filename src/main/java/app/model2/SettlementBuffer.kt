/*
 * Shared mutable holder of product groups.
 */
package app.model2

import app.order.pricing.ProductGroup

class SettlementBuffer {
    var settlementList: MutableList<ProductGroup> = mutableListOf()

    /**
     * Empties the current list in place, so anyone holding it sees it cleared.
     */
    fun clean () {
        settlementList.clear()
    }
}
