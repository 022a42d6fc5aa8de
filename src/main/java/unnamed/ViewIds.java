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
}
