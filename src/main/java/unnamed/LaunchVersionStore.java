/*
 * Writes the fixed number 26 under the last_launch_version key of the app's preferences, replacing
 * any earlier value; apply saves it asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchVersionStore {
    public static void storeLaunchVersion(Context context) {
        SharedPreferences prefs = PreferenceUtils.getPreferences(context);
        putLaunchVersion(prefs);
    }

    public static void putLaunchVersion(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().putInt("last_launch_version", 26).apply();
    }
}
