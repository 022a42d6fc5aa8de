package unnamed;

import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps tracks along with their artists
 */

public final class TrackArtistMapper extends Lambda<ObservableSource<? extends WeightedSong>> implements Function1<TrackRow, ObservableSource<? extends WeightedSong>> {
    public final TrackRepository repository;

    public TrackArtistMapper(TrackRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final ObservableSource<? extends WeightedSong> invoke(final TrackRow trackRow) {
        // The value getId() of the row is used as the track id for the artist query. Each resulting
        // artist list becomes one WeightedSong.
        return TrackRepository.loadArtistsOf(repository, trackRow.getId()).map(new TrackWithArtistsMapper(trackRow)::invoke);
    }
}
