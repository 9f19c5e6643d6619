/*
 * Serializable pair of the unit a rule converts to and the converted quantity.
 */
package com.telvito.calculate.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class StatUnitResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /*
    规则对应的转换单位
     */
    private String unit;

    /*
    转化后的数量
     */
    private BigDecimal number = BigDecimal.ZERO;


    /**
     * The quantity starts as BigDecimal.ZERO, so an unset result reads as 0 rather than null,
     * unless setNumber passes null.
     */
    public BigDecimal getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
