/*
 * Click handler for the TB32 control screen that acts by an integer chosen at construction. A
 * value of 0 opens a fresh info sheet. Any other value starts a connection, first asking for
 * Bluetooth to be switched on if it is off.
 */
package app.toothbrush.control;

import android.view.View;

import app.ble2.BleHelper;
import app.toast.TipToaster;
import app.toothbrush.settings.InfoSheetFragment;

import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class Tb32ClickListener implements View.OnClickListener {
    public final int type;
    public final Tb32ControlActivity activity;

    public Tb32ClickListener(Tb32ControlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Tb32ControlActivity tb32ControlActivity = this.activity;
                Intrinsics.checkNotNullParameter(tb32ControlActivity, "this$0");
                // A new sheet replaces whatever the activity held in dialogHelper, so the activity
                // keeps a reference to the one now on screen; it is shown with an empty tag.
                tb32ControlActivity.dialogHelper = new InfoSheetFragment();
                InfoSheetFragment infoSheetFragment = tb32ControlActivity.dialogHelper;
                infoSheetFragment.show(tb32ControlActivity.getSupportFragmentManager(), "");
                return;
            default:
                Tb32ControlActivity tb32ControlActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(tb32ControlActivity2, "this$0");
                BleHelper.SingletonHolder.INSTANCE.getClass();
                // When Bluetooth is off, the tip and the enable request take the place of the
                // connection attempt; the user must click again after enabling.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTip(TipToaster.INSTANCE, tb32ControlActivity2.getString(R.string.please_turn_on_bluetooth));
                    BleHelper.requestBluetoothEnable(tb32ControlActivity2);
                    return;
                } else {
                    tb32ControlActivity2.startConnecting();
                    return;
                }
        }
    }
}
