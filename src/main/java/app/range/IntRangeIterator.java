/*
 * Yields ints from first toward last in steps of step, ending with last itself. It ends
 * immediately when first lies beyond last in the direction of the step.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean inRange;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean inRange;
        if (step > 0) {
            inRange = first <= last;
        } else {
            inRange = first >= last;
        }
        this.inRange = inRange;
        // When the range is empty, next is set to last, so the first nextInt call reaches the
        // throwing branch.
        this.next = !this.inRange ? last : first;
    }


    public boolean hasNext() {
        return inRange;
    }

    public int nextInt() {
        int value = this.next;
        // The final value is recognised by equality with last; first 1, last 7 and step 3 yield 1,
        // 4 and 7, after which hasNext is false.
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
