package com.cydatra.cxm.caixm.supercashier.bean.ordercenter;

import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import app.cart.BasketVO;
import app.cart.BasketVOItem;

import app.util2.DateUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Order detail that extends CashierOrder with refund, basket, prestore, reopen and print data. It
 * overrides how the memo number and the dock-order check are worked out.
 */
public class OrderDetail extends CashierOrder {


    private BigDecimal refundableAmount;

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }


    public BigDecimal getRefundableAmount() {
        return refundableAmount;
    }


    public int getRefundPayMethod() {
        return refundPayMethod;
    }

    private long refundTime;
    private int refundPayMethod;


    /**
     * Gson maps the JSON key "extend5" onto dockNo.
     */
    @SerializedName("extend5")
    private int dockNo;

    public BigDecimal getReceiveBasketAmount() {
        return receiveBasketAmount;
    }

    private BigDecimal receiveBasketAmount;

    private BasketVO basketVO;
    private List<BasketVOItem> receiveBasketList;
    private BasketVO depositBasketVO;

    public BasketVO getBasketVO() {
        return basketVO;
    }

    public List<BasketVOItem> getReceiveBasketList() {
        return receiveBasketList;
    }

    public BasketVO getDepositBasketVO() {
        return depositBasketVO;
    }

    private BigDecimal printSumSaleWeight;
    private BigDecimal printSumSaleNum;

    public void setPrintSumSaleWeight(BigDecimal printSumSaleWeight) {
        this.printSumSaleWeight = printSumSaleWeight;
    }

    public void setPrintSumSaleNum(BigDecimal printSumSaleNum) {
        this.printSumSaleNum = printSumSaleNum;
    }

    private int memoNo; //小菜筐编号

    private BigDecimal totalAmount;

    public BigDecimal getTotalAmount() {
        // Reads go through normalizeDecimal, while setTotalAmount stores the value as given.
        return OrderPrintUtils.normalizeDecimal(totalAmount);
    }

    private BigDecimal payableAmount;
    private BigDecimal orderGoodsAmount;


    public void setOrderGoodsAmount(BigDecimal orderGoodsAmount) {
        this.orderGoodsAmount = orderGoodsAmount;
    }

    public String getRepayDisplayTime() {
        // A time of 0 or below means unset: the display getter returns "" and the long getter
        // returns 0. The cancel and refund times follow the same rule.
        return repayTime > 0 ? DateUtils.formatTime(repayTime) : "";
    }

    public long getRepayLongTime() {
        return repayTime <= 0 ? 0 : repayTime;
    }

    private long repayTime;

    private BigDecimal orderOverchargeAmount;   //实际多出的金额
    private BigDecimal prestoreAmount;   //预存金额
    private BigDecimal usePrestoreAmount; //已用预存金额
    private BigDecimal actualPaymentAmount;


    //实际退款
    private BigDecimal actualRefundAmount;

    public BigDecimal getActualPaymentAmount() {
        return actualPaymentAmount;
    }

    public BigDecimal getActualRefundAmount() {
        return actualRefundAmount;
    }

    public BigDecimal getPrestoreAmount() {
        return prestoreAmount;
    }

    public BigDecimal getUsePrestoreAmount() {
        return usePrestoreAmount;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public BigDecimal getOrderOverchargeAmount() {

        return com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(orderOverchargeAmount);
    }

    public void setOrderOverchargeAmount(BigDecimal orderOverchargeAmount) {
        this.orderOverchargeAmount = orderOverchargeAmount;
    }

    public BigDecimal getOrderGoodsAmount() {
        return com.cydatra.cxm.caixm.utils.BigDecimalUtils.nonNullDecimal(orderGoodsAmount);
    }

    private long cancelTime;

    public long getCancelLongTime() {
        return cancelTime <= 0 ? 0 : cancelTime;
    }

    public String getCancelDisplayTime() {
        return cancelTime > 0 ? DateUtils.formatTime(cancelTime) : "";
    }

    public String getRefundDisplayTime() {
        return refundTime > 0 ? DateUtils.formatTime(refundTime) : "";
    }

    public long getRefundLongTime() {
        return refundTime <= 0 ? 0 : refundTime;
    }


    /**
     * A positive dockNo always wins. Otherwise memoNo is returned, and it may be 0.
     */
    @Override
    public int getMemoNo() {

        // dockNo 优先，否则用 memoNo
        if (dockNo > 0) {
            return dockNo;
        }
        return memoNo;
    }


    public BigDecimal getPrintSumSaleWeight() {


        return printSumSaleWeight;
    }

    public BigDecimal getPrintSumSaleNum() {
        return printSumSaleNum;
    }


    @Override
    public boolean isDockOrder() {

        // Dock status comes only from the order type passed to isTargetPackKind, not from dockNo.
        return OrderPrintUtils.isTargetPackKind(this.getOrderType());
    }

    public int getOrderReopenType() {
        return orderReopenType;
    }

    /**
     * Gson maps the JSON key "changeFlag" onto this field.
     */
    @SerializedName("changeFlag")
    private int orderReopenType;


    public boolean isLocalDetail4Reopen() {
        return localDetail4Reopen;
    }

    public void setLocalDetail4Reopen(boolean localDetail4Reopen) {
        this.localDetail4Reopen = localDetail4Reopen;
    }

    private boolean localDetail4Reopen;


    private long printerTime;
    protected long printTime;


    public long getPrintTime() {
        // printTime is used when positive and printerTime otherwise. Example: printTime 0 with
        // printerTime 1700 returns 1700.
        return printTime <= 0 ? printerTime : printTime;
    }


}
