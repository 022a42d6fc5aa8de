/*
 * Converts between millisecond longs in the database and Duration wrappers; encoding truncates, so
 * 1,500,000 ns is stored as 1.
 */
package unnamed;

import app.cash.sqldelight.ColumnAdapter;

/**
 * Stores a Duration as whole milliseconds.
 */
public final class DurationColumnAdapter implements ColumnAdapter<Duration, Long> {
    @Override
    public Duration decode(Long databaseValue) {
        return Duration.box(Duration.fromMillis(databaseValue));
    }

    @Override
    public Long encode(Duration value) {
        return Duration.toMillis(value.unbox());
    }
}
