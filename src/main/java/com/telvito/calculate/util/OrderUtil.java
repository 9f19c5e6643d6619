/*
 * Prepares sale-order data for a dynamic fee calculation and spreads order-level money adjustments
 * over the order's items. builderOrderVo folds a list of DkSaleOrderItem into one DkSaleOrderVo.
 * handleOrderSaleAmountRounding then rounds that order's sale amount and passes the difference to
 * orderOverchargeProcess or orderDiscountProcess, which split it across items in proportion to
 * goods amount. getStallCalcTypeConfigByStallId selects a StallCalcTypeConfig, switching to a
 * group alternative for include-trade or replenish sales, and turns its calcRule JSON into a
 * DynamicRuleConfigVo; initSourceData builds the named input values for that rule from one
 * DkSaleOrderTransient. validate, orderTradeFeeProcess and statisticSaleData check transients,
 * split an order-level fee over them, and total quantities per unit.
 */
package com.telvito.calculate.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvito.calculate.entity.DkSaleOrderItem;
import com.telvito.calculate.entity.DkSaleOrderTransient;
import com.telvito.calculate.entity.DkSaleOrderVo;
import com.telvito.calculate.entity.DynamicFree;
import com.telvito.calculate.entity.DynamicOper;
import com.telvito.calculate.entity.DynamicRule;
import com.telvito.calculate.entity.DynamicRuleConfigVo;
import com.telvito.calculate.entity.GroupRuleOrderVo;
import com.telvito.calculate.entity.ItemExtendInfo;
import com.telvito.calculate.entity.StallCalcTypeConfig;
import com.telvito.calculate.entity.StallConfig;
import com.telvito.calculate.entity.StallConfigGroup;
import com.telvito.calculate.entity.StatUnitResult;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Every member is static and the only mutable class-level data is SALE_ORDER_FIELD_MAP, so results
 * depend on the arguments; most methods change the item, order or config objects they are given in
 * place rather than returning copies.
 */
public class OrderUtil {
    /**
     * 数量销售
     */
    private static final String NUM_SALE_TYPE = "1";
    /**
     * 是否包出参数
     */
    private static final String ISINCLUDE_TRADE_STR = "isIncludeTrade";
    /**
     * 是否进行补货的参数
     */
    private static final String REVOCATION_FLAG_STR = "replenishFlag";

    /**
     * Filled once by the static block with DkSaleOrderTransient's own declared fields keyed by
     * name, private ones included and inherited ones excluded; initSourceData checks a config key
     * against this key set to decide whether to read the value from the order by reflection.
     */
    public static final Map<String, Field> SALE_ORDER_FIELD_MAP = new HashMap<>();

    static {
        Field[] fields = DkSaleOrderTransient.class.getDeclaredFields();
        for (Field field : fields) {
            SALE_ORDER_FIELD_MAP.put(field.getName(), field);
        }
    }

    /**
     * Splits discountAmount over the items in proportion to goodsAmount and stores each share in
     * the item's discountAmount; the list is sorted in place and the same list is returned, so
     * callers see the new order too.
     */
    private static List<DkSaleOrderItem> averageDiscountAmount4Weight(List<DkSaleOrderItem> list, BigDecimal discountAmount) {
        if (discountAmount == null || discountAmount.compareTo(BigDecimal.ZERO) <= 0) {
            return list;
        }
        BigDecimal weightSum = BigDecimal.ZERO;
        for (DkSaleOrderItem item :
                list) {
            weightSum = BigDecimalUtil.add(weightSum, item.getGoodsAmount());
        }
        // Guards the division below: with no goods amount to weigh by, nothing is split and items
        // keep their previous discountAmount.
        if (weightSum.intValue() == 0) {
            return list;
        }
        // The comparator returns 1 when left is smaller, giving descending goods amount, so
        // list.get(0) below is the item with the largest goods amount; it never returns 0, so
        // equal amounts keep no fixed relative order.
        CommonUtil.sort(list, new CommonUtil.SortCompare() {
            @Override
            public int compare(Object left, Object right) {
                DkSaleOrderItem left1 = (DkSaleOrderItem) left;
                DkSaleOrderItem right1 = (DkSaleOrderItem) right;
                return left1.getGoodsAmount().compareTo(right1.getGoodsAmount()) < 0 ? 1 : -1;
            }
        });
        BigDecimal sumAmount = BigDecimal.ZERO;
        BigDecimal itemDiscountAmount = null;
        for (DkSaleOrderItem item :
                list) {
            BigDecimal itemAmount = item.getGoodsAmount();
            // Share equals goodsAmount times discountAmount divided by the total; for example a
            // discount of 10 over goods amounts 60 and 40 (total 100) gives 6 and 4.
            itemDiscountAmount = BigDecimalUtil.divideRD(
                    BigDecimalUtil.multiplyRD(itemAmount, discountAmount),
                    weightSum);
            item.setDiscountAmount(itemDiscountAmount);
            // The check runs after the current item's share has been stored but before it is
            // counted, so once the running sum reaches the discount, this item keeps its stored
            // share uncounted and any later items are not assigned at all.
            if (sumAmount.compareTo(discountAmount) >= 0) {
                break;
            }
            sumAmount = BigDecimalUtil.add(sumAmount, itemDiscountAmount);
        }
        // Whatever the division dropped is added to the first item, so the assigned shares add up
        // to discountAmount when the loop runs to the end.
        if (sumAmount.compareTo(discountAmount) < 0) {
            sumAmount = BigDecimalUtil.subtract(discountAmount, sumAmount);
            DkSaleOrderItem maxItem = list.get(0);
            maxItem.setDiscountAmount(
                    BigDecimalUtil.add(maxItem.getDiscountAmount(), sumAmount));
        }
        return list;
    }

