package com.telvito.calculate.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 反射功能工具类.
 *
 */


public class ReflectUtil {
	
	/**
	 * 获取对象的所有属性名称
	 * @param cls
	 * @return
	 */
	public static List<String> getAllPropertiesName(Class<?> cls) {
		// Returns the class's own field names first, then each superclass's, stopping before
		// Object. A name declared at two levels appears twice, and static fields are listed as
		// well.
		List<String> propertyList;

		propertyList = getFieldProps(cls.getDeclaredFields());
		if (!cls.getSuperclass().equals(Object.class))
			propertyList.addAll(ReflectUtil.getAllPropertiesName(cls.getSuperclass()));
		
		return propertyList;
	}
	/**
	 * 循环向上转型, 获取对象的 DeclaredField.
	 * 
	 * @param object :子类对象
	 * @param fieldName :父类中的属性名
	 * @return 父类中的属性对象
	 */
	public static Field getDeclaredField(Object object, String fieldName) {
		Field field = null;

		Class<?> clazz = object.getClass();

		// Walks from the runtime class up to, but not including, Object. The first class declaring
		// the name wins, so a subclass field hides a same-named parent field. Returns null when no
		// class declares it.
		for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
			try {
				field = clazz.getDeclaredField(fieldName);
				return field;
			} catch (Exception e) {
				//这里甚么都不能抛出去, 继续在父类中查找.
			}
		}

