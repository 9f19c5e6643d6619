/*
 * Carries one printable bill for a customer on top of the response fields it inherits from
 * HttpResult: a start and end time, a list of OrderPrint entries, four money totals, a print time
 * and a flag for merging buyers. Only mergerBuyer and customerName have setters here; every other
 * field is read through getters.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter;

import app.print.order.OrderPrint;
import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.math.BigDecimal;
import java.util.List;

public class PrintableOrderBill extends HttpResult {

    private String buyerPhone;
    private String customerName;
    private long startTime;
    private long endTime;
    private List<OrderPrint> orderList;
    private BigDecimal totalSaleAmount = BigDecimal.ZERO;
    /**
     * Each total starts at BigDecimal.ZERO by reading the field declared just above it. Java runs
     * field initializers in declaration order and rejects a plain forward reference, so these four
     * lines must keep this order. Sharing one instance is harmless because BigDecimal is
     * immutable.
     */
    private BigDecimal totalBasketAmount = totalSaleAmount;
    private BigDecimal totalPaymentAmount = totalBasketAmount;
    private BigDecimal totalCreditAmount = totalPaymentAmount;
    private long printTime;
    /**
     * 是否需要合并采购商
     *
     * true：合并
     * false：不合并
     */
    private boolean mergerBuyer;


    public boolean isMergerBuyer() {
        return mergerBuyer;
    }

    public void setMergerBuyer(boolean mergerBuyer) {
        this.mergerBuyer = mergerBuyer;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<OrderPrint> getOrderList() {
        return orderList;
    }

    public long getPrintTime() {
        return printTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public BigDecimal getTotalBasketAmount() {
        return totalBasketAmount;
    }

    public BigDecimal getTotalCreditAmount() {
        return totalCreditAmount;
    }

    public BigDecimal getTotalPaymentAmount() {
        return totalPaymentAmount;
    }

    public BigDecimal getTotalSaleAmount() {
        return totalSaleAmount;
    }
}
