/*
 * Plural resource ids for minutes and song counts, taken from the app's R class.
 */
package unnamed;

import com.oblevik.app.R;

/** Resource id constants. */
public final class PluralIds {
  public static int minutes = R.plurals.minutes;
  public static int songsCount = R.plurals.songs_count;
}
