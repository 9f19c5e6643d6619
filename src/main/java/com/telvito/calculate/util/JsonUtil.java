package com.telvito.calculate.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/** JSON工具类
 */
public class JsonUtil {

    /**
     * Static helpers only; this class is not meant to be instantiated.
     */
    private JsonUtil() {
    }

    /**
     * @param json JSON
     * @param cls  Class
     * @return T
     * @descriptions 将JSON字符串转换成对象
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    /**
     * @param o Object
     * @return String
     * @descriptions 将对象转换成JSON字符串
     */
    public static String toJson(Object o) {
        return JSON.toJSONString(o);
    }
    
    /**
     * The cast is unchecked. A T that does not match the TypeReference fails with
     * ClassCastException where the caller uses the result.
     */
    public static <T> T fromJson(String json, TypeReference type) {
        return (T) JSON.parseObject(json, type);
    }
    
    
}
