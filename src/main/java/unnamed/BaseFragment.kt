package unnamed

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate

/**
 * Binds the screen's presenters through Moxy: they outlive a configuration change and replay
 * their view state to the new instance.
 */
open class BaseFragment @JvmOverloads constructor(@LayoutRes layoutResId: Int = 0) :
    Fragment(layoutResId), BackHandler {

    private var isStateSaved = false

    val mvpDelegate: MvpDelegate<BaseFragment> by lazy(LazyThreadSafetyMode.NONE) { MvpDelegate(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenters are destroyed only when the screen goes for good, not on a
        // configuration change.
        if (requireActivity().isFinishing || !isStateSaved && isRemovedForGood()) {
            mvpDelegate.onDestroy()
        }
        isStateSaved = false
    }
}

/**
 * True when this fragment or one of its parents is being removed.
 */
internal fun Fragment.isRemovedForGood(): Boolean {
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment.isRemoving) return true
        fragment = fragment.parentFragment
    }
    return false
}
