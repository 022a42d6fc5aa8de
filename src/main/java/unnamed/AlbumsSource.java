/*
 * Reads albums from the database queries and turns each row into an Album through toAlbum. The
 * list queries become Observables through RxUtils with the io scheduler. The single lookup and the
 * search are Singles that run the query once on io when they are subscribed to.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * Albums of the library, each with its album artist. The lists re-emit whenever the database
 * changes.
 */
public final class AlbumsSource {
    public final DaoProvider database;
    public final SchedulerSource scheduler;

    public AlbumsSource(DaoProvider database, SchedulerSource scheduler) {
        this.database = database;
        this.scheduler = scheduler;
    }

    public final Observable<List<Album>> getAlbums() {
        return RxUtils.mapToList(RxUtils.toObservable(database.queries().getAllAlbums(AlbumsSource::toAlbum), scheduler.io()));
    }

    public final Single<Album> getAlbum(long albumId) {
        // fromCallable delays the query until subscription. executeAsOne expects exactly one row;
        // otherwise the callable throws and the Single ends with an error.
        return Single.fromCallable(() -> database.queries().getAlbum(albumId, AlbumsSource::toAlbum).executeAsOne())
                .subscribeOn(scheduler.io());
    }

    public final Single<List<Album>> searchAlbums(String query) {
        // The query runs once, so unlike getAlbums, the result does not update when the database
        // changes.
        return Single.fromCallable(() -> database.queries().searchAlbums(query, AlbumsSource::toAlbum).executeAsList())
                .subscribeOn(scheduler.io());
    }

    public final Observable<List<Album>> getArtistAlbums(long artistId) {
        return RxUtils.mapToList(RxUtils.toObservable(database.queries().getArtistAlbums(artistId, AlbumsSource::toAlbum), scheduler.io()));
    }

    /**
     * Builds an album from an AlbumView row.
     */
    public static Album toAlbum(Long id, String title, Long artistId, String artistTitle, String artistSortTitle,
            Long artistDateAdded, Integer trackCount, Integer year, Long dateAdded) {
        // The artist's four columns make the nested Artist. The year stays boxed, so a NULL year
        // column reaches Album as null.
        return new Album(id, title, new Artist(artistId, artistTitle, artistSortTitle, artistDateAdded), trackCount, year, dateAdded);
    }
}
