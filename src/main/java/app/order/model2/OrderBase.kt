/*
 * Shared order fields, most of them nullable with null, zero or empty defaults;
 * calculationItemList starts empty and is never reassigned.
 */
package app.order.model2

import java.math.BigDecimal

abstract class OrderBase {

     var buyerUid: Int = 0

     var deliveryTime: Long? = null

     var imgs: List<String>? = null

     var remark: String? = null

     var validateStock: Boolean? = null

     var saleId: Int? = 0

     var chargeOrderFee: BigDecimal? = BigDecimal.ZERO

     var chargeOrderFeeRemark: String = ""

     var orderNo: String? = ""

     val calculationItemList = ArrayList<SaleLine>()
}
