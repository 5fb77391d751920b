/*
 * A hook on the straightening temperature tabs that returns true and opens a warning dialog only
 * when a user selects level 1 or 2 while the tab layout's current index is 0. Every other case
 * returns false with no dialog. Confirming the dialog passes the level to TempStraightenCallback.
 * For example, tapping index 2 from index 0 returns true and opens the dialog, while tapping index
 * 3 returns false.
 */
package com.norvetix.main.device.hd.hs51;

import android.view.View;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialog.DialogHelper;

import com.zalberex.norvetix.R;

import java.io.Serializable;

/**
 * 功能说明: 单选按钮改变高温提示.
 */
public final class HighTempWarningChecker extends Lambda<Boolean> implements Function4<View, Integer, Boolean, Boolean, Boolean> {

    public final Hs51ControlsActivity activity;

    public HighTempWarningChecker(final Hs51ControlsActivity activity) {
        super(4);
        this.activity = activity;
    }


    @Override
    public final Boolean invoke(View itemView, Integer index, Boolean select, Boolean fromUser) {
        int currentStraightTemperatureLevel = index.intValue();
        boolean selected = select;
        boolean isFromUser = fromUser;

        // The view argument is only checked for null. The decision uses only the index and the two
        // flags.
        Intrinsics.checkNotNullParameter(itemView, "<anonymous parameter 0>");
        boolean patchIsEnable = true;
        // 第一个模式下选择温度档位1或2时弹出高温提示
        if (!(isFromUser && selected && activity.getBinding().tabStraightenHairTemp.getCurrentItemIndex() == 0 && (1 <= currentStraightTemperatureLevel && currentStraightTemperatureLevel < 3))) {
            patchIsEnable = false;
        }
        if (patchIsEnable) {
            String firstTitle = activity.getString(R.string.hd_high_temp_warning_title);
            String firstContent = activity.getString(R.string.hd_high_temp_warning_content);
            String firstSubmit = activity.getString(R.string.main_pop_cancel);
            String firstBack = activity.getString(R.string.confirm_switch);
            // The chosen level is captured in the callback, so the tab is switched and the level
            // sent only if the user confirms.
            DialogHelper.createBlackDialog(activity, firstTitle, firstContent, firstSubmit, firstBack, false, new TempStraightenCallback(activity, currentStraightTemperatureLevel));
        }
        return patchIsEnable;
    }

}
