package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button: its type (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE), text, whether a
 * click dismisses the dialog, and the listener, which may be null.
 */
public final class DialogButton implements DialogItem {

    public final int buttonType;
    public final CharSequence text;
    public final boolean dismissOnClick;
    public final DialogInterface.OnClickListener clickListener;

    public DialogButton(int buttonType, CharSequence text, boolean dismissOnClick, DialogInterface.OnClickListener clickListener) {
        this.buttonType = buttonType;
        this.text = text;
        this.dismissOnClick = dismissOnClick;
        this.clickListener = clickListener;
    }

    public int getButtonType() {
        return buttonType;
    }

    public CharSequence getText() {
        return text;
    }

    public boolean isDismissOnClick() {
        return dismissOnClick;
    }

    public DialogInterface.OnClickListener getClickListener() {
        return clickListener;
    }
}
