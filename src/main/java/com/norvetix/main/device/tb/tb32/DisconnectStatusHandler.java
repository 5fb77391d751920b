/*
 * Adapts a two-argument Kotlin function type to the callback that queryFlag expects. invoke
 * forwards both arguments to onStatus and returns Unit. onStatus hands the send status to the UI
 * thread wrapped in a UiCallbackTask.
 */
package com.norvetix.main.device.tb.tb32;

import android.app.Activity;

import app.ble2.SendStatus;

import com.clj.fastble.data.BleDevice;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.tasks.UiCallbackTask;

public final class DisconnectStatusHandler extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tb32DeviceSettingActivity activity;

    public DisconnectStatusHandler(Tb32DeviceSettingActivity tb32DeviceSettingActivity) {
        // Arity 2 matches the BleDevice and SendStatus parameters.
        super(2);
        this.activity = tb32DeviceSettingActivity;
    }

    @Override
    public final Unit invoke(BleDevice bleDevice, SendStatus sendStatus) {
        onStatus(bleDevice, sendStatus);
        return Unit.INSTANCE;
    }

    public final void onStatus(BleDevice bleDevice, SendStatus status) {
        // A null status throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(status, "status");
        Activity target = this.activity;
        // runOnUiThread lets a reply that arrives on a BLE thread reach views safely; the device
        // argument is ignored.
        target.runOnUiThread(new UiCallbackTask(status, 22, target));
    }
}
