package app.order2

import app.cart.BasketVOItem
import java.math.BigDecimal

class OrderDetail  {
    var chargeOrderFeeType = 0// 票据类型
    var orderNo: String? = null//订单号
    var orderSaleNumber: BigDecimal? = null//订单销售件数
    var orderSaleWeight: BigDecimal? = null//订单销售重量
    var orderTotalAmount: BigDecimal? = null//订单总金额
    var discountAmount: BigDecimal? = null//订单优惠金额
    var chargeOrderFree: BigDecimal? = null//检测费
    var refundableAmount: BigDecimal? = null//已退款金额
    var payableAmount: BigDecimal? = null//可退款金额
    var receiveBasketAmount: BigDecimal? = null//收款筐满金额
    var deliveryTime: Long = 0 //开单时间
    var orderCreateTime: Long = 0//创建订单的时间
    var printTime = 0L//打印时间
    var masterName: String? = null//筐主名称
    var buyerName: String? = null//购买方名称
    var buyerPlateNumber: String? = null//购买方车牌号
    var createOrderName: String? = null //开单人
    var remark: String? = null//备注
    /**
     * Non-null and starts at zero, unlike the nullable amounts above.
     */
    var prestoreAmount: BigDecimal = BigDecimal.ZERO // 票据付款金额合计
    var orderSaleAmount: BigDecimal = BigDecimal.ZERO//本订单收货款

    /**
     * Stored as a String, so compare against "1" or "2", never the numbers.
     */
    var   orderType  = "1" // 用来区分普通订单(1)和付款单(2) 1-普通订单,2-资金支出单

    var receiveBasketList: List<BasketVOItem>? = null //收款筐list

    /**
     * Never null, starting empty, whereas receiveBasketList above may be null.
     */
    var orderItemLst: List<SaleLineInfo> = mutableListOf() //票据付款列表
}
