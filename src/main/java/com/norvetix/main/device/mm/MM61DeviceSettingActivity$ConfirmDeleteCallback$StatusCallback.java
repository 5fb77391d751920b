package com.norvetix.main.device.mm;

import android.app.Activity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.clj.fastble.data.BleDevice;

import kotlin.jvm.functions.Function2;
import app.tasks.UiCallbackTask;

/**
 * Receives the result of the flag query sent on delete confirmation. The device argument is not
 * used.
 */
public final class MM61DeviceSettingActivity$ConfirmDeleteCallback$StatusCallback extends Lambda implements Function2 {
    public final MM61DeviceSettingActivity activity;

    public MM61DeviceSettingActivity$ConfirmDeleteCallback$StatusCallback(MM61DeviceSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        // The status must be non-null, or this throws before any UI work.
        Intrinsics.checkNotNullParameter(status, "status");
        Activity currentActivity = this.activity;
        // Hands the status to the UI thread so any view changes run there.
        currentActivity.runOnUiThread(new UiCallbackTask(status, 16, currentActivity));
        return Unit.INSTANCE;
    }
}
