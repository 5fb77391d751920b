/*
 * Zero-argument action that only calls retryConnect on the OTA activity, the same body as
 * BleOtaRetryAction.
 */
package com.norvetix.main.ota;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BleOtaCloseAction extends Lambda implements Function0 {
    public final BleOtaActivity activity;

    public BleOtaCloseAction(BleOtaActivity bleOtaActivity) {
        super(0);
        this.activity = bleOtaActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.retryConnect();
        return Unit.INSTANCE;
    }
}
