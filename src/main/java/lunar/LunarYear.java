package lunar;

import java.util.ArrayList;

/**
 * One lunar year: its months (from the eleventh month of the year before, leap months with a
 * negative number) and the Julian days of the 31 solar terms LunarDate.SOLAR_TERM_NAMES names,
 * computed by the lunar calendar library's LunarYear.
 */
public final class LunarYear {
    public final int year;
    public final ArrayList<LunarMonth> months = new ArrayList<>();
    public final ArrayList<Double> termJulianDays = new ArrayList<>();

    private LunarYear(int year) {
        this.year = year;
        com.nlf.calendar.LunarYear source = com.nlf.calendar.LunarYear.fromYear(year);
        for (com.nlf.calendar.LunarMonth m : source.getMonths()) {
            months.add(new LunarMonth(m.getYear(), m.getMonth(), m.getDayCount(), m.getFirstJulianDay()));
        }
        termJulianDays.addAll(source.getJieQiJulianDays());
    }

    public static LunarYear forYear(int year) {
        return new LunarYear(year);
    }
}
