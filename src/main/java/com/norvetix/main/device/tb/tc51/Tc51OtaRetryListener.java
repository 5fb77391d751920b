/*
 * On confirm, starts a DFU firmware update for the device in the Tc51 control view model, but only
 * after two checks pass: the device's MAC must be connected, and the level in controlState must be
 * above 20. If either check fails, a tip is shown and the method returns without changing
 * anything. Once both pass, the driver is marked as needing an upgrade, two activity flags are
 * cleared, and DfuOtaActivity is launched with the device's MAC, number and ID. Cancel does
 * nothing.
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

public final class Tc51OtaRetryListener implements DialogHelper.ConfirmCallback {

    public final Tc51ControlActivity activity;
    public final DriverUpdateInfo driverInfo;
    /**
     * Only element is read, and only inside onConfirm, so the value passed on is whatever the
     * holder holds at confirm time, not at construction.
     */
    public final Ref.ObjectRef<String> holder;

    public Tc51OtaRetryListener(Tc51ControlActivity tc51ControlActivity, DriverUpdateInfo driverUpdateInfo, Ref.ObjectRef<String> holder) {
        this.activity = tc51ControlActivity;
        this.driverInfo = driverUpdateInfo;
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {
        Tc51ControlActivity activity = this.activity;
        DeviceDetails connectedDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
        String connectedMac = connectedDetails != null ? connectedDetails.getDeviceMac() : null;
        // With no device record, a null MAC reaches isMacConnected unchanged; a false result ends
        // the confirm with the not-connected tip.
        if (!BleHelper.isMacConnected(connectedMac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        Object state = ((Tc51ControlViewModel) activity.getViewModel()).controlState.getValue();
        Intrinsics.checkNotNull(state);
        // The cast assumes controlState holds Tc51DeviceSettings. A level of exactly 20 is
        // rejected, and 21 is the lowest that passes.
        if (((Tc51DeviceSettings) state).getLevel() <= 20) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.update_low_power));
            return;
        }
        // State is changed only after both checks pass, so a rejected confirm leaves the driver
        // mark and the activity flags as they were.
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
        // currentDevice is read again for each field, and checkNotNull throws if the record or
        // that field is null by now.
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
        // Where Tc51OtaStartWithVersionListener passes its BleUpdateInfo, null and false, this
        // passes null, driverInfo and true.
        DfuOtaActivity.Launcher.start(activity, mac, deviceNo, deviceId, this.holder.element, activity.deviceVersion, null, this.driverInfo, true);
    }

    @Override
    public final void onCancel() {
    }
}
