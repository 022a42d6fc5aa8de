package unnamed;

/** Resource id constants. */
public final class FontResources {
  /**
   * No font file ships with the app, so this names no resource and FontUtils falls back to the
   * default typeface.
   */
  public static int PRIMARY;
}
