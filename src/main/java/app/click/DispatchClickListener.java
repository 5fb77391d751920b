/*
 * Routes one View.OnClickListener class to many screen-specific click handlers. The constructor
 * stores an integer actionType and a target object, and onClick switches on actionType, casts
 * target to the matching popup, dialog, activity or fragment, and runs that screen's logic inline.
 * Most device-control cases follow the same order: read the device MAC from the screen's view
 * model LiveData, check the connection through the static BleHelper methods, and on failure show a
 * tip and often restore the control that was just tapped. Only then do they lazily create a
 * command singleton and send the control's new state. Shared state lives in static holders such as
 * DeviceCache, the command singletons and the shared AudioPlayer, so several screens touch the
 * same objects.
 */
package app.click;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import app.ble2.BleHelper;
import app.ble2.SendStatus;

import cache.DeviceCache;

import app.ble.BleCommandSender;
import app.ble.DataCommandManager;
import app.ble.HdDataCommands;
import app.ble.TbDataCommands;

import app.binding2.ActivityTbControlBinding;
import app.binding2.ActivityTcModeParamsBinding;
import app.binding2.FlUsefulOptionBinding;
import app.binding2.HdSettingBinding;
import app.binding2.ActivityHd52SettingBinding;
import app.binding2.ModeBinding;
import app.binding2.SceneDialogBinding;
import app.binding2.TbControlBinding;
import app.binding2.TbSettingBinding;
import app.binding2.ToothbrushSettingBinding;
import app.binding2.UsefulOptionBinding;

import app.device.callbacks4.DeviceEditActivity;

import app.badge.DeviceErrorCodes;

import app.ble.viewmodel.ConfirmViewModel;
import app.ble.viewmodel.DeviceListViewModel;
import app.ble.viewmodel.ScanViewModel;


import app.hd71.work.ProfileViewModel;

import app.viewmodel.hs51.Hs51SettingViewModel;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.FlTimerBean;
import app.model.UserManualBean;

import device.viewmodel.DeviceViewModel;

import app.toothbrush.settings.SceneEditFragment;

import app.device.DryerStatus;
import app.device.ExtendedBrushSettings;
import app.device.LightConfig;

import form.ControlViewModel;
import form.SettingViewModel;

import app.tb32.firmware.Tb32ControlViewModel;

import app.toothbrush.control.StatusPostRunnableA;

import app.tb92.viewmodel.DeviceStatusViewModel;
import app.tb92.viewmodel.HomeViewModel;

import app.tb92.callback.Tb92ModeConfirmCallback;

import app.toothbrush.control2.ConnectStatusCallback;
import app.toothbrush.control2.StatusUiCallback;

import app.viewmodel2.ResultViewModel;
import app.viewmodel2.SyncViewModel;

import app.toothbrush.control3.ModeRestoreConfirm;
import app.toothbrush.control3.RecordPlayerListener;
import app.toothbrush.control3.UsefulOptionSaveStatusCallback;

import app.toast.TipToaster;

