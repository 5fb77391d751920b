/*
 * Confirm handler for a firmware update prompt. It rejects the update with a tip when the device
 * from latestDataLiveData is not connected over BLE or its level is 20 or lower. Otherwise it
 * marks the firmware upgrade as required and opens DfuOtaActivity, passing the BleUpdateInfo. The
 * text from the shared textHolder ref is read when the user confirms. onCancel does nothing.
 */
package com.norvetix.main.device.tb.tb32;

import app.ble2.BleHelper;

import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import app.device.BrushSettings;

import dialog.DialogCallback;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;

public final class OtaUpdateCallback implements DialogCallback {
    public final Tb32ControlActivity activity;
    public final BleUpdateInfo config;
    public final Ref.ObjectRef<String> textHolder;

    public OtaUpdateCallback(Tb32ControlActivity activity, BleUpdateInfo config, Ref.ObjectRef<String> textHolder) {
        this.activity = activity;
        this.config = config;
        this.textHolder = textHolder;
    }

    @Override
    public final void onConfirm() {
        Tb32ControlActivity tb32ControlActivity = this.activity;
        DeviceDetails details = tb32ControlActivity.getMViewModel().latestDataLiveData.getValue();
        String mac = details != null ? details.getMac() : null;
        if (!BleHelper.isDeviceConnected(mac)) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        Object state = tb32ControlActivity.getMViewModel().deviceStateLiveData.getValue();
        // Throws if no device state exists; the value is assumed to be a BrushSettings.
        Intrinsics.checkNotNull(state);
        // A level of 20 stops here and 21 proceeds; returning early leaves the firmware unmarked.
        if (((BrushSettings) state).getLevel() <= 20) {
            TipToaster.showTip(TipToaster.INSTANCE, tb32ControlActivity.getString(R.string.update_low_power));
            return;
        }
        this.config.getFirmware().markUpgradeRequired();
        DeviceDetails d = tb32ControlActivity.getMViewModel().latestDataLiveData.getValue();
        String deviceMac = d == null ? null : d.getMac();
        // Each value is re-read from the live data and checked, so a missing one throws after the
        // firmware was marked.
        Intrinsics.checkNotNull(deviceMac);
        DeviceDetails d2 = tb32ControlActivity.getMViewModel().latestDataLiveData.getValue();
        String productCode = d2 == null ? null : d2.getProductCode();
        Intrinsics.checkNotNull(productCode);
        DeviceDetails d3 = tb32ControlActivity.getMViewModel().latestDataLiveData.getValue();
        String deviceId = d3 == null ? null : d3.getDeviceId();
        Intrinsics.checkNotNull(deviceId);
        // BleUpdateInfo goes in the seventh slot with null in the eighth and false last, the
        // reverse of the driver callbacks.
        DfuOtaActivity.Launcher.start(tb32ControlActivity, deviceMac, productCode, deviceId, this.textHolder.element, "", this.config, null, false);
    }

    @Override
    public final void onCancel() {
    }
}
