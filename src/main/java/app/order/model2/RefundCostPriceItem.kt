/*
 * Immutable refund cost price for one return inventory id, with an optional unit key.
 */
package app.order.model2

import java.math.BigDecimal

data class RefundCostPriceItem(val returnInventoryId: Int, val purchaseUnitType: Int, val purchaseUnitPrice: BigDecimal, val unitKey: String?) {
    /**
     * The output is labelled UpdateRefundCostPriceList.
     */
    override fun toString(): String {
        return "UpdateRefundCostPriceList(returnInventoryId=$returnInventoryId, purchaseUnitType=$purchaseUnitType, purchaseUnitPrice=$purchaseUnitPrice, unitKey=$unitKey)"
    }
}
