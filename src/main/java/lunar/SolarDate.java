package lunar;

import com.nlf.calendar.Solar;

import java.util.Date;

/** A solar (Gregorian) date and time, computed by the lunar calendar library's Solar. */
public final class SolarDate {
    public final int year, month, day, hour, minute;
    private final Solar solar;

    public SolarDate(Date date) {
        this(new Solar(date));
    }

    /** The date of a Julian day. */
    public SolarDate(double julianDay) {
        this(Solar.fromJulianDay(julianDay));
    }

    public SolarDate(int year, int month, int day, int hour) {
        this(Solar.fromYmdHms(year, month, day, hour, 0, 0));
    }

    private SolarDate(Solar solar) {
        this.solar = solar;
        this.year = solar.getYear();
        this.month = solar.getMonth();
        this.day = solar.getDay();
        this.hour = solar.getHour();
        this.minute = solar.getMinute();
    }

    /** "yyyy-MM-dd": sorts in the order of the dates. */
    public String monthDayKey() {
        return solar.toYmd();
    }

    /** "yyyy-MM-dd HH:mm:ss": sorts in the order of the times. */
    public String dayTimeKey() {
        return solar.toYmdHms();
    }

    public double julianDay() {
        return solar.getJulianDay();
    }

    @Override
    public String toString() {
        return solar.toYmd();
    }
}