import app.dialog.AudioPlayer;
import app.dialog.AudioRecorder;
import app.dialog.CompletionListener;
import app.dialog.DialogHelper;
import app.dialog.ErrorListener;
import app.dialog.PreparedListener;
import app.dialog.VibrationHelperKt;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupBirthdaySelect;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71InformationAddActivity;
import com.norvetix.main.device.fl.Fl71NightLightActivity;
import com.norvetix.main.device.fl.Fl71TimerSettingActivity;
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity;
import com.norvetix.main.device.hd.hd52.Hd52ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.pb.Pb51SettingActivity;
import com.norvetix.main.device.pb.Pb51WirelessActivity;
import com.norvetix.main.device.sc.Sc51ExtraWaterIntakeActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb32.Tb32InformationAddActivity;
import com.norvetix.main.device.tb.tb91_tb31.OldTbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;
import com.norvetix.main.device.tb.tc51.Tc51ModeParamsActivity;
import com.norvetix.main.device.tb.tc51.Tc51UsefulOptionActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.zalberex.norvetix.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener: actionType selects which screen's handler runs on target.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick and is fixed at construction. Values 0 and 2 to 28 each
     * have their own case. Every other value, including 1 and anything above 28, falls to the
     * default branch, which treats target as a SceneEditFragment.
     */
    public final int actionType;
    /**
     * The object the selected handler works on. Its runtime class must match actionType, because
     * every case casts it without an instanceof check; for example, type 4 needs an AlertDialog,
     * or the cast throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Stores both values without validation, so a mismatched type and target pair is not caught
     * here and only fails when the view is clicked.
     */
    public DispatchClickListener(int type, Object target) {
        this.actionType = type;
        this.target = target;
    }

    /**
     * Every case ends in return, so exactly one handler runs per click. The clicked view v is read
     * only by the vibration cases 18, 21 and 22; all other cases work purely from target.
     */
    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                // Reads year, month and day from the wheel at click time and forwards them to the
                // date listener when one is registered.
                PopupBirthdaySelect birthdayPopup = (PopupBirthdaySelect) target;
                int selectedYear = birthdayPopup.wheelLayout.getSelectedYear();
                int selectedMonth = birthdayPopup.wheelLayout.getSelectedMonth();
                int selectedDay = birthdayPopup.wheelLayout.getSelectedDay();
                PopupBirthdaySelect.OnDateSelectListener onDateSelectListener = birthdayPopup.onClickListener;
                if (onDateSelectListener != null) {
                    onDateSelectListener.onDateSelected(selectedYear, selectedMonth, selectedDay);
                }
                // The popup is dismissed even when no listener was set, so confirming always
                // closes it.
                birthdayPopup.dismiss();
                return;
            }
            case 2: {
                PopupSingleSelectV2 singleSelectPopup = (PopupSingleSelectV2) target;
                // Runs the optional help callback only; unlike case 0, this popup is not dismissed
                // here.
                Function0<Unit> function0 = singleSelectPopup.callbacks.onHelp;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            // Cases 3 and 4 just dismiss the dialog held in target.
            case 3:
                ((ConfirmPopupView) target).dismiss();
                return;
            case 4:
                ((AlertDialog) target).dismiss();
                return;
            case 5: {
                Fl71ControlActivity fl71ControlActivity = (Fl71ControlActivity) target;
                // The MAC comes from the statusEvent LiveData, so isMacConnected receives null
                // when that LiveData has no value yet.
                BleHelper controlBleHelper = BleHelper.SingletonHolder.instance;
                DeviceDetails controlDetails = ((ScanViewModel) fl71ControlActivity.getViewModel()).statusEvent.getValue();
                String controlMac = controlDetails != null ? controlDetails.getDeviceMac() : null;
                controlBleHelper.getClass();
                if (!BleHelper.isMacConnected(controlMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return;
                }
                LightConfig controlLightConfig = ((ScanViewModel) fl71ControlActivity.getViewModel()).deviceDetailsEvent.getValue();
                // A null light config skips the tip. When the device is connected, the handler
                // only warns about the main switch and takes no further action.
                if (controlLightConfig != null && !controlLightConfig.isMainSwitch()) {
                    TipToaster.INSTANCE.showTipRes(R.string.open_main_switch);
                }
                return;
            }
            case 6: {
                Fl71InformationAddActivity fl71AddActivity = (Fl71InformationAddActivity) target;
                // When type is 1 and a BLE device is held, the cached device name is cleared and
                // the device is disconnected before the screen closes. With any other type, or no
                // device, the screen just finishes. Cases 10, 12 and 20 repeat this pattern for
                // their own screens.
                if (fl71AddActivity.type == 1) {
                    BleDevice bleDevice = fl71AddActivity.bleDevice;
                    if (bleDevice != null) {
                        DeviceCache.deviceName = null;
                        BleHelper.SingletonHolder.instance.getClass();
                        BleHelper.disconnectDevice(bleDevice);
                    }
                }
                fl71AddActivity.finish();
                return;
            }
            case 7: {
                Fl71TimerSettingActivity timerActivity = (Fl71TimerSettingActivity) target;
                BleHelper timerBleHelper = BleHelper.SingletonHolder.instance;
                // The timer picker opens only for a connected device; otherwise the disconnect tip
                // shows and nothing else happens.
                DeviceDetails timerDetails = ((DeviceListViewModel) timerActivity.getViewModel()).getNavigateEvent().getValue();
                String timerMac = timerDetails != null ? timerDetails.getDeviceMac() : null;
                timerBleHelper.getClass();
                if (!BleHelper.isMacConnected(timerMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return;
                }
                FlTimerBean startTimer = ((DeviceListViewModel) timerActivity.getViewModel()).getResultEvent().getValue();
                // checkNotNull throws NullPointerException if resultEvent holds no timer, so this
                // path requires the timer data to be loaded before the button is usable. The value
                // is read twice, once for the hour and once for the minute.
                Intrinsics.checkNotNull(startTimer);
                int startHour = startTimer.getStartHour();
                FlTimerBean minuteTimer = ((DeviceListViewModel) timerActivity.getViewModel()).getResultEvent().getValue();
                Intrinsics.checkNotNull(minuteTimer);
                // Presets the picker to the stored start time, passing 0 as the first argument.
                // For example, a timer starting at hour 22, minute 30 opens the picker at 22 and
                // 30.
                timerActivity.showTimePicker(0, startHour, minuteTimer.getStartMinute());
                return;
            }
            case 8: {
                Fl71UsefulOptionActivity optionActivity = (Fl71UsefulOptionActivity) target;
                BleHelper bleHelper = BleHelper.SingletonHolder.instance;
                // The guards run in a fixed order: connection first, then the main light switch,
                // then the radar switch. The night-light screen opens only when all three pass.
                DeviceDetails optionDetails = ((ConfirmViewModel) optionActivity.getViewModel()).navigateEvent.getValue();
                String deviceMac = optionDetails != null ? optionDetails.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return;
                }
                LightConfig optionLightConfig = ((ConfirmViewModel) optionActivity.getViewModel()).toastEvent.getValue();
                if (optionLightConfig != null && !optionLightConfig.isMainSwitch()) {
                    TipToaster.INSTANCE.showTipRes(R.string.open_main_switch);
                    return;
                } else if (((FlUsefulOptionBinding) optionActivity.getBinding()).radarSwitch.isChecked()) {
                    // Reads the radar switch straight from the binding, so its current on-screen
                    // state decides whether navigation is blocked.
                    TipToaster.INSTANCE.showTipRes(R.string.close_radar_first);
                    return;
                } else {
                    // navigateEvent is read again here and passed under the "deviceDetails" extra,
                    // which the started activity must read by the same key.
                    DeviceDetails nightLightDetails = ((ConfirmViewModel) optionActivity.getViewModel()).navigateEvent.getValue();
                    Intent intent = new Intent(optionActivity, Fl71NightLightActivity.class);
                    intent.putExtra("deviceDetails", nightLightDetails);
                    optionActivity.startActivity(intent);
                    return;
                }
            }
            case 9: {
                Hd51DeviceSettingActivity hd51Activity = (Hd51DeviceSettingActivity) target;
                BleHelper bleHelper2 = BleHelper.SingletonHolder.instance;
                // CheckBox toggles its own state before onClick runs, so isChecked below already
                // reflects the user's new choice.
                DeviceDetails hd51Details = ((app.viewmodel3.DeviceListViewModel) hd51Activity.getViewModel()).stateLiveData.getValue();
                String deviceMac2 = hd51Details != null ? hd51Details.getDeviceMac() : null;
                bleHelper2.getClass();
                if (!BleHelper.isMacConnected(deviceMac2)) {
                    // On disconnect the checkbox is flipped back, undoing the tap, so the UI keeps
                    // matching the device.
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((HdSettingBinding) hd51Activity.getBinding()).checkBoxFirst.setChecked(!((HdSettingBinding) hd51Activity.getBinding()).checkBoxFirst.isChecked());
                    return;
                }
                ((HdSettingBinding) hd51Activity.getBinding()).layoutFifth.setVisibility(!((HdSettingBinding) hd51Activity.getBinding()).checkBoxFirst.isChecked() ? View.GONE : View.VISIBLE);
                // layoutFifth visibility was already switched from the new checkbox state above.
                // The connection is checked a second time with a fresh read of stateLiveData
                // before anything is sent.
                DeviceDetails hd51Details2 = ((app.viewmodel3.DeviceListViewModel) hd51Activity.getViewModel()).stateLiveData.getValue();
                if (BleHelper.isMacConnected(hd51Details2 != null ? hd51Details2.getDeviceMac() : null)) {
                    // Double-checked lazy creation: the outer test avoids taking the lock once
                    // HdDataCommands exists, and the inner test stops two threads that both saw
                    // null from each creating an instance.
                    if (HdDataCommands.instance == null) {
                        synchronized (HdDataCommands.class) {
                            if (HdDataCommands.instance == null) {
                                HdDataCommands.instance = new HdDataCommands();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(HdDataCommands.instance);
                    // Sends the checkbox's new state, so ticking the box sends true and unticking
                    // sends false.
                    boolean isChecked = ((HdSettingBinding) hd51Activity.getBinding()).checkBoxFirst.isChecked();
                    DeviceDetails hd51Details3 = ((app.viewmodel3.DeviceListViewModel) hd51Activity.getViewModel()).stateLiveData.getValue();
                    HdDataCommands.sendModeOn60(hd51Details3 != null ? hd51Details3.getDeviceMac() : null, isChecked);
                }
                return;
            }
            case 10: {
                Hd51InformationAddActivity hd51AddActivity = (Hd51InformationAddActivity) target;
                if (hd51AddActivity.type == 1) {
                    BleDevice bleDevice2 = hd51AddActivity.bleDevice;
                    if (bleDevice2 != null) {
                        DeviceCache.deviceName = null;
                        BleHelper.SingletonHolder.instance.getClass();
                        BleHelper.disconnectDevice(bleDevice2);
                    }
                }
                hd51AddActivity.finish();
                return;
            }
            case 11: {
                Hd52ControlsActivity hd52ControlsActivity = (Hd52ControlsActivity) target;
                BleHelper bleHelper4 = BleHelper.SingletonHolder.instance;
                bleHelper4.getClass();
                // When Bluetooth is off, the user gets a tip and the system enable request; when
                // it is on, the activity shows its connecting state. Either way, no command is
                // sent from here.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, hd52ControlsActivity.getString(R.string.please_turn_on_bluetooth));
                    BleHelper.requestBluetoothEnable(hd52ControlsActivity);
                } else {
                    hd52ControlsActivity.showConnecting();
                }
                return;
            }
            case 12: {
                DeviceEditActivity deviceEditActivity = (DeviceEditActivity) target;
                if (deviceEditActivity.deviceType == 1) {
                    BleDevice bleDevice3 = deviceEditActivity.device;
                    if (bleDevice3 != null) {
                        DeviceCache.deviceName = null;
                        BleHelper.SingletonHolder.instance.getClass();
                        BleHelper.disconnectDevice(bleDevice3);
                    }
                }
                deviceEditActivity.finish();
                return;
            }
            case 13: {
                Hd71DeviceSettingActivity hd71Activity = (Hd71DeviceSettingActivity) target;
                BleHelper bleHelper5 = BleHelper.SingletonHolder.instance;
                DeviceDetails hd71Details = ((ProfileViewModel) hd71Activity.getViewModel()).deviceDetails.getValue();
                // A factory reset is offered only for a connected device. The dialog shows the
                // hint and tip strings, and DeleteConfirmListener acts on the user's confirmation.
                String deviceMac3 = hd71Details != null ? hd71Details.getDeviceMac() : null;
                bleHelper5.getClass();
                if (!BleHelper.isMacConnected(deviceMac3)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                String string = hd71Activity.getString(R.string.factory_data_reset_hint);
                String string2 = hd71Activity.getString(R.string.factory_data_reset_tip);
                DialogHelper.showCancelConfirm(hd71Activity, string, string2, new com.norvetix.main.device.hd.hd71.DeleteConfirmListener(hd71Activity));
                return;
            }
            case 14: {
                Hs51DeviceSettingActivity hs51Activity = (Hs51DeviceSettingActivity) target;
                BleHelper bleHelper6 = BleHelper.SingletonHolder.instance;
                // The handler first checks the connection, then the dryer work mode, then the
                // connection again, then the error code. Only after all of these does it send the
                // switch state.
                DeviceDetails hs51Details = ((Hs51SettingViewModel) hs51Activity.getViewModel()).deviceDetails.getValue();
                String deviceMac4 = hs51Details != null ? hs51Details.getDeviceMac() : null;
                bleHelper6.getClass();
                if (!BleHelper.isMacConnected(deviceMac4)) {
                    // On disconnect switchThird is flipped back so its shown state reverts to what
                    // it was before the tap.
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((ActivityHd52SettingBinding) hs51Activity.getBinding()).switchThird.setChecked(!((ActivityHd52SettingBinding) hs51Activity.getBinding()).switchThird.isChecked());
                    return;
                }
                DryerStatus dryerStatus = ((Hs51SettingViewModel) hs51Activity.getViewModel()).dryerStatus.getValue();
                // A work mode of 4 shows the standby tip and also reverts the switch. A null
                // dryerStatus skips this guard entirely.
                if (dryerStatus != null && dryerStatus.getWorkMode() == 4) {
                    TipToaster.INSTANCE.showTipRes(R.string.hd_standby_mode);
                    ((ActivityHd52SettingBinding) hs51Activity.getBinding()).switchThird.setChecked(!((ActivityHd52SettingBinding) hs51Activity.getBinding()).switchThird.isChecked());
                    return;
                }
                // This second connection check returns without a tip and without reverting the
                // switch, leaving the tapped state on screen.
                DeviceDetails hs51Details2 = ((Hs51SettingViewModel) hs51Activity.getViewModel()).deviceDetails.getValue();
                if (!BleHelper.isMacConnected(hs51Details2 != null ? hs51Details2.getDeviceMac() : null)) {
                    return;
                }
                ArrayList<DeviceDetails> deviceList = DeviceCache.deviceList;
                DeviceDetails hs51Details3 = ((Hs51SettingViewModel) hs51Activity.getViewModel()).deviceDetails.getValue();
                // checkNotNull throws if the details have become null. Error codes 0 and 35 let
                // the command through; any other code is shown and stops the handler. For example,
                // code 12 calls showErrorCode(12) and sends nothing.
                Intrinsics.checkNotNull(hs51Details3);
                int errorCode = DeviceErrorCodes.getErrorCode(hs51Details3);
                if (errorCode != 0 && errorCode != 35) {
                    hs51Activity.showErrorCode(errorCode);
                    return;
                }
                if (HdDataCommands.instance == null) {
                    synchronized (HdDataCommands.class) {
                        if (HdDataCommands.instance == null) {
                            HdDataCommands.instance = new HdDataCommands();
                        }
                    }
                }
                Intrinsics.checkNotNull(HdDataCommands.instance);
                boolean isChecked2 = ((ActivityHd52SettingBinding) hs51Activity.getBinding()).switchThird.isChecked();
                DeviceDetails hs51Details4 = ((Hs51SettingViewModel) hs51Activity.getViewModel()).deviceDetails.getValue();
                // Sends switchThird's new state for the current MAC; a null MAC is passed through
                // if deviceDetails was cleared meanwhile.
                HdDataCommands.sendFlagQuery1(hs51Details4 != null ? hs51Details4.getDeviceMac() : null, isChecked2);
                return;
            }
            case 15: {
                Pb51SettingActivity pb51SettingActivity = (Pb51SettingActivity) target;
                // Opens the instructions screen with the activity's productCode and the manual
                // base URL. The base URL is null when no manual has loaded, and the screen still
                // opens.
                UserManualBean pbManual = ((viewmodel.TbDeviceSettingViewModel) pb51SettingActivity.getViewModel()).manualBean.getValue();
                String baseUrl = pbManual != null ? pbManual.getBaseUrl() : null;
                Intent intent = new Intent(pb51SettingActivity, InstructionsActivity.class);
                intent.putExtra("device_type", pb51SettingActivity.productCode);
                intent.putExtra("base_url", baseUrl);
                pb51SettingActivity.startActivity(intent);
                return;
            }
            case 16: {
                Pb51WirelessActivity wirelessActivity = (Pb51WirelessActivity) target;
                BleHelper bleHelper7 = BleHelper.SingletonHolder.instance;
                // Only reports a lost connection. When the device is connected, this handler does
                // nothing.
                DeviceDetails wirelessDetails = ((DeviceViewModel) wirelessActivity.getViewModel()).deviceDetails.getValue();
                String deviceMac5 = wirelessDetails != null ? wirelessDetails.getDeviceMac() : null;
                bleHelper7.getClass();
                if (BleHelper.isMacConnected(deviceMac5)) {
                    return;
                }
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                return;
            }
            case 17: {
                Sc51ExtraWaterIntakeActivity waterIntakeActivity = (Sc51ExtraWaterIntakeActivity) target;
                // Always sets the fixed amount 500 on the water intake screen, whatever is
                // currently shown.
                waterIntakeActivity.setWaterAmountText(500);
                return;
            }
            case 18: {
                Tb32ControlActivity tb32ControlActivity = (Tb32ControlActivity) target;
                // The haptic feedback fires before any check, so the user feels the tap even when
                // the command is then refused.
                VibrationHelperKt.performVibration(v);
                BleHelper bleHelper8 = BleHelper.SingletonHolder.instance;
                DeviceDetails tb32Details = ((Tb32ControlViewModel) tb32ControlActivity.getViewModel()).latestDataLiveData.getValue();
                String deviceMac6 = tb32Details != null ? tb32Details.getDeviceMac() : null;
                bleHelper8.getClass();
                // Both the disconnected and the charging branch force modeSwitch off rather than
                // flipping it back, so the switch ends unchecked whatever its earlier state.
                if (!BleHelper.isMacConnected(deviceMac6)) {
                    ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).modeSwitch.setChecked(false);
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    return;
                } else if (tb32ControlActivity.isCharging) {
                    ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).modeSwitch.setChecked(false);
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tb32ControlActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    return;
                } else {
                    // DataCommandManager is created once with the same double-checked lock pattern
                    // used for the other command singletons.
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    boolean isChecked3 = ((ActivityTbControlBinding) tb32ControlActivity.getBinding()).modeSwitch.isChecked();
                    DeviceDetails tb32Details2 = ((Tb32ControlViewModel) tb32ControlActivity.getViewModel()).latestDataLiveData.getValue();
                    // Sends the switch's new state; StatusPostRunnableA receives the send outcome
                    // and updates the activity.
                    DataCommandManager.setFlag(tb32Details2 != null ? tb32Details2.getDeviceMac() : null, new StatusPostRunnableA(tb32ControlActivity), isChecked3);
                    return;
                }
            }
            case 19: {
                Tb32DeviceSettingActivity tb32SettingActivity = (Tb32DeviceSettingActivity) target;
                BleHelper bleHelper9 = BleHelper.SingletonHolder.instance;
                // On disconnect, or when the activity has no deviceId, the getfont checkbox is
                // flipped back. When connected with a deviceId, this handler takes no action.
                DeviceDetails tb32SettingDetails = ((app.tb32.firmware.DeviceViewModel) tb32SettingActivity.getViewModel()).statusLiveData.getValue();
                String deviceMac7 = tb32SettingDetails != null ? tb32SettingDetails.getDeviceMac() : null;
                bleHelper9.getClass();
                if (!BleHelper.isMacConnected(deviceMac7)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    tb32SettingActivity.getBinding().getfont.setChecked(!((TbSettingBinding) tb32SettingActivity.getBinding()).getfont.isChecked());
                    return;
                } else if (tb32SettingActivity.deviceId == null) {
                    tb32SettingActivity.getBinding().getfont.setChecked(!((TbSettingBinding) tb32SettingActivity.getBinding()).getfont.isChecked());
                    return;
                } else {
                    return;
                }
            }
            case 20: {
                Tb32InformationAddActivity tb32AddActivity = (Tb32InformationAddActivity) target;
                if (tb32AddActivity.type == 1) {
                    BleDevice bleDevice4 = tb32AddActivity.device;
                    if (bleDevice4 != null) {
                        DeviceCache.deviceName = null;
                        BleHelper.SingletonHolder.instance.getClass();
                        BleHelper.disconnectDevice(bleDevice4);
                    }
                }
                tb32AddActivity.finish();
                return;
            }
            case 21: {
                OldTbControlsActivity oldTbActivity = (OldTbControlsActivity) target;
                // Vibrates first, then checks the connection. On disconnect, cbAirplaneMode is
                // left as tapped and only the tip shows.
                VibrationHelperKt.performVibration(v);
                BleHelper bleHelper10 = BleHelper.SingletonHolder.instance;
                DeviceDetails oldTbDetails = ((ControlViewModel) oldTbActivity.getViewModel()).deviceLiveData.getValue();
                String deviceMac8 = oldTbDetails != null ? oldTbDetails.getDeviceMac() : null;
                bleHelper10.getClass();
                if (!BleHelper.isMacConnected(deviceMac8)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    return;
                } else if (oldTbActivity.isCharging) {
                    ((TbControlBinding) oldTbActivity.getBinding()).cbAirplaneMode.setChecked(false);
                    TipToaster.showTipInternal(TipToaster.INSTANCE, oldTbActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    return;
                } else {
                    if (BleCommandSender.instance == null) {
                        synchronized (BleCommandSender.class) {
                            if (BleCommandSender.instance == null) {
                                BleCommandSender.instance = new BleCommandSender();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(BleCommandSender.instance);
                    DeviceDetails oldTbDetails2 = ((ControlViewModel) oldTbActivity.getViewModel()).deviceLiveData.getValue();
                    String deviceMac9 = oldTbDetails2 != null ? oldTbDetails2.getDeviceMac() : null;
                    boolean isChecked4 = ((TbControlBinding) oldTbActivity.getBinding()).cbAirplaneMode.isChecked();
                    StatusUiCallback statusUiCallback = new StatusUiCallback(oldTbActivity);
                    // If BleHelper has no connected BleDevice for the MAC, the callback is invoked
                    // directly with SEND_FAILURE. The UI therefore takes the same path as for a
                    // failed send, and nothing is written.
                    BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac9);
                    if (connectedDevice == null) {
                        statusUiCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
                        return;
                    }
                    byte[] payload = new byte[0];
                    if (isChecked4) {
                        payload = new byte[0];
                    }
                    // Sends through the helper instance with code 10, the connected device, the
                    // payload and the same StatusUiCallback used for the early failure above.
                    bleHelper10.send(10, connectedDevice, payload, statusUiCallback);
                    return;
                }
            }
            case 22: {
                TbControlsActivity tbControlsActivity = (TbControlsActivity) target;
                // Same guard order as case 18: vibrate, require a connection, refuse while
                // charging. Both refusals force cbOne off.
                VibrationHelperKt.performVibration(v);
                BleHelper bleHelper11 = BleHelper.SingletonHolder.instance;
                DeviceDetails tbDetails = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
                String deviceMac10 = tbDetails != null ? tbDetails.getDeviceMac() : null;
                bleHelper11.getClass();
                if (!BleHelper.isMacConnected(deviceMac10)) {
                    ((TbControlBinding) tbControlsActivity.getBinding()).cbOne.setChecked(false);
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    return;
                } else if (tbControlsActivity.isCharging) {
                    ((TbControlBinding) tbControlsActivity.getBinding()).cbOne.setChecked(false);
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tbControlsActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    return;
                } else {
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    boolean isChecked5 = ((TbControlBinding) tbControlsActivity.getBinding()).cbOne.isChecked();
                    DeviceDetails tbDetails2 = ((ControlViewModel) tbControlsActivity.getViewModel()).deviceLiveData.getValue();
                    // Sends cbOne's new state; ConnectStatusCallback receives the outcome for the
                    // activity.
                    TbDataCommands.setFlagCommand30(tbDetails2 != null ? tbDetails2.getDeviceMac() : null, new ConnectStatusCallback(tbControlsActivity), isChecked5);
                    return;
                }
            }
            case 23: {
                TbDeviceSettingActivity tbSettingActivity = (TbDeviceSettingActivity) target;
                // checkNotNull throws NullPointerException when deviceInfo is empty or has no
                // product code, so this button requires loaded device info. A missing manual only
                // makes base_url null.
                DeviceDetails tbSettingDetails = ((SettingViewModel) tbSettingActivity.getViewModel()).deviceInfo.getValue();
                String productCode = tbSettingDetails != null ? tbSettingDetails.getProductCode() : null;
                Intrinsics.checkNotNull(productCode);
                UserManualBean tbManual = ((SettingViewModel) tbSettingActivity.getViewModel()).manualLiveData.getValue();
                String baseUrl2 = tbManual != null ? tbManual.getBaseUrl() : null;
                Intent intent = new Intent(tbSettingActivity, InstructionsActivity.class);
                intent.putExtra("device_type", productCode);
                intent.putExtra("base_url", baseUrl2);
                tbSettingActivity.startActivity(intent);
                return;
            }
            case 24: {
                Tb92DeviceSettingActivity tb92SettingActivity = (Tb92DeviceSettingActivity) target;
                BleHelper bleHelper12 = BleHelper.SingletonHolder.instance;
                DeviceDetails tb92Details = ((HomeViewModel) tb92SettingActivity.getViewModel()).connectStatus.getValue();
                String deviceMac11 = tb92Details != null ? tb92Details.getDeviceMac() : null;
                bleHelper12.getClass();
                // There are three guards. A lost connection or a null deviceMac flips checkBox3
                // back, while charging forces it off. Only when all pass is the command sent.
                if (!BleHelper.isMacConnected(deviceMac11)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((ToothbrushSettingBinding) tb92SettingActivity.getBinding()).checkBox3.setChecked(!((ToothbrushSettingBinding) tb92SettingActivity.getBinding()).checkBox3.isChecked());
                    return;
                } else if (tb92SettingActivity.isCharging) {
                    ((ToothbrushSettingBinding) tb92SettingActivity.getBinding()).checkBox3.setChecked(false);
                    // Charging forces checkBox3 off instead of toggling it, so the box ends
                    // unchecked whatever the user tapped.
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tb92SettingActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    return;
                } else if (tb92SettingActivity.deviceMac == null) {
                    ((ToothbrushSettingBinding) tb92SettingActivity.getBinding()).checkBox3.setChecked(!((ToothbrushSettingBinding) tb92SettingActivity.getBinding()).checkBox3.isChecked());
                    return;
                } else {
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    boolean isChecked6 = ((ToothbrushSettingBinding) tb92SettingActivity.getBinding()).checkBox3.isChecked();
                    ExtendedBrushSettings brushSettings = ((HomeViewModel) tb92SettingActivity.getViewModel()).pairStatus.getValue();
                    // The knapsack time comes from pairStatus and falls back to 5 when no brush
                    // settings are loaded yet.
                    int knapsackTime = brushSettings != null ? brushSettings.getKnapsackTime() : 5;
                    DeviceDetails tb92Details2 = ((HomeViewModel) tb92SettingActivity.getViewModel()).connectStatus.getValue();
                    // The arguments are the time, then the MAC, then the flag. For example, with
                    // no settings loaded and the box ticked, the call is (5, mac, true). No
                    // callback observes the result.
                    TbDataCommands.setByteAndFlagNoCallback(knapsackTime, tb92Details2 != null ? tb92Details2.getDeviceMac() : null, isChecked6);
                    return;
                }
            }
            case 25: {
                Tb92ModeActivity tb92ModeActivity = (Tb92ModeActivity) target;
                // Maps the current tab position to a mode number; a null mode (an index with no
                // mode) makes the click do nothing.
                Number modeByIndex = tb92ModeActivity.getModeByTabIndex(((ModeBinding) tb92ModeActivity.getBinding()).tabMode.getCurrentItemIndex());
                if (modeByIndex != null) {
                    int intValue = modeByIndex.intValue();
                    BleHelper bleHelper13 = BleHelper.SingletonHolder.instance;
                    DeviceDetails modeDetails = ((DeviceStatusViewModel) tb92ModeActivity.getViewModel()).historyData.getValue();
                    String deviceMac12 = modeDetails != null ? modeDetails.getDeviceMac() : null;
                    bleHelper13.getClass();
                    if (!BleHelper.isMacConnected(deviceMac12)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        return;
                    }
                    String restoreHint = tb92ModeActivity.getString(R.string.determine_whether_to_restore_the_initial_gear);
                    // The mode value is captured in Tb92ModeConfirmCallback when the dialog opens,
                    // so switching tabs while the dialog is up does not change which mode is
                    // restored.
                    DialogHelper.showCancelConfirm(tb92ModeActivity, restoreHint, "", new Tb92ModeConfirmCallback(tb92ModeActivity, intValue));
                }
                return;
            }
            case 26: {
                Tc51BaseRecordActivity recordActivity = (Tc51BaseRecordActivity) target;
                // Playback works only when the device details carry a slave device with a
                // non-empty MAC address. A missing slave, missing details or an empty address all
                // return silently.
                DeviceDetails recordDetails = ((SyncViewModel) recordActivity.getViewModel()).resultLive.getValue();
                String macAddress;
                DeviceSlaveBean deviceSlave;
                if (recordDetails != null && (deviceSlave = recordDetails.getDeviceSlave()) != null) {
                    macAddress = deviceSlave.getMacAddress();
                } else {
                    macAddress = null;
                }
                // Playback only applies when a slave device is bound
                if (macAddress == null || macAddress.length() == 0) {
                    return;
                }
                // The same button toggles playback. If the activity's player is currently playing,
                // the tap stops it and returns without starting anything.
                AudioPlayer audioPlayer = recordActivity.player;
                boolean isPlaying;
                if (audioPlayer != null) {
                    MediaPlayer currentMediaPlayer = audioPlayer.mediaPlayer;
                    isPlaying = currentMediaPlayer != null ? currentMediaPlayer.isPlaying() : false;
                } else {
                    isPlaying = false;
                }
                if (isPlaying) {
                    AudioPlayer audioPlayer2 = recordActivity.player;
                    if (audioPlayer2 != null) {
                        audioPlayer2.stop();
                    }
                    return;
                }
                AudioRecorder audioRecorder = recordActivity.recorder;
                String recordingPath = audioRecorder != null ? audioRecorder.getRecordingPath() : null;
                // Without a recorder or a recorded file path there is nothing to play, so the tap
                // is ignored.
                if (recordingPath == null || recordingPath.length() == 0) {
                    return;
                }
                // The AudioPlayer singleton is created at most once under its lock object, and the
                // instance is re-read inside the lock so that two callers cannot each create one.
                AudioPlayer.Lock playerLock = AudioPlayer.lock;
                AudioPlayer sharedPlayer = AudioPlayer.instance;
                if (sharedPlayer == null) {
                    synchronized (playerLock) {
                        sharedPlayer = AudioPlayer.instance;
                        if (sharedPlayer == null) {
                            sharedPlayer = new AudioPlayer();
                            AudioPlayer.instance = sharedPlayer;
                        }
                    }
                }
                // Stores the shared player on the activity so the next tap's isPlaying check sees
                // this player and can stop it.
                recordActivity.player = sharedPlayer;
                RecordPlayerListener recordPlayerListener = new RecordPlayerListener(recordActivity);
                try {
                    // release comes first so any earlier MediaPlayer is freed before a new one is
                    // attached. The listener is set before the file check so that a missing file
                    // is reported to RecordPlayerListener.
                    sharedPlayer.release();
                    sharedPlayer.listener = recordPlayerListener;
                    if (!new File(recordingPath).exists()) {
                        // A missing file goes to onError with a fixed prefix joined to the path,
                        // and no MediaPlayer is created.
                        recordPlayerListener.onError("\u6587\u4ef6\u4e0d\u5b58\u5728\uff1a".concat(recordingPath));
                    } else {
                        MediaPlayer mediaPlayer = new MediaPlayer();
                        sharedPlayer.mediaPlayer = mediaPlayer;
                        mediaPlayer.setDataSource(recordingPath);
                        mediaPlayer.setOnPreparedListener(new PreparedListener(recordPlayerListener, sharedPlayer));
                        mediaPlayer.setOnCompletionListener(new CompletionListener(recordPlayerListener, sharedPlayer));
                        mediaPlayer.setOnErrorListener(new ErrorListener(recordPlayerListener, sharedPlayer));
                        // prepareAsync returns at once. The prepared, completion and error events
                        // arrive later through the wrapper listeners, each of which holds both the
                        // record listener and the shared player.
                        mediaPlayer.prepareAsync();
                    }
                } catch (Exception e) {
                    // Any exception from building or preparing the MediaPlayer is logged and the
                    // player is released. RecordPlayerListener is not told about it from here.
                    Log.e("AudioPlayerUtils", "prepare error: " + e.getMessage(), e);
                    sharedPlayer.release();
                    e.getMessage();
                }
                return;
            }
            case 27: {
                Tc51ModeParamsActivity modeParamsActivity = (Tc51ModeParamsActivity) target;
                // The wheel index is read before the connection check and handed to
                // ModeRestoreConfirm, so the restore applies to the gear selected at tap time.
                int currentItemIndex = ((ActivityTcModeParamsBinding) modeParamsActivity.getBinding()).modeWheel.getCurrentItemIndex();
                BleHelper bleHelper14 = BleHelper.SingletonHolder.instance;
                DeviceDetails modeParamsDetails = ((app.viewmodel2.ScanViewModel) modeParamsActivity.getViewModel()).scan.getValue();
                String deviceMac13 = modeParamsDetails != null ? modeParamsDetails.getDeviceMac() : null;
                bleHelper14.getClass();
                if (!BleHelper.isMacConnected(deviceMac13)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                String restoreHint2 = modeParamsActivity.getString(R.string.determine_whether_to_restore_the_initial_gear);
                DialogHelper.showCancelConfirm(modeParamsActivity, restoreHint2, "", new ModeRestoreConfirm(modeParamsActivity, currentItemIndex));
                return;
            }
            case 28: {
                Tc51UsefulOptionActivity tcOptionActivity = (Tc51UsefulOptionActivity) target;
                BleHelper bleHelper15 = BleHelper.SingletonHolder.instance;
                DeviceDetails tcOptionDetails = ((ResultViewModel) tcOptionActivity.getViewModel()).messageLive.getValue();
                String deviceMac14 = tcOptionDetails != null ? tcOptionDetails.getDeviceMac() : null;
                bleHelper15.getClass();
                // CompoundButton toggles before onClick, so on disconnect option2 is flipped back
                // before the tip, restoring the state shown before the tap.
                if (!BleHelper.isMacConnected(deviceMac14)) {
                    ((UsefulOptionBinding) tcOptionActivity.getBinding()).option2.setChecked(!((UsefulOptionBinding) tcOptionActivity.getBinding()).option2.isChecked());
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                boolean isChecked7 = ((UsefulOptionBinding) tcOptionActivity.getBinding()).option2.isChecked();
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                DeviceDetails tcOptionDetails2 = ((ResultViewModel) tcOptionActivity.getViewModel()).messageLive.getValue();
                // Sends option2's new state for the current MAC; UsefulOptionSaveStatusCallback
                // reports the save outcome to the activity.
                TbDataCommands.setFlagCommand36d(tcOptionDetails2 != null ? tcOptionDetails2.getDeviceMac() : null, new UsefulOptionSaveStatusCallback(tcOptionActivity), isChecked7);
                return;
            }
            default: {
                SceneEditFragment sceneEditFragment = (SceneEditFragment) target;
                // isSaved becomes true before, and regardless of, whether an onSave callback
                // exists.
                sceneEditFragment.isSaved = true;
                Function6 onSave = sceneEditFragment.onSave;
                if (onSave != null) {
                    SceneDialogBinding sceneDialogBinding = sceneEditFragment.binding;
                    Intrinsics.checkNotNull(sceneDialogBinding);
                    // String.valueOf turns a null text into the word "null" instead of throwing.
                    // The binding itself must be non-null, which each checkNotNull enforces.
                    String sceneName = String.valueOf(sceneDialogBinding.sceneNameInput.getText());
                    SceneDialogBinding sceneDialogBinding2 = sceneEditFragment.binding;
                    Intrinsics.checkNotNull(sceneDialogBinding2);
                    // Each light switch becomes 1 when on and 0 when off, next to its seek bar
                    // progress.
                    Integer firstChecked = sceneDialogBinding2.upperLightSwitch.isChecked() ? 1 : 0;
                    SceneDialogBinding sceneDialogBinding3 = sceneEditFragment.binding;
                    Intrinsics.checkNotNull(sceneDialogBinding3);
                    Integer firstProgress = sceneDialogBinding3.upperLightSeekBar.getProgress();
                    SceneDialogBinding sceneDialogBinding4 = sceneEditFragment.binding;
                    Intrinsics.checkNotNull(sceneDialogBinding4);
                    Integer secondChecked = sceneDialogBinding4.lowerLightSwitch.isChecked() ? 1 : 0;
                    SceneDialogBinding sceneDialogBinding5 = sceneEditFragment.binding;
                    Intrinsics.checkNotNull(sceneDialogBinding5);
                    Integer secondProgress = sceneDialogBinding5.lowerLightSeekBar.getProgress();
                    SceneDialogBinding sceneDialogBinding6 = sceneEditFragment.binding;
                    Intrinsics.checkNotNull(sceneDialogBinding6);
                    // onSave receives six values in fixed order: name, upper switch, upper
                    // progress, lower switch, lower progress, colour progress. For example, a
                    // scene named Reading with the upper light on at 40, the lower light off at 10
                    // and colour 3 yields ("Reading", 1, 40, 0, 10, 3).
                    onSave.invoke(sceneName, firstChecked, firstProgress, secondChecked, secondProgress, sceneDialogBinding6.colorSeekBar.getProgress());
                }
                return;
            }
        }
    }
}
