/*
 * Reads the button tint list and tint mode from a CompoundButton's styled attributes and applies
 * them through the platform button tint setters. The getters and setters forward to the button.
 * getCompoundPaddingLeft returns its argument unchanged, so the helper adds no padding and holds
 * no tint state besides the view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.DrawableUtils;

import com.oblevik.app.R;

/** Tints the button drawable of a compound button. */
public final class ButtonTintHelper {
    public final CompoundButton view;

    public ButtonTintHelper(CompoundButton view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Reads the CompoundButton styleable with the given default style attribute and no default
        // style resource (0).
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            // Only present attributes are applied, so any tint already on the button otherwise
            // stays.
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                view.setButtonTintList(a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                view.setButtonTintMode(DrawableUtils.parseTintMode(a.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Recycled in finally so the TypedArray is released even when a setter throws.
            a.recycle();
        }
    }

    /** The platform tints a new button drawable itself. */
    public void onSetButtonDrawable() {
    }

    public int getCompoundPaddingLeft(int superValue) {
        return superValue;
    }

    public ColorStateList getSupportButtonTintList() {
        return view.getButtonTintList();
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return view.getButtonTintMode();
    }

    public void setSupportButtonTintList(ColorStateList tint) {
        view.setButtonTintList(tint);
    }

    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        view.setButtonTintMode(mode);
    }
}
