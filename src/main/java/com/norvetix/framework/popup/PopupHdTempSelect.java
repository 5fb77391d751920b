/*
 * Bottom sheet with a single option wheel of TempData items that opens on the first item. Save
 * passes the item the wheel last reported, or that first item if the wheel was never moved, to the
 * OnTempSelectListener and dismisses; Cancel only dismisses.
 */
package com.norvetix.framework.popup;

import model.TempData;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.zalberex.norvetix.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class PopupHdTempSelect extends BottomPopupView {
    @NotNull
    public final ArrayList<TempData> list;
    /**
     * The constructor fixes this at 0, so an empty list makes list.get(0) in onCreate throw
     * IndexOutOfBoundsException.
     */
    public final int defaultPosition;
    public OnTempSelectListener onClickListener;
    /**
     * Assigned in onCreate and null before then.
     */
    public OptionWheelLayout wheelLayout;
    public static final int INITIAL_VALUE = 0;

    public final OnTempSelectListener getOnClickListener() {
        return this.onClickListener;
    }

    public final void setOnClickListener(@Nullable OnTempSelectListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PopupHdTempSelect(@NotNull Activity context, @NotNull ArrayList<TempData> list) {
        super(context);
        this.list = list;
        this.defaultPosition = 0;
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

        // one-element holder so the listener can update the current choice
        final TempData[] select1 = {this.list.get(this.defaultPosition)};

        wheelLayout.setData(this.list);
        wheelLayout.setDefaultPosition(this.defaultPosition);
        wheelLayout.setOnOptionSelectedListener((position, item) -> select1[0] = (TempData) item);
        // onClickListener is read at click time, so a listener set after the popup is shown still
        // receives the choice.
        btnSave.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onTempSelected(select1[0]);
            }
            dismiss();
        });
        btnCancel.setOnClickListener(view -> dismiss());
    }

    public interface OnTempSelectListener {
        void onTempSelected(TempData temp);
    }
}
