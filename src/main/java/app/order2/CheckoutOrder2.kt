/*
 * Holds the data for a checkout built around a fixed list of order numbers. Every other field is
 * mutable and starts as null, except buyerUid, which starts at 0.
 */
package app.order2

import app.cart.PlainPayMethodAmount
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BasketInfo
import java.math.BigDecimal

class CheckoutOrder2(private val orderNoList: List<String>) {
    /**
     * Defaults to 0 rather than null, so this class alone cannot tell an unset buyer from a uid of
     * 0.
     */
    var buyerUid = 0
    var refundAmount: BigDecimal?=null
    var refundPayMethod: Int?=null
    var prestoreAmount: BigDecimal?=null
    var overchargeAmount: BigDecimal?=null
    var remark: String? = null
    var replenishCreateTime: Long? = null
    var basketVoList: List<BasketInfo>? = null
    var discountAmount: BigDecimal?=null
    var payMethodAmountList: List<PlainPayMethodAmount>? = null
    var qrCode: String? = null
}
