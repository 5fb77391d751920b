package com.norvetix.main.device.tb.tb32;

import app.ble.TbDataCommands;
import app.toothbrush.control.StatusPostRunnableF;
import app.model.DeviceDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a Boolean flag and a Number value, and sends them as setValueAndFlag with the value first
 * and the flag last. It does no connection check. Null arguments throw NullPointerException when
 * unboxed.
 */
public final class Tb32ControlActivity$ToggleFrequencyLevel extends Lambda implements Function2 {
    public final Tb32ControlActivity this$0;

    @Override
    public final Object invoke(Object o, Object v) {
        boolean flag = (Boolean) o;
        int valueI = ((Number) v).intValue();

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

        TbDataCommands.setValueAndFlag(valueI, mac, new StatusPostRunnableF(this.this$0), flag);
        return Unit.INSTANCE;
    }

    public Tb32ControlActivity$ToggleFrequencyLevel(Tb32ControlActivity $receiver) {
        super(2);
        this.this$0 = $receiver;
    }
}
