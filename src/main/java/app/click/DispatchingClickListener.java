/*
 * Routes one click to one of many screen-specific actions. The constructor stores a case number
 * and a target object, and onClick casts the target to the type that case expects before running
 * that screen's logic. Cases 0 to 4 close popups. Most device cases read the device MAC from a
 * view model LiveData and check the BLE connection first; when it is down they show a tip and
 * sometimes undo a switch, and otherwise they send a command through a lazily created command
 * singleton. The add-information cases close the scan and category screens, save the last MAC and
 * launch add or edit jobs, and any id outside 0 to 28 falls to the Tb92 add-information handler.
 */
package app.click;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import app.badge.DeviceErrorCodes;
import app.base2.BaseMvvmActivity;
import app.binding2.ActivityAddHd71InformationBinding;
import app.binding2.AddInformationBinding;
import app.binding2.ActivityAddTb92InformationBinding;
import app.binding2.AddPbInformationBinding;
import app.binding2.AddTbInformationBinding;
import app.binding2.ConnectBinding;
import app.binding2.HdSettingBinding;
import app.binding2.ActivityHd52SettingBinding;
import app.binding2.Pb51TypeCBinding;
import app.binding2.PbScreenSettingBinding;
import app.binding2.TbSettingBinding;
import app.binding2.ToothbrushSettingBinding;
import app.ble.DataCommandManager;
import app.ble.HdDataCommands;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.context.AppContextHolder;
import app.coroutines.HexUtils;
import app.device.BrushSettings;
import app.device.ChargerState;
import app.device.DryerStatus;
import app.device.LampState;
import app.device.LightConfig;
import app.device.callback.ScreenModeSelectCallback;
import app.device.callbacks2.BleStatusPostHandler;
import app.device.callbacks3.ConnectingRunnable;
import app.device.hd52.ScanViewModel;
import app.dialog.DialogHelper;
import form.ClearDataAction;
import form.ClearHistoryAction;
import form.FormViewModel;
import form.InformationAddDevicesJob;
import form.InformationEditDevicesJob;
import app.hd71.work.ClearErrorAction;
import app.hd71.work.ClearStatusAction;
import app.hd71.work.InfoAddDevicesJob;
import app.hd71.work.InfoEditDevicesJob;
import app.hd71.work.ProfileViewModel;
import app.viewmodel.hs51.Hs51SettingViewModel;
import app.model.DeviceDetails;
import app.model.UserManualBean;
import com.lxj.xpopup.core.PopupInfo;
import k8.Sc51ControlViewModel;
import k8.Sc51SettingViewModel;
import model.ValueLabel;
import app.tb92.viewmodel.AddDevicesCoroutine;
import app.tb92.viewmodel.EditDevicesCoroutine;
import app.tb92.viewmodel.HomeViewModel;
import app.tb92.viewmodel.SettingsCallbackA;
import app.tb92.viewmodel.SettingsCallbackB;
import app.tb92.viewmodel.SettingsViewModel;
import app.toast.TipToaster;
import app.util2.ActivityStack;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupFlSensorTimeSelect;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.framework.popup.PopupVmMenu;
import com.norvetix.main.connect.ConnectingActivity;
import com.norvetix.main.connect.DeviceCategoryActivity;
import com.norvetix.main.connect.HandSearchActivity;
import com.norvetix.main.connect.ScanningDevicesListActivity;
import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.fl.Fl71ControlActivity;
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.norvetix.main.device.fl.Fl71NightLightActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52InformationAddActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71InformationAddActivity;
import com.norvetix.main.device.hd.hs51.Hs51ControlsActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.mm.MM61DeviceSettingActivity;
import com.norvetix.main.device.mm.MM61InformationAddActivity;
import com.norvetix.main.device.pb.Pb51ControlActivity;
import com.norvetix.main.device.pb.Pb51InformationAddActivity;
import com.norvetix.main.device.pb.Pb51ScreenSettingActivity;
import com.norvetix.main.device.pb.Pb51TypeCActivity;
import com.norvetix.main.device.sc.Sc51ControlActivity;
import com.norvetix.main.device.sc.Sc51SettingActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbInformationAddActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92InformationAddActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import device.mm61.viewmodel.DeviceListViewModel;
import device.viewmodel.DeviceViewModel;
import device.viewmodel.InformationAddViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Click listener shared by many screens; the case id selects which handler runs on the target.
 */
