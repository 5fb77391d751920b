/*
 * Receives the two-argument reply of a Bluetooth command, a device and a send status, and passes
 * the status to a UI task run on the activity's main thread. It always returns Unit.
 */
package com.norvetix.main.device.fl;

import android.app.Activity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.clj.fastble.data.BleDevice;

import ui.attrs.UiUpdateTask;

public final class Fl71StatusCallback extends Lambda implements Function2 {

    public final Fl71DeviceSettingActivity activity;

    public Fl71StatusCallback(Fl71DeviceSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        // The status must be non-null, while the device argument may be null.
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        Activity activity = this.activity;

        // Posts to the UI thread because the reply may arrive on another thread, and views must
        // only be changed on the main thread.
        activity.runOnUiThread(new UiUpdateTask(sendStatus, 3, activity));
        return Unit.INSTANCE;
    }

}
