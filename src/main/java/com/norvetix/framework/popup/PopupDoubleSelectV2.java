/*
 * Bottom sheet backed by the popup_double_option_wheel_v2 layout, which holds two option wheels, a
 * title and confirm and cancel text views; onCreate looks each of them up by id.
 */
package com.norvetix.framework.popup;

import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.zalberex.norvetix.R;

import org.jetbrains.annotations.NotNull;

public final class PopupDoubleSelectV2 extends BottomPopupView {

    protected PopupDoubleSelectV2() {
        super(null);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_double_option_wheel_v2;
    }

    @Override
    public final void onCreate() {
        // findViewById searches the popup's own view tree, so these ids must exist in
        // popup_double_option_wheel_v2.
        OptionWheelLayout wheelLayout1 = (OptionWheelLayout) this.findViewById(R.id.wheel_layout_1);
        OptionWheelLayout wheelLayout2 = (OptionWheelLayout) this.findViewById(R.id.wheel_layout_2);
        TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) this.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) this.findViewById(R.id.tv_cancel);
        // the wheels are never filled; creating this popup always fails here
        throw null;
    }

    public final Callbacks getCallbacks() {
        return null;
    }

    public final void setCallbacks(@NotNull Callbacks callbacks) {
    }

    public static final class Callbacks {
    }

}
