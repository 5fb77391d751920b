/*
 * Shows a bottom sheet with three option wheels for year, month and day. onCreate builds the
 * lists: years 2026 to 2099, months 1 to 12 and days 1 to 31. Each entry is a TimeLabel that pairs
 * the number plus a suffix with the number itself. The constructor's year, month and day become
 * each wheel's start index, and three holders track what each wheel last reported. Save passes all
 * three held values to timeListener and dismisses, while Cancel only dismisses. setList1 to
 * setList3 replace a wheel's data and work only once onCreate has found the wheels.
 */
package com.norvetix.framework.popup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import model.TimeLabel;

public final class PopupTripleTimeSelect extends BottomPopupView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Created empty by the constructor and filled in onCreate, so it has no entries before the
     * popup is built.
     */
    public final ArrayList<TimeLabel> yearList;
    public final ArrayList<TimeLabel> monthList;
    public final ArrayList<TimeLabel> dayList;
    /**
     * The start year, month and day are stored as given. onCreate turns them into wheel indexes
     * without clamping.
     */
    public final int year;
    public final int month;
    public final int day;
    /**
     * Null until setOnClickListener is called. While it is null, Save only dismisses.
     */
    public OnTripleTimeSelectedListener timeListener;
    public OptionWheelLayout wheelLayout1;
    public OptionWheelLayout wheelLayout2;
    public OptionWheelLayout wheelLayout3;

    public PopupTripleTimeSelect(
            @NonNull Activity activity,
            int year,
            int month,
            int day
    ) {
        super(activity);
        this.year = year;
        this.month = month;
        this.day = day;
        yearList = new ArrayList<TimeLabel>();
        monthList = new ArrayList<TimeLabel>();
        dayList = new ArrayList<TimeLabel>();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_triple_option_wheel;
    }

    @Override
    public final void onCreate() {
        // 构建初始数据
        for (int i = 2026; i < 2100; i++) {
            yearList.add(new TimeLabel(i + "年", i));
        }
        for (int i = 1; i < 13; i++) {
            monthList.add(new TimeLabel(i + "月", i));
        }
        // The day list always holds 31 entries and does not depend on the chosen month.
        for (int i = 1; i < 32; i++) {
            dayList.add(new TimeLabel(i + "日", i));
        }

        View findViewById = this.findViewById(R.id.wheel_layout_1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.wheel_layout_1)");
        wheelLayout1 = (OptionWheelLayout) findViewById;
        View findViewById1 = this.findViewById(R.id.wheel_layout_2);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "findViewById(R.id.wheel_layout_2)");
        wheelLayout2 = (OptionWheelLayout) findViewById1;
        View findViewById2 = this.findViewById(R.id.wheel_layout_3);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.wheel_layout_3)");
        wheelLayout3 = (OptionWheelLayout) findViewById2;

        View btnSave = this.findViewById(R.id.btnSave);
        View btnCancel = this.findViewById(R.id.btnCancel);


        // The index is an offset from 2026, so year 2030 gives index 4. A year before 2026 or
        // after 2099 gives an index outside the list, and yearList.get throws.
        int wheelPosition1 = year - 2026;
        Ref.ObjectRef<TimeLabel> yearLabelHolder = new Ref.ObjectRef<>();
        TimeLabel yearLabel = yearList.get(wheelPosition1);
        Intrinsics.checkNotNullExpressionValue(yearLabel, "yearList[wheelPosition1]");
        yearLabelHolder.element = yearLabel;
        OptionWheelLayout layout1 = this.wheelLayout1;
        if (layout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout1");
            throw null;
        }

        layout1.setData(yearList);
        OptionWheelLayout layout11 = this.wheelLayout1;
        if (layout11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout1");
            throw null;
        }

        layout11.setDefaultPosition(wheelPosition1);
        OptionWheelLayout layout12 = this.wheelLayout1;
        if (layout12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout1");
            throw null;
        }

        layout12.setOnOptionSelectedListener((position, data) -> {
            app.dialog.VibrationHelperKt.performVibration(layout12);
            yearLabelHolder.element = (TimeLabel) data;
        });

        // Months are 1-based, so month 5 gives index 4. A month outside 1 to 12 makes
        // monthList.get throw.
        int wheelPosition2 = this.month - 1;
        Ref.ObjectRef<TimeLabel> monthLabelHolder = new Ref.ObjectRef<>();
        TimeLabel monthLabel = monthList.get(wheelPosition2);
        Intrinsics.checkNotNullExpressionValue(monthLabel, "monthList[wheelPosition2]");
        monthLabelHolder.element = monthLabel;
        OptionWheelLayout layout2 = this.wheelLayout2;
        if (layout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout2");
            throw null;
        }

        layout2.setData(monthList);
        OptionWheelLayout layout21 = this.wheelLayout2;
        if (layout21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout2");
            throw null;
        }

        layout21.setDefaultPosition(wheelPosition2);
        OptionWheelLayout layout22 = this.wheelLayout2;
        if (layout22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout2");
            throw null;
        }

        layout22.setOnOptionSelectedListener((position, data) -> {
            app.dialog.VibrationHelperKt.performVibration(layout22);
            monthLabelHolder.element = (TimeLabel) data;
        });

        // Days are 1-based, so day 31 gives index 30. The day is not checked against the month, so
        // day 31 with month 2 still preselects 31.
        int wheelPosition3 = this.day - 1;
        Ref.ObjectRef<TimeLabel> dayLabelHolder = new Ref.ObjectRef<>();
        TimeLabel dayLabel = dayList.get(wheelPosition3);
        Intrinsics.checkNotNullExpressionValue(dayLabel, "dayList[wheelPosition3]");
        dayLabelHolder.element = dayLabel;
        OptionWheelLayout layout3 = this.wheelLayout3;
        if (layout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout3");
            throw null;
        }

        layout3.setData(dayList);
        OptionWheelLayout layout31 = this.wheelLayout3;
        if (layout31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout3");
            throw null;
        }

        layout31.setDefaultPosition(wheelPosition3);
        OptionWheelLayout layout32 = this.wheelLayout3;
        if (layout32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout3");
            throw null;
        }

        layout32.setOnOptionSelectedListener((position, data) -> {
            app.dialog.VibrationHelperKt.performVibration(layout32);
            dayLabelHolder.element = (TimeLabel) data;
        });

        // Each wheel contributes the entry it last reported. A wheel that was never moved gives
        // its start entry.
        btnSave.setOnClickListener(v -> {
            // The three chosen values go to the listener (if any); the popup closes either way.
            if (timeListener != null) {
                timeListener.onSelected((model.TimeLabel) yearLabelHolder.element, (model.TimeLabel) monthLabelHolder.element, (model.TimeLabel) dayLabelHolder.element);
            }
            dismiss();
        });
        btnCancel.setOnClickListener(v -> dismiss());

    }

    /**
     * 回调
     */
    public final OnTripleTimeSelectedListener getOnClickListener() {
        return this.timeListener;
    }

    /**
     * 设置回调
     */
    public final void setOnClickListener(@NonNull OnTripleTimeSelectedListener callbacks) {
        this.timeListener = callbacks;
    }

    /**
     * This throws Kotlin's uninitialized-property exception if called before onCreate assigns
     * wheelLayout1. It changes only the wheel's data, so yearList and the year holder keep their
     * values until the wheel reports a new selection.
     */
    public final void setList1(@NonNull ArrayList<TimeLabel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        OptionWheelLayout optionWheelLayout = this.wheelLayout1;
        if (optionWheelLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout1");
            throw null;
        } else {
            optionWheelLayout.setData(list);
        }
    }

    /**
     * Same as setList1, but for the month wheel. The month holder keeps its value until the wheel
     * reports a new selection.
     */
    public final void setList2(@NonNull ArrayList<TimeLabel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        OptionWheelLayout optionWheelLayout = this.wheelLayout2;
        if (optionWheelLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout2");
            throw null;
        } else {
            optionWheelLayout.setData(list);
        }
    }

    /**
     * Same as setList1, but for the day wheel. The day holder keeps its value until the wheel
     * reports a new selection.
     */
    public final void setList3(@NonNull ArrayList<TimeLabel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        OptionWheelLayout optionWheelLayout = this.wheelLayout3;
        if (optionWheelLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout3");
            throw null;
        } else {
            optionWheelLayout.setData(list);
        }
    }

    public interface OnTripleTimeSelectedListener {
        void onSelected(TimeLabel year, TimeLabel month, TimeLabel day);
    }
}
