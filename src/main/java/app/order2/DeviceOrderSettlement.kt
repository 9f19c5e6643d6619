/*
 * Immutable settlement tied to a device, with buyer, order number, optional discount and
 * overcharge amounts, and baskets.
 */
package app.order2

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BasketInfo
import java.math.BigDecimal

class DeviceOrderSettlement(
    val deviceId: String,
    val buyerUid: Int,
    val discountAmount: BigDecimal?,
    val orderNo: String,
    val overchargeAmount: BigDecimal?,
    val basketVoList: List<BasketInfo>?
) {
}
