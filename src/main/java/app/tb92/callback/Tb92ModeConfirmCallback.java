/*
 * Confirm-dialog callback for Tb92ModeActivity that follows the same steps as the control-screen
 * confirm callback. It shows loading, ensures the shared TbDataCommands instance exists, and sends
 * the stored mode. The MAC comes from DeviceStatusViewModel.historyData, and the reply goes to
 * Tb92ModeConnectCallback.
 */
package app.tb92.callback;

import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;

import app.ble.TbDataCommands;
import app.dialog.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.model.DeviceDetails;
import app.tb92.viewmodel.DeviceStatusViewModel;

/**
 * Confirming shows loading and sends mode through setByteCommand29 (0x201, restore the mode defaults) for the mode screen. Cancel
 * does nothing.
 */
public final class Tb92ModeConfirmCallback implements DialogHelper.ConfirmCallback {
    public final int mode;
    public final Tb92ModeActivity activity;

@Override
public final void onConfirm() {
        this.activity.showDefaultLoading();
        // Lazily create the shared command sender
        if (TbDataCommands.instance == null) {
            // The second null check inside the lock means only the first thread to take it creates
            // the instance.
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        int i = this.mode;
        DeviceDetails value = ((DeviceStatusViewModel) this.activity.getViewModel()).historyData.getValue();
        Tb92ModeActivity tb92ModeActivity = this.activity;
        Tb92ModeConnectCallback statusCallback = new Tb92ModeConnectCallback(tb92ModeActivity);
        // If historyData has no value, the command is sent with a null MAC.
        TbDataCommands.setByteCommand29(i, value != null ? value.getDeviceMac() : null, statusCallback);
    }

    @Override
    public final void onCancel() {
    }

    /**
     * The argument order is activity then mode, the reverse of the Tb92ControlConfirmCallback
     * constructor.
     */
    public Tb92ModeConfirmCallback(Tb92ModeActivity tb92ModeActivity, int i) {
        this.activity = tb92ModeActivity;
        this.mode = i;
    }

}
