/*
 * Static BigDecimal helpers that first turn a null argument into zero through validate. Sums,
 * differences, products and quotients are set to two decimal places, rounded half up except in
 * multiplyRD, which truncates. divideRD, floor, ceiling and halfDown return whole numbers, and
 * decimalHandling picks a rounding by a numeric type code. The division methods throw a
 * RuntimeException when the divisor is zero.
 */
package com.telvito.calculate.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值运算工具类
 * 
 */
public class BigDecimalUtil {
    private static final int SCALE_LENGTH = 2;

    // 加
    public static BigDecimal add(BigDecimal b1, BigDecimal b2) {
        // Null operands count as zero, and the exact sum is then rounded half up to two places,
        // e.g. 1.005 + null gives 1.01.
        return validate(b1).add(validate(b2)).setScale(SCALE_LENGTH, BigDecimal.ROUND_HALF_UP);
    }

    // 减
    public static BigDecimal subtract(BigDecimal b1, BigDecimal b2) {
        return validate(b1).subtract(validate(b2)).setScale(SCALE_LENGTH, BigDecimal.ROUND_HALF_UP);
    }

    // 乘
    public static BigDecimal multiply(BigDecimal b1, BigDecimal b2) {
        // Example: 1.25 × 1.5 = 1.875 becomes 1.88 here, while multiplyRD truncates it to 1.87.
        return validate(b1).multiply(validate(b2)).setScale(SCALE_LENGTH, BigDecimal.ROUND_HALF_UP);
    }

    // 除
    public static BigDecimal divide(BigDecimal b1, BigDecimal b2) {
        BigDecimal value1 = validate(b1);
        BigDecimal value2 = validate(b2);
        if (value2.doubleValue() == 0)
            throw new RuntimeException("除数不能为零!");
        return value1.divide(value2, SCALE_LENGTH, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal divideRD(BigDecimal b1, BigDecimal b2) {
        BigDecimal value1 = validate(b1);
        BigDecimal value2 = validate(b2);
        if (value2.doubleValue() == 0)
            throw new RuntimeException("除数不能为零!");
        // Keeps only the whole part, truncating toward zero: 7 / 2 gives 3 and -7 / 2 gives -3.
        return value1.divide(value2, 0, BigDecimal.ROUND_DOWN);
    }

    // 余数
    public static BigDecimal[] divideAndRemainder(BigDecimal b1, BigDecimal b2) {
        BigDecimal value1 = validate(b1);
        BigDecimal value2 = validate(b2);
        if (value2.doubleValue() == 0)
            throw new RuntimeException("除数不能为零!");
        // Element 0 is the integer part of the quotient and element 1 the remainder, whose sign
        // follows the dividend; e.g. 7.5 and 2 give [3.00, 1.50].
        BigDecimal[] b = value1.divideAndRemainder(value2);
        b[0] = b[0].setScale(SCALE_LENGTH, BigDecimal.ROUND_HALF_UP);
        b[1] = b[1].setScale(SCALE_LENGTH, BigDecimal.ROUND_HALF_UP);

        return b;
    }

    // 四舍五入不成特殊逻辑
    private static BigDecimal roundCustom(BigDecimal number) {
        // Rounding to one decimal first means the tenth digit read below already reflects the
        // hundredths. Tenths 0–2 drop to the whole number, 3–7 become whole + 0.5 and 8–9 go up:
        // 3.24→3.2→3, 3.25→3.3→3.5, 3.75→3.8→4. For negative input the digit is zero or below, so
        // the first branch truncates toward zero.
        number = number.setScale(1, RoundingMode.HALF_UP);
        // 获取小数点后第一位
        BigDecimal decimalPart = number.remainder(BigDecimal.ONE).multiply(BigDecimal.TEN);
        int tenthDigit = decimalPart.intValue();

        if (tenthDigit <= 2) {
            return number.setScale(0, RoundingMode.DOWN);
        } else if (tenthDigit <= 7) {
            return number.setScale(0, RoundingMode.DOWN).add(new BigDecimal("0.5"));
        } else {
            return number.setScale(0, RoundingMode.UP);
        }
    }

    // 向下取整
    public static BigDecimal floor(BigDecimal num) {
        return validate(num).setScale(0, BigDecimal.ROUND_FLOOR);
    }

    // 向上取整
    public static BigDecimal ceiling(BigDecimal num) {
        return validate(num).setScale(0, BigDecimal.ROUND_CEILING);
    }

    // 五舍六入
    public static BigDecimal halfDown(BigDecimal num) {
        // Only an exact half goes toward zero: 2.5 gives 2, while 2.51 and 2.6 give 3.
        return validate(num).setScale(0, BigDecimal.ROUND_HALF_DOWN);
    }

    // 加法
    public static BigDecimal adds(final BigDecimal... nums) {
        BigDecimal result = BigDecimal.ZERO;
        for (final BigDecimal num : nums) {
            // Each running sum is rounded to two places by add, and null elements add zero; with
            // no arguments the result is BigDecimal.ZERO at scale 0.
            result = add(result, num);
        }
        return result;
    }

    public static BigDecimal validate(final BigDecimal num) {
        return num == null ? BigDecimal.ZERO : num;
    }

    public static BigDecimal validate(final Object num) {
        // This overload is chosen when the static type is not BigDecimal, such as a Map value. The
        // value's text is parsed, so a non-numeric string throws NumberFormatException.
        return validate(new BigDecimal(num == null ? "0" : num.toString()));
    }

    public static BigDecimal multiplyRD(BigDecimal b1, BigDecimal b2) {
        return validate(b1).multiply(validate(b2)).setScale(SCALE_LENGTH, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal decimalHandling(BigDecimal b1, Integer decimalHandlingType) {
        BigDecimal value1 = validate(b1);

        // A null type becomes 5, which, like any code other than 1–4 and 6, falls to default and
        // returns the value unrounded, with null as zero.
        decimalHandlingType = decimalHandlingType == null ? 5 : decimalHandlingType;
        switch (decimalHandlingType) {
        case 1:
            // 向上取整
            return value1.setScale(0, BigDecimal.ROUND_CEILING);
        case 2:
            // 向下取整
            return value1.setScale(0, BigDecimal.ROUND_FLOOR);
        case 3:
            // 四舍五入
            return value1.setScale(0, BigDecimal.ROUND_HALF_UP);
        case 4:
            // 五舍六入
            return value1.setScale(0, BigDecimal.ROUND_HALF_DOWN);
        case 6:
            // 修约
            return roundCustom(value1);
        default:
            break;
        }
        return value1;
    }

}
