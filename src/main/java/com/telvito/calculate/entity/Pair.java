package com.telvito.calculate.entity;

/**
 * 合并规则中的一组配对
 */
public class Pair {
}
