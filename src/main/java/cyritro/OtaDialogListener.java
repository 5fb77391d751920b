/*
 * Confirm callback for the HD71 upgrade dialog. Confirming starts BleOtaActivity for the stored
 * BleDevice, with product code HD71, its MAC, and its name used as both name and title. Cancelling
 * does nothing.
 */
package cyritro;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.ota.BleOtaActivity;

import java.util.Objects;

import app.dialog.DialogHelper;

public final class OtaDialogListener implements DialogHelper.ConfirmCallback {
    public final Hd71ControlsActivity activity;
    public final BleDevice device;

    public OtaDialogListener(Hd71ControlsActivity activity, BleDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onConfirm() {
        Hd71ControlsActivity activity = this.activity;
        BleDevice device = this.device;
        // A null device throws NullPointerException here, so no OTA screen opens.
        Objects.requireNonNull(device);
        String mac = device.getMac();
        String name = device.getName();
        String title = device.getName();
        BleOtaActivity.Companion.start(activity, mac, name, "", "HD71", "", null, null, false, true, title);
    }

    @Override
    public final void onCancel() {}
}
