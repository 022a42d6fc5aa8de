package unnamed;

import kotlin.Function;

public interface ArityFunction<R> extends Function<R> {
  /**
   * Adds getArity to Function while keeping the result type R.
   */
  int getArity();
}
