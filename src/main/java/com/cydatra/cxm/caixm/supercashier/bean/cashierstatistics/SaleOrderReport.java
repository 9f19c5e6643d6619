/*
 * Response body for the sale order report: SaleOrderItem rows plus an order count, a print time, a
 * total sum and a total refund. The totals are stored fields, not sums over list, so reading the
 * items never recomputes them. Both totals pass through BigDecimalUtils.nonNullDecimal, while
 * getList can return null.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class SaleOrderReport extends HttpResult {

    private List<SaleOrderItem> list;

    private int orderCount;

    private long printTime;

    private BigDecimal sumAmount;

    private BigDecimal refundAmount;

    public List<SaleOrderItem> getList() {
        return list;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public long getPrintTime() {
        return printTime;
    }

    public BigDecimal getRefundAmount() {
        return BigDecimalUtils.nonNullDecimal(refundAmount);
    }

    public BigDecimal getSumAmount() {
        return BigDecimalUtils.nonNullDecimal(sumAmount);
    }
}
