/*
 * Handles both buttons of the dust-cleaning confirm dialog. Either button turns off the dust
 * reminder in DeviceCache for the device MAC, taken from the view model's current DeviceDetails.
 * Confirming also opens Hd71DustCleanActivity.
 */
package cyritro;

import android.content.Intent;

import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71DustCleanActivity;

import java.util.Objects;

import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import cache.DeviceCache;

public final class DustCleanDialogListener implements DialogHelper.ConfirmCallback {
    public final Hd71ControlsActivity activity;

    public DustCleanDialogListener(Hd71ControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Hd71ControlsActivity activity = this.activity;
        DeviceDetails item = activity.getViewModel().resultLiveData.getValue();
        String mac;
        if (item != null) {
            mac = item.getDeviceMac();
        } else {
            mac = null;
        }
        // If the view model holds no DeviceDetails, or its MAC is null, this throws
        // NullPointerException before the cache is touched or any activity is started.
        Objects.requireNonNull(mac);
        DeviceCache.setShowDustRemind(mac, false);
        activity.startActivity(new Intent(activity, Hd71DustCleanActivity.class));
    }

    @Override
    public final void onCancel() {
        DeviceDetails item = this.activity.getViewModel().resultLiveData.getValue();
        String mac;
        if (item != null) {
            mac = item.getDeviceMac();
        } else {
            mac = null;
        }
        Objects.requireNonNull(mac);
        DeviceCache.setShowDustRemind(mac, false);
    }
}
