/*
 * One calculation line: the fields inherited from CalculationItemBO plus product, supplier, car
 * number, unit type and original sale weight, all with accessors generated by Lombok.
 */
package com.telvito.calculate.entity;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 计算请求/结果中的一行：计算字段（CalculationItemBO）加上显示用字段
 */
@Getter
@Setter
public class CalculationItemVO extends CalculationItemBO {
    private static final long serialVersionUID = 1L;
    private String productName;
    private String supplierName;
    private Integer carNo;
    private Integer unitType;
    private BigDecimal originSaleWeight;
}
