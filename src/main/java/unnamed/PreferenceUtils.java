/*
 * Gives static access to the app's default SharedPreferences through the androidx
 * PreferenceManager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

public final class PreferenceUtils {
    /**
     * The constructor is private, so the class is used only through its static method.
     */
    private PreferenceUtils() {
    }

    /**
     * The app's default shared preferences.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
