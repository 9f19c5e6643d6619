/*
 * Returns the configured weight unit, falling back to the default, and turns amounts into fixed
 * text with two decimal places. Every other unit or format method is an alias of getWeightUnit or
 * format.
 */
package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The stall's weight unit (斤 or 公斤, from the stall config; 斤 when unset) and money text with two
 * decimal places.
 */
public class WeightUnitUtils {

	public static final String DEFAULT_WEIGHT_UNIT = "斤";

	public static String getWeightUnit() {
		String unit = SessionManager.getInstance().getConfig().getWeightUnit();
		// TextUtils.isEmpty treats null and "" alike, so both give "斤".
		return TextUtils.isEmpty(unit) ? DEFAULT_WEIGHT_UNIT : unit;
	}

	public static String weightUnit() {
		return getWeightUnit();
	}

	public static String getUnit() {
		return getWeightUnit();
	}

	public static String getDefaultUnit() {
		return getWeightUnit();
	}

	public static String defaultWeightUnit() {
		return getWeightUnit();
	}

	public static String getWeightUnitName() {
		return getWeightUnit();
	}

	public static String getCurrentUnit() {
		return getWeightUnit();
	}

	public static String format(BigDecimal value) {
		// HALF_UP gives 2.345 → "2.35" and 2.344 → "2.34"; toPlainString keeps 1E+3 as "1000.00"
		// instead of exponent form.
		return BigDecimalUtils.nonNullDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	public static String formatAmount(BigDecimal value) {
		return format(value);
	}

	public static String formatMoney(BigDecimal value) {
		return format(value);
	}

	public static String doubleAmount(BigDecimal value) {
		return format(value);
	}

	public static String formatRaw(String text) {
		// Null becomes ""; any other text is returned unchanged.
		return text == null ? "" : text;
	}
}
