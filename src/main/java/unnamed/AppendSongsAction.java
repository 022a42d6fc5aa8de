/*
 * Transaction body that adds each song id to a playlist with one insertPlaylistAudio call per id,
 * in list order, through the queries object captured at construction. The generic invoke casts its
 * argument to the transaction and returns Unit, so the transaction API can call it as a
 * one-argument function.
 */
package unnamed;

import app.cash.sqldelight.TransactionWithoutReturn;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppendSongsAction extends Lambda implements Function1 {
    public final List<Long> songIds;
    public final PlaylistQueries playlistQueries;
    public final long playlistId;

    public AppendSongsAction(List<Long> songIds, PlaylistQueries playlistQueries, long playlistId) {
        super(1);
        this.songIds = songIds;
        this.playlistQueries = playlistQueries;
        this.playlistId = playlistId;
    }

    /**
     * The transaction argument is not used; the inserts run inside the transaction that the
     * caller's queries opened. An empty list inserts nothing.
     */
    public final void invoke(TransactionWithoutReturn transaction) {
        Iterable<Long> iterable = this.songIds;
        PlaylistQueries playlistQueries = this.playlistQueries;
        long playlistId = this.playlistId;
        for (long songId : iterable) {
            playlistQueries.insertPlaylistAudio(playlistId, songId);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((TransactionWithoutReturn) obj);
        return Unit.INSTANCE;
    }
}
