/*
 * Ends a BLE send on the TB32 screen: it always hides the loading indicator and shows the fail tip
 * for any status other than success. The device argument is ignored.
 */
package app.toothbrush.control;

import com.clj.fastble.data.BleDevice;

import app.ble2.SendStatus;
import app.toast.TipToaster;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastOnFailureHandler extends Lambda implements Function2 {
    public final Tb32ControlActivity activity;

    public ToastOnFailureHandler(Tb32ControlActivity tb32ControlActivity) {
        super(2);
        this.activity = tb32ControlActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        Tb32ControlActivity tb32ControlActivity = this.activity;
        // Hidden before the status check so a failure does not leave the indicator showing.
        tb32ControlActivity.dismissLoading();
        if (sendStatus != SendStatus.SUCCESS) {
            TipToaster.INSTANCE.showTipText(tb32ControlActivity.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}
