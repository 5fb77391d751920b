/*
 * Callback for a send result on the control screen. On success it registers a data listener for
 * the slave device's MAC, read from the view model's current device; on any other status it shows
 * the failure tip. The listener is therefore attached only after a send has succeeded.
 */
package app.toothbrush.control3;

import app.ble2.SendStatus;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.toast.TipToaster;
import app.viewmodel2.Tc51ControlViewModel;
import kotlin.Unit;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ControlStatusHandler extends Lambda implements Function2 {
    public final Tc51ControlActivity activity;

    public ControlStatusHandler(Tc51ControlActivity tc51ControlActivity) {
        super(2);
        this.activity = tc51ControlActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BleDevice bleDevice = (BleDevice) obj;
        SendStatus sendStatus = (SendStatus) obj2;
        Intrinsics.checkNotNullParameter(sendStatus, "status");
        if (sendStatus == SendStatus.SUCCESS) {
            // currentDevice may hold no value yet. Each step is null-guarded, so a missing device
            // or slave ends with a null MAC handed to addDataListener rather than an exception
            // here.
            DeviceDetails details = ((Tc51ControlViewModel) this.activity.getViewModel()).currentDevice.getValue();
            DeviceSlaveBean deviceSlave = details != null ? details.getDeviceSlave() : null;
            Tc51ControlActivity tc51ControlActivity = this.activity;
            String str = deviceSlave != null ? deviceSlave.getMacAddress() : null;
            tc51ControlActivity.addDataListener(str);
        } else {
            TipToaster.INSTANCE.showTipText(this.activity.getString(R.string.fail));
        }
        return Unit.INSTANCE;
    }
}
