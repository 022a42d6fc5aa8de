/*
 * Loads one album and its tracks and pushes the list to the view as a header, a play-all row and
 * one row per track. The album Single and the tracks stream are combined, so each new list of
 * tracks rebuilds the rows with the same album. The most recent tracks list is kept in a field,
 * and the click handlers play from it. The subscription lives in disposables, which is cleared in
 * onDestroy.
 */
package unnamed;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;
import com.oblevik.app.service.PlaybackController;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one album as [header, play all, tracks] and starts playback from its tracks.
 */
public final class AlbumPresenter extends MvpPresenter<AlbumView> {
    public final Context context;
    public final long albumId;
    public final PlaybackController playbackController;
    public final AlbumLoader loader;
    public final TrackRepository repository;
    public final AlbumsSource albumsSource;
    public final SchedulerSource schedulers;
    public final ObservableDecoratorProvider decoratorProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Empty until the first combined emission arrives. It is replaced on each emission, so clicks
     * use the list the view is showing.
     */
    public List<Track> tracks = Collections.emptyList();

    public AlbumPresenter(Context context, long albumId, PlaybackController playbackController, AlbumLoader loader,
            TrackRepository repository, AlbumsSource albumsSource, SchedulerSource schedulers, ObservableDecoratorProvider decoratorProvider) {
        this.context = context;
        this.albumId = albumId;
        this.playbackController = playbackController;
        this.loader = loader;
        this.repository = repository;
        this.albumsSource = albumsSource;
        this.schedulers = schedulers;
        this.decoratorProvider = decoratorProvider;
    }

    @Override
    protected void onFirstViewAttach() {
        // The album emits once and combineLatest reuses it with each track list. Work runs on the
        // io scheduler and results arrive on main, and errors go to Logger.error instead of the
        // view.
        disposables.add(decoratorProvider.get().decorate(Observable.combineLatest(albumsSource.getAlbum(albumId).toObservable(),
                        repository.getTracksByAlbum(albumId), this::toItems))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(getViewState()::showItems, Logger::error));
    }

    private List<Object> toItems(Album album, List<Track> albumTracks) {
        tracks = albumTracks;
        // The 2 covers the header and play-all rows: 10 tracks give 12 items, with the header at
        // 0, play-all at 1 and the tracks from 2 to 11.
        List<Object> items = new ArrayList<>(albumTracks.size() + 2);
        items.add(loader.header(album, albumTracks));
        items.add(PlayAllItem.INSTANCE);
        for (Track track : albumTracks) {
            items.add(new TrackItem(track));
        }
        return items;
    }

    public final void onPlayAllClicked() {
        // Playing starts at the first track of the album's queue.
        playbackController.playItem(tracks, tracks.get(0));
    }

    public final void onTrackClicked(Track track) {
        // The whole album is passed as the queue, so playback continues through the album after
        // the clicked track.
        playbackController.playItem(tracks, track);
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops the database streams so they no longer deliver to
        // this presenter.
        disposables.dispose();
        super.onDestroy();
    }
}
