package unnamed

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * An adapter delegates manager filled by chained [add] calls.
 */
open class DelegateManager<T> : AdapterDelegatesManager<T>() {
    fun add(delegate: AdapterDelegate<T>): DelegateManager<T> {
        addDelegate(delegate)
        return this
    }
}
