package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Concrete implementation of state flow.
 */
@Suppress("UNCHECKED_CAST")
class StateFlowImpl<T>(
    initialState: Any // T | NULL
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
    private val _state = atomic(initialState) // T | NULL
    private var sequence = 0 // odd while an update is being delivered to the collectors

    /**
     * Null is stored as the NULL marker, because a null expectedState means "no comparison" and
     * collect uses null for "nothing emitted yet".
     */
    override var value: T
        get() = NULL.unbox(_state.value)
        set(value) { updateState(null, value ?: NULL) }

    /**
     * A null expectedState sets the value unconditionally. Returns false only on a comparison
     * mismatch.
     */
    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = _state.value
            // States are compared with equals, so an equal but distinct value counts as no change.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state.value = newState
            curSequence = sequence
            // For example, sequence 0 becomes 1 while this call fires. A concurrent update bumps
            // it to 3, this loop sees 3 != 1 and fires again, then stores 4.
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                sequence = curSequence
                // The slot array can be replaced when collectors come and go, so a snapshot is
                // taken here.
                curSlots = slots // read current reference to collectors under lock
            } else {
                /*
                   Since update is linearized using sequence we can just bump it's version
                   and let concurrent update to publish our value.
                */
                sequence = curSequence + 2
                return true // updated
            }
        }
        /*
            Fire value updates outside of the lock to avoid deadlocks with unconfined coroutines.
            Loop until we're done firing all the changes. This is a sort of simple flat combining that
            ensures sequential firing of concurrent updates and avoids concurrent collector invocations.
         */
        while (true) {
            // Benign race on element read from array
            curSlots?.forEach {
                // Only marks slots; collectors read the latest state themselves, so intermediate
                // values may be skipped.
                it?.makePending()
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                val newSequence = sequence
                if (newSequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = newSequence
                // Slots are re-read because collectors may have joined during the last pass.
                curSlots = slots
            }
        }
    }

    override suspend fun emit(value: T) {
        // Never suspends; a slow collector just misses intermediate values.
        this.value = value
    }

    override val replayCache: List<T>
        get() = listOf(value)

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override fun resetReplayCache() =
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")

    override fun compareAndSet(expect: T, update: T): Boolean =
        updateState(expect ?: NULL, update ?: NULL)

    override fun createSlot() = StateFlowSlot()
    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            // Runs after the slot is allocated, so updates made inside onSubscription are not
            // lost.
            if (collector is SharedFlowCollector) collector.onSubscription()
            val collectorJob = currentCoroutineContext()[Job]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = _state.value
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takeOwnership()) { // try fast-path without suspending first
                    slot.awaitPending() // only suspend for new values when needed
                }
            }
        } finally {
            // Runs on cancellation too, so an abandoned collector stops being marked pending.
            freeSlot(slot)
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        fuseStateFlow(context, capacity, onBufferOverflow)
}
