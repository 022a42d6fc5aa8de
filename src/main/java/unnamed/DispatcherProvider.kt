/*
 * Hands out the coroutine dispatcher that callers use for IO work.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun io(): CoroutineDispatcher
}
