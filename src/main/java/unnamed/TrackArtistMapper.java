package unnamed;

/**
 * Maps tracks along with their artists
 */

public final class TrackArtistMapper extends Lambda<Publisher<? extends WeightedSong>> implements Function1<TrackRow, Publisher<? extends WeightedSong>> {
    public final ArtistRepository repository;

    public TrackArtistMapper(ArtistRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final Publisher<? extends WeightedSong> invoke(final TrackRow trackRow) {
        // The value m() of the row is used as the track id for the artist query. Each resulting
        // artist list becomes one WeightedSong.
        return ArtistRepository.loadArtistsOf(repository, trackRow.m()).O(new TrackWithArtistsMapper(trackRow)::invoke);
    }
}