    /**
     * Same proportional split as averageDiscountAmount4Weight, but for an overcharge, written to
     * each item's extend4 instead of discountAmount.
     */
    private static List<DkSaleOrderItem> averageOverAmount4Weight(List<DkSaleOrderItem> list, BigDecimal discountAmount) {
        if (discountAmount == null || discountAmount.compareTo(BigDecimal.ZERO) <= 0) {
            return list;
        }
        BigDecimal weightSum = BigDecimal.ZERO;
        for (DkSaleOrderItem item :
                list) {
            weightSum = BigDecimalUtil.add(weightSum, item.getGoodsAmount());
        }
        if (weightSum.intValue() == 0) {
            return list;
        }
        CommonUtil.sort(list, new CommonUtil.SortCompare() {
            @Override
            public int compare(Object left, Object right) {
                DkSaleOrderItem left1 = (DkSaleOrderItem) left;
                DkSaleOrderItem right1 = (DkSaleOrderItem) right;
                // Returns 1 when left is larger, so this sort is ascending and list.get(0) below
                // is the item with the smallest goods amount, which therefore receives the
                // remainder.
                return left1.getGoodsAmount().compareTo(right1.getGoodsAmount()) > 0 ? 1 : -1;
            }
        });
        BigDecimal sumAmount = BigDecimal.ZERO;
        BigDecimal itemOverAmount = null;
        for (DkSaleOrderItem item :
                list) {
            BigDecimal itemAmount = item.getGoodsAmount();
            itemOverAmount = BigDecimalUtil.divideRD(
                    BigDecimalUtil.multiplyRD(itemAmount, discountAmount),
                    weightSum);
            item.setExtend4(itemOverAmount);
            if (sumAmount.compareTo(discountAmount) >= 0) {
                break;
            }
            sumAmount = BigDecimalUtil.add(sumAmount, itemOverAmount);
        }
        if (sumAmount.compareTo(discountAmount) < 0) {
            sumAmount = BigDecimalUtil.subtract(discountAmount, sumAmount);
            DkSaleOrderItem maxItem = list.get(0);
            maxItem.setExtend4(
                    BigDecimalUtil.add(maxItem.getExtend4(), sumAmount));
        }
        return list;
    }

