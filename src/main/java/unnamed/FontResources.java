package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class FontResources {
  public static int PRIMARY = R.font.primary;
}
