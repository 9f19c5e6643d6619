/*
 * Reads and writes a named value on a DkSaleOrderTransient. A name first resolves to a declared
 * field, by its own name or its JSONField alias, and is then accessed by reflection. Failing that,
 * the cost-extends JSON string is searched, then the item-extend list. The two JSON helpers turn
 * the differently shaped extension strings into flat key-to-value maps.
 */
package com.telvito.calculate.util;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.telvito.calculate.entity.CostExtendInfo;
import com.telvito.calculate.entity.CxmBatchItemExtends;
import com.telvito.calculate.entity.DkSaleOrderTransient;
import com.telvito.calculate.entity.ItemExtendInfo;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderTransientRWImpl {
	
	/**
	 * Substring markers that pick how a JSON value or string is parsed.
	 */
	private static final String COST_CHARACTERISTIC_STR = "valueType";
	
	private static final String ITEM_CHARACTERISTIC_STR = "validateExpress";

	/**
	 * Builds a flat map and returns it empty for blank or unparseable input; for example
	 * {"a":1.5,"b":"x"} gives a=BigDecimal 1.5 and b="x".
	 */
	public static Map<String,Object> costExtendsJsonProcess(String costExtendsJson){
		Map<String,Object> costExtends = new HashMap<String,Object>();
		if(CommonUtil.isNotBlank(costExtendsJson)){
			Map<String,Object> sourceMap = JsonUtil.fromJson(costExtendsJson,new TypeReference<Map<String,Object>>(){});
			if(sourceMap == null){
				return costExtends;
			}
			for(String key : sourceMap.keySet()){
				Object sumValue = sourceMap.get(key);
				if(sumValue == null){
					costExtends.put(key, null);
				}else if(Number.class.isAssignableFrom(sumValue.getClass())){
					// Going through String.valueOf keeps the decimal digits as they print, so 1.5
					// becomes BigDecimal("1.5").
					costExtends.put(key, new BigDecimal(String.valueOf(sumValue)));
				}else if(String.valueOf(sumValue).contains(COST_CHARACTERISTIC_STR)){
					costExtends.put(key, JsonUtil.fromJson(JsonUtil.toJson(sumValue), CostExtendInfo.class).getValue());
				}else{
					costExtends.put(key, String.valueOf(sumValue));
				}
			}
		}
		return costExtends;
	}
	
	//获取实体类获取属性的真名
	public static String getActualName(Class<?> beanClass,String fieldName){
		if(fieldName == null || fieldName.length() == 0){
			return null;
		}
		List<Field> fields = Arrays.asList(beanClass.getDeclaredFields());
		for(Field field : fields){
			//比对真名
			if(fieldName.equals(field.getName())){
				return fieldName;
			}
			//取自定别名，Field
			String alias = null;
			JSONField jsonField = field.getAnnotation(JSONField.class);
			if(jsonField != null) {
				alias = jsonField.name();
				
			}
			else {
				//再次读取字段上的别名注解
				JSONField jsonField1 = field.getAnnotation(JSONField.class);
				if(jsonField1 != null) {
					alias = jsonField1.name();
				}
			}
			//比对别名
			if(alias!=null && alias.equals(fieldName)){
				return field.getName();
			}
		}
		return null;
	}
	
	/**
	 * Chooses among three shapes: marker present means a list keyed by columnCode with
	 * defaultValue, a leading "[" means a key/value list, and anything else is parsed as a plain
	 * object; later duplicate keys overwrite earlier ones.
	 */
	public static Map<String,Object> itemExtendsJsonProcess(String itemExtendsJson){
		Map<String,Object> itemExtends = new HashMap<String,Object>();
		if(CommonUtil.isNotBlank(itemExtendsJson)){
			if(String.valueOf(itemExtendsJson).contains(ITEM_CHARACTERISTIC_STR)){
				List<CxmBatchItemExtends> cbies = JsonUtil.fromJson(itemExtendsJson, new TypeReference<List<CxmBatchItemExtends>>(){});
				for(CxmBatchItemExtends cbie : cbies){
					itemExtends.put(cbie.getColumnCode(), cbie.getDefaultValue());
				}
			}else if(itemExtendsJson.startsWith("[")){
				List<ItemExtendInfo> itemExtendInfos = JsonUtil.fromJson(itemExtendsJson, new TypeReference<List<ItemExtendInfo>>(){});
				for(ItemExtendInfo itemExtendInfo : itemExtendInfos){
					itemExtends.put(itemExtendInfo.getKey(), itemExtendInfo.getValue());
				}
			}else{
				itemExtends = JsonUtil.fromJson(itemExtendsJson, new TypeReference<Map<String,Object>>(){});
			}
		}
		return itemExtends;
		
	}

	/**
	 * A null result means either the name was not found or the reflective read threw.
	 */
	public static Object readValue(DkSaleOrderTransient transientTmp,String filed){
		Object resultObj = null;
		if(transientTmp ==null || CommonUtil.isBlank(filed)){
			return resultObj;
		}
		String actualName = getActualName(transientTmp.getClass(), filed);
		if(CommonUtil.isBlank(actualName)){
			// The cost-extends JSON is parsed again on every call, and only when no field matches.
			resultObj = costExtendsJsonProcess(transientTmp.getCostExtendsJson()).get(filed);
			if(resultObj == null && CommonUtil.isNotEmpty(transientTmp.getItemExtendInfoLst())){
				for(ItemExtendInfo itemExtendInfo : transientTmp.getItemExtendInfoLst()){
					if(itemExtendInfo.getKey().equals(filed)){
						resultObj = itemExtendInfo.getValue();
						break;
					}
				}
			}
		}else{
			try {
				resultObj = ReflectUtil.getFieldValue(transientTmp,actualName);
			} catch (Exception e) {
				resultObj=null;
			}
		}
		return resultObj;
	}
	//更新数据
	public static boolean writerValue(DkSaleOrderTransient transientTmp,String filed,Object value){
		boolean isSuccess=true;
		if(transientTmp == null || CommonUtil.isBlank(filed) || value == null){
			return true;
		}
		String actualName = getActualName(transientTmp.getClass(), filed);
		if(CommonUtil.isBlank(actualName)){
			Map<String,Object> costExtendInfo = costExtendsJsonProcess(transientTmp.getCostExtendsJson());
			// Cost extends only update a key already present; the whole map is then re-serialized,
			// so numbers are stored as BigDecimal and marked objects as their inner values.
			if(costExtendInfo.keySet().contains(filed)){
				costExtendInfo.put(filed, value);
				transientTmp.setCostExtendsJson(JsonUtil.toJson(costExtendInfo));
				return true;
			}
			if(CommonUtil.isNotEmpty(transientTmp.getItemExtendInfoLst())){
				for(ItemExtendInfo itemExtendInfo : transientTmp.getItemExtendInfoLst()){
					if(itemExtendInfo.getKey().equals(filed)){
						// Item extends are changed in place in the existing list.
						itemExtendInfo.setValue(value);
						return true;
					}
				}
			}
			isSuccess =false;
		}else{
			try {
				ReflectUtil.setFieldValue(transientTmp, actualName, value);
			} catch (Exception e) {
				isSuccess=false;
			}
		}
		return isSuccess;
	}
}
