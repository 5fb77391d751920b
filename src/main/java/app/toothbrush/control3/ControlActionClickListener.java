/*
 * One click listener class serves several buttons on the toothbrush control screen, and the type
 * given at construction picks the branch in onClick. Branches read the current device and settings
 * from the activity's Tc51ControlViewModel and check through BleHelper that the MAC is connected.
 * Depending on the branch, it then shows a popup, sends a setting to the device through the lazily
 * created TbDataCommands or DataCommandManager singleton, opens the habit help screen or starts a
 * connection. Send results come back through callback objects that update the activity.
 */
package app.toothbrush.control3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.norvetix.main.device.tb.tc51.Tc51HabitHelpActivity;
import com.zalberex.norvetix.R;

import java.util.ArrayList;

import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.binding2.TcControlBinding;
import app.model.DeviceDetails;
import app.device.DeviceSettings;
import app.device.Tc51DeviceSettings;
import app.toast.TipToaster;
import app.viewmodel2.Tc51ControlViewModel;
import app.context.AppContextHolder;
import com.lxj.xpopup.core.PopupInfo;

public final class ControlActionClickListener implements View.OnClickListener {
    /**
     * 0 opens the timbre picker, 1 sends the habit reminder switch, 2 opens habit help and 3
     * toggles power. Any other value enables Bluetooth or connects.
     */
    public final int type;
    public final Tc51ControlActivity activity;

    public ControlActionClickListener(Tc51ControlActivity tc51ControlActivity, int n10) {
        this.type = n10;
        this.activity = tc51ControlActivity;
    }

    @Override
    public final void onClick(View view) {
        int n10 = this.type;
        // Passed as the MAC when there is no current device.
        String noMac = null;
        // Holds the timbre list index in case 0 and the off value in case 3. It stays 0 unless a
        // branch sets it.
        int n12 = 0;
        switch (n10) {
            case 0: {
                int code = Tc51ControlActivity.defaultRequestCode;
                Tc51ControlActivity activity = this.activity;
                ArrayList<String> list = new ArrayList<>();
                // Timbre 0 and 2 select the first entry, 1 and 3 the second
                DeviceSettings settings = ((Tc51ControlViewModel) activity.getViewModel()).brushSettings.getValue();
                if (!(settings != null && settings.getTimbre() == 0)) {
                    DeviceSettings settings1 = ((Tc51ControlViewModel) activity.getViewModel()).brushSettings.getValue();
                    if (!(settings1 != null && settings1.getTimbre() == 2)) {
                        DeviceSettings settings2 = ((Tc51ControlViewModel) activity.getViewModel()).brushSettings.getValue();
                        if (!(settings2 != null && settings2.getTimbre() == 1)) {
                            DeviceSettings settings3 = ((Tc51ControlViewModel) activity.getViewModel()).brushSettings.getValue();
                            if (settings3 != null && settings3.getTimbre() == 3) {
                                n12 = 1;
                            }
                        } else {
                            n12 = 1;
                        }
                    }
                }
                // Index 0 is the male label and index 1 the female, matching the timbre mapping
                // above.
                list.add(activity.getString(R.string.tb_timbre_male));
                list.add(activity.getString(R.string.tb_timbre_female));
                String checkedTimbre = list.get(n12);
                TimbreSelectListener listener = new TimbreSelectListener(activity);
                // The popup is attached to whichever activity is on top, which need not be this
                // one.
                Activity topActivity = ActivityUtils.getTopActivity();
                PopupOptionWheelSelect select = new PopupOptionWheelSelect(topActivity, list, n12);
                select.setCheckedDuration(checkedTimbre);
                select.setOnClickListener(listener);
                PopupInfo popupSettings = new PopupInfo();
                // Turns off the shadow background behind the wheel.
                popupSettings.hasShadowBg = Boolean.FALSE;
                select.popupInfo = popupSettings;
                select.show();
                return;
            }
            case 1: {
                Tc51ControlActivity activity = this.activity;
                int code = Tc51ControlActivity.defaultRequestCode;
                DeviceDetails deviceDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                // When the brush is not connected, the habit reminder switch is inverted back to
                // undo the click's change and a disconnect toast is shown. Nothing is sent.
                if (!BleHelper.isMacConnected(mac)) {
                    ((TcControlBinding) activity.getBinding()).toothbrush.switchHabitReminder.setChecked(!((TcControlBinding) activity.getBinding()).toothbrush.switchHabitReminder.isChecked());
                    TipToaster.show(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    // The switch state after the click is sent as the new reminder state.
                    boolean checked = ((TcControlBinding) activity.getBinding()).toothbrush.switchHabitReminder.isChecked();
                    // Creates the shared command singleton on first use, with double-checked
                    // locking, before the static send call.
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    DeviceDetails currentDevice = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                    // RecommendStatusCallback receives the send result.
                    TbDataCommands.sendHabitReminder(currentDevice != null ? currentDevice.getDeviceMac() : noMac, new RecommendStatusCallback(activity), checked);
                }
                return;
            }
            case 2: {
                int code = Tc51ControlActivity.defaultRequestCode;
                Context context = this.activity;
                // Opens the habit help screen with no extras.
                context.startActivity(new Intent(context, Tc51HabitHelpActivity.class));
                return;
            }
            case 3: {
                Tc51ControlActivity activity = this.activity;
                int code = Tc51ControlActivity.defaultRequestCode;
                // Nothing happens until the device state has been loaded.
                if (((Tc51ControlViewModel) activity.getViewModel()).controlState.getValue() != null) {
                    DeviceDetails deviceDetails = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                    String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.show(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    } else if (activity.isPowerBankOn) {
                        TipToaster.show(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    } else {
                        if (DataCommandManager.instance == null) {
                            synchronized (DataCommandManager.class) {
                                if (DataCommandManager.instance == null) {
                                    DataCommandManager.instance = new DataCommandManager();
                                }
                            }
                        }
                        Tc51DeviceSettings controlState = ((Tc51ControlViewModel) activity.getViewModel()).controlState.getValue();
                        // n12 is still 0 here, so the flag is true unless the power state is 1.
                        // Power state 1 sends false, and any other state sends true.
                        int start = controlState.getPowerState() != 1 ? 1 : n12;
                        DeviceDetails currentDevice = ((Tc51ControlViewModel) activity.getViewModel()).currentDevice.getValue();
                        // ControlFailureToastHandler receives the send result.
                        DataCommandManager.setFlag(currentDevice != null ? currentDevice.getDeviceMac() : noMac, new ControlFailureToastHandler(activity), start != 0);
                    }
                }
                return;
            }
            default: {
                int code = Tc51ControlActivity.defaultRequestCode;
                Tc51ControlActivity activity = this.activity;
                // With Bluetooth off, the user is asked to enable it and no connection is
                // attempted on this click.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.show(TipToaster.INSTANCE, activity.getString(R.string.please_turn_on_bluetooth));
                    BleHelper.requestEnableBluetooth(activity);
                } else {
                    activity.connectDevice();
                }
                return;
            }
        }
    }
}
