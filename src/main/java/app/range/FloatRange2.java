/*
 * Immutable closed interval of floats, with both bounds fixed by the constructor. Membership,
 * ordering, equality and hashing follow the same rules as the double range, and Comparable
 * arguments are cast to Number.
 */
package app.range;

/**
 * A range of values of type `Float`.
 */
public final class   FloatRange2 implements ComparableRange {
    public final float start;
    public final float endInclusive;

    public FloatRange2(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean isOrdered(Comparable a, Comparable b) {
        // A non-Number argument throws ClassCastException; an Integer 2 is compared as 2.0f.
        return this.lessOrEqual(((Number) a).floatValue(), ((Number) b).floatValue());
    }

    public boolean containsFloat(float value) {
        // Both ends are inclusive, so 1..2 contains both 1 and 2; a NaN value is never contained.
        return value >= this.start && value <= this.endInclusive;
    }


    public Float getEndInclusive() {
        return this.endInclusive;
    }


    public boolean contains(Comparable value) {
        return this.containsFloat(((Number) value).floatValue());
    }


    public Float getStart() {
        return start;
    }

    public boolean lessOrEqual(float a, float b) {
        return a <= b;
    }


    public boolean equals(Object other) {
        // Any two empty ranges are equal; otherwise both bounds must match under ==.
        return other instanceof FloatRange2 && (this.isEmpty() && ((FloatRange2) other).isEmpty() || this.start == ((FloatRange2) other).start && this.endInclusive == ((FloatRange2) other).endInclusive);
    }


    public int hashCode() {
        // Empty ranges all hash to -1 to stay consistent with equals; non-empty ranges combine the
        // raw bits of both bounds.
        return this.isEmpty() ? -1 : (Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endInclusive));
    }

    public boolean isEmpty() {
        // Written as a negation so that a NaN bound yields an empty range.
        return !(this.start <= this.endInclusive);
    }


    public String toString() {
        // Prints, for example, 1.0..2.0.
        return String.valueOf(this.start) + ".." + this.endInclusive;
    }

}
