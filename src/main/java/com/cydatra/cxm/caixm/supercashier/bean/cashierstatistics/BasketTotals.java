/*
 * Holds a basket total amount and a list of basket lines, each with a count, name, type, unit
 * price and amount, all as plain mutable properties. Nothing here derives one value from another.
 * totalBasketAmount is not summed from the list, and basketAmount is not basketCount times
 * basketUnitPrice, so whoever fills the object must keep them consistent. Every getter returns its
 * field as stored, so unset BigDecimal, String and List fields read as null and ints read as 0.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import androidx.compose.runtime.internal.StabilityInferred;

import java.math.BigDecimal;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class BasketTotals {
    public static final int $stable = 8;
    private BigDecimal totalBasketAmount;
    /**
     * The list is stored and returned by reference, so changes made through the getter's result
     * show up in this object.
     */
    private List<BasketItem> totalBasketList;

    public final BigDecimal getTotalBasketAmount() {
        return totalBasketAmount;
    }

    public final void setTotalBasketAmount(BigDecimal totalBasketAmount) {
        this.totalBasketAmount = totalBasketAmount;
    }

    public final List<BasketItem> getTotalBasketList() {
        return this.totalBasketList;
    }

    public final void setTotalBasketList(List<BasketItem> totalBasketList) {
        this.totalBasketList = totalBasketList;
    }

    @StabilityInferred(parameters = 0)
    public static final class BasketItem {
        public static final int $stable = 8;
        private BigDecimal basketAmount;
        private int basketCount;
        private String basketName;
        private int basketType;
        private BigDecimal basketUnitPrice;

        public final BigDecimal getBasketAmount() {
            return this.basketAmount;
        }

        public final int getBasketCount() {
            return this.basketCount;
        }

        public final String getBasketName() {
            return this.basketName;
        }

        public final int getBasketType() {
            return this.basketType;
        }

        public final BigDecimal getBasketUnitPrice() {
            return this.basketUnitPrice;
        }

        public final void setBasketAmount(BigDecimal basketAmount) {
            this.basketAmount = basketAmount;
        }

        public final void setBasketCount(int basketCount) {
            this.basketCount = basketCount;
        }

        public final void setBasketName(String basketName) {
            this.basketName = basketName;
        }

        public final void setBasketType(int basketType) {
            this.basketType = basketType;
        }

        public final void setBasketUnitPrice(BigDecimal basketUnitPrice) {
            this.basketUnitPrice = basketUnitPrice;
        }
    }
}
