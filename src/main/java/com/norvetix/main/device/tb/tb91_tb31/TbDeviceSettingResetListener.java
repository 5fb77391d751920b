/*
 * Zero-argument Kotlin function with the same body as TbDeviceSettingDismissListener: it clears
 * the activity's busy flag and returns Unit.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TbDeviceSettingResetListener extends Lambda implements Function0 {
    public final TbDeviceSettingActivity activity;

    public TbDeviceSettingResetListener(TbDeviceSettingActivity tbDeviceSettingActivity) {
        super(0);
        this.activity = tbDeviceSettingActivity;
    }

    @Override
    public final Object invoke() {
        // Only the busy flag changes; started and the loading state are left as they are.
        this.activity.busy = false;
        return Unit.INSTANCE;
    }
}
