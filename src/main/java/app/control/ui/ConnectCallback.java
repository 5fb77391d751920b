/*
 * BleConnectListener that sends a connection result to one of four control screens. The type given
 * at construction picks which screen it is. Each branch casts the stored activity to the expected
 * class and posts a view-updating runnable through runOnUiThread, so the update runs on the UI
 * thread whichever thread reports the result. The scanned device is ignored; only the connected
 * flag is forwarded.
 */
package app.control.ui;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.hd.hd51.Hd51ControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;

import app.base2.BaseMvvmActivity;
import app.ble.callback.BleConnectListener;
import kotlin.jvm.internal.Intrinsics;
import app.delay.ActivityUpdateTask;
import app.toothbrush.control3.ControlConnectionViewUpdater;

public final class ConnectCallback implements BleConnectListener {
    public final int type;
    public final BaseMvvmActivity target;

    public ConnectCallback(BaseMvvmActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onConnectResult(BleDevice bleDevice, boolean connected) {
        BaseMvvmActivity baseMvvmActivity = this.target;
        // The type must agree with the target's real class: 0 is Hd51ControlsActivity, 1 is
        // OldTbControlsActivity, 2 is TbControlsActivity, and any other value is
        // Tc51ControlActivity. A mismatch throws ClassCastException at the cast.
        switch (this.type) {
            case 0:
                Hd51ControlsActivity activity = (Hd51ControlsActivity) baseMvvmActivity;
                int i2 = Hd51ControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.runOnUiThread(new LockStateTask(connected, activity));
                return;
            case 1:
                OldTbControlsActivity oldTbControlsActivity = (OldTbControlsActivity) baseMvvmActivity;
                int i3 = OldTbControlsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(oldTbControlsActivity, "this$0");
                // Cases 1 and 2 both use ActivityUpdateTask. Case 1 uses the two-argument
                // constructor, while case 2 passes an extra 2.
                oldTbControlsActivity.runOnUiThread(new ActivityUpdateTask(oldTbControlsActivity, connected));
                return;
            case 2:
                TbControlsActivity activity1 = (TbControlsActivity) baseMvvmActivity;
                int i4 = TbControlsActivity.NO_FAULT;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                activity1.runOnUiThread(new ActivityUpdateTask(activity1, connected, 2));
                return;
            default:
                Tc51ControlActivity activity2 = (Tc51ControlActivity) baseMvvmActivity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The Tc51 screen uses ControlConnectionViewUpdater with a trailing 1, not
                // ActivityUpdateTask.
                activity2.runOnUiThread(new ControlConnectionViewUpdater(activity2, connected, 1));
                return;
        }
    }
}
