package unnamed;

import android.content.Context;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Orders the artists tab by name in the collation of the device's language.
 */
public final class ArtistsSorter {
    public final Collator collator;

    public ArtistsSorter(Context context) {
        this.collator = Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0));
    }

    /**
     * Returns a sorted copy; artists without a name come first.
     */
    public final List<Artist> sort(List<Artist> artists) {
        List<Artist> sorted = new ArrayList<>(artists);
        sorted.sort(Comparator.comparing(Artist::getName, Comparator.nullsFirst(collator)));
        return sorted;
    }
}
