/*
 * Builds and runs alert dialogs whose buttons each decide whether a click closes the dialog.
 * AppDialogBuilder collects the title, message, view and DialogButton entries. build passes that
 * same list to the dialog and registers each button type with a null listener so that the button
 * is laid out. When the dialog is created, onCreate puts its own click listener on each button
 * view. Every click then goes through onButtonClick, which dismisses only if the entry asks for it
 * and then calls the entry's listener with the dialog and the button type.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert dialog whose buttons dismiss it only when asked to, so a button can keep the dialog
 * open, for example to show a validation error.
 */
public class AppDialog extends AlertDialog {

    /**
     * Read in onCreate to attach the listeners; it is the builder's list itself, not a copy.
     */
    public final List<DialogButton> buttons;

    public AppDialog(Context context, List<DialogButton> buttons) {
        super(context);
        this.buttons = buttons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button views exist only once the dialog is created; their own listeners replace the
        // default one, which always dismisses.
        for (DialogButton button : buttons) {
            // If two entries share a button type, the later entry's listener wins because its
            // setOnClickListener runs last; build likewise leaves the later entry's text on that
            // button.
            getButton(button.getButtonType()).setOnClickListener(view -> onButtonClick(button));
        }
    }

    /**
     * Public so the listeners set in onCreate can route through it. A null listener means the
     * click only dismisses, or does nothing at all when dismissOnClick is false.
     */
    public final void onButtonClick(DialogButton button) {
        // Dismissal happens before the listener runs, as in DialogButtonDelegate.
        if (button.isDismissOnClick()) {
            dismiss();
        }
        DialogInterface.OnClickListener listener = button.getClickListener();
        if (listener != null) {
            listener.onClick(this, button.getButtonType());
        }
    }

    public static final class AppDialogBuilder {

        public final Context context;
        public final List<DialogButton> buttons = new ArrayList<>();
        public CharSequence title;
        public CharSequence message;
        public View view;

        public AppDialogBuilder(Context context) {
            this.context = context;
        }

        public AppDialogBuilder setTitle(int titleRes) {
            // getText keeps any styling that the string resource carries.
            return setTitle(context.getText(titleRes));
        }

        public AppDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public AppDialogBuilder setMessage(int messageRes) {
            return setMessage(context.getText(messageRes));
        }

        public AppDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AppDialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * With dismissOnClick false the dialog stays open after the listener runs, so the listener
         * has to dismiss it itself once its input is accepted.
         */
        public AppDialogBuilder setPositiveButton(int textRes, boolean dismissOnClick, DialogInterface.OnClickListener listener) {
            buttons.add(new DialogButton(DialogInterface.BUTTON_POSITIVE, context.getText(textRes), dismissOnClick, listener));
            return this;
        }

        /**
         * The CharSequence variants always dismiss on click.
         */
        public AppDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            buttons.add(new DialogButton(DialogInterface.BUTTON_POSITIVE, text, true, listener));
            return this;
        }

        public AppDialogBuilder setNegativeButton(int textRes, boolean dismissOnClick, DialogInterface.OnClickListener listener) {
            buttons.add(new DialogButton(DialogInterface.BUTTON_NEGATIVE, context.getText(textRes), dismissOnClick, listener));
            return this;
        }

        public AppDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            buttons.add(new DialogButton(DialogInterface.BUTTON_NEGATIVE, text, true, listener));
            return this;
        }

        /**
         * Default-argument bridge. Bit 2 makes the button dismiss the dialog.
         */
        public static AppDialogBuilder setPositiveButton$default(AppDialogBuilder builder, int textRes, boolean dismissOnClick, DialogInterface.OnClickListener listener, int mask, Object marker) {
            // Example: a mask of 2 sets dismissOnClick to true whatever the caller passed, while a
            // mask of 0 keeps the passed value; other bits leave the arguments unchanged.
            if ((mask & 2) != 0) {
                dismissOnClick = true;
            }
            return builder.setPositiveButton(textRes, dismissOnClick, listener);
        }

        /**
         * Default-argument bridge. Bit 2 makes the button dismiss the dialog.
         */
        public static AppDialogBuilder setNegativeButton$default(AppDialogBuilder builder, int textRes, boolean dismissOnClick, DialogInterface.OnClickListener listener, int mask, Object marker) {
            // Same mask rule as the positive-button bridge.
            if ((mask & 2) != 0) {
                dismissOnClick = true;
            }
            return builder.setNegativeButton(textRes, dismissOnClick, listener);
        }

        public AppDialog build() {
            AppDialog dialog = new AppDialog(context, buttons);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setView(view);
            for (DialogButton button : buttons) {
                // A null listener is enough here because onCreate replaces the click handling;
                // setButton is what makes AlertDialog create and label the button.
                dialog.setButton(button.getButtonType(), button.getText(), (DialogInterface.OnClickListener) null);
            }
            return dialog;
        }

        /**
         * Builds and shows in one step; showing the dialog triggers onCreate, where the button
         * listeners are attached.
         */
        public AppDialog show() {
            AppDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
