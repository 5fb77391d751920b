/*
 * Confirm callback that shows a loading indicator, then asks the shared DataCommandManager to
 * query a flag on the base's slave MAC, handing the result to SettingSyncStatusHandler, which
 * hides the loading and shows a tip.
 */
package com.norvetix.main.device.tb.tc51;

import app.ble.DataCommandManager;
import app.dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BaseSettingSyncCallback implements DialogHelper.ConfirmCallback {
    public final Tc51BaseSettingActivity activity;

    public BaseSettingSyncCallback(Tc51BaseSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        this.activity.showLoading("");
        // Lazily create the shared command manager.
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        DataCommandManager commandManager = DataCommandManager.instance;
        Intrinsics.checkNotNull(commandManager);
        // The MAC is null when detailLive or its slave is missing and is passed on as-is; the
        // loading shown above is dismissed by the handler, not here.
        commandManager.queryFlag(this.activity.getViewModel().detailLive.getValue() != null && this.activity.getViewModel().detailLive.getValue().getDeviceSlave() != null ? this.activity.getViewModel().detailLive.getValue().getDeviceSlave().getMacAddress() : null, new SettingSyncStatusHandler(this.activity));
    }

    @Override
    public final void onCancel() {
    }
}
