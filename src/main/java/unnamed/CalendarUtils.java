/*
 * Each getInstance call returns a new Calendar set to the current time in UTC.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** Calendars in UTC. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static Calendar getInstance() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }
}
