/*
 * Confirm-dialog callback for the TB92 control screen. On confirm it shows loading, makes sure the
 * shared TbDataCommands instance exists, and sends setByteCommand29 with the stored mode and the
 * MAC from the view model's faults value. Tb92ControlConnectCallback receives the reply: it
 * dismisses loading and then either re-queries the mode data or posts the restore-failed tip.
 * Cancel does nothing.
 */
package app.tb92.callback;

import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;

import app.ble.TbDataCommands;
import app.dialog.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.model.DeviceDetails;
import app.tb92.viewmodel.Tb92ControlViewModel;

public final class Tb92ControlConfirmCallback implements DialogHelper.ConfirmCallback {
    public final int mode;
    public final Tb92ControlActivity activity;

@Override
public final void onConfirm() {
        this.activity.showDefaultLoading();
        // Lazily create the shared command sender
        if (TbDataCommands.instance == null) {
            // The second null check inside the lock means only the first caller to take the lock
            // creates the instance.
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        int i = this.mode;
        DeviceDetails value = ((Tb92ControlViewModel) this.activity.getViewModel()).faults.getValue();
        Tb92ControlActivity tb92ControlActivity = this.activity;
        Tb92ControlConnectCallback statusCallback = new Tb92ControlConnectCallback(tb92ControlActivity);
        // If faults has no value yet, the MAC passed is null.
        TbDataCommands.setByteCommand29(i, value != null ? value.getDeviceMac() : null, statusCallback);
    }

    @Override
    public final void onCancel() {
    }

public Tb92ControlConfirmCallback(int i, Tb92ControlActivity tb92ControlActivity) {
        this.activity = tb92ControlActivity;
        this.mode = i;
    }

}
