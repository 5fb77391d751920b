/*
 * A result callback for a timer enable send on Fl71TimerActivity. It captures the timer id and the
 * enabled value that were requested. When the BLE layer reports a SendStatus, it posts a
 * TimerUpdateRunnable carrying that status and the captured values to the activity's UI thread.
 */
package app.device.fl71;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimerSwitchCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Fl71TimerActivity activity;
    /**
     * Id of the timer whose switch was sent; TimerUpdateRunnable matches it against FlTimerBean
     * ids.
     */
    public final int timerId;
    /**
     * The requested state, which TimerUpdateRunnable applies to the local list only when the send
     * succeeds.
     */
    public final boolean enable;

    public TimerSwitchCallback(Fl71TimerActivity activity, int timerId, boolean enable) {
        super(2);
        this.activity = activity;
        this.timerId = timerId;
        this.enable = enable;
    }

    public Unit invoke(BleDevice arg1, SendStatus arg2) {
        BleDevice bleDevice;
        SendStatus sendStatus;
        Fl71TimerActivity fl71TimerActivity;
        int timerId;
        boolean enable;
        TimerUpdateRunnable timerUpdateRunnable;
        bleDevice = (BleDevice) arg1;
        sendStatus = (SendStatus) arg2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        timerId = this.timerId;
        enable = this.enable;
        fl71TimerActivity = this.activity;
        timerUpdateRunnable = new TimerUpdateRunnable(sendStatus, fl71TimerActivity, timerId, enable);
        fl71TimerActivity.runOnUiThread(timerUpdateRunnable);
        return Unit.INSTANCE;
    }
}
