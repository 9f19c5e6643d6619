/*
 * A serializable sale order model with order number, status, type, pay status, buyer and seller
 * names, amounts, today number, images and an item list. The credit, discount, overcharge and
 * payment amounts start at BigDecimal.ZERO, and the source type starts at 1, set in the
 * constructor and, apart from the overcharge amount, in field initializers too. The item list can
 * arrive under two field names, and getOrderItemList falls back from one to the other. Some amount
 * getters pass through nonNullDecimal, while the others return the stored value, which a setter
 * may have made null.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SaleOrder implements Serializable {


    private String orderNo;
    private int orderStatus;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    private int orderType;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    // 订单支付状态
    private int payStatus;


    /**
     * Plain int with a getter and a setter. This class gives it no default other than 0.
     */
    private int statusWatermark;
    private long createTime;
    private String buyerName;


    private String mainBuyerName;
    private String salerName;
    private BigDecimal refundAmount;
    private String remark;
    private BigDecimal orderSaleAmount;
    private int todayNo;
    private String createName;

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setOrderDiscountAmount(BigDecimal orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public void setOrderOverchargeAmount(BigDecimal orderOverchargeAmount) {
        this.orderOverchargeAmount = orderOverchargeAmount;
    }

    /**
     * The ZERO default holds only until a setter runs. setCreditAmount stores whatever it is
     * given, null included.
     */
    private BigDecimal creditAmount = BigDecimal.ZERO;
    // 信用额度支付金额
    private BigDecimal orderDiscountAmount = BigDecimal.ZERO;
    // 订单优惠金额
    private List<SaleOrderItem> orderItemList;

    /**
     * Second list under another field name, with no setter. It is read only as the fallback in
     * getOrderItemList.
     */
    private List<SaleOrderItem> orderItemLst;

    public List<SaleOrderItem> getOrderItemList() {
        // If orderItemList is null or empty, orderItemLst is returned, even when that one is null.
        // So an empty primary list with a null alternate gives null, not the empty list.
        if (orderItemList == null || orderItemList.isEmpty()) {
            return orderItemLst;
        }
        return orderItemList;
    }

    private List<String> imgs;

    public List<String> getImgs() {
        return imgs;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public String getCreateName() {
        return createName;
    }

    public BigDecimal getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public BigDecimal getOrderOverchargeAmount() {
        // Returns the stored value without nonNullDecimal. It is ZERO after construction, but a
        // null passed to setOrderOverchargeAmount comes back as null.
        return orderOverchargeAmount;
    }

    private BigDecimal orderOverchargeAmount;
    // 订单溢收金额
    private BigDecimal paymentAmount = BigDecimal.ZERO; // 实际支付

    /**
     * Writes only the primary list. Passing an empty list makes getOrderItemList return
     * orderItemLst instead.
     */
    public void setOrderItemList(List<SaleOrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public BigDecimal getPaymentAmount() {
        // Goes through nonNullDecimal, because setPaymentAmount can replace the ZERO default with
        // null.
        return com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(paymentAmount);
    }

    public void setMainBuyerName(String mainBuyerName) {
        this.mainBuyerName = mainBuyerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }


    public String getMainBuyerName() {
        // Wraps a non-empty name in parentheses for display, so "A" becomes "(A)", and null or ""
        // gives "". The stored field keeps the bare name.
        return TextUtils.isEmpty(mainBuyerName) ? "" : "(" + mainBuyerName + ")";
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatusWatermark() {
        return statusWatermark;
    }

    public void setStatusWatermark(int statusWatermark) {
        this.statusWatermark = statusWatermark;
    }

    public String getRemark() {
        return remark;
    }

    public String getSalerName() {
        return salerName;
    }

    public BigDecimal getOrderSaleAmount() {
        return com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(orderSaleAmount);
    }

    public int getTodayNo() {
        return todayNo;
    }

    public void setTodayNo(int todayNo) {
        this.todayNo = todayNo;
    }

    /**
     * The default of 1 is set both here and again in the constructor.
     */
    private int sourceType = 1; //下单来源
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public BigDecimal getRefundAmount() {
        return com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(refundAmount);
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setOrderSaleAmount(BigDecimal orderSaleAmount) {
        this.orderSaleAmount = orderSaleAmount;
    }

    /**
     * Repeats the field initializers, and gives orderOverchargeAmount its ZERO, which its
     * declaration lacks.
     */
    public SaleOrder() {
        creditAmount = BigDecimal.ZERO;
        orderDiscountAmount = BigDecimal.ZERO;
        orderOverchargeAmount = BigDecimal.ZERO;
        paymentAmount = BigDecimal.ZERO;
        sourceType = 1;
    }

}
