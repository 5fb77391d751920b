/*
 * Applies HD51 lock or connection state to the control screen. The two constructors differ only in
 * argument order, and that order sets the kind: (activity, locked) gives kind 0 and (locked,
 * activity) gives kind 1. Kind 0 closes any open popup and sets the child-lock icon and label.
 * Kind 1 either shows tvBleConnect in blue and hides imvIconFive and layoutOne, or clears
 * isPendingUpdate and starts a name-filtered scan. Both kinds change views through the activity's
 * binding, so the task must run on the main thread.
 */
package app.control.ui;

import android.app.Dialog;
import android.view.View;

import app.binding2.HdControlBinding;
import app.ble2.BleHelper;

import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class LockStateTask implements Runnable {
    public final int kind;
    public final Hd51ControlsActivity activity;
    /**
     * In kind 0, true means locked. In kind 1, true selects the view update and false selects the
     * scan.
     */
    public final boolean locked;

    public LockStateTask(Hd51ControlsActivity hd51ControlsActivity, boolean locked) {
        this.kind = 0;
        this.activity = hd51ControlsActivity;
        this.locked = locked;
    }

    public LockStateTask(boolean locked, Hd51ControlsActivity hd51ControlsActivity) {
        this.kind = 1;
        this.locked = locked;
        this.activity = hd51ControlsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Hd51ControlsActivity hd51ControlsActivity = this.activity;
        boolean locked = this.locked;
        switch (this.kind) {
            case 0: {
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(hd51ControlsActivity, "this$0");
                Dialog dialog = hd51ControlsActivity.getPopupWindow();
                // The popup is dismissed only when it exists and is showing, so a missing popup is
                // skipped.
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = hd51ControlsActivity.getPopupWindow();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                // Locked shows ic_hd_lock with the hd_child_unlock text. Unlocked shows
                // ic_hd_unlock with hd_child_lock.
                if (locked) {
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconOne.setImageResource(R.mipmap.ic_hd_lock);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).tvChildLock.setText(R.string.hd_child_unlock);
                } else {
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconOne.setImageResource(R.mipmap.ic_hd_unlock);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).tvChildLock.setText(R.string.hd_child_lock);
                }
                return;
            }
            default: {
                int defaultIndex = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(hd51ControlsActivity, "this$0");
                // The animation on imvIconFive is cleared before the view is set to GONE, and
                // tvBleConnect is made visible with color_3b82f6.
                if (locked) {
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconFive.clearAnimation();
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).tvBleConnect.setVisibility(View.VISIBLE);
                    HdControlBinding hdControlBinding = (HdControlBinding) hd51ControlsActivity.getBinding();
                    int color = hd51ControlsActivity.getColor(R.color.color_3b82f6);
                    hdControlBinding.tvBleConnect.setTextColor(color);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).imvIconFive.setVisibility(View.GONE);
                    ((HdControlBinding) hd51ControlsActivity.getBinding()).layoutOne.setVisibility(View.GONE);
                } else {
                    // The flag is cleared before the scan starts. The scan then looks for devices
                    // named "LFHD04-SW-OTA" for 5000 ms and passes its results to
                    // ConnectFailureCallback, which is bound to this activity.
                    hd51ControlsActivity.isPendingUpdate = false;
                    BleHelper.SingletonHolder.INSTANCE.scanForNames(new String[]{"LFHD04-SW-OTA"}, 5000L, new ConnectFailureCallback(hd51ControlsActivity));
                }
                return;
            }
        }
    }
}
