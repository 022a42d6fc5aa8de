/*
 * Builds the song-count header text shown on a genre's details screen from the app's plural
 * resources.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Texts of genre details.
 */
public final class GenreDetailsFormatter {
    public final Resources resources;

    public GenreDetailsFormatter(Resources resources) {
        this.resources = resources;
    }

    public final String songsHeader(int count) {
        // count is passed twice: once to pick the plural form and once as the format argument. For
        // example, 1 selects the singular form and fills in 1.
        return resources.getQuantityString(PluralIds.songsCount, count, count);
    }
}
