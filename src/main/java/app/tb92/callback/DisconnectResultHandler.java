/*
 * Handles the result of a BLE operation on Tb92ControlActivity. The loading indicator is dismissed
 * for every status. Only a status other than SUCCESS also shows the fail string as a tip toast.
 * The device argument is unused.
 */
package app.tb92.callback;

import app.ble2.SendStatus;
import app.toast.TipToaster;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisconnectResultHandler extends Lambda<Unit> implements Function2<BleDevice, SendStatus, Unit> {
    public final Tb92ControlActivity activity;

    public DisconnectResultHandler(Tb92ControlActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(BleDevice device, SendStatus status) {
        // A null status throws here, before the loader is dismissed.
        Intrinsics.checkNotNullParameter(status, "status");
        Tb92ControlActivity controlActivity = activity;
        // This runs before the status check, so the loader closes on success and failure alike.
        controlActivity.dismissLoading();
        if (status != SendStatus.SUCCESS) {
            TipToaster.INSTANCE.showTipText(controlActivity.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}
