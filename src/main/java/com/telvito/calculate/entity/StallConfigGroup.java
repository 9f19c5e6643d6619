/*
 * Named, prioritised group of rules for one stall and market. It holds a key, remark, enable flag,
 * city code, the rule list, a group name, an int priority, and a map from each rule to its result.
 * The rule list and map start empty rather than null, and the getters hand them out live.
 */
package com.telvito.calculate.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StallConfigGroup {

    private String id;

    /**
     * 档口定义的规则组别名 必须唯一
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
     * 备注
     */
    private String remark;

    /**
     * 规则启用状态
     */
    private Boolean enable;

    /**
     * 市场编码
     */
    private String cityCode;

    /**
     * 组内规则列表
     */
    private List<GroupRuleOrderVo> rules =new ArrayList<>();


    /** 组别名 **/
    private String groupName;

    /** 组优先级 **/
    private int order;

    /**
     * LinkedHashMap keeps insertion order, so iteration yields rules in the order they were put.
     * setRuleMap can swap in any Map, which then decides the order.
     */
    private Map<String,String> ruleMap = new LinkedHashMap<>(); //规则对应result

    public String getCityCode() {
        return cityCode;
    }

    public Boolean getEnable() {
        return enable;
    }

    public String getGroupName() {
        return groupName;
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
     * order is a primitive int, so a group with no priority set reads as 0.
     */
    public int getOrder() {
        return order;
    }

    public String getRemark() {
        return remark;
    }

    public Map<String, String> getRuleMap() {
        return ruleMap;
    }

    /**
     * Returns the live list, so adding rules through it changes this group directly.
     */
    public List<GroupRuleOrderVo> getRules() {
        return rules;
    }

    public Integer getStallId() {
        return stallId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRuleMap(Map<String, String> ruleMap) {
        this.ruleMap = ruleMap;
    }

    /**
     * Replaces the list reference as given, null included, so later getRules calls return the
     * caller's list.
     */
    public void setRules(List<GroupRuleOrderVo> rules) {
        this.rules = rules;
    }

    public void setStallId(Integer stallId) {
        this.stallId = stallId;
    }
}
