/*
 * Sorts larger spans first and breaks size ties by the smaller start, so 1:5 comes before 0:2,
 * which comes before 3:5.
 */
package app.interval;

import java.util.Comparator;

public class SizeComparator implements Comparator<Span> {

    public int compare(Span span, Span span1) {
        int diff = span1.size() - span.size();
        if (diff == 0) {
            return span.getStart() - span1.getStart();
        }
        return diff;
    }

}
