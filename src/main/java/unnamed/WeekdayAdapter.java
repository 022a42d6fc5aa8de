/*
 * Supplies the header labels for a week, one TextView per day, starting from a chosen first day.
 * toCalendarDay turns each list position into a Calendar DAY_OF_WEEK value, and getView sets the
 * shared Calendar to that day to read a narrow label and a long name for the content description.
 * Because getView changes the single Calendar instance on every call, labels must be built one at
 * a time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayAdapter extends BaseAdapter {
    public static final int DISPLAY_STYLE;
    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    static {
        DISPLAY_STYLE = Calendar.NARROW_FORMAT;
    }

    public WeekdayAdapter() {
        Calendar calendarInstance = CalendarUtils.getInstance();
        this.calendar = calendarInstance;
        // For a Gregorian calendar this is 7, so the adapter shows seven items.
        this.daysInWeek = calendarInstance.getMaximum(Calendar.DAY_OF_WEEK);
        // The no-argument constructor starts the week on the calendar's own first day; the other
        // constructor lets the caller choose it.
        this.firstDayOfWeek = calendarInstance.getFirstDayOfWeek();
    }

    public WeekdayAdapter(int firstDayOfWeek) {
        Calendar calendarInstance = CalendarUtils.getInstance();
        this.calendar = calendarInstance;
        this.daysInWeek = calendarInstance.getMaximum(Calendar.DAY_OF_WEEK);
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int getCount() {
        return this.daysInWeek;
    }

    @Override
    public Integer getItem(int position) {
        // A position past the last day returns null rather than a wrapped day.
        if (position >= this.daysInWeek) {
            return null;
        }
        return Integer.valueOf(toCalendarDay(position));
    }

    @Override
    public long getItemId(int position) {
        // Every item has the same id, 0.
        return 0L;
    }

    @Override
    @SuppressLint("WrongConstant")
    public View getView(int position, View view, ViewGroup parent) {
        TextView weekdayView = (TextView) view;
        // A recycled view is reused; a new one is inflated only when none is given.
        if (weekdayView == null) {
            weekdayView = (TextView) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.weekdayItem, parent, false);
        }
        int day = toCalendarDay(position);
        // The calendar must be set to this day before either display name is read.
        this.calendar.set(Calendar.DAY_OF_WEEK, day);
        // The visible label uses the view's configured locale, while the description below uses
        // the default locale.
        Locale locale = weekdayView.getResources().getConfiguration().locale;
        weekdayView.setText(this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, DISPLAY_STYLE, locale));
        weekdayView.setContentDescription(String.format(parent.getContext().getString(StringIds.weekdayDescription), this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return weekdayView;
    }

    // Shifts a position by the first day of the week, wrapping past the last day.
    public final int toCalendarDay(int day) {
        // With firstDayOfWeek 2 and seven days, position 0 gives 2 and position 5 gives 7, while
        // position 6 gives 8, which wraps to 1.
        int shifted = day + this.firstDayOfWeek;
        return shifted > this.daysInWeek ? shifted - this.daysInWeek : shifted;
    }
}
