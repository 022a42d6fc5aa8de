/*
 * Reads and writes integer settings through the preferences that PreferenceUtils returns. putInt
 * uses apply, so getInt sees the new value at once while the disk write happens in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Grid sizes of list screens, kept in the preferences.
 */
public final class GridSizeStore {
    public final SharedPreferences preferences;

    public GridSizeStore(Context context) {
        this.preferences = PreferenceUtils.getPreferences(context);
    }

    public final int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public final void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
