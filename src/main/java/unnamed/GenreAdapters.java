/*
 * Holds the SQLDelight column adapter that converts a genre's track count between the Long stored
 * in the database and the Integer used in code.
 */
package unnamed;

import app.cash.sqldelight.ColumnAdapter;

/**
 * Column adapter of the Genre table.
 */
public final class GenreAdapters {
    public final ColumnAdapter<Integer, Long> trackCountAdapter;

    public GenreAdapters(ColumnAdapter<Integer, Long> trackCountAdapter) {
        this.trackCountAdapter = trackCountAdapter;
    }

    public final ColumnAdapter<Integer, Long> getTrackCountAdapter() {
        return this.trackCountAdapter;
    }
}
