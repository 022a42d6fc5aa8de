package unnamed;

import android.net.Uri;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * Tracks of the library with their artists. The lists re-emit whenever the database changes.
 */
public interface MusicSource {
    Observable<List<Track>> getAllArtists();

    Observable<List<Track>> getArtistsByAlbum(long albumId);

    Observable<List<Track>> getArtistsByGenre(long genreId);

    Single<Track> getArtistByUri(Uri uri);

    Observable<List<WeightedSong>> getTracksWithArtist(long artistId);

    Observable<List<Track>> getArtistsByPlaylist(long playlistId);

    Single<List<Track>> searchArtists(String term);
}
