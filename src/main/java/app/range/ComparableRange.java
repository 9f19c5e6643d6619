package app.range;

/**
 * A range of values of a type `Comparable`.
 */
public interface ComparableRange<T extends Comparable<? super T >> extends kotlin.ranges.ClosedRange<T> {
    /**
     * Whether a comes at or before b in this range's ordering.
     */
    boolean isOrdered(T a, T b);

    boolean contains(T value);

    @Override
    boolean isEmpty();
}
