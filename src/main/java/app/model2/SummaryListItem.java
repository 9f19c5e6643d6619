/*
 * Carries eight aggregate totals for a summary row in a ListItem list: cost amount, purchase
 * amount, and purchase, sale and stock counts and weights. It has the same fields as
 * DetailListItem but reports item type 3. It only stores the values handed to its setters and
 * computes nothing.
 */
package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.math.BigDecimal;

import app.list.ListItem;

@StabilityInferred(parameters = 0)
public final class SummaryListItem implements ListItem {
    public static final int $stable = 8;

    /**
     * Each total is null until set, so readers must treat null as a missing value, not zero.
     */
    private BigDecimal totalCostAmount;
    private BigDecimal totalPurchaseAmount;
    private BigDecimal totalPurchaseNumber;
    private BigDecimal totalPurchaseWeight;
    private BigDecimal totalSaleNumber;
    private BigDecimal totalSaleWeight;
    private BigDecimal totalStockNumber;
    private BigDecimal totalStockWeight;

    /**
     * The fixed code 3 marks this row kind. It must stay different from DetailListItem's 8 and
     * SpacerListItem's 9, or rows can no longer be told apart by type.
     */
    @Override
    public int getItemType() {
        return 3;
    }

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
     * Setters store the reference as passed, null allowed, without changing scale.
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
}