    /**
     * Sums the money, quantity and weight fields of all items into a new order and copies header
     * fields from the first item, so every item is assumed to belong to the same order; an empty
     * list fails at get(0) with IndexOutOfBoundsException.
     */
    public static DkSaleOrderVo builderOrderVo(List<DkSaleOrderItem> itemList) {
        DkSaleOrderVo result = new DkSaleOrderVo();
        DkSaleOrderItem tempItem = itemList.get(0);//该订单下面的任意一个商品购物项
        for (DkSaleOrderItem item :
                itemList) {
            result.setOrderSaleAmount(BigDecimalUtil.add(result.getOrderSaleAmount(), item.getSaleAmount()));
            // The charge-order fee is folded into the order sale amount here and also totalled
            // separately into chargeOrderFree a few lines below.
            if (item.getChargeOrderFree() != null) {
                result.setOrderSaleAmount(BigDecimalUtil.add(result.getOrderSaleAmount(), item.getChargeOrderFree()));//订单销售附加费(可以在子单中进行分摊)
            }
            result.setOrderGoodsAmount(BigDecimalUtil.add(result.getOrderGoodsAmount(), item.getGoodsAmount()));
            result.setOrderSaleNumber(BigDecimalUtil.add(result.getOrderSaleNumber(), item.getSaleNumber()));
            result.setOrderSaleWeight(BigDecimalUtil.add(result.getOrderSaleWeight(), item.getSaleWeight()));
            result.setOrderDiscountAmount(BigDecimalUtil.add(result.getOrderDiscountAmount(), item.getDiscountAmount()));
            result.setOrderTradeExtraAmount(BigDecimalUtil.add(result.getOrderTradeExtraAmount(), item.getTradeFeeExtraAmount()));
            result.setOrderGoodExtraAmount(BigDecimalUtil.add(result.getOrderGoodExtraAmount(), item.getGoodsAmountExtraAmount()));
            result.setOrderPackExtraAmount(BigDecimalUtil.add(result.getOrderPackExtraAmount(), item.getPackFeeExtraAmount()));
            result.setOrderTradeFee(BigDecimalUtil.add(result.getOrderTradeFee(), item.getTradeFee()));
            result.setOrderPackFee(BigDecimalUtil.add(result.getOrderPackFee(), item.getPackFee()));
            result.setOrderBillFee(BigDecimalUtil.add(result.getOrderBillFee(), item.getBillFee()));
            result.setChargeOrderFree(BigDecimalUtil.add(result.getChargeOrderFree(), item.getChargeOrderFree()));
            result.setOrderWeighingFee(BigDecimalUtil.add(result.getOrderWeighingFee(), item.getWeighingFee()));
            result.getOrderItemLst().add(item);
        }
        result.setOrderNo(tempItem.getOrderNo());
        result.setOrderType(tempItem.getOrderType());
        result.setGroupPurchaseOrderNo(tempItem.getGroupPurchaseOrderNo());
        result.setHandId(tempItem.getHandId());
        result.setStallId(tempItem.getStallId());
        result.setBuyerUid(tempItem.getBuyerUid());
        result.setBuyerName(tempItem.getBuyerName());
        result.setSalerUid(tempItem.getSalerUid());
        result.setSalerName(tempItem.getSalerName());
        // The cashier fields are taken from the item's creator fields, not from a cashier field on
        // the item.
        result.setCashierUid(tempItem.getCreateUid());
        result.setCashierName(tempItem.getCreateName());
        result.setCreateOrderUid(tempItem.getCreateOrderUid());
        result.setCreateOrderName(tempItem.getCreateOrderName());
        result.setOrderStatus(tempItem.getOrderStatus());
        result.setPayStatus(tempItem.getPayStatus());
        result.setPayMethod(tempItem.getPayMethod());
        result.setPaymentAmount(tempItem.getPaymentAmount());
        result.setRevocationFlag(tempItem.getRevocationFlag());
        result.setCreateTime(tempItem.getCreateTime());
        result.setUpdateTime(tempItem.getUpdateTime());
        result.setOrderCreateTime(tempItem.getOrderCreateTime());
        result.setTodayNo(tempItem.getTodayNo());
        result.setEnable(tempItem.getEnable());
        return result;
    }

