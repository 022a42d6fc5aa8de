package unnamed;

public interface ArityFunction<R> extends bt0<R> {
  /**
   * Adds getArity to bt0 while keeping the result type R.
   */
  int getArity();
}
