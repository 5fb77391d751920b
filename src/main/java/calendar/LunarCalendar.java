package calendar;

import com.nlf.calendar.util.SolarUtil;

/** Day counts of the solar (Gregorian) calendar, from the lunar calendar library. */
public final class LunarCalendar {

    private LunarCalendar() {
    }

    /** The day of the year of the given date: 1 on January 1st. */
    public static int julianDayOf(int year, int month, int day) {
        return SolarUtil.getDaysInYear(year, month, day);
    }

    /** 365, or 366 in a leap year. */
    public static int daysInYear(int year) {
        return SolarUtil.getDaysOfYear(year);
    }
}
