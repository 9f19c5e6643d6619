/*
 * Enumerates buyer permission keys, each with a code string and a group of either BUYER_DETAIL or
 * BUYER_LIST. Every code equals its constant's name.
 */
package app.action;

public enum BuyerPermission {

    BUYER_DETAIL_RECEIVE_BASKET("BUYER_DETAIL_RECEIVE_BASKET", "BUYER_DETAIL"),//购货人详情收菜篮子
    BUYER_DETAIL_HELP("BUYER_DETAIL_HELP", "BUYER_DETAIL"),//购货人详情代客下单
    /**
     * Although its name mentions management, this entry sits in the BUYER_DETAIL group, so read
     * the group from group rather than inferring it from the name.
     */
    BUYER_MANAGE_HELP("BUYER_MANAGE_HELP", "BUYER_DETAIL"),//购货人列表代客下单
    SHARE_BUYER_ORDER("SHARE_BUYER_ORDER", "BUYER_DETAIL"),//购货人详情分享货单
    SELECT_PREVIOUS_ORDER("SELECT_PREVIOUS_ORDER", "BUYER_LIST"),//选择原单修改
    EXPAND_BUYER_ALIAS("EXPAND_BUYER_ALIAS", "BUYER_LIST"),//展开购货人花名册条目
    BUYER_CREDIT_FILTER_BY_SUPPLIER("BUYER_CREDIT_FILTER_BY_SUPPLIER", "BUYER_DETAIL"),//购货人详情按供货商筛选信用赊欠
    BUYER_BASKET_LIST("BUYER_BASKET_LIST", "BUYER_LIST"),//购货人篮子列表
    BUYER_DETAIL_PRINT_CREDIT_SUMMARY("BUYER_DETAIL_PRINT_CREDIT_SUMMARY", "BUYER_DETAIL"),//购货人详情打印信用简述
    BUYER_DETAIL_PRINT_CREDIT_DETAILS("BUYER_DETAIL_PRINT_CREDIT_DETAILS", "BUYER_DETAIL"),//购货人详情打印信用明细
    BUYER_LIST_SORT_BY_AMOUNT("BUYER_LIST_SORT_BY_AMOUNT", "BUYER_LIST"),//购货人列表按金额排序
    BUYER_DETAIL_PRINT_REPAY_SPLIT("BUYER_DETAIL_PRINT_REPAY_SPLIT", "BUYER_DETAIL");//购货人详情打印还款拆分

    /**
     * code and group are public and non-final, so assigning to them changes the value seen by
     * every user of that constant.
     */
    public String code;
    public String group;

    BuyerPermission(String code, String group) {
        this.code = code;
        this.group = group;
    }

    /**
     * Builds a fresh array on each call, so callers may modify it without affecting others. It
     * lists all twelve constants in declaration order, matching values().
     */
    public static BuyerPermission[] allValues() {
        return new BuyerPermission[]{
                BUYER_DETAIL_RECEIVE_BASKET, BUYER_DETAIL_HELP, BUYER_MANAGE_HELP, SHARE_BUYER_ORDER,
                SELECT_PREVIOUS_ORDER, EXPAND_BUYER_ALIAS, BUYER_CREDIT_FILTER_BY_SUPPLIER, BUYER_BASKET_LIST,
                BUYER_DETAIL_PRINT_CREDIT_SUMMARY, BUYER_DETAIL_PRINT_CREDIT_DETAILS, BUYER_LIST_SORT_BY_AMOUNT,
                BUYER_DETAIL_PRINT_REPAY_SPLIT
        };
    }

    public String getCode() {
        return code;
    }

    public String getGroup() {
        return group;
    }
}
