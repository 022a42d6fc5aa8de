/*
 * Exposes three array resource ids as static fields: the sleep timer labels, the sleep timer
 * values and the theme labels.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class ArrayIds {
  public static int sleepTimerLabels = R.array.sleep_timer_labels;
  public static int sleepTimerValues = R.array.sleep_timer_values;
  public static int themeLabels = R.array.theme_labels;
}
