/*
 * Holds a product's code, title and price as an event; prices are returned through
 * BigDecimalUtils.nonNullDecimal.
 */
package app.order;

import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import app.action.BaseEvent;

import java.math.BigDecimal;

public class ProductItem implements BaseEvent {
    public String code;
    public String title;
    public BigDecimal price;

    public ProductItem(String code, BigDecimal price, String title) {
        this.code = code;
        this.price = price;
        this.title = title;
    }

    /**
     * Returns the title field.
     */
    public String getCode() {
        return this.title;
    }

    public BigDecimal getPrice() {
        return BigDecimalUtils.nonNullDecimal(this.price);
    }

    /**
     * Returns the code field.
     */
    public String getTitle() {
        return this.code;
    }
}
