/*
 * Holds the values printed on a refund receipt. Amounts are nullable, while the times and the
 * refund method default to zero.
 */
package app.order2

import java.math.BigDecimal

class RefundReceipt {
    var uuid: String = ""
    var operaTime: Long = 0
    // 打印时间
    var printTime: Long = 0

    var buyerName: String? = null
    var creditAmount: BigDecimal?=null
    var totalBasketAmount: BigDecimal?=null     // 退还筐金额
    var refundAmount: BigDecimal?=null          // 实退款总额
    /**
     * The request allows a null refund method, but here it is non-null and reads 0 when never set.
     */
    var refundPayMethod: Int = 0                // 退款方式
    var prestoreAmount: BigDecimal?=null                // 退款预存金额
    var beforeCreditAmount: BigDecimal?=null
    var buyerCreditAmount: BigDecimal?=null
    var remainPrestoreAmount: BigDecimal?=null  // 退后预存


    /**
     * Starts as an empty list, so readers never see null.
     */
    var basketVoList: List<BasketItem> = mutableListOf()
}
