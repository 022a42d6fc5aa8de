package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class ViewIds {
  /**
   * The field is not final, so uses read the value at run time rather than a constant compiled in.
   */
  public static int container = 2131362461;
  public static int callbackListTag = R.id.pooling_container_listener_holder_tag;
  public static int flagTag = R.id.is_pooling_container_tag;
  public static int WIDGET_ROOT = R.id.widget_root;
  public static int PREV_BUTTON = R.id.widget_prev;
  public static int PLAY_PAUSE_BUTTON = R.id.widget_play_pause;
  public static int NEXT_BUTTON = R.id.widget_next;
  public static int TITLE_TEXT = R.id.widget_title;
  public static int DURATION_TEXT = R.id.widget_duration;
  public static int bands_container = R.id.bands_container;
  public static int backButton = R.id.back_button;
  public static int enableSwitch = R.id.enable_switch;
  public static int effectsButton = R.id.effects_button;
  public static int resetButton = R.id.reset_button;
  public static int errorText = R.id.error_text;
  public static int toolbar = R.id.toolbar;
  public static int recyclerView = R.id.recycler_view;
  public static int presetTitle = R.id.preset_title;
  public static int presetRadio = R.id.preset_radio;
  public static int title = R.id.title;
  public static int icon = R.id.icon;
  public static int trackTitle = R.id.track_title;
  public static int trackInfo = R.id.track_info;
  public static int menuButton = R.id.menu_button;
  public static int summaryTitle = R.id.summary_title;
  public static int summaryValue = R.id.summary_value;
  public static int summaryUnit = R.id.summary_unit;
  public static int sortByName = R.id.sort_by_name;
  public static int sortByArtist = R.id.sort_by_artist;
  public static int sortByAlbum = R.id.sort_by_album;
  public static int sortByDate = R.id.sort_by_date;
  public static int sortByYear = R.id.sort_by_year;
  public static int sortByDuration = R.id.sort_by_duration;
  public static int sortDescending = R.id.sort_descending;
  public static int guideline = R.id.guideline;
  public static int trackScroller = R.id.track_scroller;
  public static int titleText = R.id.title_text;
  public static int detailsText = R.id.details_text;
  public static int seekBar = R.id.seek_bar;
  public static int positionText = R.id.position_text;
  public static int durationText = R.id.duration_text;
  public static int previousButton = R.id.previous_button;
  public static int playButton = R.id.play_button;
  public static int nextButton = R.id.next_button;
  public static int shuffleButton = R.id.shuffle_button;
  public static int repeatButton = R.id.repeat_button;
  public static int queueButton = R.id.queue_button;
  public static int equalizerButton = R.id.equalizer_button;
  public static int sleepTimerButton = R.id.sleep_timer_button;
  public static int progressBar = R.id.progress_bar;
  public static int playerContent = R.id.player_content;
  public static int miniPlayer = R.id.mini_player;
  public static int itemIcon = R.id.item_icon;
  public static int itemDivider = R.id.item_divider;
  public static int itemTitle = R.id.item_title;
  public static int itemSubtitle = R.id.item_subtitle;
  public static int cover = R.id.cover;
  public static int contentStub = R.id.content_stub;
  public static int retryButton = R.id.retry_button;
  public static int stateTitle = R.id.state_title;
  public static int gridSizeTwo = R.id.grid_size_two;
  public static int gridSizeThree = R.id.grid_size_three;
  public static int gridSizeFour = R.id.grid_size_four;
  public static int sortByTitle = R.id.sort_by_title;
  public static int albumCover = R.id.album_cover;
  public static int albumTitle = R.id.album_title;
  public static int albumArtist = R.id.album_artist;
  public static int recycler_view = R.id.recycler_view;
  public static int cover_image = R.id.cover_image;
  public static int sheet_view = R.id.sheet_view;
  public static int placeholder_view = R.id.placeholder_view;
  public static int transitionOverlay = R.id.transition_overlay;
  public static int carouselList = R.id.carousel_list;
  public static int itemImage = R.id.item_image;
  public static int image = R.id.image;
  public static int subtitle = R.id.subtitle;
  public static int header_title = R.id.header_title;
}
