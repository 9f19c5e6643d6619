/*
 * Parsing and comparison helpers for BigDecimal amounts, with some methods delegating to
 * BigDecimalUtils, PhoneValidator and ExpressionEvaluator. The string parsers return a default
 * (zero unless one is given) for empty, null, case-insensitive "NULL" or unparsable text.
 * Comparisons and money conversions share one two-step rounding, HALF_UP to 3 places and then
 * CEILING to 2, so values that differ only past the second decimal can compare equal.
 */
package com.cydatra.cxm.caixm.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

public class DecimalUtils {
	
	/**
	 * Matches unsigned digits with an optional single dot and optional fraction digits: "12",
	 * "12." and "12.5" match, ".5", "-1" and "1e3" do not.
	 */
	public static final Pattern NUMBER_PATTERN = Pattern.compile("^(\\d)+(\\.)?(\\d)*$");
	
	public static BigDecimal nonNullDecimal(BigDecimal value) {
		return BigDecimalUtils.nonNullDecimal(value);
	}

	/**
	 * Null on either side yields false. e.g. 1.001 becomes 1.001 then 1.01, and 1.01 becomes 1.010
	 * then 1.01, so they are equal; both sides end at scale 2, so equals does not fail on scale.
	 */
	public static boolean isEqualAfterRounding(BigDecimal src, BigDecimal other) {
		if (src == null || other == null) {
			return false;
		}
		return src.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING)
				.equals(other.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING));
	}

	public static Double toDouble(String evaluate) {
		return ExpressionEvaluator.INSTANCE.evaluate(evaluate);
	}

	public static boolean isStrGreater(String s1, String s2) {
		// toBigDecimal already rounds to 2 places, so repeating the rounding leaves its result
		// unchanged; unparsable strings compare as zero.
		BigDecimal dec1 = toBigDecimal(s1).setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING);
		BigDecimal dec2 = toBigDecimal(s2).setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING);
		return dec1.compareTo(dec2) > 0;
	}

	/**
	 * @param src
	 * @param other
	 * @return true表示：大于
	 */
	public static boolean isGreater(BigDecimal src, BigDecimal other) {
		// Unlike isGreaterOrEqual, isLess and isLessOrEqual, which need non-null arguments, this
		// returns false when either side is null.
		return src != null && other != null
				&& src.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING)
					.compareTo(other.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING)) > 0;
	}

	/**
	 * @param src
	 * @param other
	 * @return true表示：大于等于
	 */
	public static boolean isGreaterOrEqual(BigDecimal src, BigDecimal other) {
		return !(src.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING)
				.compareTo(other.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING)) < 0);
	}

	public static boolean isLess(BigDecimal src, BigDecimal other) {
		return src.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING)
				.compareTo(other.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING)) < 0;
	}

	/**
	 * @param src
	 * @param other
	 * @return true表示：小于等于
	 */
	public static boolean isLessOrEqual(BigDecimal src, BigDecimal other) {
		return src.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING).compareTo(other.setScale(3, RoundingMode.HALF_UP).setScale(2, RoundingMode.CEILING)) <= 0;
	}
	
	public static BigDecimal toBigDecimal(String decimal) {
		return toBigDecimalOr(decimal, BigDecimal.ZERO);
	}
	
	/**
	 * Strips a trailing dot and rounds via roundFor2, so "3.14159" yields 3.142 and then 3.15; a
	 * rejected input returns defaultV as given, unrounded.
	 */
	public static BigDecimal toBigDecimalOr(String decimal, BigDecimal defaultV) {
		BigDecimal zero = defaultV;
		if (TextUtils.isEmpty(decimal) || decimal.equalsIgnoreCase("NULL")) {
			return zero;
		}
		try {
			BigDecimal bigDecimal = new BigDecimal(stripTrailingDot(decimal));
			return roundFor2(bigDecimal);
		} catch (Exception ignored) {
		}
		return zero;
	}
	
	/**
	 * Same input rules as toBigDecimalOr with a zero default, but the parsed value keeps its own
	 * scale without rounding.
	 */
	public static BigDecimal parseBigDecimal(String decimal) {
		BigDecimal zero = BigDecimal.ZERO;
		if (TextUtils.isEmpty(decimal) || decimal.equalsIgnoreCase("NULL")) {
			return zero;
		}
		try {
			return new BigDecimal(stripTrailingDot(decimal));
		} catch (Exception ignored) {
		}
		return zero;
	}
	
	/**
	 * Parsing through BigDecimal accepts decimal text and truncates it, e.g. "12.9" gives 12;
	 * values beyond int range keep only their low 32 bits instead of failing. toIntOr, toLong and
	 * toLongOr follow the same rules.
	 */
	public static int toInt(String integer) {
		int zero = 0;
		if (TextUtils.isEmpty(integer) || integer.equalsIgnoreCase("NULL")) {
			return zero;
		}
		try {
			BigDecimal bigDecimal = new BigDecimal(integer);
			return bigDecimal.intValue();
		} catch (Exception ignored) {
		}
		return zero;
	}
	
	public static int toIntOr(String integer, int def) {
		int zero = def;
		if (TextUtils.isEmpty(integer) || integer.equalsIgnoreCase("NULL")) {
			return zero;
		}
		try {
			BigDecimal bigDecimal = new BigDecimal(integer);
			return bigDecimal.intValue();
		} catch (Exception ignored) {
		}
		return zero;
	}
	
	public static long toLong(String longStr) {
		if (TextUtils.isEmpty(longStr) || "NULL".equalsIgnoreCase(longStr)) {
			return 0;
		}
		try {
			BigDecimal bigDecimal = new BigDecimal(longStr);
			return bigDecimal.longValue();
		} catch (Exception ignored) {
		}
		return 0;
	}
	
	public static long toLongOr(String longStr, long def) {
		if (TextUtils.isEmpty(longStr) || "NULL".equalsIgnoreCase(longStr)) {
			return def;
		}
		try {
			BigDecimal bigDecimal = new BigDecimal(longStr);
			return bigDecimal.longValue();
		} catch (Exception ignored) {
		}
		return def;
	}
	
	@NonNull
	public static String stripTrailingDot(String decimalStr) {
		// Removes at most one trailing dot: "5." becomes "5", "5.." becomes "5.". Input must be
		// non-empty, since for "" both sides are -1 and substring(0, -1) throws; the callers here
		// check emptiness first.
		if (decimalStr.lastIndexOf('.') == decimalStr.length() - 1) {
			decimalStr = decimalStr.substring(0, decimalStr.length() - 1);
		}
		return decimalStr;
	}
	
	public static String toRoundedIntString(@NonNull String decimalStr) {
		BigDecimal bigDecimal = new BigDecimal(decimalStr);
		// Mode 3 is BigDecimal's ROUND_FLOOR constant, so the value is floored to 3 places and
		// then to an integer: "7.9999" gives 7.999 then 7, and "-1.2" gives -1.200 then -2.
		bigDecimal = bigDecimal.setScale(3, 3).setScale(0, 3);
		bigDecimal = BigDecimalUtils.nonNullDecimal(bigDecimal);
		return bigDecimal.toString();
	}
	
	public static BigDecimal toMoney(@NonNull BigDecimal decimal) {
		// Mode 2 is ROUND_CEILING, so this matches roundFor2: 2.3349 becomes 2.335, then 2.34.
		return BigDecimalUtils.nonNullDecimal(decimal.setScale(3, RoundingMode.HALF_UP).setScale(2, 2));
	}
	
	public static BigDecimal parseMoney(@NonNull String decimalStr) {
		if (TextUtils.isEmpty(decimalStr)) {
			return BigDecimal.ZERO;
		}
		// Unlike toBigDecimal, unparsable non-empty text throws NumberFormatException from the
		// BigDecimal constructor instead of returning zero.
		return BigDecimalUtils.nonNullDecimal(new BigDecimal(decimalStr).setScale(3, RoundingMode.HALF_UP).setScale(2, 2));
	}
	
	/**
	 * 先四舍五入到三位小数，再向上取到两位小数
	 */
	public static BigDecimal roundFor2(@NonNull BigDecimal decimal) {
		BigDecimal result = decimal.setScale(3, BigDecimal.ROUND_HALF_UP);
		// Ceiling rounds toward positive infinity, so negatives move toward zero: -1.005 stays
		// -1.005 and then becomes -1.00, while 1.001 becomes 1.01.
		return BigDecimalUtils.nonNullDecimal(result.setScale(2, BigDecimal.ROUND_CEILING));
	}

	public static String formatAmount(String value) {
		return PhoneValidator.maskPhone(value);
	}

	public static String maskPhone(String phone) {
		return PhoneValidator.maskPhone(phone);
	}

	public static boolean isGreaterThan(BigDecimal a, BigDecimal b) {
		return BigDecimalUtils.isGreaterThan(a, b);
	}

	public static boolean greaterThan(BigDecimal a, BigDecimal b) {
		return BigDecimalUtils.isGreaterThan(a, b);
	}
}
