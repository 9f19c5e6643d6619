/*
 * Print model for one order. Every amount field except originOrderSaleAmount starts at
 * BigDecimal.ZERO, and orderType starts as the string "1". A few getters add logic:
 * getOrderItemPrintList decides from orderType which item lines to return, and getCreditAmount and
 * getOriginOrderSaleAmount pass their field through BigDecimalUtils.nonNullDecimal before
 * returning it.
 */
package app.print.order;

import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderPrint {
    /**
     * 计价方式
     */
    private String orderType = "1";
    private List<BasketItemPrint> orderItemPrintList;
    /**
     * 授信金额
     */
    private BigDecimal creditAmount = BigDecimal.ZERO;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 预收款
     */
    private BigDecimal chargeOrderFree = BigDecimal.ZERO;
    /**
     * 押金类型
     */
    private int chargeOrderFeeType = 0;
    /**
     * 备注
     */
    private String remark;
    private String buyerName;
    /**
     * 交款单流水号
     */
    private int todayNo;

    /**
     * 抹零
     */
    private BigDecimal orderDiscountAmount = BigDecimal.ZERO;
    /**
     * 超额优惠
     */
    private BigDecimal orderOverchargeAmount = BigDecimal.ZERO;
    /**
     * 支付金额
     */
    private BigDecimal paymentAmount = BigDecimal.ZERO;
    /**
     * 订单总金额
     *
     */
    private BigDecimal originOrderSaleAmount;
    /**
     * 实际售价
     */
    private BigDecimal orderSaleAmount = BigDecimal.ZERO;

    public String getBuyerName() {
        return buyerName;
    }

    public int getChargeOrderFeeType() {
        return chargeOrderFeeType;
    }

    public BigDecimal getChargeOrderFree() {
        return chargeOrderFree;
    }

    public long getCreateTime() {
        return createTime;
    }

    public BigDecimal getCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(creditAmount);
    }

    /**
     * Returns createTime under a second name; the class has no separate cash time field.
     */
    public long getLongCashTime() {
        return createTime;
    }

    public BigDecimal getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    /**
     * Example: with orderType "5" and three stored items, the caller gets a new empty list and the
     * three items stay stored. Any other type returns the stored list, creating and keeping an
     * empty one if the field was null, so items the caller adds are kept.
     */
    public List<BasketItemPrint> getOrderItemPrintList() {
        // 类型为 5 的单据不打印商品明细
        if ("5".equals(orderType)) {
            return new ArrayList<>(0);
        }
        if (orderItemPrintList == null) {
            orderItemPrintList = new ArrayList<>(0);
        }
        return orderItemPrintList;
    }

    public BigDecimal getOrderOverchargeAmount() {
        return orderOverchargeAmount;
    }

    public BigDecimal getOrderSaleAmount() {
        return orderSaleAmount;
    }

    public String getOrderType() {
        return orderType;
    }

    public BigDecimal getOriginOrderSaleAmount() {
        return BigDecimalUtils.nonNullDecimal(originOrderSaleAmount);
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public String getRemark() {
        return remark;
    }

    public int getTodayNo() {
        return todayNo;
    }
}
