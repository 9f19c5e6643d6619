/*
 * Wraps one shared Gson instance for converting between JSON text and objects, plus a helper that
 * turns a single string into a typed value, with defaults for blank input. parseJsonArray parses
 * with org.json and passes each element's text to convertValue, which falls back to fromJson for
 * types it does not handle itself. getJsonType inspects only the first character. A second
 * instance, exposeGson, additionally skips fields marked @Expose(serialize = false).
 */
package app.util2;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * json处理工具.
 */
public class JsonUtil2 {

    /**
     * This field is public and reassignable. fromJson, fromJsonArray and toJson read it at call
     * time, so replacing it changes how all of them behave.
     */
    public static Gson gson = null;

    static {
        gson = new Gson();
    }

    /**
     * json对象类型.
     */
    public enum JsonType {
        /**
         * 对象类型.
         */
        JSON_TYPE_OBJECT,
        /**
         * 列表类型.
         */
        JSON_TYPE_ARRAY,
        /**
         * 非法.
         */
        JSON_TYPE_ERROR;

        /**
         * {@code values()}的静态替代.
         */
        public static JsonType[] allValues() {
            // 此处枚举类型需要跟JsonType里面的属性一致
            return new JsonType[]{JSON_TYPE_OBJECT, JSON_TYPE_ARRAY, JSON_TYPE_ERROR};
        }

    }

    /**
     * 从json串中解析指定类型的对象.
     * @param json json串.
     * @param clazz 类型定义.
     * @param <T> 类型对象.
     * @return 指定类型的对象,可为null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Gson returns null for empty input and throws on malformed JSON. Nothing is caught here.
        return gson.fromJson(json, clazz);
    }

    /**
     * Converts each element with the shared gson and keeps the order. An element Gson cannot map
     * to clazz throws rather than being skipped, and an empty array gives an empty list.
     */
    public static <T> List<T> fromJsonArray(JsonArray array, Class<T> clazz){
        int count = array.size();
        List<T> list = new ArrayList<T>(count);
        for(int i=0;i<count;i++){
            list.add(gson.fromJson(array.get(i),clazz));
        }
        return list;
    }

    /**
     * 将json形式的list串转化为指定类型的列表.
     * @param jsonStr 形式为{@code [{"a":"b"},{"c","d"}]}的json串.
     * @param clazz T类型的类型定义.
     * @param <T> 类型列表对象.
     * @return 指定类型的列表对象.
     */
    @Deprecated
    public static <T> List<T> parseJsonArray(String jsonStr, Class<T> clazz) {
        List<T> retList = null;
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            int length = jsonArray.length();
            retList = new ArrayList<T>(length);
            for (int i = 0; i < length; i++) {
                // Each element's toString is used, so a JSON string element arrives as its raw
                // text without quotes, while an object or array arrives as JSON text for
                // convertValue to parse.
                retList.add(JsonUtil2.<T>convertValue(jsonArray.get(i).toString(), clazz));
            }
        } catch (Exception e) {
            // Any element that fails discards the whole list. For ["1","x"] with Integer.class,
            // the second element throws and an empty list is returned.
            e.printStackTrace();
            return new ArrayList<T>(0);
        }
        return retList;
    }

    /**
     * 获取json串的类型信息.
     * @param jsonBody json串.
     * @return json串的类型信息,不符合json类型要求时返回{@link JsonType#JSON_TYPE_ERROR}.
     */
    public static JsonType getJsonType(String jsonBody) {

        if (TextUtils.isEmpty(jsonBody)) {
            return JsonType.JSON_TYPE_ERROR;
        }
        // Only the first character is checked, without trimming, so " {}" gives JSON_TYPE_ERROR
        // and "{oops" gives JSON_TYPE_OBJECT.
        char[] firstChar = jsonBody.substring(0, 1).toCharArray();
        JsonType rJsonType;
        switch (firstChar[0]) {
            case '{':
                rJsonType = JsonType.JSON_TYPE_OBJECT;
                break;
            case '[':
                rJsonType = JsonType.JSON_TYPE_ARRAY;
                break;
            default:
                rJsonType = JsonType.JSON_TYPE_ERROR;
                break;
        }

        return rJsonType;
    }



    /**
     * Blank input maps to a per-type default ("", FALSE, 0, 0L, ZERO or an empty HashMap), and to
     * null for any other type. Non-blank input is parsed untrimmed, so " 5" for Integer.class
     * throws NumberFormatException.
     */
    public static <T> T convertValue(String targetValue, Class<T> clazz)
            throws NumberFormatException, Exception {
        if (targetValue == null || StringUtils.isNullOrEmptyOrNull(targetValue.trim())) {
            if (String.class == clazz) {
                return (T) "";
            }
            if (Boolean.class == clazz) {
                return (T) Boolean.FALSE;
            }
            if (Integer.class == clazz) {
                return (T) Integer.valueOf(0);
            }
            if (Long.class == clazz) {
                return (T) Long.valueOf(0L);
            }
            if (BigDecimal.class == clazz) {
                return (T) BigDecimal.ZERO;
            }
            if (Map.class == clazz) {
                return (T) new HashMap();
            }
            return null;
        } else {
            if (String.class == clazz) {
                return (T) targetValue;
            }
            if (Boolean.class == clazz) {
                // Boolean.valueOf yields true only for "true" in any letter case. Any other text,
                // such as "1" or "yes", becomes false.
                return (T) Boolean.valueOf(targetValue);
            }
            if (Integer.class == clazz) {
                try {
                    return (T) Integer.valueOf(targetValue);
                } catch (Exception e) {
                    // Parse errors are rethrown with the offending text in the message, replacing
                    // the original exception.
                    throw new NumberFormatException("Number format error '" + targetValue + "'");
                }
            }
            if (Long.class == clazz) {
                try {
                    return (T) Long.valueOf(targetValue);
                } catch (Exception e) {
                    throw new NumberFormatException("Number format error '" + targetValue + "'");
                }
            }
            if (BigDecimal.class == clazz) {
                try {
                    return (T) new BigDecimal(targetValue);
                } catch (Exception e) {
                    throw new NumberFormatException("Number format error '" + targetValue + "'");
                }
            }
            if (Map.class == clazz) {
                return (T) fromJson(targetValue, HashMap.class);
            }
            return fromJson(targetValue, clazz);
        }
    }

    /**
     * 将数据对象转化为json串.
     *
     * @param object 数据对象, 非null.
     * @return json串.
     */
    public static String toJson(Object object) {
        // Serializes through the shared gson with its default settings, so null fields are left
        // out of the output.
        return gson.toJson(object);
    }


    /**
     * 跳过@Expose(serialize = false)字段的Gson实例.
     */
    public static Gson exposeGson = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {// 跳过标注@Expose且serialize为false的字段.
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // setExclusionStrategies applies this to both serialization and
                    // deserialization: a field with @Expose(serialize = false) is skipped either
                    // way, and fields without @Expose are kept.
                    Expose expose = f.getAnnotation(Expose.class);

                    if (expose == null) {
                        return false;
                    }

                    return !expose.serialize();
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    // No whole class is excluded.
                    return false;
                }
            }).create();

}
