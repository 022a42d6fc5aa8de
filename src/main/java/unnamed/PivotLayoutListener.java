/*
 * Sets a view group's scale pivot once the group has a real size, putting it at the horizontal
 * centre and a quarter of the way down.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class PivotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup group;

    public PivotLayoutListener(ViewGroup group) {
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {
        int height = group.getHeight();
        int width = group.getWidth();
        // Layouts with a zero side are skipped; for a 400 by 800 group the pivot becomes x 200, y
        // 200, and the listener is removed so this runs only once.
        if (height > 0 && width > 0) {
            group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            group.setPivotY((float) height / 4.0F);
            group.setPivotX((float) width / 2.0F);
        }

    }

}
