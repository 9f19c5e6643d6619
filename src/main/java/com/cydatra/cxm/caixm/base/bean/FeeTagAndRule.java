/*
 * A Serializable fee group parsed by Gson. groupKey comes from the JSON field "key", groupName and
 * ruleMap use their own names, and sortBy is inherited from ExtProperties through "order". ruleMap
 * maps each fee tag in the group to its fee rule and stays null when absent.
 */
package com.cydatra.cxm.caixm.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class FeeTagAndRule extends ExtProperties implements Serializable {
    @SerializedName("key")
    private String groupKey;//分组的key
    private String groupName;//分组名称
    private Map<String, String> ruleMap;//每一组分组下，对应的费用标签和费用规则

    public String getGroupKey() {
        return groupKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public Map<String, String> getRuleMap() {
        return ruleMap;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRuleMap(Map<String, String> ruleMap) {
        this.ruleMap = ruleMap;
    }
}
