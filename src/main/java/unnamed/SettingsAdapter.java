package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceViewHolder;

public final class SettingsAdapter extends PreferenceGroupAdapter {

    public SettingsAdapter(PreferenceScreen preferenceGroup) {
        super(preferenceGroup);
    }

    // Hides the icon area of every preference row.
    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View itemView = holder.itemView;
        // Tries the platform icon_frame id first, then falls back to androidx.preference.R.id.icon_frame for
        // layouts that use that id.
        View iconFrame = itemView.findViewById(android.R.id.icon_frame);

        if (iconFrame == null) {
            iconFrame = itemView.findViewById(androidx.preference.R.id.icon_frame);
        }

        // Rows with neither id are left unchanged.
        if (iconFrame != null) {
            // GONE rather than INVISIBLE, so the row's text moves into the freed space.
            iconFrame.setVisibility(View.GONE);
        }
    }
}
