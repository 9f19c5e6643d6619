/*
 * A single untyped value with Lombok accessors.
 */
package com.telvito.calculate.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 成本扩展字段中带 valueType 的值
 */
@Getter
@Setter
public class CostExtendInfo {
    private Object value;
}
