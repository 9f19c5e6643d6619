/*
 * Serializable bean for one stall's unit rule. It carries the key, the implementing class name,
 * stall and market ids, alias descriptions, units, a regex with its error text, and an enable
 * flag. These are the same fields StallConfig has.
 */
package com.telvito.calculate.entity;

import java.io.Serializable;
import java.util.Set;

public class StallCalculationResult implements Serializable {

    /**
     * A fixed id of 1L means only a copy of this class with the same id can deserialize the bytes.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String className;

    private Integer stallId;

    /*
     * 市场id
     */
    private Integer marketId;

    private String key;

    /**
     * desc and unit have no initial value, so both are null until set; iterating them before that
     * throws NullPointerException.
     */
    private Set<String> desc;

    private Set<String> unit;
    /*
     * 正则校验
     */
    private String regex;
    /*
     * 提示语句
     */
    private String errMsg;

    /**
     * The boxed enable flag is null until set, so unboxing it before then throws.
     */
    private Boolean enable;


    public String getClassName() {
        return className;
    }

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

    /**
     * The regex is only stored as a string; nothing here compiles it or checks that it is valid.
     */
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

    public void setKey(String key) {
        this.key = key;
    }

    public void setMarketId(Integer marketId) {
        this.marketId = marketId;
    }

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
