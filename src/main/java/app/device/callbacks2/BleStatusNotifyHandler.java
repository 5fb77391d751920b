/*
 * Two-argument callback taking a BleDevice and a SendStatus. It posts a UiUpdateTask built from
 * the status, code 13 and the activity onto the UI thread. VmCommandCallback uses it both as the
 * send callback and as a direct failure report.
 */
package app.device.callbacks2;

import android.app.Activity;

import ui.attrs.UiUpdateTask;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.mm.MM61ControlActivity;

import app.ble2.SendStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BleStatusNotifyHandler extends Lambda implements Function2 {
    public final MM61ControlActivity activity;

    public BleStatusNotifyHandler(MM61ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The device may be null: VmCommandCallback invokes this with a null device and
        // SEND_FAILURE when no connected device is found.
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus status = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(status, "status");
        Activity activity = this.activity;
        activity.runOnUiThread(new UiUpdateTask(status, 13, activity));
        return Unit.INSTANCE;
    }
}
