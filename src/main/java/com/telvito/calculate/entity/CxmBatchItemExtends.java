/*
 * A column code and an untyped default value, with Lombok accessors.
 */
package com.telvito.calculate.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 批次商品的扩展字段配置（带 validateExpress 的列表项）
 */
@Getter
@Setter
public class CxmBatchItemExtends {
    private String columnCode;
    private Object defaultValue;
}
