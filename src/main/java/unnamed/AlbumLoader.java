package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Builds the header row of album details: title, then artist, year and track count.
 */
public final class AlbumLoader {
    public final Context context;

    public AlbumLoader(Context context) {
        this.context = context;
    }

    public final Header header(Album album, List<Track> tracks) {
        StringBuilder info = new StringBuilder(TimeFormatter.artistName(context, album.getOwner().getName()));
        if (album.getYear() != null) {
            info.append(" - ").append(album.getYear());
        }
        info.append(" - ").append(tracks.size());
        return new Header(TimeFormatter.albumName(context, album.getName()), info.toString());
    }

    /**
     * The header row of album details.
     */
    public static final class Header {
        public final String title;
        public final String info;

        public Header(String title, String info) {
            this.title = title;
            this.info = info;
        }
    }
}
