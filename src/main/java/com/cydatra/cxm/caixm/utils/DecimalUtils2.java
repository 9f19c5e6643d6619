/*
 * Forwards every call unchanged to DecimalUtils or BigDecimalUtils and keeps no state. No method
 * here adds checks, rounding or null handling of its own, so each result, and how null input is
 * treated, is whatever the target method gives.
 */
package com.cydatra.cxm.caixm.utils;

import java.math.BigDecimal;

/**
 * One entry for the decimal helpers of DecimalUtils (string parsing, comparing after rounding to two
 * places) and BigDecimalUtils (null-safe arithmetic and plain comparing).
 */
public class DecimalUtils2 {

	public static boolean isEqualAfterRounding(BigDecimal src, BigDecimal other) {
		return DecimalUtils.isEqualAfterRounding(src, other);
	}

	public static boolean isGreater(BigDecimal src, BigDecimal other) {
		return DecimalUtils.isGreater(src, other);
	}

	public static boolean isGreaterOrEqual(BigDecimal src, BigDecimal other) {
		return DecimalUtils.isGreaterOrEqual(src, other);
	}

	public static boolean isLess(BigDecimal src, BigDecimal other) {
		return DecimalUtils.isLess(src, other);
	}

	public static boolean isLessOrEqual(BigDecimal src, BigDecimal other) {
		return DecimalUtils.isLessOrEqual(src, other);
	}

	public static BigDecimal toBigDecimal(String decimal) {
		return DecimalUtils.toBigDecimal(decimal);
	}

	/**
	 * Goes to the same target as toBigDecimal, so the two names parse a string identically; a
	 * change meant for one must go into DecimalUtils, or the two will drift apart.
	 */
	public static BigDecimal toDecimal(String decimal) {
		return DecimalUtils.toBigDecimal(decimal);
	}

	public static BigDecimal parseBigDecimal(String decimal) {
		return DecimalUtils.parseBigDecimal(decimal);
	}

	public static String toRoundedIntString(String decimalStr) {
		return DecimalUtils.toRoundedIntString(decimalStr);
	}

	public static BigDecimal toMoney(BigDecimal decimal) {
		return DecimalUtils.toMoney(decimal);
	}

	/**
	 * This equality goes to BigDecimalUtils rather than DecimalUtils, so it follows that class's
	 * comparing rule and not the one behind isEqualAfterRounding above; pick between them
	 * deliberately.
	 */
	public static boolean isEqual(BigDecimal a, BigDecimal b) {
		return BigDecimalUtils.isEqual(a, b);
	}

	/**
	 * Like isEqual, this comes from BigDecimalUtils, so it follows a different rule from
	 * isGreater, which goes to DecimalUtils.
	 */
	public static boolean isGreaterThan(BigDecimal a, BigDecimal b) {
		return BigDecimalUtils.isGreaterThan(a, b);
	}

	public static BigDecimal validate(BigDecimal value) {
		return BigDecimalUtils.validate(value);
	}

	public static BigDecimal subtract2(BigDecimal a, BigDecimal b) {
		return BigDecimalUtils.subtract2(a, b);
	}

	public static BigDecimal multiply2(BigDecimal a, BigDecimal b) {
		return BigDecimalUtils.multiply2(a, b);
	}
}
