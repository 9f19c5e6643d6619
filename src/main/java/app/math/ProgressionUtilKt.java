/*
 * Computes the last value that a stepped int or long progression actually reaches. It uses a
 * modulo that never returns a negative result. The difference helpers reduce both operands before
 * subtracting, so the gap always lies between zero and modulus minus one.
 */
package app.math;

public final class ProgressionUtilKt {
    public static final int differenceModulo(int first, int second, int modulus) {
        return modulo(modulo(first, modulus) - modulo(second, modulus), modulus);
    }

    public static final long differenceModuloLong(long first, long second, long modulus) {
        return moduloLong(moduloLong(first, modulus) - moduloLong(second, modulus), modulus);
    }

    public static final int lastElement(int start, int end, int step) {
        if (step > 0) {
            // Example: start 1, end 11, step 3 gives differenceModulo(11, 1, 3) = (2 - 1) mod 3 =
            // 1, so the last element is 11 - 1 = 10. With end 10 the gap is 0, so the last element
            // is 10.
            return start >= end ? end : end - differenceModulo(end, start, step);
        } else if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final long lastElementLong(long start, long end, long step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModuloLong(end, start, step);
        } else if (step < 0) {
            return start <= end ? end : end + differenceModuloLong(start, end, -step);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final int modulo(int value, int modulus) {
        int remainder = value % modulus;
        // Java's % keeps the dividend's sign, so -7 % 3 is -1, and adding the modulus 3 turns it
        // into 2.
        return remainder >= 0 ? remainder : remainder + modulus;
    }

    public static final long moduloLong(long value, long modulus) {
        long remainder = value % modulus;
        return remainder >= 0 ? remainder : remainder + modulus;
    }
}
