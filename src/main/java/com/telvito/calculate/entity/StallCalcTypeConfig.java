/*
 * Per-stall bean for one document calculation type. It holds the type name, the sale types, the
 * name of the class that implements the rule, an enable flag, the rule itself as a fastjson
 * JSONObject, and a remark. The getters and setters hand over references without copying, so the
 * list and the JSONObject are shared with callers.
 */
package com.telvito.calculate.entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> 决定规则实现类 </p>
 */
public class StallCalcTypeConfig implements Serializable {

    /**
     * Because the version id is fixed, bytes serialized by an instance with a different id fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7489105645958001800L;

    private String id;

    /**
     * 决定该单据类型的归属档口id
     */
    private Integer stallId;

    /**
     * 单据类型名称
     */
    private String calcTypeName;

    /**
     * 商品的销售类型
     */
    private List<String> saleType = new ArrayList<>();

    /**
     * 商品的销售类型
     */
    private String goodsSaleType;

    /**
     * 计算规则的实现类
     */
    private String className;


    /**
     * 是否启用
     */
    private Boolean enable;

    /**
     * 计算规则
     */
    private JSONObject calcRule;

    /**
     * 备注
     */
    private String remark;


    /**
     * Returns the stored JSONObject itself, so edits made through the result change this config.
     */
    public JSONObject getCalcRule() {
        return calcRule;
    }

    public String getCalcTypeName() {
        return calcTypeName;
    }

    public String getClassName() {
        return className;
    }

    /**
     * The flag has no default and is null until set, so unboxing it in a condition such as if
     * (cfg.getEnable()) throws NullPointerException.
     */
    public Boolean getEnable() {
        return enable;
    }

    public String getGoodsSaleType() {
        return goodsSaleType;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the live list, which starts empty rather than null, so an add through the result
     * changes this config.
     */
    public List<String> getSaleType() {
        return saleType;
    }

    public Integer getStallId() {
        return stallId;
    }

    public void setCalcRule(JSONObject calcRule) {
        this.calcRule = calcRule;
    }

    public void setCalcTypeName(String calcTypeName) {
        this.calcTypeName = calcTypeName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setGoodsSaleType(String goodsSaleType) {
        this.goodsSaleType = goodsSaleType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Replaces the list reference as given, null included, so the caller's list becomes the one
     * this config holds.
     */
    public void setSaleType(List<String> saleType) {
        this.saleType = saleType;
    }

    public void setStallId(Integer stallId) {
        this.stallId = stallId;
    }
}
