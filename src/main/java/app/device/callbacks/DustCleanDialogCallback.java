/*
 * Handles the two buttons of the HS51 dust-clean reminder dialog. It keeps only the control
 * screen, and each button looks up the current device's mac from that screen's view model when it
 * is pressed.
 */
package app.device.callbacks;

import com.norvetix.main.device.hd.hd51.Hd51DustCleanActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;

import java.util.Objects;

import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import cache.DeviceCache;

/**
 * The HS51 dust-clean reminder (app/device/fl71/DeviceUiRunnable type 1). Confirm and cancel both
 * clear the reminder flag for this device's mac; only confirm opens the dust-clean screen.
 */
public final class DustCleanDialogCallback implements DialogHelper.ConfirmCallback {
    public final Hs51ControlsActivity activity;

    public DustCleanDialogCallback(Hs51ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        DeviceDetails details = this.activity.getViewModel().deviceDetails.getValue();
        // If there are no device details yet, the mac is null and requireNonNull throws
        // NullPointerException. The flag is then not cleared and the dust-clean screen is not
        // opened.
        String mac = details != null ? details.getDeviceMac() : null;
        Objects.requireNonNull(mac);
        DeviceCache.setShowDustRemind(mac, false);
        Hd51DustCleanActivity.Hd51DustCleanLauncher.start(this.activity);
    }

    @Override
    public final void onCancel() {
        // Same lookup as onConfirm: a null mac throws before the flag is touched.
        DeviceDetails details = this.activity.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        Objects.requireNonNull(mac);
        DeviceCache.setShowDustRemind(mac, false);
    }
}
