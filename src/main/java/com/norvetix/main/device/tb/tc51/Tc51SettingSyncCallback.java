package com.norvetix.main.device.tb.tc51;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


/**
 * Reply handler for queryFlag. Both reply arguments are ignored.
 */
public final class Tc51SettingSyncCallback extends Lambda implements Function2 {

    public final Tc51DeviceSettingActivity activity;

    public Tc51SettingSyncCallback(Tc51DeviceSettingActivity tc51DeviceSettingActivity) {
        super(2);
        this.activity = tc51DeviceSettingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The reply may arrive off the main thread, so the UI action is posted with runOnUiThread.
        // The device answered the reset: the loading ends.
        this.activity.runOnUiThread(() -> {
            this.activity.dismissLoading();
            this.activity.isUpgrading = false;
        });
        return Unit.INSTANCE;
    }
}
