package com.norvetix.main.device.tb.tb92;

import app.ble2.SendStatus;
import app.device.callbacks4.RestoreFailedRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Query callback taking a device argument and a SendStatus. Whatever the status, it posts
 * RestoreFailedRunnable(4) to the UI thread; a failure also ends the loading.
 */
public final class Tb92SettingConnectCallback extends Lambda implements Function2 {

    public final Tb92DeviceSettingActivity activity;

    public Tb92SettingConnectCallback(Tb92DeviceSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null status throws here, before anything is posted.
        Intrinsics.checkNotNullParameter((SendStatus) obj2, "status");
        this.activity.runOnUiThread(new RestoreFailedRunnable(4));
        if (obj2 != SendStatus.SUCCESS) {
            this.activity.runOnUiThread(this.activity::dismissLoading);
        }
        return Unit.INSTANCE;
    }
}
