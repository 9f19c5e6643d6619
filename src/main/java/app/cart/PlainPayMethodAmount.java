/*
 * Bare amount and pay method pair. Unlike PayMethodAmount, getAmount returns the field as stored,
 * so it can be null, there is no name lookup, and the class is not Serializable.
 */
package app.cart;

import java.math.BigDecimal;

@SuppressWarnings("unused")
public class PlainPayMethodAmount {

    private BigDecimal amount;

    private int payMethod;

    public BigDecimal getAmount() {
        return this.amount;
    }

    public int getPayMethod() {
        return this.payMethod;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }
}
