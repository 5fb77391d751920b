/*
 * Stand-in for AndroidPicker WheelPicker (not served on Maven Central): year / month / day
 * wheels limited to a date range. Month and day wheels follow the chosen year and month, and the
 * selected date is read with getSelectedYear/Month/Day (month 1-12).
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends BaseWheelLayout {

    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private DateEntity startValue;
    private DateEntity endValue;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        yearWheelView = addWheel();
        monthWheelView = addWheel();
        dayWheelView = addWheel();
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 100, 1, 1),
                DateEntity.target(today.getYear() + 30, 12, 31), today);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        setRange(startValue, endValue, null);
    }

    /** Limits the wheels to [startValue, endValue] and selects defaultValue (start when null). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        DateEntity s = startValue != null ? startValue : DateEntity.today();
        DateEntity e = endValue != null ? endValue : s;
        if (key(s.getYear(), s.getMonth(), s.getDay()) > key(e.getYear(), e.getMonth(), e.getDay())) {
            DateEntity t = s;
            s = e;
            e = t;
        }
        this.startValue = s;
        this.endValue = e;
        setDefaultValue(defaultValue != null ? defaultValue : s);
    }

    /** Selects {@code value}, moved into the range when outside. */
    public void setDefaultValue(DateEntity value) {
        if (value == null) {
            return;
        }
        selectedYear = value.getYear();
        selectedMonth = value.getMonth();
        selectedDay = value.getDay();
        long k = key(selectedYear, selectedMonth, selectedDay);
        if (k < key(startValue.getYear(), startValue.getMonth(), startValue.getDay())) {
            selectedYear = startValue.getYear();
            selectedMonth = startValue.getMonth();
            selectedDay = startValue.getDay();
        } else if (k > key(endValue.getYear(), endValue.getMonth(), endValue.getDay())) {
            selectedYear = endValue.getYear();
            selectedMonth = endValue.getMonth();
            selectedDay = endValue.getDay();
        }
        refresh();
    }

    public DateEntity getStartValue() {
        return startValue;
    }

    public DateEntity getEndValue() {
        return endValue;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public WheelView getYearWheelView() {
        return yearWheelView;
    }

    public WheelView getMonthWheelView() {
        return monthWheelView;
    }

    public WheelView getDayWheelView() {
        return dayWheelView;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        Object item = view.getCurrentItem();
        if (!(item instanceof Integer)) {
            return;
        }
        int value = (Integer) item;
        if (view == yearWheelView) {
            selectedYear = value;
        } else if (view == monthWheelView) {
            selectedMonth = value;
        } else if (view == dayWheelView) {
            selectedDay = value;
        }
        refresh();
    }

    // ------------------------------------------------------------------ internals

    private static long key(int y, int m, int d) {
        return y * 10000L + m * 100L + d;
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(v, max));
    }

    /** Rebuilds the three wheels around the selected date, keeping it inside the range. */
    private void refresh() {
        int sy = startValue.getYear();
        int ey = endValue.getYear();
        selectedYear = clamp(selectedYear, sy, ey);
        int minMonth = selectedYear == sy ? startValue.getMonth() : 1;
        int maxMonth = selectedYear == ey ? endValue.getMonth() : 12;
        selectedMonth = clamp(selectedMonth, minMonth, maxMonth);
        int minDay = selectedYear == sy && selectedMonth == startValue.getMonth() ? startValue.getDay() : 1;
        int maxDay = selectedYear == ey && selectedMonth == endValue.getMonth()
                ? Math.min(endValue.getDay(), daysInMonth(selectedYear, selectedMonth))
                : daysInMonth(selectedYear, selectedMonth);
        selectedDay = clamp(selectedDay, minDay, maxDay);

        yearWheelView.setData(range(sy, ey));
        yearWheelView.setDefaultPosition(selectedYear - sy);
        monthWheelView.setData(range(minMonth, maxMonth));
        monthWheelView.setDefaultPosition(selectedMonth - minMonth);
        dayWheelView.setData(range(minDay, maxDay));
        dayWheelView.setDefaultPosition(selectedDay - minDay);
    }
}
