/*
 * Passes wake-ups from value updates to one collector through one atomic state. makePending either
 * marks a value as pending or resumes the suspended collector. awaitPending suspends only while
 * the state is NONE, and takeOwnership resets to NONE and reports whether a value was pending.
 */
package unnamed

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Plain marker objects, compared only by identity with ===.
 */
private val NONE = Any()
private val PENDING = Any()

/**
 * Collector slot of a state flow: NONE, PENDING, or the continuation waiting for a new value.
 */
class StateFlowSlot {
    private val _state = atomic<Any>(NONE)

    @Suppress("UNCHECKED_CAST")
    fun makePending() {
        // Retries from a fresh read whenever a compareAndSet loses a race with another thread.
        while (true) {
            val state = _state.value
            when {
                state === PENDING -> return
                state === NONE -> if (_state.compareAndSet(state, PENDING)) return
                else -> if (_state.compareAndSet(state, NONE)) {
                    (state as CancellableContinuation<Unit>).resume(Unit)
                    return
                }
            }
        }
    }

    fun takeOwnership(): Boolean = _state.getAndSet(NONE) === PENDING

    // If the state is not NONE, for instance already PENDING, the coroutine resumes at once
    // without storing itself.
    suspend fun awaitPending(): Unit = suspendCancellableCoroutine { cont ->
        if (!_state.compareAndSet(NONE, cont)) cont.resume(Unit)
    }
}
