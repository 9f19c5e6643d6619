/*
 * Fee and form configuration for a stall, filled from a server reply. The fee groups are rebuilt
 * into a sorted list of tag-and-rule objects on every call. The single-item and batch form field
 * lists are built once, on first access, with field descriptions replaced by the custom fee names
 * from SessionManager. Both of these lazy lists use double-checked locking on this object with
 * volatile fields, so concurrent callers get one finished list.
 */
package com.cydatra.cxm.caixm.login.bean;

import com.telvito.calculate.entity.StallCalcTypeConfig;
import com.telvito.calculate.entity.StallConfigGroup;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.base.bean.FeeTagAndRule;
import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.ItemRuleGroup;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

import app.util2.JsonUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StallFeeConfig extends HttpResult {

    /**
     * 需要使用本地计算相关的配置
     */
    private List<StallConfigGroup> calcuStallConfigGroupLst;

    @Deprecated
    private Map<String, String> goodsOrderKeyMapping;
    private List<StallCalcTypeConfig> stallCalcTypeConfigLst;

    private List<StallConfigGroup> stallConfigGroupLst;

    @SerializedName("orderInterfaceConfigVoLst")
    private List<ItemRuleGroup> stallFeeCalculateGoodsFileds;
    private volatile List<ItemRuleGroup> stallFeeCalculateGoodsFiledsAfterUpdate;

    private volatile List<ItemRuleGroup> stallFeeGroupdGoodsFileds;
    @SerializedName("batchItemConfigVoLst")
    private JsonArray stallFeeGroupdGoodsFiledsJsonArray;

    /**
     * 用自定义费用的显示名称替换对应字段的描述
     */
    private void updateCustomFee(boolean isUnit, List<FormField> formFields) {
        for (FormField item : formFields) {
            // Because of operator precedence, the plain keys "tradeFee", "packFee" and "billFee"
            // match in both modes, while the "unit" keys and "ice_exclude" match only when isUnit
            // is true. Keys with no match keep their description.
            if ((isUnit && "unitTradeFee".equals(item.getKey())) || "tradeFee".equals(item.getKey())) {
                item.setDesc(SessionManager.getInstance().getCustomTradeFee().getShowName());
            } else if ((isUnit && "unitPackPrice".equals(item.getKey())) || "packFee".equals(item.getKey())) {
                item.setDesc(SessionManager.getInstance().getCustomPackFee().getShowName());
            } else if ((isUnit && "unitBillFee".equals(item.getKey())) || "billFee".equals(item.getKey())) {
                item.setDesc(SessionManager.getInstance().getCustomBillFee().getShowName());
            } else if (isUnit && "ice_exclude".equals(item.getKey())) {
                item.setDesc(SessionManager.getInstance().getCustomIceWeight().getShowName());
            }
        }
    }

    public Map<String, String> getGoodsOrderKeyMapping() {
        return goodsOrderKeyMapping;
    }

    public List<StallCalcTypeConfig> getStallCalcTypeConfigLst() {
        return stallCalcTypeConfigLst;
    }

    public List<StallConfigGroup> getStallConfigGroup4LocalCalcu() {
        return calcuStallConfigGroupLst;
    }

    /**
     * 将配置组转换为按 sortBy 排序的 FeeTagAndRule 列表
     */
    public List<FeeTagAndRule> getStallConfigGroupLst() {
        // Returns a new empty list instead of null when there are no groups.
        if (stallConfigGroupLst == null || stallConfigGroupLst.isEmpty()) return new ArrayList<FeeTagAndRule>(0);
        List<FeeTagAndRule> feeTagAndRuleList = new ArrayList<>();
        for (StallConfigGroup item : stallConfigGroupLst) {
            FeeTagAndRule feeTagAndRule = new FeeTagAndRule();
            feeTagAndRule.setGroupKey(item.getKey());
            feeTagAndRule.setGroupName(item.getGroupName());
            feeTagAndRule.setRuleMap(item.getRuleMap());
            feeTagAndRuleList.add(feeTagAndRule);
        }
        // Ascending by the sortBy each FeeTagAndRule reports, and the list is rebuilt and sorted
        // on every call.
        Collections.sort(feeTagAndRuleList, (o1, o2) -> o1.getSortBy() - o2.getSortBy());
        return feeTagAndRuleList;
    }

    /**
     * 单品表单配置
     */
    public List<ItemRuleGroup> getStallFeeCalculateGoodsFileds() {
        // The first check, made without the lock, keeps later reads cheap; the second check,
        // inside the lock, stops two threads from relabelling the fields twice.
        if (stallFeeCalculateGoodsFiledsAfterUpdate == null) {
            synchronized (this) {
                if (stallFeeCalculateGoodsFiledsAfterUpdate == null) {
                    if (stallFeeCalculateGoodsFileds != null) {
                        for (ItemRuleGroup item : stallFeeCalculateGoodsFileds) {
                            if (item.getFieldList() != null && !item.getFieldList().isEmpty()) {
                                updateCustomFee(true, item.getFieldList());
                            }
                        }
                    }
                    // The same list object is published, so the relabelled descriptions are also
                    // seen through the source field. When the source is null nothing is published
                    // and the check runs again on the next call.
                    stallFeeCalculateGoodsFiledsAfterUpdate = stallFeeCalculateGoodsFileds;
                }
            }
        }
        return stallFeeCalculateGoodsFiledsAfterUpdate;
    }

    /**
     * 批量表单配置
     */
    public List<ItemRuleGroup> getStallFeeGroupdGoodsFileds() {
        if (stallFeeGroupdGoodsFileds == null) {
            synchronized (this) {
                if (stallFeeGroupdGoodsFileds == null) {
                    List<ItemRuleGroup> groupdGoodsFileds;
                    if (stallFeeGroupdGoodsFiledsJsonArray == null) {
                        // A missing JSON array gives an empty list rather than null.
                        groupdGoodsFileds = new ArrayList<>(0);
                    } else {
                        groupdGoodsFileds = JsonUtil2.fromJsonArray(stallFeeGroupdGoodsFiledsJsonArray, ItemRuleGroup.class);
                    }
                    for (ItemRuleGroup item : groupdGoodsFileds) {
                        if (item.getFieldList() != null && !item.getFieldList().isEmpty()) {
                            // Passing false selects batch mode, in which only the plain fee keys
                            // are relabelled.
                            updateCustomFee(false, item.getFieldList());
                        }
                    }
                    stallFeeGroupdGoodsFileds = groupdGoodsFileds;
                }
            }
        }
        return stallFeeGroupdGoodsFileds;
    }
}
