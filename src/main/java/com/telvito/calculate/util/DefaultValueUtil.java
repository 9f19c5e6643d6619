/*
 * Fills null fields of a bean with type defaults: ' ' for Character, false for Boolean, "" for
 * String and zero for numeric wrapper types. Fields that already hold a value are left alone.
 * assembleOrderTransient calls it after all of its explicit setters.
 */
package com.telvito.calculate.util;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultValueUtil {
    /**
     * A field matches an entry when its declared type is that class or a subclass, e.g. Integer
     * and BigDecimal both match Number. The four key classes are unrelated, so a field matches at
     * most one entry and the map's iteration order does not matter.
     */
    private final static Map<Class<?>, Object> CLASS_INFO_MAP = new HashMap<Class<?>, Object>();

    static {
        CLASS_INFO_MAP.put(Character.class, ' ');
        CLASS_INFO_MAP.put(Boolean.class, false);
        CLASS_INFO_MAP.put(String.class, "");
        // Stored as Integer 0. BigDecimal, Byte, Long, Double, Float and Short fields get it rebuilt
        // from "0", and any other number field receives the Integer itself.
        CLASS_INFO_MAP.put(Number.class, 0);
    }

    /**
     * 参数只能是POJO对象，且参数的字段类型只能为CLASS_INFO_MAP中的key值指定的类型
     * @param beanObj
     */
    public static void beanDefaulValueProcess(Object beanObj) {
        List<Field> fields = ReflectUtil.getDeclaredField(beanObj.getClass());
        for (Field field : fields) {
            try {
                // Only null fields are filled, so values set earlier, including an explicit 0 or
                // "", survive.
                if (ReflectUtil.getFieldValue(beanObj, field.getName()) != null) {
                    continue;
                }
                for (Class<?> clazz : CLASS_INFO_MAP.keySet()) {
                    // Matching uses the declared type, so a field typed Object, or a primitive
                    // such as int, matches no key and stays as it is.
                    if (clazz.isAssignableFrom(field.getType())) {
                        if (clazz == Number.class) {
                            // Rebuilding from the text "0" gives the value the field's exact type,
                            // since an Integer is not an instance of BigDecimal, Byte, Long,
                            // Double, Float or Short.
                            if (field.getType() == BigDecimal.class) {
                                ReflectUtil.setFieldValue(beanObj, field.getName(),
                                        new BigDecimal(String.valueOf(CLASS_INFO_MAP.get(clazz))));
                            } else if (field.getType() == Byte.class) {
                                ReflectUtil.setFieldValue(beanObj, field.getName(),
                                        Byte.valueOf(String.valueOf(CLASS_INFO_MAP.get(clazz))));
                            } else if (field.getType() == Long.class) {
                                ReflectUtil.setFieldValue(beanObj, field.getName(),
                                        Long.valueOf(String.valueOf(CLASS_INFO_MAP.get(clazz))));
                            } else if (field.getType() == Double.class) {
                                ReflectUtil.setFieldValue(beanObj, field.getName(),
                                        Double.valueOf(String.valueOf(CLASS_INFO_MAP.get(clazz))));
                            } else if (field.getType() == Float.class) {
                                ReflectUtil.setFieldValue(beanObj, field.getName(),
                                        Float.valueOf(String.valueOf(CLASS_INFO_MAP.get(clazz))));
                            } else if (field.getType() == Short.class) {
                                ReflectUtil.setFieldValue(beanObj, field.getName(),
                                        Short.valueOf(String.valueOf(CLASS_INFO_MAP.get(clazz))));
                            } else {
                                ReflectUtil.setFieldValue(beanObj, field.getName(), CLASS_INFO_MAP.get(clazz));
                            }
                        } else {
                            ReflectUtil.setFieldValue(beanObj, field.getName(), CLASS_INFO_MAP.get(clazz));
                        }

                        // Stops after the first matching key so that each field is set at most
                        // once.
                        break;
                    }
                }
            } catch (Exception e) {
                // A failure on one field is printed, and the loop moves on to the next field.
                e.printStackTrace();
            }
        }

    }

}
