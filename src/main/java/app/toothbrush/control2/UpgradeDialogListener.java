/*
 * Opens the BLE OTA screen for a scanned device when the upgrade dialog is confirmed, and
 * cancelling does nothing.
 */
package app.toothbrush.control2;

import app.dialog.DialogHelper;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.ota.BleOtaActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeDialogListener implements DialogHelper.ConfirmCallback {

    public final OldTbControlsActivity activity;
    public final BleDevice device;

    public UpgradeDialogListener(OldTbControlsActivity activity, BleDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onConfirm() {
        int requestCode = BleOtaActivity.OTA_REQUEST_CODE;
        OldTbControlsActivity activity = this.activity;
        BleDevice device = this.device;
        // Throws a NullPointerException if no device was supplied, and the checks below throw if
        // the device's MAC or name is null.
        Intrinsics.checkNotNull(device);
        String mac = device.getMac();
        Intrinsics.checkNotNullExpressionValue(mac, "device!!.mac");
        String name = device.getName();
        Intrinsics.checkNotNullExpressionValue(name, "device.name");
        String displayName = device.getName();
        Intrinsics.checkNotNullExpressionValue(displayName, "device.name");
        // The device name is passed twice, once among the leading arguments and once as the last.
        // The remaining arguments are fixed empty strings, nulls and the flags false and true.
        BleOtaActivity.Companion.start(activity, mac, name, "", "", "", null, null, false, true, displayName);
    }

    @Override
    public final void onCancel() {
    }
}
