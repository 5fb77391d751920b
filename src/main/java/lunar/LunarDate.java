/*
 * Converts dates between the solar and lunar calendars using LunarYear month tables, and derives
 * stem and branch indices. The no-argument constructor takes the current time and finds the month
 * in LunarYear.forYear of the current solar year that contains today. The three-int constructor
 * checks a lunar year, month and day and maps them to a solar date through the month's first
 * Julian day. Both constructors then call computeFromCalendar, which fills solarTerms and sets the
 * stem and branch fields. toString spells the lunar date with the LunarNames tables.
 */
package lunar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

import com.nlf.calendar.util.SolarUtil;
import calendar.LunarNames;
import util.StringConcat;

public final class LunarDate {
    /**
     * Entry i is paired with termJulianDays entry i in computeFromCalendar. All 31 strings differ,
     * so solarTerms ends up with 31 entries.
     */
    public static final String[] SOLAR_TERM_NAMES = {
            "DA_XUE", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰", "春分",
            "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑",
            "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "DONG_ZHI", "XIAO_HAN",
            "DA_HAN", "LI_CHUN", "YU_SHUI", "JING_ZHE"
    };
    public final int year, month, day, hour, minute;
    public final SolarDate solarDate;
    /** The same solar date under the name the festival tasks read (control2.UiTaskRunnable). */
    public final SolarDate solar;
    public int yearStem, yearBranch, monthStem, dayStem, hourStem;
    /**
     * Term name to SolarDate; LinkedHashMap keeps the SOLAR_TERM_NAMES order.
     */
    public final LinkedHashMap solarTerms;

    public LunarDate() {
        Date date = new Date();
        SolarDate dateTime = new SolarDate(date);
        solarTerms = new LinkedHashMap();
        int dateYear = dateTime.year;
        LunarYear lunarYear = LunarYear.forYear(dateYear);
        int foundYear = 0;
        int foundMonth = 0;
        int foundDay = 0;
        // The loop expects months in chronological order, because the first month with days below
        // its dayCount is taken. Example in one year: a month starting on day 29 of the year, with
        // today on day 34, gives days 5 and a lunar day of 6.
        for (LunarMonth lm : (ArrayList<LunarMonth>) lunarYear.months) {
            SolarDate solarDate = new SolarDate(lm.firstSolarJulianDay);
            int startYear = solarDate.year;
            int startMonth = solarDate.month;
            int startDay = solarDate.day;
            int dateMonth = dateTime.month;
            int dateDay = dateTime.day;
            // days from the first day of this lunar month to today
            int days;
            if (startYear == dateYear) {
                days = SolarUtil.getDaysInYear(dateYear, dateMonth, dateDay)
                        - SolarUtil.getDaysInYear(startYear, startMonth, startDay);
            } else if (startYear > dateYear) {
                int between = SolarUtil.getDaysOfYear(dateYear) - SolarUtil.getDaysInYear(dateYear, dateMonth, dateDay);
                int y = dateYear;
                while (++y < startYear) {
                    between += SolarUtil.getDaysOfYear(y);
                }
                days = -(SolarUtil.getDaysInYear(startYear, startMonth, startDay) + between);
            } else {
                // When the month started in an earlier year, the count is carried across year
                // boundaries using SolarUtil.getDaysOfYear.
                int between = SolarUtil.getDaysOfYear(startYear) - SolarUtil.getDaysInYear(startYear, startMonth, startDay);
                int y = startYear;
                while (++y < dateYear) {
                    between += SolarUtil.getDaysOfYear(y);
                }
                days = SolarUtil.getDaysInYear(dateYear, dateMonth, dateDay) + between;
            }
            // If no month matches, year, month and day stay 0.
            if (days >= lm.dayCount) {
                continue;
            }
            foundYear = lm.year;
            foundMonth = lm.monthNumber;
            foundDay = days + 1;
            break;
        }
        this.year = foundYear;
        this.month = foundMonth;
        this.day = foundDay;
        this.hour = dateTime.hour;
        this.minute = dateTime.minute;
        this.solarDate = dateTime;
        this.solar = dateTime;
        computeFromCalendar(lunarYear);
    }

