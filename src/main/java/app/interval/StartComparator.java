package app.interval;

import java.util.Comparator;

/**
 * Sorts spans by ascending start and ignores their ends.
 */
public class StartComparator implements Comparator<Span> {

    public int compare(Span span, Span span1) {
        return span.getStart() - span1.getStart();
    }
}
