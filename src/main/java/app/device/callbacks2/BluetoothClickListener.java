/*
 * Click handler on the MM61 control screen whose branch is fixed by an action type. Type 0 checks
 * whether Bluetooth is enabled. If it is not, it shows a tip and asks the system to enable it;
 * otherwise it tells the activity to show its connecting state. Any other type posts a
 * ResetActionRunnable of type 1 to the UI thread, which opens the reset confirmation dialog.
 */
package app.device.callbacks2;

import android.view.View;

import app.ble2.BleHelper;
import app.toast.TipToaster;

import com.norvetix.main.device.mm.MM61ControlActivity;
import com.zalberex.norvetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothClickListener implements View.OnClickListener {
    public final int actionType;
    public final MM61ControlActivity activity;

    public BluetoothClickListener(int actionType, MM61ControlActivity activity) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                int statusCheckTimeout = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                bleHelper.getClass();
                // showConnecting is reached only when Bluetooth is already on. After an enable
                // request this click ends without connecting.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTip(TipToaster.INSTANCE, activity.getString(R.string.please_turn_on_bluetooth));
                    BleHelper.requestEnableBluetooth(activity);
                    break;
                } else {
                    activity.showConnecting();
                    break;
                }
            }
            default: {
                int connectionTimeout = MM61ControlActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.runOnUiThread(new ResetActionRunnable(1, activity));
                break;
            }
        }
    }
}
