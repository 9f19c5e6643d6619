/*
 * Kinds of print job a PrintRequest can name: the billing clerk's print, settlement prints,
 * cancellation, printing with refunds and ledger list printing, where the by-order credit print is
 * deprecated.
 */
package print.order;

import java.io.Serializable;

public enum PrintType implements Serializable {

    /**
     * 开单人打印
     */
    TYPE_SALLER_BILLING,

    /**
     * deprecated 结算打印：分订单
     */
    @Deprecated()
    TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER,

    /**
     * 结算打印：分客户
     */
    TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER,

    /**
     * 结算打印：按结算
     */
    TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER,

    /**
     * 结算打印：已结算
     */
    TYPE_SUP_CASHIER_ORDER_CENTER_PAID,

    /**
     * 取消订单
     */
    TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL,

    /**
     * 开单打印且用退打（征订）
     */
    TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND,

    /**
     * 台账列表打印
     */
    TYPE_SUP_CASHIER_DOCK_CENTER
}
