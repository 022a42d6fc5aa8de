/*
 * Exposes the database's genre queries as RxJava Observables that run on the IO scheduler.
 * getGenres maps a query to a List<Genre>, and getGenre maps it to a single Genre. Each row is
 * built by the Genre constructor.
 */
package unnamed;

import io.reactivex.Observable;
import java.util.List;

/**
 * Genres of the library. The streams re-emit whenever the database changes.
 */
public final class GenreRepository {
    public final DaoProvider database;
    public final SchedulerSource scheduler;

    public GenreRepository(DaoProvider database, SchedulerSource scheduler) {
        this.database = database;
        this.scheduler = scheduler;
    }

    public final Observable<List<Genre>> getGenres() {
        // The query is first turned into an Observable on the IO scheduler, then each result is
        // mapped to a list.
        return RxUtils.mapToList(RxUtils.toObservable(database.queries().getAllGenres(Genre::new), scheduler.io()));
    }

    public final Observable<Genre> getGenre(long genreId) {
        // The single-genre query is bound to genreId and mapped to one Genre per result.
        return RxUtils.mapToOne(RxUtils.toObservable(database.queries().getGenre(genreId, Genre::new), scheduler.io()));
    }
}
