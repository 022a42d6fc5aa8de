/*
 * Stores the albums tab's sort key and direction in shared preferences and sorts album lists by
 * them. The getters read the preferences on every call, so arrange always uses the latest setting.
 * The setters write with apply, which saves in the background, but later reads through the same
 * preferences see the new value at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The albums tab's sort order and direction, kept in the preferences, and the sort itself.
 */
public final class AlbumsSorter {
    private static final String KEY_ORDER = "albums_sort_order";
    private static final String KEY_DESCENDING = "albums_sort_descending";

    public final SharedPreferences preferences;

    public AlbumsSorter(Context context) {
        this.preferences = PreferenceUtils.getPreferences(context);
    }

    public final SortOrder.Key getSortOrder() {
        // Falls back to TITLE when no order has been saved yet.
        return SortOrder.Key.valueOf(preferences.getString(KEY_ORDER, SortOrder.Key.TITLE.name()));
    }

    public final void setMode(SortOrder.Key key) {
        // Stores the enum's name, which is the form that getSortOrder passes to valueOf when
        // reading it back.
        preferences.edit().putString(KEY_ORDER, key.name()).apply();
    }

    public final boolean isDescending() {
        return preferences.getBoolean(KEY_DESCENDING, false);
    }

    public final void setOption(boolean descending) {
        preferences.edit().putBoolean(KEY_DESCENDING, descending).apply();
    }

    /**
     * Sorts the list in place; unknown values (no title, artist or year) come first.
     */
    public final void arrange(List<Album> albums) {
        Comparator<Album> comparator;
        switch (getSortOrder()) {
            case ARTIST:
                // Compares artist names without regard to case, so "abba" and "ABBA" sort
                // together. Albums with a null artist name come first.
                comparator = Comparator.comparing(album -> album.getOwner().getName(), Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
                break;
            case YEAR:
                // Years [2001, null, 1999] sort to [null, 1999, 2001] in ascending order.
                comparator = Comparator.comparing(Album::getYear, Comparator.nullsFirst(Comparator.<Integer>naturalOrder()));
                break;
            default:
                comparator = Comparator.comparing(Album::getName, Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
        }
        // Reversing the whole comparator also reverses the null rule: the same years in descending
        // order give [2001, 1999, null], so unknown values come last.
        Collections.sort(albums, isDescending() ? comparator.reversed() : comparator);
    }
}
