/*
 * Passes emitted values straight to upstream. onSubscription runs action on a SafeCollector built
 * around upstream, then repeats along nested SharedFlowCollectors; both lateinit properties must
 * be set first.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class SharedFlowCollector<T> : FlowCollector<T> {
    lateinit var upstream: FlowCollector<T>
    lateinit var action: suspend (FlowCollector<T>) -> Unit

    suspend fun onSubscription() {
        val uSubscribed = SafeCollector(upstream, coroutineContext)
        try {
            action(uSubscribed)
        } finally {
            // In finally, so the release happens even when action throws.
            uSubscribed.releaseIntercepted()
        }

        (upstream as? SharedFlowCollector<*>)?.onSubscription()
    }

    override suspend fun emit(value: T) {
        upstream.emit(value)
    }
}
