package unnamed;

import android.content.Context;

/**
 * The layout of a list item and its default margin, as resource ids.
 */
public abstract class BaseItemLayoutConfig {
    public final Context context;

    public BaseItemLayoutConfig(Context context) {
        this.context = context;
    }

    public abstract int getItemDefaultMarginResId();

    public abstract int getItemLayoutResId();
}
