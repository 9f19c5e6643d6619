/*
 * Response payload for printing a receipt. It extends HttpResult so it can be returned wherever
 * that type is expected. It gathers buyer and cashier details, timestamps, the basket, the list of
 * OrderDetail records, the amount paid by each payment method, and a set of order and account
 * totals. Every method only reads or writes a single field, and no total is computed or checked
 * here, so callers must fill each figure consistently. The class and all its methods are final, so
 * no subclass can change these accessors.
 */
package app.print.order;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import app.cart.BasketInfo;

import app.cart.PayMethodAmount;

import java.math.BigDecimal;
import java.util.List;

public final class ReceiptPrint extends HttpResult {

    private String buyerName;
    private String buyerPhone;
    private String buyerPlateNumber;
    private String cashierName;
    private BasketInfo basketVO;
    /**
     * Uses a wildcard type so that setOrderList accepts a list of OrderDetail or of any subclass
     * of it.
     */
    private List<? extends OrderDetail> orderList;
    /**
     * Uses the same wildcard pattern as orderList, here for PayMethodAmount.
     */
    private List<? extends PayMethodAmount> payMethodAmountList;
    private String remark;
    /**
     * Time fields are primitive longs, so each reads 0 until its setter runs. This class fixes no
     * unit for them.
     */
    private long creditEndTime;
    private long printerTime;
    private long cashierTime;

    private int refundPayMethod;

    /**
     * None of the BigDecimal fields has an initializer, so each getter returns null until its
     * setter is called.
     */
    private BigDecimal totalAmount;
    private BigDecimal discountAmount;//该订单的优惠金额
    /**
     * The total is not computed here from discountAmount and overchargeAmount;
     * setTotalDiscountAmount stores whatever sum the caller supplies.
     */
    private BigDecimal totalDiscountAmount;//包含抹零、超额优惠、优惠金额
    private BigDecimal overchargeAmount;
    private BigDecimal payableAmount;
    private BigDecimal actualPaymentAmount;
    private BigDecimal actualRefundAmount;
    private BigDecimal creditAmount;//本单授信金额
    private BigDecimal buyerCreditAmount;//欠款总额
    private BigDecimal refundableAmount;//预收剩余金额
    private BigDecimal usePrestoreAmount;//预收款抵扣金额
    private BigDecimal prestoreAmount;//本单预充值金额
    private BigDecimal remainPrestoreAmount;//客户总预收款金额
    private BigDecimal chargeOrderFree;//客户历史预收款退款金额
    private BigDecimal alreadyRepayAmount;//累计还款金额
    private BigDecimal beforeCreditAmount;//本次还款前欠款

    public final BigDecimal getActualPaymentAmount() {
        return actualPaymentAmount;
    }

    public final BigDecimal getActualRefundAmount() {
        return actualRefundAmount;
    }

    public final BigDecimal getAlreadyRepayAmount() {
        return alreadyRepayAmount;
    }

    public final BasketInfo getBasketVO() {
        return basketVO;
    }

    public final BigDecimal getBeforeCreditAmount() {
        return beforeCreditAmount;
    }

    public final BigDecimal getBuyerCreditAmount() {
        return buyerCreditAmount;
    }

    public final String getBuyerName() {
        return buyerName;
    }

    public final String getBuyerPhone() {
        return buyerPhone;
    }

    public final String getBuyerPlateNumber() {
        return buyerPlateNumber;
    }

    public final String getCashierName() {
        return cashierName;
    }

    public final long getCashierTime() {
        return cashierTime;
    }

    public final BigDecimal getChargeOrderFree() {
        return chargeOrderFree;
    }

    public final BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public final long getCreditEndTime() {
        return creditEndTime;
    }

    public final BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Casts the wildcard list to List<OrderDetail> so callers can read its elements as
     * OrderDetail. The same list object is returned, not a copy.
     */
    public final List<OrderDetail> getOrderList() {
        return (List<OrderDetail>) orderList;
    }

    public final BigDecimal getOverchargeAmount() {
        return overchargeAmount;
    }

    /**
     * Applies the same cast as getOrderList, here to the list of payment amounts.
     */
    public final List<PayMethodAmount> getPayMethodAmountList() {
        return (List<PayMethodAmount>) payMethodAmountList;
    }

    public final BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public final BigDecimal getPrestoreAmount() {
        return prestoreAmount;
    }

    public final long getPrinterTime() {
        return printerTime;
    }

    public final int getRefundPayMethod() {
        return refundPayMethod;
    }

    public final BigDecimal getRefundableAmount() {
        return refundableAmount;
    }

    public final BigDecimal getRemainPrestoreAmount() {
        return remainPrestoreAmount;
    }

    public final String getRemark() {
        return remark;
    }

    public final BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public final BigDecimal getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public final BigDecimal getUsePrestoreAmount() {
        return usePrestoreAmount;
    }

    public final void setActualPaymentAmount(BigDecimal actualPaymentAmount) {
        this.actualPaymentAmount = actualPaymentAmount;
    }

    public final void setActualRefundAmount(BigDecimal actualRefundAmount) {
        this.actualRefundAmount = actualRefundAmount;
    }

    public final void setAlreadyRepayAmount(BigDecimal alreadyRepayAmount) {
        this.alreadyRepayAmount = alreadyRepayAmount;
    }

    public final void setBasketVO(BasketInfo basketVO) {
        this.basketVO = basketVO;
    }

    public final void setBuyerCreditAmount(BigDecimal buyerCreditAmount) {
        this.buyerCreditAmount = buyerCreditAmount;
    }

    public final void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public final void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public final void setBuyerPlateNumber(String buyerPlateNumber) {
        this.buyerPlateNumber = buyerPlateNumber;
    }

    public final void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public final void setCashierTime(long cashierTime) {
        this.cashierTime = cashierTime;
    }

    /**
     * Sets only this order's credit. The buyer's total, buyerCreditAmount, is set separately
     * through setBuyerCreditAmount.
     */
    public final void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public final void setCreditEndTime(long creditEndTime) {
        this.creditEndTime = creditEndTime;
    }

    public final void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getOrderList.
     */
    public final void setOrderList(List<? extends OrderDetail> orderList) {
        this.orderList = orderList;
    }

    /**
     * Accepts a list of any PayMethodAmount subtype and keeps the reference exactly as given.
     */
    public final void setPayMethodAmountList(List<? extends PayMethodAmount> payMethodAmountList) {
        this.payMethodAmountList = payMethodAmountList;
    }

    /**
     * payableAmount is stored independently of totalAmount and the discount fields; no subtraction
     * happens here.
     */
    public final void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    /**
     * printerTime is kept separate from cashierTime, and each is set by its own setter.
     */
    public final void setPrinterTime(long printerTime) {
        this.printerTime = printerTime;
    }

    public final void setRefundableAmount(BigDecimal refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public final void setRemainPrestoreAmount(BigDecimal remainPrestoreAmount) {
        this.remainPrestoreAmount = remainPrestoreAmount;
    }

    public final void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final void setTotalDiscountAmount(BigDecimal totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }
}
