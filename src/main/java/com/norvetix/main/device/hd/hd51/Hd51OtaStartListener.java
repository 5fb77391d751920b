/*
 * Handles confirmation of the firmware-update dialog on the controls screen by opening the OTA
 * screen. It passes the device's MAC, number and id from the settings view model, the value held
 * by a shared reference, and the update info given when the dialog was built. Cancelling does
 * nothing.
 */
package com.norvetix.main.device.hd.hd51;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.dialog.DialogHelper;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.viewmodel3.SettingsViewModel;

import com.norvetix.main.ota.BleOtaActivity;

public final class Hd51OtaStartListener implements DialogHelper.ConfirmCallback {

    public final Hd51ControlsActivity activity;

    public final Ref.ObjectRef<String> valueHolder;

    public final BleUpdateInfo otaCallback;

    /**
     * The holder is shared with whoever creates the dialog, so its value is read later, when the
     * user confirms.
     */
    public Hd51OtaStartListener(Hd51ControlsActivity activity, Ref.ObjectRef<String> itemDataHolder, BleUpdateInfo bleUpdateInfo) {
        this.activity = activity;
        this.valueHolder = itemDataHolder;
        this.otaCallback = bleUpdateInfo;
    }

    @Override
    public final void onConfirm() {
        int startCode = BleOtaActivity.START_CODE;
        // All three identifiers come from the same loaded details, and each must be present; a
        // missing one throws before the OTA screen opens.
        DeviceDetails details = ((SettingsViewModel) this.activity.getViewModel()).resultLiveData.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        DeviceDetails details2 = ((SettingsViewModel) this.activity.getViewModel()).resultLiveData.getValue();
        String deviceNo = details2 != null ? details2.getDeviceNo() : null;
        Intrinsics.checkNotNull(deviceNo);
        DeviceDetails details3 = ((SettingsViewModel) this.activity.getViewModel()).resultLiveData.getValue();
        String deviceId = details3 != null ? details3.getDeviceId() : null;
        Intrinsics.checkNotNull(deviceId);
        // valueHolder.element is read at confirm time, so a value set after the dialog was built
        // still reaches the OTA page
        BleOtaActivity.BleOtaLauncher.start(this.activity, deviceMac, deviceNo, deviceId, this.valueHolder.element, "", this.otaCallback, null, false, false, "");
    }

    @Override
    public final void onCancel() {
    }

}
