/*
 * Carries the same basket-line text fields as BasketItem2 except basketType, with a getter and a
 * setter for each, so values can be written and read back. Every field starts null and is stored
 * exactly as given. Nothing is parsed, trimmed or validated, so a count or a price may be any
 * text.
 */
package app.cashier.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

/**
 * The class is final and every accessor is final, so no subclass can change how a field is stored
 * or read.
 */
@StabilityInferred(parameters = 0)
public final class BasketSummary implements Serializable {
    private String basketCount;
    private String basketName;
    private String basketUnitPrice;
    private String index;
    private String subTotalDepositAmount;

    public final String getBasketCount() {
        return this.basketCount;
    }

    public final String getBasketName() {
        return this.basketName;
    }

    public final String getBasketUnitPrice() {
        return this.basketUnitPrice;
    }

    public final String getIndex() {
        return this.index;
    }

    public final String getSubTotalDepositAmount() {
        return this.subTotalDepositAmount;
    }

    public final void setBasketCount(String basketCount) {
        this.basketCount = basketCount;
    }

    public final void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public final void setBasketUnitPrice(String basketUnitPrice) {
        this.basketUnitPrice = basketUnitPrice;
    }

    public final void setIndex(String index) {
        this.index = index;
    }

    public final void setSubTotalDepositAmount(String subTotalDepositAmount) {
        this.subTotalDepositAmount = subTotalDepositAmount;
    }
}
