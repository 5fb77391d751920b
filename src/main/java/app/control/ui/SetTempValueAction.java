/*
 * Send callback that, after a successful write, stores value in the view model's timeHour field
 * and then calls updateWindTemp with value and extra. Other statuses change nothing.
 */
package app.control.ui;

import app.ble2.SendStatus;
import app.viewmodel3.SettingsViewModel;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class SetTempValueAction extends Lambda implements Function2 {
    public final Hd51ControlsActivity activity;
    public final int value;
    public final int extra;

    public SetTempValueAction(Hd51ControlsActivity activity, int value, int extra) {
        super(2);
        this.activity = activity;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object deviceObj, Object statusObj) {
        BleDevice bleDevice = (BleDevice) deviceObj;
        SendStatus status = (SendStatus) statusObj;
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == SendStatus.SUCCESS) {
            ((SettingsViewModel) activity.getViewModel()).timeHour.set(value);
            Hd51ControlsActivity.updateWindTemp(activity, value, extra);
        }
        return Unit.INSTANCE;
    }
}
