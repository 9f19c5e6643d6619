/*
 * Wraps SharedPrefsUtil so that callers read, write and remove preferences by key; several methods
 * are only alternate names for the same put, get or remove. Typed accessors for the access token,
 * selected stall id, and memo order and dock numbers store null as an empty string and pass "" as
 * the read default. Removing those keys therefore makes the getters fall back to "". The methods
 * without a Context reach preferences through BaseApplication.getInstance2(), so they need the
 * application instance to exist first.
 */
package com.cydatra.cxm.caixm.utils;

import android.content.Context;

import com.cydatra.cxm.caixm.base.BaseApplication;

/**
 * The app's preferences (the share_data file of SharedPrefsUtil): plain values, the login token and
 * stall, and the memo order waiting to be opened.
 */
public class PreferenceHelper {

    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_SELECTED_STALL_ID = "selectedStallId";
    private static final String KEY_MEMO_ORDER_NO = "memoOrderNo";
    private static final String KEY_MEMO_DOCK_NO = "memoDockNo";

    public static void putPreference(Context context, String key, Object value) {
        SharedPrefsUtil.put(context, key, value);
    }

    public static void put(Context context, String key, Object value) {
        SharedPrefsUtil.put(context, key, value);
    }

    public static void setValue(Context context, String key, Object value) {
        SharedPrefsUtil.put(context, key, value);
    }

    /**
     * Returns Object; the caller casts, and a cast that does not match the stored type fails at
     * the caller, not here.
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        return SharedPrefsUtil.get(context, key, defaultValue);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return SharedPrefsUtil.get(context, key, defaultValue);
    }

    /** Reads from the application's preferences; the default's type picks the reader. */
    public static <T> T getAppPreference(String key, T defaultValue) {
        return SharedPrefsUtil.getValue(key, defaultValue);
    }

    public static Object get(String key, Object defaultValue) {
        return SharedPrefsUtil.getValue(key, defaultValue);
    }

    /**
     * The int default boxes to Integer, which fixes the generic type for getValue, and the result
     * unboxes on return.
     */
    public static int getInteger(String key, int defaultValue) {
        return SharedPrefsUtil.getValue(key, defaultValue);
    }

    public static boolean hasPreference(String key) {
        // Opens the file by name instead of going through SharedPrefsUtil; the name must match the
        // file SharedPrefsUtil uses, or this checks a different file. contains is also true for
        // stored empty values, so after setAccessToken(null) hasPreference("accessToken") is true.
        return BaseApplication.getInstance2().getSharedPreferences("share_data", Context.MODE_PRIVATE).contains(key);
    }

    public static void removePreference(Context context, String key) {
        SharedPrefsUtil.remove(context, key);
    }

    public static String getAccessToken() {
        return SharedPrefsUtil.getValue(KEY_ACCESS_TOKEN, "");
    }

    public static void setAccessToken(String accessToken) {
        // Null is stored as "", so the value stays a String that matches the "" default
        // getAccessToken reads with.
        SharedPrefsUtil.put(BaseApplication.getInstance2(), KEY_ACCESS_TOKEN, accessToken == null ? "" : accessToken);
    }

    public static String getSelectedStallId() {
        return SharedPrefsUtil.getValue(KEY_SELECTED_STALL_ID, "");
    }

    public static void setSelectedStallId(String stallId) {
        SharedPrefsUtil.put(BaseApplication.getInstance2(), KEY_SELECTED_STALL_ID, stallId == null ? "" : stallId);
    }

    /** Token and stall go; the user name stays for the login form. */
    public static void clearLoginPrefs() {
        // The keys are removed rather than set to "", so hasPreference reports false for them
        // afterwards, while their getters still return "".
        removePreference(BaseApplication.getInstance2(), KEY_ACCESS_TOKEN);
        removePreference(BaseApplication.getInstance2(), KEY_SELECTED_STALL_ID);
    }

    public static String getMemoOrderNo() {
        return SharedPrefsUtil.getValue(KEY_MEMO_ORDER_NO, "");
    }

    public static void setMemoOrderNo(String memoOrderNo) {
        SharedPrefsUtil.put(BaseApplication.getInstance2(), KEY_MEMO_ORDER_NO, memoOrderNo == null ? "" : memoOrderNo);
    }

    public static String getMemoDockNo() {
        return SharedPrefsUtil.getValue(KEY_MEMO_DOCK_NO, "");
    }

    public static void setMemoDockNo(String memoDockNo) {
        SharedPrefsUtil.put(BaseApplication.getInstance2(), KEY_MEMO_DOCK_NO, memoDockNo == null ? "" : memoDockNo);
    }

    /** The memo order kept for this device's company, as set by setMemoOrderNo. */
    public static String getMemoNoBySyscomp() {
        // Returns exactly what getMemoOrderNo returns; no company id takes part in the lookup.
        return getMemoOrderNo();
    }

    public static void clearMemoPrefs() {
        // The order and dock numbers are removed together, so a later setMemoOrderNo is not paired
        // with the previous dock number.
        removePreference(BaseApplication.getInstance2(), KEY_MEMO_ORDER_NO);
        removePreference(BaseApplication.getInstance2(), KEY_MEMO_DOCK_NO);
    }
}
