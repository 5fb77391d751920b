/*
 * Callback that receives the new switch state as a Boolean and sends it to the device, but only
 * once the view model's swingStatus holds mode data. It first creates the shared TbDataCommands
 * instance if needed. It then calls setFlagCommand31 with the device MAC and a
 * Tb92ControlSwitchCallback, which receives the outcome, and always returns Unit.
 */
package app.tb92.callback;

import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.ble.TbDataCommands;
import app.model.DeviceDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Sends the toggled switch state to the device once the mode data is loaded. */
public final class AutoModeSwitchLambda extends Lambda implements Function1 {
    public final Tb92ControlActivity controlActivity;

    public AutoModeSwitchLambda(final Tb92ControlActivity tb92ControlActivity) {
        super(1);
        this.controlActivity = tb92ControlActivity;
    }

    @Override
    public final Object invoke(final Object value) {
        final boolean enabled = (boolean)value;
        // If no mode data is loaded yet, the toggle is dropped silently and nothing is sent.
        if (this.controlActivity.getViewModel().swingStatus.getValue() != null) {
            final Tb92ControlActivity controlActivity = this.controlActivity;
            controlActivity.getClass();
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance.
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    final Unit instance = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull((Object)TbDataCommands.instance);
            final DeviceDetails deviceDetails = controlActivity.getViewModel().faults.getValue();
            String deviceMac;
            if (deviceDetails != null) {
                deviceMac = deviceDetails.getDeviceMac();
            }
            else {
                deviceMac = null;
            }
            // The MAC comes from the DeviceDetails in the faults LiveData; when that is null, null
            // is passed as the address.
            TbDataCommands.setFlagCommand31(deviceMac, new Tb92ControlSwitchCallback(controlActivity, enabled), enabled);
        }
        return Unit.INSTANCE;
    }
}
