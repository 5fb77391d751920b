/*
 * Runs on the UI thread after a mode-screen switch command and keeps the cached power data and the
 * on-screen switches in line with the result. On SUCCESS it writes the requested state into the
 * view model's ModeDataSet: mode 1 goes to the orthodontics switch and mode 2 to the interdental
 * switch. On failure it flips the matching switch back to the opposite of enabled, updates tab
 * visibility and the mode display from the cached mode index, and shows the fail tip.
 */
package app.tb92.callback;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import com.zalberex.norvetix.R;

import app.ble2.SendStatus;
import app.device.ModeDataSet;
import kotlin.jvm.internal.Intrinsics;
import app.toast.TipToaster;

public final class Tb92ModeSwitchUpdater implements Runnable {
    public final Tb92ModeActivity activity;
    public final boolean enabled;
    public final int mode;
    public final SendStatus status;

@Override
public final void run() {
        SendStatus status = this.status;
        Tb92ModeActivity owner = this.activity;
        int i = this.mode;
        boolean z = this.enabled;
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (status == SendStatus.SUCCESS) {
            ModeDataSet value = owner.getViewModel().powerData.getValue();
            if (value != null) {
                // Modes other than 1 and 2 change nothing, and a null powerData value skips the
                // update.
                if (i == 1) {
                    value.setOrthodonticsSwitch(z);
                } else if (i == 2) {
                    value.setInterdentalSwitch(z);
                }
            }
        } else {
            // Mode 1 reverts secondSwitch and mode 2 reverts firstSwitch. For example, mode 2 with
            // enabled true leaves firstSwitch unchecked.
            if (i == 1) {
                owner.getBinding().secondSwitch.setChecked(!z);
            } else if (i == 2) {
                owner.getBinding().firstSwitch.setChecked(!z);
            }
            int initMarker = Tb92ModeActivity.CLASS_INIT;
            owner.updateTabVisibility();
            ModeDataSet value2 = owner.getViewModel().powerData.getValue();
            if (value2 != null) {
                // On failure the cached ModeDataSet was not written, so its mode index still holds
                // the last stored value and the screen returns to that mode.
                Tb92ModeActivity.refreshModeOnUi(owner, value2.getModeIndex());
            }
            TipToaster tipToaster = TipToaster.INSTANCE;
            tipToaster.showTipText(StringUtils.getString(R.string.fail));
        }
    }

    public Tb92ModeSwitchUpdater(SendStatus sendStatus, Tb92ModeActivity tb92ModeActivity, int i, boolean z) {
        this.status = sendStatus;
        this.activity = tb92ModeActivity;
        this.mode = i;
        this.enabled = z;
    }

}
