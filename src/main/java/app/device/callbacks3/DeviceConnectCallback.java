/*
 * Receives BLE connect results and turns them into per-screen reactions; the int given at
 * construction selects both the expected activity class and the reaction. Type 0 serves the
 * connecting screen: success schedules a follow-up task after a delay, and failure cancels the
 * timeout and shows the failure view. Types 1 to 4 hand the connected flag to a
 * ConnectStateRunnable on the UI thread of a device control screen. Any other type serves the DFU
 * OTA screen and acts only after a successful connect.
 */
package app.device.callbacks3;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.connect.ConnectingActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.pb.Pb51ControlActivity;
import com.norvetix.main.device.sc.Sc51ControlActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;

import app.base2.BindingActivity;
import app.ble.callback.BleConnectListener;
import app.ble2.DeviceUpdateTask;
import cache.DeviceCache;
import app.device.fl71.ConnectStateRunnable;
import app.belvolix.DfuOtaRecoverTask;
import app.ui.tasks.UiTaskRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceConnectCallback implements BleConnectListener {
    public final BindingActivity target;
    public final int type;

    public DeviceConnectCallback(BindingActivity bindingActivity, int type) {
        this.type = type;
        this.target = bindingActivity;
    }

    @Override
    public final void onConnectResult(BleDevice bleDevice, boolean connected) {
        int type = this.type;
        BindingActivity bindingActivity = this.target;
        switch (type) {
            case 0: {
                // The stored activity is cast per type. Pairing a type with the wrong activity
                // class throws ClassCastException when the first result arrives.
                ConnectingActivity connectingActivity = (ConnectingActivity) bindingActivity;
                int defaultIndex = ConnectingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                if (connected) {
                    String model = DeviceCache.deviceName;
                    // The name test is case-sensitive because the ignoreCase flag is false. A null
                    // cached name takes the ordinary 1000 ms path.
                    if (model != null && StringsKt.contains(model, "LFTB01-P", false)) {
                        connectingActivity.runOnUiThread(new PlaceholderRunnable(0));
                        // This task is posted explicitly to the main looper with a 500 ms delay,
                        // so it runs on the UI thread whichever thread delivered the result.
                        new Handler(Looper.getMainLooper()).postDelayed(new DeviceUpdateTask(connectingActivity, 3, bleDevice), 500L);
                    } else {
                        // Handler() binds to the looper of the thread running this callback, so
                        // the 1000 ms task runs on that thread.
                        new Handler().postDelayed(new UiTaskRunnable(bleDevice, 2, connectingActivity), 1000L);
                    }
                } else {
                    // The pending connect timeout is cancelled before the failure view is shown,
                    // since this result already settles the attempt.
                    connectingActivity.cancelConnectTimeout();
                    connectingActivity.showFailure();
                }
                return;
            }
            case 1: {
                Fl71ControlActivity fl71ControlActivity = (Fl71ControlActivity) bindingActivity;
                int defaultIndex = Fl71ControlActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fl71ControlActivity, "this$0");
                fl71ControlActivity.runOnUiThread(new ConnectStateRunnable(connected, fl71ControlActivity, 0));
                return;
            }
            case 2: {
                Pb51ControlActivity pb51ControlActivity = (Pb51ControlActivity) bindingActivity;
                int defaultValue = Pb51ControlActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pb51ControlActivity, "this$0");
                pb51ControlActivity.runOnUiThread(new ConnectStateRunnable(connected, pb51ControlActivity, 1));
                return;
            }
            case 3: {
                Sc51ControlActivity sc51ControlActivity = (Sc51ControlActivity) bindingActivity;
                int defaultValue = Sc51ControlActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sc51ControlActivity, "this$0");
                sc51ControlActivity.runOnUiThread(new ConnectStateRunnable(connected, sc51ControlActivity, 2));
                return;
            }
            case 4: {
                Tb32ControlActivity tb32ControlActivity = (Tb32ControlActivity) bindingActivity;
                int defaultState = Tb32ControlActivity.defaultState;
                Intrinsics.checkNotNullParameter(tb32ControlActivity, "this$0");
                // Unlike types 1 to 3, the activity comes before the flag here, which selects a
                // different ConnectStateRunnable constructor.
                tb32ControlActivity.runOnUiThread(new ConnectStateRunnable(tb32ControlActivity, connected, 3));
                return;
            }
            default: {
                DfuOtaActivity dfuOtaActivity = (DfuOtaActivity) bindingActivity;
                Intrinsics.checkNotNullParameter(dfuOtaActivity, "this$0");
                // A failed connect is ignored. Only success schedules DfuOtaRecoverTask kind 2,
                // after 2500 ms.
                if (connected) {
                    new Handler().postDelayed(new DfuOtaRecoverTask(dfuOtaActivity, 2), 2500L);
                    return;
                }
                return;
            }
        }
    }
}
