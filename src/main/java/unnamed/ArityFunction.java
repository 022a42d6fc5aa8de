package unnamed;

import kotlin.Function;

public interface ArityFunction<R> extends Function<R> {
  /**
   * Adds getArity to bt0 while keeping the result type R.
   */
  int getArity();
}
