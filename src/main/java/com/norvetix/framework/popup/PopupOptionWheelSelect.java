/*
 * Bottom sheet with one option wheel of strings that keeps the current choice in checkedDuration.
 * onCreate opens the wheel at the given index and copies that item into checkedDuration, and the
 * wheel's selection listener overwrites it on each change. Save reports it through
 * onOptionSelected and Cancel calls onCancel; both then dismiss.
 */
package com.norvetix.framework.popup;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.zalberex.norvetix.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class PopupOptionWheelSelect extends BottomPopupView {
    @NotNull
    public String checkedDuration;

    @NotNull
    public final ArrayList<String> list;
    /**
     * onCreate clamps a negative value to 0, while an index at or beyond list.size() makes
     * list.get throw IndexOutOfBoundsException. Example: list ["1 min", "5 min"] with pos 1 opens
     * on "5 min" and reports it.
     */
    public int defaultPosition;
    public static final int INITIAL_VALUE = 0;
    public OnOptionSelectListener onClickListener;
    public OptionWheelLayout wheelLayout;

    public final OnOptionSelectListener getOnClickListener() {
        return onClickListener;
    }

    public final void setOnClickListener(OnOptionSelectListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PopupOptionWheelSelect(@NotNull Activity context, @NotNull ArrayList<String> list, int pos) {
        super(context);
        this.checkedDuration = "1 min";
        this.list = list;
        this.defaultPosition = pos;
    }

    @NotNull
    public final String getCheckedDuration() {
        return this.checkedDuration;
    }

    public final void setCheckedDuration(@NotNull String checkedDuration) {
        this.checkedDuration = checkedDuration;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_option_wheel;
    }

    @Override
    public final void onCreate() {
        this.wheelLayout = (OptionWheelLayout) this.findViewById(R.id.wheel_layout);
        View btnSave = this.findViewById(R.id.btnSave);
        View btnCancel = this.findViewById(R.id.btnCancel);

        if (this.defaultPosition < 0) {
            this.defaultPosition = 0;
        }

        this.checkedDuration = this.list.get(this.defaultPosition);

        wheelLayout.setData(this.list);
        wheelLayout.setDefaultPosition(this.defaultPosition);
        wheelLayout.setOnOptionSelectedListener((position, item) -> checkedDuration = (String) item);

        btnSave.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onOptionSelected(checkedDuration);
            }
            dismiss();
        });
        // Cancel also notifies the listener, so every OnOptionSelectListener must implement
        // onCancel, even as a no-op.
        btnCancel.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onCancel();
            }
            dismiss();
        });
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(String option);

        void onCancel();
    }
}
