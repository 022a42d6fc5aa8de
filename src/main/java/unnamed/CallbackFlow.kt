/*
 * Wraps a producer block as a channel-backed flow and, once the inherited collection of that block
 * returns, checks that the channel's send side has been closed, failing otherwise. create rebuilds
 * the flow from the same block with new context, capacity and overflow settings, so fused or
 * re-buffered copies keep the same check.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CallbackFlow<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    // The block must suspend on awaitClose, otherwise the channel is still open here
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // isClosedForSend stays false while the channel is open, so returning from the block
        // without closing ends collection with an IllegalStateException.
        if (!scope.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
            )
        }
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlow(block, context, capacity, onBufferOverflow)
}
