package unnamed

import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat

object ViewInsets {

    /**
     * The insets are passed on unchanged after [listener] has seen them.
     */
    fun setInsetsListener(view: View, listener: (View, WindowInsets) -> Unit) {
        view.setOnApplyWindowInsetsListener { v, insets ->
            listener(v, insets)
            insets
        }
    }

    fun requestInsets(view: View) {
        ViewCompat.requestApplyInsets(view)
    }
}
