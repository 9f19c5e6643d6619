/*
 * Mutable holder for one order's header fields, buyer names, amounts and nested return and basket
 * lists; a new instance starts with zeros, empty strings or null.
 */
package app.order3

import java.math.BigDecimal

class OrderInfo {
    var orderNo: String = ""
    var orderType: Int = 0
    var orderStatus: Int = 0
    var buyerUid: Int = 0
    var statusWatermark: Int = 0
    var orderCreateTime: Long = 0
    var createUid: Int = 0
    var createName: String = ""
    var handId: Int = 0
    var sharedFlag: Boolean = false
    var payStatus: Int = 0
    var signPicUrl: String? = null

    // 整单退货后，退回的单号
    var returnOrderNo: String = ""
    var buyerName: String? = ""
    var mainBuyerName: String? = ""

    var enable: Boolean = true

    var returnCostList: List<ReturnGoodsItem>? = null

    /**
     * 大胖筐，篓子等
     */
    var receiveBasketList: List<Any>? = null

    /**
     * The amount fields are nullable even though they start at zero, so readers still have to
     * handle null after an assignment.
     */
    var creditAmount: BigDecimal? = BigDecimal.ZERO

    /**
     * 应付或则应收金额
     */
    var needPaymentAmount: BigDecimal? = BigDecimal.ZERO

}
