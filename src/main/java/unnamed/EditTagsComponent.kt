package unnamed

/**
 * Injects the tag editor's presenter for one song.
 */
interface EditTagsComponent {
    fun inject(fragment: EditTagsFragment)

    interface Factory {
        fun create(song: Track): EditTagsComponent
    }
}
