/*
 * Adds emoji handling to an EditText through an emoji helper, which wraps the view's key listener
 * and input connection. Whether emoji support is on comes from a styled attribute read in
 * loadAttributes, and it can also be switched directly through setEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class EditTextHelper {
    public final EditText editText;
    public final EmojiEditTextHelper helper;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
        this.helper = new EmojiEditTextHelper(editText, false);
    }

    public KeyListener getKeyListener(KeyListener keyListener) {
        return shouldWrapKeyListener(keyListener) ? this.helper.getKeyListener(keyListener) : keyListener;
    }

    public boolean shouldWrapKeyListener(KeyListener keyListener) {
        // Number key listeners are passed back unwrapped, so numeric input keeps its own listener;
        // any other listener, including null, gets wrapped.
        return !(keyListener instanceof NumberKeyListener);
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = this.editText.getContext().obtainStyledAttributes(attrs, Styleables.EDIT_TEXT_ATTRS, defStyleAttr, 0);
        boolean useEmoji;
        try {
            // Emoji support stays on unless the attribute is present and set to false.
            useEmoji = a.hasValue(Styleables.EDIT_TEXT_EMOJI_ENABLED) ? a.getBoolean(Styleables.EDIT_TEXT_EMOJI_ENABLED, true) : true;
        } finally {
            // Recycling in finally releases the TypedArray even if reading throws, and setEnabled
            // runs only after the array is released.
            a.recycle();
        }
        setEnabled(useEmoji);
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return this.helper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }
}
