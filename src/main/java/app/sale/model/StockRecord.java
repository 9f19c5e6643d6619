/*
 * Adds callout, purchase and stock figures, each as text, a number and a weight, plus extra fees
 * and a tricycle fee, to what it inherits; the added fields are only read through getters.
 */
package app.sale.model;

import java.math.BigDecimal;
import java.util.List;

public class StockRecord extends SaleItemBase {
    private String calloutDesc;
    private BigDecimal calloutNumber;
    private BigDecimal calloutWeight;
    /**
     * Resolves to the package-level ExtraFee, not SettlementBatch2.BatchItemSale.ExtraFee, which
     * this file does not import.
     */
    private List<ExtraFee> extraFeeList;
    private String purchaseDesc;
    private BigDecimal purchaseNumber;
    private BigDecimal purchaseWeight;
    private String stockDesc;
    private BigDecimal stockNumber;
    private BigDecimal stockWeight;
    private BigDecimal tricycleFee;

    public String getCalloutDesc() {
        return this.calloutDesc;
    }

    public BigDecimal getCalloutNumber() {
        return this.calloutNumber;
    }

    public BigDecimal getCalloutWeight() {
        return this.calloutWeight;
    }

    public List<ExtraFee> getExtraFeeList() {
        return this.extraFeeList;
    }

    public String getPurchaseDesc() {
        return this.purchaseDesc;
    }

    public BigDecimal getPurchaseNumber() {
        return this.purchaseNumber;
    }

    public BigDecimal getPurchaseWeight() {
        return this.purchaseWeight;
    }

    public String getStockDesc() {
        return this.stockDesc;
    }

    public BigDecimal getStockNumber() {
        return this.stockNumber;
    }

    public BigDecimal getStockWeight() {
        return this.stockWeight;
    }

    public BigDecimal getTricycleFee() {
        return this.tricycleFee;
    }
}
