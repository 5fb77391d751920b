/*
 * One-argument Kotlin function object whose shared INSTANCE the add-information screen uses as its
 * disconnectEvent action: it discards its argument and returns Unit.
 */
package com.norvetix.main.device.hd.hd52;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.model.DeviceDetails;

public final class Hd52InformationAddActivity$IgnoreResult extends Lambda implements Function1 {
    public static final Hd52InformationAddActivity$IgnoreResult INSTANCE = new Hd52InformationAddActivity$IgnoreResult();

    public Hd52InformationAddActivity$IgnoreResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws a ClassCastException if a non-DeviceDetails value is passed; null passes
        // through.
        DeviceDetails deviceDetails = (DeviceDetails) obj;
        return Unit.INSTANCE;
    }
}
