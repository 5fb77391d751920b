/*
 * Confirm callback for a dialog on the TB controls screen. On confirm it checks through BleHelper
 * that the device held in ControlViewModel is connected, then either shows a "device not
 * connected" tip or starts BleOtaActivity. The launch carries the device's MAC, number and id, the
 * activity's product code and the DriverUpdateInfo given at construction. Details are read when
 * the user confirms, so they follow the device loaded at that time. Cancel does nothing.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import app.ble2.BleHelper;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.toast.TipToaster;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.ota.BleOtaActivity;
import com.zalberex.norvetix.R;
import form.ControlViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TbOtaConnectedListener implements DialogHelper.ConfirmCallback {
    public final TbControlsActivity activity;
    /**
     * Passed unchanged to BleOtaActivity.Launcher.start; it is not read here.
     */
    public final DriverUpdateInfo connectInfo;

    public TbOtaConnectedListener(TbControlsActivity tBControlsActivity, DriverUpdateInfo connectInfo) {
        this.activity = tBControlsActivity;
        this.connectInfo = connectInfo;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        BleHelper bleHelper = BleHelper.Provider.getInstance();
        TbControlsActivity tbControlsActivity = this.activity;
        DeviceDetails connectDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String connectMac = connectDetails != null ? connectDetails.getDeviceMac() : null;
        // With no loaded details, a null MAC reaches isMacConnected unchanged, and its result
        // alone decides between the tip and the launch.
        if (!bleHelper.isMacConnected(connectMac)) {
            TipToaster tipToaster = TipToaster.INSTANCE;
            TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.device_not_connected));
        } else {
            // Each value is fetched again from deviceLiveData. checkNotNull throws on missing
            // details or a null field, so the launch never runs with one of the three absent.
            DeviceDetails macDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
            String deviceMac = macDetails != null ? macDetails.getDeviceMac() : null;
            Intrinsics.checkNotNull(deviceMac);
            DeviceDetails noDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
            String deviceNo = noDetails != null ? noDetails.getDeviceNo() : null;
            Intrinsics.checkNotNull(deviceNo);
            DeviceDetails idDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
            String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
            Intrinsics.checkNotNull(deviceId);
            // The DriverUpdateInfo goes after a null BleUpdateInfo slot with the first boolean
            // true, the opposite of TbOtaDialogListener. The empty strings and the last boolean
            // are fixed.
            BleOtaActivity.Launcher.start(tbControlsActivity,
                    deviceMac,
                    deviceNo,
                    deviceId,
                    tbControlsActivity.productCode,
                    "",
                    null,
                    connectInfo, true,
                    false,
                    "");
        }
    }
}
