/*
 * Presenter for the add-to-playlist screen. On first attach it shows the repository's playlists on
 * the main thread. Both picking an existing playlist and creating one end in appendSongs with the
 * selected song ids. All subscriptions go into one composite, which is disposed in onDestroy.
 */
package unnamed

import com.arellomobile.mvp.MvpPresenter

/**
 * Lists the playlists and appends the selected songs to the one picked or just created.
 */
class SongSelectionPresenter(
    private val songIds: List<Long>,
    private val repository: PlaylistSongRepository,
    private val schedulers: SchedulerSource
) : MvpPresenter<AddToPlaylistView>() {

    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        disposables.add(repository.playlists
            .observeOn(schedulers.main())
            .subscribe({ viewState.showPlaylists(it) }, { Logger.error(it) }))
    }

    fun selectPlaylist(playlist: Playlist) {
        // Picking an existing playlist follows the same path as creation, using that playlist's id
        // and name.
        createPlaylist(playlist.id, playlist.name)
    }

    fun createPlaylist(id: Long, playlistName: String) {
        disposables.add(repository.appendSongs(id, songIds)
            .observeOn(schedulers.main())
            .subscribe({
                viewState.showMessage(StringIds.addedToPlaylist, playlistName)
                // The screen goes back only after a successful append; on error it stays open and
                // shows an error message.
                viewState.goBack()
            }, { viewState.showMessage(StringIds.playlistAddError) }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
