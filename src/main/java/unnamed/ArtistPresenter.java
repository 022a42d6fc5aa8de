/*
 * Loads an artist's songs, the artist's albums and the whole artist library together, and turns
 * each combination into one flat list of rows for ArtistView. combineLatest waits until all three
 * sources have emitted, then rebuilds the list whenever any of them changes. toItems also stores
 * the songs in tracks, which the click handlers use as the play queue. The subscription lives in
 * disposables and ends in onDestroy.
 */
package unnamed;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;
import com.oblevik.app.service.PlaybackController;

import dagger.Lazy;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows one artist as [header, songs, play all, divider, spacer, similar artists, padding, albums]
 * and starts playback from the songs. Similar artists are the library's artists credited on the
 * same songs.
 */
public final class ArtistPresenter extends MvpPresenter<ArtistView> {
    public final Context context;
    public final long artistId;
    public final String name;
    public final PlaybackController playbackController;
    public final SchedulerSource schedulers;
    public final TrackRepository repository;
    public final AlbumsSource albumsSource;
    public final ArtistRepository artists;
    public final Lazy<ArtistApi> artistApi;
    public final ImageOptions imageOptions;
    public final ObservableDecoratorProvider decoratorProvider;
    /**
     * Holds the single load subscription; it is disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays empty until the first combined emission, so a play-all click before then does nothing.
     */
    public List<Track> tracks = Collections.emptyList();

    public ArtistPresenter(Context context, long artistId, String name, PlaybackController playbackController,
            SchedulerSource schedulers, TrackRepository repository, AlbumsSource albumsSource, ArtistRepository artists,
            Lazy<ArtistApi> artistApi, ImageOptions imageOptions, ObservableDecoratorProvider decoratorProvider) {
        this.context = context;
        this.artistId = artistId;
        this.name = name;
        this.playbackController = playbackController;
        this.schedulers = schedulers;
        this.repository = repository;
        this.albumsSource = albumsSource;
        this.artists = artists;
        this.artistApi = artistApi;
        this.imageOptions = imageOptions;
        this.decoratorProvider = decoratorProvider;
    }

    @Override
    protected void onFirstViewAttach() {
        // Started on the first attach only, so views that attach again get the last items from the
        // view state instead of starting a new query.
        disposables.add(decoratorProvider.get().decorate(Observable.combineLatest(repository.getTracksByArtist(artistId),
                        albumsSource.getArtistAlbums(artistId), artists.getArtists(), this::toItems))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(getViewState()::setItems, Logger::error));
    }

    /**
     * Example: for artist 5 whose songs credit artists 5, 7 and 9, credited becomes {7, 9}. A
     * library of [7, 12] then gives similar [7]. The result keeps library order, and credited
     * artists that are missing from the library never show.
     */
    private List<Object> toItems(List<Track> artistTracks, List<Album> albums, List<Artist> library) {
        tracks = artistTracks;
        Set<Long> credited = new HashSet<>();
        for (Track track : artistTracks) {
            for (Artist artist : track.getArtists()) {
                credited.add(artist.getId());
            }
        }
        // Removing the shown artist keeps it out of its own similar list, and the set collapses an
        // artist credited on several songs into one entry.
        credited.remove(artistId);
        List<Artist> similar = new ArrayList<>();
        for (Artist artist : library) {
            if (credited.contains(artist.getId())) {
                similar.add(artist);
            }
        }
        // The six extra slots cover the fixed rows: header, play all, divider, spacer, carousel
        // and padding.
        List<Object> items = new ArrayList<>(artistTracks.size() + albums.size() + 6);
        items.add(new HeaderDelegate.Header(TimeFormatter.artistName(context, name)));
        items.addAll(artistTracks);
        items.add(PlayAllItem.INSTANCE);
        items.add(DividerDelegate.Item.INSTANCE);
        // The spacer and the carousel are added together, and only when at least one similar
        // artist exists.
        if (!similar.isEmpty()) {
            items.add(SpacerDelegate.Item.INSTANCE);
            items.add(new CarouselItem(similar));
        }
        items.add(PaddingDelegate.Item.INSTANCE);
        items.addAll(albums);
        return items;
    }

    public final void onPlayAllClicked() {
        // Guards get(0) against an artist with no songs.
        if (!tracks.isEmpty()) {
            playbackController.playItem(tracks, tracks.get(0));
        }
    }

    public final void onSongClicked(Track track) {
        // Plays the artist's whole song list, starting at the clicked song.
        playbackController.playItem(tracks, track);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
