/*
 * Gathers drawable resource ids in static fields so other code reads them from one place; the
 * fields are not final, so any code can reassign them.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class DrawableIds {
  public static int PREV = R.drawable.ic_previous;
  public static int NEXT = R.drawable.ic_next;
  public static int PLAY = R.drawable.ic_play;
  public static int PAUSE = R.drawable.ic_pause;
  public static int NOTIFICATION = R.drawable.ic_notification;
  public static int toolbarBackground = R.drawable.toolbar_background;
  /**
   * Shares its drawable with PAUSE, and pausedIcon below shares its drawable with PLAY.
   */
  public static int playingIcon = R.drawable.ic_pause;
  public static int pausedIcon = R.drawable.ic_play;
  public static int repeatIcon = R.drawable.ic_repeat;
  public static int repeatOneIcon = R.drawable.ic_repeat_one;
  public static int songPlaceholder = R.drawable.song_placeholder;
  public static int icDelete = R.drawable.ic_delete;
  public static int placeholder = R.drawable.placeholder;
  public static int preferenceIcon = R.drawable.ic_arrow_down;
}
