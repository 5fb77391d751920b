/*
 * Click handler that ignores the view and shows the Bluetooth-disconnected tip. The HS51 control
 * screen sets it on frameOne, and one shared INSTANCE is reused.
 */
package com.norvetix.main.device.hd.hs51;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.toast.TipToaster;

public final class NoOpFrameClick extends Lambda implements Function1 {
    public static final NoOpFrameClick INSTANCE = new NoOpFrameClick();

    public NoOpFrameClick() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
        return Unit.INSTANCE;
    }
}
