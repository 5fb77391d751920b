/*
 * Two-argument callback for the outcome of a BLE send. It receives the device and a SendStatus. On
 * SUCCESS it passes its stored index and activity to Tb92ControlActivity.postFaultCode; any other
 * status shows the localized failure toast instead.
 */
package app.tb92.callback;

import app.ble2.SendStatus;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.toast.TipToaster;

/** Handles the result status of a BLE command. */
public final class BleStatusLambda extends Lambda implements Function2 {
    public final Tb92ControlActivity controlActivity;
    public final int index;

    public BleStatusLambda(final int index, final Tb92ControlActivity tb92ControlActivity) {
        super(2);
        this.controlActivity = tb92ControlActivity;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object device, final Object status) {
        final BleDevice bleDevice = (BleDevice)device;
        final SendStatus sendStatus = (SendStatus)status;
        // A null status throws here, so the else branch only runs for non-null statuses other than
        // SUCCESS.
        Intrinsics.checkNotNullParameter((Object)sendStatus, "status");
        if (sendStatus == SendStatus.SUCCESS) {
            Tb92ControlActivity.postFaultCode(this.index, this.controlActivity);
        }
        else {
            TipToaster.INSTANCE.showTipText(controlActivity.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}
