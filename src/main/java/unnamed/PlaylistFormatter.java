/*
 * Gives the playlist screen its text from app resources; placeholder() returns the text that
 * stands in for an empty playlist's rows.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Texts of playlist details.
 */
public final class PlaylistFormatter {
    public final Resources resources;

    public PlaylistFormatter(Resources resources) {
        this.resources = resources;
    }

    public final CharSequence placeholder() {
        return resources.getText(StringIds.playlistEmpty);
    }
}
