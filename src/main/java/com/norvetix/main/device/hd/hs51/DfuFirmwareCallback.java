/*
 * Handles the firmware update offer. If the device currently held in the view model is connected
 * over BLE, it marks the firmware as needing an upgrade and opens the DFU screen with the device
 * data, the activity's productCode and currentVersion, and this firmware info. Otherwise it only
 * shows a not-connected tip.
 */
package com.norvetix.main.device.hd.hs51;

import app.ble2.BleHelper;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import kotlin.jvm.internal.Intrinsics;
import app.toast.TipToaster;
import app.dialog.DialogHelper;
import app.viewmodel.hs51.Hs51ViewModel;

import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;
import com.blankj.utilcode.util.StringUtils;

public final class DfuFirmwareCallback implements DialogHelper.ConfirmCallback {

    public final Hs51ControlsActivity activity;

    public final BleUpdateInfo dfuInfo;

    public DfuFirmwareCallback(Hs51ControlsActivity activity, BleUpdateInfo dfuInfo) {
        this.activity = activity;
        this.dfuInfo = dfuInfo;
    }

    @Override
    public final void onConfirm() {
        BleHelper instance = BleHelper.SingletonHolder.instance;

        Hs51ViewModel viewModel = activity.getViewModel();
        DeviceDetails value = viewModel.deviceDetails.getValue();
        String str = null;
        String macAddress = value != null ? value.getMac() : null;
        instance.getClass();
        // The connection check runs first, so for an offline device the firmware info is never
        // marked and none of the null checks below run.
        if (BleHelper.isMacConnected(macAddress)) {
            // The firmware part is flagged here and the patch slot passed to DFU is null.
            // DfuPatchCallback does the reverse.
            dfuInfo.getFirmware().markUpgradeRequired();
            int state = DfuOtaActivity.DEFAULT_STATE;
            Hs51ViewModel viewModel1 = activity.getViewModel();
            DeviceDetails value1 = viewModel1.deviceDetails.getValue();
            String mac = value1 != null ? value1.getMac() : null;
            // The MAC, name and id are each re-read from deviceDetails, and checkNotNull throws if
            // the details changed to null or a field is missing.
            Intrinsics.checkNotNull(mac);
            Hs51ViewModel viewModel2 = activity.getViewModel();
            DeviceDetails value2 = viewModel2.deviceDetails.getValue();

            String l = value2 != null ? value2.getDeviceName() : null;
            Intrinsics.checkNotNull(l);
            Hs51ViewModel viewModel3 = activity.getViewModel();
            DeviceDetails value3 = viewModel3.deviceDetails.getValue();
            if (value3 != null) {
                str = value3.getDeviceId();
            }
            Intrinsics.checkNotNull(str);
            // Passes dfuInfo with a null patch and false as the last flag. The patch callback
            // passes null info, its patch, and true.
            DfuOtaActivity.Launcher.start(activity, mac, l, str, activity.productCode, activity.currentVersion, dfuInfo, null, false);

        } else {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
        }

    }

    @Override
    public final void onCancel() {

    }

}
