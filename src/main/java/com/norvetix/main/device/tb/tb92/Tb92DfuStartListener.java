/*
 * Confirm handler for the dialog that offers a firmware update on the control screen. On confirm
 * it checks two things against the view model: the device MAC from faults must be connected, and
 * deviceStatus must report a level above 20. If either check fails it shows a tip and stops. If
 * both pass it marks the session's driver as a required upgrade and opens DfuOtaActivity with the
 * MAC, device number and device id. It also passes the firmware name held in the shared Ref and
 * the session itself.
 */
package com.norvetix.main.device.tb.tb92;

import app.ble2.BleHelper;
import app.device.ExtendedBrushSettings;
import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.toast.TipToaster;
import app.tb92.viewmodel.Tb92ControlViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class Tb92DfuStartListener implements DialogHelper.ConfirmCallback {

    public final Tb92ControlActivity activity;

    public final DriverUpdateInfo dfuSession;

    public final Ref.ObjectRef<String> firmwareName;

    public Tb92DfuStartListener(Tb92ControlActivity activity, DriverUpdateInfo dfuSession, Ref.ObjectRef<String> firmwareName) {
        this.activity = activity;
        this.dfuSession = dfuSession;
        this.firmwareName = firmwareName;
    }

    @Override
    public final void onConfirm() {
        DeviceDetails deviceDetails = ((Tb92ControlViewModel) this.activity.getViewModel()).faults.getValue();
        // A missing faults value is passed to the connection check as a null MAC rather than
        // throwing here.
        if (!BleHelper.isMacConnected(deviceDetails != null ? deviceDetails.getMac() : null)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        Object brushSettings = ((Tb92ControlViewModel) this.activity.getViewModel()).deviceStatus.getValue();
        // deviceStatus must already hold a value; Intrinsics.checkNotNull throws
        // NullPointerException when it is empty.
        Intrinsics.checkNotNull(brushSettings);
        // The boundary is inclusive: a level of 20 shows the low-power tip and stops, while 21
        // lets the update continue.
        if (((ExtendedBrushSettings) brushSettings).getLevel() <= 20) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, this.activity.getString(R.string.update_low_power));
            return;
        }
        // The session's driver is marked as a required upgrade before it goes to the update screen.
        this.dfuSession.getDriver().markUpgradeRequired();
        int i = DfuOtaActivity.DEFAULT_STATE;
        // faults is read again for each field, so MAC, device number and id all come from its
        // current value; any of them being null throws NullPointerException before the launch.
        DeviceDetails macDetails = ((Tb92ControlViewModel) this.activity.getViewModel()).faults.getValue();
        String mac = macDetails != null ? macDetails.getMac() : null;
        Intrinsics.checkNotNull(mac);
        DeviceDetails nameDetails = ((Tb92ControlViewModel) this.activity.getViewModel()).faults.getValue();
        String deviceName = nameDetails != null ? nameDetails.getDeviceNo() : null;
        Intrinsics.checkNotNull(deviceName);
        DeviceDetails idDetails = ((Tb92ControlViewModel) this.activity.getViewModel()).faults.getValue();
        String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
        Intrinsics.checkNotNull(deviceId);
        // firmwareName.element is read only now, so any value written into the shared Ref before
        // the user confirmed is the one passed on.
        DfuOtaActivity.Launcher.start(this.activity, mac, deviceName, deviceId, this.firmwareName.element, "", null, this.dfuSession, true);
    }

    @Override
    public final void onCancel() {
    }
}
