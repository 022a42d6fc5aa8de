package unnamed;

/**
 * An album title with the title of its artist.
 */
public final class AlbumArtistPair {
    public final String albumTitle;

    public final String artistTitle;

    public AlbumArtistPair(String albumTitle, String artistTitle) {
        this.albumTitle = albumTitle;
        this.artistTitle = artistTitle;
    }
}
