/*
 * Immutable order settlement with a simple flag, topic, buyer, order number, optional discount and
 * overcharge amounts, and baskets.
 */
package app.order2

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BasketInfo
import java.math.BigDecimal

class OrderSettlement(
    val simpleFlag: Boolean,
    val topic: String,
    val buyerUid: Int,
    val discountAmount: BigDecimal?,
    val orderNo: String,
    val overchargeAmount: BigDecimal?,
    val basketVoList: List<BasketInfo>?
) {

}
