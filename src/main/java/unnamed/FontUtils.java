package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads font resources.
 */
public final class FontUtils {
    /**
     * Returns the default typeface when the font resource cannot be found.
     */
    public static Typeface loadFont(Context context, int font) {
        try {
            return ResourcesCompat.getFont(context, font);
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT;
        }
    }
}
