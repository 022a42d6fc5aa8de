/*
 * Holds four SQLDelight column adapters, each pairing a Long database column with another type:
 * one for Duration and three for Integer values. The constructor stores them in public final
 * fields. Each getter returns its field, so the field and the getter always give the same
 * instance.
 */
package unnamed;

import app.cash.sqldelight.ColumnAdapter;

/**
 * Column adapters of the AudioFile table.
 */
public final class AudioFileAdapters {
    public final ColumnAdapter<Duration, Long> durationAdapter;

    public final ColumnAdapter<Integer, Long> trackAdapter;

    public final ColumnAdapter<Integer, Long> discAdapter;

    public final ColumnAdapter<Integer, Long> yearAdapter;

    /**
     * Takes the adapters in the order duration, track, disc, year, and stores each as given
     * without checking for null.
     */
    public AudioFileAdapters(ColumnAdapter<Duration, Long> durationAdapter,
            ColumnAdapter<Integer, Long> trackAdapter, ColumnAdapter<Integer, Long> discAdapter,
            ColumnAdapter<Integer, Long> yearAdapter) {
        this.durationAdapter = durationAdapter;
        this.trackAdapter = trackAdapter;
        this.discAdapter = discAdapter;
        this.yearAdapter = yearAdapter;
    }

    public final ColumnAdapter<Duration, Long> getDurationAdapter() {
        return this.durationAdapter;
    }

    public final ColumnAdapter<Integer, Long> getTrackAdapter() {
        return this.trackAdapter;
    }

    public final ColumnAdapter<Integer, Long> getDiscAdapter() {
        return this.discAdapter;
    }

    public final ColumnAdapter<Integer, Long> getYearAdapter() {
        return this.yearAdapter;
    }
}
