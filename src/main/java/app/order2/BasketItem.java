/*
 * Serializable holder for one basket line, with name, numeric type, count, unit price and amount,
 * exposed through plain getters and setters with no validation.
 */
package app.order2;

import java.io.Serializable;
import java.math.BigDecimal;

public class BasketItem implements Serializable {

    private BigDecimal basketAmount;
    private int basketCount;
    private String basketName;
    /**
     * A bare int code whose meanings are not defined in this class.
     */
    private int basketType;
    private BigDecimal basketUnitPrice;

    public BigDecimal getBasketAmount() {
        return basketAmount;
    }

    public int getBasketCount() {
        return basketCount;
    }

    public String getBasketName() {
        return basketName;
    }

    public int getBasketType() {
        return basketType;
    }

    public BigDecimal getBasketUnitPrice() {
        return basketUnitPrice;
    }

    /**
     * The amount is stored exactly as given; nothing here keeps it equal to count times unit
     * price.
     */
    public void setBasketAmount(BigDecimal basketAmount) {
        this.basketAmount = basketAmount;
    }

    public void setBasketCount(int basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public void setBasketType(int basketType) {
        this.basketType = basketType;
    }

    public void setBasketUnitPrice(BigDecimal basketUnitPrice) {
        this.basketUnitPrice = basketUnitPrice;
    }
}
