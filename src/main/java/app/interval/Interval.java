/*
 * A closed integer range from start to end that sorts by start, then by end. It equals any Span
 * with the same bounds, so equal spans share a hash and also compare as zero in sorted sets. A
 * non-Span argument compares as -1.
 */
package app.interval;

public class Interval implements Span {
    public int start;
    public int end;

    public Interval(int start, int end) {
        super();
        this.start = start;
        this.end = end;
    }

    public int compareTo(Object o) {
        if (!(o instanceof Span)) {
            return -1;
        }
        Span other = (Span) o;
        int diff = start - other.getStart();
        if (diff == 0) {
            return end - other.getEnd();
        }
        return diff;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Span)) {
            return false;
        }
        Span other = (Span) obj;
        return start == other.getStart() && end == other.getEnd();
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public int hashCode() {
        return (start % 100) + (end % 100);
    }

    /**
     * Both ends count, so 3:5 has size 3.
     */
    public int size() {
        return (end - start) + 1;
    }

    public String toString() {
        return start + ":" + end;
    }
}
