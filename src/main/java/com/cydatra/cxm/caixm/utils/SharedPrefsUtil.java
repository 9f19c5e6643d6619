/*
 * Reads and writes simple values in the private preferences file "share_data". The typed
 * SharedPreferences call is chosen from the runtime type of the value or the default. Every write
 * uses commit, which finishes synchronously before returning. A few helpers wrap the "BTTS_SN" key
 * with an application context.
 */
package com.cydatra.cxm.caixm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydatra.cxm.caixm.base.BaseApplication;

import pro.cn.com.common.util.CommonApplication;

/**
 * SharedPreference 工具
 */
public class SharedPrefsUtil {

    /**
     * String, Integer, Boolean, Float and Long keep their types. Anything else, such as a Double,
     * is stored as its toString text and must be read back with a String default.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else {
            edit.putString(key, value.toString());
        }
        edit.commit();
    }

    /**
     * The default's type picks the getter, so it must match the stored type or SharedPreferences
     * throws ClassCastException. A null or unsupported default is returned without reading the
     * file.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return defaultObject;
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        edit.commit();
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(String key, T defaultValue) {
        // The cast is unchecked; the caller's T must match the default's type.
        return (T) SharedPrefsUtil.get(BaseApplication.getInstance2(), key, defaultValue);
    }

    public static void setBttsSn(String btts_sn) {
        SharedPrefsUtil.put(CommonApplication.getInstance(), "BTTS_SN", btts_sn);
    }

    /**
     * Returns an empty string when no serial is stored.
     */
    public static String getBttsSn() {
        return SharedPrefsUtil.getValue("BTTS_SN", "");
    }

    public static void removeBttsSn() {
        SharedPrefsUtil.remove(CommonApplication.getInstance(), "BTTS_SN");
    }
}
