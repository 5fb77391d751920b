/*
 * Maps a switch toggle to setFlagCommand37 for the activity's current device, with a
 * Tb92ControlStatusCallback for the result; the activity's own zonal switch calls the same command
 * with a different callback.
 */
package com.norvetix.main.device.tb.tb92;

import app.tb92.callback.Tb92ControlStatusCallback;

import app.ble.TbDataCommands;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.DeviceDetails;

public final class SilentSwitchHandler extends Lambda implements Function1 {

    public final Tb92ControlActivity activity;

    public SilentSwitchHandler(Tb92ControlActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object isChecked) {
        boolean checked = ((Boolean) isChecked).booleanValue();
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        DeviceDetails deviceDetails = this.activity.getViewModel().deviceDetails.getValue();
        // No connection check is made here; the command is issued whatever the link state, with a
        // null MAC if no details are stored.
        TbDataCommands.setFlagCommand37(
                deviceDetails != null ? deviceDetails.getDeviceMac() : null,
                new Tb92ControlStatusCallback(this.activity),
                checked
        );
        return Unit.INSTANCE;
    }
}
