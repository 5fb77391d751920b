package calendar

import com.nlf.calendar.util.SolarUtil

/** Day counts of the solar (Gregorian) calendar, from the lunar calendar library. */
object LunarCalendar {

    /** The day of the year of the given date: 1 on January 1st. */
    @JvmStatic
    fun julianDayOf(year: Int, month: Int, day: Int): Int = SolarUtil.getDaysInYear(year, month, day)

    /** 365, or 366 in a leap year. */
    @JvmStatic
    fun daysInYear(year: Int): Int = SolarUtil.getDaysOfYear(year)
}
