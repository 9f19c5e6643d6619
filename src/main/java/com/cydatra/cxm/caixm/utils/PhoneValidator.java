package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

import app.util2.StringUtils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;

import java.util.regex.Pattern;

/**
 * Phone number validator for mobile and telephone formats
 */
public class PhoneValidator {

    /**
     * Masks mobile phone number for display by hiding middle digits
     * 
     * @param phone phone number
     * @return masked phone number or empty string if invalid
     */
    public static String maskPhone(String phone) {
        // Keeps the first three characters and everything from index 7, so "12345678901" becomes
        // "123****8901".
        String normalizedPhone = StringUtils.normalizePhone(phone);
        if (TextUtils.isEmpty(normalizedPhone) || !isMobilePhone(normalizedPhone)) {
            return "";
        }
        // Needs at least 7 characters. The default mobile pattern guarantees 11; a configured
        // pattern must not accept shorter numbers.
        return normalizedPhone.substring(0, 3) + "****" +
                normalizedPhone.substring(7);
    }
    
    /**
     * Validates mobile phone number format
     * 
     * @param phone phone number to validate
     * @return true if valid mobile number, false otherwise
     */
    public static boolean isMobilePhone(String phone) {
        String regex = null;
        if (SessionManager.getInstance().isLogin()) {
            regex = SessionManager.getInstance().getConfig().getMobilePhoneRegular();
        }
        // A configured pattern applies only when logged in and non-empty; otherwise the number
        // must be 11 digits starting with 1. find() lets an unanchored pattern match part of the
        // number.
        regex = TextUtils.isEmpty(regex) ? "^1[0-9]{10}$" : regex;
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(phone).find();
    }

    /**
     * Validates any phone number format (configured pattern, or mobile or telephone)
     * 
     * @param phone phone number to validate
     * @return true if valid phone number, false otherwise
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (SessionManager.getInstance().isLogin() && !TextUtils.isEmpty(
                SessionManager.getInstance().getConfig().getPhoneRegular())) {
            // A configured general pattern replaces both the mobile and telephone checks, and
            // matches() requires the whole string to match.
            return phone.matches(SessionManager.getInstance().getConfig().getPhoneRegular());
        }
        return isMobilePhone(phone) || isTelPhone(phone);
    }

    /**
     * Validates telephone number format
     * 
     * @param phone telephone number to validate
     * @return true if valid telephone number, false otherwise
     */
    public static boolean isTelPhone(String phone) {
        String regex = null;
        if (SessionManager.getInstance().isLogin()) {
            regex = SessionManager.getInstance().getConfig().getTelPhoneRegular();
        }
        // The default accepts 7–8 digits, optionally preceded by a 3–4 digit area code in
        // parentheses or followed by a hyphen, e.g. "(010)1234567".
        regex = TextUtils.isEmpty(regex) ? "^(\\(\\d{3,4}\\)|\\d{3,4}-)?\\d{7,8}$" : regex;
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(phone).find();
    }
}
