/*
 * Display setting for one field, scoped to a stall and a market: the field name, whether its
 * process result is shown, and whether the setting is in effect.
 */
package com.telvito.calculate.entity;

public class OrderCostShowConfing {
    private String id;
    private String fieldName;//字段名称
    /**
     * The boxed flags start as false and true, so a new instance shows no process and is enabled
     * until a setter passes another value, null included.
     */
    private Boolean showProcessResult=false;//是否显示过程  true 显示 false 不显示
    private Boolean enable=true;//是否启用  true 启用 false 禁用
    /**
     * stallId and marketId are primitive ints, so an unset id reads as 0, not null.
     */
    private int stallId;//档口id
    private int marketId;//市场id

    public Boolean getEnable() {
        return enable;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getId() {
        return id;
    }

    public int getMarketId() {
        return marketId;
    }

    public Boolean getShowProcessResult() {
        return showProcessResult;
    }

    public int getStallId() {
        return stallId;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public void setShowProcessResult(Boolean showProcessResult) {
        this.showProcessResult = showProcessResult;
    }

    public void setStallId(int stallId) {
        this.stallId = stallId;
    }
}