    public LunarDate(int inputYear, int inputMonth, int inputDay) {
        solarTerms = new LinkedHashMap();
        LunarYear lunarYear = LunarYear.forYear(inputYear);
        Iterator iterator = lunarYear.months.iterator();
        LunarMonth lm;
        // The lookup ends at the first month of the same lunar year whose monthNumber equals
        // inputMonth, sign included. Running out of months leaves lm null, and the code then
        // throws.
        do {
            if (!iterator.hasNext()) {
                lm = null;
                break;
            }
            lm = (LunarMonth) iterator.next();
        } while (lm.year != lunarYear.year || lm.monthNumber != inputMonth);
        if (lm == null) {
            throw new IllegalArgumentException(String.format("wrong lunar year %d month %d", Integer.valueOf(inputYear),
                    Integer.valueOf(inputMonth)));
        }
        if (inputDay < 1) {
            throw new IllegalArgumentException("lunar day must bigger than 0");
        }
        int dayCount = lm.dayCount;
        if (inputDay > dayCount) {
            throw new IllegalArgumentException(String.format("only %d days in lunar year %d month %d",
                    Integer.valueOf(dayCount), Integer.valueOf(inputYear), Integer.valueOf(inputMonth)));
        }
        this.year = inputYear;
        this.month = inputMonth;
        this.day = inputDay;
        this.hour = 0;
        this.minute = 0;
        // Lunar day 1 falls on firstSolarJulianDay, so day 15 is that Julian day plus 14.
        double d = lm.firstSolarJulianDay + inputDay - 1.0d;
        SolarDate solarDate = new SolarDate(d);
        int solarYear;
        this.solarDate = new SolarDate(solarYear = solarDate.year, solarDate.month, solarDate.day, 0);
        this.solar = this.solarDate;
        // When the solar date falls in another year than the lunar one, that solar year's table is
        // used, so the term lookups in computeFromCalendar match date.year.
        computeFromCalendar(solarYear != inputYear ? LunarYear.forYear(solarYear) : lunarYear);
    }

