package unnamed

import kotlin.time.Duration

/**
 * The tags of one audio file. Fields holding several values keep them joined with ";".
 */
data class FileTags(
    val title: String?,
    val albumArtist: String?,
    val composer: String?,
    val artist: String?,
    val album: String?,
    val genre: String?,
    val date: String?,
    val length: Duration,
    val trackNumber: String?,
    val discNumber: String?
) {
    companion object {
        fun empty() = FileTags(null, null, null, null, null, null, null, Duration.ZERO, null, null)
    }
}
