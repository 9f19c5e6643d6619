/*
 * Holds the values of one receipt for printing as mutable properties. Amounts, dates and names are
 * all nullable Strings, so any formatting happens before they are assigned, and fields left unset
 * stay null. Lists carry the payment lines, the orders and the basket items.
 */
package app.cashier.model

class PrintOrderData : PrintAdapter {

    var titleMarketName: String? = null

    var key: String? = null

    //市场名称
    var marketName: String? = null
    var operateTime1: String? = null

    //店铺名称
    var stallName: String? = null

    //店铺电话
    var stallTelephone: String? = null

    //永久顾客码
    var qrCode: String? = null

    //小票序号
    var todayNo: String? = null

    //买家昵称
    var buyerName: String? = null

    //单据编号
    var memoNo: String? = null

    //上次余额
    var beforeCreditAmount: String? = null

    //商品总数量(小票联)
    var totalBasketAmount: String? = null

    //总折扣
    var totalDiscountAmount: String? = null

    //本单消费
    var totalAmount: String? = null

    //实收款
    var paymentAmount: String? = null
    /**
     * Unlike the nullable list in PrintOrderBase, this list is never null and starts empty, so it
     * can be iterated without a null check. Any reassignment must also be non-null.
     */
    var paymentAmountList = emptyList<PaymentLine>()

    //已退预存
    var prestoreAmount: String? = null

    //剩余预存
    var remainPrestoreAmount: String? = null

    //本次欠款
    var creditAmount: String? = null

    //退款金额
    var refundableAmount: String? = null

    //本次退款
    var actualRefundAmount: String? = null

    //收银员
    var cashierName: String? = null

    var endDate: String? = null
    var title: String? = null
    /**
     * Has no default here, whereas PrintOrderBase sets its orderTitle to a fixed text, so an unset
     * value stays null.
     */
    var orderTitle: String? = null
    //公司名称
    var billName: String? = null

    //门市地址
    var address: String? = null

    //待打印订单列表
    var orderList: List<BillOrder>? = null

    var showBasket: String? = null
    var payableAmount: String? = null
    var basketList: List<BasketItem2>? = null

    //额外计费费用
    var chargeOrderFee: String? = null

    // 额外计费费用名称
    var chargeOrderFeeName: String? = null

    var buyerCreditAmount: String? = null
    var alreadyRepayAmount: String? = null

    //打印时间
    var printerTime: String? = null

    //打印次数
    var printerCount: String? = null

    //备注
    var remark: String? = null

    //标记
    var mark: String? = null

    //退款方式
    var refundPayMethod: String? = null

    //操作员名称
    var operation1: kotlin.String? = null

    //营业员名称
    var salerName: kotlin.String? = null
}