    public final void computeFromCalendar(LunarYear lunarYear) {
        ArrayList termJulianDays = lunarYear.termJulianDays;
        // termJulianDays must hold at least 31 entries, or get throws.
        for (int i = 0; i < 31; i++) {
            String key = SOLAR_TERM_NAMES[i];
            double julianDay = (Double) termJulianDays.get(i);
            this.solarTerms.put(key, new SolarDate(julianDay));
        }
        // Example: for year 2024 the offset is 2020, giving stem 0 and branch 4. Negative
        // remainders occur only for years below 4, and the next checks fold them back into range.
        int offset = this.year - 4;
        int stem = offset % 10;
        this.yearStem = stem;
        int branch = offset % 12;
        this.yearBranch = branch;
        if (stem < 0) {
            this.yearStem = stem + 10;
        }
        if (branch < 0) {
            this.yearBranch = branch + 12;
        }
        int currentStem = this.yearStem;
        int currentBranch = this.yearBranch;
        SolarDate date = this.solarDate;
        int solarYear = date.year;
        String ymdKey = date.monthDayKey();
        String hmKey = date.dayTimeKey();
        // "立春" is used when it lies in the date's solar year; otherwise the "LI_CHUN" entry is
        // taken.
        SolarDate lichun = (SolarDate) this.solarTerms.get("立春");
        if (lichun.year != solarYear) {
            lichun = (SolarDate) this.solarTerms.get("LI_CHUN");
        }
        String lichunYmdKey = lichun.monthDayKey();
        String lichunHmKey = lichun.dayTimeKey();
        // shift the stem and branch by the start of spring, once by day and once by exact time
        int stemByDay = currentStem;
        int branchByDay = currentBranch;
        int stemExact = currentStem;
        int branchExact = currentBranch;
        // The key strings are compared directly, so the shifts depend on monthDayKey and
        // dayTimeKey sorting like the dates they encode.
        if (this.year == solarYear) {
            if (ymdKey.compareTo(lichunYmdKey) < 0) {
                stemByDay--;
                branchByDay--;
            }
            if (hmKey.compareTo(lichunHmKey) < 0) {
                stemExact--;
                branchExact--;
            }
        } else if (this.year < solarYear) {
            if (ymdKey.compareTo(lichunYmdKey) >= 0) {
                stemByDay++;
                branchByDay++;
            }
            if (hmKey.compareTo(lichunHmKey) >= 0) {
                stemExact++;
                branchExact++;
            }
        }
        // The folds turn -1 into 9 for stems and into 11 for branches; the final % 10 or % 12
        // keeps the results in range.
        this.monthStem = (stemByDay < 0 ? stemByDay + 10 : stemByDay) % 10;
        int branchByDayIndex = (branchByDay < 0 ? branchByDay + 12 : branchByDay) % 12;
        this.hourStem = (stemExact < 0 ? stemExact + 10 : stemExact) % 10;
        int branchExactIndex = (branchExact < 0 ? branchExact + 12 : branchExact) % 12;
        String ymdKey2 = date.monthDayKey();
        String hmKey2 = date.dayTimeKey();
        SolarDate prevByDay = null;
        int offsetExact = -3;
        int termIndex = 0;
        SolarDate prevExact = null;
        int offsetByDay = -3;
        // find the solar month (every second term) containing the date
        while (termIndex < 31) {
            SolarDate term = (SolarDate) this.solarTerms.get(SOLAR_TERM_NAMES[termIndex]);
            if (ymdKey2.compareTo(prevExact == null ? ymdKey2 : prevExact.monthDayKey()) >= 0
                    && ymdKey2.compareTo(term.monthDayKey()) < 0) {
                break;
            }
            offsetByDay++;
            termIndex += 2;
            prevExact = term;
        }
        // Example: offset 0 with monthStem 0 gives (0 + 1 * 2 % 10) % 10 = 2.
        int stemOfMonthByDay = ((offsetByDay < 0 ? offsetByDay + 10 : offsetByDay)
                + ((this.monthStem + (offsetByDay < 0 ? 1 : 0)) % 5 + 1) * 2 % 10) % 10;
        if (offsetByDay < 0) {
            offsetByDay += 12;
        }
        // Example: an offset still at -3 becomes 9, then 11, so the branch is 11.
        offsetByDay += 2;
        int branchOfMonthByDay = offsetByDay % 12;
        int termIndex2 = 0;
        while (termIndex2 < 31) {
            SolarDate term = (SolarDate) this.solarTerms.get(SOLAR_TERM_NAMES[termIndex2]);
            if (hmKey2.compareTo(prevByDay == null ? hmKey2 : prevByDay.dayTimeKey()) >= 0
                    && hmKey2.compareTo(term.dayTimeKey()) < 0) {
                break;
            }
            offsetExact++;
            termIndex2 += 2;
            prevByDay = term;
        }
        int stemOfMonthExact = ((offsetExact < 0 ? offsetExact + 10 : offsetExact)
                + ((this.hourStem + (offsetExact < 0 ? 1 : 0)) % 5 + 1) * 2 % 10) % 10;
        if (offsetExact < 0) {
            offsetExact += 12;
        }
        offsetExact += 2;
        int branchOfMonthExact = offsetExact % 12;
        // The Julian day is taken at noon, so the cast to int counts whole days without the time
        // of day shifting them.
        int noonDays = (int) new SolarDate(date.year, date.month, date.day, 12).julianDay() - 11;
        int dayStemIndex = noonDays % 10;
        int dayBranchIndex = noonDays % 12;
        StringBuilder stringBuilder = new StringBuilder();
        int calDateHour = this.hour;
        StringBuilder hourPart = stringBuilder.append(calDateHour < 10 ? "0" : "").append(calDateHour).append(":");
        int calDateMinute = this.minute;
        String hmText = hourPart.append(calDateMinute < 10 ? "0" : "").append(calDateMinute).toString();
        // from 23:00 on the day stem already belongs to the next day
        if (hmText.compareTo("23:00") >= 0 && hmText.compareTo("23:59") <= 0) {
            dayStemIndex++;
            if (dayStemIndex >= 10) {
                dayStemIndex -= 10;
            }
        }
        this.dayStem = dayStemIndex;
        String timeKey = new StringBuilder().append(calDateHour < 10 ? "0" : "").append(calDateHour).append(":")
                .append(calDateMinute < 10 ? "0" : "").append(calDateMinute).toString();
        int hourBranchIndex = 0;
        if (timeKey != null) {
            if (timeKey.length() > 5) {
                timeKey = timeKey.substring(0, 5);
            }
            // two-hour periods starting at 01:00; anything else stays in the first period
            int periodIndex = 1;
            // The periods start at 01, 03 and so on up to 21, numbered 1 to 11. Example: at 14:30,
            // start 13 matches, since 14:30 is at least "13:00" and at most "14:59", so the index
            // is 7.
            for (int start = 1; start < 22; start += 2) {
                if (timeKey.compareTo(new StringBuilder().append(start < 10 ? "0" : "").append(start).append(":00").toString())
                        >= 0) {
                    int end = start + 1;
                    if (timeKey.compareTo(new StringBuilder().append(end < 10 ? "0" : "").append(end).append(":59").toString()) <= 0) {
                        hourBranchIndex = periodIndex;
                        break;
                    }
                }
                periodIndex++;
            }
        }
        // Example: dayStem 0 with hour index 7 gives 7; dayStem 6 with index 0 gives 2.
        int stemOfHour = (this.dayStem % 5 * 2 + hourBranchIndex) % 10;
        int weekIndex = ((int) (date.julianDay() + 0.5d) + 7000001) % 7;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = this.year;
        StringBuilder sb2 = new StringBuilder();
        String string = StringConcat.appendAndBuild(new StringBuilder(), i, "");
        StringBuilder sb3 = new StringBuilder();
        int length = string.length();
        // Each decimal digit of the year maps to DIGIT_NAMES by its char value minus '0', so 2024
        // becomes four digit names followed by 年.
        for (int part = 0; part < length; part++) {
            sb3.append(LunarNames.DIGIT_NAMES[string.charAt(part) - 48]);
        }
        sb2.append(sb3.toString());
        sb2.append("年");
        sb.append(sb2.toString());
        int lunarMonth = this.month;
        StringBuilder sb4 = new StringBuilder();
        // Negative month numbers get the 闰 prefix, and their absolute value indexes MONTH_NAMES.
        sb4.append((lunarMonth < 0 ? "闰" : ""));
        sb4.append(LunarNames.MONTH_NAMES[Math.abs(lunarMonth)]);
        sb.append(sb4.toString());
        sb.append("月");
        sb.append(LunarNames.DAY_NAMES[this.day]);
        return sb.toString();
    }
}
