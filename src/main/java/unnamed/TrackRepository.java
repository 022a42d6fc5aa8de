package unnamed;

import android.content.ContentUris;
import android.net.Uri;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KFunction;

/**
 * Repository of tracks along with their artists
 */
public final class TrackRepository implements MusicSource {
    /**
     * Shared with the static accessors and loadArtists; every query in this class reads through
     * this provider.
     */
    public final DaoProvider database;
    public final SchedulerSource scheduler;
    /**
     * Builds each Artist row for loadArtists; always ArtistFactory.INSTANCE, whatever the caller
     * passes.
     */
    public final KFunction<Artist> artistFactory;

    public TrackRepository(final DaoProvider database, final SchedulerSource scheduler) {
        this.database = database;
        this.scheduler = scheduler;
        this.artistFactory = ArtistFactory.INSTANCE;
    }

    public static final DaoProvider getDatabase(final TrackRepository repository) {
        return repository.database;
    }

    /**
     * Static bridge so mappers outside the class can load a track's artists.
     */
    public static final Observable<List<Artist>> loadArtistsOf(final TrackRepository repository, final long trackId) {
        return repository.loadArtists(trackId);
    }

    public static final Track buildTrackOf(final TrackRepository repository, final TrackDraft data, final List<Artist> artists) {
        return repository.buildTrack(data, artists);
    }

    /**
     * Selects all tracks with their artists
     *
     * @return Tracks
     */
    @Override
    public Observable<List<Track>> getAllTracks() {
        // Each query runs through RxUtils with the repository's scheduler, and every emitted list
        // is mapped by a new TrackDraftsMapper.
        return RxUtils.mapToList(RxUtils.toObservable(getDatabase(this).queries().getAllTrackRows(), scheduler.io()))
                .concatMap(new TrackDraftsMapper(this)::invoke);
    }

    /**
     * Selects all tracks by album
     *
     * @param albumId Album ID
     * @return Tracks
     */
    @Override
    public Observable<List<Track>> getTracksByAlbum(long albumId) {
        return RxUtils.mapToList(RxUtils.toObservable(getDatabase(this).queries().getAlbumTrackRows(albumId), scheduler.io()))
                .concatMap(new TrackDraftsMapper(this)::invoke);
    }

    /**
     * Selects all tracks by genre
     *
     * @param genreId Genre ID
     * @return Tracks
     */
    @Override
    public Observable<List<Track>> getTracksByGenre(long genreId) {
        return RxUtils.mapToList(RxUtils.toObservable(getDatabase(this).queries().getGenreTrackRows(genreId), scheduler.io()))
                .concatMap(new TrackDraftsMapper(this)::invoke);
    }

    /**
     * Selects the track of a file URI by its path, or of a MediaStore URI by its media ID
     *
     * @param uri URI
     * @return Track, or NoSuchElementException when no track matches
     */
    @Override
    public Single<Track> getTrackByUri(Uri uri) {

        return getAllTracks().take(1).concatMapIterable(tracks -> tracks)
                .filter(track -> "file".equals(uri.getScheme()) ? uri.getPath().equals(track.getPath()) : ContentUris.parseId(uri) == track.getMediaId())
                .firstOrError();
    }

    /**
     * Get a playlist's songs
     *
     * @param playlistId Playlist ID
     * @return Tracks with their weights
     */
    @Override
    public Observable<List<WeightedSong>> getPlaylistSongs(long playlistId) {
        // Rows come from a different DAO (getPlaylistQueries()) than the other queries, which use queries().
        final Observable tracks = RxUtils.mapToList(RxUtils.toObservable(database.getPlaylistQueries().getPlaylistAudios(playlistId), scheduler.io()));

        // Loads the artists of every row and collects the results into one list
        final class TracksMapper extends Lambda implements Function1 {
            TracksMapper() {
                super(1);
            }

            public final ObservableSource<? extends List<WeightedSong>> invoke(List<TrackRow> rows) {
                // A new mapper is made for each emitted list of rows; each row triggers its own
                // artist query.
                final Function1 trackMapper = new TrackArtistMapper(TrackRepository.this);
                return Observable.fromIterable((Iterable) rows).concatMap(row -> trackMapper.invoke(row)).toList().toObservable();
            }

            @Override
            public Object invoke(Object o) {
                return invoke((List) o);
            }
        }
        // The local class is needed because the outer flow emits untyped lists that must be cast
        // before mapping.
        final Function1 mapper = new TracksMapper();
        return tracks.concatMap(o -> mapper.invoke(o));
    }

    /**
     * Selects all tracks by artist
     *
     * @param artistId Artist ID
     * @return Tracks
     */
    @Override
    public Observable<List<Track>> getTracksByArtist(long artistId) {
        return RxUtils.mapToList(RxUtils.toObservable(getDatabase(this).queries().getArtistTrackRows(artistId), scheduler.io()))
                .concatMap(new TrackDraftsMapper(this)::invoke);
    }

    /**
     * Search for tracks
     *
     * @param term Search term
     * @return First result, or an empty list
     */
    @Override
    public Single<List<Track>> searchTracks(final String term) {
        // An empty list is passed to first as the fallback result for this search.
        return RxUtils.mapToList(RxUtils.toObservable(getDatabase(this).queries().searchTrackRows(term), scheduler.io()))
                .concatMap(new TrackDraftsMapper(this)::invoke)
                .first(CollectionsKt.emptyList());
    }

    public final Observable<List<Artist>> loadArtists(final long trackId) {
        // The DAO query sits inside the lambda, so calling loadArtists does not run it. It runs
        // only when the lambda is called. The factory cast lets the DAO build each row as an
        // Artist.
        return Observable.fromCallable(() -> this.database.queries().getTrackArtists(trackId, (Function4) this.artistFactory).executeAsList());
    }

    /**
     * Builds a track, falling back to a placeholder artist when none were found
     *
     * @param data    Track data
     * @param artists Artists of the track
     * @return Track
     */
    public final Track buildTrack(final TrackDraft data, final List<Artist> artists) {
        // An empty list only logs a warning. It is then replaced below, so a built Track never
        // holds an empty artist list.
        if (artists.isEmpty()) {
            Logger.INSTANCE.warn("No artists found");
        }
        // Argument order must match the Track constructor; the last value is always null here.
        return new Track(
                data.getId(),
                data.getMediaId(),
                data.getTitle(),
                !artists.isEmpty() ? artists : EMPTY_ARTISTS,
                data.getAlbumId(),
                data.getAlbum(),
                data.getTrackNumber(),
                data.getDiscNumber(),
                data.getPath(),
                data.getDuration(),
                data.getYear(),
                data.getDateAdded(),
                data.getDateModified(),
                null
        );
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * One shared placeholder with id 0, null name and picture, and album count 0. Every track
     * without artists refers to this same list.
     */
    public static final List<Artist> EMPTY_ARTISTS = CollectionsKt.listOf(new Artist(0, null, null, 0));

    public static final Companion COMPANION = new Companion();

}
