/*
 * Handles taps on three kinds of control on the toothbrush control screen, picked by the type
 * fixed at construction. Type 0 makes sure Bluetooth is on before waiting for a connection. Type 1
 * reads the current device's MAC from the activity's view model and sends the flag switch's state
 * over BLE only while that MAC is connected. Every other type opens a help screen.
 */
package app.toothbrush.control3;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51UsefulOptionHelpActivity;
import com.zalberex.norvetix.R;

import java.util.Objects;

import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.binding2.TcControlBinding;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel2.Tc51ControlViewModel;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the Bluetooth check, 1 for the flag switch, and any other
     * value for the help screen.
     */
    public final int type;
    public final Tc51ControlActivity  activity;

    public ControlClickListener(Tc51ControlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Tc51ControlActivity controlActivity = this.activity;
        switch (this.type) {
            case 0:
                BleHelper.SingletonHolder.INSTANCE.getClass();
                // With Bluetooth off, the user gets a tip and an enable request, and no wait is
                // started, so another tap is needed after enabling.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTipInternal(TipToaster.Companion, controlActivity.getString(R.string.please_turn_on_bluetooth));
                    BleHelper.requestBluetoothEnable(controlActivity);
                } else {
                    controlActivity.waitForConnection();
                }
                return;
            case 1:
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails value = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                String deviceMac;
                // No current device gives a null MAC, and that null is still passed to
                // isMacConnected.
                if (value == null) {
                    deviceMac = null;
                } else {
                    deviceMac = value.getDeviceMac();
                }
                bleHelper.getClass();
                if (BleHelper.isMacConnected(deviceMac)) {
                    // The switch's checked state at click time is the flag value sent to the
                    // device.
                    boolean flagSwitchChecked = ((TcControlBinding) controlActivity.getMBinding()).toothbrush.flagSwitch.isChecked();
                    // Lazily create the shared command instance
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            // Checked again inside the lock so that two threads passing the outer
                            // check cannot each create an instance.
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    Objects.requireNonNull(TbDataCommands.instance);
                    DeviceDetails sendDetails = ((Tc51ControlViewModel) controlActivity.getViewModel()).currentDevice.getValue();
                    // The send result comes back through FlagSwitchStatusCallback.
                    TbDataCommands.setSwitch(sendDetails != null ? sendDetails.getDeviceMac() : null, new FlagSwitchStatusCallback(controlActivity), flagSwitchChecked);
                } else {
                    ((TcControlBinding) controlActivity.getMBinding()).toothbrush.flagSwitch.setChecked(!((TcControlBinding) controlActivity.getMBinding()).toothbrush.flagSwitch.isChecked());
                    // When not connected, the switch's checked state has just been inverted,
                    // undoing the tap's toggle so the screen does not show a value the device
                    // never got; then the disconnected tip is shown.
                    TipToaster.showTipInternal(TipToaster.Companion, StringUtils.getString(R.string.ble_disconnect));
                }
                return;
            default:
                // Every type other than 0 and 1 ends here.
                controlActivity.startActivity(new Intent(controlActivity, Tc51UsefulOptionHelpActivity.class));
                return;
        }
    }
}
