package unnamed;

import android.net.Uri;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * Tracks of the library with their artists. The lists re-emit whenever the database changes.
 */
public interface MusicSource {
    Observable<List<Track>> getAllTracks();

    Observable<List<Track>> getTracksByAlbum(long albumId);

    Observable<List<Track>> getTracksByGenre(long genreId);

    Single<Track> getTrackByUri(Uri uri);

    Observable<List<WeightedSong>> getPlaylistSongs(long playlistId);

    Observable<List<Track>> getTracksByArtist(long artistId);

    Single<List<Track>> searchTracks(String term);
}
