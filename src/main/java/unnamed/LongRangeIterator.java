/*
 * Iterates a long progression that starts at first, moves by step, and includes last.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {
    public final long step;
    public final long end;
    public boolean hasNext;
    public long next;

    public LongRangeIterator(long first, long last, long step) {
        super();
        this.step = step;
        this.end = last;
        boolean nonEmpty = false;
        // With step > 0 the range is non-empty if first <= last; otherwise it needs first >= last.
        if (step > 0 ? first <= last : first >= last) {
            nonEmpty = true;
        }
        this.hasNext = nonEmpty;
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        // Stops only on exact equality with end, so last must be reachable from first in whole
        // steps. Example: 1, 7, step 3 yields 1, 4, 7 and then hasNext is false. On an empty range
        // next equals end, so the first call throws.
        if (value == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
