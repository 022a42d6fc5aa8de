/*
 * Exposes artist queries from the database provider as Rx streams on the io scheduler. getArtists
 * turns the all-artists query into an Observable mapped to lists, while searchArtists runs one
 * search query once inside a Single.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * Artists of the library, ordered by sort title. The list re-emits whenever the database changes.
 */
public final class ArtistRepository {
    public final DaoProvider database;
    public final SchedulerSource scheduler;

    public ArtistRepository(DaoProvider database, SchedulerSource scheduler) {
        this.database = database;
        this.scheduler = scheduler;
    }

    public final Observable<List<Artist>> getArtists() {
        return RxUtils.mapToList(RxUtils.toObservable(database.queries().getAllArtists(Artist::new), scheduler.io()));
    }

    /**
     * The query runs only when the Single is subscribed, and executeAsList builds each row with
     * the Artist constructor.
     */
    public final Single<List<Artist>> searchArtists(String query) {
        return Single.fromCallable(() -> database.queries().searchArtists(query, Artist::new).executeAsList())
                .subscribeOn(scheduler.io());
    }
}
