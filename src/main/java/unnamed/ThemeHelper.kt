package unnamed

import android.app.Activity
import com.oblevik.app.R

object ThemeHelper {

    /**
     * Must run before the activity inflates its views.
     */
    fun applyTheme(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
