/*
 * Singleton front over StorageUtils for string lookups: getAbbreviation reads a '#'-separated
 * value stored under the key, with '#' stripped from the key, and joins the lowercased first
 * letter of each segment. clearCache reinitializes storage with a config holding CityPinyinCache.
 */
package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

import city.pinyin.CityPinyinCache;
import storage.StorageUtils;

public class CacheHelper {

    public static CacheHelper INSTANCE = new CacheHelper();

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
        StorageUtils.init(
                StorageUtils.newConfig().with(CityPinyinCache.getInstance()));
    }

    /**
     * 从缓存中获取值
     */

    public String getCacheValue(String key) {
        return StorageUtils.get(key, "");
    }

    /** The pinyin initials of a name, as the search lists call it. */
    public String toPinyinFirst(String text) {
        return getAbbreviation(text);
    }

    /**
     * 获取缩写
     **/
    public String getAbbreviation(String searchKey) {
        // A missing key returns the default "#", which split turns into an empty array, so the
        // result is "". A stored "Zhang#San" gives "zs", and empty segments, as in "a##b", are
        // skipped.
        String py = StorageUtils.get(searchKey.replaceAll("#", ""), "#");
        if (TextUtils.isEmpty(py)) {
            return "";
        }
        String[] strings = py.split("#");
        if (strings.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String string : strings) {
            if (string.length() > 0)
                sb.append(string.substring(0, 1).toLowerCase());
        }
        return sb.toString();
    }

}
