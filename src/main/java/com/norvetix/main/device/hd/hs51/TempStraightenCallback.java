/*
 * Applies a temperature level after the user accepts the high-temperature warning: it selects that
 * tab and sends the level through Hs51ControlsActivity.sendModeSelection. On cancel neither
 * happens.
 */
package com.norvetix.main.device.hd.hs51;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;

import com.angcyo.tablayout.DslTabLayout;

/**
 * 功能：高温提示弹窗点击确定后的逻辑处理
 */
public final class TempStraightenCallback implements DialogHelper.ConfirmCallback {

    public final Hs51ControlsActivity activity;

    public final int tempLevel;

    public TempStraightenCallback(Hs51ControlsActivity activity, int tempLevel) {
        this.activity = activity;
        this.tempLevel = tempLevel;
    }

    @Override
    public final void onConfirm() {
        DslTabLayout dslTabLayout = activity.getBinding().tabStraightenHairTemp;
        Intrinsics.checkNotNullExpressionValue(dslTabLayout, "mBinding.tabStraightenHairTemp");
        // The same number serves as both the tab index and the sent value. For example, level 2
        // selects the third tab and sends 2. The tab is set before the command is sent.
        dslTabLayout.setCurrentItem(tempLevel, true, false);
        Hs51ControlsActivity.sendModeSelection(activity, tempLevel);
    }

    @Override
    public final void onCancel() {
    }

}
