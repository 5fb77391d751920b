/*
 * Zero-argument Kotlin function that clears the setting activity's busy flag and returns Unit. It
 * fits anywhere a Function0 callback is taken.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TbDeviceSettingDismissListener extends Lambda implements Function0 {
    public final TbDeviceSettingActivity activity;

    public TbDeviceSettingDismissListener(TbDeviceSettingActivity tbDeviceSettingActivity) {
        super(0);
        this.activity = tbDeviceSettingActivity;
    }

    @Override
    public final Object invoke() {
        // Resetting busy to false lets the activity treat itself as idle again once this runs.
        this.activity.busy = false;
        return Unit.INSTANCE;
    }
}
