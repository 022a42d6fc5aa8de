package unnamed

import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * The view of this fragment's current view with the given id, looked up on each read.
 */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    ReadOnlyProperty { fragment, _ -> fragment.requireView().findViewById(id) }

/**
 * Calls [block] with each window insets the view receives, and asks for them now.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsets) -> Unit) {
  setOnApplyWindowInsetsListener { view, insets ->
    block(view, insets)
    insets
  }
  requestApplyInsets()
}
