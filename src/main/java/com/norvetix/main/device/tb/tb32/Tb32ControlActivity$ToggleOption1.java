package com.norvetix.main.device.tb.tb32;

import app.ble.TbDataCommands;
import app.toothbrush.control.StatusPostRunnableE;
import app.model.DeviceDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends setFlagWithCallback for the current device MAC, with StatusPostRunnableE handling the
 * result. It does no connection check. The argument must be a non-null Boolean, because unboxing
 * null throws NullPointerException.
 */
public final class Tb32ControlActivity$ToggleOption1 extends Lambda implements Function1 {
    public final Tb32ControlActivity this$0;

    @Override
    public final Object invoke(Object o) {
        boolean enabled = (Boolean) o;

        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }

        Intrinsics.checkNotNull(TbDataCommands.instance);

        DeviceDetails data = this.this$0.getViewModel().latestDataLiveData.getValue();

        String mac = data != null ? data.getDeviceMac() : null;

        TbDataCommands.setFlagWithCallback(mac, new StatusPostRunnableE(this.this$0), enabled);
        return Unit.INSTANCE;
    }

    public Tb32ControlActivity$ToggleOption1(Tb32ControlActivity $receiver) {
        super(1);
        this.this$0 = $receiver;
    }
}
