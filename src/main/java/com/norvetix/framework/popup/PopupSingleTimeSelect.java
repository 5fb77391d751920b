/*
 * Shows a bottom sheet with one option wheel over a caller-supplied list of TimeLabel items.
 * onCreate clamps a negative start index to zero and preselects that entry. A holder then tracks
 * the entry the wheel last reported. Save passes the held entry to timeListener and dismisses, and
 * Cancel only dismisses. The listener is read at click time, so it can be set before or after the
 * popup is built.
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

public final class PopupSingleTimeSelect extends BottomPopupView {

    public static final int DEFAULT_VALUE = 0;
    public final ArrayList<TimeLabel> items;
    public int defaultPosition;
    /**
     * Null until setOnClickListener is called. While it is null, Save skips the call but still
     * dismisses.
     */
    public OnTimeSelectedListener timeListener;
    public OptionWheelLayout wheelLayout;


    public PopupSingleTimeSelect(
            @NonNull Activity activity,
            @NonNull ArrayList<TimeLabel> items,
            int defaultPosition
    ) {
        super(activity);
        this.items = items;
        this.defaultPosition = defaultPosition;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_option_wheel;
    }

    @Override
    public final void onCreate() {
        View findViewById = this.findViewById(R.id.wheel_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.wheel_layout)");
        wheelLayout = ((OptionWheelLayout) findViewById);


        View btnSave = this.findViewById(R.id.btnSave);
        View btnCancel = this.findViewById(R.id.btnCancel);
        // Only negative values are clamped. An index at or past items.size() makes items.get
        // throw.
        if (defaultPosition < 0) {
            defaultPosition = DEFAULT_VALUE;
        }
        // The holder starts as the preselected entry, so Save without scrolling returns it.
        Ref.ObjectRef<TimeLabel> valueLabelHolder = new Ref.ObjectRef<>();
        TimeLabel valueLabel = items.get(defaultPosition);
        Intrinsics.checkNotNullExpressionValue(valueLabel, "list[defaultPosition]");
        valueLabelHolder.element = valueLabel;
        OptionWheelLayout optionWheelLayout2 = this.wheelLayout;
        if (optionWheelLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout");
            throw null;
        }

        optionWheelLayout2.setData(items);
        OptionWheelLayout optionWheelLayout3 = this.wheelLayout;
        if (optionWheelLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout");
            throw null;
        }

        optionWheelLayout3.setDefaultPosition(defaultPosition);
        OptionWheelLayout optionWheelLayout4 = this.wheelLayout;
        if (optionWheelLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelLayout");
            throw null;
        }

        // Each selection vibrates through the wheel view and replaces the held entry.
        optionWheelLayout4.setOnOptionSelectedListener((position, data) -> {
            app.dialog.VibrationHelperKt.performVibration(optionWheelLayout4);
            valueLabelHolder.element = (TimeLabel) data;
        });
        btnSave.setOnClickListener(v -> {
            // The chosen time goes to the listener (if any); the popup closes either way.
            if (timeListener != null) {
                timeListener.onSelected((model.TimeLabel) valueLabelHolder.element);
            }
            dismiss();
        });
        btnCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * 回调
     */
    public final OnTimeSelectedListener getOnClickListener() {
        return this.timeListener;
    }

    /**
     * 设置回调
     */
    public final void setOnClickListener(@NonNull OnTimeSelectedListener callbacks) {
        // Takes an OnTimeSelectedListener, which is a separate overload from
        // View.setOnClickListener. The Save button reads it when clicked.
        this.timeListener = callbacks;
    }

    public interface OnTimeSelectedListener {
        void onSelected(TimeLabel timeLabel);
    }
}
