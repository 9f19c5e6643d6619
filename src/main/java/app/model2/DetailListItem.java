/*
 * Holds eight totals as one row of a list that reads rows through ListItem: cost amount, purchase
 * amount, and purchase, sale and stock counts and weights. Values come in only through the setters
 * and go out through the getters. Nothing here computes, checks or rounds them.
 */
package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.math.BigDecimal;

import app.list.ListItem;

@StabilityInferred(parameters = 0)
public final class DetailListItem implements ListItem {
    public static final int $stable = 8;

    /**
     * Every total starts as null and stays null until its setter runs, so readers must handle a
     * missing value rather than assume zero.
     */
    private BigDecimal totalCostAmount;
    private BigDecimal totalPurchaseAmount;
    private BigDecimal totalPurchaseNumber;
    private BigDecimal totalPurchaseWeight;
    private BigDecimal totalSaleNumber;
    private BigDecimal totalSaleWeight;
    private BigDecimal totalStockNumber;
    private BigDecimal totalStockWeight;

    public final BigDecimal getTotalCostAmount() {
        return totalCostAmount;
    }

    public final BigDecimal getTotalPurchaseAmount() {
        return totalPurchaseAmount;
    }

    public final BigDecimal getTotalPurchaseNumber() {
        return totalPurchaseNumber;
    }

    public final BigDecimal getTotalPurchaseWeight() {
        return totalPurchaseWeight;
    }

    public final BigDecimal getTotalSaleNumber() {
        return totalSaleNumber;
    }

    public final BigDecimal getTotalSaleWeight() {
        return totalSaleWeight;
    }

    public final BigDecimal getTotalStockNumber() {
        return totalStockNumber;
    }

    public final BigDecimal getTotalStockWeight() {
        return totalStockWeight;
    }

    /**
     * Setters store the given BigDecimal reference as it is, null included, and apply no scale or
     * rounding.
     */
    public final void setTotalCostAmount(BigDecimal totalCostAmount) {
        this.totalCostAmount = totalCostAmount;
    }

    public final void setTotalPurchaseAmount(BigDecimal totalPurchaseAmount) {
        this.totalPurchaseAmount = totalPurchaseAmount;
    }

    public final void setTotalPurchaseNumber(BigDecimal totalPurchaseNumber) {
        this.totalPurchaseNumber = totalPurchaseNumber;
    }

    public final void setTotalPurchaseWeight(BigDecimal totalPurchaseWeight) {
        this.totalPurchaseWeight = totalPurchaseWeight;
    }

    public final void setTotalSaleNumber(BigDecimal totalSaleNumber) {
        this.totalSaleNumber = totalSaleNumber;
    }

    public final void setTotalSaleWeight(BigDecimal totalSaleWeight) {
        this.totalSaleWeight = totalSaleWeight;
    }

    public final void setTotalStockNumber(BigDecimal totalStockNumber) {
        this.totalStockNumber = totalStockNumber;
    }

    public final void setTotalStockWeight(BigDecimal totalStockWeight) {
        this.totalStockWeight = totalStockWeight;
    }

    /**
     * Returns the fixed type 8, which sets this row apart from SummaryListItem (3) and
     * SpacerListItem (9). Its fields match SummaryListItem, so this code is the only thing that
     * tells the two apart.
     */
    @Override
    public int getItemType() {
        return 8;
    }
}
