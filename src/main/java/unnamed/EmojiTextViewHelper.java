/*
 * Adapts emoji2's text-view helper so a TextView can turn emoji processing on or off, either from
 * a layout attribute or from code. Input filters and all-caps handling pass straight to the
 * wrapped helper.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.oblevik.app.R;

/** Emoji support of a text view, over emoji2's helper. */
public final class EmojiTextViewHelper {
    public final TextView view;
    public final androidx.emoji2.viewsintegration.EmojiTextViewHelper helper;

    public EmojiTextViewHelper(TextView view) {
        this.view = view;
        this.helper = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(view, false);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // An absent emojiCompatEnabled attribute reads as true, so emoji processing stays on by
        // default.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            setEnabled(a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true));
        } finally {
            // recycle is in finally so the TypedArray is released even if reading it throws.
            a.recycle();
        }
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return helper.getFilters(filters);
    }

    public void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }
}
