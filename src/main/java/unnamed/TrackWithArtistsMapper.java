package unnamed;

import java.util.List;

/**
 * Maps tracks with their artists
 */
public final class TrackWithArtistsMapper extends Lambda implements Function1<List<Artist>, WeightedSong> {
    public final TrackRow trackRow;

    public TrackWithArtistsMapper(final TrackRow trackRow) {
        super(1);
        this.trackRow = trackRow;
    }

    /**
     * Unlike ArtistRepository.buildTrack, an empty artist list is kept as is here, with no
     * placeholder.
     */
    @Override
    public final WeightedSong invoke(final List<Artist> artists) {
        // The weight is read from the row and carried beside the track, not inside it.
        final long weight = trackRow.c();
        return new WeightedSong(new Track(
                trackRow.m(),
                trackRow.h(),
                trackRow.j(),
                artists,
                trackRow.a(),
                trackRow.b(),
                trackRow.k(),
                trackRow.f(),
                trackRow.i(),
                trackRow.g(),
                trackRow.l(),
                trackRow.d(),
                trackRow.e(),
                null
        ), weight);
    }
}
