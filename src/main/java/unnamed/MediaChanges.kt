package unnamed

import io.reactivex.Observable

/**
 * The batches of library changes each sync makes.
 */
interface MediaChanges {
    fun observeChanges(type: ChangeType): Observable<List<Change>>

    data class Change(val id: Long, val type: ChangeType)

    enum class ChangeType { All, Added, Changed, Removed }
}
