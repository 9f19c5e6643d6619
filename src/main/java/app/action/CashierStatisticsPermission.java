/*
 * Enumerates permission keys for the cashier statistics, account list, batch statistics and
 * history statistics screens. Each constant carries a code equal to its own name and a group
 * string naming its area. allValues builds a new array with all twenty-one constants in
 * declaration order, matching values().
 */
package app.action;

public enum CashierStatisticsPermission {

    /**
     * Constants whose names start with CASHIER_STATISTICS all use that group. Those starting with
     * ACCOUNT_LIST, BATCH_STATISTICS or HISTORY_STAT use groups named after their own area.
     */
    CASHIER_STATISTICS_QUERY_REALITY_CASHIER_AMOUNT("CASHIER_STATISTICS_QUERY_REALITY_CASHIER_AMOUNT", "CASHIER_STATISTICS"),  //实时收银
    CASHIER_STATISTICS_QUERY_WORK_SALE_AMOUNT("CASHIER_STATISTICS_QUERY_WORK_SALE_AMOUNT", "CASHIER_STATISTICS"),        //工作总汇-销售金额

    CASHIER_STATISTICS_QUERY_WORK_CREDIT("CASHIER_STATISTICS_QUERY_WORK_CREDIT", "CASHIER_STATISTICS"),                //工作总汇-本日赊欠
    CASHIER_STATISTICS_QUERY_HISTORY_REPAY("CASHIER_STATISTICS_QUERY_HISTORY_REPAY", "CASHIER_STATISTICS"),            //工作总汇-历史还款
    CASHIER_STATISTICS_QUERY_AGENT_PAY("CASHIER_STATISTICS_QUERY_AGENT_PAY", "CASHIER_STATISTICS"),                    //工作总汇-代付货款
    CASHIER_STATISTICS_QUERY_PAYMETHOD("CASHIER_STATISTICS_QUERY_PAYMETHOD", "CASHIER_STATISTICS"),                    //工作总汇-收款方式
    CASHIER_STATISTICS_QUERY_CANCEL_ORDER("CASHIER_STATISTICS_QUERY_CANCEL_ORDER", "CASHIER_STATISTICS"),              //工作总汇-退单货款
    CASHIER_STATISTICS_QUERY_MODIFY_ORDER("CASHIER_STATISTICS_QUERY_MODIFY_ORDER", "CASHIER_STATISTICS"),              //工作总汇-修单货款

    CASHIER_STATISTICS_QUERY_WORK_SPEND("CASHIER_STATISTICS_QUERY_WORK_SPEND", "CASHIER_STATISTICS"),                  //工作总汇-本日支出
    CASHIER_STATISTICS_QUERY_WORK_INCOME("CASHIER_STATISTICS_QUERY_WORK_INCOME", "CASHIER_STATISTICS"),                //工作总汇-本日收入
    CASHIER_STATISTICS_ADD_WORK_SPEND("CASHIER_STATISTICS_ADD_WORK_SPEND", "CASHIER_STATISTICS"),                      //工作总汇-新增支出
    CASHIER_STATISTICS_ADD_WORK_INCOME("CASHIER_STATISTICS_ADD_WORK_INCOME", "CASHIER_STATISTICS"),                    //工作总汇-新增收入

    /**
     * This is the only member of the ACCOUNT_LIST group.
     */
    ACCOUNT_LIST_QUERY_HISTORY("ACCOUNT_LIST_QUERY_HISTORY", "ACCOUNT_LIST"),                                          //账户列表-查询历史

    /**
     * The BATCH_STATISTICS group has three members: this one and the two batch-menu entries below.
     */
    BATCH_STATISTICS_QUERY_HISTORY_BATCH_SALE_INFO("BATCH_STATISTICS_QUERY_HISTORY_BATCH_SALE_INFO", "BATCH_STATISTICS"), //历史统计

    BATCH_STATISTICS_ALL_CAR("BATCH_STATISTICS_ALL_CAR", "BATCH_STATISTICS"),        //批次更多按钮下-全部批次
    BATCH_STATISTICS_ON_WORK("BATCH_STATISTICS_ON_WORK", "BATCH_STATISTICS"),        //批次更多按钮下-收车作业

    CASHIER_STATISTICS_SWITCH_ACCOUNT_LIST("CASHIER_STATISTICS_SWITCH_ACCOUNT_LIST", "CASHIER_STATISTICS"),        //收银统计-切换至账户流水
    CASHIER_STATISTICS_SWITCH_DUTY_STAT("CASHIER_STATISTICS_SWITCH_DUTY_STAT", "CASHIER_STATISTICS"),              //收银统计-切换至值班统计
    CASHIER_STATISTICS_SWITCH_HISTORY_STAT("CASHIER_STATISTICS_SWITCH_HISTORY_STAT", "CASHIER_STATISTICS"),        //收银统计-切换至历史统计
    CASHIER_STATISTICS_SWITCH_SALE_STAT("CASHIER_STATISTICS_SWITCH_SALE_STAT", "CASHIER_STATISTICS"),              //收银统计-切换至销售统计

    /**
     * The only HISTORY_STATISTICS member. Its group string is not a prefix of its code, so
     * matching codes by group text would miss it.
     */
    HISTORY_STAT_DETAIL("HISTORY_STAT_DETAIL", "HISTORY_STATISTICS");                                               //历史统计-操作明细


    /**
     * code and group are public and mutable, so an assignment changes the value for every reader
     * of that constant across the app.
     */
    public String code;
    public String group;

    CashierStatisticsPermission(String code, String group) {
        this.code = code;
        this.group = group;
    }

    /**
     * Returns a fresh array on each call, so modifying it cannot affect later calls. The list is
     * written out by hand, so a new constant must also be added here.
     */
    public static CashierStatisticsPermission[] allValues() {
        return new CashierStatisticsPermission[]{
                CASHIER_STATISTICS_QUERY_REALITY_CASHIER_AMOUNT, CASHIER_STATISTICS_QUERY_WORK_SALE_AMOUNT,
                CASHIER_STATISTICS_QUERY_WORK_CREDIT, CASHIER_STATISTICS_QUERY_HISTORY_REPAY, CASHIER_STATISTICS_QUERY_AGENT_PAY,
                CASHIER_STATISTICS_QUERY_PAYMETHOD, CASHIER_STATISTICS_QUERY_CANCEL_ORDER,
                CASHIER_STATISTICS_QUERY_MODIFY_ORDER, CASHIER_STATISTICS_QUERY_WORK_SPEND, CASHIER_STATISTICS_QUERY_WORK_INCOME,
                CASHIER_STATISTICS_ADD_WORK_SPEND, CASHIER_STATISTICS_ADD_WORK_INCOME, ACCOUNT_LIST_QUERY_HISTORY,
                BATCH_STATISTICS_QUERY_HISTORY_BATCH_SALE_INFO, BATCH_STATISTICS_ALL_CAR, BATCH_STATISTICS_ON_WORK,
                CASHIER_STATISTICS_SWITCH_ACCOUNT_LIST, CASHIER_STATISTICS_SWITCH_DUTY_STAT, CASHIER_STATISTICS_SWITCH_HISTORY_STAT,
                CASHIER_STATISTICS_SWITCH_SALE_STAT, HISTORY_STAT_DETAIL
        };
    }

    public String getCode() {
        return code;
    }

    public String getGroup() {
        return group;
    }
}
