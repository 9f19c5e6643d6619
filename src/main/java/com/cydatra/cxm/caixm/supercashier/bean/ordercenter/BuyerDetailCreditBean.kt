/*
 * Holds one mutable, serializable credit order: buyer, amounts, status, times and its goods lines.
 * Every constructor parameter has a default, so it can be created empty and filled field by field;
 * getters below derive display text and checked amounts from the stored fields.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter

import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import app.util2.DateUtils
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class BuyerDetailCreditBean(
        /**
         * 当前赊账记录是否选中
         */
        var select: Boolean = false,

        /**
         * 当日序号
         */
        var todayNo: Int = 0,
        /**
         * 账单编号
         */
        var orderNo: String = "",
        /**
         * 账单类型
         */
        var orderType: Int = 5,
        var salerName: String = "",
        /**
         * 备注
         */
        var remark: String = "",
        /**
         * 赊账单状态
         */
        var orderStatus: Int = 0,

        /**
         * 已还款金额
         */
        var paymentAmount: BigDecimal = BigDecimal.ZERO,

        /**
         * 赊账金额
         */
        var creditAmount: BigDecimal = BigDecimal.ZERO,

        /**
         * 创建时间
         */
        var createTime: Long = 0L,
        /**
         * 操作人姓名
         */
        var createOrderName: String = "",

        /**
         * 订单总金额
         */
        var saleAmount: BigDecimal = BigDecimal.ZERO,

        /**
         * 赊账人id
         */
        var buyerUid: Int ? = null,
        /**
         * 赊账人
         */
        var buyerName: String ? = null,
        /**
         * 发货时间
         */
        var deliveryTime: Long = 0L,


        var orderItemList: MutableList<CreditGoodsBean> = mutableListOf()


) : Serializable {

    /**
     * Recomputed on each read by treating createTime as epoch milliseconds; declared in the body,
     * so equals, hashCode, toString and copy ignore it.
     */
    val createTimeString: String
        get() {

            return DateUtils.formatDateTimeSecondOrEmpty(Date(createTime))
        }

    /**
     * 返回非空的金额字段类型
     */
    val creditAmountDecimal: BigDecimal
        get() = BigDecimalUtils.validate(creditAmount)

    /**
     * Derived from saleAmount, the order total, through the same validate call as the credit
     * amount.
     */
    val orderAmountDecimal: BigDecimal
        get() = BigDecimalUtils.validate(saleAmount)

    /**
     * Derived from paymentAmount, the sum already repaid; recomputed on every access.
     */
    val repayAmountDecimal: BigDecimal
        get() = BigDecimalUtils.validate(paymentAmount)
}
