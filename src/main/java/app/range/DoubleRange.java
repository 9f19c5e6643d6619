/*
 * Closed interval of doubles that meets the comparable-range contract by casting to Number. The
 * bounds are public mutable fields and are both 0 after the no-argument constructor.
 */
package app.range;

/**
 * A range of values of type `Double`.
 */
public final class DoubleRange implements ComparableRange {
    public double start;
    public double endInclusive;

    public DoubleRange() {
    }

    public boolean isOrdered(Comparable a, Comparable b) {
        // Any Number works, so an Integer 3 is compared as 3.0; a non-Number argument throws
        // ClassCastException.
        return this.lessOrEqual(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }

    public boolean containsDouble(double value) {
        return value >= start && value <= endInclusive;
    }


    public Double getEndInclusive() {
        return endInclusive;
    }


    public boolean contains(Comparable value) {
        return this.containsDouble(((Number) value).doubleValue());
    }


    public Double getStart() {
        return start;
    }


    public boolean lessOrEqual(double a, double b) {
        return a <= b;
    }


    public boolean equals(Object other) {
        // Empty ranges are equal to one another whatever their bounds, so 5..1 equals 9..2;
        // non-empty ranges compare both bounds with ==.
        return other instanceof DoubleRange && (this.isEmpty() && ((DoubleRange) other).isEmpty() || start == ((DoubleRange) other).start && endInclusive == ((DoubleRange) other).endInclusive);
    }


    public int hashCode() {
        // Every empty range hashes to -1, which agrees with equals.
        return this.isEmpty() ? -1 : (Double.hashCode(start) * 31 + Double.hashCode(endInclusive));
    }

    public boolean isEmpty() {
        // The negated <= makes a NaN bound count as empty.
        return !(start <= endInclusive);
    }

    public String toString() {
        return String.valueOf(start) + ".." + endInclusive;
    }

}
