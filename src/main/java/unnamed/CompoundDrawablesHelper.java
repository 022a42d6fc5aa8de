/*
 * Stores a tint list and a tint mode for a TextView's compound drawables and pushes them onto the
 * view. loadFromAttributes reads both from the AppCompatTextView styleable attributes and then
 * applies them, and onSetCompoundDrawables reapplies the stored values after the drawables change.
 * The setters only store a value, so a new tint reaches the view at the next
 * applyCompoundDrawablesTints call, not at once.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.DrawableUtils;

import com.oblevik.app.R;

/** Tints the compound drawables of a text view. */
public final class CompoundDrawablesHelper {
    public final TextView view;
    /**
     * Null until it is read from attributes or set; while null, the view's own compound drawable
     * tint list is left as it is.
     */
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public CompoundDrawablesHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTint)) {
                tintList = a.getColorStateList(R.styleable.AppCompatTextView_drawableTint);
            }
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTintMode)) {
                // -1 is read when the attribute holds no int, and null is the fallback mode handed
                // to parseTintMode.
                tintMode = DrawableUtils.parseTintMode(a.getInt(R.styleable.AppCompatTextView_drawableTintMode, -1), null);
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading a value throws.
            a.recycle();
        }
        applyCompoundDrawablesTints();
    }

    public void onSetCompoundDrawables() {
        applyCompoundDrawablesTints();
    }

    public void applyCompoundDrawablesTints() {
        // Each value is pushed only when non-null, so setting a field back to null does not clear
        // the tint already on the view.
        if (tintList != null) {
            view.setCompoundDrawableTintList(tintList);
        }
        if (tintMode != null) {
            view.setCompoundDrawableTintMode(tintMode);
        }
    }

    public ColorStateList getCompoundDrawableTintList() {
        return tintList;
    }

    public PorterDuff.Mode getCompoundDrawableTintMode() {
        return tintMode;
    }

    public void setCompoundDrawableTintList(ColorStateList tint) {
        tintList = tint;
    }

    public void setCompoundDrawableTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
    }
}
