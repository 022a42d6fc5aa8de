package unnamed

/**
 * The diff rules of one kind of list item; an adapter delegate implements it for its items.
 */
interface DiffItemCallback<T> {
    fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    fun getChangePayload(oldItem: T, newItem: T): Any? = null
}
