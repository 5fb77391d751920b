/*
 * Confirm callback that checks the connection and level, then hands the current device to
 * DfuOtaActivity for a driver update. Its flow matches Tc51OtaRetryListener step for step. First
 * the MAC of the view model's current device must be reported connected. Then the level in
 * controlState must be above 20. Only after both does it change state and launch the update, so a
 * failed check changes nothing. onCancel is empty.
 */
package com.norvetix.main.device.tb.tc51;

import app.ble2.BleHelper;

import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import app.device.Tc51DeviceSettings;

import app.dialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;

import app.toast.TipToaster;

import app.viewmodel2.Tc51ControlViewModel;
import com.blankj.utilcode.util.StringUtils;

public final class Tc51OtaStartListener implements DialogHelper.ConfirmCallback {

    public final Tc51ControlActivity activity;
    public final DriverUpdateInfo driverInfo;
    /**
     * Read only when onConfirm runs, so its element is the value current at confirm time.
     */
    public final Ref.ObjectRef<String> holder;

    public Tc51OtaStartListener(Tc51ControlActivity tc51ControlActivity, DriverUpdateInfo driverUpdateInfo, Ref.ObjectRef<String> holder) {
        this.activity = tc51ControlActivity;
        this.driverInfo = driverUpdateInfo;
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {
        Tc51ControlActivity activity = this.activity;
        DeviceDetails connectedDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
        String connectedMac = connectedDetails != null ? connectedDetails.getDeviceMac() : null;
        // A missing device record makes connectedMac null; the launch happens only if
        // isMacConnected returns true for it.
        if (!BleHelper.isMacConnected(connectedMac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        // controlState must already hold a Tc51DeviceSettings here, otherwise checkNotNull throws
        // before the battery check.
        Object state = ((Tc51ControlViewModel) activity.getViewModel()).controlState.getValue();
        Intrinsics.checkNotNull(state);
        // Boundary example: a level of 20 shows the low-power tip and returns, while 21 continues
        // to the launch.
        if (((Tc51DeviceSettings) state).getLevel() <= 20) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.update_low_power));
            return;
        }
        // Marking the driver and clearing isGetFirmwareInfo and isBaseVersionChecked happen after
        // the checks and before the launch, so the activity's flags are reset once an update
        // actually starts.
        this.driverInfo.getDriver().markUpgradeRequired();
        activity.isGetFirmwareInfo = false;
        activity.isBaseVersionChecked = false;
        DeviceDetails macDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
        String mac;
        if (macDetails != null) {
            mac = macDetails.getDeviceMac();
        } else {
            mac = null;
        }
        // Each of MAC, device number and ID is fetched from a fresh currentDevice read and must be
        // non-null, or checkNotNull throws before the launch.
        Intrinsics.checkNotNull(mac);
        DeviceDetails noDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
        String deviceNo;
        if (noDetails != null) {
            deviceNo = noDetails.getDeviceNo();
        } else {
            deviceNo = null;
        }
        Intrinsics.checkNotNull(deviceNo);
        DeviceDetails idDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
        String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
        Intrinsics.checkNotNull(deviceId);
        // The device version comes from activity.deviceVersion, and the BleUpdateInfo slot is null
        // here.
        DfuOtaActivity.Launcher.start(activity, mac, deviceNo, deviceId, this.holder.element, activity.deviceVersion, null, this.driverInfo, true);
    }

    @Override
    public final void onCancel() {
    }
}
