/*
 * Holds one buyer's record within a basket summary: buyer id and name, creation time, deposit
 * amount and a list of BasketItem rows. Every field is a plain mutable value with no defaults, so
 * basketList, buyerName and depositAmount may be null until set, and buyerUid and createTime read
 * 0. Neither class computes or validates anything; callers must handle nulls themselves.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import androidx.compose.runtime.internal.StabilityInferred;

import java.math.BigDecimal;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class CashierOrderDetail {
    public static final int $stable = 8;
    private List<BasketItem> basketList;
    private String buyerName;
    /**
     * Stored as long here, while CashierOrder keeps buyerUid as int, so values beyond the int
     * range survive only in this class.
     */
    private long buyerUid;
    private long createTime;
    private BigDecimal depositAmount;

    /**
     * One row per basket kind, with name, count, unit price and amount. The amount is stored on
     * its own: nothing here derives it from count times unit price or checks that they agree. With
     * count 3 and unit price 2, for example, the amount holds whatever was set, not necessarily 6.
     */
    @StabilityInferred(parameters = 0)
    public static final class BasketItem {
        public static final int $stable = 8;
        private BigDecimal basketAmount;
        private int basketCount;
        private String basketName;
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

        public final void setBasketUnitPrice(BigDecimal basketUnitPrice) {
            this.basketUnitPrice = basketUnitPrice;
        }
    }

    public final List<BasketItem> getBasketList() {
        return this.basketList;
    }

    public final String getBuyerName() {
        return this.buyerName;
    }

    public final long getBuyerUid() {
        return this.buyerUid;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final BigDecimal getDepositAmount() {
        return this.depositAmount;
    }

    public final void setBasketList(List<BasketItem> basketList) {
        this.basketList = basketList;
    }

    public final void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public final void setBuyerUid(long buyerUid) {
        this.buyerUid = buyerUid;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDepositAmount(BigDecimal depositAmount) {
        this.depositAmount = depositAmount;
    }
}
