/*
 * Renders DialogButton items of one button type as buttons in a RecyclerView-based dialog list.
 * isForViewType claims only items whose type matches this delegate, onCreateViewHolder inflates
 * the layout for that type, and the holder sets text and a click listener on bind. On click the
 * dialog is fetched through the provider, dismissed if the item asks, and the item's listener is
 * called with this delegate's button type.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import kotlin.jvm.functions.Function0;

public final class DialogButtonDelegate extends AdapterDelegate<List<? extends DialogItem>> {

    /**
     * Only DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE have a layout; any other value
     * makes holder creation throw in getButtonLayoutRes.
     */
    public final int buttonType;

    /**
     * Invoked on each click rather than stored as a dialog, so the dialog can exist later than
     * this delegate.
     */
    public final Function0<DialogInterface> dialogProvider;

    public DialogButtonDelegate(int buttonType, Function0<? extends DialogInterface> dialogProvider) {
        this.buttonType = buttonType;
        this.dialogProvider = (Function0<DialogInterface>) dialogProvider;
    }

    @Override
    public boolean isForViewType(List<? extends DialogItem> items, int position) {
        DialogItem item = items.get(position);
        // Matching on the button type lets a positive and a negative delegate share one list, each
        // taking only its own buttons.
        return item instanceof DialogButton && ((DialogButton) item).getButtonType() == buttonType;
    }

    @Override
    public void onBindViewHolder(List<? extends DialogItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ButtonViewHolder) holder).bind((DialogButton) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ButtonViewHolder(
                ViewUtils.inflate(parent, getButtonLayoutRes()),
                dialogProvider,
                buttonType
        );
    }

    // Layout used for the button view of the given dialog button type
    public final int getButtonLayoutRes() {
        // For example, buttonType BUTTON_POSITIVE selects LayoutIds.positiveButton.
        switch (buttonType) {
            case DialogInterface.BUTTON_NEGATIVE: return LayoutIds.negativeButton;
            case DialogInterface.BUTTON_POSITIVE: return LayoutIds.positiveButton;
            default: throw new IllegalArgumentException("Unknown button type: " + buttonType);
        }
    }

    public static final class ButtonViewHolder extends RecyclerView.ViewHolder {

        public final Function0<DialogInterface> dialogProvider;

        public final int buttonType;

        public final Button button;

        public ButtonViewHolder(View itemView, Function0<? extends DialogInterface> dialogProvider, int buttonType) {
            super(itemView);
            this.dialogProvider = (Function0<DialogInterface>) dialogProvider;
            this.buttonType = buttonType;
            // The inflated layout must contain a Button with id android.R.id.button1, or button is
            // null and bind fails.
            this.button = itemView.findViewById(android.R.id.button1);
        }

        public final void bind(DialogButton button) {
            this.button.setText(button.getText());
            // The listener is replaced on every bind, so a recycled holder acts for the item it
            // now shows.
            this.button.setOnClickListener(view -> handleClick(this, button, view));
        }

        public static final void handleClick(ButtonViewHolder holder, DialogButton button, View v) {
            DialogInterface dialog = holder.dialogProvider.invoke();
            // Dismissal happens before the item's listener runs, so that listener receives an
            // already dismissed dialog.
            if (button.isDismissOnClick()) {
                dialog.dismiss();
            }

            DialogInterface.OnClickListener clickListener = button.getClickListener();
            if (clickListener == null) {
                // noop
                return;
            }

            // The which argument is the delegate's button type, not the adapter position.
            clickListener.onClick(dialog, holder.buttonType);
        }

    }

}
