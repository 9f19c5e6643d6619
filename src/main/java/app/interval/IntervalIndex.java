/*
 * Builds an IntervalNode tree once from a span list and uses its overlap queries to thin a list
 * down to spans that do not overlap, keeping larger ones.
 */
package app.interval;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class IntervalIndex {
    public IntervalNode tree = null;

    public IntervalIndex(List<Span> intervals) {
        tree = new IntervalNode(intervals);
    }

    public List<Span> query(Span aSpan) {
        return tree.query(aSpan);
    }

    /**
     * Sorts and changes the passed list: larger spans come first, and each span not yet marked
     * marks all others overlapping it. For example, 1:10, 5:6 and 12:13 leave 1:10 and 12:13,
     * re-sorted by start.
     */
    public List<Span> removeCovered(List<Span> intervals) {
        Collections.sort(intervals, new SizeComparator());
        Set<Span> toRemove = new TreeSet<Span>();
        for (Span aSpan : intervals) {
            if (toRemove.contains(aSpan)) {
                continue;
            }
            toRemove.addAll(query(aSpan));
        }
        for (Span span : toRemove) {
            intervals.remove(span);
        }
        Collections.sort(intervals, new StartComparator());
        return intervals;
    }

}
