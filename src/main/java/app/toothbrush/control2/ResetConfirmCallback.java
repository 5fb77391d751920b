/*
 * Confirm handler for the restore-defaults dialog opened by ControlClickListener. On confirm it
 * shows loading and sends setByteCommand29 with the selected tab index and the device MAC.
 * ResetResultCallback then handles the outcome.
 */
package app.toothbrush.control2;

import app.binding2.TbControlBinding;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import app.ble.TbDataCommands;
import kotlin.Unit;
import app.dialog.DialogHelper;
import form.ControlViewModel;
import app.model.DeviceDetails;

public final class ResetConfirmCallback implements DialogHelper.ConfirmCallback {
    public final TbControlsActivity activity;

    public ResetConfirmCallback(TbControlsActivity tbControlsActivity) {
        this.activity = tbControlsActivity;
    }

    @Override
    public final void onConfirm() {
        // Loading shows before the command is sent. ResetResultCallback calls dismissLoading
        // whatever the outcome.
        this.activity.showLoading();
        // Lazily create the shared command sender (double-checked locking)
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        // The command targets the tab selected at the moment of confirmation.
        int currentItemIndex = ((TbControlBinding) this.activity.getBinding()).tabLayout.getCurrentItemIndex();
        DeviceDetails value = ((ControlViewModel) this.activity.getViewModel()).deviceInfoLiveData.getValue();
        // The MAC is null when deviceInfoLiveData has no value.
        TbDataCommands.setByteCommand29(currentItemIndex, value != null ? value.getDeviceMac() : null, new ResetResultCallback(this.activity));
    }

    /**
     * Nothing was shown or sent before confirmation, so cancelling needs no cleanup.
     */
    @Override
    public final void onCancel() {
    }
}
