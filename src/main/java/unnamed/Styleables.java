package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class Styleables {
  public static int[] actionBar = R.styleable.ActionBar;
  public static int actionBarHeight = R.styleable.ActionBar_height;
}
