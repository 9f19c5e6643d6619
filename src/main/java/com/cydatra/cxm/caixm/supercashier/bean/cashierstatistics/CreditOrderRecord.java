/*
 * One credit order line for CreditOrderReport, with mutable fields. It records buyer, supplier and
 * creator names, the creation, cashier and repayment times, and the credit, repaid, refunded and
 * cancelled amounts. Unlike SaleOrderItem and CashierOrder2, every BigDecimal getter here returns
 * its field as stored, so unset amounts read as null and need a check before any arithmetic.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import java.io.Serializable;
import java.math.BigDecimal;

public class CreditOrderRecord implements Serializable {
    private String buyerName;
    private BigDecimal cancalAmount;
    private long cashierTime;
    private String createName;
    private long createTime;
    private BigDecimal creditAmount;
    private BigDecimal refundAmount;
    private BigDecimal repayAmount;
    /**
     * repaymentTime is the only field with a getter but no setter, so it cannot be changed through
     * this class's methods.
     */
    private long repaymentTime;
    private String supplierName;
    /**
     * todayNo is returned as a raw int here, whereas PagedOrderList.OrderEntry returns its todayNo
     * formatted through OrderPrintUtils.formatTicketNumber.
     */
    private int todayNo;

    public String getBuyerName() {
        return buyerName;
    }

    public BigDecimal getCancalAmount() {
        return cancalAmount;
    }

    public long getCashierTime() {
        return cashierTime;
    }

    public String getCreateName() {
        return createName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public BigDecimal getRepayAmount() {
        return repayAmount;
    }

    public long getRepaymentTime() {
        return repaymentTime;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getTodayNo() {
        return todayNo;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setCancalAmount(BigDecimal cancalAmount) {
        this.cancalAmount = cancalAmount;
    }

    public void setCashierTime(long cashierTime) {
        this.cashierTime = cashierTime;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRepayAmount(BigDecimal repayAmount) {
        this.repayAmount = repayAmount;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTodayNo(int todayNo) {
        this.todayNo = todayNo;
    }
}
