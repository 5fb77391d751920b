/*
 * Receives the reset command's result as (device, status). A null status is rejected by
 * checkNotNullParameter, and the update is handed to the activity's UI thread.
 */
package com.norvetix.main.device.hd.hd52;

import android.app.Activity;

import app.ble2.SendStatus;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.attrs.UiUpdateTask;

public final class ResetStatusCallback extends Lambda implements Function2 {
    public final Hd52DeviceSettingActivity activity;

    public ResetStatusCallback(Hd52DeviceSettingActivity hd52DeviceSettingActivity) {
        super(2);
        this.activity = hd52DeviceSettingActivity;
    }

    @Override
    public final Object invoke(Object device, Object sendStatus) {
        BleDevice bleDevice = (BleDevice) device;
        SendStatus status = (SendStatus) sendStatus;
        Intrinsics.checkNotNullParameter(status, "status");
        Activity target = this.activity;
        // runOnUiThread keeps the UiUpdateTask on the main thread whichever thread invokes this
        // callback.
        target.runOnUiThread(new UiUpdateTask(status, 7, target));
        return Unit.INSTANCE;
    }
}
