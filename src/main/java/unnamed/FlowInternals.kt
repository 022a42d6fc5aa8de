/*
 * Coroutine flow plumbing built on kotlinx ChannelFlow. fuseStateFlow keeps a state flow as it is
 * when the requested buffering matches the conflation it already has; otherwise it wraps
 * collection in a ChannelFlowBuilder whose producer resends each value. Through create, both
 * channel flows can be rebuilt with a new context, capacity or overflow. The other helpers check
 * cancellation, guard the emitting coroutine and read bounded integer system properties.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Marker that stands for a null value in state flows. */
internal object NULL {
    @Suppress("UNCHECKED_CAST")
    fun <T> unbox(value: Any?): T = if (value === this) null as T else value as T
}

/** A flow that checks for cancellation on its own. */
interface CancellableFlow<out T> : Flow<T>

internal fun <T> Flow<T>.fuseStateFlow(
    context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow
): Flow<T> {
    /**
     * State flows already conflate, so capacity 0, 1 or BUFFERED with DROP_OLDEST needs no extra
     * channel. Capacity 64 with DROP_OLDEST, or any capacity with SUSPEND, gets wrapped.
     */
    if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) return this
    return ChannelFlowBuilder({ collect { send(it) } }, context, capacity, onBufferOverflow)
}

/** Channel flow that runs [block] as its producer. */
open class ChannelFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowBuilder(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

    override fun toString(): String = "block[$block] ${super.toString()}"
}

/** Channel flow that cancels the running transform when a new upstream value arrives. */
internal class ChannelFlowTransformLatest<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    private val flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<R>(context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<R> =
        ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<R>) {
        // Transforms run in child coroutines, so they emit by sending into the producer channel
        // rather than through a plain collector.
        val collector = FlowCollector<R> { scope.send(it) }
        coroutineScope {
            var previous: Job? = null
            // For values A then B, A's transform is cancelled and joined before B's starts, so at
            // most one transform runs at a time. UNDISPATCHED runs the new transform at once, up
            // to its first suspension, and coroutineScope waits for the last one to finish before
            // collectTo returns.
            flow.collect { value ->
                previous?.cancelAndJoin()
                previous = launch(start = CoroutineStart.UNDISPATCHED) { collector.transform(value) }
            }
        }
    }
}

/** Collector that rejects emissions from a coroutine other than the collecting one. */
internal class SafeCollector<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val current = currentCoroutineContext()
        current.ensureActive()
        // An emit from a coroutine launched inside collect carries a different Job and fails here
        // with IllegalStateException.
        check(current[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected. " +
                "Use channelFlow to emit from a different coroutine."
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {}
}

internal fun systemProp(
    propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE
): Int {
    val value = try {
        System.getProperty(propertyName)?.toIntOrNull()
    } catch (e: SecurityException) {
        null
    }
    // A missing, non-numeric, unreadable or out-of-range property gives the default; with minValue
    // 1, both "0" and "abc" return defaultValue.
    return if (value != null && value in minValue..maxValue) value else defaultValue
}

@Suppress("UNUSED_PARAMETER")
internal suspend fun ensureActive(collector: FlowCollector<*>) {
    currentCoroutineContext().ensureActive()
}

internal fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
    // A null cause cancels without a cause, and a CancellationException is passed on as is. Any
    // other throwable is wrapped as the cause of a new CancellationException.
    channel.cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
}
