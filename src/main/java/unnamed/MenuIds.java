/*
 * Copies generated menu resource ids into static fields so code can name menus through this class.
 * The fields are not final and can be reassigned.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class MenuIds {
  public static int songsSort = R.menu.songs_sort;
  public static int songOptions = R.menu.song_menu;
  public static int trackMenu = R.menu.track_menu;
  public static int albumsMenu = R.menu.albums_menu;
  public static int albumSongMenu = R.menu.album_song_menu;
  public static int playlist = R.menu.playlist;
  public static int playlists = R.menu.playlists;
  public static int playlist_song = R.menu.playlist_song;
}
