/*
 * Tracks collectors in a lazily created slot array, guarded by this object's monitor. allocateSlot
 * fills the first null entry and doubles the array when none is free. freeSlot nulls the entry
 * that holds that exact slot. Each change publishes the new collector count to subscriptionCount.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps one slot per collector, growing the slot array when it is full.
 */
abstract class AbstractSharedFlow<S : Any> {
    protected var slots: Array<S?>? = null
        private set
    private var nCollectors = 0
    private val _subscriptionCount = MutableStateFlow(0)

    val subscriptionCount: StateFlow<Int>
        get() = _subscriptionCount

    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(size: Int): Array<S?>

    protected fun allocateSlot(): S = synchronized(this) {
        var array = slots ?: createSlotArray(2).also { slots = it }
        var index = array.indexOfFirst { it == null }
        // Example: with both slots of a size-2 array taken, the index becomes 2 and copyOf(4) adds
        // two null entries.
        if (index < 0) {
            index = array.size
            array = array.copyOf(array.size * 2).also { slots = it }
        }
        val slot = createSlot()
        array[index] = slot
        _subscriptionCount.value = ++nCollectors
        slot
    }

    protected fun freeSlot(slot: S) {
        synchronized(this) {
            val array = slots ?: return
            val index = array.indexOfFirst { it === slot }
            // A slot that is not in the array, including one already freed, returns without
            // changing the count.
            if (index < 0) return
            array[index] = null
            _subscriptionCount.value = --nCollectors
        }
    }
}
