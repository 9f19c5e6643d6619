/*
 * Mutable draft of an order, holding buyer, sale and delivery details, a temporary service fee and
 * the SaleLine list to be calculated.
 */
package app.order.model2

import java.math.BigDecimal

/**
 * 描述　　: 订单草稿
 */
class OrderDraft() {
    var buyerName: String? = null

    /**
     * 买手id
     */
    var buyerUid: Int = 0

    /**
     * 交货时间
     */
    var deliveryTime: Long = 0
    var imgs: List<String>? = null
    var remark: String? = null

    /**
     * 是否校验库存
     */
    var validateStock: Boolean? = null
    /**
     * The order type and both reserver fields are fixed read-only values that callers cannot
     * change.
     */
    val orderType: String = "1"

    val reserverPersonName: String = ""

    val reserverPersonPhone: String = ""

    /**
     * 销售人员id
     */
    var saleId: Int? = 0

    /**
     * 服务费(开单时临时加的)
     */
    var chargeOrderFee: BigDecimal? = BigDecimal.ZERO

    /**
     * 服务费备注
     */
    var chargeOrderFeeRemark: String = ""

    /** 订单号 */
    var orderNo: String? = ""
    /**
     * The list reference is fixed, but its contents are meant to be filled by callers.
     */
    val calculationItemList = ArrayList<SaleLine>()
}
