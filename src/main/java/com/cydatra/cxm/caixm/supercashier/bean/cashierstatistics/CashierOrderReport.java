/*
 * Response body for the cashier order report: CashierOrder2 rows, their count, a print time and a
 * sum. orderCount is a stored field and is not taken from list.size(). Only sumAmount passes
 * through BigDecimalUtils.nonNullDecimal, so getList can return null.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class CashierOrderReport extends HttpResult {

    private List<CashierOrder2> list;
    private int orderCount;
    private long printTime;
    private BigDecimal sumAmount;

    public List<CashierOrder2> getList() {
        return list;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public long getPrintTime() {
        return printTime;
    }

    public BigDecimal getSumAmount() {
        return BigDecimalUtils.nonNullDecimal(sumAmount);
    }
}