		return null;
	}

	/**
	 * 循环向上转型, 获取对象的 DeclaredMethod.
	 * 
	 * @param object :子类对象
	 * @param methodName :父类中的方法名
	 * @param parameterTypes :父类中的方法参数类型
	 * @return 父类中的方法对象
	 */
	private static Method getDeclaredMethod(Object object, String methodName,
			Class<?>... parameterTypes) {

		Class<?> clazz = object.getClass();
		// Same upward search as for fields. The parameter types must match the declaration
		// exactly, and methods declared only on Object are never found.
		for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
			try {
				return clazz.getDeclaredMethod(methodName, parameterTypes);
			} catch (Exception e) {
				//这里甚么都不能抛出去, 继续在父类中查找.
			}
		}

		return null;
	}

	
	/**
	 * 获取类的属性名称列表
	 * @param fields
	 * @return
	 */
	private static List<String> getFieldProps(Field[] fields) {
		List<String> list = new ArrayList<String>(fields.length);
		for (Field field : fields) {
			list.add(field.getName());
		}
		return list;
	}

	/**
	 * 直接获取对象的属性值, 忽略private/protected修饰符, 也不经过getter.
	 * @param object :子类对象
	 * @param fieldName :父类中的属性名
	 * @return :父类中的属性值
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Object getFieldValue(Object object, String fieldName) throws IllegalArgumentException,
	IllegalAccessException {

		// Returns null both when the field is missing and when its value is null, so callers
		// cannot tell the two apart.
		Object result = null;
		Field field = ReflectUtil.getDeclaredField(object, fieldName);

		if (field == null) {
			return null;
		}

		// Needed because the upward search also returns private and protected fields.
		field.setAccessible(true);
		result = field.get(object);

		return result;
	}
	/**
	 * 直接调用类方法.
	 * 
	 * @param className :类的名称
	 * @param methodName :类中方法的名称
	 * @param parameters :类中方法的参数
	 * @return 方法的执行结果
	 * @throws ClassNotFoundException 
	 * @throws SecurityException 
	 */
	public static Object invokeClassMethod(String className, String methodName,
			Object... parameters) throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException,
	InvocationTargetException, InstantiationException, NoSuchMethodException, SecurityException {

		Object result = null;
		Class<?> klass = Class.forName(className);

		//如果方法使用了参数则按参数类型反射调用方法
		if (parameters != null && parameters.length > 0) {
			// Types come from the arguments' runtime classes, so the declaration must use exactly
			// those classes. An Integer argument will not find a method declared with int or
			// Number, and a null argument throws before the lookup.
			Class<?>[] parameterTypes = new Class[parameters.length];

			for (int i = 0; i < parameters.length; i++) {
				parameterTypes[i] = parameters[i].getClass();
			}
			// 按照传入的类型来匹配是某方法
			Method method = klass.getDeclaredMethod(methodName, parameterTypes);
			// The Class object is passed as the receiver, so only static methods can be invoked
			// this way.
			result = method.invoke(klass, parameters);
		} 
		//如果方法无参数则直接反射调用
		else {
			// With no arguments, only a zero-parameter method is looked up.
			Method method = klass.getDeclaredMethod(methodName, null);
			result = method.invoke(klass, parameters);
		}
		return result;
	}


	/**
	 * 直接调用对象方法, 而忽略修饰符(private, protected).
	 * 
	 * @param object :子类对象
	 * @param methodName :父类中的方法名
	 * @param parameterTypes :父类中的方法参数类型
	 * @param parameters :父类中的方法参数
	 * @return 父类中方法的执行结果
	 */
	public static Object invokeMethod(Object object, String methodName, Class<?>[] parameterTypes,
			Object[] parameters) throws IllegalAccessException, IllegalArgumentException,
	InvocationTargetException {

		Object result = null;
		Method method = getDeclaredMethod(object, methodName, parameterTypes);

		// A missing method returns null, the same as a method that returned null or is void.
		if (method == null) {
			return null;
		}
		method.setAccessible(true);
		result = method.invoke(object, parameters);

		return result;
	}

	/**
	 * 直接调用类对象实例的方法.
	 * 
	 * @param className :类的名称
	 * @param methodName :类中方法的名称
	 * @param parameters :类中方法的参数
	 * @return 方法的执行结果
	 * @throws ClassNotFoundException 
	 * @throws SecurityException 
	 */
	public static Object invokeObjectMethod(String className, String methodName, Object... parameters)
			throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException,
			InvocationTargetException, InstantiationException, NoSuchMethodException, SecurityException {

		Object result = null;
		Class<?> klass = Class.forName(className);

		if (parameters != null && parameters.length > 0) {
			Class<?>[] parameterTypes = new Class[parameters.length];

			for (int i = 0; i < parameters.length; i++) {
				parameterTypes[i] = parameters[i].getClass();
			}
			// 按照传入的类型来匹配是某方法
			Method method = klass.getDeclaredMethod(methodName, parameterTypes);
			// A fresh instance is built through the no-argument constructor on every call, so the
			// method never sees state from earlier calls.
			result = method.invoke(klass.newInstance(), parameters);
		} else {
			Method method = klass.getDeclaredMethod(methodName, null);
			result = method.invoke(klass.newInstance(), parameters);
		}

		return result;
	}

	/**
	 * map对象转化为class对象
	 * @param map 待转换的map数据
	 * @param vo 生成的vo对象
	 * @param jsonKey 存放json数据的属性名
	 * @param excludeKeys 需要排除的key
	 * @return vo
	 */
	public static <T> T mapConverVo(HashMap<String, Object> map, T vo, String jsonKey, List<String> excludeKeys) { 

		Class<?> classObj = vo.getClass();
		//entry对象的所有属性字段名
		List<String> fieldsNames = ReflectUtil.getAllPropertiesName(classObj);
		//排除指定数据
		if(CommonUtil.isNotEmpty(excludeKeys)) {
			// Removes the excluded keys from the caller's map itself, not from a copy.
			removeEntries(map, excludeKeys);
		}
		 
		//map中非vo传递的属性放到扩展属性中
		HashMap<String, Object> temp = new HashMap<String, Object>();
		
		// Keys naming a vo field are converted and set. A failed conversion is printed and that
		// key is skipped, so the remaining keys still go through. All other keys are collected in
		// temp.
		for(String key : map.keySet()){  
			Object value = map.get(key); 
			if(fieldsNames.contains(key)) {
				try { 
					setClassValue(vo, classObj, key, value);
					
				} catch (Exception e) { 
					e.printStackTrace();
				}
			}else { 
				temp.put(key, value);
			}
		}
		//不为空时，jsonKey字段存放json数据
		if(!temp.isEmpty() && CommonUtil.isNotBlank(jsonKey)) { 
			try { 
				setClassValue(vo, classObj, jsonKey, JsonUtil.toJson(temp));
				
			} catch (Exception e) { 
				e.printStackTrace();
			}
		} 
		return vo;
	}
	/**
	 * 排除指定数据符合条件的记录
	 * @param map
	 * @param excludeKeys
	 */
	private static void removeEntries(HashMap<String, Object> map, List<String> excludeKeys) {
		for(String key:excludeKeys) {
			if(map.containsKey(key)) {
				map.remove(key);
			}
		}
	}
	 /**
	 * 为vo对象设置属性值
	 * @param vo
	 * @param classObj
	 * @param key
	 * @param value
	 * @throws NoSuchFieldException
	 * @throws IllegalAccessException
	 */
	private static <T> void setClassValue(T vo, Class<?> classObj, String key, Object value) throws NoSuchFieldException, IllegalAccessException { 
		// Looks at fields declared on the vo's class and on its superclasses.
		Field field = ReflectUtil.getDeclaredField(vo, key);
		if (field == null) {
			throw new NoSuchFieldException(key);
		}
		String fieldSimpleName = field.getType().getSimpleName();
		// A null value throws here, and the caller skips that key.
		String val = value.toString();
		// The string form is parsed by the field's type name: "12" for an int field becomes 12,
		// while "12.0" throws NumberFormatException. Types not listed keep the original value,
		// which must already fit the field.
		if(fieldSimpleName.equals("int")) {
			value = Integer.valueOf(val).intValue();
		}else if(fieldSimpleName.equals("Integer")) {
			value = Integer.valueOf(val);
		}else if (fieldSimpleName.equals("long")) {
			value = new Long(val);
		}else if (fieldSimpleName.equals("Long")) {
			value = new Long(val);
		}else if (fieldSimpleName.equals("double")) {
			value = new Double(val);
		}else if (fieldSimpleName.equals("Double")) {
			value = new Double(val);
		}else if (fieldSimpleName.equals("float")) {
			value = new Float(val);
		}else if (fieldSimpleName.equals("Float")) {
			value = new Float(val);
		}else if (fieldSimpleName.equals("BigDecimal")) {
			// Always rounded to two decimals, half-up: "3.455" becomes 3.46 and "2.344" becomes
			// 2.34.
			value = new BigDecimal(val).setScale(2, BigDecimal.ROUND_HALF_UP);
		}else if (fieldSimpleName.equals("String")) {
			value = val;
		} 
		field.setAccessible(true);
		field.set(vo, value);
	}
	
	/**
	 * 直接设置对象属性值, 忽略private/protected修饰符, 也不经过setter.
	 * 
	 * @param object :子类对象
	 * @param fieldName :父类中的属性名
	 * @param value :将要设置的值
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static void setFieldValue(Object object, String fieldName, Object value)
			throws IllegalArgumentException, IllegalAccessException {

		// A missing field is ignored silently.
		Field field = ReflectUtil.getDeclaredField(object, fieldName);

		if (field == null) {
			return;
		}

		field.setAccessible(true);
		field.set(object, value);
	}
	/**
	 * 获取类的字段信息
	 * @param classObj
	 * @return
	 */
	public static List<Field> getDeclaredField(Class<?> classObj) {
		// Same order as getAllPropertiesName: own fields first, then each superclass up to Object.
		Field[] field = classObj.getDeclaredFields();
		List<Field> fieldList = new ArrayList<Field>();
		for(Field f:field) {
			fieldList.add(f);
		}
		if (!classObj.getSuperclass().equals(Object.class))
			fieldList.addAll(ReflectUtil.getDeclaredField(classObj.getSuperclass()));
		
		return fieldList;
	}
}
