/*
 * Helpers for Material shape drawables: they pick a corner treatment from an int code, and when a
 * view's background is a MaterialShapeDrawable they set its scale or its parent elevation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

public class ShapeUtils {

    /**
     * 0 gives rounded corners, 1 gives cut corners, and any other value falls back to
     * createDefaultShape; for example, 2 yields a RoundedCornerTreatment.
     */
    public static CornerTreatment createShape(int shapeAppearance) {
        switch (shapeAppearance) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new CutCornerTreatment();
            default:
                return createDefaultShape();
        }
    }

    public static CornerTreatment createDefaultShape() {
        return new RoundedCornerTreatment();
    }

    public static EdgeTreatment createDefaultCorner() {
        return new EdgeTreatment();
    }

    public static void setBackgroundScale(View view, float scale) {
        Drawable background = view.getBackground();
        // Backgrounds of any other drawable type are left untouched.
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            materialShapeDrawable.setScale(scale);
        }
    }

    public static void applyBackground(View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            applyTo(view, (MaterialShapeDrawable) background);
        }
    }

    public static void applyTo(View view, MaterialShapeDrawable drawable) {
        // Only drawables with the elevation overlay enabled need the parent elevation, which the
        // overlay color takes into account; the value is the elevation summed over the view's
        // ancestors.
        if (drawable.isElevationOverlayEnabled()) {
            drawable.setParentAbsoluteElevation(ViewUtils.getParentAbsoluteElevation(view));
        }
    }
}
