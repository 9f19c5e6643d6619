/*
 * Static helpers that read the signed-in session's stall and fee configuration from SessionManager
 * and apply it to the FormField lists used for sale goods. They build, filter, sort and relabel
 * those lists, look up fee rule values and settle dictionary entries, and decide which credit
 * amounts a printed order shows. Most group lookups scan an ItemRuleGroup or FeeTagAndRule list
 * for the first entry whose group key matches. Many methods change the passed lists or fields in
 * place instead of returning new ones, so callers see those changes on objects they still hold.
 * Nothing here keeps state of its own; all configuration is read fresh from the session on each
 * call.
 */
package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cydatra.cxm.caixm.base.bean.CodeTitleBean;
import com.cydatra.cxm.caixm.base.bean.DataTypeConstants;
import com.cydatra.cxm.caixm.base.bean.FeeTagAndRule;
import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.ItemRuleGroup;
import com.cydatra.cxm.caixm.base.bean.Ordered;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.ToggleItem;
import com.cydatra.cxm.caixm.login.bean.StallFeeConfig;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;

import app.cart.SaleGoodsItem;
import app.order.model2.ProductUnitInfo2;
import print.order.CreditPrintConfig;
import print.order.CreditSummary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pro.cn.com.common.log.LogUtil;

/**
 * Holds static methods only; every configuration read goes through SessionManager.getInstance() at
 * call time, so results follow the current session.
 */
public final class FeeRuleUtils {
    /**
     * Log tag passed to every LogUtil warning and debug message in this class.
     */
    public static final String TAG = "p0";

    // 排序基准
    public static int compareByOrder(Ordered o1, Ordered o2) {
        // Sorts ascending by getOrder(): a negative result puts o1 first, so orders 2 and 5 give
        // -3 and o1 comes first.
        return o1.getOrder() - o2.getOrder();
    }

    /**
     * Returns the first field whose key equals the given key, or null for an empty key, a null
     * list or no match; every field in the list must have a non-null key.
     */
    public static FormField findFieldByKey(String key, List<FormField> fieldList) {
        if (TextUtils.isEmpty(key) || fieldList == null) {
            return null;
        }
        for (FormField field : fieldList) {
            if (field.getKey().equals(key)) {
                return field;
            }
        }
        return null;
    }
    /**
     * Returns a new list without the excluded keys, but hands back sourceList itself when nothing
     * is to be excluded or when every field would be removed, so the result is never emptier than
     * the source.
     */
    public static List<FormField> excludeKeys(List<FormField> sourceList, Collection<String> excludeKeyList) {
        if (excludeKeyList == null || excludeKeyList.isEmpty()) {
            return sourceList;
        }
        List<FormField> fields = new ArrayList<>();
        for (FormField field : sourceList) {
            if (excludeKeyList.contains(field.getKey())) {
                continue;
            }
            fields.add(field);
        }
        if (fields.isEmpty()) {
            return sourceList;
        }
        return fields;
    }
    // 退货时创建成本单价字段
    @Nullable
    public static FormField createCostUnitPriceField(int unitType) {
        // The cost price field exists only while the shopping cart is in refund mode; in every
        // other case callers get null and add nothing.
        if (!SessionManager.getInstance().getShoppingCart().isOrderRefunding()) {
            return null;
        }
        // Besides refund mode, the unit type must be 2 and the user must hold the permission
        // checked below.
        if (2 == unitType) {
            if (PermissionManager.getInstance().hasCode02013003()) {
                // The field starts with an empty value and an empty unit; the unit can be filled
                // in later, for example by setPurchaseUnit.
                FormField costUnitPrice = new FormField("costUnitPrice", "");
                costUnitPrice.setShowDesc(true);
                costUnitPrice.setUnit("");
                costUnitPrice.setType(DataTypeConstants.TYPE_BIG_DECIMAL);
                costUnitPrice.setDesc("退货成本单价");
                return costUnitPrice;
            }
        }
        return null;
    }
    public static void setPurchaseUnit(SaleGoodsItem goodsItem, FormField field) {
        // Without a purchase unit type the field keeps whatever unit it already had.
        Integer purchaseUnitType = goodsItem.getPurchaseUnitType();
        if (purchaseUnitType == null) {
            return;
        }
        // The label comes from the item's pack kind, count unit and return unit list, as traced in
        // getUnitNameForPurchase.
        String purchaseUnit = getUnitNameForPurchase(goodsItem.getPackKind(), purchaseUnitType, goodsItem.getCountUnit(), goodsItem.getReturnUnitKey(), goodsItem.getReturnUnitList());
        field.setUnit(purchaseUnit);
    }
    /**
     * 获取商品采购的单位
     *
     * @param packKind      商品采购类型
     * @param purchaseUnitType 商品采购单位类型
     * @param countUnit     商品计量单位
     * @param returnUnitKey 退货的单位Key
     * @param returnUnitList 退货的单位集合
     * @return 商品采购的单位名称
     */
    public static String getUnitNameForPurchase(int packKind, @Nullable Integer purchaseUnitType, String countUnit, @Nullable String returnUnitKey, @Nullable List<ProductUnitInfo2> returnUnitList) {
        // Starts empty, so pack kind 1 with a null unit type, or pack kind 7 with no matching
        // return unit, yields an empty label.
        String unitForPurchase = "";
        // Pack kind 1 example: unit type 0 with count unit "box" gives "元/box"; any other non-null
        // unit type gives "元/" followed by the configured weight unit.
        if (1 == packKind) {
            if (purchaseUnitType != null) {
                unitForPurchase = ("元/");
                if (purchaseUnitType == 0) {
                    unitForPurchase += countUnit; // 计量单位
                } else {
                    unitForPurchase += WeightUnitUtils.getWeightUnit();
                }
            }
        } else if (7 == packKind) {
            // Pack kind 7 takes the unit name of the first return unit whose key equals
            // returnUnitKey; returnUnitKey may be null and then simply never matches.
            if (returnUnitList != null && !returnUnitList.isEmpty()) {
                for (ProductUnitInfo2 productUnitInfo : returnUnitList) {
                    if (productUnitInfo.getKey().equals(returnUnitKey)) {
                        unitForPurchase = ("元/"); // 退货
                        unitForPurchase += productUnitInfo.getUnitName();
                        break;
                    }
                }
            }
        } else {
            // Any other pack kind always uses the configured weight unit, whatever
            // purchaseUnitType holds.
            unitForPurchase = ("元/"); // 其他包装方式
            unitForPurchase += WeightUnitUtils.getWeightUnit();
        }
        return unitForPurchase;
    }

