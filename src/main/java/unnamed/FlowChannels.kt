package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every element received from [channel] and cancels the channel once done,
 * passing along the failure that stopped the emission, if any.
 */
public suspend fun <T> FlowCollector<T>.emitAll(
    channel: ReceiveChannel<T>,
): Unit = emitAllImpl(this, channel, true)

/**
 * closeOnComplete false leaves the channel open after emission ends.
 */
private suspend fun <T> emitAllImpl(
    collector: FlowCollector<T>, channel: ReceiveChannel<T>, closeOnComplete: Boolean,
) {
    // Fails fast when the collector is already cancelled, before any element is taken.
    ensureActive(collector)
    var cause: Throwable? = null
    try {
        for (element in channel) {
            collector.emit(element)
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        if (closeOnComplete) {
            // Cancels the channel with the failure, or with null when emission finished normally.
            cancelConsumed(channel, cause)
        }
    }
}
