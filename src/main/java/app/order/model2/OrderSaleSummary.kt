/*
 * Adds the total order amount, starting at zero, to the inherited OrderBase fields.
 */
package app.order.model2

import java.math.BigDecimal

class OrderSaleSummary: OrderBase() {

    /** 订单总金额 */
    var orderSaleAmount: BigDecimal = BigDecimal.ZERO
}
