package unnamed

/**
 * Injects the playlist picker's presenter for the selected songs.
 */
interface SongSelectionComponent {
    fun inject(fragment: AddToPlaylistFragment)

    interface Factory {
        fun create(songIds: List<Long>): SongSelectionComponent
    }
}
