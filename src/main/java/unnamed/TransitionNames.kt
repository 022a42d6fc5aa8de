package unnamed

/**
 * Shared-element transition names of album covers and artist images.
 */
object TransitionNames {
    fun albumTransitionName(id: Long): String = "album_$id"

    fun artistTransitionName(id: Long): String = "artist_$id"
}
