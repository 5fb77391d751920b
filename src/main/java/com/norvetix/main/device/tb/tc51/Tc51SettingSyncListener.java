/*
 * On confirm, shows a loading indicator, sets isUpgrading, and sends a flag query to the device in
 * detailLive. The reply goes to Tc51SettingSyncCallback, which dismisses the loading and clears
 * isUpgrading again.
 */
package com.norvetix.main.device.tb.tc51;

import app.ble.DataCommandManager;

import app.dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model.DeviceDetails;

import app.viewmodel2.DetailViewModel;

public final class Tc51SettingSyncListener implements DialogHelper.ConfirmCallback {
    public final Tc51DeviceSettingActivity activity;

    public Tc51SettingSyncListener(Tc51DeviceSettingActivity tc51DeviceSettingActivity) {
        this.activity = tc51DeviceSettingActivity;
    }

    @Override
    public final void onConfirm() {
        this.activity.showLoading("");
        // Set before the query so that the callback's reset to false always comes after this.
        this.activity.isUpgrading = true;
        if (DataCommandManager.instance == null) {
            synchronized (DataCommandManager.class) {
                if (DataCommandManager.instance == null) {
                    DataCommandManager.instance = new DataCommandManager();
                }
            }
        }
        Intrinsics.checkNotNull(DataCommandManager.instance);
        DeviceDetails deviceDetails = ((DetailViewModel) this.activity.getViewModel()).detailLive.getValue();
        // A missing detail record sends a null MAC. The loading stays on until the callback runs.
        DataCommandManager.queryFlag(deviceDetails != null ? deviceDetails.getDeviceMac() : null, new Tc51SettingSyncCallback(this.activity));
    }

    @Override
    public final void onCancel() {
    }
}
