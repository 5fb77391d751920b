/*
 * Handles the dust-cleaning reminder dialog on the controls screen. Both buttons turn the reminder
 * off for the current device, identified by its MAC address. Confirming also opens the
 * dust-cleaning screen. The MAC comes from the settings view model's loaded details.
 */
package com.norvetix.main.device.hd.hd51;

import app.base2.BaseMvvmActivity;
import cache.DeviceCache;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.viewmodel3.SettingsViewModel;

import java.util.ArrayList;

public final class Hd51DustCleanListener implements DialogHelper.ConfirmCallback {

    public final Hd51ControlsActivity activity;

    public Hd51DustCleanListener(Hd51ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        ArrayList<DeviceDetails> data = DeviceCache.devices;
        BaseMvvmActivity baseMvvmActivity = this.activity;
        DeviceDetails details = ((SettingsViewModel) baseMvvmActivity.getViewModel()).resultLiveData.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        // The flag is cleared before the next screen opens, so the reminder is not shown again for
        // this MAC whichever screen the user returns to.
        DeviceCache.setShowDustRemind(deviceMac, false);
        int index = Hd51DustCleanActivity.START_INDEX;
        Hd51DustCleanActivity.Hd51DustCleanLauncher.start(baseMvvmActivity);
    }

    @Override
    public final void onCancel() {
        // Cancelling dismisses the reminder the same way, so it is not shown again for this device
        // either.
        ArrayList<DeviceDetails> data = DeviceCache.devices;
        DeviceDetails details = ((SettingsViewModel) this.activity.getViewModel()).resultLiveData.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        // Both paths throw if no details or MAC are loaded yet.
        Intrinsics.checkNotNull(deviceMac);
        DeviceCache.setShowDustRemind(deviceMac, false);
    }

}
