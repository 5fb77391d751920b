/*
 * Mutable hour, minute and second built with of; toEpochMillis places them on the current date in
 * the default time zone. No ranges are checked and Calendar is lenient by default, so hour 25
 * lands at 01:00 the next day.
 */
package app.schedule;

import java.io.Serializable;
import java.util.Calendar;

public final class TimeOfDay implements Serializable {
    public int hour;
    public int minute;
    public int second;

    public static TimeOfDay of(int hour, int minute, int second) {
        TimeOfDay timeOfDay = new TimeOfDay();
        timeOfDay.hour = hour;
        timeOfDay.minute = minute;
        timeOfDay.second = second;
        return timeOfDay;
    }

    public final long toEpochMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public final String toString() {
        // Fields are not padded, so 9:05:00 prints as 9:5:0.
        return hour + ":" + minute + ":" + second;
    }
}
