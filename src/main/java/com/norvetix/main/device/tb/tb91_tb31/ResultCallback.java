package com.norvetix.main.device.tb.tb91_tb31;

import app.ble2.SendStatus;

import com.clj.fastble.data.BleDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of a send for this screen's device.
 */
public final class ResultCallback implements Function2 {
    public final TbInformationAddActivity activity;

    public ResultCallback(TbInformationAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        BleDevice device = (BleDevice) p0;
        SendStatus status = (SendStatus) p1;
        Intrinsics.checkNotNullParameter(status, "p2");
        // Loading is dismissed whatever the status, so a failure or timeout does not leave it shown.
        activity.dismissLoading();
        return Unit.INSTANCE;
    }
}
