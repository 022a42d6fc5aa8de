package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs a mixed list: two items are the same when one of the callbacks says so, and that callback
 * then compares their contents.
 */
class ItemDiffCallback<T : Any>(vararg val callbacks: DiffItemCallback<T>) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        callbacks.any { it.areItemsTheSame(oldItem, newItem) }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        callbackOf(oldItem, newItem)?.areContentsTheSame(oldItem, newItem) ?: false

    override fun getChangePayload(oldItem: T, newItem: T): Any? =
        callbackOf(oldItem, newItem)?.getChangePayload(oldItem, newItem)

    private fun callbackOf(oldItem: T, newItem: T): DiffItemCallback<T>? =
        callbacks.firstOrNull { it.areItemsTheSame(oldItem, newItem) }
}
