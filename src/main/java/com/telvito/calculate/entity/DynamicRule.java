/*
 * Holds one rule key string, with Lombok accessors.
 */
package com.telvito.calculate.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 动态计算规则中的一个规则键
 */
@Getter
@Setter
public class DynamicRule {
    private String ruleKey;
}
