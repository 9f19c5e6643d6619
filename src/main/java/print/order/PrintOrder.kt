/*
 * Holds everything a receipt printer needs for one order: goods lines, payment methods, amounts,
 * customer and credit details, basket data, bill identifiers and print settings. Almost every
 * member is a plain mutable property. goodsList and payMethodMulti return a new empty ArrayList
 * when nothing is stored, and remark returns "" when its stored value is null or empty. Many
 * BigDecimal amounts are read through BigDecimalUtils.nonNullDecimal, while amounts without a
 * getter still return whatever was stored, including null. deliveryTime is worked out on each read
 * from orderStatus and isCancelOrder, so the order in which those three are set does not matter.
 */
package print.order

import android.graphics.Bitmap
import android.text.TextUtils
import app.cart.BasketInfo
import app.cart.BasketVOItem
import app.cart.PayMethodAmount
import app.model.NamedValue
import com.cydatra.cxm.caixm.login.bean.LoginUser
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import print.BasketItem
import java.io.Serializable
import java.math.BigDecimal

/**
 * 打印机订单对象
 */
class PrintOrder : Serializable {
    var printType: PrintType? = null

    //商品列表list
    var goodsList: List<ProductOrderLine>? = null
        get() = field ?: ArrayList(0)

    //直接收款方式列表
    var payMethodMulti: List<PayMethodAmount>? = null
        get() = field ?: ArrayList(0)

    //订单退款方式
    var refundPayMethod: Int? = null

    //打印方式，顾客自取还是送货
    var provideByBuyer = true

    //商品总计
    var goodsAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    //订单优惠
    var orderDiscountAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    //重新收款价格
    var repPayAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    //重新收款优惠
    var repayDiscountAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    //订单实收金额
    var payAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    /**
     * Upper print count, paired with printNum; cleanPrintNum sets both back to 0.
     */
    var maxPrintNum = 0

    //预计退货货款
    var refundAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    //实退货款
    var actualRefundAmount: BigDecimal? = null

    //剩余代收金额
    var waitPayAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    var salerItemPrint: List<NamedValue>? = null

    var payStatus = 0

    //订单类型
    var orderType: String = "1"

    //订单备注
    var remark: String? = null
        get() = if (TextUtils.isEmpty(field)) "" else field

    var waterType = 0

    //订单商品重量
    var productTotalCount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    var customerName: String? = null

    //顾客id
    var buyerUid = 0

    //顾客手机号
    var customerPhone: String? = null

    //单号key
    var key: String? = null

    /**
     * Unlike originOrderSaleAmount below, this has no getter, so a read can return null.
     */
    var excludeDkOrderFeeOriginOrderSaleAmount: BigDecimal? = null //原订单金额

    /**
     * Reads go through nonNullDecimal on the stored value rather than returning the raw field; the
     * same getter pattern is used by the other amounts that declare one.
     */
    var originOrderSaleAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    //应退货款
    var returnPaymentAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    var memoNo = 0

    //可用余额
    var buyerTotalBalance: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    var buyerCarNo: String? = null

    //当前是否有查看顾客挂账金额的权限
    var forceShowBuyerCredit = false

    //最后账期
    var buyerCreditEndTime: String? = null

    //赊欠金额
    var creditAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    //历史挂账合计
    var buyerCreditTotal: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    /**
     * These two sums start at BigDecimal.ZERO and are non-null types, so no fallback getter is
     * needed.
     */
    var printSumSaleNum: BigDecimal = BigDecimal.ZERO
    var printSumSaleWeight: BigDecimal = BigDecimal.ZERO

    var isEnablePrintSumNumAndWeight: Boolean = false

    /**
     * Has no getter, so callers must handle null themselves.
     */
    var previousCreditAmount: BigDecimal? = null

    /**
     * Current print count; cleanPrintNum resets it to 0 along with maxPrintNum.
     */
    var printNum = 0

    /*单据时间*/
    var billTime: String? = null

    var billLongTime: Long = 0

    //预计配送时间，订单状态为25、20或已取消时为0
    var deliveryTime: Long = 0
        get() {
            // Checked on every read, e.g. stored 1700000000000 with orderStatus 25 reads as 0,
            // with orderStatus 30 and isCancelOrder false reads as 1700000000000.
            return if (orderStatus == 25 || orderStatus == 20 || isCancelOrder) {
                0L
            } else field
        }

    var suppliers: String? = null //供应商

    var personName: String? = null //联系人

    var reserverPersonName: String? = null //联系人

    var reserverPersonPhone:String?=null

    var reserverTime:Long=0

    /**
     * Also controls what deliveryTime returns: statuses 20 and 25 force it to 0.
     */
    var orderStatus: Int = 0 //订单状态

    var basketVO: BasketInfo? = null //购物框列表数据

    //购物筐总数据
    var receiveBasketAmount: BigDecimal? = null

    var receiveBasketList: List<BasketVOItem>? = null

    var basketOriginRecordList: List<BasketItem>? = null

    //应收
    var payableAmount: BigDecimal? = null

    //订单总金额
    var totalAmount: BigDecimal? = null
        set(value) {
            // Only stores the value; no fallback or side effect is applied on set or get, so reads
            // may be null.
            field = value
        }

    var orderAdditionalFee //附加费
            : BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    var orderTotalAmount //实收总金额
            : BigDecimal? = null
    var printSN: Int = 0 //账单排号

    /*单号*/
    var orderNo: String? = null

    var createOrderName: String? = null //创建订单的名字

    /**
     * When true, deliveryTime reads as 0 whatever orderStatus is.
     */
    var isCancelOrder = false //是否是已经取消了的单子

    /**
     * A val, so the same PrintOptions instance stays with this order; it can be changed in place
     * but not replaced.
     */
    val orderPrintConfig = PrintOptions() //打印模块的配置类
    /**
     * Defaults to FROM_FINANCE unless a caller sets another source.
     */
    var printFrom: PrintSource = PrintSource.FROM_FINANCE

    var goodsKindCount: Int =0  //商品总种类

    var createName: String? = null

    var printTime: String? = null
    var isFirstRepayAll: Boolean = false
    var isPartPay: Boolean = false
    var completeStatus: Boolean = false
    var packStatus: Boolean = false

    var createTime: String? = null

    var chargeOrderFeeRemark: String = ""

    var user: LoginUser? = null //打印员的信息

    var creditTime: String? = null

    var isIncredit: Boolean = false //是否赊欠

    var customizeStatus: String? = null
    var orderReopenType //反结类型
            = 0

    /**
     * Like payableAmount and refundableAmount, has no getter and may read as null.
     */
    var actualPaymentAmount: BigDecimal? = null

    var billAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    var nowPayAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    var overChangeAmount: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    var printCustomerType: String? = null

    var refundableAmount: BigDecimal? = null

    var signImage: Bitmap? = null

    var todayNo: String? = null

    var totalTradeFee: BigDecimal? = null
        get() = BigDecimalUtils.nonNullDecimal(field)

    /**
     * Non-null and starts at ZERO, so it is never null.
     */
    var basketPaymentAmount: BigDecimal = BigDecimal.ZERO

    var prestoreAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Only the two print counters are cleared; every other field keeps its value.
     */
    fun cleanPrintNum() {
        printNum = 0
        maxPrintNum = 0
    }


}
