package unnamed

import android.app.Activity

object ThemeHelper {

    /**
     * Sets the stored theme; must run before the activity inflates its views.
     */
    fun applyTheme(activity: Activity) {
        activity.setTheme(AppTheme.companion.load(activity).styleRes)
    }
}
