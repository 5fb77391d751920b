package com.norvetix.main.device.tb.tb91_tb31;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs one second after the gentle-mode tile sent its command (StartTimerCoroutine): clears the
 * screen's mode-switching guard, so the mode tiles take taps again. The selection itself moves
 * when the brush reports its state.
 */
public final class GentleModeSwitchTask extends Lambda<Unit> implements Function0<Unit> {
    public final TbDeviceSettingActivity activity;

    public GentleModeSwitchTask(TbDeviceSettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.modeSwitching = false;
        return Unit.INSTANCE;
    }
}
