/*
 * A list of form fields plus a rule-group key that can arrive under either JSON name, ruleKey or
 * ruleGroupKey.
 */
package com.cydatra.cxm.caixm.base.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemRuleGroup implements Serializable {
    @SerializedName("itemKeyLst")
    private List<FormField> fieldList;
    @SerializedName("ruleKey")
    private String groupKey4postOrder; //需要宿主传递的校验规则的 ruleGroupKey
    @SerializedName("ruleGroupKey")
    private String ruleGroupKey4BatchMgmt; //批量导入上报接口返回的参数名字

    public List<FormField> getFieldList() {
        return fieldList;
    }

    public String getGroupKey() {
        // ruleKey wins unless it is null or empty. For example, ruleKey "" with ruleGroupKey "g1"
        // gives "g1", and both empty gives the ruleGroupKey value.
        return TextUtils.isEmpty(groupKey4postOrder) ? ruleGroupKey4BatchMgmt : groupKey4postOrder;
    }
}
