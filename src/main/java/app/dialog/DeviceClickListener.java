/*
 * A click handler whose behaviour is picked by an integer type given at construction. Type 0
 * expects an AlertDialog target: it opens this app's system settings page and dismisses the
 * dialog. Any other type expects an Hd51DeviceSettingActivity context and a DeviceDetails target,
 * and handles a tap on the activity's checkBoxSecond. It checks the Bluetooth connection of the
 * view model's current device, the device's cached fault code and a configured value. Then it
 * either sends the box's new state with HdDataCommands.sendModeOn62, or shows a tip and flips the
 * box back.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.badge.DeviceErrorCodes;
import app.binding2.HdSettingBinding;
import app.ble.HdDataCommands;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.device.DeviceParams;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.viewmodel3.DeviceListViewModel;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

public final class DeviceClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;
    public final Context context;



    /**
     * The integer i selects the branch in onClick: 0 for the settings dialog, anything else for
     * the checkbox handler. The expected runtime types of context and target depend on that
     * choice.
     */
    public DeviceClickListener(Context context, Object target, int i) {
        this.type = i;

        this.context = context;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // In this branch target must be an AlertDialog, or the cast throws
                // ClassCastException.
                Dialog dialog = (AlertDialog)this.target;

                Context context = this.context;

                // Open the system settings page of this app
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), (String)null));

                // startActivity can throw if nothing handles the intent. The exception is only
                // printed, so the dialog is dismissed either way.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
                break;
            default:

                // Any non-zero type requires the context to be an Hd51DeviceSettingActivity and
                // the target to be a DeviceDetails.
                Hd51DeviceSettingActivity this_ = (Hd51DeviceSettingActivity)this.context;

                DeviceDetails device = (DeviceDetails)this.target;

                BleHelper instance = BleHelper.SingletonHolder.instance;
                // The connection test uses the view model's current device, not the target. A null
                // state gives a null MAC to isMacConnected.
                DeviceDetails currentDevice = (DeviceDetails)((DeviceListViewModel)this_.getViewModel()).stateLiveData.getValue();
                String currentMac = currentDevice != null ? currentDevice.getDeviceMac() : null;
                instance.getClass();
                if (!BleHelper.isMacConnected(currentMac)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    // Undo the toggle
                    HdSettingBinding binding = (HdSettingBinding)this_.getBinding();
                    boolean wasChecked = ((HdSettingBinding)this_.getBinding()).checkBoxSecond.isChecked();
                    // A CheckBox has already toggled itself before its click listener runs, so
                    // setting the opposite of isChecked() restores the state the user had.
                    binding.checkBoxSecond.setChecked(wasChecked ^ true);
                } else {
                    ArrayList<DeviceDetails> devices = DeviceCache.devices;
                    String deviceMac = device.getDeviceMac();
                    boolean checked;
                    // The command is allowed when the cache reports fault code 0 for the target's
                    // MAC, or when DeviceErrorCodes reports 72 for the target. Any other fault
                    // goes to the else branch, which shows that fault and reverts the box.
                    if (DeviceCache.getFaultCode(deviceMac) == 0 || DeviceErrorCodes.getErrorCode(device) == 72) {
                        // When no configuration has loaded yet, this check is skipped and the
                        // command goes ahead.
                        if (((DeviceListViewModel)this_.getViewModel()).configLiveData.getValue() != null) {
                            DeviceParams params = (DeviceParams)((DeviceListViewModel)this_.getViewModel()).configLiveData.getValue();
                            // Switching off is refused while getHallOnRealTime() is below 300. For
                            // example, a value of 250 with the box just unchecked shows
                            // hall_close_tip, re-checks the box and returns. A value of 300 or
                            // more, or a box being checked, passes.
                            if (((DeviceParams)params).getHallOnRealTime() < 300 && !((HdSettingBinding)this_.getBinding()).checkBoxSecond.isChecked()) {
                                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.hall_close_tip));
                                // Undo the toggle
                                HdSettingBinding binding = (HdSettingBinding)this_.getBinding();
                                checked = ((HdSettingBinding)this_.getBinding()).checkBoxSecond.isChecked();
                                binding.checkBoxSecond.setChecked(checked ^ true);
                                return;
                            }
                        }

                        // The connection is read again just before sending. If it has dropped by
                        // now, nothing is sent and the box keeps its new state with no tip.
                        DeviceDetails connectedDevice = (DeviceDetails)((DeviceListViewModel)this_.getViewModel()).stateLiveData.getValue();
                        currentMac = connectedDevice != null ? connectedDevice.getDeviceMac() : null;
                        if (BleHelper.isMacConnected(currentMac)) {
                            // Double-checked lazy creation makes sure the shared HdDataCommands
                            // instance exists before the command is sent.
                            if (HdDataCommands.instance == null) {
                                synchronized(HdDataCommands.class) {

                                    if (HdDataCommands.instance == null) {
                                        HdDataCommands.instance = new HdDataCommands();
                                    }
                                }
                            }

                            // The state sent is the box's state after the tap, so checking sends
                            // true and unchecking sends false.
                            checked = ((HdSettingBinding)this_.getBinding()).checkBoxSecond.isChecked();
                            connectedDevice = (DeviceDetails)((DeviceListViewModel)this_.getViewModel()).stateLiveData.getValue();
                            HdDataCommands.sendModeOn62(connectedDevice != null ? connectedDevice.getDeviceMac() : null, checked);
                        }
                    } else {
                        deviceMac = device.getDeviceMac();
                        // The cached fault code for the target's MAC is what the activity
                        // displays, even when that code is zero.
                        this_.showErrorTip(DeviceCache.getFaultCode(deviceMac));
                        // Undo the toggle
                        HdSettingBinding binding = (HdSettingBinding)this_.getBinding();
                        checked = ((HdSettingBinding)this_.getBinding()).checkBoxSecond.isChecked();
                        binding.checkBoxSecond.setChecked(checked ^ true);
                    }
                }
        }
    }
}
