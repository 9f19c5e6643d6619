/*
 * Mutable, Java-serializable bean for one unit entry: name, key, level, type, a conversion factor
 * kept as text, and an exact BigDecimal price.
 */
package app.goods.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class UnitInputValue implements Serializable {
    private String unitName;
    private String key;
    /**
     * The factor is a String, so numeric use must parse it first; nothing here validates it.
     */
    private String factor;
    private int level;
    private int type;
    /**
     * price stays null until setPrice is called.
     */
    private BigDecimal price;

    public String getFactor() {
        return factor;
    }

    public String getKey() {
        return key;
    }

    public int getLevel() {
        return level;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public String toString() {
        // level and type are ints but are printed inside quotes like the string fields, e.g.
        // level='2'.
        return "UnitInputValue{" +
                "unitName='" + unitName + '\'' +
                ", level='" + level + '\'' +
                ", factor='" + factor + '\'' +
                ", price='" + price + '\'' +
                ", type='" + type + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