    /**
     * 从当前所在分组中，根据实际销售过程使用合适的公式来取其中一个公式作为实际公式
     *
     * @param groups             参照所在组
     * @param configs            所有配置公式
     * @param type               配置组类型
     * @param groupKey           配置分组信息
     * @param goodsSaleType      商品销售类型
     * @param isIncludeTrade     是否包出
     * @param isHasReplenishFlag 是否补货
     * @return 实际公式ID，未找到时为null
     */
    private static String getActualRuleId(List<StallConfigGroup> groups, List<StallCalcTypeConfig> configs, int type, int groupKey, String goodsSaleType, Boolean isIncludeTrade, Boolean isHasReplenishFlag) {
        //1.获取当前分组的ID集合
        if (goodsSaleType == null) {
            // A null sale type falls back to "1", the number-sale type.
            goodsSaleType = NUM_SALE_TYPE;//默认的逻辑
        }
        for (StallConfigGroup group :
                groups) {
            // Groups are matched by comparing their string key with the decimal text of groupKey,
            // e.g. groupKey 3 matches key "3"; every group with that key is searched, in list
            // order.
            if (group.getKey().equals(String.valueOf(groupKey))) {
                List<String> ruleIds = new ArrayList<>();
                for (GroupRuleOrderVo ruleOrderVo :
                        group.getRules()) {
                    ruleIds.add(ruleOrderVo.getId());
                }
                List<StallCalcTypeConfig> calcFilterRuleList = new ArrayList<>();
                // Candidates keep the order of configs, not the order of the group's rules, so the
                // first matching config in configs wins.
                for (StallCalcTypeConfig config :
                        configs) {
                    if (ruleIds.contains(config.getId())) {
                        calcFilterRuleList.add(config);//属于对应分组下组
                    }
                }
                for (StallCalcTypeConfig config :
                        calcFilterRuleList) {
                    if (config.getGoodsSaleType() == null) {
                        // This writes the default back into the shared config object, so callers
                        // see goodsSaleType filled in after the call.
                        config.setGoodsSaleType(NUM_SALE_TYPE);
                    }
                    // For each config the include-trade test runs before the replenish test, and a
                    // config qualifies only if its goods sale type equals the one passed in.
                    if (isIncludeTrade != null && isIncludeTrade && config.getSaleType().contains(ISINCLUDE_TRADE_STR)
                            && config.getGoodsSaleType().equals(goodsSaleType)) {
                        return config.getId();
                    }
                    if (isHasReplenishFlag != null && isHasReplenishFlag && config.getSaleType().contains(REVOCATION_FLAG_STR)
                            && config.getGoodsSaleType().equals(goodsSaleType)) {
                        return config.getId();
                    }
                }
            }
        }
        // Null means no config in the matching groups fits the flags and sale type; the caller
        // turns this into an exception.
        return null;
    }

    /**
     * Turns each entry's "operSymbol" string into a DynamicOper appended to dynamicOperList,
     * keeping array order so operators line up with the rule keys.
     */
    private static void getDenamicOper(List<DynamicOper> dynamicOperList, JSONArray operSymbols) {
        if (CommonUtil.isNotEmpty(operSymbols)) {
            JSONObject tempObj = null;
            for (int i = 0; i < operSymbols.size(); i++) {
                tempObj = operSymbols.getJSONObject(i);
                DynamicOper oper = new DynamicOper();
                oper.setCalue(tempObj.getString("operSymbol"));
                dynamicOperList.add(oper);
            }
        }
    }

    /**
     * Builds one DynamicFree per fee entry and appends it to freeList in array order; fastjson's
     * getIntValue yields 0 when "resultType" or "feeType" is absent.
     */
    private static void getDynamicFree(List<DynamicFree> freeList, JSONArray feeArr) {
        if (CommonUtil.isNotEmpty(feeArr)) {
            JSONObject tempObj = null;
            for (int i = 0; i < feeArr.size(); i++) {
                tempObj = feeArr.getJSONObject(i);
                DynamicFree free = new DynamicFree();
                free.setRuleKeyName(tempObj.getString("desc"));
                free.setParamKey1(tempObj.getString("key1"));
                free.setOperSymbol(tempObj.getString("operSymbol"));
                free.setParamKey2(tempObj.getString("key2"));
                free.setRuleKey(tempObj.getString("key"));
                free.setResultType(tempObj.getIntValue("resultType"));
                free.setFeeType(tempObj.getIntValue("feeType"));
                freeList.add(free);
            }
        }
    }

    /**
     * Appends one DynamicRule per entry, holding only its "key" value, in array order.
     */
    private static void getDynamicRule(List<DynamicRule> ruleList, JSONArray dynamicRule) {
        if (CommonUtil.isNotEmpty(dynamicRule)) {
            JSONObject tempObj = null;
            for (int i = 0; i < dynamicRule.size(); i++) {
                tempObj = dynamicRule.getJSONObject(i);
                DynamicRule rule = new DynamicRule();
                rule.setRuleKey(tempObj.getString("key"));
                ruleList.add(rule);
            }
        }
    }

