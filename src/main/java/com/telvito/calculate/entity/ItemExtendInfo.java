/*
 * A serializable key, value and unit triple, with accessors generated by Lombok; the value is an
 * untyped Object.
 */
package com.telvito.calculate.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 订单明细的扩展字段：字段名、值和单位
 */
@Getter
@Setter
public class ItemExtendInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String key;
    private Object value;
    private String unit;
}
