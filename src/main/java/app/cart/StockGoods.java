/*
 * Adds a stock quantity, starting at zero, to the values inherited from UnitInputValue.
 */
package app.cart;

import app.goods.model.UnitInputValue;

import java.math.BigDecimal;

/**
 * 销售出单库存商品
 */

public class StockGoods extends UnitInputValue {
    private BigDecimal stock = BigDecimal.ZERO;//入库数量

    public BigDecimal getStock() {
        return stock;
    }

    public void setStock(BigDecimal stock) {
        this.stock = stock;
    }
}
