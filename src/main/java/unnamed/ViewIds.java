package unnamed;

/** Resource id constants. */
public final class ViewIds {
  /**
   * The field is not final, so uses read the value at run time rather than a constant compiled in.
   */
  public static int container = 2131362461;
}
