/*
 * On confirm, launches DfuOtaActivity for the slave unit of the current device, using the
 * BleUpdateInfo and the MAC given at construction. Unlike the Tc51 start and retry listeners, it
 * checks neither the connection nor the level. Only the device ID must be present. The slave
 * number and firmware version may be missing and are passed on as text. Cancel does nothing.
 */
package com.norvetix.main.device.tb.tc51;

import com.norvetix.main.ota.dfu.DfuOtaActivity;

import dialog.DialogCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;

import app.viewmodel2.Tc51ControlViewModel;

public final class Tc51OtaStartWithVersionListener implements DialogCallback {

    public final Tc51ControlActivity activity;
    public final BleUpdateInfo updateInfo;
    /**
     * Fixed at construction; unlike the device number and ID, it is not read from currentDevice
     * when confirm runs.
     */
    public final String mac;
    public final Ref.ObjectRef<String> holder;

    public Tc51OtaStartWithVersionListener(Tc51ControlActivity tc51ControlActivity, BleUpdateInfo bleUpdateInfo, String str, Ref.ObjectRef<String> holder) {
        this.activity = tc51ControlActivity;
        this.updateInfo = bleUpdateInfo;
        this.mac = str;
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {
        Tc51ControlActivity activity = this.activity;
        DeviceDetails deviceDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
        DeviceSlaveBean slave;
        String slaveNo;
        if (deviceDetails != null && (slave = deviceDetails.getDeviceSlave()) != null) {
            slaveNo = slave.getDeviceNo();
        } else {
            slaveNo = null;
        }
        // String.valueOf turns a missing slave or device number into the four-letter text "null"
        // rather than a null reference, so no null check is needed here.
        String valueOf = String.valueOf(slaveNo);
        DeviceDetails deviceDetails2 = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
        DeviceSlaveBean slave2;
        String slaveVersion;
        if (deviceDetails2 != null && (slave2 = deviceDetails2.getDeviceSlave()) != null) {
            slaveVersion = slave2.getFirmwareVersion();
        } else {
            slaveVersion = null;
        }
        // Same conversion for the slave firmware version, which is passed as the version argument
        // in place of activity.deviceVersion.
        String valueOf2 = String.valueOf(slaveVersion);
        this.updateInfo.getFirmware().markUpgradeRequired();
        activity.isGetFirmwareInfo = false;
        activity.isBaseVersionChecked = false;
        String mac = this.mac;
        DeviceDetails deviceDetails3 = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
        String deviceId = deviceDetails3 != null ? deviceDetails3.getDeviceId() : null;
        // The device ID is the only value here that makes confirm throw when absent.
        Intrinsics.checkNotNull(deviceId);
        // Passes updateInfo, null and false where the driver listeners pass null, their
        // DriverUpdateInfo and true.
        DfuOtaActivity.Launcher.start(activity, mac, valueOf, deviceId, this.holder.element, valueOf2, this.updateInfo, null, false);
    }

    @Override
    public final void onCancel() {
    }
}
