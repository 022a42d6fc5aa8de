/*
 * Formats durations and names for display. Every public method ends in either formatDuration or
 * orUnknown. The context-taking duration overloads ignore their context, and only the name path
 * uses it to load the fallback string.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Texts shown for tracks: durations (raw Duration values) as m:ss or h:mm:ss, and names with
 * their "unknown" fallbacks for null or blank values.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(Context context, long rawDuration) {
        return formatDuration(rawDuration);
    }

    /**
     * Names given here fall back to the unknown-artist text.
     */
    public static CharSequence format(Context context, String name) {
        return artistName(context, name);
    }

    public static String formatDuration(Context context, long rawDuration) {
        return formatDuration(rawDuration);
    }

    public static String formatDuration(long rawDuration) {
        long seconds = Duration.inWholeSeconds(rawDuration);
        if (seconds >= 3600) {
            // Example: 3725 seconds gives "1:02:05" and 125 seconds gives "2:05"; below an hour
            // the minutes are not padded. Locale.US keeps ASCII digits.
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Titles fall back to the unknown-album text.
     */
    public static String formatTitle(Context context, String name) {
        return albumName(context, name);
    }

    public static String formatSubtitle(Context context, String name) {
        return artistName(context, name);
    }

    public static String formatDetails(Context context, String details) {
        return orUnknown(context, details, StringIds.unknown);
    }

    public static String albumName(Context context, String name) {
        return orUnknown(context, name, StringIds.unknownAlbum);
    }

    public static String artistName(Context context, String name) {
        return orUnknown(context, name, StringIds.unknownArtist);
    }

    private static String orUnknown(Context context, String value, int unknownRes) {
        // Only a null value or one made of whitespace falls back; any other value is returned
        // untrimmed, so " Foo " stays " Foo ".
        return value == null || value.trim().isEmpty() ? context.getString(unknownRes) : value;
    }
}
