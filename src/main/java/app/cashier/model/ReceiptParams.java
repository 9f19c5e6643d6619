/*
 * Gathers everything printed on one receipt into a single PrintAdapter payload that a PrintRequest
 * can carry in its paras field. Most values are text fields with a plain getter and setter each;
 * they are stored exactly as given, null until set, and never parsed or checked against one
 * another. Three fields are lists: basket lines of BasketItem2, order lines of OrderItem, and
 * payment lines of PaymentLine. The list setters keep the caller's list object rather than a copy,
 * and the two wildcard-typed lists are handed back cast to a plain element type.
 */
package app.cashier.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import java.util.Collections;

/**
 * Every accessor is final, so a subclass can add members but cannot change how any existing field
 * is stored or read.
 */
@StabilityInferred(parameters = 0)
public class ReceiptParams implements PrintAdapter {
    private String actualRefundAmount;
    private String address;
    /**
     * Typed with a wildcard so that setBasketList accepts a list of any BasketItem2 subclass;
     * getBasketList casts it back to List<BasketItem2>.
     */
    private List<? extends BasketItem2> basketList;
    private String beforeCreditAmount;
    private String billName;
    private String buyerCreditAmount;
    private String buyerName;
    private String cashierName;
    private String chargeOrderFee;
    private String chargeOrderFeeName;
    private String creditAmount;
    private String endDate;
    private String key;
    private String mark;
    private String marketName;
    private String memoNo;
    /**
     * operateTime1/operation1 and operateTime2/operation2 are independent fields; setting one
     * member of a pair does not fill or clear the other.
     */
    private String operateTime1;
    private String operateTime2;
    private String operation1;
    private String operation2;
    private String orderDiscountAmount;
    /**
     * Wildcard-typed like basketList, so a list of any OrderItem subclass can be stored;
     * getOrderItemList returns it cast to List<OrderItem>.
     */
    private List<? extends OrderItem> orderItemList;
    private String orderTitle;
    /**
     * payableAmount, paymentAmount and the other amount fields are text, so a value such as
     * "12.50" comes back exactly as stored. The class does no arithmetic on them and does not
     * check them against printSumTotal or the item lists.
     */
    private String payableAmount;
    private String paymentAmount;
    private String prestoreAmount;
    private String printSumSaleNum;
    private String printSumSaleWeight;
    private String printSumTotal;
    private String printerCount;
    private String printerTime;
    private String qrCode;
    private String refundableAmount;
    private String remainPrestoreAmount;
    private String remark;
    private String reopenOrder;
    private String returnPaymentAmount;
    private String salerName;
    private String showBasket;
    private String stallName;
    private String stallTelephone;
    private String title;
    private String titleMarketName;
    private String todayNo;
    private String total;
    private String totalAmount;
    private String totalBasketAmount;
    /**
     * Starts as the shared immutable empty list from Collections.emptyList, so
     * getPaymentAmountList returns an empty list rather than null until a setter call replaces it.
     * Adding to that default list throws UnsupportedOperationException.
     */
    private List<PaymentLine> paymentAmountList = Collections.emptyList();

    public final String getActualRefundAmount() {
        return this.actualRefundAmount;
    }

    public final String getAddress() {
        return this.address;
    }

    /**
     * Returns the stored list object itself (no copy), or null if setBasketList was never called.
     * The cast from List<? extends BasketItem2> is unchecked; reading elements as BasketItem2
     * holds because every element is of that type or a subclass.
     */
    public final List<BasketItem2> getBasketList() {
        return (List<BasketItem2>) this.basketList;
    }

    public final String getBeforeCreditAmount() {
        return this.beforeCreditAmount;
    }

    public final String getBillName() {
        return this.billName;
    }

    public final String getBuyerCreditAmount() {
        return this.buyerCreditAmount;
    }

    public final String getBuyerName() {
        return this.buyerName;
    }

    public final String getCashierName() {
        return this.cashierName;
    }

    public final String getChargeOrderFee() {
        return this.chargeOrderFee;
    }

    public final String getChargeOrderFeeName() {
        return this.chargeOrderFeeName;
    }

