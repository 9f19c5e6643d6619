/*
 * Holds the payment section of a printed bill: sale, payable and discount amounts, credit and
 * balance figures, refund data, prestore, paid and change totals, and a list of per-method
 * amounts. Every amount is a string that a caller has already produced, so no sum, sign or
 * rounding is worked out here. Each field stays null until its setter runs.
 */
package app.model;

import java.util.List;
import app.cart.PayMethodAmount;
import java.util.Map;

/** Print data for the receipt2 printers: only the fields the builders set and the printers read. */
public class PaymentPrintInfo {
    private String discountAmount;
    /**
     * The credit figures are independent: with previousCreditAmount set to "10.00" and
     * creditAmount set to "5.00", totalCreditAmount still reads null until setTotalCreditAmount is
     * called.
     */
    private String previousCreditAmount;
    private String totalCreditAmount;
    private String buyerTotalBalance;
    private String buyerCreditEndTime;
    /**
     * This printTime is separate from the printTime in BillBottomInfo; each object keeps its own
     * value.
     */
    private String printTime;
    /**
     * refundableAmount, actualRefundAmount and refundPayMethod are stored side by side; nothing
     * here checks that the actual refund is within the refundable amount.
     */
    private String refundableAmount;
    private String actualRefundAmount;
    private String refundPayMethod;
    private String payableAmount;
    /**
     * The list is kept by reference as given, so later changes to it by the caller are visible
     * through getPayMethods.
     */
    private List<PayMethodAmount> payMethods;
    private String creditAmount;
    private String prestoreAmount;
    /**
     * totalAmount need not match the sum of payMethods; the two are set separately.
     */
    private String totalAmount;
    private String returnPaymentAmount;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPreviousCreditAmount() {
        return previousCreditAmount;
    }

    public void setPreviousCreditAmount(String previousCreditAmount) {
        this.previousCreditAmount = previousCreditAmount;
    }

    public String getTotalCreditAmount() {
        return totalCreditAmount;
    }

    public void setTotalCreditAmount(String totalCreditAmount) {
        this.totalCreditAmount = totalCreditAmount;
    }

    public String getBuyerTotalBalance() {
        return buyerTotalBalance;
    }

    public void setBuyerTotalBalance(String buyerTotalBalance) {
        this.buyerTotalBalance = buyerTotalBalance;
    }

    public String getBuyerCreditEndTime() {
        return buyerCreditEndTime;
    }

    public void setBuyerCreditEndTime(String buyerCreditEndTime) {
        this.buyerCreditEndTime = buyerCreditEndTime;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getRefundableAmount() {
        return refundableAmount;
    }

    public void setRefundableAmount(String refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public String getActualRefundAmount() {
        return actualRefundAmount;
    }

    public void setActualRefundAmount(String actualRefundAmount) {
        this.actualRefundAmount = actualRefundAmount;
    }

    public String getRefundPayMethod() {
        return refundPayMethod;
    }

    public void setRefundPayMethod(String refundPayMethod) {
        this.refundPayMethod = refundPayMethod;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public List<PayMethodAmount> getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(List<PayMethodAmount> payMethods) {
        this.payMethods = payMethods;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getPrestoreAmount() {
        return prestoreAmount;
    }

    public void setPrestoreAmount(String prestoreAmount) {
        this.prestoreAmount = prestoreAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getReturnPaymentAmount() {
        return returnPaymentAmount;
    }

    public void setReturnPaymentAmount(String returnPaymentAmount) {
        this.returnPaymentAmount = returnPaymentAmount;
    }

    /**
     * paid and changeTotal are stored text; changeTotal is not computed from paid and
     * payableAmount here.
     */
    private String paid;

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    private String changeTotal;

    public String getChangeTotal() {
        return changeTotal;
    }

    public void setChangeTotal(String changeTotal) {
        this.changeTotal = changeTotal;
    }
}
