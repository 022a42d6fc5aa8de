/*
 * Keeps a view's margins clear of the system window insets. Companion.apply records the view's
 * current margins as a base, installs the listener and requests an insets pass. On every pass each
 * enabled side becomes its base margin plus the matching system inset, and each disabled side
 * keeps its current margin. Because the base is fixed when apply runs, repeated passes never add
 * an inset twice.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WindowInsetsMarginListener implements View.OnApplyWindowInsetsListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Margins captured by Companion.apply; they form the constant base that each enabled side adds
     * its inset to.
     */
    public final EdgeInsets insetsHelper;
    public final boolean applyTop;
    public final boolean applyBottom;
    public final boolean applyLeft;
    public final boolean applyRight;

    public WindowInsetsMarginListener(EdgeInsets insetsHelper, boolean applyTop, boolean applyBottom, boolean applyLeft, boolean applyRight, DefaultConstructorMarker marker) {
        this(insetsHelper, applyTop, applyBottom, applyLeft, applyRight);
    }

    public WindowInsetsMarginListener(EdgeInsets insetsHelper, boolean applyTop, boolean applyBottom, boolean applyLeft, boolean applyRight) {
        this.insetsHelper = insetsHelper;
        this.applyTop = applyTop;
        this.applyBottom = applyBottom;
        this.applyLeft = applyLeft;
        this.applyRight = applyRight;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Example: a base top margin of 16 px and a 24 px status bar give 40; a later pass with
        // the same inset gives 40 again.
        int topMargin = this.applyTop ? this.insetsHelper.top + insets.getSystemWindowInsetTop() : params.topMargin;
        int bottomMargin = this.applyBottom ? this.insetsHelper.bottom + insets.getSystemWindowInsetBottom() : params.bottomMargin;
        int leftMargin = this.applyLeft ? this.insetsHelper.left + insets.getSystemWindowInsetLeft() : params.leftMargin;
        int rightMargin = this.applyRight ? this.insetsHelper.right + insets.getSystemWindowInsetRight() : params.rightMargin;
        params.topMargin = topMargin;
        params.bottomMargin = bottomMargin;
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        // The params are changed in place, so a layout request is needed for the new margins to
        // take effect.
        view.requestLayout();
        // The insets are returned unchanged rather than consumed.
        return insets;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void apply(View view, boolean applyTop, boolean applyBottom, boolean applyLeft, boolean applyRight) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int topMargin = params.topMargin;
            int bottomMargin = params.bottomMargin;
            int leftMargin = params.leftMargin;
            int rightMargin = params.rightMargin;
            // EdgeInsets takes left, top, right, bottom, which differs from the order the locals
            // are read in.
            EdgeInsets insets = new EdgeInsets(leftMargin, topMargin, rightMargin, bottomMargin);
            view.setOnApplyWindowInsetsListener(new WindowInsetsMarginListener(insets, applyTop, applyBottom, applyLeft, applyRight, null));
            // Requests a new insets pass, so the listener runs even if insets were already
            // dispatched.
            ViewCompat.requestApplyInsets(view);
        }

        /**
         * Default-argument bridge. Bit 2 turns top on; bits 4, 8 and 16 turn bottom, left and
         * right off. For example, mask = 30 calls apply(view, true, false, false, false).
         */
        public static void applyDefaults(Companion companion, View view, boolean applyTop, boolean applyBottom, boolean applyLeft, boolean applyRight, int mask, Object marker) {
            if ((mask & 2) != 0) {
                applyTop = true;
            }
            if ((mask & 4) != 0) {
                applyBottom = false;
            }
            if ((mask & 8) != 0) {
                applyLeft = false;
            }
            if ((mask & 16) != 0) {
                applyRight = false;
            }
            companion.apply(view, applyTop, applyBottom, applyLeft, applyRight);
        }
    }
}
