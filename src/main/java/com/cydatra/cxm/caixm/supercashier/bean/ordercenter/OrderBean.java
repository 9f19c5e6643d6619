/*
 * Holds one order's amounts, buyer details, status codes, timestamps and item lines as a
 * serializable result object extending HttpResult, exposed almost entirely through getters. Most
 * amount getters pass the field through BigDecimalUtils.nonNullDecimal before returning it, while
 * beforeCreditAmount, prestoreAmount and currentDiscountAmount are returned as stored. The
 * payment-method list is created lazily on first read and can be replaced through the class's only
 * setter. The repay time is offered both as raw milliseconds and as a formatted date string.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter;

import app.cart.PayMethodAmount;
import app.util2.DateUtils;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No field other than payMethodAmountList has a setter here, so a freshly constructed instance
 * reports exactly the defaults given in the field initialisers.
 */
public class OrderBean extends HttpResult implements Serializable {

    private String remark;
    private BigDecimal orderDiscountAmount;
    private BigDecimal beforeCreditAmount;
    private BigDecimal paymentAmount;
    private BigDecimal prestoreAmount;
    private BigDecimal orderSaleNumber;
    private BigDecimal orderSaleAmount;
    private long repayTime;
    private long orderCreateTime;
    private boolean todayOrder;

    /**
     * Starts at 0 and is returned unchanged; as an int it can never be null.
     */
    private int chargeOrderFeeType = 0;
    /**
     * Starts as the string "1" rather than null, so a fresh instance returns "1" from
     * getOrderType.
     */
    private String orderType = "1";
    private BigDecimal lastRepayAmount;
    private BigDecimal orderTradeFee;
    private String buyerPhone;
    private BigDecimal remainPrestoreAmount;
    private int payStatus;
    private List<PayMethodAmount> payMethodAmountList;
    private BigDecimal creditAmount;
    private BigDecimal originOrderSaleAmount;
    private String orderNo;
    private BigDecimal refundAmount;
    private int buyerUid;
    private BigDecimal orderOverchargeAmount;
    /**
     * Boxed, unlike payStatus, so it can be null; unboxing the result of getOrderStatus to an int
     * would then throw NullPointerException.
     */
    private Integer orderStatus;
    private String mainBuyerName;
    private String buyerName;
    private long createTime;
    private String createName;
    private long deliveryTime;
    /**
     * Initialised to zero and returned without the nonNullDecimal pass that most other amounts
     * get.
     */
    private BigDecimal currentDiscountAmount = BigDecimal.ZERO;
    private BigDecimal buyerCreditAmount;
    /**
     * Starts as an empty list, and getOrderItemLst hands out this same instance, so changes a
     * caller makes to the returned list show up in the bean.
     */
    private List<SaleOrder2> orderItemLst=new ArrayList<>();
    private long printTime;//打印时间
    private String createOrderName;
    /**
     * Empty by default, so getTodayNo yields an empty string rather than null on a fresh instance.
     */
    private String todayNo = "";
    private BigDecimal chargeOrderFree;

    public BigDecimal getBeforeCreditAmount() {
        // Returned as stored, without nonNullDecimal, so callers must be ready for null.
        return beforeCreditAmount;
    }

    public BigDecimal getBuyerCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(buyerCreditAmount);
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public int getBuyerUid() {
        return buyerUid;
    }

    public int getChargeOrderFeeType() {
        return chargeOrderFeeType;
    }

    public BigDecimal getChargeOrderFree() {
        return BigDecimalUtils.nonNullDecimal(chargeOrderFree);
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateOrderName() {
        return createOrderName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public BigDecimal getCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(creditAmount);
    }

    public BigDecimal getCurrentDiscountAmount() {
        return currentDiscountAmount;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public BigDecimal getLastRepayAmount() {
        return BigDecimalUtils.nonNullDecimal(lastRepayAmount);
    }

    public String getMainBuyerName() {
        return mainBuyerName;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public BigDecimal getOrderDiscountAmount() {
        return BigDecimalUtils.nonNullDecimal(orderDiscountAmount);
    }

    public List<SaleOrder2> getOrderItemLst() {
        return orderItemLst;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BigDecimal getOrderOverchargeAmount() {
        return BigDecimalUtils.nonNullDecimal(orderOverchargeAmount);
    }

    public BigDecimal getOrderSaleAmount() {
        return BigDecimalUtils.nonNullDecimal(orderSaleAmount);
    }

    public BigDecimal getOrderSaleNumber() {
        return BigDecimalUtils.nonNullDecimal(orderSaleNumber);
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public BigDecimal getOrderTradeFee() {
        return BigDecimalUtils.nonNullDecimal(orderTradeFee);
    }

    public String getOrderType() {
        return orderType;
    }

    public BigDecimal getOriginOrderSaleAmount() {
        return BigDecimalUtils.nonNullDecimal(originOrderSaleAmount);
    }

    public List<PayMethodAmount> getPayMethodAmountList() {
        // Creates and stores an empty list on first read, or after null was set, so the returned
        // list belongs to the bean and additions to it persist.
        if (payMethodAmountList == null) {
            payMethodAmountList = new ArrayList<>();
        }
        return payMethodAmountList;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public BigDecimal getPaymentAmount() {
        return BigDecimalUtils.nonNullDecimal(paymentAmount);
    }

    public BigDecimal getPrestoreAmount() {
        // Returned raw like beforeCreditAmount, so it can be null.
        return prestoreAmount;
    }

    public long getPrintTime() {
        return printTime;
    }

    public BigDecimal getRefundAmount() {
        return BigDecimalUtils.nonNullDecimal(refundAmount);
    }

    public BigDecimal getRemainPrestoreAmount() {
        return BigDecimalUtils.nonNullDecimal(remainPrestoreAmount);
    }

    public String getRemark() {
        return remark;
    }

    public long getRepayLongTime() {
        // Raw epoch milliseconds, for callers that need a number instead of the string from
        // getRepayTime.
        return repayTime;
    }

    public String getRepayTime() {
        // Zero or negative means no repay time, giving an empty string instead of formatting a
        // date at or before the 1970 epoch.
        if (repayTime<=0) {
            return "";
        }
        // Positive milliseconds are wrapped in a Date and formatted by DateUtils.formatDate.
        return DateUtils.formatDate(new Date(repayTime));
    }

    public String getTodayNo() {
        return todayNo;
    }

    public boolean isTodayOrder() {
        return todayOrder;
    }

    public void setPayMethodAmountList(List<PayMethodAmount> payMethodAmountList) {
        // Stores the given reference as is; null is tolerated because the getter replaces it with
        // a new empty list.
        this.payMethodAmountList = payMethodAmountList;
    }


}
