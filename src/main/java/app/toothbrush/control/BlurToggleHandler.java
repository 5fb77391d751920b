/*
 * Handles a switch change on the control screen by sending the checked flag to the brush. This
 * happens only when a status value is present. The brush is the one whose MAC is in the latest
 * device details, and the flag goes through TbDataCommands.setFlagCommand31 together with a
 * ConnectStateHandler that carries the same flag. With no status value, nothing is sent.
 */
package app.toothbrush.control;

import app.ble.TbDataCommands;
import app.model.DeviceDetails;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BlurToggleHandler extends Lambda implements Function1 {

    public final Tb32ControlActivity activity;

    public BlurToggleHandler(Tb32ControlActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {

        // The argument must be a Boolean, or the cast throws ClassCastException.
        boolean isChecked = (Boolean) value;

        if (activity.getViewModel().statusLiveData.getValue() != null) {

            // Lazily create the shared command sender
            if (TbDataCommands.instance == null) {
                // The null check is repeated under the class lock so that two first calls do not
                // both create an instance.
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Objects.requireNonNull(TbDataCommands.instance);

            DeviceDetails latestData = activity.getViewModel()
                    .latestDataLiveData
                    .getValue();

            // With no device details yet, a null MAC is passed on as it is.
            String macAddress = latestData != null
                    ? latestData.getDeviceMac()
                    : null;

            ConnectStateHandler callback = new ConnectStateHandler(activity, isChecked);

            TbDataCommands.setFlagCommand31(macAddress, callback, isChecked);
        }

        return Unit.INSTANCE;
    }
}
