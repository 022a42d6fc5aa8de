/*
 * A RadioButton that adds AppCompat-style tinting for its button drawable, background and compound
 * drawables, plus emoji text handling, by forwarding to one helper object per concern. The
 * constructor wraps the context, checks the theme, then creates each helper and lets it read its
 * attributes. Overridden setters call the platform first and then tell the matching helper so
 * tints are reapplied to the new drawable. drawableStateChanged reapplies the background and
 * compound tints for the current state. The null checks on the helper fields guard calls that the
 * superclass constructor may make to these overrides before the fields are assigned.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.core.widget.TintableCompoundButton;

public class TintedRadioButton extends RadioButton implements TintableCompoundButton {

    public final ButtonTintHelper buttonTintHelper;

    public final BackgroundTintHelper backgroundTintHelper;

    public final CompoundDrawablesHelper compoundDrawablesHelper;

    /**
     * Created lazily by getEmojiTextViewHelper because setAllCaps or setFilters may run during
     * superclass construction, before field initialisation.
     */
    public EmojiTextViewHelper emojiTextViewHelper;

    public TintedRadioButton(Context context, AttributeSet attributeSet) {
        // Falls back to the theme's radioButtonStyle attribute as the default style.
        this(context, attributeSet, AttrIds.radioButtonStyle);
    }

    public TintedRadioButton(Context context, AttributeSet attributeSet, int defaultStyleAttribute) {
        // TintContextWrapper wraps the context so drawables resolved through it can take AppCompat
        // tints.
        super(TintContextWrapper.wrap(context), attributeSet, defaultStyleAttribute);

        // Checks that the theme is AppCompat-based before the helpers read their attributes from
        // it.
        androidx.appcompat.widget.ThemeUtils.checkAppCompatTheme(this, getContext());

        // Helpers are created and loaded one after another here, because none of them exists while
        // the superclass constructor runs.
        this.buttonTintHelper = new ButtonTintHelper(this);
        buttonTintHelper.loadFromAttributes(attributeSet, defaultStyleAttribute);

        this.backgroundTintHelper = new BackgroundTintHelper(this);
        backgroundTintHelper.loadFromAttributes(attributeSet, defaultStyleAttribute);

        this.compoundDrawablesHelper = new CompoundDrawablesHelper(this);
        compoundDrawablesHelper.loadFromAttributes(attributeSet, defaultStyleAttribute);

        // Goes through the lazy getter since the superclass constructor may already have created
        // this helper.
        getEmojiTextViewHelper().loadFromAttributes(attributeSet, defaultStyleAttribute);
    }

    @Override
    public void setButtonDrawable(int id) {
        // AppCompatResources resolves the id, including vector drawables on older platforms, then
        // the Drawable overload is used so the tint is reapplied.
        setButtonDrawable(AppCompatResources.getDrawable(getContext(), id));
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);

        // Null while the superclass constructor sets the initial button drawable;
        // loadFromAttributes later covers that drawable.
        if (buttonTintHelper != null) {
            buttonTintHelper.onSetButtonDrawable();
        }
    }

    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (emojiTextViewHelper == null) {
            emojiTextViewHelper = new EmojiTextViewHelper(this);
        }
        return emojiTextViewHelper;
    }

    @Override
    public void drawableStateChanged() {
        // The platform updates drawable states first, so the helpers tint for the new state.
        super.drawableStateChanged();
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        if (compoundDrawablesHelper != null) {
            compoundDrawablesHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        // The helper may adjust the left padding the platform computed from the button drawable.
        int compoundPaddingLeft = super.getCompoundPaddingLeft();
        if (buttonTintHelper != null) {
            compoundPaddingLeft = buttonTintHelper.getCompoundPaddingLeft(compoundPaddingLeft);
        }
        return compoundPaddingLeft;
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundTintHelper != null ? backgroundTintHelper.getSupportBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintHelper != null ? backgroundTintHelper.getSupportBackgroundTintMode() : null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        return buttonTintHelper != null ? buttonTintHelper.getSupportButtonTintList() : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonTintHelper != null ? buttonTintHelper.getSupportButtonTintMode() : null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return compoundDrawablesHelper.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return compoundDrawablesHelper.getCompoundDrawableTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        // Keeps the emoji helper's transformation in step with the all-caps setting.
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundDrawable(drawable);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (compoundDrawablesHelper != null) {
            compoundDrawablesHelper.onSetCompoundDrawables();
        }
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (compoundDrawablesHelper != null) {
            compoundDrawablesHelper.onSetCompoundDrawables();
        }
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The emoji helper may add its own filter to the supplied array before the platform stores
        // it.
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(mode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        if (buttonTintHelper != null) {
            buttonTintHelper.setSupportButtonTintList(colorStateList);
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        if (buttonTintHelper != null) {
            buttonTintHelper.setSupportButtonTintMode(mode);
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        // The tint is stored, then applied at once rather than on the next state change.
        compoundDrawablesHelper.setCompoundDrawableTintList(colorStateList);
        compoundDrawablesHelper.applyCompoundDrawablesTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        compoundDrawablesHelper.setCompoundDrawableTintMode(mode);
        compoundDrawablesHelper.applyCompoundDrawablesTints();
    }
}
