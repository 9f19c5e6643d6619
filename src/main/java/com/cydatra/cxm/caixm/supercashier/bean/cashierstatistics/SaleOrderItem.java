/*
 * One sale order row of SaleOrderReport, with read-only buyer, operator, creation time, order
 * amount, refund amount and daily number. Both amount getters pass their field through
 * BigDecimalUtils.nonNullDecimal, while todayNo is a raw int that reads 0 when unset.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class SaleOrderItem implements Serializable {

    private String buyerName;
    private long createTime;
    private String operateName;
    private BigDecimal orderAmount;
    private BigDecimal refundAmount;
    private int todayNo;

    public String getBuyerName() {
        return buyerName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOperateName() {
        return operateName;
    }

    public BigDecimal getOrderAmount() {
        return BigDecimalUtils.nonNullDecimal(orderAmount);
    }

    public BigDecimal getRefundAmount() {
        return BigDecimalUtils.nonNullDecimal(refundAmount);
    }

    public int getTodayNo() {
        return todayNo;
    }
}
