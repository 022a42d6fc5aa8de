package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ThemeUtils {

    public static final ThemeUtils INSTANCE = new ThemeUtils();

    /**
     * Reads a colour attribute of the context's theme; an attribute pointing at a colour resource
     * (or a colour state list, whose default colour is taken) is resolved through it.
     */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}
