package com.norvetix.main.device.sc;

import app.ble2.BleHelper;

import app.ble.DataCommandManager;

import app.dialog.DialogHelper;

import kotlin.Unit;

import com.zalberex.norvetix.R;

import app.model.DeviceDetails;

import app.toast.TipToaster;

import k8.Sc51SettingViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;

public final class Sc51SettingActivity$DeleteConfirmListener implements DialogHelper.ConfirmCallback {
    public final Sc51SettingActivity activity;

    public Sc51SettingActivity$DeleteConfirmListener(Sc51SettingActivity sc51SettingActivity) {
        this.activity = sc51SettingActivity;
    }

    @Override
    public final void onConfirm() {
        BleHelper companion = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = ((Sc51SettingViewModel) this.activity.getViewModel()).deviceDetails.getValue();
        String str = null;
        String deviceMac = details != null ? details.getDeviceMac() : null;
        companion.getClass();
        if (!BleHelper.isMacConnected(deviceMac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        this.activity.showDefaultLoading();
        // Lazily creates the shared command manager
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails currentDetails = ((Sc51SettingViewModel) this.activity.getViewModel()).deviceDetails.getValue();
        // The flag is queried under the MAC read now, which may differ from the one checked above
        // if the details changed in between.
        DataCommandManager.queryFlag(currentDetails != null ? currentDetails.getDeviceMac() : str, new Sc51SettingActivity$ConnectStatusCallback(this.activity));
    }

    /**
     * Cancelling takes no action here.
     */
    @Override
    public final void onCancel() {
    }
}
