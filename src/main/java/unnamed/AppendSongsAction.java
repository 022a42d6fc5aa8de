package unnamed;

import java.util.List;

/**
 * Transaction body that appends the ids in list order. Each id, duplicates included, gets its own
 * call.
 */
public final class AppendSongsAction extends Lambda implements Function1 {
    public final List<Long> songIds;
    public final PlaylistQueries playlistQueries;
    public final long playlistId;

    public AppendSongsAction(List<Long> list, PlaylistQueries playlistQueries, long playlistId) {
        super(1);
        this.songIds = list;
        this.playlistQueries = playlistQueries;
        this.playlistId = playlistId;
    }

    public final void invoke(Transaction transaction) {
        Iterable<Long> iterable = this.songIds;
        PlaylistQueries playlistQueries = this.playlistQueries;
        long playlistId = this.playlistId;
        for (long songId : iterable) {
            playlistQueries.appendPlaylistAudio(playlistId, songId);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Bridges the untyped Function1 call to the typed overload.
        invoke((Transaction) obj);
        return Unit.INSTANCE;
    }
}
