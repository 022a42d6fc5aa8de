/*
 * Loads one genre and its tracks and turns them into view calls. On the first view attach it
 * subscribes to two streams, the genre record and its track list, both observed on the main
 * scheduler. The name becomes the title, and the tracks, preceded by a count header, become the
 * list items. The latest track list is kept, so a clicked track plays within that whole list. Both
 * subscriptions live in one composite that onDestroy disposes.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.oblevik.app.service.PlaybackController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one genre as [header, tracks] under the genre's name and plays from it.
 */
public final class GenreDetailsPresenter extends MvpPresenter<GenreDetailsView> {
    public final long genreId;
    public final PlaybackController playbackController;
    public final GenreDetailsFormatter formatter;
    public final SchedulerSource schedulers;
    public final TrackRepository repository;
    public final GenreRepository genres;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This stays empty until the first track emission; onTrackClicked always uses whatever list is
     * current.
     */
    public List<Track> tracks = Collections.emptyList();

    public GenreDetailsPresenter(long genreId, PlaybackController playbackController, GenreDetailsFormatter formatter,
            SchedulerSource schedulers, TrackRepository repository, GenreRepository genres) {
        this.genreId = genreId;
        this.playbackController = playbackController;
        this.formatter = formatter;
        this.schedulers = schedulers;
        this.repository = repository;
        this.genres = genres;
    }

    @Override
    protected void onFirstViewAttach() {
        // Errors from either stream go to Logger.error and leave the view unchanged.
        disposables.add(genres.getGenre(genreId)
                .observeOn(schedulers.main())
                .subscribe(genre -> getViewState().showTitle(genre.getName()), Logger::error));
        disposables.add(repository.getTracksByGenre(genreId)
                .observeOn(schedulers.main())
                .subscribe(this::showTracks, Logger::error));
    }

    private void showTracks(List<Track> genreTracks) {
        tracks = genreTracks;
        // The capacity leaves one slot for the header. For example, 3 tracks give 4 items: the
        // header, then the tracks in order.
        List<Object> items = new ArrayList<>(genreTracks.size() + 1);
        items.add(new HeaderDelegate.Header(formatter.songsHeader(genreTracks.size())));
        items.addAll(genreTracks);
        getViewState().showItems(items);
    }

    public final void onTrackClicked(Track track) {
        // The full current list is passed along with the clicked track, so playback can carry on
        // through the genre.
        playbackController.playItem(tracks, track);
    }

    @Override
    public void onDestroy() {
        // Disposing stops both subscriptions before teardown, so neither can call the view after
        // the presenter is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
