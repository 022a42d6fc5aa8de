package unnamed

/**
 * The tags shown in the editor; empty number fields are null.
 */
data class TagValues(
    val title: String?,
    val artist: String?,
    val album: String?,
    val albumArtist: String?,
    val composer: String?,
    val genre: String?,
    val trackNumber: Int?,
    val discNumber: Int?
)
