/*
 * Moves order-line data between typed fields and a key/value list on DkSaleOrderItem by
 * reflection. fillExtendsDatat appends entries parsed from the cost-extension JSON, then the
 * item's BigDecimal, Boolean and @DynamicField fields, then the fee's BigDecimal and Boolean
 * fields. getExtendsDataMap flattens that list into a map, and orderFeeExtendFill and
 * orderItemExtendFill write the values back into the field with the same name, or the name
 * returned by OrderTransientRWImpl.getActualName. orderItemExtendFill then prunes the list down to
 * the keys that matched no field. The nested types supply an item-specific map builder, a field
 * checker and the pruning step.
 */
package com.telvito.calculate.util;

import com.telvito.calculate.entity.DkOrderFee;
import com.telvito.calculate.entity.DkSaleOrderItem;
import com.telvito.calculate.entity.DynamicField;
import com.telvito.calculate.entity.ItemExtendInfo;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExtendDataProcess {
	
	/**
	 * Null values are skipped, leaving the field as it is. BigDecimal, Byte, Long and Boolean
	 * fields get the value converted through its string form. Any other field type, including
	 * other Number subclasses, receives the object unchanged, so its runtime type must already
	 * match. Reflection failures are printed and swallowed.
	 */
	public static void fillExistFieldValue(Object o, Field field, Object valueObj) {
		if (valueObj == null) {
			return ;
		}
		try {
			if (Number.class.isAssignableFrom(field.getType())) {
				if (field.getType() == BigDecimal.class) {
					ReflectUtil.setFieldValue(o, field.getName(), new BigDecimal(String.valueOf(valueObj)));
				} else if (field.getType() == Byte.class) {
					ReflectUtil.setFieldValue(o, field.getName(), Byte.valueOf(String.valueOf(valueObj)));
				} else if (field.getType() == Long.class) {
					ReflectUtil.setFieldValue(o, field.getName(), Long.valueOf(String.valueOf(valueObj)));
				} else {
					ReflectUtil.setFieldValue(o, field.getName(), valueObj);
				}
				
			} else if (field.getType() == Boolean.class) {
				ReflectUtil.setFieldValue(o, field.getName(), Boolean.valueOf(String.valueOf(valueObj)));
			} else {
				ReflectUtil.setFieldValue(o, field.getName(), valueObj);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void fillExtendsDatat(List<DkSaleOrderItem> dkSaleOrderItemList) {
		if (CommonUtil.isEmpty(dkSaleOrderItemList)) {
			return ;
		}
		
		// getItemExtendInfoLst must return a non-null, mutable list. Entries are appended, not
		// replaced, so filling the same item twice produces duplicate keys.
		for (DkSaleOrderItem dkSaleOrderItem : dkSaleOrderItemList) {
			//把costExtendsJson里的属性循环出来填充到itemExtendInfoLst里
			String costExtendsJson = dkSaleOrderItem.getCostExtendsJson();
			Map<String, Object> map = OrderTransientRWImpl.costExtendsJsonProcess(costExtendsJson);
			if (CommonUtil.isNotEmpty(map)) {
				for (String key : map.keySet()) {
					ItemExtendInfo itemExtendInfo = new ItemExtendInfo();
					itemExtendInfo.setKey(key);
					itemExtendInfo.setValue(map.get(key));
					
					dkSaleOrderItem.getItemExtendInfoLst().add(itemExtendInfo);
				}
			}
			//把dkSaleOrderItem 里BigDecimal、Boolean类型和标记了DynamicField注解的属性 放到itemExtendInfoLst里
			Field[] dkSaleOrderItemFields = dkSaleOrderItem.getClass().getDeclaredFields();
			// getDeclaredFields sees only fields declared on the runtime class, not inherited
			// ones. Null field values are added as well.
			for (Field field : dkSaleOrderItemFields) {
				if (BigDecimal.class.isAssignableFrom(field.getType()) 
						|| Boolean.class.isAssignableFrom(field.getType()) 
						|| field.getAnnotation(DynamicField.class) != null) {

					field.setAccessible(true);

					ItemExtendInfo itemExtendInfo = new ItemExtendInfo();
					itemExtendInfo.setKey(field.getName());
					try {
						itemExtendInfo.setValue(field.get(dkSaleOrderItem));
						dkSaleOrderItem.getItemExtendInfoLst().add(itemExtendInfo);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			// The fee's fields are added after the item's, so in getExtendsDataMap a fee field
			// overrides an item field or JSON entry of the same name. Access failures here are
			// ignored without printing.
			if (dkSaleOrderItem.getDkOrderFee() != null) {
				Field[] dkOrderFeeFields = dkSaleOrderItem.getDkOrderFee().getClass().getDeclaredFields();
				for (Field field : dkOrderFeeFields) {
					if (BigDecimal.class.isAssignableFrom(field.getType()) 
							|| Boolean.class.isAssignableFrom(field.getType()) ) {

						field.setAccessible(true);

						ItemExtendInfo itemExtendInfo = new ItemExtendInfo();
						itemExtendInfo.setKey(field.getName());
						try {
							itemExtendInfo.setValue(field.get(dkSaleOrderItem.getDkOrderFee()));
							dkSaleOrderItem.getItemExtendInfoLst().add(itemExtendInfo);
						} catch (IllegalArgumentException e) {
						} catch (IllegalAccessException e) {
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * 获取标准对象的扩展字段的所有数据 
	 * @param orderItem 标准对象
	 * @return 扩展字段的新对象
	 */
	public static Map<String, Object> getExtendsDataMap(DkSaleOrderItem orderItem) {
		// A later entry with the same key replaces an earlier one. A null item or an empty list
		// gives an empty map.
		Map<String, Object> extendsDataMap = new HashMap<String, Object>();
		if (orderItem != null && !CommonUtil.isEmpty(orderItem.getItemExtendInfoLst())) {
			for (ItemExtendInfo itemExtendInfo : orderItem.getItemExtendInfoLst()) {
				extendsDataMap.put(itemExtendInfo.getKey(), itemExtendInfo.getValue());
			}
		}
		
		return extendsDataMap;
	}
	
	/**
	 * 获取类对象的所有字段，放到一个map里，字段的key值是字段的名称；Field是字段对象
	 * @param obj
	 * @return
	 */
	public static Map<String, Field> getFieldMap(Object obj) {
		Map<String, Field> tempMap = new HashMap<String, Field>();
		
		Field[] objFields = obj.getClass().getDeclaredFields();
		
		for (Field field : objFields) {
			tempMap.put(field.getName(), field);
		}
		return tempMap;
		
	}
	
	public static boolean isExistField(Map<String, Field> tempMap, String key) {
		return tempMap.keySet().contains(key);
	}
	
	/**
	 * Creates the fee object when it is missing, so every extension key has a target object.
	 */
	public static void orderFeeExtendFill(DkSaleOrderItem saleOrderItem) {
		if (saleOrderItem.getDkOrderFee() == null) {
			saleOrderItem.setDkOrderFee(new DkOrderFee());
		}
		
		
		//把扩展数据填充到DkOrderFee对应的字段里
		Map<String, Object> extendsDataMap = getExtendsDataMap(saleOrderItem);
		if (!CommonUtil.isEmpty(extendsDataMap)) {
			// Iterates over a copy because matched keys are removed from the original map inside
			// the loop.
			Map<String, Object> cloneExtendsDataMap = new HashMap<String, Object>(extendsDataMap);
		
			for (String key : cloneExtendsDataMap.keySet()) {
				Map<String, Field> fieldMap = getFieldMap(saleOrderItem.getDkOrderFee());
				Field field ;
				if (isExistField(fieldMap, key)) {
					field = fieldMap.get(key);
				} else {
					// The fallback name is resolved against the item's class even though the field
					// is looked up on the fee. Keys that still match nothing are left in the map.
					field = fieldMap.get(OrderTransientRWImpl.getActualName(saleOrderItem.getClass(), key));
				}
				if (field == null) {
					continue;
				}
				fillExistFieldValue(saleOrderItem.getDkOrderFee(),field, extendsDataMap.remove(key));
			}
		}

	}
	
	/**
	 * The item-specific map builder also adds "extend3" from unitPrice's unit. After the fill,
	 * only the keys that matched no field remain in extendsDataMap, and those decide which list
	 * entries survive.
	 */
	public static void orderItemExtendFill(DkSaleOrderItem saleOrderItem) {
		//把扩展数据填充到saleOrderItem对应的字段里
		Map<String, Object> extendsDataMap = ORDER_ITEM_EXTENDS_DATA.getExtendsDataMap(saleOrderItem);
		if (extendsDataMap != null && extendsDataMap.size() > 0) {
			Map<String, Object> cloneExtendsDataMap = new HashMap<String, Object>(extendsDataMap);
		
			for (String key : cloneExtendsDataMap.keySet()) {
				Map<String, Field> fieldMap = ORDER_ITEM_CHECK_FIELD.getFieldMap(saleOrderItem);
				Field field ;
				if (ORDER_ITEM_CHECK_FIELD.isExistField(fieldMap, key)) {
					field = fieldMap.get(key);
				} else {
					field = fieldMap.get(OrderTransientRWImpl.getActualName(saleOrderItem.getClass(), key));
				}
				if (field == null) {
					continue;
				}
				// Unlike the outer fillExistFieldValue, a null value is not skipped here. The
				// field is set to null.
				ExtendFieldProcess.fillExistFieldValue(saleOrderItem,field, extendsDataMap.remove(key));
			}
			ORDER_ITEM_EXTEND_FIELD_PROCESS.surplusExtendProcess(saleOrderItem, extendsDataMap);
		}
	}
	
	/**
	 * List order matters. The "extend3" entry derived from unitPrice is overwritten by an explicit
	 * "extend3" entry later in the list, but overwrites one that came earlier.
	 */
	private static final ExtendsData<DkSaleOrderItem> ORDER_ITEM_EXTENDS_DATA = new ExtendsData<DkSaleOrderItem>() {

		@Override
		public Map<String, Object> getExtendsDataMap(DkSaleOrderItem data) {
			Map<String, Object> extendsDataMap = new HashMap<String, Object>();
			if (data != null && !CommonUtil.isEmpty(data.getItemExtendInfoLst())) {
				for (ItemExtendInfo itemExtendInfo : data.getItemExtendInfoLst()) {
					if (itemExtendInfo.getKey().equals("unitPrice") && CommonUtil.isBlank(data.getExtend3())) {
						extendsDataMap.put("extend3", itemExtendInfo.getUnit());
					}
					extendsDataMap.put(itemExtendInfo.getKey(), itemExtendInfo.getValue());
				}
			}
			return extendsDataMap;
		}
	};
	
	private static final CheckField<DkSaleOrderItem> ORDER_ITEM_CHECK_FIELD = new CheckField<DkSaleOrderItem>() {

		@Override
		public boolean isExistField(Map<String, Field> tempMap, String key) {
			return tempMap.keySet().contains(key);
		}
	};
	
	/**
	 * Keeps only the list entries whose key is still in the map. A null or empty map clears the
	 * whole list.
	 */
	private static final ExtendFieldProcess<DkSaleOrderItem> ORDER_ITEM_EXTEND_FIELD_PROCESS = new ExtendFieldProcess<DkSaleOrderItem>() {
		@Override
		public void surplusExtendProcess(DkSaleOrderItem cloneOrderItem, Map<String, Object> extendsDataMap) {
			//去掉itemExtendInfoLst里不在extendsDataMap中的扩展信息
			if (extendsDataMap == null || extendsDataMap.size() == 0) {
				cloneOrderItem.getItemExtendInfoLst().clear();
			} else {
				Iterator<ItemExtendInfo> itemExtendInfoInter = cloneOrderItem.getItemExtendInfoLst().iterator();
				
				while (itemExtendInfoInter.hasNext()) {
					ItemExtendInfo itemExtendInfo = itemExtendInfoInter.next();
					if (!extendsDataMap.keySet().contains(itemExtendInfo.getKey())) {
						itemExtendInfoInter.remove();;
					}
				}
				
			}
		}
	};
	
	/**
	 * Same pruning as the nested instance, with emptiness tested through CommonUtil.
	 */
	public static void surplusExtendProcess(DkSaleOrderItem cloneOrderItem, Map<String, Object> extendsDataMap) {
		//去掉itemExtendInfoLst里不在extendsDataMap中的扩展信息
		if (CommonUtil.isEmpty(extendsDataMap)) {
			cloneOrderItem.getItemExtendInfoLst().clear();
		} else {
			Iterator<ItemExtendInfo> itemExtendInfoInter = cloneOrderItem.getItemExtendInfoLst().iterator();
			
			while (itemExtendInfoInter.hasNext()) {
				ItemExtendInfo itemExtendInfo = itemExtendInfoInter.next();
				if (!extendsDataMap.keySet().contains(itemExtendInfo.getKey())) {
					itemExtendInfoInter.remove();;
				}
			}
			
		}
	}
	
	/**
	 * The private constructor restricts subclassing to code inside ExtendDataProcess, such as the
	 * anonymous instance above.
	 */
	public static abstract class ExtendFieldProcess<T> {
		
		private ExtendFieldProcess() {
		}
		
		/**
		 * The conversions match the outer fillExistFieldValue, apart from null handling.
		 */
		public static void fillExistFieldValue(Object o, Field field, Object valueObj) {
			try {
				if (valueObj == null) {
					ReflectUtil.setFieldValue(o, field.getName(), null);
				} else if (Number.class.isAssignableFrom(field.getType())) {
					if (field.getType() == BigDecimal.class) {
						ReflectUtil.setFieldValue(o, field.getName(), new BigDecimal(String.valueOf(valueObj)));
					} else if (field.getType() == Byte.class) {
						ReflectUtil.setFieldValue(o, field.getName(), Byte.valueOf(String.valueOf(valueObj)));
					} else if (field.getType() == Long.class) {
						ReflectUtil.setFieldValue(o, field.getName(), Long.valueOf(String.valueOf(valueObj)));
					} else {
						ReflectUtil.setFieldValue(o, field.getName(), valueObj);
					}
					
				} else if (field.getType() == Boolean.class) {
					ReflectUtil.setFieldValue(o, field.getName(), Boolean.valueOf(String.valueOf(valueObj)));
				} else {
					ReflectUtil.setFieldValue(o, field.getName(), valueObj);
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			
		}
		
		public abstract void surplusExtendProcess(T orderItem, Map<String, Object> extendsDataMap);
	}
	
	public static interface ExtendsData<T> {
		public Map<String, Object> getExtendsDataMap(T t);
	}
	
	/**
	 * Builds a name-to-field map from the runtime class's declared fields. Subclasses decide how a
	 * key counts as present.
	 */
	public static abstract class CheckField<T> {
		
		private CheckField() {
		}
		
		public abstract boolean isExistField(Map<String, Field> tempMap, String key);
		
		public Map<String, Field> getFieldMap(T obj) {
			Map<String, Field> tempMap = new HashMap<String, Field>();
			Field[] objFields = obj.getClass().getDeclaredFields();
			for (Field field : objFields) {
				tempMap.put(field.getName(), field);
			}
			return tempMap;
		}
	}
}
