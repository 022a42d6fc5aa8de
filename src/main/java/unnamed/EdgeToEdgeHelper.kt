package unnamed

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Pads a view by the system window insets on the chosen sides, on top of the padding it had when
 * this was applied, so repeated inset passes do not add up.
 */
object EdgeToEdgeHelper {

    @JvmStatic
    fun applyInsets(
        view: View,
        top: Boolean = true,
        bottom: Boolean = false,
        left: Boolean = false,
        right: Boolean = false
    ) {
        val initial = EdgeInsets(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        view.setOnApplyWindowInsetsListener { v, insets ->
            v.setPadding(
                initial.left + if (left) insets.systemWindowInsetLeft else 0,
                initial.top + if (top) insets.systemWindowInsetTop else 0,
                initial.right + if (right) insets.systemWindowInsetRight else 0,
                initial.bottom + if (bottom) insets.systemWindowInsetBottom else 0
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
