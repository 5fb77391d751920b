/*
 * Confirm handler for retrying a driver update, with the same steps as the first attempt. It
 * checks the BLE connection of the device from latestDataLiveData, then rejects a level of 20 or
 * below with a tip. If both checks pass, it marks the driver upgrade as required and starts
 * DfuOtaActivity with that device's mac, product code and id. The text passed along is read from
 * the shared textHolder ref at confirm time, not at construction. Cancelling does nothing.
 */
package com.norvetix.main.device.tb.tb32;

import app.ble2.BleHelper;

import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import app.device.BrushSettings;

import app.dialog.DialogHelper;

import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;

public final class BleOtaRetryCallback implements DialogHelper.ConfirmCallback {
    public final Tb32ControlActivity activity;
    public final DriverUpdateInfo config;
    public final Ref.ObjectRef<String> textHolder;

    public BleOtaRetryCallback(Tb32ControlActivity activity, DriverUpdateInfo config, Ref.ObjectRef<String> textHolder) {
        this.activity = activity;
        this.config = config;
        this.textHolder = textHolder;
    }

    @Override
    public final void onConfirm() {
        String str = null;
        DeviceDetails details = this.activity.getMViewModel().latestDataLiveData.getValue();
        if (!BleHelper.isDeviceConnected(details == null ? null : details.getMac())) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        Object state = this.activity.getMViewModel().deviceStateLiveData.getValue();
        // No posted device state makes this throw before the level is compared.
        Intrinsics.checkNotNull(state);
        // For example, level 15 shows the low-power tip and returns, while level 40 continues to
        // the upgrade.
        if (((BrushSettings) state).getLevel() <= 20) {
            TipToaster.showTip(TipToaster.INSTANCE, this.activity.getString(R.string.update_low_power));
            return;
        }
        // Marked only after both checks pass, and before the three reads below that can still
        // throw on a missing value.
        this.config.getDriver().markUpgradeRequired();
        Tb32ControlActivity tb32ControlActivity = this.activity;
        DeviceDetails d = tb32ControlActivity.getMViewModel().latestDataLiveData.getValue();
        String deviceMac = d == null ? null : d.getMac();
        Intrinsics.checkNotNull(deviceMac);
        DeviceDetails d2 = this.activity.getMViewModel().latestDataLiveData.getValue();
        String productCode = d2 == null ? null : d2.getProductCode();
        Intrinsics.checkNotNull(productCode);
        DeviceDetails d3 = this.activity.getMViewModel().latestDataLiveData.getValue();
        if (d3 != null) {
            str = d3.getDeviceId();
        }
        String deviceId = str;
        Intrinsics.checkNotNull(deviceId);
        // DriverUpdateInfo is passed in the eighth argument with true last, unlike the firmware
        // variant, which passes null there and false.
        DfuOtaActivity.Launcher.start(tb32ControlActivity, deviceMac, productCode, deviceId, this.textHolder.element, "", null, this.config, true);
    }

    @Override
    public final void onCancel() {
    }
}
