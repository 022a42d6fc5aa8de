/*
 * Turns one artist list loaded for a track row into a WeightedSong. It copies the row's fields and
 * the artists into a new Track, then pairs that Track with the row's weight.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps tracks with their artists
 */
public final class TrackWithArtistsMapper extends Lambda<WeightedSong> implements Function1<List<Artist>, WeightedSong> {
    /**
     * Captured at construction, so each mapper instance serves one track row.
     */
    public final TrackRow trackRow;

    public TrackWithArtistsMapper(final TrackRow trackRow) {
        super(1);
        this.trackRow = trackRow;
    }

    /**
     * Unlike TrackRepository.buildTrack, an empty artist list is kept as is here, with no
     * placeholder.
     */
    @Override
    public final WeightedSong invoke(final List<Artist> artists) {
        // The weight stays beside the Track in the WeightedSong rather than inside it; the Track's
        // last constructor argument is null.
        final long weight = trackRow.getWeight();
        return new WeightedSong(new Track(
                trackRow.getId(),
                trackRow.getMediaId(),
                trackRow.getTitle(),
                artists,
                trackRow.getAlbumId(),
                trackRow.getAlbum(),
                trackRow.getTrackNumber(),
                trackRow.getDiscNumber(),
                trackRow.getPath(),
                trackRow.getDuration(),
                trackRow.getYear(),
                trackRow.getDateAdded(),
                trackRow.getDateModified(),
                null
        ), weight);
    }
}
