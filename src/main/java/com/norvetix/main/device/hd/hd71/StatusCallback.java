/*
 * Reply handler for the flag query sent by DeleteConfirmListener. It casts its two arguments to a
 * BleDevice and a SendStatus, then posts DeviceUpdateTask kind 11 with the status and the host
 * activity to the UI thread, so the query may complete on any thread.
 */
package com.norvetix.main.device.hd.hd71;

import android.app.Activity;

import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;

import com.clj.fastble.data.BleDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusCallback extends Lambda implements Function2 {
    public final Hd71DeviceSettingActivity activity;

    public StatusCallback(Hd71DeviceSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BleDevice bleDevice = (BleDevice) p1;
        SendStatus status = (SendStatus) p2;
        // A null status throws NullPointerException before anything is posted to the UI thread.
        Intrinsics.checkNotNullParameter(status, "status");
        Activity hostActivity = activity;
        hostActivity.runOnUiThread(new DeviceUpdateTask(status, 11, hostActivity));
        return Unit.INSTANCE;
    }
}
