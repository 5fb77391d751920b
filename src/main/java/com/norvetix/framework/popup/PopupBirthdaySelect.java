/*
 * Bottom sheet with a year-month-day wheel for picking a birthday. onCreate limits the wheels to
 * 1924-01-01 through today, opens them on 2000-01-01 or on the constructor's yyyy-MM-dd string,
 * and wires Save to report the selected year, month and day to the OnDateSelectListener before
 * dismissing; Cancel only dismisses.
 */
package com.norvetix.framework.popup;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.zalberex.norvetix.R;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class PopupBirthdaySelect extends BottomPopupView {
    /**
     * Initial date such as "1990-05-12"; it must not be null, because onCreate calls isEmpty on
     * it.
     */
    public final String defaultDateStr;
    public static final int INITIAL_VALUE = 0;

    @NotNull
    public String birthday;
    public OnDateSelectListener onClickListener;
    public DateWheelLayout wheelLayout;

    public int ageLimit = 10;

    public PopupBirthdaySelect(@NotNull Activity activityContext, String defaultDateStr) {
        super(activityContext);
        this.defaultDateStr = defaultDateStr;
        birthday = "";
    }

    public final String getDefaultDateStr() {
        return defaultDateStr;
    }

    @NotNull
    public final String getBirthday() {
        return birthday;
    }

    public final void setBirthday(@NotNull String birthday) {
        this.birthday = birthday;
    }

    public final OnDateSelectListener getOnClickListener() {
        return onClickListener;
    }

    public final void setOnClickListener(OnDateSelectListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_select_birthday;
    }

    @Override
    public final void onCreate() {
        View findViewById = findViewById(R.id.date_wheel_layout);
        wheelLayout = (DateWheelLayout) findViewById;
        View btnSave = findViewById(R.id.btnSave);
        View btnCancel = findViewById(R.id.btnCancel);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so +1 gives the 1 to 12 month that DateEntity.target
        // takes.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        DateWheelLayout dateWheelLayout = wheelLayout;
        DateEntity toEntity = DateEntity.target(1924, 1, 1);
        DateEntity fromEntity = DateEntity.target(currentYear, currentMonth, currentDay);
        DateEntity defaultEntity = DateEntity.target(2000, 1, 1);
        // setRange takes start, end and default in that order, so the wheels span 1924-01-01 to
        // today and cannot pass today.
        dateWheelLayout.setRange(toEntity, fromEntity, defaultEntity);

        // With no date yet (a user who never set a birthday) the wheels keep the default above.
        if (!defaultDateStr.isEmpty()) {
            Date date;
            try {
                // SimpleDateFormat is lenient by default, so "1990-13-01" is accepted and rolls
                // over to 1991-01-01.
                date = new SimpleDateFormat("yyyy-MM-dd").parse(defaultDateStr);
            } catch (ParseException e) {
                // The original ParseException leaves onCreate unchanged, e.g. for "12/05/1990".
                throw sneakyThrow(e);
            }
            DateWheelLayout layout = wheelLayout;
            Calendar defaultValue = Calendar.getInstance();
            defaultValue.setTime(date);
            layout.setDefaultValue(DateEntity.target(defaultValue));
        }

        btnSave.setOnClickListener((view) -> {
            int year = wheelLayout.getSelectedYear();
            int month = wheelLayout.getSelectedMonth();
            int day = wheelLayout.getSelectedDay();
            if (onClickListener != null) {
                onClickListener.onDateSelected(year, month, day);
            }
            dismiss();
        });

        btnCancel.setOnClickListener(
                (view) -> {
                    dismiss();
                });
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased to Throwable and cannot fail; the RuntimeException return type
        // lets callers write throw sneakyThrow(e), so the compiler treats that branch as ending.
        throw (T) thrown;
    }

    public interface OnDateSelectListener {
        void onDateSelected(int year, int month, int day);
    }

    public final int getAgeLimit() {
        return ageLimit;
    }

    public final void setAgeLimit(int ageLimit) {
        this.ageLimit = ageLimit;
    }

    /**
     * Field 10 is Calendar.HOUR, so the result is the current time plus one hour.
     */
    private final Date getDefTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(10, 1);
        Date date = calendar.getTime();
        return date;
    }

    private final Date getStartDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Adding zero hours returns the current time.
        calendar.add(10, 0);
        Date date = calendar.getTime();
        return date;
    }

    private final Date getEndDate() {
        Calendar calendar = Calendar.getInstance();
        // Field 5 is Calendar.DATE, so the result is 30 days from now at the same time of day.
        calendar.add(5, 30);
        Date date = calendar.getTime();
        return date;
    }
}
