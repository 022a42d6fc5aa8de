/*
 * Forwards the dialog lifecycle to a Moxy MvpDelegate. The delegate is created in onCreate and
 * attached on start and resume. It is detached on save, stop and view destruction. isStateSaved
 * records whether state was saved since the last start or resume, and onDestroy uses it to tell a
 * configuration change from a real removal.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.arellomobile.mvp.MvpDelegate

/**
 * A dialog screen whose presenters are bound through Moxy, as in [BaseFragment].
 */
open class BaseDialogFragment : AppCompatDialogFragment() {

    private var isStateSaved = false

    /**
     * Created lazily without locking, because lifecycle callbacks run on the main thread.
     */
    val mvpDelegate: MvpDelegate<BaseDialogFragment> by lazy(LazyThreadSafetyMode.NONE) { MvpDelegate(this) }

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
        // Detaching right after saving keeps presenters from updating a view whose state is
        // already saved.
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
        // Example: on rotation, state is saved first, so isStateSaved is true and a non-finishing
        // activity skips destroy. When the dialog is dismissed, the flag is false and
        // isRemovedForGood is true, so the presenters are destroyed.
        if (requireActivity().isFinishing || !isStateSaved && isRemovedForGood()) {
            mvpDelegate.onDestroy()
        }
        isStateSaved = false
    }
}
