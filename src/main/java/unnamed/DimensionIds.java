/*
 * Holds dimension resource ids as static ints, some as raw literals and some read from the
 * generated R classes when the class is initialized.
 */
package unnamed;

import com.oblevik.app.R;

public final class DimensionIds {

    /**
     * None of these fields is final, so any code can reassign an id at runtime, and every later
     * reader sees the new value.
     */
    public static int dimensionA = 2131165193;
    public static int dimensionB = 2131165194;
    public static int dimensionC = 2131165206;
    public static int dimensionD = 2131165207;
    public static int dimensionE = 2131165225;
    public static int dimensionF = 2131165226;
    public static int dimensionG = 2131165238;
    public static int dimensionH = 2131165239;
    public static int dimensionI = 2131165243;
    public static int dimensionJ = 2131165244;
    public static int dimensionK = 2131165245;
    public static int navBarHeight = R.dimen.nav_bar_height;
    public static int maxActionBarHeight = R.dimen.abc_action_bar_stacked_max_height;
    public static int itemDefaultMargin = R.dimen.item_default_margin;
    public static int seekBarPadding = R.dimen.seek_bar_padding;
    public static int itemSpacing = R.dimen.item_spacing;
}
