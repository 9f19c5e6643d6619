/*
 * Yields longs from first toward last in steps of step, ending with last itself. It ends
 * immediately when first lies beyond last in the direction of the step.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {
    public final long step;
    public final long last;
    public boolean inRange;
    public long next;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean inRange;
        if (step > 0) {
            inRange = first <= last;
        } else {
            inRange = first >= last;
        }
        this.inRange = inRange;
        // When the range is empty, next is set to last, so the first nextLong call reaches the
        // throwing branch.
        this.next = !this.inRange ? last : first;
    }


    public boolean hasNext() {
        return inRange;
    }

    public long nextLong() {
        long value = this.next;
        // The final value is recognised by equality with last; first 10, last 4 and step -3 yield
        // 10, 7 and 4, after which hasNext is false.
        if (value == last) {
            if (!this.inRange) {
                throw new NoSuchElementException();
            }
            inRange = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }

}
