/*
 * UI-thread task that copies four cycle settings (hot wind mode and time, cold wind mode and time)
 * into the DryerStatus held by the view model's resultEvent. ControlsUpdateOnSuccess posts it
 * after a successful send.
 */
package app.device.callbacks4;

import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;

import app.device.DryerStatus;
import app.device.hd52.DeviceViewModel;
import kotlin.jvm.internal.Intrinsics;

/** HD52 控制页的数值更新任务。 */
public final class ControlsValueUpdater implements Runnable {
    public final Hd52ControlsActivity activity;
    public final int hotWindMode;
    public final int hotWindTime;
    public final int coldWindMode;
    public final int coldWindTime;

    public ControlsValueUpdater(Hd52ControlsActivity activity,
                                int hotWindMode,
                                int hotWindTime,
                                int coldWindMode,
                                int coldWindTime) {
        this.activity = activity;
        this.hotWindMode = hotWindMode;
        this.hotWindTime = hotWindTime;
        this.coldWindMode = coldWindMode;
        this.coldWindTime = coldWindTime;
    }

    @Override
    public final void run() {
        Hd52ControlsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // resultEvent is read again before each setter, and each read is null-checked on its own,
        // so when no status is held every setter is skipped without error.
        DryerStatus status = ((DeviceViewModel)activity.getViewModel()).resultEvent.getValue();
        if (status != null) {
            // The setters change the existing DryerStatus object in place; no new value is set on
            // resultEvent here.
            status.setCycleHotWindMode(hotWindMode);
        }
        DryerStatus status1 = ((DeviceViewModel)activity.getViewModel()).resultEvent.getValue();
        if (status1 != null) {
            status1.setCycleHotWindTime(hotWindTime);
        }
        DryerStatus status2 = ((DeviceViewModel)activity.getViewModel()).resultEvent.getValue();
        if (status2 != null) {
            status2.setCycleColdWindMode(coldWindMode);
        }
        DryerStatus status3 = ((DeviceViewModel)activity.getViewModel()).resultEvent.getValue();
        if (status3 != null) {
            status3.setCycleColdWindTime(coldWindTime);
        }
    }
}
