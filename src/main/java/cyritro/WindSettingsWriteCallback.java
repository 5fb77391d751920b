/*
 * Handles the result of a BLE write of wind settings. On SendStatus.SUCCESS it hands the four
 * IntRef holders to a WindSettingsRunnable on the activity's UI thread, which stores them into the
 * view model's settings. Any other status leaves those settings unchanged. It always returns
 * Unit.INSTANCE.
 */
package cyritro;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;

import app.ble2.SendStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class WindSettingsWriteCallback extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Hd71ControlsActivity activity;
    public final Ref.IntRef hotWindTemp;
    public final Ref.IntRef hotWindTime;
    public final Ref.IntRef coldWindTemp;
    public final Ref.IntRef coldWindTime;

    public WindSettingsWriteCallback(Hd71ControlsActivity activity, Ref.IntRef hotWindTemp, Ref.IntRef hotWindTime, Ref.IntRef coldWindTemp, Ref.IntRef coldWindTime) {
        // The 2 passed to Lambda is the arity, matching invoke's two parameters.
        super(2);
        this.activity = activity;
        this.hotWindTemp = hotWindTemp;
        this.hotWindTime = hotWindTime;
        this.coldWindTemp = coldWindTemp;
        this.coldWindTime = coldWindTime;
    }

    @Override
    public final Unit invoke(BleDevice device, SendStatus status) {
        if (status == SendStatus.SUCCESS) {
            Hd71ControlsActivity activity = this.activity;
            Ref.IntRef hotWindTemp = this.hotWindTemp;
            Ref.IntRef hotWindTime = this.hotWindTime;
            Ref.IntRef coldWindTemp = this.coldWindTemp;
            Ref.IntRef coldWindTime = this.coldWindTime;
            // The holders themselves are passed, not their element values, so the stored numbers
            // are those present when the runnable executes.
            activity.runOnUiThread(new WindSettingsRunnable(activity, hotWindTemp, hotWindTime, coldWindTemp, coldWindTime));
        }
        return Unit.INSTANCE;
    }
}
