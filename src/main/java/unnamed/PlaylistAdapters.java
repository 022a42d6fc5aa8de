/*
 * Carries the ColumnAdapter that converts between Int values in code and the Long values stored in
 * the database.
 */
package unnamed;

import app.cash.sqldelight.ColumnAdapter;

/**
 * Column adapter of the Playlist table.
 */
public final class PlaylistAdapters {
    public final ColumnAdapter<Integer, Long> intColumnAdapter;

    public PlaylistAdapters(ColumnAdapter<Integer, Long> intColumnAdapter) {
        this.intColumnAdapter = intColumnAdapter;
    }

    public final ColumnAdapter<Integer, Long> getIntColumnAdapter() {
        return this.intColumnAdapter;
    }
}
