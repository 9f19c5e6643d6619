/*
 * Integer codes for cash-flow kinds, grouped into an expense list and an income list so that each
 * code from 1 to 6 is in exactly one list.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.util.Arrays;
import java.util.List;

public interface CashFlowType {
    int AGENT = 1;

    int BASKET = 2;
    int REFUND_PRESTORE = 3;

    int INCOME = 4;
    int RECHARGE = 5;
    int TRANSFER = 6;

    List<Integer> EXPENSE_TYPE = Arrays.asList(AGENT, BASKET, REFUND_PRESTORE, TRANSFER);

    List<Integer> INCOME_TYPE = Arrays.asList(INCOME, RECHARGE);
}
