package unnamed;

/**
 * A page of the library pager, with the string resource of its title.
 */
public enum TabType {
    SONGS(StringIds.tabSongs),
    ALBUMS(StringIds.tabAlbums),
    ARTISTS(StringIds.tabArtists),
    PLAYLISTS(StringIds.tabPlaylists),
    GENRES(StringIds.tabGenres);

    public final int titleRes;

    TabType(int titleRes) {
        this.titleRes = titleRes;
    }
}
