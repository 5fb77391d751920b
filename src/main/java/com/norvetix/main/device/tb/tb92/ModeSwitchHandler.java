/*
 * Three-argument callback that sends a flag together with an index and a value: invoke unboxes a
 * Boolean and two Numbers, ensures the TbDataCommands instance exists and calls
 * setFlagWordByteCommand with the current MAC and a BleStatusUiPosterC on the activity.
 */
package com.norvetix.main.device.tb.tb92;

import app.tb92.callback.BleStatusUiPosterC;

import app.ble.TbDataCommands;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.DeviceDetails;

public final class ModeSwitchHandler extends Lambda implements Function3 {

    public final Tb92ControlActivity activity;

    public ModeSwitchHandler(Tb92ControlActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object enabled, Object index, Object value) {
        boolean enable = ((Boolean) enabled).booleanValue();
        // Numbers are narrowed with intValue, so a Long or Double is truncated; for example 2.9
        // becomes 2.
        int indexValue = ((Number) index).intValue();
        int byteValue = ((Number) value).intValue();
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
        // The argument order differs from the one-flag handlers: MAC first, then flag, index and
        // value, with the callback last.
        TbDataCommands.setFlagWordByteCommand(
                deviceDetails != null ? deviceDetails.getDeviceMac() : null,
                enable,
                indexValue,
                byteValue,
                new BleStatusUiPosterC(this.activity)
        );
        return Unit.INSTANCE;
    }
}
