/*
 * Takes a BLE device and a send status, and hands the status to the calibration activity's UI
 * thread by posting a UiUpdateTask built with the code 18. The device argument is cast but not
 * used, and a null status is rejected before anything is posted.
 */
package app.ble.status;

import android.app.Activity;

import app.ble2.SendStatus;
import ui.attrs.UiUpdateTask;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.calibrate.CalibrateThreeActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalibrateStatusUiCallback extends Lambda implements Function2 {
    public final CalibrateThreeActivity activity;

    public CalibrateStatusUiCallback(CalibrateThreeActivity calibrateThreeActivity) {
        super(2);
        this.activity = calibrateThreeActivity;
    }

    @Override
    public final Object invoke(Object p1, Object status) {
        BleDevice device = (BleDevice) p1;
        Intrinsics.checkNotNullParameter(status, "status");
        Activity activity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it there, so view updates inside the task stay on the main thread.
        activity.runOnUiThread(new UiUpdateTask((SendStatus) status, 18, activity));
        return Unit.INSTANCE;
    }
}
