package app.cashier.model

/**
 * This is an open class meant to be subclassed. Apart from orderTitle, every field starts null or
 * empty. paymentAmountList starts empty but still accepts null.
 */
open class PrintOrderBase : PrintAdapter {

    //市场名称
    var marketName: String? = null

    //小票名称
    var title: String? = null

    //标题市场名
    var titleMarketName: String? = null

    //关键字
    var key: kotlin.String? = null

    //店铺电话
    var stallTelephone: String? = null

    //所属档口名称
    var stallName: String? = null

    //单据金额标题,默认为预结单
    var orderTitle = "预结单"

    //支付列表
    var paymentAmountList: List<PaymentLine>? = emptyList()

    //待打印订单列表
    var orderItemList: List<OrderItem>? = null

    //修改订单的标题
    var reopenOrder: String? = null

    //营业员名称
    var salerName: String? = null

    //操作员名称
    var operation1: String? = null

    //反结账操作时间
    var operateTime1: String? = null

    //买家昵称
    var buyerName: String? = null

    //所有商品总数量
    var totalBasketAmount: String? = null

    //小票联的商品总数量
    var showBasket: String? = null

    //本单消费
    var total: String? = null

    //实收款
    var paymentAmount: String? = null

    //应收款
    var payableAmount: String? = null

    /**
     * The printSum values are set from outside. Nothing here derives them from basketList or
     * orderItemList, so they can disagree with those lists.
     */
    var printSumSaleNum: String? = null
    var printSumSaleWeight: String? = null
    var printSumTotal: String? = null

    //收银员
    var cashierName: String? = null

    //备注
    var remark: String? = null

    //标记
    var mark: String? = null

    //额外计费费用
    var chargeOrderFee: String? = null

    //额外计费费用名称
    var chargeOrderFeeName: String? = null

    //商品项
    var basketList: List<BasketItem2>? = null

    //永久顾客码
    var qrCode: String? = null

    //市场地址
    var address: String? = null

    //打印时间
    var printerTime: String? = null

    //订单优惠 和/或 抹零,元
    var orderDiscountAmount: String? = null
}
