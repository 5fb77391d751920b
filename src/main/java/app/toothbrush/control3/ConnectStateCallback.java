/*
 * Takes the result of a BLE connection attempt and passes it to a DeviceActivityTask that runs on
 * the activity's UI thread. The task gets the success flag, the stored activity and the stored MAC
 * string, so the view work happens on the UI thread and not on the thread that delivered the
 * result.
 */
package app.toothbrush.control3;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.ble.callback.BleConnectListener;
import kotlin.jvm.internal.Intrinsics;
import app.tb92.callback.DeviceActivityTask;

public final class ConnectStateCallback implements BleConnectListener {
    public final Tc51ControlActivity activity;
    public final String $mac;

    public ConnectStateCallback(Tc51ControlActivity tc51ControlActivity, String str) {
        this.activity = tc51ControlActivity;
        this.$mac = str;
    }

    @Override // app.ble.callback.BleConnectListener
    public void onConnectResult(BleDevice device, boolean isConnectSuc) {
        // Both checks throw before anything is posted if either stored field is null.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.$mac, "$mac");
        this.activity.runOnUiThread(new DeviceActivityTask(isConnectSuc, this.activity, this.$mac));
    }
}
