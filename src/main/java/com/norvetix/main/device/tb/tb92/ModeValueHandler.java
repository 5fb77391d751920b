/*
 * Two-argument callback that sends an integer value plus a flag: invoke unboxes a Boolean and a
 * Number, creates the shared TbDataCommands instance if absent and calls setValueAndFlag for the
 * activity's current device with a BleStatusUiPosterH for the result.
 */
package com.norvetix.main.device.tb.tb92;

import app.tb92.callback.BleStatusUiPosterH;

import app.ble.TbDataCommands;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.DeviceDetails;

public final class ModeValueHandler extends Lambda implements Function2 {

    public final Tb92ControlActivity activity;

    public ModeValueHandler(Tb92ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object enabled, Object value) {
        boolean enable = ((Boolean) enabled).booleanValue();
        // intValue truncates a fractional Number toward zero.
        int intValue = ((Number) value).intValue();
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
        // The value goes first and the flag last, the reverse of the order invoke receives them
        // in.
        TbDataCommands.setValueAndFlag(
                intValue,
                deviceDetails != null ? deviceDetails.getDeviceMac() : null,
                new BleStatusUiPosterH(this.activity),
                enable
        );
        return Unit.INSTANCE;
    }
}
