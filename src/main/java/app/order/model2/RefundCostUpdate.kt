/*
 * Groups refund cost price items under one order number; toString labels it UpdateRefundCostPrice.
 */
package app.order.model2

data class RefundCostUpdate(val orderNo: String, val updateList: List<RefundCostPriceItem>) {
    override fun toString(): String {
        return "UpdateRefundCostPrice(orderNo=$orderNo, updateList=$updateList)"
    }
}