public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Picks the branch that onClick runs. Ids 0 to 28 each have their own branch, and every other
     * value, negative ones included, runs the Tb92 add-information branch at the end.
     */
    public final int caseId;
    /**
     * Object the chosen branch acts on, cast per case to a concrete popup or activity type. A
     * target whose type does not match the id throws ClassCastException on the first click, not at
     * construction. The listener keeps this reference for as long as it is attached.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched id and target only shows up when a
     * click arrives.
     */
    public DispatchingClickListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Two nested switches are used: the outer one handles 0 to 2 and passes everything else to the
     * inner one, whose default catches all remaining ids. Each branch reads LiveData and binding
     * state at click time, so it acts on the values current when the user taps, not when the
     * listener was built.
     */
    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0: {
                // Closes the sensor-time popup without reading or reporting any choice.
                PopupFlSensorTimeSelect popup = (PopupFlSensorTimeSelect) target;
                popup.dismiss();
                break;
            }
            case 1: {
                PopupOptionWheelSelect popup = (PopupOptionWheelSelect) target;
                // The selection is reported before dismissing, while the popup still holds
                // checkedDuration. When no listener is set, the popup still closes but nothing
                // receives the value.
                PopupOptionWheelSelect.OnOptionSelectListener v = popup.onClickListener;
                if (v != null) {
                    v.onOptionSelected(popup.checkedDuration);
                }
                popup.dismiss();
                break;
            }
            case 2: {
                // Closing only; no selection is read from the popup on this path.
                PopupSingleSelectV2 popup = (PopupSingleSelectV2) target;
                popup.dismiss();
                break;
            }
            // Ids 3 and above are handled by the inner switch, whose own default receives any id
            // that matches no case there.
            default: {
                switch (caseId) {
                    case 3: {
                        PopupVmMenu popup = (PopupVmMenu) target;
                        popup.dismiss();
                        break;
                    }
                    case 4: {
                        ((ConfirmPopupView) target).dismiss();
                        break;
                    }
                    case 5: {
                        // Retry-connect handler. With Bluetooth off it shows a tip and asks the
                        // system to enable Bluetooth, and no new attempt is started on that click.
                        ConnectingActivity activity = (ConnectingActivity) target;
                        if (!BleHelper.isBluetoothEnabled()) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.please_turn_on_bluetooth));
                            BleHelper.requestBluetoothEnable(activity);
                        } else {
                            HexUtils.getInstance();
                            // A new connection attempt starts only when the BLE helper is not
                            // busy scanning; a click during an attempt does nothing.
                            if (!BleHelper.SingletonHolder.INSTANCE.connecting) {
                                ((ConnectBinding) activity.getBinding()).btnRetryConnect.setVisibility(View.GONE);
                                // One black tint is applied to both the progress bar and the tip
                                // text, so the two show the same colour for the new attempt.
                                ColorStateList colorStateList = ColorStateList.valueOf(activity.getColor(R.color.black));
                                ((ConnectBinding) activity.getBinding()).progressBar.setProgressTintList(colorStateList);
                                ((ConnectBinding) activity.getBinding()).tvConnectTips.setTextColor(colorStateList);
                                ((ConnectBinding) activity.getBinding()).tvConnectTips.setText(R.string.please_close_to_device);
                                // An existing animator is resumed before startProgressAnimation
                                // runs; when none exists yet, the null check skips the resume.
                                Animator animator = activity.progressAnimator;
                                if (animator != null) {
                                    animator.resume();
                                }
                                activity.startProgressAnimation();
                                // The ConnectingRunnable runs 2000 ms later on the looper of the
                                // thread that built the Handler, which is the main thread for a
                                // click callback.
                                new Handler().postDelayed(new ConnectingRunnable(activity, 1), 2000L);
                            }
                        }
                        break;
                    }
                    case 6: {
                        // Header back button; it delegates to the activity's back handling so it
                        // behaves like the system back key.
                        InstructionsActivity activity = (InstructionsActivity) target;
                        activity.onBackPressed();
                        break;
                    }
                    case 7: {
                        // Only the disconnected case is handled: a tip is shown. A connected
                        // device leads to no action in this listener.
                        BaseMvvmActivity activity = (Fl71ControlActivity) target;
                        // The MAC comes from detailEvent; when that holds no value the MAC is
                        // null, and null is what isMacConnected receives.
                        DeviceDetails device = ((app.ble.viewmodel.ScanViewModel) activity.getViewModel()).detailEvent.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                        }
                        break;
                    }
                    case 8: {
                        // Opens the instruction screen for FL71. base_url is the manual's base
                        // URL, or null when pairEvent has no value yet; the extra is passed on
                        // either way.
                        Fl71DeviceSettingActivity activity = (Fl71DeviceSettingActivity) target;
                        UserManualBean manual = ((app.ble.viewmodel.DeviceSettingsViewModel) activity.getViewModel()).pairEvent.getValue();
                        String baseUrl = manual != null ? manual.getBaseUrl() : null;
                        Intent intent = new Intent(activity, InstructionsActivity.class);
                        intent.putExtra("device_type", "FL71");
                        intent.putExtra("base_url", baseUrl);
                        activity.startActivity(intent);
                        break;
                    }
                    case 9: {
                        // Opens the end-time picker prefilled from the stored light config, but
                        // only while the device is connected; otherwise only a tip is shown.
                        Fl71NightLightActivity activity = (Fl71NightLightActivity) target;
                        DeviceDetails device = ((app.ble.viewmodel.ConnectViewModel) activity.getViewModel()).navigateEvent.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                        } else {
                            Object config = ((app.ble.viewmodel.ConnectViewModel) activity.getViewModel()).toastEvent.getValue();
                            // checkNotNull throws NullPointerException when toastEvent holds no
                            // config, so this path needs the config loaded before the user taps.
                            Intrinsics.checkNotNull(config);
                            int endHour = ((LightConfig) config).getEndHour();
                            Object config1 = ((app.ble.viewmodel.ConnectViewModel) activity.getViewModel()).toastEvent.getValue();
                            Intrinsics.checkNotNull(config1);
                            // The picker is called with 1 and the stored end hour and minute; for
                            // example, a config ending at 22:30 opens it at 22 and 30.
                            activity.showTimePicker(1, endHour, ((LightConfig) config1).getEndMinute());
                        }
                        break;
                    }
                    case 10: {
                        // Opens the instruction screen for HD51 with base_url taken from
                        // pageLiveData, or null when that has no value.
                        Hd51DeviceSettingActivity activity = (Hd51DeviceSettingActivity) target;
                        UserManualBean manual = ((app.viewmodel3.DeviceListViewModel) activity.getViewModel()).pageLiveData.getValue();
                        String baseUrl = manual != null ? manual.getBaseUrl() : null;
                        Intent intent = new Intent(activity, InstructionsActivity.class);
                        intent.putExtra("device_type", "HD51");
                        intent.putExtra("base_url", baseUrl);
                        activity.startActivity(intent);
                        break;
                    }
                    case 11: {
                        // Switch handler for HD52. When disconnected it shows a tip and inverts
                        // switchSecond, so the switch does not keep a state that was never sent to
                        // the device.
                        Hd52DeviceSettingActivity activity = (Hd52DeviceSettingActivity) target;
                        DeviceDetails device = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                            ((ActivityHd52SettingBinding) activity.getBinding()).switchSecond.setChecked(!((ActivityHd52SettingBinding) activity.getBinding()).switchSecond.isChecked());
                        } else {
                            // The MAC is read and checked again; if the link dropped between the
                            // two checks, nothing further runs and the switch keeps its new state.
                            DeviceDetails stateDevice = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                            if (BleHelper.isMacConnected(stateDevice != null ? stateDevice.getDeviceMac() : null)) {
                                Object device2 = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                                Intrinsics.checkNotNull(device2);
                                // Codes 0 and 35 let the command through; any other code, for
                                // example 12, is shown through showErrorCode and no command is
                                // sent.
                                int errorCode = DeviceErrorCodes.getErrorCode((DeviceDetails) device2);
                                if (errorCode != 0 && errorCode != 35) {
                                    activity.showErrorCode(errorCode);
                                } else {
                                    DryerStatus dryerStatus = ((ScanViewModel) activity.getViewModel()).resultEvent.getValue();
                                    // When the dryer status reports isCloseTimer a protection tip
                                    // is shown instead of sending; a missing status counts as not
                                    // set.
                                    if ((dryerStatus != null && dryerStatus.isCloseTimer() ? 1 : 0) != 0) {
                                        TipToaster.INSTANCE.showTipRes(R.string.hd_auto_protect_tip);
                                    } else {
                                        // Double-checked locking creates the shared HdDataCommands
                                        // instance once even if two threads arrive together; the
                                        // send below is a static call.
                                        if (HdDataCommands.instance == null) {
                                            synchronized (HdDataCommands.class) {
                                                if (HdDataCommands.instance == null) {
                                                    HdDataCommands.instance = new HdDataCommands();
                                                }
                                            }
                                        }
                                        Intrinsics.checkNotNull(HdDataCommands.instance);
                                        // The switch's checked state at click time is the value
                                        // sent, so the device receives what the user just
                                        // selected.
                                        boolean checked = ((ActivityHd52SettingBinding) activity.getBinding()).switchSecond.isChecked();
                                        DeviceDetails device3 = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                                        HdDataCommands.sendModeOn60Alt(device3 != null ? device3.getDeviceMac() : null, checked);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 12: {
                        // Before the name is checked, the scan list, manual search and category
                        // screens are finished when present, so they close even if the name turns
                        // out to be empty.
                        Hd52InformationAddActivity activity = (Hd52InformationAddActivity) target;
                        if (ActivityStack.containsActivity(ScanningDevicesListActivity.class)) {
                            ActivityStack.finishActivity(ScanningDevicesListActivity.class);
                        }
                        if (ActivityStack.containsActivity(HandSearchActivity.class)) {
                            ActivityStack.finishActivity(HandSearchActivity.class);
                        }
                        if (ActivityStack.containsActivity(DeviceCategoryActivity.class)) {
                            ActivityStack.finishActivity(DeviceCategoryActivity.class);
                        }
                        // String.valueOf turns the field's text into a String; only a zero-length
                        // name is rejected, so a name made only of spaces passes.
                        String nameText = String.valueOf(((AddInformationBinding) activity.getBinding()).nameEdit.getText());
                        if ((nameText.length() == 0 ? 1 : 0) != 0) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.please_enter_a_nickname));
                        } else {
                            // type 1 runs the add job with the scanned BLE device and type 2 runs
                            // the edit job with the deviceId extra; any other value does nothing
                            // after the screens above are closed.
                            int mode = activity.type;
                            if (mode == 1) {
                                app.device.hd52.SettingsViewModel viewModel = (app.device.hd52.SettingsViewModel) activity.getViewModel();
                                // The view model fields are filled before the job launches:
                                // serialField from the cached device name, modelField from the BLE
                                // MAC and nameField from productCode.
                                viewModel.serialField.set(DeviceCache.deviceName);
                                ObservableField<String> modelField = viewModel.modelField;
                                BleDevice device = activity.device;
                                // checkNotNull throws NullPointerException when this screen holds
                                // no BleDevice, so type 1 requires one.
                                Intrinsics.checkNotNull(device);
                                modelField.set(device.getMac());
                                viewModel.nameField.set(activity.productCode);
                                BleDevice device1 = activity.device;
                                String mac = device1 != null ? device1.getMac() : null;
                                // The MAC is saved under LAST_DEVICE_MAC in the default SPUtils
                                // store before the job starts.
                                SPUtils.getInstance().put("LAST_DEVICE_MAC", mac);
                                app.device.hd52.SettingsViewModel viewModel1 = (app.device.hd52.SettingsViewModel) activity.getViewModel();
                                // launchUI receives the action object first and the job second,
                                // both built around the same view model; only the job gets the
                                // entered name.
                                viewModel1.launchUI(new app.device.hd52.ConnectAction(viewModel1), new app.device.hd52.Hd52InfoAddDevicesJob(viewModel1, nameText));
                            } else if (mode == 2) {
                                app.device.hd52.SettingsViewModel viewModel = (app.device.hd52.SettingsViewModel) activity.getViewModel();
                                // A missing deviceId extra becomes the text "null" through
                                // String.valueOf, not a null reference.
                                String deviceId = String.valueOf(activity.getIntent().getStringExtra("deviceId"));
                                viewModel.launchUI(new app.device.hd52.DisconnectAction(viewModel), new app.device.hd52.Hd52InfoEditDevicesJob(viewModel, deviceId, nameText));
                            }
                        }
                        break;
                    }
                    case 13: {
                        // Switch handler for HD71. The disconnected path matches HD52, but there
                        // is no error-code or timer check before sending.
                        Hd71DeviceSettingActivity activity = (Hd71DeviceSettingActivity) target;
                        DeviceDetails device = ((ProfileViewModel) activity.getViewModel()).statusEvent.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                            ((HdSettingBinding) activity.getBinding()).modeSwitch.setChecked(!((HdSettingBinding) activity.getBinding()).modeSwitch.isChecked());
                        } else {
                            ((HdSettingBinding) activity.getBinding()).layoutFifth.setVisibility(((HdSettingBinding) activity.getBinding()).modeSwitch.isChecked() ? View.VISIBLE : View.GONE);
                            DeviceDetails device1 = ((ProfileViewModel) activity.getViewModel()).statusEvent.getValue();
                            if (BleHelper.isMacConnected(device1 != null ? device1.getDeviceMac() : null)) {
                                if (HdDataCommands.instance == null) {
                                    synchronized (HdDataCommands.class) {
                                        if (HdDataCommands.instance == null) {
                                            HdDataCommands.instance = new HdDataCommands();
                                        }
                                    }
                                }
                                Intrinsics.checkNotNull(HdDataCommands.instance);
                                boolean checked = ((HdSettingBinding) activity.getBinding()).modeSwitch.isChecked();
                                DeviceDetails device3 = ((ProfileViewModel) activity.getViewModel()).statusEvent.getValue();
                                // The switch state goes out through sendModeOn60, while the HD52
                                // handler uses sendModeOn60Alt.
                                HdDataCommands.sendModeOn60(device3 != null ? device3.getDeviceMac() : null, checked);
                            }
                        }
                        break;
                    }
                    case 14: {
                        // HD71 add-information save. It follows the same steps as the HD52 save:
                        // close the search screens, reject an empty name, then branch on addType.
                        Hd71InformationAddActivity activity = (Hd71InformationAddActivity) target;
                        if (ActivityStack.containsActivity(ScanningDevicesListActivity.class)) {
                            ActivityStack.finishActivity(ScanningDevicesListActivity.class);
                        }
                        if (ActivityStack.containsActivity(HandSearchActivity.class)) {
                            ActivityStack.finishActivity(HandSearchActivity.class);
                        }
                        if (ActivityStack.containsActivity(DeviceCategoryActivity.class)) {
                            ActivityStack.finishActivity(DeviceCategoryActivity.class);
                        }
                        String nameText = String.valueOf(((ActivityAddHd71InformationBinding) activity.getBinding()).nameEdit.getText());
                        if ((nameText.length() == 0 ? 1 : 0) != 0) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.please_enter_a_nickname));
                        } else {
                            // addType 1 uses the scanned bleDevice and the add job; addType 2 uses
                            // the deviceId extra and the edit job; other values do nothing
                            // further.
                            int mode = activity.addType;
                            if (mode == 1) {
                                app.hd71.work.SettingsViewModel viewModel = (app.hd71.work.SettingsViewModel) activity.getViewModel();
                                viewModel.serialField.set(DeviceCache.deviceName);
                                ObservableField<String> modelField = viewModel.modelField;
                                BleDevice device = activity.bleDevice;
                                Intrinsics.checkNotNull(device);
                                modelField.set(device.getMac());
                                viewModel.nameField.set(activity.productCode);
                                BleDevice device1 = activity.bleDevice;
                                String mac = device1 != null ? device1.getMac() : null;
                                SPUtils.getInstance().put("LAST_DEVICE_MAC", mac);
                                app.hd71.work.SettingsViewModel viewModel1 = (app.hd71.work.SettingsViewModel) activity.getViewModel();
                                // ClearErrorAction and InfoAddDevicesJob share viewModel1, the
                                // same view model whose fields were just filled.
                                viewModel1.launchUI(new ClearErrorAction(viewModel1), new InfoAddDevicesJob(viewModel1, nameText));
                            } else if (mode == 2) {
                                app.hd71.work.SettingsViewModel viewModel = (app.hd71.work.SettingsViewModel) activity.getViewModel();
                                String deviceId = String.valueOf(activity.getIntent().getStringExtra("deviceId"));
                                viewModel.launchUI(new ClearStatusAction(viewModel), new InfoEditDevicesJob(viewModel, deviceId, nameText));
                            }
                        }
                        break;
                    }
                    case 15: {
                        // Reconnect for HS51. With Bluetooth off the user gets a tip and an enable
                        // request, and with it on the connecting UI is shown; no device connection
                        // state is checked here.
                        Hs51ControlsActivity activity = (Hs51ControlsActivity) target;
                        if (!BleHelper.isBluetoothEnabled()) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.please_turn_on_bluetooth));
                            BleHelper.requestBluetoothEnable(activity);
                        } else {
                            activity.showConnecting();
                        }
                        break;
                    }
                    case 16: {
                        // Factory reset for HS51 needs a connected device and an error code of 0
                        // or 35 before the confirm dialog appears; the reset itself runs from
                        // Hs51FactoryResetListener only if the user confirms.
                        Hs51DeviceSettingActivity activity = (Hs51DeviceSettingActivity) target;
                        DeviceDetails device = ((Hs51SettingViewModel) activity.getViewModel()).detailEvent.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        } else {
                            Object device2 = ((Hs51SettingViewModel) activity.getViewModel()).detailEvent.getValue();
                            Intrinsics.checkNotNull(device2);
                            int errorCode = DeviceErrorCodes.getErrorCode((DeviceDetails) device2);
                            if (errorCode != 0 && errorCode != 35) {
                                activity.showErrorCode(errorCode);
                            } else {
                                // The hint and tip strings become the dialog's two texts in that
                                // order.
                                String string = activity.getString(R.string.factory_data_reset_hint);
                                String string1 = activity.getString(R.string.factory_data_reset_tip);
                                DialogHelper.showCancelConfirm(activity, string, string1, new com.norvetix.main.device.hd.hs51.Hs51FactoryResetListener(activity));
                            }
                        }
                        break;
                    }
                    case 17: {
                        // Toggles the MM61 main switch only once updateResult holds a lamp state;
                        // before that the click does nothing, not even a tip.
                        MM61ControlActivity activity = (MM61ControlActivity) target;
                        if (((device.mm61.viewmodel.ControlViewModel) activity.getViewModel()).updateResult.getValue() != null) {
                            DeviceDetails device = ((device.mm61.viewmodel.ControlViewModel) activity.getViewModel()).deviceInfo.getValue();
                            String mac = device != null ? device.getDeviceMac() : null;
                            if (!BleHelper.isMacConnected(mac)) {
                                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                            } else {
                                // Same lazy, locked creation as the other command singletons, here
                                // for DataCommandManager before its static setFlag call.
                                if (DataCommandManager.instance == null) {
                                    synchronized (DataCommandManager.class) {
                                        if (DataCommandManager.instance == null) {
                                            DataCommandManager.instance = new DataCommandManager();
                                        }
                                    }
                                }
                                Intrinsics.checkNotNull(DataCommandManager.instance);
                                Object lamp = ((device.mm61.viewmodel.ControlViewModel) activity.getViewModel()).updateResult.getValue();
                                Intrinsics.checkNotNull(lamp);
                                // The value sent is the inverse of the last reported main switch;
                                // for example, a lamp reported as on sends false.
                                boolean enable = !((LampState) lamp).isMainSwitch();
                                DeviceDetails device1 = ((device.mm61.viewmodel.ControlViewModel) activity.getViewModel()).deviceInfo.getValue();
                                // BleStatusPostHandler wraps the activity as the callback that
                                // receives the command's result.
                                DataCommandManager.setFlag(device1 != null ? device1.getDeviceMac() : null, new BleStatusPostHandler(activity), enable);
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Factory reset for MM61 needs only a connected device; the confirm dialog
                        // uses the red style and hands the confirmation to ConfirmDeleteCallback.
                        MM61DeviceSettingActivity activity = (MM61DeviceSettingActivity) target;
                        DeviceDetails device = ((DeviceListViewModel) activity.getViewModel()).deviceLiveData.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        } else {
                            DialogHelper dialogHelper = DialogHelper.INSTANCE;
                            String string = activity.getString(R.string.factory_data_reset_hint);
                            String string1 = activity.getString(R.string.factory_data_reset_tip);
                            dialogHelper.showRedConfirm(activity, string, string1, new MM61DeviceSettingActivity.ConfirmDeleteCallback(activity));
                        }
                        break;
                    }
                    case 19: {
                        // Back handler for the MM61 add screen. For type 1 with a device present,
                        // the cached device name is cleared and the BLE link dropped first; every
                        // path then finishes the activity.
                        MM61InformationAddActivity activity = (MM61InformationAddActivity) target;
                        if (activity.type == 1) {
                            BleDevice device = activity.device;
                            if (device != null) {
                                DeviceCache.deviceName = null;
                                BleHelper.disconnectDevice(device);
                            }
                        }
                        activity.finish();
                        break;
                    }
                    case 20: {
                        // Only the disconnected case is handled, with a tip; a connected device
                        // leads to no action here.
                        BaseMvvmActivity activity = (Pb51ControlActivity) target;
                        DeviceDetails device = ((device.viewmodel.ControlViewModel) activity.getViewModel()).versionLive.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                        }
                        break;
                    }
                    case 21: {
                        // PB51 add-information save. It closes the same search screens, then saves
                        // and uses the name without an empty check.
                        Pb51InformationAddActivity activity = (Pb51InformationAddActivity) target;
                        if (ActivityStack.containsActivity(ScanningDevicesListActivity.class)) {
                            ActivityStack.finishActivity(ScanningDevicesListActivity.class);
                        }
                        if (ActivityStack.containsActivity(HandSearchActivity.class)) {
                            ActivityStack.finishActivity(HandSearchActivity.class);
                        }
                        if (ActivityStack.containsActivity(DeviceCategoryActivity.class)) {
                            ActivityStack.finishActivity(DeviceCategoryActivity.class);
                        }
                        // The raw text is stored under user_name in the default MMKV store before
                        // the mode is checked, so it is saved even when type is neither 1 nor 2.
                        String userName = String.valueOf(((AddPbInformationBinding) activity.getBinding()).editText.getText());
                        MMKV.defaultMMKV().encode("user_name", userName);
                        String nameText = String.valueOf(((AddPbInformationBinding) activity.getBinding()).editText.getText());
                        // type 1 fills the view model from the scanned device and runs the add
                        // continuation; type 2 runs the edit continuation with the deviceId extra.
                        int mode = activity.type;
                        if (mode == 1) {
                            InformationAddViewModel page = (InformationAddViewModel) activity.getViewModel();
                            page.serialField.set(DeviceCache.deviceName);
                            ObservableField<String> modelField = page.modelField;
                            BleDevice device = activity.device;
                            // checkNotNull throws NullPointerException when no BleDevice is held,
                            // so type 1 requires one.
                            Intrinsics.checkNotNull(device);
                            modelField.set(device.getMac());
                            page.nameField.set(activity.productCode);
                            BleDevice device1 = activity.device;
                            String mac = device1 != null ? device1.getMac() : null;
                            SPUtils.getInstance().put("LAST_DEVICE_MAC", mac);
                            InformationAddViewModel page1 = (InformationAddViewModel) activity.getViewModel();
                            page1.launchUI(new device.viewmodel.InformationErrorBlock(page1), new device.viewmodel.AddDevicesContinuation(page1, nameText, null));
                        } else if (mode == 2) {
                            InformationAddViewModel page = (InformationAddViewModel) activity.getViewModel();
                            // As elsewhere, a missing deviceId extra becomes the text "null".
                            String deviceId = String.valueOf(activity.getIntent().getStringExtra("deviceId"));
                            page.launchUI(new device.viewmodel.InformationErrorBlock(page), new device.viewmodel.EditDevicesContinuation(page, deviceId, nameText, null));
                        }
                        break;
                    }
                    case 22: {
                        // Opens a single-choice popup for the double-tap screen option.
                        Pb51ScreenSettingActivity activity = (Pb51ScreenSettingActivity) target;
                        TextView subtitleView = ((PbScreenSettingBinding) activity.getBinding()).subtitleText;
                        // The list order matters: index 0 is the display-power label with value 1,
                        // and index 1 is the charging-mode-switch label with value 0.
                        ArrayList items = new ArrayList();
                        String displayPower = activity.getString(R.string.pb_screen_display_power);
                        items.add(new ValueLabel(displayPower, 1));
                        String chargingSwitch = activity.getString(R.string.pb_screen_charging_mode_switch);
                        items.add(new ValueLabel(chargingSwitch, 0));
                        ChargerState charger = ((DeviceViewModel) activity.getViewModel()).chargerLive.getValue();
                        // A double-click mode of 0, or no charger state at all, selects index 1
                        // (the value-0 item); any other mode selects index 0. For example, mode 2
                        // preselects display power.
                        int selectedIndex = (charger != null ? charger.getDoubleClickMode() : 0) == 0 ? 1 : 0;
                        String title = activity.getString(R.string.pb_screen_double_tap_display);
                        // The callback gets the subtitle view and the activity, and Callbacks
                        // wraps it together with the value 2.
                        ScreenModeSelectCallback callback = new ScreenModeSelectCallback(subtitleView, activity);
                        PopupSingleSelectV2.Callbacks callbacks = new PopupSingleSelectV2.Callbacks(callback, 2);
                        // The popup is attached to the activity that ActivityUtils reports as
                        // topmost, not to this activity reference directly.
                        Activity topActivity = ActivityUtils.getTopActivity();
                        PopupSingleSelectV2 popup = new PopupSingleSelectV2(topActivity, title, items, selectedIndex, false, false);
                        popup.setCallbacks(callbacks);
                        // Runs before the PopupInfo is created here; the popup is shown
                        // without a shadow background.
                        PopupInfo settings = new PopupInfo();
                        settings.hasShadowBg = Boolean.FALSE;
                        // Assigning a new PopupInfo replaces whatever settings the popup held
                        // before show() reads them.
                        popup.popupInfo = settings;
                        popup.show();
                        break;
                    }
                    case 23: {
                        Pb51TypeCActivity activity = (Pb51TypeCActivity) target;
                        // The input-protocol text view and the value 1 are passed to
                        // showProtocolPopup, which builds the popup.
                        TextView protocolView = ((Pb51TypeCBinding) activity.getBinding()).tvInputProtocolState;
                        activity.showProtocolPopup(protocolView, 1);
                        break;
                    }
                    case 24: {
                        // Only the disconnected case is handled, with a tip; a connected device
                        // leads to no action here.
                        BaseMvvmActivity activity = (Sc51ControlActivity) target;
                        DeviceDetails device = ((Sc51ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                        }
                        break;
                    }
                    case 25: {
                        // Factory reset for SC51 needs only a connected device, with no error-code
                        // check, before DeleteConfirmListener gets the user's choice.
                        Sc51SettingActivity activity = (Sc51SettingActivity) target;
                        DeviceDetails device = ((Sc51SettingViewModel) activity.getViewModel()).deviceInfo.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        } else {
                            String string = activity.getString(R.string.factory_data_reset_hint);
                            String string1 = activity.getString(R.string.factory_data_reset_tip);
                            DialogHelper.showCancelConfirm(activity, string, string1, new Sc51SettingActivity.DeleteConfirmListener(activity));
                        }
                        break;
                    }
                    case 26: {
                        // TB32 checkbox handler. The checks run in order: disconnected inverts the
                        // box, charging forces it unchecked with a tip, a null deviceId silently
                        // inverts it, and only after that is a command sent.
                        Tb32DeviceSettingActivity activity = (Tb32DeviceSettingActivity) target;
                        DeviceDetails device = ((app.tb32.firmware.DeviceViewModel) activity.getViewModel()).statusLiveData.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                            ((TbSettingBinding) activity.getBinding()).checkBoxThird.setChecked(!((TbSettingBinding) activity.getBinding()).checkBoxThird.isChecked());
                        } else if (activity.charging) {
                            ((TbSettingBinding) activity.getBinding()).checkBoxThird.setChecked(false);
                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        } else if (activity.deviceId == null) {
                            ((TbSettingBinding) activity.getBinding()).checkBoxThird.setChecked(!((TbSettingBinding) activity.getBinding()).checkBoxThird.isChecked());
                        } else {
                            // Lazy, locked creation of the shared TbDataCommands before its static
                            // send call.
                            if (TbDataCommands.instance == null) {
                                synchronized (TbDataCommands.class) {
                                    if (TbDataCommands.instance == null) {
                                        TbDataCommands.instance = new TbDataCommands();
                                    }
                                }
                            }
                            Intrinsics.checkNotNull(TbDataCommands.instance);
                            boolean checked = ((TbSettingBinding) activity.getBinding()).checkBoxThird.isChecked();
                            BrushSettings brushSettings = ((app.tb32.firmware.DeviceViewModel) activity.getViewModel()).infoLiveData.getValue();
                            // knapsackTime falls back to 5 when infoLiveData is empty; it is sent
                            // together with the checkbox state and the MAC.
                            int knapsackTime = brushSettings != null ? brushSettings.getKnapsackTime() : 5;
                            DeviceDetails device1 = ((app.tb32.firmware.DeviceViewModel) activity.getViewModel()).statusLiveData.getValue();
                            // The call sends no result callback, so this listener does not learn
                            // whether the device applied the change.
                            TbDataCommands.setByteAndFlagNoCallback(knapsackTime, device1 != null ? device1.getDeviceMac() : null, checked);
                        }
                        break;
                    }
                    case 27: {
                        // TB add-information save. It uses the same close-screens, empty-name and
                        // mode steps as the other add screens, on a FormViewModel.
                        TbInformationAddActivity activity = (TbInformationAddActivity) target;
                        if (ActivityStack.containsActivity(ScanningDevicesListActivity.class)) {
                            ActivityStack.finishActivity(ScanningDevicesListActivity.class);
                        }
                        if (ActivityStack.containsActivity(HandSearchActivity.class)) {
                            ActivityStack.finishActivity(HandSearchActivity.class);
                        }
                        if (ActivityStack.containsActivity(DeviceCategoryActivity.class)) {
                            ActivityStack.finishActivity(DeviceCategoryActivity.class);
                        }
                        String nameText = String.valueOf(((AddTbInformationBinding) activity.getBinding()).nameEdit.getText());
                        if ((nameText.length() == 0 ? 1 : 0) != 0) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.please_enter_a_nickname));
                        } else {
                            int mode = activity.mode;
                            if (mode == 1) {
                                FormViewModel viewModel = (FormViewModel) activity.getViewModel();
                                // The fields are filled before the job: emailField gets the cached
                                // device name, remarkField the BLE MAC and phoneField the
                                // productCode.
                                viewModel.emailField.set(DeviceCache.deviceName);
                                ObservableField<String> uploadField = viewModel.remarkField;
                                BleDevice device = activity.bleDevice;
                                // checkNotNull throws NullPointerException when no bleDevice is
                                // held, so mode 1 requires one.
                                Intrinsics.checkNotNull(device);
                                uploadField.set(device.getMac());
                                viewModel.phoneField.set(activity.productCode);
                                BleDevice device1 = activity.bleDevice;
                                String mac = device1 != null ? device1.getMac() : null;
                                SPUtils.getInstance().put("LAST_DEVICE_MAC", mac);
                                FormViewModel viewModel1 = (FormViewModel) activity.getViewModel();
                                // ClearDataAction pairs with the add job and ClearHistoryAction
                                // with the edit job; both jobs take a trailing null argument.
                                viewModel1.launchUI(new ClearDataAction(viewModel1), new InformationAddDevicesJob(viewModel1, nameText, null));
                            } else if (mode == 2) {
                                FormViewModel viewModel = (FormViewModel) activity.getViewModel();
                                String deviceId = String.valueOf(activity.getIntent().getStringExtra("deviceId"));
                                viewModel.launchUI(new ClearHistoryAction(viewModel), new InformationEditDevicesJob(viewModel, deviceId, nameText, null));
                            }
                        }
                        break;
                    }
                    case 28: {
                        // TB92 checkbox handler, in the same order as TB32: disconnected,
                        // charging, null deviceMac, and only then send.
                        Tb92DeviceSettingActivity activity = (Tb92DeviceSettingActivity) target;
                        DeviceDetails device = ((HomeViewModel) activity.getViewModel()).connectStatus.getValue();
                        String mac = device != null ? device.getDeviceMac() : null;
                        if (!BleHelper.isMacConnected(mac)) {
                            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                            ((ToothbrushSettingBinding) activity.getBinding()).checkBox1.setChecked(!((ToothbrushSettingBinding) activity.getBinding()).checkBox1.isChecked());
                        } else if (activity.isCharging) {
                            ((ToothbrushSettingBinding) activity.getBinding()).checkBox1.setChecked(false);
                            TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                        } else if (activity.deviceMac == null) {
                            ((ToothbrushSettingBinding) activity.getBinding()).checkBox1.setChecked(!((ToothbrushSettingBinding) activity.getBinding()).checkBox1.isChecked());
                        } else {
                            if (TbDataCommands.instance == null) {
                                synchronized (TbDataCommands.class) {
                                    if (TbDataCommands.instance == null) {
                                        TbDataCommands.instance = new TbDataCommands();
                                    }
                                }
                            }
                            Intrinsics.checkNotNull(TbDataCommands.instance);
                            boolean checked = ((ToothbrushSettingBinding) activity.getBinding()).checkBox1.isChecked();
                            DeviceDetails device1 = ((HomeViewModel) activity.getViewModel()).connectStatus.getValue();
                            // The checkbox state goes out through setFlagCommand30 with null in
                            // the middle argument; no knapsack time is involved here.
                            TbDataCommands.setFlagCommand30(device1 != null ? device1.getDeviceMac() : null, null, checked);
                        }
                        break;
                    }
                    default: {
                        // Every id not matched above lands here, so the target must be a
                        // Tb92InformationAddActivity or the cast throws.
                        Tb92InformationAddActivity activity = (Tb92InformationAddActivity) target;
                        if (ActivityStack.containsActivity(ScanningDevicesListActivity.class)) {
                            ActivityStack.finishActivity(ScanningDevicesListActivity.class);
                        }
                        if (ActivityStack.containsActivity(HandSearchActivity.class)) {
                            ActivityStack.finishActivity(HandSearchActivity.class);
                        }
                        if (ActivityStack.containsActivity(DeviceCategoryActivity.class)) {
                            ActivityStack.finishActivity(DeviceCategoryActivity.class);
                        }
                        // The name is stored under user_name in MMKV before the mode is checked,
                        // and, as on PB51, an empty name is not rejected.
                        String userName = String.valueOf(((ActivityAddTb92InformationBinding) activity.getBinding()).nameInput.getText());
                        MMKV.defaultMMKV().encode("user_name", userName);
                        String nameText = String.valueOf(((ActivityAddTb92InformationBinding) activity.getBinding()).nameInput.getText());
                        int mode = activity.mode;
                        if (mode == 1) {
                            ((SettingsViewModel) activity.getViewModel()).serialField.set(DeviceCache.deviceName);
                            ObservableField<String> macField = ((SettingsViewModel) activity.getViewModel()).macField;
                            BleDevice device = activity.bleDevice;
                            Intrinsics.checkNotNull(device);
                            macField.set(device.getMac());
                            ((SettingsViewModel) activity.getViewModel()).nameField.set(activity.productCode);
                            ((SettingsViewModel) activity.getViewModel()).modelField.set(0);
                            BleDevice device1 = activity.bleDevice;
                            String mac = device1 != null ? device1.getMac() : null;
                            SPUtils.getInstance().put("LAST_DEVICE_MAC", mac);
                            SettingsViewModel viewModel1 = (SettingsViewModel) activity.getViewModel();
                            // SettingsCallbackA and AddDevicesCoroutine share viewModel1; for mode
                            // 2 the edit coroutine instead receives the deviceId extra, which is
                            // "null" when missing.
                            viewModel1.launchUI(new SettingsCallbackA(viewModel1), new AddDevicesCoroutine(viewModel1, nameText));
                        } else if (mode == 2) {
                            SettingsViewModel viewModel = (SettingsViewModel) activity.getViewModel();
                            String deviceId = String.valueOf(activity.getIntent().getStringExtra("deviceId"));
                            viewModel.launchUI(new SettingsCallbackB(viewModel), new EditDevicesCoroutine(viewModel, deviceId, nameText));
                        }
                        break;
                    }
                }
                break;
            }
        }
    }
}
