/*
 * Integer range contract used by the interval tree and both comparators.
 */
package app.interval;

public interface Span extends Comparable {

    int size();

    int getStart();

    int getEnd();
}
