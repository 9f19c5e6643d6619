/*
 * Pairs an order number, which can be reassigned after creation, with its sale amount and a
 * nullable buyer name.
 */
package app.order.model2

import java.math.BigDecimal

class OrderSummary(
        /** 订单号 */
         var orderNo:String,
        /**  订单金额 */
        val orderSaleAmount: BigDecimal,
        /** 销售客户 */
        val buyerName: String?

)
