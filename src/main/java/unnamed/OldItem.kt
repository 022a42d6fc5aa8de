package unnamed

/**
 * An audio file as the database stored it at the last sync.
 */
data class OldItem(
    val id: Long,
    val mediaId: Long,
    val path: String?,
    val size: Long,
    val edited: Long
)
