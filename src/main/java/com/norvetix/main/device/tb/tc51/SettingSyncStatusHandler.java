package com.norvetix.main.device.tb.tc51;

import app.ble2.SendStatus;
import app.ui.tasks.StatusTaskRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the send status as its second argument and ignores the first. Handling is posted to the
 * UI thread as task 20.
 */
public final class SettingSyncStatusHandler extends Lambda implements Function2 {
    public final Tc51BaseSettingActivity activity;

    public SettingSyncStatusHandler(Tc51BaseSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Throws a ClassCastException if the second argument is not a SendStatus.
        SendStatus sendState = (SendStatus) o2;
        this.activity.runOnUiThread(new StatusTaskRunnable(sendState, 20, this.activity));

        return Unit.INSTANCE;
    }
}
