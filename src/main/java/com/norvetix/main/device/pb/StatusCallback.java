/*
 * Receives the result of the flag query sent by ConfirmCallback. It hands the send status to a
 * UI-thread task bound to the settings activity.
 */
package com.norvetix.main.device.pb;

import app.ble2.SendStatus;
import app.ui.tasks.UiTaskRunnable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class StatusCallback extends Lambda implements Function2 {
    public final Pb51SettingActivity activity;

    public StatusCallback(Pb51SettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object device, Object status) {
        SendStatus sendStatus = (SendStatus) status;
        activity.runOnUiThread(new UiTaskRunnable(sendStatus, 11, activity));
        return Unit.INSTANCE;
    }
}