    /**
     * Only the first element of the rule array is read; its result is always keyed "saleAmount",
     * and its keys and operSymbols fill ruleList and operList. With an empty rule array configVo
     * gets no result key or type.
     */
    private static void getRule(List<DynamicRule> ruleList, List<DynamicOper> operList, DynamicRuleConfigVo configVo, JSONArray rule) {
        if (CommonUtil.isNotEmpty(rule)) {
            JSONObject ruleObj = rule.getJSONObject(0);
            configVo.setResultKey("saleAmount");
            configVo.setResultType(ruleObj.getIntValue("resultType"));
            JSONArray keysObj = ruleObj.getJSONArray("keys");
            JSONArray operSymbols = ruleObj.getJSONArray("operSymbols");
            getDynamicRule(ruleList, keysObj);
            getDenamicOper(operList, operSymbols);
        }
    }

    /**
     * 根据规则ID及包出、补货标志获取动态计算规则配置
     *
     * @param groups             配置分组
     * @param configs            所有配置公式
     * @param ruleId             规则ID
     * @param type               配置组类型
     * @param groupKey           配置分组信息
     * @param isIncludeTrade     是否包出
     * @param isHasReplenishFlag 是否补货
     * @return 动态计算规则配置
     */
    public static DynamicRuleConfigVo getStallCalcTypeConfigByStallId(List<StallConfigGroup> groups, List<StallCalcTypeConfig> configs, String ruleId, int type, int groupKey, Boolean isIncludeTrade, Boolean isHasReplenishFlag) {
        // Both the empty-config case and an unknown ruleId end in the same RuntimeException, so
        // the caller cannot tell which setting is absent.
        if (CommonUtil.isEmpty(configs)) {
            throw new RuntimeException("系统配置不完整,请联系管理员!");
        }
        Map<String, StallCalcTypeConfig> configsMap = new HashMap<>();
        for (StallCalcTypeConfig config1 :
                configs) {
            // Configs are indexed by id; if two share an id, the later one in the list is kept.
            configsMap.put(config1.getId(), config1);
        }
        StallCalcTypeConfig config = configsMap.get(ruleId);
        if (config == null) {
            throw new RuntimeException("系统配置不完整,请联系管理员!");
        }
        //当是否包出和补货标志位任意为true时，进行切换
        if (isIncludeTrade || isHasReplenishFlag) {
            // The condition above unboxes both flags, so neither may be null. The replacement is
            // chosen using the goods sale type of the rule first looked up; for example, base
            // goods sale type "2" with include trade set selects a group config whose saleType
            // contains "isIncludeTrade" and whose goods sale type is also "2".
            String actualRuleId = getActualRuleId(groups, configs, type, groupKey, config.getGoodsSaleType(), isIncludeTrade, isHasReplenishFlag);
            if (actualRuleId == null) {
                throw new RuntimeException("系统配置不完整,请联系管理员!");
            }
            // An id found in the group but absent from the map leaves the originally looked-up
            // config in use.
            if (configsMap.containsKey(actualRuleId)) {
                config = configsMap.get(actualRuleId);
            }
            if (config == null) {
                throw new RuntimeException("系统配置不完整,请联系管理员!");
            }
        }
        List<DynamicFree> freeList = new ArrayList<>();
        List<DynamicRule> ruleList = new ArrayList<>();
        List<DynamicOper> operList = new ArrayList<>();
        List<DynamicFree> batchItemFreeList = new ArrayList<>();
        DynamicRuleConfigVo configVo = new DynamicRuleConfigVo();
        // The chosen config must carry a calcRule object; its "fee", "rule" and "batchItemFee"
        // arrays are each optional.
        JSONObject tempObj = config.getCalcRule();
        JSONArray rule = tempObj.getJSONArray("rule");
        JSONArray fee = tempObj.getJSONArray("fee");
        JSONArray batchItemFee = tempObj.getJSONArray("batchItemFee");//同一种商品附加费的统一计算
        getDynamicFree(freeList, fee);
        getRule(ruleList, operList, configVo, rule);
        getDynamicFree(batchItemFreeList, batchItemFee);
        // Batch-item fees appear twice: appended to the general fee list and kept as their own
        // list, with the same DynamicFree objects in both.
        freeList.addAll(batchItemFreeList);
        // A blank goods sale type on the config is reported as "1", matching the default used when
        // choosing the rule.
        configVo.setGoodsSaleType(CommonUtil.isNotBlank(config.getGoodsSaleType()) ? config.getGoodsSaleType() : NUM_SALE_TYPE);//默认1-数量销售
        configVo.setDynamicFreeList(freeList);
        configVo.setDynamicOperList(operList);
        configVo.setDynamicRuleList(ruleList);
        configVo.setSaleType(config.getSaleType());
        configVo.setDynamicBatchItemFeeList(batchItemFreeList);
        return configVo;
    }

