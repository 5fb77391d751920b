/*
 * Confirm callback that opens the BLE OTA screen for one HD51 device. Cancelling does nothing.
 * Confirming launches BleOtaActivity with the device's MAC and name and the fixed product code
 * "HD51".
 */
package app.control.ui;

import app.dialog.DialogHelper;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.ota.BleOtaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtaStartCallback implements DialogHelper.ConfirmCallback {
    public final Hd51ControlsActivity activity;
    public final BleDevice device;

    public OtaStartCallback(Hd51ControlsActivity hd51ControlsActivity, BleDevice bleDevice) {
        this.activity = hd51ControlsActivity;
        this.device = bleDevice;
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onCancel() {
    }

    @Override // app.dialog.DialogHelper.ConfirmCallback
    public final void onConfirm() {
        int defaultCode = BleOtaActivity.DEFAULT_CODE;
        Hd51ControlsActivity hd51ControlsActivity = this.activity;
        BleDevice bleDevice = this.device;
        // The device and its MAC and name must be non-null. If any is missing, this throws before
        // BleOtaActivity starts.
        Intrinsics.checkNotNull(bleDevice);
        String mac = bleDevice.getMac();
        Intrinsics.checkNotNullExpressionValue(mac, "device!!.mac");
        String name = bleDevice.getName();
        Intrinsics.checkNotNullExpressionValue(name, "device.name");
        String name2 = bleDevice.getName();
        Intrinsics.checkNotNullExpressionValue(name2, "device.name");
        // The device name is passed twice, as the third argument and as the last. The other
        // arguments are fixed empty strings, nulls, false and true.
        BleOtaActivity.start(hd51ControlsActivity, mac, name, "", "HD51", "", null, null, false, true, name2);
    }
}
