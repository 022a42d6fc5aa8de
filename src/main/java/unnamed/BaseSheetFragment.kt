/*
 * Inflates the given layout without attaching it to the container. It then puts a
 * RoundedCornerInsetsListener on the root view, whose callback passes a radius to
 * onCornerRadiusChanged. The base hook does nothing, so subclasses override it to react.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet showing [layoutId]; it is told the window's top corner radius as insets arrive.
 */
open class BaseSheetFragment(@LayoutRes private val layoutId: Int) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting this listener replaces any insets listener set earlier on the root view.
        view.setOnApplyWindowInsetsListener(RoundedCornerInsetsListener { onCornerRadiusChanged(it) })
    }

    open fun onCornerRadiusChanged(cornerRadius: Int) {
    }
}
