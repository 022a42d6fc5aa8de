/*
 * Transaction body that inserts each song id into a playlist. For every id it looks the playlist
 * queries up again through the repository's database instead of holding them. The generic invoke
 * casts its argument to the transaction and returns Unit, so the transaction API can call it.
 */
package unnamed;

import app.cash.sqldelight.TransactionWithoutReturn;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InsertSongsAction extends Lambda implements Function1 {
    public final List<Long> songIds;
    public final PlaylistSongRepository repository;
    public final long playlistId;

    public InsertSongsAction(List<Long> list, PlaylistSongRepository repository, long playlistId) {
        super(1);
        this.songIds = list;
        this.repository = repository;
        this.playlistId = playlistId;
    }

    public final void insertSongs(TransactionWithoutReturn transaction) {
        Iterable<Long> iterable = this.songIds;
        PlaylistSongRepository repository = this.repository;
        long playlistId = this.playlistId;
        // Ids go in list order. The repository rejects an empty list before this runs, and a null
        // element fails on unboxing to long.
        for (long songId : iterable) {
            PlaylistSongRepository.getDatabase(repository).getPlaylistQueries().insertPlaylistAudio(playlistId, songId);
        }
    }

    @Override
    public Object invoke(Object transaction) {
        insertSongs((TransactionWithoutReturn) transaction);
        return Unit.INSTANCE;
    }
}
