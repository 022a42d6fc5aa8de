/*
 * Builds a themed `Context` for a view from its attributes. It wraps the context in the view's
 * style and then layers the theme named by `android:theme` or the app theme attribute on top.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeAttributeResolver {
    /**
     * The index order matters: `resolveThemeStyleId` reads index 0 for the platform theme and
     * index 1 for the app theme.
     */
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, AttrIds.theme};
    public static final int[] styleAttrs = new int[]{AttrIds.themeOverlay};

    // Wraps the context in the resolved style unless it already carries that style.
    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = resolveStyleAttrId(context, attrs, defStyleAttr, defStyleRes);
        // The context counts as already wrapped only if it is a ContextThemeWrapper with the same
        // style id. This keeps wrappers from stacking on repeated inflation.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper ? ((ContextThemeWrapper)context).getThemeResId() == styleId : false;
        // A style id of 0 means no style was resolved, so the original context is returned
        // unchanged.
        if (styleId != 0 && !alreadyWrapped) {
            Context themedContext = new ContextThemeWrapper(context, styleId);
            int themeStyleId = resolveThemeStyleId(context, attrs);
            if (themeStyleId != 0) {
                // The force flag lets the theme's values override those already set by the
                // wrapper's style.
                themedContext.getTheme().applyStyle(themeStyleId, true);
            }

            return themedContext;
        } else {
            return context;
        }
    }

    public static int resolveThemeStyleId(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeId = array.getResourceId(0, 0);
        int themeId = array.getResourceId(1, 0);
        array.recycle();
        // The platform `android:theme` wins, and the app attribute is used only when it is absent.
        androidThemeId = androidThemeId == 0 ? themeId : androidThemeId;
        return androidThemeId;
    }

    public static int resolveStyleAttrId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The attribute set is searched first, then the defaults given by `defStyleAttr` and
        // `defStyleRes`. The result is 0 when none defines the overlay.
        TypedArray array = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = array.getResourceId(0, 0);
        array.recycle();
        return styleId;
    }

    public ThemeAttributeResolver() {
    }
}
