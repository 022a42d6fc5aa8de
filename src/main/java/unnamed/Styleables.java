/*
 * Exposes styleable arrays and their attribute indexes for ActionBar, SimpleToolbar and
 * AppCompatTextView as static fields. Each index is meant for the array listed just above it.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class Styleables {
  public static int[] actionBar = R.styleable.ActionBar;
  public static int actionBarHeight = R.styleable.ActionBar_height;
  public static int[] SimpleToolbar = R.styleable.SimpleToolbar;
  public static int title = R.styleable.SimpleToolbar_title;
  public static int icon = R.styleable.SimpleToolbar_icon;
  public static int[] EDIT_TEXT_ATTRS = R.styleable.AppCompatTextView;
  public static int EDIT_TEXT_EMOJI_ENABLED = R.styleable.AppCompatTextView_emojiCompatEnabled;
}
