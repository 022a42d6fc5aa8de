package unnamed;

/** Resource id constants. */
public final class AttrIds {
  /**
   * The fields are not final, so uses read the value at run time rather than a constant compiled
   * in.
   */
  public static int colorPrimary = 2130903040;
  public static int colorAccent = 2130903041;
  public static int colorSurface = 2130903042;
}
