/*
 * Receives the BLE device and send status after the auto-off duration write and posts work to the
 * HS51 setting activity's UI thread that shows either the chosen duration or a failure toast. The
 * duration is the raw wheel label given at construction, unit included.
 */
package app.device.callbacks;

import android.app.Activity;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;

import app.ble2.SendStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class DurationWriteCallback extends Lambda implements Function2 {
    /**
     * Label exactly as picked in the wheel, passed on unchanged to UiUpdateTask on success.
     */
    public final String duration;
    public final Hs51DeviceSettingActivity activity;

    public DurationWriteCallback(Hs51DeviceSettingActivity activity, String duration) {
        super(2);
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public final Object invoke( Object obj,  Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus receiveStatus = (SendStatus) obj2;
        // A null status fails this check before anything is posted; the device argument is not
        // checked.
        Intrinsics.checkNotNullParameter(receiveStatus, "status");
        Activity activity2 = activity;
        // Only SUCCESS shows the chosen duration on the screen (UiUpdateTask 10); any other status
        // shows the fail tip.
        Runnable task = () -> {
            if (receiveStatus == SendStatus.SUCCESS) {
                activity.runOnUiThread(new ui.attrs.UiUpdateTask(activity, 10, duration));
            } else {
                app.toast.TipToaster.showTipInternal(app.toast.TipToaster.INSTANCE,
                        com.blankj.utilcode.util.StringUtils.getString(com.zalberex.norvetix.R.string.fail));
            }
        };
        activity2.runOnUiThread(task);
        return Unit.INSTANCE;
    }
}
