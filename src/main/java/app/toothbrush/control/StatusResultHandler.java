/*
 * Callback for the result of a gear change sent to the brush. On SUCCESS it posts a UiUpdateTask
 * for the gear index to the UI thread, where the gear name, image, description and duration are
 * updated. Any other status shows a failure tip.
 */
package app.toothbrush.control;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;
import kotlin.jvm.functions.Function2;

public final class StatusResultHandler extends Lambda implements Function2 {

    public final int gearIndex;

    public final Tb32ControlActivity activity;

    public StatusResultHandler(Tb32ControlActivity activity, int gearIndex) {
        super(2);
        this.activity = activity;
        this.gearIndex = gearIndex;
    }

    @Override
    public final Object invoke(Object bleDevice, Object status) {

        BleDevice device = (BleDevice) bleDevice;
        SendStatus result = (SendStatus) status;

        if (result == SendStatus.SUCCESS) {

            int DEFAULT_ZERO = Tb32ControlActivity.defaultState;

            // Passing the activity first selects the gear-update constructor of UiUpdateTask.
            activity.runOnUiThread(new UiUpdateTask(activity, gearIndex));

        } else {

            TipToaster tipToaster = TipToaster.INSTANCE;

            String msg = activity.getString(R.string.fail);

            // The tip is requested directly on the calling thread, unlike the success path, which
            // posts to the UI thread.
            TipToaster.showTipInternal(tipToaster, msg);
        }

        return Unit.INSTANCE;
    }
}
