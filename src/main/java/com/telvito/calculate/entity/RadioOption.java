/*
 * An int key, string value and enabled flag, with Lombok accessors.
 */
package com.telvito.calculate.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 单选配置项（如框型及其单价）
 */
@Getter
@Setter
public class RadioOption {
    private int key;
    private String value;
    private boolean enable;
}
