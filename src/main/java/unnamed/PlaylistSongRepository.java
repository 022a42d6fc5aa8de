/*
 * Playlist repository that turns database queries into Rx types. Reads come back as observables of
 * rows mapped by the row constructor functions. Writes run in callables that execute only on
 * subscription, and all of them except delete subscribe on the io scheduler. Song inserts and
 * appends each run as one database transaction over all the ids, and creating a playlist inserts
 * it and reads its new id inside one transaction.
 */
package unnamed;

import android.database.SQLException;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import kotlin.Unit;

public final class PlaylistSongRepository implements PlaylistRepository {
    public final DaoProvider database;
    public final SchedulerSource scheduler;

    public PlaylistSongRepository(DaoProvider daoProvider, SchedulerSource schedulerSource) {
        this.database = daoProvider;
        this.scheduler = schedulerSource;
    }

    @Override
    public Single<Long> create(String title) {
        // Nothing touches the database until subscription; the Single then emits the new
        // playlist's id.
        return Single.fromCallable(() -> createPlaylist(this, title)).subscribeOn(this.scheduler.io());
    }

    @Override
    public Observable<List<Playlist>> getPlaylists() {
        return RxUtils.mapToList(RxUtils.toObservable(this.database.getPlaylistQueries().getAllPlaylists(AllPlaylistsRowConstructor.INSTANCE), this.scheduler.io()));
    }

    @Override
    public Observable<Playlist> getPlaylist(long playlistId) {
        return RxUtils.mapToOne(RxUtils.toObservable(this.database.getPlaylistQueries().getPlaylist(playlistId, SinglePlaylistRowConstructor.INSTANCE), this.scheduler.io()));
    }

    @Override
    public Completable insertSongs(long playlistId, List<Long> list) {
        // An empty list fails the Completable with IllegalArgumentException instead of completing.
        return Completable.fromCallable(() -> insertSongsIntoPlaylist(list, this, playlistId)).subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable appendSongs(long playlistId, List<Long> list) {
         // Unlike insertSongs, this accepts an empty list and completes without inserting
         // anything.
         return Completable.fromCallable(() -> appendSongsToPlaylist(this, list, playlistId)).subscribeOn(this.scheduler.io());
    }

    @Override
    public Completable delete(long playlistId) {
        // There is no subscribeOn here, so the delete runs on the subscribing thread.
        return Completable.fromCallable(() -> deletePlaylist(this, playlistId));
    }

    /**
     * Static accessor that InsertSongsAction uses to reach the database.
     */
    public static final DaoProvider getDatabase(PlaylistSongRepository playlistSongRepository) {
        return playlistSongRepository.database;
    }

    public static final Long createPlaylist(PlaylistSongRepository playlistSongRepository, String title) throws DatabaseException {
        try {
            // false lets this join an enclosing transaction. The insert and the last-insert-id
            // read share one transaction, so the id read is the one produced by this insert.
            return playlistSongRepository.database.getPlaylistQueries().transactionWithResult(false, transaction -> {
                playlistSongRepository.database.getPlaylistQueries().insertPlaylist(title);
                return (Long) playlistSongRepository.database.queries().getLastInsertId().executeAsOne();
            });
        } catch (SQLException e) {
            // SQL failures are rethrown as DatabaseException with the same message and cause;
            // other exceptions pass through unchanged.
            throw new DatabaseException(e.getMessage(), e);
        }
    }

    public static final Unit deletePlaylist(PlaylistSongRepository playlistSongRepository, long playlistId) {
        playlistSongRepository.database.getPlaylistQueries().deletePlaylist(playlistId);
        return Unit.INSTANCE;
    }

    public static final Unit appendSongsToPlaylist(PlaylistSongRepository playlistSongRepository, List<Long> list, long playlistId) {
        PlaylistQueries queries = playlistSongRepository.database.getPlaylistQueries();
        // The queries are fetched once and shared with the action, and all the inserts commit or
        // roll back together.
        queries.transaction(false, new AppendSongsAction(list, queries, playlistId));
        return Unit.INSTANCE;
    }

    public static final Unit insertSongsIntoPlaylist(List<Long> list, PlaylistSongRepository playlistSongRepository, long playlistId) {
        if (!list.isEmpty()) {
            // Each id adds one playlist-audio row, and a failure on any id rolls back the whole
            // batch.
            playlistSongRepository.database.getPlaylistQueries().transaction(false, new InsertSongsAction(list, playlistSongRepository, playlistId));
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("song ids list is empty");
    }
}
