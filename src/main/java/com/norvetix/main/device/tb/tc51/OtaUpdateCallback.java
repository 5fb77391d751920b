/*
 * Confirm callback for a firmware update prompt: it refuses with a tip when the current device is
 * not connected or its control-state level is 20 or below, otherwise marks the firmware as needing
 * an upgrade, resets two firmware-check flags on the activity and opens DfuOtaActivity with the
 * device's MAC, number, id, name and version.
 */
package com.norvetix.main.device.tb.tc51;

import app.ble2.BleHelper;
import dialog.DialogCallback;
import app.model.BleUpdateInfo;
import app.model.DriverUpdateInfo;
import app.toast.TipToaster;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OtaUpdateCallback implements DialogCallback {
    public final Tc51ControlActivity activity;
    public final BleUpdateInfo dfuConfig;
    /**
     * A Kotlin ObjectRef, so the name is read from element when the user confirms, picking up any
     * value set after this callback was built.
     */
    public final Ref.ObjectRef<String> nameProvider;

    public OtaUpdateCallback(Tc51ControlActivity activity, BleUpdateInfo dfuConfig, Ref.ObjectRef<String> nameProvider) {
        this.activity = activity;
        this.dfuConfig = dfuConfig;
        this.nameProvider = nameProvider;
    }

    @Override
    public final void onConfirm() {
        if (!BleHelper.SingletonHolder.INSTANCE.isMacConnected(this.activity.getViewModel().currentDevice.getValue() != null ? this.activity.getViewModel().currentDevice.getValue().getDeviceMac() : null)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
        } else if (this.activity.getViewModel().controlState.getValue().getLevel() <= 20) {
            // Boundary example: a level of 20 shows the low-power tip, while 21 proceeds to the
            // update.
            TipToaster.showTipInternal(TipToaster.INSTANCE, this.activity.getString(R.string.update_low_power));
        } else {
            this.dfuConfig.getFirmware().markUpgradeRequired();
            this.activity.isGetFirmwareInfo = false;
            this.activity.isBaseVersionChecked = false;
            String mac = this.activity.getViewModel().currentDevice.getValue() != null ? this.activity.getViewModel().currentDevice.getValue().getDeviceMac() : null;
            // Each id field throws if currentDevice has become empty since the connection check.
            Intrinsics.checkNotNull(mac);
            String deviceNo = this.activity.getViewModel().currentDevice.getValue() != null ? this.activity.getViewModel().currentDevice.getValue().getDeviceNo() : null;
            Intrinsics.checkNotNull(deviceNo);
            String deviceId = this.activity.getViewModel().currentDevice.getValue() != null ? this.activity.getViewModel().currentDevice.getValue().getDeviceId() : null;
            Intrinsics.checkNotNull(deviceId);
            // No driver update info is passed, and the trailing flag is false.
            DfuOtaActivity.Launcher.start(this.activity, mac, deviceNo, deviceId, this.nameProvider.element, this.activity.deviceVersion, this.dfuConfig, (DriverUpdateInfo) null, false);
        }

    }

    @Override
    public final void onCancel() {
    }
}
