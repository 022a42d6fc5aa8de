package unnamed

/**
 * The audio files the device's media index holds now.
 */
interface NewCollection {
    suspend fun getNewItems(): List<NewItem>

    data class NewItem(
        val mediaId: Long,
        val relativePath: String,
        val displayName: String,
        val size: Long,
        val dateAdded: Long,
        val dateModified: Long
    )
}
