/*
 * Accepts a card number only if it consists of digits alone, starts with "01" and has at least 17
 * characters; null or empty returns false.
 */
package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

/**
 * 卡号校验工具
 */
public final class CardNumberUtil {
    public static boolean isValidCardNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        return number.startsWith("01") && number.length() >= 17 && TextUtils.isDigitsOnly(number);
    }
}
