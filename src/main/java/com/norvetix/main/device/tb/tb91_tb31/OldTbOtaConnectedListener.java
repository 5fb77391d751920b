/*
 * Confirm callback for a dialog on the old TB controls screen. On confirm it asks BleHelper
 * whether the device now held in the screen's ControlViewModel is connected, then either shows a
 * "device not connected" tip or starts BleOtaActivity. The launch carries the device's MAC, number
 * and id, the activity's product code and the DriverUpdateInfo given at construction. Device
 * details are read from deviceLiveData when the user confirms, not when the listener is built, so
 * they match whatever device is loaded at that moment. Cancel does nothing.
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

public final class OldTbOtaConnectedListener implements DialogHelper.ConfirmCallback {
    /**
     * Handed unchanged to BleOtaActivity.Launcher.start; this class never reads it.
     */
    public final DriverUpdateInfo connectInfo;
    public final OldTbControlsActivity activity;

    public OldTbOtaConnectedListener(OldTbControlsActivity oldTbControlsActivity, DriverUpdateInfo connectInfo) {
        this.activity = oldTbControlsActivity;
        this.connectInfo = connectInfo;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        BleHelper bleHelper = BleHelper.Provider.getInstance();
        OldTbControlsActivity oldTbControlsActivity = this.activity;
        DeviceDetails connectDetails = ((ControlViewModel) oldTbControlsActivity.getViewModel()).deviceLiveData.getValue();
        String connectMac = connectDetails != null ? connectDetails.getDeviceMac() : null;
        // When no device details are loaded, a null MAC goes to isMacConnected as is, and its
        // answer alone picks between the tip and the launch.
        if (!bleHelper.isMacConnected(connectMac)) {
            TipToaster tipToaster = TipToaster.INSTANCE;
            TipToaster.showTipInternal(tipToaster, StringUtils.getString(R.string.device_not_connected));
        } else {
            // Each field is read again from deviceLiveData and passed to checkNotNull, which
            // throws if the details or that field are null, so the OTA screen only starts with all
            // three values present.
            DeviceDetails macDetails = ((ControlViewModel) oldTbControlsActivity.getViewModel()).deviceLiveData.getValue();
            String deviceMac = macDetails != null ? macDetails.getDeviceMac() : null;
            Intrinsics.checkNotNull(deviceMac);
            DeviceDetails noDetails = ((ControlViewModel) oldTbControlsActivity.getViewModel()).deviceLiveData.getValue();
            String deviceNo = noDetails != null ? noDetails.getDeviceNo() : null;
            Intrinsics.checkNotNull(deviceNo);
            DeviceDetails idDetails = ((ControlViewModel) oldTbControlsActivity.getViewModel()).deviceLiveData.getValue();
            String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
            Intrinsics.checkNotNull(deviceId);
            // The empty strings, the null and the booleans are fixed here. This connected variant
            // sends the DriverUpdateInfo with true, where OldTbOtaDialogListener sends a
            // BleUpdateInfo with false.
            BleOtaActivity.Launcher.start(oldTbControlsActivity, deviceMac,
                    deviceNo,
                    deviceId,
                    oldTbControlsActivity.productCode,
                    "",
                    null,
                    connectInfo,
                    true,
                    false,
                    "");
        }
    }
}
