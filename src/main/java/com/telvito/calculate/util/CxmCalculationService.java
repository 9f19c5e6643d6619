/*
 * Converts calculation items into order-transient records and back, and runs the configured fee
 * rules on one transient. The static initializer indexes field names once. These are the fields of
 * DkSaleOrderTransient, the fields of CalculationItemBO, and extFieldSet, which holds item fields
 * with no counterpart on the transient plus every field of DkSaleOrderTransientExtenBO.
 * assembleOrderTransient stores extFieldSet values as ItemExtendInfo key/value entries on the
 * transient, and calculationResponseVO writes such entries back onto item fields by name.
 * dynamicCalculation gathers numeric inputs from transient fields and those entries before calling
 * DynamicCalculateUtil, and all three methods share the static maps.
 */
package com.telvito.calculate.util;

import com.telvito.calculate.entity.CalculationItemBO;
import com.telvito.calculate.entity.CalculationItemVO;
import com.telvito.calculate.entity.CalculationVO;
import com.telvito.calculate.entity.DkSaleOrderTransient;
import com.telvito.calculate.entity.DkSaleOrderTransientExtenBO;
import com.telvito.calculate.entity.DynamicFree;
import com.telvito.calculate.entity.DynamicRuleConfigVo;
import com.telvito.calculate.entity.ItemExtendInfo;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CxmCalculationService {

    /**
     * Field names of CalculationItemBO without serialVersionUID; dynamicCalculation uses this key
     * set as the list of rule input names.
     */
    public static Map<String, Field> calculationBOFieldMap = new HashMap<String, Field>();
    /**
     * Field names of DkSaleOrderTransient; they decide whether a value lives directly on the
     * transient or in its extension entries.
     */
    public static Map<String, Field> orderTranFieldMap = new HashMap<String, Field>();
    public static Set<String> extFieldSet = new HashSet<String>();

    static {
        // getDeclaredFields returns only fields declared on the class itself, so inherited fields
        // appear in none of these maps.
        Field[] orderTranFields = DkSaleOrderTransient.class.getDeclaredFields();
        for (Field field : orderTranFields) {
            orderTranFieldMap.put(field.getName(), field);
        }

        Field[] declaredFields = CalculationItemBO.class.getDeclaredFields();
        for (Field field : declaredFields) {
            calculationBOFieldMap.put(field.getName(), field);
        }
        calculationBOFieldMap.remove("serialVersionUID");
        Map<String, Field> itemVoMap = new HashMap<String, Field>();
        Field[] itemVoFields = CalculationItemVO.class.getDeclaredFields();
        for (Field field : itemVoFields) {
            itemVoMap.put(field.getName(), field);
        }

        itemVoMap.putAll(calculationBOFieldMap);
        extFieldSet.addAll(itemVoMap.keySet());
        // Names that already exist on the transient are dropped so they are not duplicated as
        // extension entries. calculationKey, productName and carNo are mapped explicitly in both
        // conversion methods, and originSaleWeight is never stored as an entry.
        extFieldSet.removeAll(orderTranFieldMap.keySet());
        extFieldSet.remove("calculationKey");
        extFieldSet.remove("productName");
        extFieldSet.remove("carNo");
        extFieldSet.remove("originSaleWeight");

        Map<String, Field> fieldMap = new HashMap<String, Field>();
        Field[] ext = DkSaleOrderTransientExtenBO.class.getDeclaredFields();
        for (Field f : ext) {
            fieldMap.put(f.getName(), f);
        }
        // These names are added after the removals, so every DkSaleOrderTransientExtenBO name is
        // kept even if it matches a transient field or one of the removed names.
        extFieldSet.addAll(fieldMap.keySet());
    }

    public static List<DkSaleOrderTransient> assembleOrderTransient(List<CalculationItemVO> items) {
        List<DkSaleOrderTransient> orderTransientList = new ArrayList<DkSaleOrderTransient>(items.size());
        List<ItemExtendInfo> extInfoList = null;

        for (CalculationItemVO itemVo : items) {
            extInfoList = new ArrayList<ItemExtendInfo>();
            DkSaleOrderTransient orderTransient = new DkSaleOrderTransient();
            SaleOrderConverHelper.transalte(itemVo, orderTransient);
            // The calculation key has no field of its own on the transient and is carried in
            // extend2; calculationResponseVO reads it back from there.
            orderTransient.setExtend2(itemVo.getCalculationKey());
            orderTransient.setPackKind(((Integer) itemVo.getPackKind()).byteValue());
            orderTransient.setGoodsAttrId(itemVo.getBatchItemId());
            orderTransient.setGoodsAttrName(itemVo.getProductName());
            orderTransient
                    .setSupplierName(CommonUtil.isNotBlank(itemVo.getSupplierName()) ? itemVo.getSupplierName() : "");
            orderTransient.setBatchCarNo(itemVo.getCarNo() == null ? 0 : itemVo.getCarNo().intValue());
            orderTransient.setUnitType(itemVo.getUnitType());
            // For pack kind 1, sale weight is recomputed as the transient's sale number, as left
            // by the copy step, times the pack weight. Null counts as zero and the result is
            // rounded to two places, e.g. 3 × 12.5 = 37.50.
            if (itemVo.getPackKind() == 1) {
               
                orderTransient.setSaleWeight(BigDecimalUtil.multiply(orderTransient.getSaleNumber(), itemVo.getPackWeight()));
                orderTransient.setPackWeight(itemVo.getPackWeight());
            }
           
            for (String key : extFieldSet) {
                Object value;
                try {
                    value = ReflectUtil.getFieldValue(itemVo, key);
                    // An entry is kept only when the value is non-null, is not a number whose text
                    // is exactly "0", and is not an empty string; a BigDecimal 0.00 prints as
                    // "0.00" and is therefore kept.
                    boolean isNotEmpty = value != null && !(value instanceof Number && value.toString().equals("0"))
                            && !(value instanceof String && CommonUtil.isBlank(value.toString()));
                    if (isNotEmpty) {
                        ItemExtendInfo extendInfo = new ItemExtendInfo();
                        extendInfo.setKey(key);
                        extendInfo.setValue(value);
                        extInfoList.add(extendInfo);
                    }
                } catch (IllegalArgumentException e) {
                  
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    
                    e.printStackTrace();
                }

            }
           
            // With no entries the list is not set, so the transient keeps whatever list the copy
            // step left.
            if (!extInfoList.isEmpty()) {
                orderTransient.setItemExtendInfoLst(extInfoList);
            }

            // This runs after every explicit setter, so defaults fill only fields that are still
            // null.
            DefaultValueUtil.beanDefaulValueProcess(orderTransient);
            orderTransientList.add(orderTransient);
        }
        return orderTransientList;
    }

    /**
     * 返回当前返还的数据 供上层调用方使用
     * @param orderTransientList
     * @param orderSaleAmount
     * @param chargeOrderFee
     * @param chargeOrderFeeRemark
     * @return
     */
    public static CalculationVO calculationResponseVO(List<DkSaleOrderTransient> orderTransientList,
            BigDecimal orderSaleAmount, BigDecimal chargeOrderFee, String chargeOrderFeeRemark) {
        CalculationVO vo = new CalculationVO();
        List<CalculationItemVO> itemList = new ArrayList<CalculationItemVO>();
        CalculationItemVO itemVo = null;
        for (DkSaleOrderTransient orderTransient : orderTransientList) {
            itemVo = new CalculationItemVO();
            SaleOrderConverHelper.transalte(orderTransient, itemVo);

            itemVo.setUnitType(orderTransient.getUnitType());

            // Reverses the mapping made in assembleOrderTransient: extend2 back to calculationKey,
            // goodsAttrName to productName and batchCarNo to carNo.
            itemVo.setCalculationKey(orderTransient.getExtend2());

            itemVo.setPackKind(orderTransient.getPackKind());

            itemVo.setSupplierName(orderTransient.getSupplierName());

            itemVo.setProductName(orderTransient.getGoodsAttrName());

            itemVo.setCarNo(orderTransient.getBatchCarNo());

            List<ItemExtendInfo> itemExtendInfoLst = orderTransient.getItemExtendInfoLst();
            if (CommonUtil.isNotEmpty(itemExtendInfoLst)) {
                for (ItemExtendInfo itemExtendInfo : itemExtendInfoLst) {
                    try {
                        String fname = itemExtendInfo.getKey();
                        Object typeValue = itemExtendInfo.getValue();

                        // When ReflectUtil finds no field for the key, the entry is skipped.
                        Field field = ReflectUtil.getDeclaredField(itemVo, fname);
                        if (field == null) {
                            continue;
                        }
                        // Stored values may be any Number type, so BigDecimal, Byte and Long
                        // fields are rebuilt from the value's text, e.g. an Integer 5 becomes new
                        // BigDecimal("5"). Other numeric field types receive the stored object
                        // unchanged.
                        if (Number.class.isAssignableFrom(field.getType())) {
                            if (field.getType() == BigDecimal.class) {
                                ReflectUtil.setFieldValue(itemVo, field.getName(),
                                        new BigDecimal(String.valueOf(typeValue)));
                            } else if (field.getType() == Byte.class) {
                                ReflectUtil.setFieldValue(itemVo, field.getName(),
                                        Byte.valueOf(String.valueOf(typeValue)));
                            } else if (field.getType() == Long.class) {
                                ReflectUtil.setFieldValue(itemVo, field.getName(),
                                        Long.valueOf(String.valueOf(typeValue)));
                            } else {
                                ReflectUtil.setFieldValue(itemVo, field.getName(), typeValue);
                            }
                        } else if (field.getType() == Boolean.class) {
                            // Boolean.valueOf yields true only for the text "true" in any case;
                            // anything else, including a null value, becomes false.
                            ReflectUtil.setFieldValue(itemVo, field.getName(), Boolean.valueOf(String.valueOf(typeValue)));
                        } else {
                            ReflectUtil.setFieldValue(itemVo, field.getName(), typeValue);
                        }

                    } catch (IllegalArgumentException e) {
                      
                        // NumberFormatException extends IllegalArgumentException. So a value whose
                        // text does not parse (a null value prints as "null") is reported here,
                        // and only that entry is lost.
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                }
            }

            itemList.add(itemVo);
        }
        vo.setCalculationItemList(itemList);
        vo.setOrderSaleAmount(orderSaleAmount);
        vo.setChargeOrderFee(chargeOrderFee);
        vo.setChargeOrderFeeRemark(chargeOrderFeeRemark);
        return vo;
    }

    /**
     * 动态计算费用
     * @param dynamicRuleConfigVo
     * @param orderTransient
     */
    public static void dynamicCalculation(DynamicRuleConfigVo dynamicRuleConfigVo, DkSaleOrderTransient orderTransient) {
        if (dynamicRuleConfigVo == null) {
            throw new RuntimeException("计算逻辑不存在，请联系管理员");
        }
        HashMap<String, Object> extendDataMap = new HashMap<String, Object>();
        Object fieldValue = null;

        // The try wraps the whole loop, so an IllegalAccessException stops collection for every
        // remaining field while the calculation below still runs on what was gathered.
        try {
            List<ItemExtendInfo> extInfoList = orderTransient.getItemExtendInfoLst();
            for (String ruleField : calculationBOFieldMap.keySet()) {
                if (orderTranFieldMap.containsKey(ruleField)) {// 订单事务表中的字段
                    fieldValue = ReflectUtil.getFieldValue(orderTransient, ruleField);
                    if (fieldValue != null && DynamicCalculateUtil.isNumber(fieldValue.toString())) {
                        extendDataMap.put(ruleField, fieldValue);
                    }
                } else {// 包含在扩展信息表中的字段
                    if (extInfoList != null && !extInfoList.isEmpty()) {
                        for (ItemExtendInfo itemExtendInfo : extInfoList) {
                            // If several entries share the key, the last one whose text passes
                            // isNumber wins; the continue only skips the current entry.
                            if (itemExtendInfo.getKey().equals(ruleField)) {
                                fieldValue = itemExtendInfo.getValue();
                                if (fieldValue != null) {
                                    if (!DynamicCalculateUtil.isNumber(fieldValue.toString())) {
                                        continue;
                                    }
                                    extendDataMap.put(itemExtendInfo.getKey(), fieldValue);
                                }
                            }
                        }
                    }
                }

            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (dynamicRuleConfigVo.getSaleType() != null && !dynamicRuleConfigVo.getSaleType().isEmpty()) {
            List<String> saleList = dynamicRuleConfigVo.getSaleType();
            for (String s : saleList) {
                if (CommonUtil.isNotBlank(s)) {
                    extendDataMap.put(s, true);
                }
            }
        }

        // Special case: a positive ice_exclude with a sale weight of exactly zero. Both values
        // come back through validate(Object), which parses their text.
        if (extendDataMap.containsKey("ice_exclude")
                && extendDataMap.containsKey("saleWeight")) {
            BigDecimal ice_exclude = BigDecimalUtil.validate(extendDataMap.get("ice_exclude"));
            BigDecimal saleWeight = BigDecimalUtil.validate(extendDataMap.get("saleWeight"));
           
            if (ice_exclude.compareTo(BigDecimal.ZERO) > 0 && saleWeight.compareTo(BigDecimal.ZERO) == 0) {
                for (DynamicFree dynamicFree : dynamicRuleConfigVo.getDynamicFreeList()) {

                    String operSymbol = dynamicFree.getOperSymbol();
                    String paramKey1 = dynamicFree.getParamKey1();
                    String paramKey2 = dynamicFree.getParamKey2();
                    String ruleKey = dynamicFree.getRuleKey();
                    int resultType = dynamicFree.getResultType();
                    String ruleKeyName = dynamicFree.getRuleKeyName();

                    BigDecimal param1 = BigDecimal.ZERO;
                    BigDecimal param2 = BigDecimal.ZERO;
                    BigDecimal result = BigDecimal.ZERO;

                    // Only rules that use ice_exclude as either parameter are evaluated in this
                    // loop; all others are skipped here.
                    if (!("ice_exclude".equals(paramKey1)
                            || "ice_exclude".equals(paramKey2))) {
                        continue;
                    }
                    // A rule whose target is saleWeight copies ice_exclude directly, e.g.
                    // ice_exclude 120 gives saleWeight 120. Other rules are evaluated on a fresh
                    // map, and their result is read back under ruleKey, with null as zero.
                    if ("saleWeight".equals(ruleKey)) {
                        result = BigDecimalUtil.validate(extendDataMap.get("ice_exclude"));
                    } else {
                        param1 = BigDecimalUtil.validate(extendDataMap.get(paramKey1));
                        param2 = BigDecimalUtil.validate(extendDataMap.get(paramKey2));

                        HashMap<String, Object> map = new HashMap<>();

                        DynamicCalculateUtil.calculate(map, resultType, ruleKey, ruleKeyName, operSymbol, result, param1,
                                param2);

                        result = BigDecimalUtil.validate(map.get(ruleKey));
                    }
                    // Whatever the rule's target, the result is written as saleWeight. With
                    // several matching rules the last one wins, and later rules read the updated
                    // saleWeight as a parameter.
                    extendDataMap.put("saleWeight", result);

                }
                

            }
        }

        // The full rule set runs over the collected map, including any saleWeight replaced above;
        // the map then goes with the transient to ReflectUtil.mapConverVo.
        DynamicCalculateUtil.calculate(dynamicRuleConfigVo, extendDataMap);
        
        ReflectUtil.mapConverVo(extendDataMap, orderTransient, "costExtendsJson", null);

    }

}
