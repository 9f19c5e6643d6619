/*
 * Holds one buyer repayment record for a list, and the same class also serves as each nested order
 * in orderList, with innerItemType deciding how the list treats it. Getters turn epoch-millisecond
 * times into formatted strings and pass amounts through BigDecimalUtils.validate.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import app.list.ListItem
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import app.util2.DateUtils
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class BuyerManagementBackRecordBean(
    var innerItemType: Int = 0,
    var expand: Boolean = false,//该记录内部是否展开
    var select: Boolean = false,//该记录是否被选中
    var orderList: MutableList<BuyerManagementBackRecordBean>? = mutableListOf(),//所有订单
    var buyerName: String = "",//买家名称
    var repayAmount: BigDecimal = BigDecimal.ZERO,//本次付款金额
    var repayOrderCount: Int = 0,//本次付款单数
    var discountAmount: BigDecimal = BigDecimal.ZERO,//本次付款部分抹零金额
    var repayTime: Long = 0L,//付款时间
    var createName: String = "",//操作员
    var todayNo: Int = 0,//今日付款单号
    var orderNo: String = "",//付款单号
    var settled: Boolean = false,//是否结算
    var remark: String = "",//备注
    var orderCreateTime: Long = 0L,//订单创建时间
    var orderType: String = "",//订单类型
    var orderItemList: MutableList<BuyerManagementGoodsBean> = mutableListOf(),//商品列表
    var payMethodAmountList: MutableList<PayMethodAmount>? = mutableListOf(),//支付方式明细
    val uuid: String
) : ListItem, Serializable {

    /**
     * Kept out of the constructor, so equals, hashCode, copy and toString ignore it, and a copy
     * starts with it false.
     */
    var expandMore = false//是否展开更多订单

    /**
     * The list's item type follows innerItemType, which defaults to 0.
     */
    override val itemType: Int
        get() = innerItemType

    fun getCashierTimeString(): String {
        // A zero orderCreateTime is formatted as the epoch start, not as an empty string.
        return DateUtils.formateDate2DB(Date(orderCreateTime))
    }
    /**
     * 调用这个方法，保证抹零金额不为空
     */
    fun getDiscountAmountDecimal(): BigDecimal {
        return BigDecimalUtils.validate(discountAmount)
    }
    /**
     * 调用这个方法，保证付款金额不为空
     */
    fun getRepayAmountDecimal(): BigDecimal {
        return BigDecimalUtils.validate(repayAmount)
    }

    fun getRepayTimeString(): String {
        // Like the cashier time, a zero repayTime gives the epoch start.
        return DateUtils.formateDate2DB(Date(repayTime))
    }
}
