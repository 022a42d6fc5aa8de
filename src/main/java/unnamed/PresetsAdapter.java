/*
 * Backs a RecyclerView of equalizer presets from a list that setItems replaces whole. Each bind
 * shows the capitalized title, checks the radio of the selected item and sets a click listener
 * that passes that PresetItem to onPresetClicked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row per preset: its title and a radio button checked on the current preset. A row click
 * goes to the click function.
 */
public final class PresetsAdapter extends RecyclerView.Adapter<PresetsAdapter.PresetViewHolder> {
    public final Function1<? super PresetItem, Unit> onPresetClicked;
    /**
     * Empty until setItems is called, so the list shows no rows before the first call.
     */
    public List<PresetItem> items = Collections.emptyList();

    public PresetsAdapter(Function1<? super PresetItem, Unit> onPresetClicked) {
        this.onPresetClicked = onPresetClicked;
    }

    public final void setItems(List<PresetItem> items) {
        this.items = items;
        // Rebinds every row, so moving the selection redraws both the old and the new radio
        // button.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresetViewHolder(ViewUtils.inflate(parent, LayoutIds.itemPreset));
    }

    @Override
    public void onBindViewHolder(PresetViewHolder holder, int position) {
        PresetItem item = items.get(position);
        // Titles are stored in lower case.
        String name = item.getName();
        // Needs a non-empty title for charAt(0); for example, "rock" shows as "Rock".
        holder.title.setText(Character.toUpperCase(name.charAt(0)) + name.substring(1));
        holder.radio.setChecked(item.isSelected());
        // The listener is set on every bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(view -> onPresetClicked.invoke(item));
    }

    public static final class PresetViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RadioButton radio;

        public PresetViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.presetTitle);
            radio = itemView.findViewById(ViewIds.presetRadio);
        }
    }
}
