/*
 * Exposes one boolean resource id in a mutable static field.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class BoolIds {
  public static int isTablet = R.bool.abc_action_bar_embed_tabs;
}
