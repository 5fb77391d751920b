/*
 * Handles the firmware update confirmation on the controls screen. It reads the MAC, name and id
 * from the HomeViewModel's current device details, then opens BleOtaActivity with them, the
 * version held in versionRef, and the update info. Cancel does nothing.
 */
package com.norvetix.main.device.hd.hd71;

import app.base2.BaseMvvmActivity;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.dialog.DialogHelper;
import app.hd71.work.HomeViewModel;

import com.norvetix.main.ota.BleOtaActivity;

public final class OtaConfirmCallback implements DialogHelper.ConfirmCallback {

    public final Hd71ControlsActivity activity;

    /**
     * The reference is read when the user confirms, not when this callback is built, so a version
     * set afterwards is the one passed on.
     */
    public final Ref.ObjectRef<String> versionRef;

    public final BleUpdateInfo dfuInfo;

    public OtaConfirmCallback(Hd71ControlsActivity activity, Ref.ObjectRef<String> versionRef, BleUpdateInfo dfuInfo) {
        this.activity = activity;
        this.versionRef = versionRef;
        this.dfuInfo = dfuInfo;
    }

    @Override
    public final void onConfirm() {
        int state = BleOtaActivity.DEFAULT_STATE;
        // The field is held as BaseMvvmActivity, so each getViewModel result is cast to
        // HomeViewModel. A different view model type would fail with ClassCastException.
        BaseMvvmActivity activity = this.activity;
        // Each field re-reads resultLiveData. If the details are absent, or the MAC, name or id is
        // null, checkNotNull throws before the OTA screen opens.
        DeviceDetails value = ((HomeViewModel) activity.getViewModel()).resultLiveData.getValue();
        String str = null;
        String macAddress;
        if (value != null) {
            macAddress = value.getMac();
        } else {
            macAddress = null;
        }
        Intrinsics.checkNotNull(macAddress);
        DeviceDetails value2 = ((HomeViewModel) activity.getViewModel()).resultLiveData.getValue();
        String deviceName;
        if (value2 != null) {
            deviceName = value2.getDeviceName();
        } else {
            deviceName = null;
        }
        Intrinsics.checkNotNull(deviceName);
        DeviceDetails value3 = ((HomeViewModel) activity.getViewModel()).resultLiveData.getValue();
        String deviceId = value3 != null ? value3.getDeviceId() : str;
        Intrinsics.checkNotNull(deviceId);
        BleOtaActivity.Companion.start(activity, macAddress, deviceName, deviceId, versionRef.element, "", dfuInfo, null, false, false, "");
    }

    @Override
    public final void onCancel() {
    }

}