    public static FeeTagAndRule findFeeTagAndRule(String groupKey) {
        // Searches the stall order config's group list; entries with a null group key are skipped,
        // the first match is returned, and a warning is logged when none is found.
        List<FeeTagAndRule> groupList = SessionManager.getInstance().getStallOrderConfig().getStallConfigGroupLst();
        if (groupList == null || groupList.isEmpty()) {
            LogUtil.w(TAG, "groupList is null.");
            return null;
        }
        for (FeeTagAndRule tagAndRule : groupList) {
            if (tagAndRule.getGroupKey() == null) {
                continue;
            }
            if (tagAndRule.getGroupKey().equals(groupKey)) {
                return tagAndRule;
            }
        }
        LogUtil.w(TAG, "FeeTagAndRule not found in stallConfigGroupLst.");
        return null;
    }
    public static CodeTitleBean findSettleDictByCode(String code) {
        CodeTitleBean codeTitleBean = null;
        // The outcome code is checked before the income code, so if both share the same code the
        // outcome entry is returned; null when neither matches.
        if (getOutComeCode() != null && getOutComeCode().getCode().equals(code)) {
            codeTitleBean = getOutComeCode();
        } else if (getInComeCode() != null && getInComeCode().getCode().equals(code)) {
            codeTitleBean = getInComeCode();
        }
        return codeTitleBean;
    }
    public static CodeTitleBean getSettleDict4GoodsAmount() {
        // Parses the stored JSON and keeps its "code" and "desc" strings, missing ones becoming
        // empty via optString; returns null only when parsing throws JSONException.
        String dict4GoodsAmountJson = SessionManager.getInstance().getConfig().getSettleDict4GoodsAmountJson();
        CodeTitleBean codeTitleBean = null;
        try {
            JSONObject jsonObject = new JSONObject(dict4GoodsAmountJson);
            codeTitleBean = new CodeTitleBean(jsonObject.optString("code"), jsonObject.optString("desc"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return codeTitleBean;
    }
    public static CodeTitleBean getSettleDict4SaleNum() {
        // Same parsing as getSettleDict4GoodsAmount, applied to the stored sale number dictionary
        // JSON.
        String dict4SaleNumJson = SessionManager.getInstance().getConfig().getSettleDict4SaleNumJson();
        CodeTitleBean codeTitleBean = null;
        try {
            JSONObject jsonObject = new JSONObject(dict4SaleNumJson);
            codeTitleBean = new CodeTitleBean(jsonObject.optString("code"), jsonObject.optString("desc"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return codeTitleBean;
    }
    public static CodeTitleBean getInComeCode() {
        // Parsed afresh from session config on every call; null when the JSON cannot be parsed.
        String inComeCodeJson = SessionManager.getInstance().getConfig().getInComeCodeJson();
        CodeTitleBean inComeCode = null;
        try {
            JSONObject jsonObject = new JSONObject(inComeCodeJson);
            inComeCode = new CodeTitleBean(jsonObject.optString("code"), jsonObject.optString("desc"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inComeCode;
    }
    public static CodeTitleBean getOutComeCode() {
        // Parsed afresh on every call, so findSettleDictByCode may parse this JSON twice.
        String outComeCodeJson = SessionManager.getInstance().getConfig().getOutComeCodeJson();
        CodeTitleBean outComeCode = null;
        try {
            JSONObject jsonObject = new JSONObject(outComeCodeJson);
            outComeCode = new CodeTitleBean(jsonObject.optString("code"), jsonObject.optString("desc"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return outComeCode;
    }

    public static String getFeeRuleValue(String groupKey, String key) {
        // An empty group key or rule key returns null at once, without reading configuration.
        if (TextUtils.isEmpty(groupKey) || TextUtils.isEmpty(key)) {
            return null;
        }
        List<FeeTagAndRule> groupList = SessionManager.getInstance().getStallOrderConfig().getStallConfigGroupLst();
        if (groupList == null || groupList.isEmpty()) {
            LogUtil.w(TAG, "groupList is null.");
            return null;
        }
        for (FeeTagAndRule tagAndRule : groupList) {
            if (tagAndRule.getGroupKey() == null) {
                continue;
            }
            if (tagAndRule.getGroupKey().equals(groupKey)) {
                // A matching group without a rule map does not end the search; a later group with
                // the same key can still supply the value.
                if (tagAndRule.getRuleMap() == null) {
                    continue;
                }
                // Returns the rule map's value for the key, which is null when that group lacks
                // the key.
                return tagAndRule.getRuleMap().get(key);
            }
        }
        LogUtil.w(TAG, "FeeTagAndRule not found in stallConfigGroupLst.");
        return null;
    }

    /**
     * Each getter below splits one comma-separated config string into a fixed-size list, so
     * callers must not add to or remove from the result.
     */
    public static List<String> getForbiddenInputKeys() {
        String feeForbiddenKeys = SessionManager.getInstance().getConfig().getGoodsFieldsForbiddenInputKeyList();
        return Arrays.asList(feeForbiddenKeys.split(","));
    }
    public static List<String> getForbiddenFillKeys() {
        String feeForbiddenKeys = SessionManager.getInstance().getConfig().getGoodsFieldsForbiddenFillKeyList();
        return Arrays.asList(feeForbiddenKeys.split(","));
    }
    public static List<String> getForbiddenPostOrderKeys() {
        String feeForbiddenKeys = SessionManager.getInstance().getConfig().getGoodsFieldsForBiddenPostOrder();
        return Arrays.asList(feeForbiddenKeys.split(","));
    }
    public static List<String> getSkipPostOrderKeys() {
        String feeForbiddenKeys = SessionManager.getInstance().getConfig().getGoodsFieldsForBiddenPostOrder4SkipList();
        return Arrays.asList(feeForbiddenKeys.split(","));
    }

    /**
     * 无筐商品需要屏蔽的字段
     *
     * @return keys
     */
    public static List<String> getBasketForbiddenKeys() {
        // These keys are removed from a goods item's fields when the item has no basket; see
        // filterBasketKeys.
        String forbiddenKeys = SessionManager.getInstance().getConfig().getGoodsFieldsForbiddenKeyList4Basket();
        return Arrays.asList(forbiddenKeys.split(","));
    }
    public static List<String> getBasketAndWeightKeys() {
        // Copies into an ArrayList because the list from Arrays.asList is fixed-size and add would
        // throw UnsupportedOperationException.
        List<String> basketForbiddenKeys = new ArrayList<>(getBasketForbiddenKeys());
        basketForbiddenKeys.add("grossWeight");
        basketForbiddenKeys.add("tareWeight");
        return basketForbiddenKeys;
    }
    public static List<String> getTruckWeightKeys() {
        // Returns the three weight keys that, together, make lockSaleWeightForTruck lock the sale
        // weight.
        return Arrays.asList("tareWeight,grossWeight,saleWeight".split(","));
    }

    public static List<FormField> filterBasketKeys(SaleGoodsItem saleGoodsItem, List<FormField> goodsFieldsList) {
        List<FormField> filterfields = null;
        // Basket keys are excluded only for items without a basket; items with one keep the list
        // unchanged.
        if (!saleGoodsItem.hasBasket()) {
            filterfields = excludeKeys(goodsFieldsList, FeeRuleUtils.getBasketForbiddenKeys());
        }
        // excludeKeys already falls back to the source list when everything would be removed, so
        // this check mainly covers the item-with-basket case where no filtering ran.
        if (filterfields != null && !filterfields.isEmpty()) {
            goodsFieldsList = filterfields;
        }
        return goodsFieldsList;
    }
    /**
     * Builds a new list from fieldsToKeep, preserving its order, keeping a field if its key is in
     * keysToKeep or if a field with the same key already exists in fieldList; empty or null
     * fieldsToKeep yields an empty list.
     */
    public static List<FormField> collectFieldsToKeep(List<String> keysToKeep, List<FormField> fieldsToKeep, List<FormField> fieldList) {
        List<FormField> fields = new ArrayList<>();
        if (fieldsToKeep == null || fieldsToKeep.size() <= 0) {
            return fields;
        }
        for (FormField field : fieldsToKeep) {
            boolean keep = false;
            if (keysToKeep.contains(field.getKey())) {
                keep = true;
            }
            if (!keep) {
                // 当前goodsFields包含该key，不能被过滤
                for (FormField forbiddenKey : fieldList) {
                    if (field.getKey().equals(forbiddenKey.getKey())) {
                        keep = true;
                    }
                }
            }
            // 没有目标key，不保存
            if (keep) {
                fields.add(field);
            }
        }
        return fields;
    }

    public static void sortGoodsFields(List<FormField> goodsFields) {
        if (goodsFields == null || goodsFields.isEmpty()) {
            return;
        }
        // When gross-first is enabled the gross and tare order values are swapped before sorting,
        // so the sort puts gross weight ahead of tare weight.
        boolean isShowGrossFirst = SessionManager.getInstance().getConfig().isEnableGrossFirst();
        if (isShowGrossFirst) {
            swapFieldOrder(goodsFields, "grossWeight", "tareWeight");
        }
        // 按照订单规则的排序进行排序
        Collections.sort(goodsFields, (o1, o2) -> compareByOrder(o1, o2));
    }
    /**
     * Swaps the order values of keyA and keyB only when keyA currently sorts after keyB; example:
     * gross 5 and tare 3 become gross 3 and tare 5, while gross 2 and tare 3 stay unchanged.
     */
    public static void swapFieldOrder(List<FormField> goodsFields, String keyA, String keyB) {
        if (goodsFields == null || goodsFields.isEmpty()) {
            return;
        }
        int indexA = -1;
        int indexB = -1;
        // If a key occurs more than once, the last occurrence's index is used.
        for (int i = 0; i < goodsFields.size(); i++) {
            String key = goodsFields.get(i).getKey();
            if (key.equals(keyA)) {
                indexA = i;
            }
            if (key.equals(keyB)) {
                indexB = i;
            }
        }
        // Both keys must be present; otherwise nothing changes.
        if (indexA == -1 || indexB == -1) {
            return;
        }
        int order = goodsFields.get(indexA).getOrder();
        if (order <= goodsFields.get(indexB).getOrder()) {
            return;
        }
        // Only the order values change; list positions stay as they are until the caller sorts.
        goodsFields.get(indexA).setOrder(goodsFields.get(indexB).getOrder());
        goodsFields.get(indexB).setOrder(order);
    }

    public static int getMemoListStyle() {
        // The buyer style is checked first and wins when both flags are set; 0 is also the
        // fallback when neither is set.
        if (SessionManager.getInstance().getConfig().isMemoListStyleBuyer()) {
            return 0;
        } else if (SessionManager.getInstance().getConfig().isMemoListStyleCreateTime()) {
            return 1;
        }
        return 0;
    }

    /**
     * Local fee calculation requires a logged-in session, the config switch turned on, and
     * non-empty local-calculation groups and calc-type lists in the stall order config; each
     * failed check logs and returns false.
     */
    public static boolean canCalculateLocally() {
        if (!SessionManager.getInstance().isLogin()) {
            LogUtil.w(TAG, "Local calculate forbidden.");
            return false;
        }
        if (!SessionManager.getInstance().getConfig().isEnableCalculateFromLocal()) {
            LogUtil.d(TAG, "Local calculate forbidden..");
            return false;
        }
        StallFeeConfig stallFeeConfig = SessionManager.getInstance().getStallOrderConfig();
        if (stallFeeConfig.getStallConfigGroup4LocalCalcu() == null || stallFeeConfig.getStallConfigGroup4LocalCalcu().isEmpty()
                || stallFeeConfig.getStallCalcTypeConfigLst() == null || stallFeeConfig.getStallCalcTypeConfigLst().isEmpty()) {
            LogUtil.w(TAG, "Local calculate forbidden, Calculate config is null or empty.");
            return false;
        }
        return true;
    }

    /**
     * Trims the order's goods fields in place before posting; nothing happens without an order, a
     * fee group key, calculation groups or a matching group with fields.
     */
    public static void filterFieldsForPostOrder(SaleOrder2 targetOrder) {
        if (targetOrder == null) {
            LogUtil.d(TAG, "filterGoodsField4PostOrder break, targetOrder is null.");
            return;
        }
        String feeGroupKey = targetOrder.getFeeGroupRuleKey();
        if (TextUtils.isEmpty(feeGroupKey)) {
            LogUtil.d(TAG, "filterGoodsField4PostOrder break, FeeGroupKey is null or empty.");
            return;
        }
        List<ItemRuleGroup> itemRuleGroupList = SessionManager.getInstance().getStallOrderConfig().getStallFeeCalculateGoodsFileds();
        // 参与计算的goodsFields为空
        if (itemRuleGroupList == null || itemRuleGroupList.isEmpty()) {
            LogUtil.d(TAG, "filterGoodsField4PostOrder break, feeCalGoodsFields is null or empty.");
            return;
        }
        List<FormField> feeFileds = null;
        // Takes the field list of the first calculation group whose key equals the order's fee
        // group key.
        for (ItemRuleGroup itemRuleGroup : itemRuleGroupList) {
            String groupKey = itemRuleGroup.getGroupKey();
            if (feeGroupKey.equals(groupKey)) {
                feeFileds = itemRuleGroup.getFieldList();
                break;
            }
        }
        // 当前FeeGroup对应的goodsFields为空
        if (feeFileds == null || feeFileds.isEmpty()) {
            LogUtil.d(TAG, "filterGoodsField4PostOrder break, feeCalGoodsFields(feeFileds) is null or empty.");
            return;
        }
        // Removal goes through the iterator, so the order's own goodsFields list is changed.
        List<FormField> goodsFields = targetOrder.getGoodsFieldsList();
        Iterator<FormField> iterator = goodsFields.iterator();
        LogUtil.d(TAG, "filterGoodsField4PostOrder filter before goodsFields.size: " + goodsFields.size());
        List<String> willSkipKeyList = FeeRuleUtils.getSkipPostOrderKeys();
        if (!willSkipKeyList.isEmpty()) {
            // 该商品计算需要跳过不处理的key
            LogUtil.d(TAG, "skipKeys: " + willSkipKeyList);
        }
        List<String> forbiddenKeyList = FeeRuleUtils.getForbiddenPostOrderKeys();
        if (!forbiddenKeyList.isEmpty()) {
            LogUtil.d(TAG, "forbiddenKeys: " + forbiddenKeyList);
        }
        List<String> removedKeys = new ArrayList<>();
        while (iterator.hasNext()) {
            FormField field = iterator.next();
            // Fields with an empty value are removed first, even when their key is in the skip
            // list.
            if (TextUtils.isEmpty(field.getValue())) {
                removedKeys.add(field.getKey());
                iterator.remove();
                continue;
            }
            // Skip-listed keys with a value are kept without checking the forbidden list or the
            // group's rule fields.
            if (willSkipKeyList.contains(field.getKey())) {
                continue;
            }
            // Forbidden keys are removed even when the fee group's rules contain them.
            if (forbiddenKeyList.contains(field.getKey())) {
                removedKeys.add(field.getKey());
                iterator.remove();
                continue;
            }
            boolean exists = false;
            // Any remaining field is kept only if the fee group's rule fields contain its key;
            // otherwise it is removed and logged among the deleted keys.
            for (FormField rule : feeFileds) {
                // 服务端的数据在ItemRule里
                if (rule.getKey().equals(field.getKey())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                removedKeys.add(field.getKey());
                iterator.remove();
            }
        }
        LogUtil.d(TAG, "filterGoodsField4PostOrder filter after goodsFields.size: " + goodsFields.size() + ", deleteKeys: " + removedKeys);
    }
    // 用原始销售重量同步销售重量
    public static void syncSaleWeightFromOrigin(List<FormField> goodsFields) {
        if (goodsFields == null || goodsFields.isEmpty()) {
            LogUtil.w(TAG, "Goods fields is null or empty.");
            return;
        }
        // Copies the origin sale weight string into saleWeight, but only when both fields exist
        // and the origin value is greater than zero.
        FormField fieldOrigin = findFieldByKey("originSaleWeight", goodsFields);
        if (fieldOrigin == null || TextUtils.isEmpty(fieldOrigin.getValue())) {
            LogUtil.w(TAG, "originSaleWeight input is null or empty.");
            return;
        }
        // A zero or negative origin weight leaves the current sale weight untouched.
        if (DecimalUtils.isLessOrEqual(DecimalUtils.toBigDecimal(fieldOrigin.getValue()), BigDecimal.ZERO)) {
            LogUtil.w(TAG, "originSaleWeight input is zero.");
            return;
        }
        FormField fieldNum = findFieldByKey("saleWeight", goodsFields);
        if (fieldNum == null) {
            LogUtil.w(TAG, "saleWeight input is null.");
            return;
        }
        // The value string is copied as is, not reformatted.
        fieldNum.setValue(fieldOrigin.getValue());
    }

    /**
     * Returns null for empty input or invalid JSON; a missing "enable" reads as false and a
     * missing "showName" as an empty string.
     */
    public static ToggleItem parseCustomFeeConfig(String customFeeStr) {
        if (TextUtils.isEmpty(customFeeStr)) {
            return null;
        }
        ToggleItem switchBean = null;
        try {
            JSONObject jsonObject = new JSONObject(customFeeStr);
            boolean enable = jsonObject.optBoolean("enable", false);
            String showName = jsonObject.optString("showName", "");
            switchBean = new ToggleItem(enable, showName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return switchBean;
    }

    public static ToggleItem getCustomFeeConfig(String feeKey) {
        // Only these four fee keys are supported; any other key throws RuntimeException instead of
        // returning null.
        if ("tradeFee".equals(feeKey)) {
            return parseCustomFeeConfig(SessionManager.getInstance().getConfig().getCustomTradeFeeJson());
        } else if ("billFee".equals(feeKey)) {
            return parseCustomFeeConfig(SessionManager.getInstance().getConfig().getCustomBillFeeJson());
        } else if ("packFee".equals(feeKey)) {
            return parseCustomFeeConfig(SessionManager.getInstance().getConfig().getCustomPackFeeJson());
        } else if ("ice_exclude".equals(feeKey)) {
            return parseCustomFeeConfig(SessionManager.getInstance().getConfig().getCustomIceWeightJson());
        } else {
            throw new RuntimeException("Unsupport fee.");
        }
    }
    // 由申请单/商品类型，请求对应的FormField
    public static Map<String, FormField> getFeeGroupFieldMap(String feeGroupKey) {
        // Maps field key to field for the first calculation group whose key equals feeGroupKey; an
        // empty map is returned when there are no groups or no match.
        List<ItemRuleGroup> itemRuleGroupList = SessionManager.getInstance().getStallOrderConfig().getStallFeeCalculateGoodsFileds();
        // 该申请单对应的商品类型下的goodsFields 为空
        if (itemRuleGroupList == null || itemRuleGroupList.isEmpty()) {
            return new HashMap<>(0);
        }
        Map<String, FormField> map = new HashMap<>();
        for (ItemRuleGroup itemRuleGroup : itemRuleGroupList) {
            String groupKey = itemRuleGroup.getGroupKey();
            if (groupKey != null && groupKey.equals(feeGroupKey)) {
                for (FormField formField : itemRuleGroup.getFieldList()) {
                    // If the group repeats a key, the later field replaces the earlier one in the
                    // map.
                    map.put(formField.getKey(), formField);
                }
                break;
            }
        }
        return map;
    }

    public static void applyUnitRules(SaleGoodsItem saleGoodsItem, List<FormField> fieldList, String goodsSaleUnit) {
        // A null count unit is passed to the formatter as an empty string.
        String goodsCountUnit = saleGoodsItem.getCountUnit();
        if (goodsCountUnit == null) {
            goodsCountUnit = "";
        }
        // Fields with these keys keep their current unit, since their units are set elsewhere, as
        // in createCostUnitPriceField and createAvgWeightField.
        List<String> ignoreFormFieldKeys = Arrays.asList("basketCount",
                "tareWeight", "grossWeight",
                "costUnitPrice", "realPackWeight");
        // Only BigDecimal fields that already have a non-empty unit and are not in the ignore list
        // get a unit from their unit rule.
        for (FormField field : fieldList) {
            if (TextUtils.isEmpty(field.getUnit())) {
                continue;
            }
            String fieldType = field.getType();
            if (!DataTypeConstants.TYPE_BIG_DECIMAL.equals(fieldType)) {
                continue;
            }
            if (ignoreFormFieldKeys.contains(field.getKey())) {
                continue;
            }
            String unit = FeeUnitFormatter.INSTANCE.resolveUnitByRule(field.getUnitRule(), goodsCountUnit, goodsSaleUnit);
            field.setUnit(unit);
        }
    }
    public static List<FormField> removeKeyedFields(List<FormField> fieldList, List<String> removedKeys) {
        // With nothing to remove, the same list is returned untouched.
        if (fieldList == null || fieldList.isEmpty() || removedKeys == null || removedKeys.isEmpty()) {
            return fieldList;
        }
        // Removal happens in place while holding the list's own monitor, and the same list object
        // is returned.
        synchronized (fieldList) {
            Iterator<FormField> iterator = fieldList.iterator();
            while (iterator.hasNext()) {
                FormField goodsField = iterator.next();
                if (removedKeys.contains(goodsField.getKey())) {
                    iterator.remove();
                }
            }
        }
        return fieldList;
    }

    public static void lockSaleWeightForTruck(List<FormField> fieldList) {
        // Only applies when the shopping cart has truck weighing enabled.
        if (!SessionManager.getInstance().getShoppingCart().isEnableTruckWeight()) {
            return;
        }
        List<String> truckKeyList = Arrays.asList("tareWeight", "grossWeight",
                "saleWeight");
        // Counts how many of tare, gross and sale weight keys appear, stopping early once all
        // three have been counted.
        int fieldCount = 0;
        FormField saleWeightField = null;
        for (FormField goodsField : fieldList) {
            String key = goodsField.getKey();
            if ("saleWeight".equals(key)) {
                saleWeightField = goodsField;
            }
            if (truckKeyList.contains(key)) {
                fieldCount++;
            }
            if (fieldCount == truckKeyList.size()) {
                break;
            }
        }
        // Sale weight becomes read-only only when all three weight fields are present, since with
        // truck weighing it comes from gross minus tare.
        if (fieldCount > 0 && fieldCount == truckKeyList.size() && saleWeightField != null) {
            saleWeightField.setLocalEditEnable(false);
        }
    }

    /**
     * Requires non-null keys on every field, because it calls equals on each field's key;
     * getFieldValueByKey tolerates null field keys.
     */
    public static String getFieldValue(String key, List<FormField> formFieldList) {
        if (TextUtils.isEmpty(key) || formFieldList == null) {
            return null;
        }
        for (FormField field : formFieldList) {
            if (field.getKey().equals(key)) {
                return field.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the first matching calculation group's fields, sorted; an empty list is returned
     * when there are no groups or no match.
     */
    public static List<FormField> getGoodsFieldsForGroup(String groupKey) {
        List<ItemRuleGroup> itemRuleGroupList = SessionManager.getInstance().getStallOrderConfig().getStallFeeCalculateGoodsFileds();
        if (itemRuleGroupList == null || itemRuleGroupList.isEmpty()) {
            LogUtil.w(TAG, "fee calculate fieldList is null.");
            return new ArrayList<>(0);
        }
        for (ItemRuleGroup itemRuleGroup : itemRuleGroupList) {
            if (itemRuleGroup.getGroupKey() == null) {
                continue;
            }
            if (itemRuleGroup.getGroupKey().equals(groupKey)) {
                List<FormField> fields = itemRuleGroup.getFieldList();
                if (fields != null) {
                    // The list from GsonUtils.copyList is sorted and returned rather than the
                    // group's own list.
                    fields = GsonUtils.copyList(fields);
                }
                // With a null field list, sortGoodsFields returns early and this method returns
                // null.
                sortGoodsFields(fields);
                return fields;
            }
        }
        LogUtil.w(TAG, "GoodsField not found in orderInterfaceConfigVoLst.");
        return new ArrayList<>(0);
    }

    // 查找参与计算字段中皮重的单位
    @Nullable
    public static String getTareUnit() {
        // Returns the unit of the first tareWeight field in any calculation group, whatever its
        // group key; gives "" when there are no groups and null when no tare field is found.
        List<ItemRuleGroup> itemRuleGroupList = SessionManager.getInstance().getStallOrderConfig().getStallFeeCalculateGoodsFileds();
        if (itemRuleGroupList == null || itemRuleGroupList.isEmpty()) {
            LogUtil.w(TAG, "fee calculate fieldList is null.");
            return "";
        }
        for (ItemRuleGroup itemRuleGroup : itemRuleGroupList) {
            if (itemRuleGroup.getGroupKey() == null) {
                continue;
            }
            List<FormField> fields = itemRuleGroup.getFieldList();
            if (fields == null) {
                continue;
            }
            for (FormField formField : fields) {
                if ("tareWeight".equals(formField.getKey())) {
                    return formField.getUnit();
                }
            }
        }
        LogUtil.w(TAG, "GoodsField not found in getTareUnit.");
        return null;
    }

    // 当前FeeGroup是否包含fieldKey(goodsField)
    public static boolean hasFeeKeyInGroup(String groupKey, String... feeKey) {
        // At least one fee key is required; an empty or null varargs array throws
        // RuntimeException.
        if (feeKey == null || feeKey.length == 0) {
            throw new RuntimeException("Fee key is null.");
        }
        List<String> feeKeyList = Arrays.asList(feeKey);
        // Reads the fee-group field list, not the calculation field list used by most other
        // lookups here.
        List<ItemRuleGroup> itemRuleGroupList = SessionManager.getInstance().getStallOrderConfig().getStallFeeGroupdGoodsFileds();
        if (itemRuleGroupList == null || itemRuleGroupList.isEmpty()) {
            LogUtil.w(TAG, "fee group fieldList is null.");
            return false;
        }
        for (ItemRuleGroup itemRuleGroup : itemRuleGroupList) {
            if (itemRuleGroup.getGroupKey() == null) {
                continue;
            }
            // Only the first group with a matching key is checked; its answer is final even if
            // later groups share the key.
            if (itemRuleGroup.getGroupKey().equals(groupKey)) {
                List<FormField> fields = itemRuleGroup.getFieldList();
                if (fields == null) {
                    return false;
                }
                for (FormField formField : fields) {
                    // True when any of the given keys appears among that group's fields.
                    if (feeKeyList.contains(formField.getKey())) {
                        return true;
                    }
                }
                return false;
            }
        }
        LogUtil.w(TAG, "FeeRuleField not found in batchItemConfigVoLst.");
        return false;
    }

    public static FormField findGoodsFieldByGroup(String groupKey, String fieldKey) {
        List<ItemRuleGroup> itemRuleGroupList = SessionManager.getInstance().getStallOrderConfig().getStallFeeCalculateGoodsFileds();
        if (itemRuleGroupList == null || itemRuleGroupList.isEmpty()) {
            return null;
        }
        for (ItemRuleGroup itemRuleGroup : itemRuleGroupList) {
            // A matching group without the field does not stop the search, so later groups with
            // the same key are also checked; groupKey must not be null.
            if (!groupKey.equals(itemRuleGroup.getGroupKey())) {
                continue;
            }
            List<FormField> formFields = itemRuleGroup.getFieldList();
            if (formFields == null) {
                continue;
            }
            for (FormField formField : formFields) {
                if (fieldKey.equals(formField.getKey())) {
                    return formField;
                }
            }
        }
        return null;
    }

    public static String getFieldValueByKey(String key, List<FormField> formFieldList) {
        // Same lookup as getFieldValue but uses key.equals, so fields with a null key are skipped
        // rather than failing.
        if (TextUtils.isEmpty(key) || formFieldList == null || formFieldList.isEmpty()) {
            return null;
        }
        for (FormField field : formFieldList) {
            if (key.equals(field.getKey())) {
                return field.getValue();
            }
        }
        return null;
    }

    /**
     * Builds the average weight field with an empty value and a unit of weight unit per count
     * unit; unit rule 5 is stored for later unit resolution.
     */
    public static FormField createAvgWeightField(SaleGoodsItem saleGoodsItem) {
        FormField formField = new FormField("realPackWeight", "");
        formField.setShowDesc(true);
        // The count unit is concatenated as is, so a null count unit ends up as the text "null" in
        // the label.
        formField.setUnit(WeightUnitUtils.getWeightUnit() + "/" + saleGoodsItem.getCountUnit());
        formField.setUnitRule(5);
        formField.setType(DataTypeConstants.TYPE_BIG_DECIMAL);
        formField.setDesc("均重");
        return formField;
    }

    // 将CreditPrintConfig 转为Summary
    public static CreditSummary resolveCreditPrintResult(CreditPrintConfig config) {
        // Both amounts start hidden and empty, and the three steps below decide what is shown.
        BigDecimal previousCredit = null;
        String previousCreditFee = "";
        BigDecimal totalCredit = null;
        String totalCreditFee = "";
        boolean hasHisVisible = false;
        boolean hasTotalVisible = false;
        // 上笔结存不为空，且依据舍入后的金额计算完成后，金额不相等
        if (config.getPreviousCreditAmount() != null && !DecimalUtils.isEqualAfterRounding(BigDecimalUtils.nonNullDecimal(config.getPreviousCreditAmount()), BigDecimalUtils.nonNullDecimal(config.getTotalCreditAmount()))) {
            hasHisVisible = true;
            previousCredit = BigDecimalUtils.nonNullDecimal(config.getPreviousCreditAmount());
            previousCreditFee = previousCredit.toString();
            hasTotalVisible = true;
            totalCredit = BigDecimalUtils.nonNullDecimal(config.getTotalCreditAmount());
            totalCreditFee = totalCredit.toString();
        } else if (DecimalUtils.isGreater(config.getTotalCreditAmount(), BigDecimal.ZERO)) {
            hasTotalVisible = true;
            totalCredit = BigDecimalUtils.nonNullDecimal(config.getTotalCreditAmount());
            totalCreditFee = totalCredit.toString();
        }
        // 查询结果校验
        // 查询到的上笔欠款为空，或者设置关闭上笔结存显示，则不显示上笔结存
        if (previousCredit == null || !config.getEnablePrintPreviousCredit()) {
            hasHisVisible = false;
            previousCredit = null;
            previousCreditFee = "";
        }
        // 查询到的买家总欠款为空，或者设置关闭买家总欠款显示，则不显示买家总欠款
        if (totalCredit == null || !config.getEnablePrintBuyerTotalCredit()) {
            hasTotalVisible = false;
            totalCredit = null;
            totalCreditFee = "";
        }
        // 设置强行显示买家总欠款 并且查询到的买家总欠款大于0
        if (config.getForceShowBuyerCredit() && DecimalUtils.isGreater(config.getTotalCreditAmount(), BigDecimal.ZERO)) {
            hasTotalVisible = true;
            totalCredit = BigDecimalUtils.nonNullDecimal(config.getTotalCreditAmount());
            totalCreditFee = totalCredit.toString();
        }
        // The first flag is true when at least one amount is shown.
        return new CreditSummary(
                hasHisVisible || hasTotalVisible,
                previousCredit,
                previousCreditFee,
                totalCredit,
                totalCreditFee);
    }
    /**
     * Wraps the print settings and queried amounts into a CreditPrintConfig and reuses
     * resolveCreditPrintResult; the force-show flag is left as the config's default.
     */
    public static CreditSummary createCreditPrintResult(boolean enablePrintPreviousCredit, boolean enablePrintBuyerTotalCredit, @Nullable BigDecimal previousCreditAmount, BigDecimal totalCreditAmount) {
        CreditPrintConfig creditPrintConfig = new CreditPrintConfig();
        // 打印配置
        creditPrintConfig.setEnablePrintPreviousCredit(enablePrintPreviousCredit);
        creditPrintConfig.setEnablePrintBuyerTotalCredit(enablePrintBuyerTotalCredit);
        // 查询结果
        creditPrintConfig.setPreviousCreditAmount(previousCreditAmount);
        creditPrintConfig.setTotalCreditAmount(totalCreditAmount);
        return resolveCreditPrintResult(creditPrintConfig);
    }

    public static String getGoodsDefaultValue(String key, SaleGoodsItem saleGoodsItem) {
        String goodsDefaultValue = null;
        Map<String, String> goodsFieldValueMapping = saleGoodsItem.getGoodsFieldValueMapping();
        // 获取单个商品字段指定初始值
        if (goodsFieldValueMapping != null && !TextUtils.isEmpty(goodsFieldValueMapping.get(key))) {
            goodsDefaultValue = goodsFieldValueMapping.get(key);
        }
        // 获取商品全部字段指定初始值
        else {
            // Reaching here means the mapping is null or has no non-empty value for the key, so
            // the result is always "" in this branch; the method never returns null.
            if (goodsFieldValueMapping == null || goodsFieldValueMapping.isEmpty()) {
                LogUtil.w(TAG, "goodsFieldValueMapping is null or empty.");
                return "";
            }
            goodsDefaultValue = goodsFieldValueMapping.get(key);
            if (TextUtils.isEmpty(goodsDefaultValue)) {
                LogUtil.w(TAG, "goodsDefaultValue is null or empty.");
                return "";
            }

        }
        return goodsDefaultValue;
    }
    public static void putGoodsFieldValue(boolean clearFlag, String key, String value, SaleGoodsItem saleGoodsItem) {
        Map<String, String> goodsFieldValueMapping = saleGoodsItem.getGoodsFieldValueMapping();
        // With clearFlag false only keys already in the mapping are overwritten, and no new key is
        // added; the mapping must not be null.
        if (clearFlag || goodsFieldValueMapping.containsKey(key)) {
            goodsFieldValueMapping.put(key, value);
        }
    }
    public static FormField setOrCreateField(String key, String value, List<FormField> goodsFields) {
        // Writes the value into the first field with the key; otherwise returns a new field that
        // is not added to goodsFields, so callers must add it themselves.
        if (TextUtils.isEmpty(key) || goodsFields == null || goodsFields.isEmpty()) {
            return new FormField(key, value);
        }
        for (FormField goodsField : goodsFields) {
            if (key.equals(goodsField.getKey())) {
                goodsField.setValue(value);
                return goodsField;
            }
        }
        return new FormField(key, value);
    }
}
