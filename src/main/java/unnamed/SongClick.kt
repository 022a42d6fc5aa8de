package unnamed

/**
 * A click on a song row of artist details.
 */
data class SongClick(val item: Track)
