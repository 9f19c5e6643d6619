/*
 * Describes one selling unit of a product: its key, name, type, level, conversion factor, sale
 * price, stock, and cost and purchase figures. It is a mutable bean with no logic, and it can be
 * written with Java serialization.
 */
package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;
import java.math.BigDecimal;

@StabilityInferred(parameters = 0)
public class ProductUnit implements Serializable {
    public static final int $stable = 8;

    /**
     * All fields start as null and change only through their setters.
     */
    private BigDecimal costAmount;
    private BigDecimal costUnitPrice;
    /**
     * factor is stored as given; nothing here checks it for null, zero or sign.
     */
    private BigDecimal factor;
    private Integer id;
    private String key;
    private Integer level;
    private BigDecimal price;
    private BigDecimal purchaseAmount;
    private BigDecimal purchaseUnitPrice;
    private BigDecimal stock;
    private Integer type;
    private String unitName;

    /**
     * Accessors are final, so a subclass of this non-final class can add members but cannot change
     * how these fields are read or written.
     */
    public final BigDecimal getCostAmount() {
        return costAmount;
    }

    public final BigDecimal getCostUnitPrice() {
        return costUnitPrice;
    }

    public final BigDecimal getFactor() {
        return factor;
    }

    public final Integer getId() {
        return id;
    }

    public final String getKey() {
        return key;
    }

    public final Integer getLevel() {
        return level;
    }

    public final BigDecimal getPrice() {
        return price;
    }

    public final BigDecimal getPurchaseAmount() {
        return purchaseAmount;
    }

    public final BigDecimal getPurchaseUnitPrice() {
        return purchaseUnitPrice;
    }

    public final BigDecimal getStock() {
        return stock;
    }

    public final Integer getType() {
        return type;
    }

    public final String getUnitName() {
        return unitName;
    }

    public final void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    public final void setCostUnitPrice(BigDecimal costUnitPrice) {
        this.costUnitPrice = costUnitPrice;
    }

    public final void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setLevel(Integer level) {
        this.level = level;
    }

    public final void setPrice(BigDecimal price) {
        this.price = price;
    }

    public final void setPurchaseAmount(BigDecimal purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public final void setPurchaseUnitPrice(BigDecimal purchaseUnitPrice) {
        this.purchaseUnitPrice = purchaseUnitPrice;
    }

    public final void setStock(BigDecimal stock) {
        this.stock = stock;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
