/*
 * Callback for a send result on the control screen. It stays silent on success and shows the
 * generic failure text for every other status; the device argument is cast but ignored.
 */
package app.toothbrush.control3;

import app.ble2.SendStatus;
import app.toast.TipToaster;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ControlFailureToastHandler extends Lambda implements Function2 {
    public final Tc51ControlActivity activity;

    public ControlFailureToastHandler(Tc51ControlActivity tc51ControlActivity) {
        super(2);
        this.activity = tc51ControlActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        // Any status other than SUCCESS leads to the toast, not just one kind of failure. Unlike
        // the posters in this package, there is no runOnUiThread hop, so the toast is shown on the
        // invoking thread.
        if (sendStatus != SendStatus.SUCCESS) {
            TipToaster.INSTANCE.showTipText(this.activity.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}
