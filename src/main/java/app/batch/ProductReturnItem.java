/*
 * Holds one returned-product line as a mutable bean: quantity, amount, unit price, a unit
 * conversion factor, a unit name and a separate price, plus id, key, level and type. All fields
 * are reference types, so each one is null until its setter runs; no getter checks or substitutes
 * anything, so callers must handle nulls themselves.
 */
package app.batch;

import java.math.BigDecimal;

public class ProductReturnItem {
    private Integer id;

    private String key;

    /**
     * Quantity is a BigDecimal, so fractional counts such as 2.5 are allowed. Nothing here derives
     * returnAmount from returnNumber times returnUnitPrice, so callers must keep the three values
     * consistent.
     */
    private java.math.BigDecimal returnNumber;//退货数量

    private Integer level;

    private Integer type;

    private BigDecimal returnAmount;//退货金额

    private BigDecimal returnUnitPrice;//退货单价

    /**
     * No method in this class applies the factor. It is only stored alongside unitName.
     */
    private BigDecimal factor;//单位换算系数

    private String unitName;//单位名称

    /**
     * The class does not relate price to returnUnitPrice. Both are stored independently.
     */
    private BigDecimal price;

    public ProductReturnItem() {
    }

    /**
     * The accessors are final, so a subclass cannot override them to add conversion or null
     * handling.
     */
    public final BigDecimal getFactor() {
        return this.factor;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final java.math.BigDecimal getPrice() {
        return this.price;
    }

    public final java.math.BigDecimal getReturnAmount() {
        return this.returnAmount;
    }

    public final java.math.BigDecimal getReturnNumber() {
        return this.returnNumber;
    }

    public final java.math.BigDecimal getReturnUnitPrice() {
        return this.returnUnitPrice;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getUnitName() {
        return this.unitName;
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

    public final void setReturnAmount(BigDecimal returnAmount) {
        this.returnAmount = returnAmount;
    }

    public final void setReturnNumber(BigDecimal returnNumber) {
        this.returnNumber = returnNumber;
    }

    public final void setReturnUnitPrice(BigDecimal returnUnitPrice) {
        this.returnUnitPrice = returnUnitPrice;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
