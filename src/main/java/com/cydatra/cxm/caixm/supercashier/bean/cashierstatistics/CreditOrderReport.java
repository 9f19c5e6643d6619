/*
 * Response body for the credit order report: CreditOrderRecord rows, an order count, a print time
 * and a sum. orderCount and sumAmount are set separately from list, so calling setList does not
 * update them. sumAmount is returned as stored and may be null, and printTime has no setter.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.math.BigDecimal;
import java.util.List;

public class CreditOrderReport extends HttpResult {

    private List<CreditOrderRecord> list;

    private int orderCount;

    private long printTime;

    private BigDecimal sumAmount;

    public List<CreditOrderRecord> getList() {
        return list;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public long getPrintTime() {
        return printTime;
    }

    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    public void setList(List<CreditOrderRecord> list) {
        this.list = list;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
    }
}
