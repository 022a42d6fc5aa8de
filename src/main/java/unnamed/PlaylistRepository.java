package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * Playlists and their songs. The lists re-emit whenever the database changes.
 */
public interface PlaylistRepository {
    Single<Long> create(String title);

    Observable<List<Playlist>> getPlaylists();

    Observable<Playlist> getPlaylist(long playlistId);

    Completable insertSongs(long playlistId, List<Long> songIds);

    Completable appendSongs(long playlistId, List<Long> songIds);

    Completable delete(long playlistId);
}
