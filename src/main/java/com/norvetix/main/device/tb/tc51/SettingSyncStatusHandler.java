/*
 * Result callback for the flag query started by BaseSettingSyncCallback; it ignores its first
 * argument and reports the SendStatus on the UI thread.
 */
package com.norvetix.main.device.tb.tc51;

import app.ble2.SendStatus;
import app.toast.TipToaster;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingSyncStatusHandler extends Lambda implements Function2 {
    public final Tc51BaseSettingActivity activity;

    public SettingSyncStatusHandler(Tc51BaseSettingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The cast throws if the second argument is not a SendStatus.
        SendStatus sendState = (SendStatus) o2;
        // The reset went out or failed: the loading ends and a tip tells which.
        this.activity.runOnUiThread(() -> {
            this.activity.dismissLoading();
            // Any status other than SUCCESS, including null, shows the failed-send tip.
            TipToaster.INSTANCE.showTipRes(sendState == SendStatus.SUCCESS ? R.string.factory_data_reset_success_new : R.string.tb_base_send_failed);
        });

        return Unit.INSTANCE;
    }
}
