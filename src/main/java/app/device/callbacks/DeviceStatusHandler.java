/*
 * Kotlin two-argument function used as a BLE send callback: it takes the device and the send
 * status, posts a UiUpdateTask of kind 11 carrying that status to the HS51 setting activity's UI
 * thread, and returns Unit.
 */
package app.device.callbacks;

import android.app.Activity;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;

import app.ble2.SendStatus;
import ui.attrs.UiUpdateTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class DeviceStatusHandler extends Lambda implements Function2 {
    public final Hs51DeviceSettingActivity activity;

    public DeviceStatusHandler(Hs51DeviceSettingActivity hs51DeviceSettingActivity) {
        super(2);
        this.activity = hs51DeviceSettingActivity;
    }

    @Override
    public final Object invoke( Object obj,  Object obj2) {
        BleDevice device = (BleDevice) obj;
        SendStatus receiveSendstatu = (SendStatus) obj2;
        // A null status fails here before anything is posted; the device argument is cast but not
        // checked.
        Intrinsics.checkNotNullParameter(receiveSendstatu, "status");
        Activity activity2 = activity;
        UiUpdateTask task = new UiUpdateTask(receiveSendstatu, 11, activity2);
        activity2.runOnUiThread(task);
        return Unit.INSTANCE;
    }
}
