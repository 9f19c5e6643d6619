/*
 * Static helpers layered over DecimalUtils, which supplies roundFor2 and parseBigDecimal. Most
 * methods first map null to zero through nonNullDecimal. They then either return the plain result,
 * round it with roundFor2, or format it as text. Several names are aliases of one another:
 * nonNull, validate and toBigDecimal; format, formatText and formatAmount.
 */
package com.cydatra.cxm.caixm.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Null-safe BigDecimal helpers. A null value counts as zero; the "2" operations round their
 * result the way DecimalUtils.roundFor2 does (half up to three places, then up to two).
 */
public class BigDecimalUtils extends DecimalUtils {

	public static BigDecimal nonNullDecimal(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	public static BigDecimal nonNull(BigDecimal value) {
		return nonNullDecimal(value);
	}

	public static BigDecimal validate(BigDecimal value) {
		return nonNullDecimal(value);
	}

	public static int nonNullInteger(Integer value) {
		return value == null ? 0 : value;
	}

	public static BigDecimal add2(BigDecimal a, BigDecimal b) {
		return roundFor2(nonNullDecimal(a).add(nonNullDecimal(b)));
	}

	public static BigDecimal subtract2(BigDecimal a, BigDecimal b) {
		return roundFor2(nonNullDecimal(a).subtract(nonNullDecimal(b)));
	}

	public static BigDecimal multiply2(BigDecimal a, BigDecimal b) {
		return roundFor2(nonNullDecimal(a).multiply(nonNullDecimal(b)));
	}

	/**
	 * A null or zero divisor becomes zero and throws ArithmeticException. The quotient is first
	 * cut to three places half up, so 10 / 3 gives 3.333 before roundFor2.
	 */
	public static BigDecimal divide2(BigDecimal a, BigDecimal b) {
		return roundFor2(nonNullDecimal(a).divide(nonNullDecimal(b), 3, RoundingMode.HALF_UP));
	}

	/**
	 * No rounding here, unlike subtract2, so 1.005 minus 0 stays 1.005.
	 */
	public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
		return nonNullDecimal(a).subtract(nonNullDecimal(b));
	}

	/**
	 * Even without the 2 in its name, this rounds exactly as multiply2 does.
	 */
	public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
		return roundFor2(nonNullDecimal(a).multiply(nonNullDecimal(b)));
	}

	public static BigDecimal saveTwoDecimalAllCellingBigDecimal(BigDecimal value) {
		// CEILING rounds toward positive infinity: 1.231 gives 1.24, but -1.239 gives -1.23.
		return nonNullDecimal(value).setScale(2, RoundingMode.CEILING);
	}

	/** Drops trailing zeros without switching to exponent form: 100.00 gives 100, 1.50 gives 1.5. */
	public static BigDecimal stripZeros(BigDecimal value) {
		// The trip through plain text resets the scale. 100.00 strips to 1E+2, whose plain text
		// "100" is parsed back with scale 0.
		return new BigDecimal(nonNullDecimal(value).stripTrailingZeros().toPlainString());
	}

	public static BigDecimal normalize(BigDecimal value) {
		return stripZeros(roundFor2(nonNullDecimal(value)));
	}

	public static BigDecimal format(BigDecimal value) {
		return normalize(value);
	}

	public static String formatText(BigDecimal value) {
		return normalize(value).toPlainString();
	}

	public static String formatAmount(BigDecimal value) {
		return formatText(value);
	}

	public static String formatOrDash(BigDecimal value) {
		// Only null gets the dash; zero goes through formatText like any other value.
		return value == null ? "-" : formatText(value);
	}

	public static BigDecimal toBigDecimal(BigDecimal value) {
		return nonNullDecimal(value);
	}

	public static BigDecimal parseAmount(CharSequence text) {
		// Trims surrounding spaces before parsing. Null text is passed on to parseBigDecimal as
		// null.
		return parseBigDecimal(text == null ? null : text.toString().trim());
	}

	public static String validateString(Object value) {
		return value == null ? "" : value.toString();
	}

	public static String validateStringZero(Object value) {
		// Null and any value whose text is empty both give "0".
		return value == null || value.toString().isEmpty() ? "0" : value.toString();
	}

	public static boolean isEqual(BigDecimal a, BigDecimal b) {
		// compareTo ignores scale, unlike BigDecimal.equals, so 1.0 equals 1.00 here, and null
		// equals zero.
		return nonNullDecimal(a).compareTo(nonNullDecimal(b)) == 0;
	}

	public static boolean isGreaterThan(BigDecimal a, BigDecimal b) {
		return nonNullDecimal(a).compareTo(nonNullDecimal(b)) > 0;
	}
}
