/*
 * Mutable summary that links an order number to its buyer and sale amount.
 */
package app.order2

import java.math.BigDecimal

class OrderBuyerSummary {
    var buyerName: String = ""
    var buyerUid: Int = 0
    var orderNo: String = ""
    var orderSaleAmount: BigDecimal? = null
}
