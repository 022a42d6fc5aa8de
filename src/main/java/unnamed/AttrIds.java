/*
 * Maps short names to theme attribute ids from the generated R class, so other code can refer to
 * attributes such as the action bar style through these fields.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class AttrIds {
  public static int colorPrimary = R.attr.colorPrimary;
  public static int colorAccent = R.attr.colorAccent;
  public static int colorSurface = R.attr.colorSurface;
  public static int theme = R.attr.theme;
  public static int themeOverlay = R.attr.materialThemeOverlay;
  public static int actionBarStyle = R.attr.actionBarStyle;
  public static int progressColor = R.attr.progressColor;
  public static int colorActive = R.attr.colorActive;
  public static int colorInactive = R.attr.colorInactive;
  public static int radioButtonStyle = R.attr.radioButtonStyle;
}
