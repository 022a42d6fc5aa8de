/*
 * Runs the search screen. Typed text and the chosen filter are held in two BehaviorSubjects. From
 * first view attach, one chain debounces the text, searches songs, albums and artists together,
 * and combines the latest results with the filter into one flat list of header ids and rows.
 * Because the filter is combined after the search, changing it re-sections the last results
 * without searching again. The last song list is kept so a song click can play the whole found
 * set.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.oblevik.app.service.PlaybackController;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Searches songs, albums and artists for the typed text, 300 ms after the last change, and lists
 * them in sections that the chosen filter narrows.
 */
public final class SearchPresenter extends MvpPresenter<SearchView> {
    public enum Filter { All, Tracks, Albums, Artists }

    public final TrackRepository tracks;
    public final AlbumsSource albums;
    public final ArtistRepository artists;
    public final SchedulerSource schedulers;
    public final PlaybackController playbackController;
    /**
     * Starts as an empty string, so the chain emits an empty result after the debounce even before
     * anything is typed.
     */
    public final BehaviorSubject<String> query = BehaviorSubject.createDefault("");
    public final BehaviorSubject<Filter> filter = BehaviorSubject.createDefault(Filter.All);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public List<Track> songs = Collections.emptyList();

    public SearchPresenter(TrackRepository tracks, AlbumsSource albums, ArtistRepository artists,
            SchedulerSource schedulers, PlaybackController playbackController) {
        this.tracks = tracks;
        this.albums = albums;
        this.artists = artists;
        this.schedulers = schedulers;
        this.playbackController = playbackController;
    }

    @Override
    protected void onFirstViewAttach() {
        getViewState().updateFilterChips(EnumSet.of(filter.getValue()));
        // distinctUntilChanged drops a debounced text equal to the previous one, and switchMap
        // drops an older search's results once a newer text arrives.
        disposables.add(Observable.combineLatest(query.debounce(300, TimeUnit.MILLISECONDS, schedulers.io())
                        .distinctUntilChanged().switchMap(this::search), filter, this::sections)
                .observeOn(schedulers.main())
                .subscribe(this::showResults, Logger::error));
    }

    private Observable<Results> search(String text) {
        // Blank or whitespace-only text skips the repositories and yields three empty lists.
        if (text.trim().isEmpty()) {
            return Observable.just(new Results(Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));
        }
        // zip waits for all three searches and fails if any one of them fails.
        return Single.zip(tracks.searchTracks(text), albums.searchAlbums(text), artists.searchArtists(text), Results::new)
                .subscribeOn(schedulers.io())
                .toObservable();
    }

    private List<Object> sections(Results results, Filter filter) {
        // Stored on every combine, so it holds the last search's songs even when the filter hides
        // the song section.
        songs = results.songs;
        List<Object> items = new ArrayList<>();
        addSection(items, filter, Filter.Tracks, StringIds.searchTracks, results.songs);
        addSection(items, filter, Filter.Albums, StringIds.searchAlbums, results.albums);
        addSection(items, filter, Filter.Artists, StringIds.searchArtists, results.artists);
        return items;
    }

    private static void addSection(List<Object> items, Filter filter, Filter section, int header, List<?> rows) {
        // A section is added only when the filter is All or matches it and the section has rows.
        // For example, filter Albums with two albums adds the header id and then both albums,
        // while songs and artists are skipped.
        if ((filter == Filter.All || filter == section) && !rows.isEmpty()) {
            items.add(header);
            items.addAll(rows);
        }
    }

    private void showResults(List<Object> items) {
        // An empty list, from blank text or from no matches, turns the loading state on.
        getViewState().setLoading(items.isEmpty());
        getViewState().showResults(items);
    }

    public final void setQuery(String text) {
        query.onNext(text);
    }

    public final void setFilter(Filter selected) {
        getViewState().updateFilterChips(EnumSet.of(selected));
        filter.onNext(selected);
    }

    /**
     * Plays the found songs, starting at the clicked one.
     */
    public final void onSongClicked(Track song) {
        playbackController.playItem(songs, song);
    }

    public final void onAlbumClicked(Album album) {
        getViewState().onAlbumSelected(album);
    }

    public final void onArtistClicked(Artist artist) {
        getViewState().onArtistSelected(artist);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private static final class Results {
        final List<Track> songs;
        final List<Album> albums;
        final List<Artist> artists;

        Results(List<Track> songs, List<Album> albums, List<Artist> artists) {
            this.songs = songs;
            this.albums = albums;
            this.artists = artists;
        }
    }
}
