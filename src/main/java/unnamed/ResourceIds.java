/*
 * Seven resource identifiers kept as static int fields; the fields are not final, so any caller
 * can reassign them at runtime.
 */
package unnamed;

public final class ResourceIds {

  public static int sourceResId = 2131099707;

  public static int targetResId = 2131099735;

  public static int titleResId = 2131100349;

  public static int subtitleResId = 2131100374;

  public static int iconResId = 2131100401;

  public static int actionResId = 2131100402;

  public static int menuResId = 2131100405;

}