    /**
     * 处理销售金额的明细
     *
     * @param orderVo 订单
     * @param precise 金额取整精度
     */
    public static void handleOrderSaleAmountRounding(DkSaleOrderVo orderVo, Integer precise) {
        // BigDecimalUtil.decimalHandling applies the precision; if it turns 103.46 into 103.50,
        // 0.04 becomes an overcharge spread over items, and if it turns 103.46 into 103.00, 0.46
        // becomes a discount. An unchanged amount touches no item.
        BigDecimal originSaleAmount = orderVo.getOrderSaleAmount();
        BigDecimal newSaleAmount = BigDecimalUtil.decimalHandling(originSaleAmount, precise);
        //生成订单级别一笔超收或优惠
        if (newSaleAmount.compareTo(originSaleAmount) > 0) {
            //超收金额
            BigDecimal overChargeAmount = BigDecimalUtil.subtract(newSaleAmount, originSaleAmount);
            // Replaces, not adds to, any order overcharge already set.
            orderVo.setOrderOverchargeAmount(overChargeAmount);
            //平均分摊到每个商品上去
            orderOverchargeProcess(orderVo.getOrderItemLst(), overChargeAmount);
        } else if (newSaleAmount.compareTo(originSaleAmount) < 0) {
            //优惠金额
            BigDecimal orderDiscount = BigDecimalUtil.subtract(originSaleAmount, newSaleAmount);
            // This overwrites the item discount total that builderOrderVo summed into the order
            // with the rounding discount alone.
            orderVo.setOrderDiscountAmount(orderDiscount);
            //平均分摊到每个商品上
            orderDiscountProcess(orderVo.getOrderItemLst(), orderDiscount);
        }
        //最后重新设置订单的销售金额
        orderVo.setOrderSaleAmount(newSaleAmount);
    }

    /**
     * Builds the named numeric inputs for the dynamic formula from one transient order, then adds
     * each sale-type name mapped to true; a null order yields an empty map.
     */
    public static Map<String, Object> initSourceData(DynamicRuleConfigVo configVo, List<StallConfig> stallConfigList,
                                                     DkSaleOrderTransient saleOrder, int wxBatchTradeFeeType) {
        Map<String, Object> sourceValues = new HashMap<>();
        if (saleOrder == null) {
            return sourceValues;
        }
        //订单明细项目的扩展属性
        Map<String, Object> itemExtendData = new HashMap<>();
        // Extension values come from the JSON text when it is present, otherwise from the item's
        // extension list, never from both.
        if (CommonUtil.isBlank(saleOrder.getItemExtendsJson())) {
            for (ItemExtendInfo itemExtendInfo :
                    saleOrder.getItemExtendInfoLst()) {
                itemExtendData.put(itemExtendInfo.getKey(), itemExtendInfo.getValue());
            }
        } else {
            itemExtendData.putAll(OrderTransientRWImpl.itemExtendsJsonProcess(saleOrder.getItemExtendsJson()));
        }
        Object tempValue = null;
        for (StallConfig config :
                stallConfigList) {
            String key = config.getKey();
            // A key that names a field of the transient is read from that field even if the
            // extension data has the same key; a reflection failure counts as no value.
            if (SALE_ORDER_FIELD_MAP.keySet().contains(key)) {
                try {
                    tempValue = ReflectUtil.getFieldValue(saleOrder, key);
                } catch (Exception e) {
                    tempValue = null;
                }
            } else if (itemExtendData.containsKey(key)) {
                tempValue = itemExtendData.get(key);
            } else {
                tempValue = null;
            }
            //验证规则
            if (tempValue != null) {
                if (CommonUtil.isNotBlank(config.getRegex())) {
                    // The regex must match the whole string form of the value, and a mismatch
                    // aborts the whole build with the config's own error message; this check runs
                    // before the numeric test, so non-numeric values are validated too.
                    if (!Pattern.matches(CommonUtil.regexFormatBackslash(config.getRegex()), String.valueOf(tempValue))) {
                        throw new RuntimeException(config.getErrMsg());
                    }
                }
            }
            // Only values whose text DynamicCalculateUtil accepts as a number reach the map;
            // missing or non-numeric keys are simply absent.
            if (tempValue != null && DynamicCalculateUtil.isNumber(tempValue.toString())) {
                sourceValues.put(key, tempValue);
            }
        }
        //布尔类型
        if (CommonUtil.isNotEmpty(configVo.getSaleType())) {
            for (String field :
                    configVo.getSaleType()) {
                if (CommonUtil.isNotBlank(field)) {
                    // Sale-type names such as "isIncludeTrade" become true flags alongside the
                    // numbers, so the formula can test them by name.
                    sourceValues.put(field, true);
                }
            }
        }
        return sourceValues;
    }

