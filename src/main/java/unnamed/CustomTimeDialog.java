/*
 * Shows a numeric input dialog for the sleep timer length and reports the result through two
 * callbacks. The saved flag, shared by the OK handler and the dismiss listener, keeps the two
 * outcomes apart: OK with a positive number calls onSaved and sets the flag, and any dismissal
 * while the flag is unset calls onCanceled.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Asks for the sleep timer's minutes. */
public final class CustomTimeDialog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * OK with more than 0 minutes calls onSaved; any other way of closing the dialog calls
         * onCanceled.
         */
        public void show(Context context, int minutes, Function0<Unit> onCanceled, Function1<Integer, Unit> onSaved) {
            EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Zero or negative minutes leave the field empty instead of filling in "0".
            if (minutes > 0) {
                input.setText(String.valueOf(minutes));
            }
            // A one-element array, because lambdas can capture only effectively final locals and
            // still need to change the flag.
            boolean[] saved = new boolean[1];
            AppDialog dialog = new AppDialog.AppDialogBuilder(context)
                    .setTitle(StringIds.customTimeTitle)
                    .setView(input)
                    .setPositiveButton(StringIds.labelOk, true, (d, which) -> {
                        String text = input.getText().toString();
                        // Empty text counts as 0. Both "" and "0" fail the check below and leave
                        // saved false, so the dismiss listener reports them as a cancel.
                        int value = text.isEmpty() ? 0 : Integer.parseInt(text);
                        if (value > 0) {
                            saved[0] = true;
                            onSaved.invoke(value);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, true, null)
                    .build();
            // Runs on every dismissal, including the one after a successful OK, so it checks the
            // flag before calling onCanceled.
            dialog.setOnDismissListener(d -> {
                if (!saved[0]) {
                    onCanceled.invoke();
                }
            });
            dialog.show();
        }
    }
}
