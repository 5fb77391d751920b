/*
 * Two-argument callback passed to queryFlag that receives a BLE device and a send status, and
 * reports a failed send on the UI thread. The status must be non-null or checkNotNullParameter
 * throws. Any status other than SUCCESS dismisses the host's loading, while SUCCESS leaves the
 * loading showing.
 */
package com.norvetix.main.device.sc;

import android.app.Activity;

import app.toast.TipToaster;
import com.zalberex.norvetix.R;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ble2.SendStatus;

public final class Sc51SettingActivity$ConnectStatusCallback extends Lambda implements Function2 {
    public final Sc51SettingActivity activity;

    public Sc51SettingActivity$ConnectStatusCallback(Sc51SettingActivity sc51SettingActivity) {
        // super(2) declares arity two, matching invoke(Object, Object).
        super(2);
        this.activity = sc51SettingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        Sc51SettingActivity host = this.activity;
        // A reset command that did not go out ends the wait with the restore-failed tip.
        host.runOnUiThread(() -> {
            if (sendStatus != SendStatus.SUCCESS) {
                host.dismissLoading();
                TipToaster.INSTANCE.showTipRes(R.string.restore_failed);
            }
        });
        return Unit.INSTANCE;
    }
}
