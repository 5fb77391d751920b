/*
 * Two-argument callback that sends its first argument as command 36 to the device in the
 * over-pressure activity's status record. It creates the shared TbDataCommands instance on first
 * use. The second argument is ignored.
 */
package com.norvetix.main.device.tb.tc51;

import app.ble.TbDataCommands;

import app.toothbrush.control3.OverPressureSaveStatusCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.DeviceDetails;

public final class Tc51OverPressureSwitchListener extends Lambda implements Function2 {
    public final Tc51OverPressureActivity activity;

    public Tc51OverPressureSwitchListener(Tc51OverPressureActivity tc51OverPressureActivity) {
        super(2);
        this.activity = tc51OverPressureActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, and it must be a Number or the cast throws.
        int value = ((Number) obj).intValue();
        Tc51OverPressureActivity tc51OverPressureActivity = this.activity;
        // Checking again inside the lock keeps two threads that both saw null from each creating
        // an instance.
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        // The MAC is read at each call, so a status change after construction is picked up.
        DeviceDetails deviceDetails = tc51OverPressureActivity.getViewModel().statusLive.getValue();
        // A missing status record sends a null MAC. The result is handled by
        // OverPressureSaveStatusCallback on this activity.
        TbDataCommands.setByteCommand36(value, deviceDetails != null ? deviceDetails.getDeviceMac() : null, new OverPressureSaveStatusCallback(tc51OverPressureActivity));
        // Returns right after the command is issued, without waiting for the callback's result.
        return Unit.INSTANCE;
    }
}
