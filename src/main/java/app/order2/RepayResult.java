package app.order2;

import java.math.BigDecimal;

/**
 * Answer of repayment/add. qrCodePay is set on this side, after the answer, when the repayment
 * was paid by scanning a code.
 */
public class RepayResult {
    private String uuid;
    private BigDecimal currentRepayAmount;
    private BigDecimal scanPaymentAmount;
    private boolean qrCodePay;

    public String getUuid() {
        return uuid;
    }

    public BigDecimal getCurrentRepayAmount() {
        return currentRepayAmount;
    }

    public BigDecimal getScanPaymentAmount() {
        return scanPaymentAmount;
    }

    public boolean isQrCodePay() {
        return qrCodePay;
    }

    public void setQrCodePay(boolean qrCodePay) {
        this.qrCodePay = qrCodePay;
    }
}
