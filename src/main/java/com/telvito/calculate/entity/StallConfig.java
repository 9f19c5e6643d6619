/*
 * Stall configuration entry for one measuring unit. It holds a key, the owning market and stall,
 * the implementing class name, alias and unit sets, a filter regex with its failure message, and
 * an enable flag. Every field is a reference type, so each starts as null until its setter runs.
 */
package com.telvito.calculate.entity;

import java.util.Set;

/**
 * description: 档口配置类
 */
public class StallConfig {

    private String id;

    /**
     * 档口定义的计量单位名称，必须唯一
     */
    private String key;

    /**
     * 所属市场
     */
    private Integer marketId;

    /**
     * 所属档口
     */
    private Integer stallId;

    /**
     * 计量单位类全名称
     */
    private String className;

    /**
     * 计量单位名称（别名）
     */
    private Set<String> desc;

    /**
     * The units are kept in a Set, so a name added twice is held once.
     */
    private Set<String> unit;

    /**
     * 正则过滤标识
     */
    private String regex;

    /**
     * 校验失败错误提示语
     */
    private String errMsg;

    /**
     * The boxed flag is null until set, so callers must test for null before treating it as true
     * or false.
     */
    private Boolean enable;


    public String getClassName() {
        return className;
    }

    /**
     * Returns the stored set itself, so aliases added through the result change this config.
     */
    public Set<String> getDesc() {
        return desc;
    }

    public Boolean getEnable() {
        return enable;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public Integer getMarketId() {
        return marketId;
    }

    public String getRegex() {
        return regex;
    }

    public Integer getStallId() {
        return stallId;
    }

    public Set<String> getUnit() {
        return unit;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDesc(Set<String> desc) {
        this.desc = desc;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the key as given; the uniqueness the field comment requires is kept only by whoever
     * writes the configs.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setMarketId(Integer marketId) {
        this.marketId = marketId;
    }

    /**
     * The pattern stays as a string; anything that checks input against it must compile it first.
     */
    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setStallId(Integer stallId) {
        this.stallId = stallId;
    }

    public void setUnit(Set<String> unit) {
        this.unit = unit;
    }
}
