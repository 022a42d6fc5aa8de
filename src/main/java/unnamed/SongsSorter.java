/*
 * Sorts track lists by the order and direction stored in the shared preferences. sort reads both
 * settings on every call and builds one comparator for the chosen key. It reverses that comparator
 * when descending is on, so a change made through setOrder or setDescending applies from the next
 * sort.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The songs tab's sort order and direction, kept in the preferences, and the sort itself.
 */
public final class SongsSorter {
    private static final String KEY_ORDER = "songs_sort_order";
    private static final String KEY_DESCENDING = "songs_sort_descending";

    public final SharedPreferences preferences;

    public SongsSorter(Context context) {
        this.preferences = PreferenceUtils.getPreferences(context);
    }

    public final SongSorting.Order getOrder() {
        // Falls back to NAME when nothing is stored; a stored string that names no Order constant
        // makes valueOf throw IllegalArgumentException.
        return SongSorting.Order.valueOf(preferences.getString(KEY_ORDER, SongSorting.Order.NAME.name()));
    }

    public final void setOrder(SongSorting.Order order) {
        // apply updates the in-memory preferences at once and writes to disk later, so a sort
        // right after this call already uses the new order.
        preferences.edit().putString(KEY_ORDER, order.name()).apply();
    }

    public final boolean isDescending() {
        return preferences.getBoolean(KEY_DESCENDING, false);
    }

    public final void setDescending(boolean descending) {
        preferences.edit().putBoolean(KEY_DESCENDING, descending).apply();
    }

    /**
     * Returns a sorted copy; unknown values (no artist, album or year) come first.
     */
    public final List<Track> sort(List<Track> tracks) {
        Comparator<Track> comparator;
        switch (getOrder()) {
            case ARTIST:
                comparator = Comparator.comparing(Track::getArtist, Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
                break;
            case ALBUM:
                comparator = Comparator.comparing(Track::getAlbum, Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
                break;
            case DATE:
                // Dates and durations are primitive longs, so they need no null handling;
                // durations compare by their Duration.toMillis value.
                comparator = Comparator.comparingLong(Track::getDateAdded);
                break;
            case YEAR:
                comparator = Comparator.comparing(Track::getYear, Comparator.nullsFirst(Comparator.<Integer>naturalOrder()));
                break;
            case DURATION:
                comparator = Comparator.comparingLong(track -> Duration.toMillis(track.getDuration()));
                break;
            // NAME, and any Order not listed above, sorts by title.
            default:
                comparator = Comparator.comparing(Track::getTitle, Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
        }
        // Sorts a copy, so the caller's list keeps its order.
        List<Track> sorted = new ArrayList<>(tracks);
        // Reversing flips the whole comparator, nulls included: with descending on, tracks with no
        // artist, album, year or title move to the end. The sort is stable, so tracks with equal
        // keys keep their input order.
        Collections.sort(sorted, isDescending() ? comparator.reversed() : comparator);
        return sorted;
    }
}