    public final String getCreditAmount() {
        return this.creditAmount;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getMark() {
        return this.mark;
    }

    public final String getMarketName() {
        return this.marketName;
    }

    public final String getMemoNo() {
        return this.memoNo;
    }

    public final String getOperateTime1() {
        return this.operateTime1;
    }

    public final String getOperateTime2() {
        return this.operateTime2;
    }

    public final String getOperation1() {
        return this.operation1;
    }

    public final String getOperation2() {
        return this.operation2;
    }

    public final String getOrderDiscountAmount() {
        return this.orderDiscountAmount;
    }

    /**
     * Works the same as getBasketList: it returns the stored OrderItem list itself, cast to
     * List<OrderItem>, or null if setOrderItemList was never called.
     */
    public final List<OrderItem> getOrderItemList() {
        return (List<OrderItem>) this.orderItemList;
    }

    public final String getOrderTitle() {
        return this.orderTitle;
    }

    public final String getPayableAmount() {
        return this.payableAmount;
    }

    public final String getPaymentAmount() {
        return this.paymentAmount;
    }

    /**
     * Unlike the other two list getters, this one returns a non-null empty list by default; it
     * returns null only if null was passed to setPaymentAmountList.
     */
    public final List<PaymentLine> getPaymentAmountList() {
        return this.paymentAmountList;
    }

    public final String getPrestoreAmount() {
        return this.prestoreAmount;
    }

    /**
     * The printSum values are stored as given and are not derived here from orderItemList or
     * basketList.
     */
    public final String getPrintSumSaleNum() {
        return this.printSumSaleNum;
    }

    public final String getPrintSumSaleWeight() {
        return this.printSumSaleWeight;
    }

    public final String getPrintSumTotal() {
        return this.printSumTotal;
    }

    public final String getPrinterCount() {
        return this.printerCount;
    }

    public final String getPrinterTime() {
        return this.printerTime;
    }

    public final String getQrCode() {
        return this.qrCode;
    }

    public final String getRefundableAmount() {
        return this.refundableAmount;
    }

    public final String getRemainPrestoreAmount() {
        return this.remainPrestoreAmount;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getReopenOrder() {
        return this.reopenOrder;
    }

    public final String getReturnPaymentAmount() {
        return this.returnPaymentAmount;
    }

    public final String getSalerName() {
        return this.salerName;
    }

    public final String getShowBasket() {
        return this.showBasket;
    }

    public final String getStallName() {
        return this.stallName;
    }

    public final String getStallTelephone() {
        return this.stallTelephone;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleMarketName() {
        return this.titleMarketName;
    }

    public final String getTodayNo() {
        return this.todayNo;
    }

    public final String getTotal() {
        return this.total;
    }

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    public final String getTotalBasketAmount() {
        return this.totalBasketAmount;
    }

    /**
     * Each plain setter overwrites its field with the argument, null included, with no trimming or
     * validation.
     */
    public final void setActualRefundAmount(String actualRefundAmount) {
        this.actualRefundAmount = actualRefundAmount;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * Keeps the caller's list object, so the caller and this payload share it; a later change to
     * that list shows up in getBasketList.
     */
    public final void setBasketList(List<? extends BasketItem2> basketList) {
        this.basketList = basketList;
    }

    public final void setBeforeCreditAmount(String beforeCreditAmount) {
        this.beforeCreditAmount = beforeCreditAmount;
    }

    public final void setBillName(String billName) {
        this.billName = billName;
    }

    public final void setBuyerCreditAmount(String buyerCreditAmount) {
        this.buyerCreditAmount = buyerCreditAmount;
    }

    public final void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public final void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public final void setChargeOrderFee(String chargeOrderFee) {
        this.chargeOrderFee = chargeOrderFee;
    }

    public final void setChargeOrderFeeName(String chargeOrderFeeName) {
        this.chargeOrderFeeName = chargeOrderFeeName;
    }

    public final void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setMark(String mark) {
        this.mark = mark;
    }

    public final void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public final void setMemoNo(String memoNo) {
        this.memoNo = memoNo;
    }

    public final void setOperateTime1(String operateTime1) {
        this.operateTime1 = operateTime1;
    }

    public final void setOperateTime2(String operateTime2) {
        this.operateTime2 = operateTime2;
    }

    public final void setOperation1(String operation1) {
        this.operation1 = operation1;
    }

    public final void setOperation2(String operation2) {
        this.operation2 = operation2;
    }

    public final void setOrderDiscountAmount(String orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    /**
     * Stores the given OrderItem list by reference, as setBasketList does; null is accepted and
     * makes getOrderItemList return null.
     */
    public final void setOrderItemList(List<? extends OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public final void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public final void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public final void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * Passing null replaces the empty default, so after setPaymentAmountList(null) the getter
     * returns null; a non-null list is stored by reference.
     */
    public final void setPaymentAmountList(List<PaymentLine> paymentAmountList) {
        this.paymentAmountList = paymentAmountList;
    }

    public final void setPrestoreAmount(String prestoreAmount) {
        this.prestoreAmount = prestoreAmount;
    }

    public final void setPrintSumSaleNum(String printSumSaleNum) {
        this.printSumSaleNum = printSumSaleNum;
    }

    public final void setPrintSumSaleWeight(String printSumSaleWeight) {
        this.printSumSaleWeight = printSumSaleWeight;
    }

    public final void setPrintSumTotal(String printSumTotal) {
        this.printSumTotal = printSumTotal;
    }

    public final void setPrinterCount(String printerCount) {
        this.printerCount = printerCount;
    }

    public final void setPrinterTime(String printerTime) {
        this.printerTime = printerTime;
    }

    public final void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public final void setRefundableAmount(String refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public final void setRemainPrestoreAmount(String remainPrestoreAmount) {
        this.remainPrestoreAmount = remainPrestoreAmount;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setReopenOrder(String reopenOrder) {
        this.reopenOrder = reopenOrder;
    }

    public final void setReturnPaymentAmount(String returnPaymentAmount) {
        this.returnPaymentAmount = returnPaymentAmount;
    }

    public final void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public final void setShowBasket(String showBasket) {
        this.showBasket = showBasket;
    }

    public final void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public final void setStallTelephone(String stallTelephone) {
        this.stallTelephone = stallTelephone;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleMarketName(String titleMarketName) {
        this.titleMarketName = titleMarketName;
    }

    public final void setTodayNo(String todayNo) {
        this.todayNo = todayNo;
    }

    public final void setTotal(String total) {
        this.total = total;
    }

    public final void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * totalBasketAmount is independent text and is not summed from the basketList entries.
     */
    public final void setTotalBasketAmount(String totalBasketAmount) {
        this.totalBasketAmount = totalBasketAmount;
    }
}
