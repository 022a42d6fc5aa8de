package unnamed

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

object WindowHelper {

    /**
     * Draws the content behind transparent system bars; the screens apply the insets themselves.
     */
    fun setup(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}