    /**
     * 订单级别的按重量销售商品优惠处理
     *
     * @param orderItemList 商品购物车或者是关联的商品信息级别
     * @param discountAmount 要减免的金额总和
     */
    public static void orderDiscountProcess(List<DkSaleOrderItem> orderItemList, BigDecimal discountAmount) {
        // Spreads the discount, then lowers every returned item's sale amount by its
        // discountAmount; when the split returns early, the subtraction still runs with whatever
        // discountAmount the items already held.
        List<DkSaleOrderItem> dkSaleOrderItems = averageDiscountAmount4Weight(orderItemList, discountAmount);
        for (DkSaleOrderItem item :
                dkSaleOrderItems) {
            item.setSaleAmount(BigDecimalUtil.subtract(item.getSaleAmount(), item.getDiscountAmount()));
        }
    }

    /**
     * 订单级别的按重量销售商品超收处理
     *
     * @param orderItemList 订单的按重量销售的订单项
     * @param discountAmount 超收的金额
     */
    public static void orderOverchargeProcess(List<DkSaleOrderItem> orderItemList, BigDecimal discountAmount) {
        // Spreads the overcharge into extend4, then raises every item's sale amount by its
        // extend4, with the same early-return behaviour as orderDiscountProcess.
        List<DkSaleOrderItem> dkSaleOrderItems = averageOverAmount4Weight(orderItemList, discountAmount);
        for (DkSaleOrderItem item :
                dkSaleOrderItems) {
            item.setSaleAmount(BigDecimalUtil.add(item.getSaleAmount(), item.getExtend4()));
        }
    }

    /**
     * Splits an order-level fee across the sub-orders into each one's chargeOrderFree; an empty
     * list or a fee that CommonUtil.isEmptyAndDefault rejects leaves them untouched.
     */
    public static void orderTradeFeeProcess(List<DkSaleOrderTransient> orderTransients, BigDecimal orderLevelTradeFee) {
        if (CommonUtil.isEmpty(orderTransients) || CommonUtil.isEmptyAndDefault(orderLevelTradeFee)) {
            return;
        }
        // The array is split by the sub-order count; if it holds quotient and remainder as
        // BigDecimal.divideAndRemainder does, a fee of 10 over 3 sub-orders gives 3, 3 and 4.
        BigDecimal[] arraySplitBigDecimal = BigDecimalUtil.divideAndRemainder(orderLevelTradeFee, new BigDecimal(orderTransients.size()));
        DkSaleOrderTransient transient_ = null;
        for (int i = 0; i < orderTransients.size(); i++) {
            transient_ = orderTransients.get(i);
            if (i == orderTransients.size() - 1) {
                // The last sub-order gets the sum of all array elements, so with one sub-order it
                // receives the whole fee.
                transient_.setChargeOrderFree(BigDecimalUtil.adds(arraySplitBigDecimal));//余数加到最后一笔子单上
            } else {
                transient_.setChargeOrderFree(arraySplitBigDecimal[0]);
            }
        }
    }

