/*
 * Bottom sheet with two cyclic option wheels, each filled from its own TimeLabel list and opened
 * at a given index. onCreate keeps the item under each wheel in a holder and updates it whenever
 * that wheel reports a new selection. Save hands both items to the OnTimeSelectListener and
 * dismisses; Cancel only dismisses. setList1 and setList2 need onCreate to have run, because the
 * wheel fields are assigned there.
 */
package com.norvetix.framework.popup;

import model.TimeLabel;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.zalberex.norvetix.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class PopupDoubleTimeSelect extends BottomPopupView {
    @NotNull
    public final ArrayList<TimeLabel> list1;
    /**
     * Initial index into list1. onCreate clamps a negative value to 0, while an index of
     * list1.size() or more makes list1.get throw IndexOutOfBoundsException.
     */
    public int position1;
    @NotNull
    public final ArrayList<TimeLabel> list2;
    public int position2;
    public OnTimeSelectListener onClickListener;
    public final boolean cyclicEnabled;
    public OptionWheelLayout wheelLayout1;
    public OptionWheelLayout wheelLayout2;
    public static final int INITIAL_VALUE = 0;

    public PopupDoubleTimeSelect(@NotNull Activity activityContext, @NotNull ArrayList<TimeLabel> list1, int pos1, @NotNull ArrayList<TimeLabel> list2, int pos2) {
        super(activityContext);
        this.list1 = list1;
        this.position1 = pos1;
        this.list2 = list2;
        this.position2 = pos2;
        // Always true, so both wheels wrap from the last item back to the first.
        this.cyclicEnabled = true;
    }

    public final OnTimeSelectListener getOnClickListener() {
        return onClickListener;
    }

    public final void setOnClickListener(OnTimeSelectListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_double_option_wheel;
    }

    @Override
    public final void onCreate() {
        this.wheelLayout1 = (OptionWheelLayout) this.findViewById(R.id.wheel_layout_1);
        this.wheelLayout2 = (OptionWheelLayout) this.findViewById(R.id.wheel_layout_2);
        View btnSave = this.findViewById(R.id.btnSave);
        View btnCancel = this.findViewById(R.id.btnCancel);

        if (this.position1 < 0) {
            this.position1 = 0;
        }

        // one-element holders so the listeners can update the current choice
        final TimeLabel[] select1 = {this.list1.get(this.position1)};

        wheelLayout1.setData(list1);
        wheelLayout1.setCyclicEnabled(cyclicEnabled);
        wheelLayout1.setDefaultPosition(this.position1);
        wheelLayout1.setOnOptionSelectedListener((position, item) -> select1[0] = (TimeLabel) item);

        if (this.position2 < 0) {
            this.position2 = 0;
        }

        final TimeLabel[] select2 = {this.list2.get(this.position2)};

        wheelLayout2.setData(list2);
        wheelLayout2.setCyclicEnabled(cyclicEnabled);
        wheelLayout2.setDefaultPosition(this.position2);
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
        // Only swaps the wheel's data; the item reported on Save changes only when the wheel's
        // selection listener fires.
        this.wheelLayout1.setData(list);
    }

    public final void setList2(@NotNull ArrayList<TimeLabel> list) {
        this.wheelLayout2.setData(list);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(TimeLabel first, TimeLabel second);
    }
}
