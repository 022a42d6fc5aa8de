/*
 * Drives the playlists tab. On first attach it subscribes to the repository's playlists, and for
 * each emitted list it rebuilds the rows and reports the count to the view. A delete waits for the
 * view's confirm dialog, and it runs only when the view calls back.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the playlists between the action row and a summary row (their count), and deletes a
 * playlist once the user confirms.
 */
public final class PlaylistsPresenter extends MvpPresenter<PlaylistsView> {
    public final PlaylistSongRepository repository;
    public final SchedulerSource schedulers;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PlaylistsPresenter(PlaylistSongRepository repository, SchedulerSource schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }

    @Override
    protected void onFirstViewAttach() {
        disposables.add(repository.getPlaylists()
                .observeOn(schedulers.main())
                .subscribe(this::showPlaylists, Logger::error));
    }

    private void showPlaylists(List<Playlist> playlists) {
        // Example: three playlists give five rows, [action, p1, p2, p3, info]; no playlists give
        // [action, info].
        List<Object> items = new ArrayList<>(playlists.size() + 2);
        items.add(ActionItem.INSTANCE);
        items.addAll(playlists);
        // The info row's second function always returns an empty string, and its third returns the
        // count as text, for example "3".
        items.add(new InfoItem(StringIds.infoPlaylists, context -> "", context -> String.valueOf(playlists.size())));
        getViewState().showItems(items);
        getViewState().onCountChanged(playlists.size());
    }

    public final void deletePlaylist(Playlist playlist) {
        // The delete subscription is created, and added to disposables, only when the view runs
        // this runnable.
        getViewState().showConfirmDialog(() -> disposables.add(repository.delete(playlist.getId())
                .subscribeOn(schedulers.io())
                .subscribe(() -> { }, Logger::error)));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
