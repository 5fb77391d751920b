package com.norvetix.main.device.sc;

import android.app.Activity;

import androidx.appcompat.app.t_2;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ble2.SendStatus;

public final class Sc51SettingActivity$ConnectStatusCallback extends Lambda implements Function2 {
    public final Sc51SettingActivity activity;

    public Sc51SettingActivity$ConnectStatusCallback(Sc51SettingActivity sc51SettingActivity) {
        super(2);
        this.activity = sc51SettingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        Activity host = this.activity;
        host.runOnUiThread(new t_2(sendStatus, 14, host));
        return Unit.INSTANCE;
    }
}
