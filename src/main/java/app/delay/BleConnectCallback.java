/*
 * Receives a BLE connection result and posts a ConnectionUiRunnable to the UI thread for the
 * screen chosen by kind: 0 for an Hd71ControlsActivity, any other value for a Tb92ControlActivity.
 * The callback touches no views itself; all view work happens in the runnable posted through
 * runOnUiThread.
 */
package app.delay;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.base2.BaseMvvmActivity;
import app.ble.callback.BleConnectListener;
import kotlin.jvm.internal.Intrinsics;

public final class BleConnectCallback implements BleConnectListener {
    private final int kind;
    private final BaseMvvmActivity target;

    public BleConnectCallback(BaseMvvmActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.ble.callback.BleConnectListener
    public final void onConnectResult(BleDevice bleDevice, boolean connected) {
        int mode = this.kind;
        BaseMvvmActivity target = this.target;
        switch (mode) {
            case 0:
                Hd71ControlsActivity activity = (Hd71ControlsActivity)target;
                int defaultZero = Hd71ControlsActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The two-argument constructor sets kind 0 in ConnectionUiRunnable, which is its
                // Hd71ControlsActivity branch.
                activity.runOnUiThread(new ConnectionUiRunnable(activity, connected));
                return;
            default:
                Tb92ControlActivity activity2 = (Tb92ControlActivity)target;
                int zero = Tb92ControlActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Kind 1 is the Tb92ControlActivity branch of ConnectionUiRunnable; only the
                // connected flag is passed on, not bleDevice.
                activity2.runOnUiThread(new ConnectionUiRunnable(activity2, connected, 1));
                return;
        }
    }
}
