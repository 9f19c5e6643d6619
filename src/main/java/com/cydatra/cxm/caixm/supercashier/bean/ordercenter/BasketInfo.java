/*
 * A serializable holder for one basket entry: a type code, name, count and unit price. This class
 * only sets the values and has no getters.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description: 小菜筐
 */
public class BasketInfo implements Serializable {

    public void setBasketType(int basketType) {
        this.basketType = basketType;
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public void setBasketCount(int basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketUnitPrice(BigDecimal basketUnitPrice) {
        this.basketUnitPrice = basketUnitPrice;
    }

    private int basketType;
    private String basketName;
    private int basketCount;
    /**
     * There is no default, so the price stays null until setBasketUnitPrice is called.
     */
    private BigDecimal basketUnitPrice;
}
