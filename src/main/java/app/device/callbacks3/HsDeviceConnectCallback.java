/*
 * Handles BLE connect results for three screens, picked by the int given at construction. Type 0
 * serves the connecting screen and is the callback its retry scan in ConnectingRunnable uses. On
 * success, it schedules a 500 ms main-looper task for cached names containing LFTB01-P and a 1000
 * ms task otherwise; on failure, it cancels the timeout and shows the failure view. Type 1 passes
 * the flag to the HS51 controls screen on its UI thread, and any other type resumes the BLE OTA
 * flow 2000 ms after a successful connect.
 */
package app.device.callbacks3;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.DeviceReportTask;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.connect.ConnectingActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.ota.BleOtaActivity;

import app.ble.callback.BleConnectListener;
import app.base2.BindingActivity;
import cache.DeviceCache;
import app.device.callbacks.UiStateTask;
import app.ota.task.OtaStepRunnable;
import app.tasks.UiCallbackTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HsDeviceConnectCallback implements BleConnectListener {
    public final BindingActivity target;
    public final int type;

    public HsDeviceConnectCallback(BindingActivity bindingActivity, int type) {
        this.type = type;
        this.target = bindingActivity;
    }

    @Override
    public final void onConnectResult(BleDevice bleDevice, boolean connected) {
        int type = this.type;
        BindingActivity bindingActivity = this.target;
        switch (type) {
            case 0: {
                // A type paired with the wrong activity class throws ClassCastException here.
                ConnectingActivity connectingActivity = (ConnectingActivity) bindingActivity;
                int defaultIndex = ConnectingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(connectingActivity, "this$0");
                if (connected) {
                    String model = DeviceCache.deviceName;
                    if (model != null && StringsKt.contains(model, "LFTB01-P", false)) {
                        connectingActivity.runOnUiThread(new PlaceholderRunnable(0));
                        new Handler(Looper.getMainLooper()).postDelayed(new UiCallbackTask(connectingActivity, 2, bleDevice), 500L);
                        return;
                    } else {
                        // The no-argument Handler uses the calling thread's looper, unlike the 500
                        // ms task above, which is pinned to the main looper.
                        new Handler().postDelayed(new DeviceReportTask(bleDevice, 3, connectingActivity), 1000L);
                        return;
                    }
                }
                connectingActivity.cancelConnectTimeout();
                connectingActivity.showFailure();
                return;
            }
            case 1: {
                Hs51ControlsActivity hs51ControlsActivity = (Hs51ControlsActivity) bindingActivity;
                Intrinsics.checkNotNullParameter(hs51ControlsActivity, "this$0");
                hs51ControlsActivity.runOnUiThread(new UiStateTask(connected, hs51ControlsActivity, 0));
                return;
            }
            default: {
                BleOtaActivity bleOtaActivity = (BleOtaActivity) bindingActivity;
                Intrinsics.checkNotNullParameter(bleOtaActivity, "this$0");
                // A failed connect is ignored. Only success schedules OtaStepRunnable kind 2.
                if (connected) {
                    new Handler().postDelayed(new OtaStepRunnable(bleOtaActivity, 2), 2000L);
                    return;
                }
                return;
            }
        }
    }
}
