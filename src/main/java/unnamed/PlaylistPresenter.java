/*
 * Drives the playlist details screen. On first attach it subscribes to the playlist's songs, and
 * for each emitted list it rebuilds the rows and keeps the matching Track list for playback.
 * Clicks start playback from that list, and a delete removes one playlist entry on the io
 * scheduler. All subscriptions share one CompositeDisposable, which is disposed in onDestroy.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.oblevik.app.service.PlaybackController;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one playlist as [play all, songs] (or a placeholder when it is empty), plays from it and
 * removes songs from it.
 */
public final class PlaylistPresenter extends MvpPresenter<PlaylistView> {
    public final long playlistId;
    public final PlaybackController playbackController;
    public final PlaylistFormatter formatter;
    public final PlaylistSongRepository playlistRepository;
    public final TrackRepository repository;
    public final SchedulerSource schedulers;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds each song's Track in playlist order; it is empty until the first list arrives and is
     * then replaced whole by showSongs.
     */
    public List<Track> tracks = Collections.emptyList();

    public PlaylistPresenter(long playlistId, PlaybackController playbackController, PlaylistFormatter formatter,
            PlaylistSongRepository playlistRepository, TrackRepository repository, SchedulerSource schedulers) {
        this.playlistId = playlistId;
        this.playbackController = playbackController;
        this.formatter = formatter;
        this.playlistRepository = playlistRepository;
        this.repository = repository;
        this.schedulers = schedulers;
    }

    @Override
    protected void onFirstViewAttach() {
        // Results move to the main scheduler because showSongs writes tracks and calls the view;
        // an error is only logged, and it ends the stream.
        disposables.add(repository.getPlaylistSongs(playlistId)
                .observeOn(schedulers.main())
                .subscribe(this::showSongs, Logger::error));
    }

    private void showSongs(List<WeightedSong> songs) {
        List<Track> playlistTracks = new ArrayList<>(songs.size());
        for (WeightedSong song : songs) {
            playlistTracks.add(song.getSong());
        }
        tracks = playlistTracks;
        List<Object> items = new ArrayList<>(songs.size() + 1);
        // Example: three songs give [play all, s1, s2, s3], so a song in row i is at index i - 1
        // of tracks; no songs give only the placeholder row.
        if (songs.isEmpty()) {
            items.add(new PlaceholderItem(formatter.placeholder()));
        } else {
            items.add(PlayAllItem.INSTANCE);
            items.addAll(songs);
        }
        getViewState().showItems(items);
    }

    public final void onSongClicked(WeightedSong song) {
        // Passes the whole playlist as the queue and the clicked entry's track as the item to
        // start from.
        playbackController.playItem(tracks, song.getSong());
    }

    /**
     * Removes this one entry of the song (by its weight), so other copies stay in the playlist.
     */
    public final void onDeleteClicked(WeightedSong song) {
        // Nothing here changes tracks or the view; they change only when the song subscription
        // emits again.
        disposables.add(Completable.fromAction(() -> PlaylistSongRepository.getDatabase(playlistRepository)
                        .getPlaylistQueries().deletePlaylistAudio(playlistId, song.getWeight()))
                .subscribeOn(schedulers.io())
                .subscribe(() -> { }, Logger::error));
    }

    public final void onPlayAllClicked() {
        // tracks.get(0) needs a non-empty list; the play-all row is built only when songs is
        // non-empty, and tracks comes from that same list.
        playbackController.playItem(tracks, tracks.get(0));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
