/*
 * One order row of a cashier order report, with read-only fields. Both amount getters pass their
 * field through BigDecimalUtils.nonNullDecimal, while names, the creation time and the status
 * codes are returned as stored.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class CashierOrder2 implements Serializable {

    private String buyerName;

    private long createTime;

    private String operateName;

    private BigDecimal orderAmount;

    private int orderStatus;

    private BigDecimal originalOrderAmount;

    private int payStatus;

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

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        // An orderStatus of 10 gives "已结清" (settled). Every other value gives "赊账" (on credit),
        // including the default 0 of an unset status.
        return 10 == orderStatus?"已结清":"赊账";
    }

    public BigDecimal getOriginalOrderAmount() {
        return BigDecimalUtils.nonNullDecimal(originalOrderAmount);
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getTodayNo() {
        return todayNo;
    }
}
