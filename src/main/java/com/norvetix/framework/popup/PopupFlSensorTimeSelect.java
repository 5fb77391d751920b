/*
 * Bottom sheet for a duration of minutes plus seconds, from 10 seconds to 5 minutes. The left
 * wheel offers 0 to 5 minutes, and the minute chooses the right wheel's list: 10 to 59 s at 0
 * minutes, only 0 s at 5 minutes, 0 to 59 s otherwise. onCreate builds the lists, places both
 * wheels on the constructor values, swaps the seconds list whenever the minute changes, and on
 * Save passes both TimeLabels to the listener before dismissing.
 */
package com.norvetix.framework.popup;

import model.TimeLabel;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.zalberex.norvetix.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class PopupFlSensorTimeSelect extends BottomPopupView {
    /**
     * Minutes expressed in seconds, because it is compared with minuteList's timeValue of index *
     * 60: 120 selects "2min". A positive value other than 60, 120, 180, 240 or 300 matches no
     * entry.
     */
    public final int minuteValue;
    /**
     * Seconds part, matched against timeValue in the list the minute selects; 0 or less picks that
     * list's first entry.
     */
    public final int secondValue;
    public OnTimeSelectListener onClickListener;
    public OptionWheelLayout wheelLayout1;
    public OptionWheelLayout wheelLayout2;
    @NotNull
    public final ArrayList<TimeLabel> minuteList;
    @NotNull
    public final ArrayList<TimeLabel> secondList1;
    @NotNull
    public final ArrayList<TimeLabel> secondList2;
    @NotNull
    public final ArrayList<TimeLabel> secondList3;
    public static final int INITIAL_VALUE = 0;

    public PopupFlSensorTimeSelect(@NotNull Activity context, int minuteValue, int secondValue) {
        super(context);
        this.minuteValue = minuteValue;
        this.secondValue = secondValue;
        this.minuteList = new ArrayList<>();
        this.secondList1 = new ArrayList<>();
        this.secondList2 = new ArrayList<>();
        this.secondList3 = new ArrayList<>();
    }

    public final OnTimeSelectListener getOnClickListener() {
        return this.onClickListener;
    }

    public final void setOnClickListener(@Nullable OnTimeSelectListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.popup_double_option_wheel;
    }

    @Override
    public final void onCreate() {
        for (int index = 0; index < 6; index++) {
            minuteList.add(new TimeLabel(index + "min", index * 60));
        }

        for (int index = 0; index < 60; index++) {
            secondList1.add(new TimeLabel(index + "s", index));
        }

        // Starting at 10 keeps a zero-minute total at 10 seconds or more.
        for (int index = 10; index < 60; index++) {
            secondList2.add(new TimeLabel(index + "s", index));
        }

        secondList3.add(new TimeLabel("0s", 0));

        this.wheelLayout1 = (OptionWheelLayout) this.findViewById(R.id.wheel_layout_1);
        this.wheelLayout2 = (OptionWheelLayout) this.findViewById(R.id.wheel_layout_2);
        View btnSave = this.findViewById(R.id.btnSave);
        View btnCancel = this.findViewById(R.id.btnCancel);

        int leftPosition;
        // A zero or negative minuteValue opens on "0min"; otherwise the loop finds the matching
        // index, e.g. 300 gives 5.
        if (this.minuteValue > 0) {
            leftPosition = -1;
            for (int index = 0; index < minuteList.size(); index++) {
                if (minuteList.get(index).timeValue == this.minuteValue) {
                    leftPosition = index;
                    break;
                }
            }
        } else {
            leftPosition = 0;
        }

        // one-element holders so the listeners can update the current choice
        final TimeLabel[] select1 = {this.minuteList.get(leftPosition)};

        wheelLayout1.setData(this.minuteList);
        wheelLayout1.setDefaultPosition(leftPosition);

        final TimeLabel[] select2 = new TimeLabel[1];
        int rightPosition = -1;
        if (leftPosition != 0) {
            // Index 5 is "5min"; that branch ignores secondValue and forces "0s", capping the
            // total at 5:00.
            if (leftPosition != 5) {
                if (this.secondValue > 0) {
                    for (int index = 0; index < secondList1.size(); index++) {
                        if (secondList1.get(index).timeValue == this.secondValue) {
                            rightPosition = index;
                            break;
                        }
                    }
                } else {
                    rightPosition = 0;
                }

                // A secondValue from 1 to 59 sits at the same index, e.g. 30 at index 30; a value
                // above 59 leaves -1, and this get throws.
                select2[0] = this.secondList1.get(rightPosition);
                wheelLayout2.setData(this.secondList1);
            } else {
                select2[0] = this.secondList3.get(0);
                wheelLayout2.setData(this.secondList3);
                rightPosition = 0;
            }
        } else {
            // with zero minutes the seconds start at 10
            if (this.secondValue > 0) {
                for (int index = 0; index < secondList2.size(); index++) {
                    if (secondList2.get(index).timeValue == this.secondValue) {
                        rightPosition = index;
                        break;
                    }
                }
            } else {
                rightPosition = 0;
            }

            // Here the index is secondValue - 10, so 15 sits at index 5; a secondValue from 1 to 9
            // or above 59 matches nothing, and get(-1) throws.
            select2[0] = this.secondList2.get(rightPosition);
            wheelLayout2.setData(this.secondList2);
        }

        wheelLayout2.setDefaultPosition(rightPosition);
        wheelLayout1.setOnOptionSelectedListener((position, item) -> {
            select1[0] = (TimeLabel) item;
            // Moving the minute wheel swaps in the matching seconds list and resets the reported
            // second to its first entry, e.g. "10s" at 0 minutes or "0s" at 5 minutes.
            ArrayList<TimeLabel> seconds = position == 0 ? secondList2 : position == 5 ? secondList3 : secondList1;
            wheelLayout2.setData(seconds);
            select2[0] = seconds.get(0);
        });
        wheelLayout2.setOnOptionSelectedListener((position, item) -> select2[0] = (TimeLabel) item);
        btnSave.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onTimeSelected(select1[0], select2[0]);
            }
            dismiss();
        });
        btnCancel.setOnClickListener(view -> dismiss());
    }

    public final void setList1(@NotNull ArrayList<TimeLabel> list) {
        // Replaces wheel data directly, outside the minute-dependent seconds lists and the holders
        // read on Save; onCreate must have run first.
        this.wheelLayout1.setData(list);
    }

    public final void setList2(@NotNull ArrayList<TimeLabel> list) {
        this.wheelLayout2.setData(list);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(TimeLabel minute, TimeLabel second);
    }
}
