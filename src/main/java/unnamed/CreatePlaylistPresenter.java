/*
 * Checks a playlist name, asks the repository to create the playlist, and reports the outcome to
 * the view state. The name is trimmed first, and an empty result is rejected without calling the
 * repository. Each create subscription is kept in disposables and disposed in onDestroy, so a
 * result that arrives after that point is not delivered.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Creates a playlist under the typed name; a blank name or one already taken is refused.
 */
public final class CreatePlaylistPresenter extends MvpPresenter<PlaylistDialogView> {
    public final PlaylistSongRepository repository;
    public final SchedulerSource schedulers;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CreatePlaylistPresenter(PlaylistSongRepository repository, SchedulerSource schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }

    public final void createPlaylist(String name) {
        // Trimming means "  Rock " is created as "Rock", and "   " counts as empty.
        String title = name.trim();
        if (title.isEmpty()) {
            getViewState().showError(new ErrorMessage(StringIds.playlistNameEmpty));
            return;
        }
        // Results are moved to the main thread before they reach the view state. Every error from
        // create, whatever its cause, is shown as the name-already-taken message.
        disposables.add(repository.create(title)
                .observeOn(schedulers.main())
                .subscribe(id -> getViewState().onPlaylistCreate(id, title),
                        error -> getViewState().showError(new ErrorMessage(StringIds.playlistNameExists))));
    }

    @Override
    public void onDestroy() {
        // Disposing first cuts off pending create results before the base presenter runs its own
        // teardown.
        disposables.dispose();
        super.onDestroy();
    }
}
