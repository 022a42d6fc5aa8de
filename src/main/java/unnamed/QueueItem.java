package unnamed;

import android.content.Context;

/**
 * A row of a track list: its title and whether its icon shows.
 */
public interface QueueItem {
    CharSequence getTitle(Context context);

    boolean isVisible();
}