    /**
     * 订单项进行分类统计相同类型的计量单位的数量总和
     *
     * @param orderVo 订单
     */
    public static void statisticSaleData(DkSaleOrderVo orderVo) {
        // Groups items by their extend3 key, skipping blank keys, and produces one StatUnitResult
        // per distinct key, replacing the order's previous list.
        List<DkSaleOrderItem> orderItemLst = orderVo.getOrderItemLst();
        List<StatUnitResult> list = new ArrayList<>();
        Map<String, List<DkSaleOrderItem>> saleUnitGrp = new HashMap<>();
        for (DkSaleOrderItem item :
                orderItemLst) {
            // The key must contain a "/" with text after it, since the unit is read from the part
            // after the first slash below.
            String extend3 = item.getExtend3();//商品计量单位的键
            if (CommonUtil.isNotBlank(extend3)) {
                if (saleUnitGrp.containsKey(extend3)) {
                    List<DkSaleOrderItem> dkSaleOrderItems = saleUnitGrp.get(extend3);
                    dkSaleOrderItems.add(item);
                    saleUnitGrp.put(extend3, dkSaleOrderItems);
                } else {
                    List<DkSaleOrderItem> dkSaleOrderItems = new ArrayList<>();
                    dkSaleOrderItems.add(item);
                    saleUnitGrp.put(extend3, dkSaleOrderItems);
                }
            }
        }
        StatUnitResult statUnitResult = null;
        // Results follow HashMap iteration order, so their order is not fixed between runs.
        for (String unitKey : saleUnitGrp.keySet()) {
            statUnitResult = new StatUnitResult();
            // A key such as "a/b" yields unit "b"; a key with nothing after a slash throws
            // ArrayIndexOutOfBoundsException, and two keys sharing the same second part give two
            // results with the same unit.
            statUnitResult.setUnit(unitKey.split("/")[1]);
            for (DkSaleOrderItem item : saleUnitGrp.get(unitKey)) {
                // Pack kinds 1 and 7 are counted by sale number, every other pack kind by sale
                // weight, all added into one total per unit.
                if (((byte) 1) == item.getPackKind() || ((byte) 7) == item.getPackKind()) {
                    statUnitResult.setNumber(statUnitResult.getNumber().add(item.getSaleNumber()));
                } else {
                    statUnitResult.setNumber(statUnitResult.getNumber().add(item.getSaleWeight()));
                }
            }
            list.add(statUnitResult);
        }
        orderVo.setStatUnitResultList(list);
    }

    /**
     * 校验相关的批量订单临时数据属性是否符合规范
     *
     * @param transients 批量订单临时数据
     */
    public static void validate(List<DkSaleOrderTransient> transients) {
        // Checks each transient in turn and throws a RuntimeException on the first broken rule, so
        // later transients are not checked after a failure.
        for (DkSaleOrderTransient transient_ :
                transients) {
            if (CommonUtil.isEmptyAndDefault(Integer.valueOf(transient_.getPackKind()))) {
                throw new RuntimeException("包装类型不能为空和0");
            }
            if (transient_.getSaleNumber() == null || transient_.getSaleNumber().intValue() < 0) {
                throw new RuntimeException("销售数量不能为空和小于零");
            }
            if (transient_.getSaleWeight() == null || transient_.getSaleWeight().doubleValue() < 0d) {
                throw new RuntimeException("销售重量不能为空和小于零");
            }
            // The two flags are null-checked before the branches below unbox them, so this order
            // of checks must be kept.
            if (transient_.getIsIncludeTrade() == null) {
                throw new RuntimeException("包出门不能为空");
            }
            if (transient_.getReplenishFlag() == null) {
                throw new RuntimeException("补货标志不能为空");
            }
            if (transient_.getReplenishFlag()) {
                if (transient_.getUnitPrice() == null || transient_.getUnitPrice().doubleValue() < 0d) {
                    throw new RuntimeException("单价不能为空和小于零");
                }
                // A replenish sale may not also be an include-trade sale.
                if (transient_.getIsIncludeTrade()) {
                    throw new RuntimeException("补货时不能进行包出门操作!");
                }
            } else {
                if (transient_.getUnitPrice() == null || transient_.getUnitPrice().doubleValue() < 0d) {
                    throw new RuntimeException("单价不能为空和小于零");
                }
            }
            if (transient_.getUnitTradeFee() == null || transient_.getUnitTradeFee().doubleValue() < 0d) {
                throw new RuntimeException("单位力资费不能为空和小于零");
            }
            if (transient_.getUnitTemplateTradeFee() == null || transient_.getUnitTemplateTradeFee().doubleValue() < 0d) {
                throw new RuntimeException("单位模板力资费不能为空和小于零");
            }
            // Only pack kind 3 requires a unit pack price.
            if (transient_.getPackKind() == 3) {
                if (transient_.getUnitPackPrice() == null || transient_.getUnitPackPrice().doubleValue() < 0d) {
                    throw new RuntimeException("单位包装费不能为空和小于零");
                }
            }
            if (CommonUtil.isEmptyAndDefault(transient_.getGoodsAttrId())) {
                throw new RuntimeException("商品属性ID不能为空和0");
            }
            if (transient_.getUnitBillFee() == null || transient_.getUnitBillFee().intValue() < 0) {
                throw new RuntimeException("单位开票费不能为空和小于零");
            }
        }
    }
}
