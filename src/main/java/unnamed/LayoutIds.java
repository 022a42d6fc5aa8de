/*
 * Names layout resource ids for use in this package, each field copying an R.layout id. The fields
 * are static but not final, so they are not compile-time constants and every read sees the current
 * value. Some ids appear under two names: R.layout.item_track is both itemTrack and item_track,
 * and R.layout.item_playlist is both itemPlaylist and item_playlist.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class LayoutIds {
  /**
   * The two dialog button layouts, negative first, then positive.
   */
  public static int negativeButton = R.layout.dialog_button_negative;
  public static int positiveButton = R.layout.dialog_button_positive;
  public static int SIMPLE_WIDGET = R.layout.simple_widget;
  public static int fragment_equalizer = R.layout.fragment_equalizer;
  public static int fragment_select_preset = R.layout.fragment_select_preset;
  public static int itemPreset = R.layout.item_preset;
  public static int list = R.layout.list;
  public static int summary_layout = R.layout.summary_layout;
  public static int toolbar = R.layout.toolbar;
  public static int itemLayout = R.layout.item_layout;
  /**
   * Same id as item_track below, so either name inflates the same layout.
   */
  public static int itemTrack = R.layout.item_track;
  public static int itemShuffleAll = R.layout.item_shuffle_all;
  public static int fragmentPlayer = R.layout.fragment_player;
  public static int fragmentQueue = R.layout.fragment_queue;
  public static int songItem = R.layout.item_song;
  public static int itemTrackCover = R.layout.item_track_cover;
  public static int stateFragment = R.layout.fragment_state;
  public static int albumsContent = R.layout.albums_content;
  public static int itemAlbum = R.layout.item_album;
  public static int frag_album = R.layout.frag_album;
  public static int itemAlbumHeader = R.layout.item_album_header;
  public static int itemPlayAll = R.layout.item_play_all;
  public static int fragment_playlist = R.layout.fragment_playlist;
  /**
   * Same id as item_playlist below.
   */
  public static int itemPlaylist = R.layout.item_playlist;
  public static int itemActions = R.layout.item_actions;
  public static int itemPlaceholder = R.layout.item_placeholder;
  public static int carousel = R.layout.carousel;
  public static int carouselItem = R.layout.carousel_item;
  public static int item_click = R.layout.item_click;
  /**
   * Inflated by HeaderDelegate for each Header row.
   */
  public static int item_header = R.layout.item_header;
  public static int item_category = R.layout.item_category;
  /**
   * Inflated by ItemMenuBinding.inflate.
   */
  public static int item_menu = R.layout.item_menu;
  public static int FRAGMENT_EDIT_TAGS = R.layout.fragment_edit_tags;
  public static int FRAGMENT_ADD_TO_PLAYLIST = R.layout.fragment_add_to_playlist;
  public static int itemCreatePlaylist = R.layout.item_create_playlist;
  public static int itemPlaylistChoice = R.layout.item_playlist_choice;
  public static int fragmentSongDetails = R.layout.fragment_song_details;
  public static int fragmentSearch = R.layout.fragment_search;
  public static int item_track = R.layout.item_track;
  public static int item_playlist = R.layout.item_playlist;
  public static int FRAGMENT_LIBRARY = R.layout.fragment_library;
  public static int fragmentGenreDetails = R.layout.fragment_genre_details;
  public static int itemGenre = R.layout.item_genre;
  public static int settingsContainer = R.layout.settings_container;
  public static int fragmentChoiceList = R.layout.fragment_choice_list;
  public static int fragmentTabsPreference = R.layout.fragment_tabs_preference;
  public static int itemTab = R.layout.item_tab;
  public static int fragmentAbout = R.layout.fragment_about;
  public static int weekdayItem = R.layout.item_weekday;
  public static int act_main = R.layout.act_main;
  public static int MAIN = R.layout.fragment_main;
}
