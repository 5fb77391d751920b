/*
 * Immutable record of one lunar month: its year, its signed month number, its day count and the
 * Julian day of its first solar day. LunarDate scans lists of these to place dates.
 */
package lunar;

import calendar.LunarNames;
import util.StringConcat;

public final class LunarMonth {
    public final int dayCount;
    public final double firstSolarJulianDay;
    public final int monthNumber;
    public final int year;

    public LunarMonth(int year, int monthNumber, int dayCount, double firstSolarJulianDay) {
        this.year = year;
        this.monthNumber = monthNumber;
        this.dayCount = dayCount;
        this.firstSolarJulianDay = firstSolarJulianDay;
        int branchIndex = (Math.abs(monthNumber) - 1 + 2) % 12;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.year);
        sb.append("年");
        sb.append(this.monthNumber < 0 ? "闰" : "");
        // The name index is taken from the absolute value, so a negative number selects the same
        // name as the positive one, with the 闰 prefix added.
        sb.append(LunarNames.MONTH_NAMES[Math.abs(this.monthNumber)]);
        sb.append("月(");
        return StringConcat.appendAndBuild(sb, this.dayCount, "天)");
    }
}
