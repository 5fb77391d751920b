/*
 * Handles the nourish reminder dialog on the controls screen. Either button turns the reminder off
 * for the current device's MAC, and confirming also opens the nourish screen. The MAC is read from
 * the settings view model's loaded details.
 */
package com.norvetix.main.device.hd.hd51;

import app.base2.BaseMvvmActivity;
import cache.DeviceCache;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.viewmodel3.SettingsViewModel;

import java.util.ArrayList;

public final class Hd51NourishListener implements DialogHelper.ConfirmCallback {

    public final Hd51ControlsActivity activity;

    public Hd51NourishListener(Hd51ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        ArrayList<DeviceDetails> data = DeviceCache.devices;
        BaseMvvmActivity baseMvvmActivity = this.activity;
        DeviceDetails details = ((SettingsViewModel) baseMvvmActivity.getViewModel()).resultLiveData.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        // Cleared before navigating, so the reminder stays off for this MAC whatever the user does
        // on the next screen.
        DeviceCache.setShowNourishRemind(deviceMac, false);
        int index = HdNourishActivity.START_INDEX;
        HdNourishActivity.HdNourishLauncher.start(baseMvvmActivity);
    }

    @Override
    public final void onCancel() {
        // Cancelling clears the reminder the same way, without opening the nourish screen.
        ArrayList<DeviceDetails> data = DeviceCache.devices;
        DeviceDetails details = ((SettingsViewModel) this.activity.getViewModel()).resultLiveData.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        // Throws if details or the MAC are not loaded yet.
        Intrinsics.checkNotNull(deviceMac);
        DeviceCache.setShowNourishRemind(deviceMac, false);
    }

}
