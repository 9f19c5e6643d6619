/*
 * A centered interval tree. Each node takes the midpoint of its spans' extent as center and keeps
 * the spans that contain it; spans wholly below go to the left child and spans wholly above go to
 * the right. query walks down from the root, using the center to skip children that cannot
 * overlap, and leaves the queried span out of its results.
 */
package app.interval;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntervalNode {

    public IntervalNode left = null;
    public IntervalNode right = null;
    public List<Span> intervals = new ArrayList<Span>();
    /**
     * Every span stored at this node has start <= center <= end.
     */
    public int center;

    public IntervalNode(List<Span> intervals) {
        this.center = computeCenter(intervals);
        List<Span> leftList = new ArrayList<Span>();
        List<Span> rightList = new ArrayList<Span>();
        // For example, 2:4 and 10:20 give center 11, so 2:4 goes left and 10:20 stays here.
        for (Span inter : intervals) {
            if (inter.getEnd() < center) {
                leftList.add(inter);
            } else if (inter.getStart() > center) {
                rightList.add(inter);
            } else {
                this.intervals.add(inter);
            }
        }
        if (leftList.size() > 0) {
            left = new IntervalNode(leftList);
        }
        if (rightList.size() > 0) {
            right = new IntervalNode(rightList);
        }
    }

    /**
     * Leaves out spans equal to skip, so a query never returns the span it was asked about.
     */
    public void collectOthers(Span skip, List<Span> resultList, List<Span> lst) {
        for (Span result : lst) {
            if (!result.equals(skip)) {
                resultList.add(result);
            }
        }
    }

    /**
     * Scans only this node's spans, which all contain center. With the query wholly on one side of
     * center, one bound test decides overlap: LEFT keeps spans starting at or before the query's
     * end, and RIGHT keeps those ending at or after its start.
     */
    public List<Span> findOverlapping(Span aSpan, Direction direction) {
        List<Span> result = new ArrayList<Span>();
        for (Span s : intervals) {
            switch (direction) {
                case LEFT:
                    if (s.getStart() <= aSpan.getEnd()) {
                        result.add(s);
                    }
                    break;
                case RIGHT:
                    if (s.getEnd() >= aSpan.getStart()) {
                        result.add(s);
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    public List<Span> queryLeft(Span aSpan) {
        return findOverlapping(aSpan, Direction.LEFT);
    }

    public List<Span> queryRight(Span aSpan) {
        return findOverlapping(aSpan, Direction.RIGHT);
    }

    public int computeCenter(List<Span> intervals) {
        // -1 marks a bound as not yet set. An empty list gives (-1 + -1) / 2 = -1; children are
        // only built from non-empty lists.
        int min = -1;
        int max = -1;
        for (Span inter : intervals) {
            int start = inter.getStart();
            int end = inter.getEnd();
            if (min == -1 || start < min) {
                min = start;
            }
            if (max == -1 || end > max) {
                max = end;
            }
        }
        return (min + max) / 2;
    }

    public List<Span> queryChild(IntervalNode child, Span aSpan) {
        if (child != null) {
            return child.query(aSpan);
        }
        // A missing child contributes nothing.
        return Collections.<Span> emptyList();
    }

    public List<Span> query(Span aSpan) {
        List<Span> result = new ArrayList<Span>();
        // The query lies wholly above center, so the left subtree cannot overlap it.
        if (center < aSpan.getStart()) {
            collectOthers(aSpan, result, queryChild(right, aSpan));
            collectOthers(aSpan, result, queryRight(aSpan));
            return result;
        }
        if (center > aSpan.getEnd()) {
            collectOthers(aSpan, result, queryChild(left, aSpan));
            collectOthers(aSpan, result, queryLeft(aSpan));
            return result;
        }
        // The query contains center, so every span stored here overlaps it; both children are
        // searched and filter themselves.
        collectOthers(aSpan, result, intervals);
        collectOthers(aSpan, result, queryChild(left, aSpan));
        collectOthers(aSpan, result, queryChild(right, aSpan));
        return result;
    }

    public enum Direction {
        LEFT,
        RIGHT
    }

}
