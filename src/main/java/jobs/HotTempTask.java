package jobs;

import android.app.Dialog;

import com.norvetix.main.device.hd.hd51.Hd51DustCleanActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.zalberex.norvetix.R;

import app.dialog.DialogHelper;
import app.model.DeviceDetails;
import cache.DeviceCache;

/**
 * Posted by app.tasks.UiCallbackTask case 8 (HD52 status) when the dust-clean use time has reached
 * its set time. Kind 1 shows the dust-clean reminder on the HD52 control screen and keeps it in
 * the screen's confirmDialog; confirm and cancel both clear the device's reminder flag, and only
 * confirm opens the dust-clean screen.
 */
public final class HotTempTask implements Runnable {
    public final int value;
    public final int kind;
    public final Hd52ControlsActivity activity;

    public HotTempTask(int value, int kind, Hd52ControlsActivity activity) {
        this.value = value;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.kind != 1) {
            return;
        }
        Hd52ControlsActivity activity = this.activity;
        DeviceDetails details = activity.getViewModel().detailEvent.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        // The reminder shows once per device until the user answers it.
        if (mac == null || !DeviceCache.isShowDustRemind(mac)) {
            return;
        }
        // The use time is in minutes; the tip shows whole hours.
        String tip = activity.getString(R.string.clean_dust_remind_tip, Integer.valueOf(this.value / 60));
        Dialog dialog = DialogHelper.createBlackDialog(activity, tip, "", activity.getString(R.string.clean_dust_already), activity.getString(R.string.clean_dust_help), false, new DialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                DeviceCache.setShowDustRemind(mac, false);
                Hd51DustCleanActivity.Hd51DustCleanLauncher.start(activity);
            }

            @Override
            public void onCancel() {
                DeviceCache.setShowDustRemind(mac, false);
            }
        });
        activity.confirmDialog = dialog;
    }
}
