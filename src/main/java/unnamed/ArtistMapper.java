package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.List;

/**
 * Maps track rows to tracks along with their artists, keeping the row order
 */
public final class ArtistMapper {
    public final ArtistRepository repository;

    public ArtistMapper(ArtistRepository repository) {
        this.repository = repository;
    }

    public final ObservableSource<List<Track>> invoke(List<TrackDraft> drafts) {
        return Observable.fromIterable(drafts)
                .concatMap(draft -> ArtistRepository.loadArtistsOf(repository, draft.getId())
                        .map(artists -> ArtistRepository.buildTrackOf(repository, draft, artists)))
                .toList()
                .toObservable();
    }
}
