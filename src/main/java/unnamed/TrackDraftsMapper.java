/*
 * Holds the repository whose artist query and Track builder it calls for each draft.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.List;

/**
 * Maps track rows to tracks along with their artists, keeping the row order
 */
public final class TrackDraftsMapper {
    public final TrackRepository repository;

    public TrackDraftsMapper(TrackRepository repository) {
        this.repository = repository;
    }

    public final ObservableSource<List<Track>> invoke(List<TrackDraft> drafts) {
        // concatMap waits for each artist query before starting the next, and toList emits one
        // list once all finish, empty when there are no drafts.
        return Observable.fromIterable(drafts)
                .concatMap(draft -> TrackRepository.loadArtistsOf(repository, draft.getId())
                        .map(artists -> TrackRepository.buildTrackOf(repository, draft, artists)))
                .toList()
                .toObservable();
    }
}
