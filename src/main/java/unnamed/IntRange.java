/*
 * Inclusive integer range with step 1, built on IntProgression; a range is empty when first
 * exceeds last, and EMPTY is (1, 0).
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
  
  public static final Companion COMPANION = new Companion((DefaultConstructorMarker)null);
  public static final IntRange EMPTY = new IntRange(1, 0);
  
  public static final IntRange getEmpty()  {
    return EMPTY;
  }

  public IntRange(int from, int to) {
    super(from, to, 1);
  }
  
  /**
   * Every empty range equals every other empty range whatever its bounds, so (5, 3) equals EMPTY,
   * while non-empty ranges must match on both first and last.
   */
  public boolean equals(Object other) {
    if (other instanceof IntRange) {
      if (this.isEmpty()) {
        if  (!((IntRange)other).isEmpty()) {
          return false;
        }
      } else {
        IntRange intRange = (IntRange)other;
        if (getFirst() != intRange.getFirst() || getLast() != intRange.getLast()) {
          return false;
        }
      }
      return true;
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    // All empty ranges hash to -1, which keeps this consistent with equals; e.g. (2, 5) hashes to
    // 31*2+5 = 67.
    return isEmpty() ? -1 : 31 * getFirst() + getLast();
  }

  public boolean isEmpty()  {
    return getFirst() > getLast();
  }
  
  public boolean contains(int value)  {
    return getFirst() <= value && value <= getLast();
  }
  
 
  public Integer getEndInclusive()  {
    return getLast();
  }
  
  public Integer getStart() {
    return getFirst();
  }
  
  public String toString()
  {
    return getFirst() + ".." + getLast();
  }

    public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }

    public final IntRange getEmpty()  {
      return IntRange.getEmpty();
    }

  }
}
