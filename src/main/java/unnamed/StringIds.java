/*
 * Maps short names to string resource ids for use elsewhere in the app. The first five fields hold
 * integer literals, and the rest copy ids from the generated R class when this class is
 * initialised.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class StringIds {
  /**
   * Unlike the fields from referenceString down, these five ids are written as literals and are
   * not read from R.
   */
  public static int labelCancel = 2131951701;
  public static int labelOk = 2131951732;
  public static int labelError = 2131951889;
  public static int labelRetry = 2131951903;
  public static int collapsedSummaryFormat = 2131951962;
  /**
   * From here on each field copies an id from R, and several names differ from their resource
   * keys; here referenceString holds app_name.
   */
  public static int referenceString = R.string.app_name;
  public static int UNKNOWN_TRACK = R.string.unknown_track;
  public static int GENERAL_DURATION = R.string.general_duration;
  public static int unknown = R.string.unknown;
  public static int unknownAlbum = R.string.unknown_album;
  public static int unknownArtist = R.string.unknown_artist;
  /**
   * PLAYBACK_CHANNEL and the four ACTION_ fields that follow have upper-case names but are plain
   * static ints like the rest, not final.
   */
  public static int PLAYBACK_CHANNEL = R.string.playback_channel;
  public static int ACTION_PREVIOUS = R.string.action_previous;
  public static int ACTION_PLAY = R.string.action_play;
  public static int ACTION_PAUSE = R.string.action_pause;
  public static int ACTION_NEXT = R.string.action_next;
  public static int defaultDurationLabel = R.string.default_duration_label;
  public static int equalizerError = R.string.equalizer_error;
  public static int infoSongs = R.string.info_songs;
  /**
   * errorMessage holds the player_error string.
   */
  public static int errorMessage = R.string.player_error;
  public static int albumsEmpty = R.string.albums_empty;
  public static int confirmDeletePlaylistTitle = R.string.confirm_delete_playlist_title;
  public static int confirmDeletePlaylistMessage = R.string.confirm_delete_playlist_message;
  public static int delete = R.string.delete;
  public static int infoPlaylists = R.string.info_playlists;
  public static int playlistEmpty = R.string.playlist_empty;
  public static int playlistNameEmpty = R.string.playlist_name_empty;
  public static int playlistNameExists = R.string.playlist_name_exists;
  public static int addedToPlaylist = R.string.added_to_playlist;
  public static int playlistAddError = R.string.playlist_add_error;
  public static int editTagsError = R.string.edit_tags_error;
  public static int createNewPlaylist = R.string.create_new_playlist;
  public static int songDetailsTitle = R.string.song_details_title;
  public static int songDetailsAlbum = R.string.song_details_album;
  public static int songDetailsDuration = R.string.song_details_duration;
  public static int searchTracks = R.string.search_tracks;
  public static int searchAlbums = R.string.search_albums;
  public static int searchArtists = R.string.search_artists;
  public static int tabSongs = R.string.tab_songs;
  public static int tabAlbums = R.string.tab_albums;
  public static int tabArtists = R.string.tab_artists;
  public static int tabPlaylists = R.string.tab_playlists;
  public static int tabGenres = R.string.tab_genres;
  public static int sleepTimerTitle = R.string.sleep_timer_title;
  public static int customTimeTitle = R.string.custom_time_title;
  public static int aboutTitle = R.string.about_title;
  /**
   * themeTitle and tabsOrderTitle read the settings_theme and settings_tabs_order keys.
   */
  public static int themeTitle = R.string.settings_theme;
  public static int tabsOrderTitle = R.string.settings_tabs_order;
  public static int weekdayDescription = R.string.weekday_description;
}
