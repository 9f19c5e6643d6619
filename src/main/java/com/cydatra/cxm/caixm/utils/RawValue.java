/*
 * Holds a response value as raw text and converts it on demand. convert maps blank text to a
 * per-type default and otherwise parses by target class, using DecimalUtils for numbers and JSON
 * for maps and other classes; toList parses the text as a JSON array.
 */
package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.JsonUtil2;
import app.util2.StringUtils;

public final class RawValue extends HttpResult {

    String value;

    public RawValue() {
    }

    public <L> List<L> toList(Class<L> clz) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return JsonUtil2.parseJsonArray(value, clz);
    }

    @SuppressWarnings("unchecked")
    public <T> T convert(Class<T> clz) {
        // Blank covers null, whitespace-only text and anything StringUtils.isNullOrEmptyOrNull
        // rejects after trimming; String gives "", Boolean FALSE, Integer and Long zero,
        // BigDecimal ZERO, Map an empty HashMap, and other classes null.
        if (value == null || StringUtils.isNullOrEmptyOrNull(value.trim())) {
        		if (String.class == clz) {
        			return (T) "";
		        } else if (Boolean.class == clz) {
			        return (T) Boolean.FALSE;
		        } else if (Integer.class == clz) {
			        return (T) Integer.valueOf(0);
		        } else if (Long.class == clz) {
			        return (T) Long.valueOf(0);
		        } else if (BigDecimal.class == clz) {
			        return (T) BigDecimal.ZERO;
		        } else if (Map.class == clz) {
			        return (T) new HashMap<String, Object>();
		        }
            return null;
        } else {
            if (String.class == clz) {
                return (T) value;
            } else if (Boolean.class == clz) {
	            // new Boolean(String) is true only for "true" in any case, so "1" or "yes" give
	            // false.
	            return (T) new Boolean(value);
            } else if (Integer.class == clz) {
	            // Number parsing is lenient: "3.7" gives 3, unparsable text gives 0, and
	            // BigDecimal results are rounded to two places.
	            return (T) Integer.valueOf(DecimalUtils.toInt(value));
            } else if (Long.class == clz) {
	            return (T) Long.valueOf(DecimalUtils.toLong(value));
            } else if (BigDecimal.class == clz) {
	            return (T) DecimalUtils.toBigDecimal(value);
            } else if (Map.class == clz) {
	            return (T) JsonUtil2.fromJson(value, HashMap.class);
            } else {
	            return JsonUtil2.fromJson(value, clz);
            }
        }
    }

    public RawValue(String value) {
        this.value = value;
    }
}
