/*
 * Holds the figures of a cashier shift report as a plain data holder that implements PrintAdapter.
 * Every amount, count, time and name is a nullable String that starts as null. Any formatting,
 * parsing or arithmetic is left to the code that fills or prints it, since the class itself has no
 * behaviour or checks.
 */
package app.cashier.model

import collection.CollectionUtils

class ShiftReportData : PrintAdapter {
    /**
     * The three show fields are Strings rather than Booleans, so readers must compare their text,
     * and null means the field was never set.
     */
    var showAmountLine : String? = null
    var showCountLine : String? = null
    var showDetailLine : String? = null

    var startTime : String? = null

    var handTime : String? = null
    var stallName : String? = null

    var marketName : String? = null
    var handName : String? = null
    var cashier : String? = null
    var remark : String? = null
    var workGoodsAmount : String? = null
    var workGoodsExtraAmount : String? = null
    var workDiscountAmount : String? = null
    var workOverchargeAmount : String? = null
    var workCreditAmount : String? = null
    var workSaleAmount : String? = null
    var workBillFee : String? = null
    var workPackFee : String? = null
    var workTradeFee : String? = null
    var refundPrestoreAmount : String? = null
    var chargeOrderFee : String? = null
    var todayRepayAmount : String? = null
    var todayRepayDiscountAmount : String? = null
    var todayRepayOverchargeAmount : String? = null
    var supplierPayAmount : String? = null
    var agentAmount : String? = null
    var chargeOrderFeeName : String? = null
    var otherIncomeAmount : String? = null
    var expendAmount : String? = null
    var realityCashierAmount : String? = null
    var orderSplitBySupplier : String? = null

    var historyRepayAmount : String? = null
    var historyDiscountAmount : String? = null
    var historyOverchargeAmount : String? = null
    var historyCredit : String? = null

    var basketAmount : String? = null
    var basketTip : String? = null
    var basketPayAmount : String? = null

    var showWorkAmountSplit : String? = null

    /**
     * This is the only field that is never null, because it starts from
     * CollectionUtils.emptyList(). Whether that starting list accepts additions depends on
     * CollectionUtils, so filling code should assign its own list.
     */
    var paymentAmountList : MutableList<PaymentLine> = CollectionUtils.emptyList()

    /**
     * The counts are text as well, so totalling them needs parsing, with null handled as unset
     * rather than zero.
     */
    var key : String? = null
    var billCount : String? = null
    var returnCount : String? = null
    var orderCount : String? = null
    var cancelCount : String? = null
    var orderSplitBySupplierCount : String? = null
    var modifyCount : String? = null

}
