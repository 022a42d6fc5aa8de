package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Values the user typed that the app offers again: the sleep timer's custom minutes. */
public final class UserInputStore {
    public final SharedPreferences preferences;

    public UserInputStore(Context context) {
        this.preferences = PreferenceUtils.getPreferences(context);
    }

    public int getCustomTime() {
        return preferences.getInt("sleep_timer_custom_time", 0);
    }

    public void setCustomTime(int minutes) {
        preferences.edit().putInt("sleep_timer_custom_time", minutes).apply();
    }
}
