/*
 * Handles the driver patch offer. If the device in the view model is connected over BLE, it marks
 * the driver as needing an upgrade and opens the DFU screen with the device data, the activity's
 * productCode and currentVersion, and the patch info. Otherwise it shows a not-connected tip.
 */
package com.norvetix.main.device.hd.hs51;

import app.ble2.BleHelper;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import kotlin.jvm.internal.Intrinsics;
import app.toast.TipToaster;
import app.dialog.DialogHelper;
import app.viewmodel.hs51.Hs51ViewModel;

import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;

/**
 * 功能说明: dfu升级补丁回调.
 */
public final class DfuPatchCallback implements DialogHelper.ConfirmCallback {

    public final Hs51ControlsActivity activity;

    public final DriverUpdateInfo patchInfo;

    public DfuPatchCallback(Hs51ControlsActivity activity, DriverUpdateInfo patchInfo) {
        this.activity = activity;
        this.patchInfo = patchInfo;
    }

    @Override
    public final void onConfirm() {
        BleHelper instance = BleHelper.SingletonHolder.instance;

        Hs51ViewModel viewModel = activity.getViewModel();
        DeviceDetails value = viewModel.deviceDetails.getValue();
        String macAddress = value != null ? value.getMac() : null;
        instance.getClass();
        // The connection test comes before the driver is marked, so cancelling because the device
        // is offline leaves the patch info unchanged.
        if (BleHelper.isMacConnected(macAddress)) {
            // Only the driver part of the patch is flagged. The firmware slot passed to DFU below
            // is null.
            patchInfo.getDriver().markUpgradeRequired();
            int state = DfuOtaActivity.DEFAULT_STATE;
            Hs51ViewModel viewModel1 = activity.getViewModel();
            DeviceDetails value1 = viewModel1.deviceDetails.getValue();
            String mac = value1 != null ? value1.getMac() : null;
            Intrinsics.checkNotNull(mac);
            Hs51ViewModel viewModel2 = activity.getViewModel();
            DeviceDetails value2 = viewModel2.deviceDetails.getValue();
            String l = value2 != null ? value2.getDeviceName() : null;
            Intrinsics.checkNotNull(l);
            Hs51ViewModel viewModel3 = activity.getViewModel();
            DeviceDetails value3 = viewModel3.deviceDetails.getValue();
            String h = value3 != null ? value3.getDeviceId() : null;

            // The MAC, name and id come from separate reads of deviceDetails. If any of them is
            // null, checkNotNull throws and DFU does not start.
            Intrinsics.checkNotNull(h);

            // Uses a null firmware info, this patch, and true as the last flag.
            // DfuFirmwareCallback passes the opposite combination.
            DfuOtaActivity.Launcher.start(activity, mac, l, h, activity.productCode, activity.currentVersion, null, patchInfo, true);
        } else {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
        }
    }

    @Override
    public final void onCancel() {
    }

}
