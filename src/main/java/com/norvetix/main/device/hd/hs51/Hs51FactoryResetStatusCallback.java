/*
 * Adapts the flag query's two-argument Kotlin callback: the first argument is ignored, the second
 * is cast to SendStatus (ClassCastException for any other type) and posted with the activity to
 * its UI thread.
 */
package com.norvetix.main.device.hd.hs51;

import app.ble2.SendStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.tasks.UiTaskRunnable;

public final class Hs51FactoryResetStatusCallback implements Function2 {
    public final Hs51DeviceSettingActivity activity;

    public Hs51FactoryResetStatusCallback(Hs51DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        SendStatus sendStatus = (SendStatus) status;
        Hs51DeviceSettingActivity target = this.activity;
        target.runOnUiThread(new UiTaskRunnable(sendStatus, 8, target));
        return Unit.INSTANCE;
    }
}
