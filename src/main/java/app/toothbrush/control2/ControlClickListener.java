/*
 * Click handler whose behaviour depends on the action code given at construction. Action 0 starts
 * the restore-defaults flow: it checks that the device MAC is connected, then asks canOperate,
 * then opens a confirm dialog whose ResetConfirmCallback sends the reset. Every other action code
 * checks that Bluetooth is on and then shows the connecting state.
 */
package app.toothbrush.control2;

import android.view.View;

import app.binding2.TbControlBinding;
import app.ble2.BleHelper;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.zalberex.norvetix.R;
import app.dialog.DialogHelper;
import form.ControlViewModel;
import app.model.DeviceDetails;
import app.toast.TipToaster;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * 0 selects the reset branch, and any other value selects the Bluetooth and connect branch.
     */
    public final int action;
    public final TbControlsActivity activity;

    public ControlClickListener(int i, TbControlsActivity tbControlsActivity) {
        this.action = i;
        this.activity = tbControlsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = TbControlsActivity.NO_FAULT;
                DeviceDetails value = ((ControlViewModel) this.activity.getViewModel()).deviceInfoLiveData.getValue();
                String deviceMac = value == null ? null : value.getDeviceMac();
                if (!BleHelper.isMacConnected(deviceMac)) {
                    ((TbControlBinding) this.activity.getBinding()).imvIcon.setClickable(false);
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    return;
                } else if (this.activity.canOperate(null)) {
                    String string = this.activity.getString(R.string.determine_whether_to_restore_the_initial_gear);
                    DialogHelper.showCancelConfirm(this.activity, string, "", new ResetConfirmCallback(this.activity));
                    return;
                } else {
                    return;
                }
            default:
                int i2 = TbControlsActivity.NO_FAULT;
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTip(TipToaster.INSTANCE, this.activity.getString(R.string.please_turn_on_bluetooth));
                    BleHelper.requestEnableBluetooth(this.activity);
                    return;
                }
                // Reached only when Bluetooth is already enabled. After the enable request above,
                // this listener does not retry.
                this.activity.showConnecting();
                return;
        }
    }
}
