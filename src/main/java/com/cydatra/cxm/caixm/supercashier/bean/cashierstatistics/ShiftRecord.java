/*
 * One shift entry of CashierPageList, with its handover id, start and handover times, shift
 * amounts and a per-payment-method breakdown. All members are read-only getters. The sale, credit,
 * repayment and cash amounts pass through BigDecimalUtils.nonNullDecimal. getPrestoreAmount,
 * getExpendAmount and getOtherIncomeAmount return their field as stored and can be null.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import app.checkout.model.PaymentInfo;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShiftRecord implements Serializable {


    private int handId;

    /**
     * startTime and handTime are Strings, not the long values used by CashierSummary and
     * ShiftHandover. Parse them before doing any time arithmetic.
     */
    private String startTime;
    private String handTime;
    private BigDecimal workSaleAmount;
    private BigDecimal prestoreAmount;
    private BigDecimal workCreditAmount;

    private BigDecimal historyRepayAmount;
    private BigDecimal todayRepayAmount;

    private BigDecimal expendAmount;

    private BigDecimal realityCashierAmount;

    private BigDecimal otherIncomeAmount; //本班次其它收入

    public BigDecimal getOtherIncomeAmount() {
        return otherIncomeAmount;
    }

    /**
     * Returned by reference and null when never set. Its PaymentInfo entries are the same type
     * that CashierSummary uses for its breakdown.
     */
    private List<PaymentInfo> payMethodAmountList;

    public BigDecimal getHistoryRepayAmount() {
        return BigDecimalUtils.nonNullDecimal(historyRepayAmount);
    }

    public BigDecimal getTodayRepayAmount() {
        return BigDecimalUtils.nonNullDecimal(todayRepayAmount);
    }

    public List<PaymentInfo> getPayMethodAmountList() {
        return payMethodAmountList;
    }

    public BigDecimal getPrestoreAmount() {
        return prestoreAmount;
    }

    public BigDecimal getWorkSaleAmount() {
        return BigDecimalUtils.nonNullDecimal(workSaleAmount);
    }

    public int getHandId() {
        return handId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getHandTime() {
        return handTime;
    }

    public BigDecimal getWorkCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(workCreditAmount);
    }


    public BigDecimal getExpendAmount() {
        return expendAmount;
    }

    public BigDecimal getRealityCashierAmount() {
        return BigDecimalUtils.nonNullDecimal(realityCashierAmount);
    }

}
