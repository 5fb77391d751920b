/*
 * Turns a successful BLE level write into a UI update. The two captured ints travel unchanged into
 * a WindTempUpdater. runOnUiThread runs it at once when already on the UI thread, and otherwise
 * posts it there.
 */
package cyritro;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import app.ble2.SendStatus;
import app.control.ui.WindTempUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * On a successful write, posts a WindTempUpdater with both values and type 1 to the UI thread.
 * Any other status changes nothing.
 */
public final class LevelWriteCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Hd71ControlsActivity activity;
    public final int first;
    public final int second;

    public LevelWriteCallback(Hd71ControlsActivity activity, int first, int second) {
        // The 2 passed to Lambda is the arity of invoke, which takes a device and a status.
        super(2);
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke(BleDevice device, SendStatus status) {
        if (status == SendStatus.SUCCESS) {
            int first = this.first;
            int second = this.second;
            Hd71ControlsActivity activity = this.activity;
            activity.runOnUiThread(new WindTempUpdater(activity, first, second, 1));
        }
        return Unit.INSTANCE;
    }
}
