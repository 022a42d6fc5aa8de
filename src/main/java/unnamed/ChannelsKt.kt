/*
 * Adds a channel send that does not suspend the caller: it blocks the calling thread when the
 * channel cannot take the element at once.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

@OptIn(InternalCoroutinesApi::class)
fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> {
    val result = this.trySend(element)
    if (!result.isFailure) return ChannelResult.success(Unit)
    return runBlocking {
        // A send that throws, for example on a closed channel, becomes a closed result carrying
        // that exception.
        val sent = runCatching { send(element) }
        if (sent.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(sent.exceptionOrNull())
    }
}
