/*
 * Reads the background tint list and tint mode from a view's styled attributes and hands them to
 * the platform View tint setters, which then hold the tint. The getters and setters forward
 * straight to the view, so the helper keeps no tint state beyond the view reference. The hooks for
 * a new background drawable or resource do nothing.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.DrawableUtils;

import com.oblevik.app.R;

/** Tints the background of a view. */
public final class BackgroundTintHelper {
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Reads the ViewBackgroundHelper styleable with the given default style attribute and no
        // default style resource (0).
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            // Each attribute is applied only when present, so an unset attribute leaves any tint
            // the view already has.
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                view.setBackgroundTintList(a.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                // The hasValue check means the -1 fallback is not used here, and parseTintMode
                // gets null as its default mode.
                view.setBackgroundTintMode(DrawableUtils.parseTintMode(a.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a setter throws, and it must
            // not be read afterwards.
            a.recycle();
        }
    }

    /** The platform re-applies the tint on state changes and new backgrounds. */
    public void applySupportBackgroundTint() {
    }

    public void onSetBackgroundDrawable(Drawable background) {
    }

    public void onSetBackgroundResource(int resId) {
    }

    public ColorStateList getSupportBackgroundTintList() {
        return view.getBackgroundTintList();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return view.getBackgroundTintMode();
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        view.setBackgroundTintMode(mode);
    }
}
