package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Repository of tracks along with their artists
 */
public final class ArtistRepository implements MusicSource {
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

    public ArtistRepository(final DaoProvider database, final SchedulerSource scheduler) {
        this.database = database;
        this.scheduler = scheduler;
        this.artistFactory = ArtistFactory.INSTANCE;
    }

    public static final DaoProvider getDatabase(final ArtistRepository repository) {
        return repository.database;
    }

    /**
     * Static bridge so mappers outside the class can load a track's artists.
     */
    public static final Flowable<List<Artist>> loadArtistsOf(final ArtistRepository repository, final long trackId) {
        return repository.loadArtists(trackId);
    }

    public static final Track buildTrackOf(final ArtistRepository repository, final TrackDraft data, final List<Artist> artists) {
        return repository.buildTrack(data, artists);
    }

    /**
     * Selects all tracks with their artists
     *
     * @return Tracks
     */
    @Override
    public Flowable<List<Track>> getAllArtists() {
        // Each query runs through RxUtils with the repository's scheduler, and every emitted list
        // is mapped by a new ArtistMapper.
        return RxUtils.c(RxUtils.g(getDatabase(this).c().E(), scheduler.b()))
                .s(new ArtistMapper(this)::invoke);
    }

    /**
     * Selects all tracks by album
     *
     * @param albumId Album ID
     * @return Tracks
     */
    @Override
    public Flowable<List<Track>> getArtistsByAlbum(long albumId) {
        return RxUtils.c(RxUtils.g(getDatabase(this).c().z(albumId), scheduler.b()))
                .s(new ArtistMapper(this)::invoke);
    }

    /**
     * Selects all tracks by genre
     *
     * @param genreId Genre ID
     * @return Tracks
     */
    @Override
    public Flowable<List<Track>> getArtistsByGenre(long genreId) {
        return RxUtils.c(RxUtils.g(getDatabase(this).c().I(genreId), scheduler.b()))
                .s(new ArtistMapper(this)::invoke);
    }

    /**
     * Not supported, always fails with an UnsupportedOperationException
     *
     * @param uri URI
     * @return Failed Single
     */
    @Override
    public Single<Track> getArtistByUri(Uri uri) {

        // Always fails with UnsupportedOperationException, whatever the URI, so callers must
        // handle the error.
        return Single.c(new UnsupportedOperationException());
    }

    /**
     * Get all artist tracks
     *
     * @param artistId Artist ID
     * @return Tracks with their weights
     */
    @Override
    public Flowable<List<WeightedSong>> getTracksWithArtist(long artistId) {
        // Rows come from a different DAO (d()) than the other queries, which use c().
        final Flowable tracks = RxUtils.c(RxUtils.g(database.d().t(artistId), scheduler.b()));

        // Loads the artists of every row and collects the results into one list
        final class TracksMapper extends Lambda implements Function1 {
            TracksMapper() {
                super(1);
            }

            public final Publisher<? extends List<WeightedSong>> invoke(List<TrackRow> rows) {
                // A new mapper is made for each emitted list of rows; each row triggers its own
                // artist query.
                final Function1 trackMapper = new TrackArtistMapper(ArtistRepository.this);
                return Flowable.J((Iterable) rows).s(row -> trackMapper.invoke(row)).l0().p();
            }

            @Override
            public Object invoke(Object o) {
                return invoke((List) o);
            }
        }
        // The local class is needed because the outer flow emits untyped lists that must be cast
        // before mapping.
        final Function1 mapper = new TracksMapper();
        return tracks.s(o -> mapper.invoke(o));
    }

    /**
     * Selects all tracks by playlist
     *
     * @param playlistId Playlist ID
     * @return Tracks
     */
    @Override
    public Flowable<List<Track>> getArtistsByPlaylist(long playlistId) {
        return RxUtils.c(RxUtils.g(getDatabase(this).c().N(playlistId), scheduler.b()))
                .s(new ArtistMapper(this)::invoke);
    }

    /**
     * Search for tracks
     *
     * @param term Search term
     * @return First result, or an empty list
     */
    @Override
    public Single<List<Track>> searchArtists(final String term) {
        // An empty list is passed to C as the fallback result for this search.
        return RxUtils.c(RxUtils.g(getDatabase(this).c().c0(term), scheduler.b()))
                .s(new ArtistMapper(this)::invoke)
                .C(CollectionsKt.emptyList());
    }

    public final Flowable<List<Artist>> loadArtists(final long trackId) {
        // The DAO query sits inside the lambda, so calling loadArtists does not run it. It runs
        // only when the lambda is called. The factory cast lets the DAO build each row as an
        // Artist.
        return Flowable.I(() -> this.database.c().R(trackId, (Function4) this.artistFactory).b());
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
                data.l(),
                data.g(),
                data.i(),
                !artists.isEmpty() ? artists : EMPTY_ARTISTS,
                data.a(),
                data.b(),
                data.j(),
                data.e(),
                data.h(),
                data.f(),
                data.k(),
                data.c(),
                data.d(),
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
