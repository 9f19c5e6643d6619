/*
 * Gathers the data for one printed order receipt: header, parties, times, amounts and the
 * OrderGoods lines are fixed strings and lists passed to the constructor. Optional sections such
 * as sellers, deposited and received baskets, prepaid amount, QR code, discount and fees are
 * nullable properties set afterwards, so printing code must treat null as absent.
 */
package print

import app.model.NamedValue

class OrderReceipt(val marketTitle: String, //市场名称，标题
                   val marketName: String, val stallName: String, //摊位名称
                   val buyerName: String, // 交易方名称
                   val orderItemList: List<OrderGoods>, //订单商品集合
                   val createTime: String, // 下单时间
                   val printTime: String, // 打印时间
                   val summaryAmountWithoutDiscount: String, //单据折前金额
                   val orderTotalAmount: String, //单据折后金额
                   val address: String, // 摊位地址
                   val cashierName: String, // 操作员名称
                   val orderType: String, // 单据类型
                   val stallTelePhone: String // 摊位联系电话
) {
    // 联系人姓名
    var masterName: String? = null
    var salerList: List<NamedValue>? = null
    /**
     * Deposited baskets are kept as bare lines, while received baskets below also carry a total.
     */
    var depositBasket: List<BasketItem2>? = null
    // 收款收预存
    var prestoreAmount: String? = null
    var receiveBasket: BasketSummary? = null

    // 交易方开单人姓名
    var createOrderName: String? = null
    // 二维码
    var qrCode: String? = null
    // 送货时间
    var deliveryTime: String? = null
    // 交易方电话
    var buyerPhone: String? = null
    // 摊位内总重量
    var totalWeight: String? = null
    // 摊位内总数量
    var totalNumber: String? = null
    // 广告语
    var advertisingString: String? = null
    var remark: String? = null
    var buyerCarNo: String? = null
    //折扣金额
    var discountAmount: String? = null
    var refundableAmount: String? = null

    var chargeOrderFree: String? = null
    /**
     * Fee type as an Int, which is 0 until it is assigned.
     */
    var chargeOrderFeeType = 0
}
