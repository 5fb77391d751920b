/*
 * Kotlin Function1 singleton for FrameLayout clicks: each invoke shows the R.string.ble_disconnect
 * tip through TipToaster and returns Unit, without checking the actual connection state.
 */
package com.norvetix.main.device.hd.hd52;

import android.widget.FrameLayout;

import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.toast.TipToaster;

public final class FrameLayoutDisconnectClick extends Lambda<Unit> implements Function1<FrameLayout, Unit> {
    public static final FrameLayoutDisconnectClick INSTANCE = new FrameLayoutDisconnectClick();

    public FrameLayoutDisconnectClick() {
        super(1);
    }

    @Override
    public final Unit invoke(FrameLayout it) {
        TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
        return Unit.INSTANCE;
    }
}
