/*
 * Handles taps for many screens, popups and sheets through a single View.OnClickListener. The
 * constructor stores a host and an integer type, and onClick switches on that type, casting the
 * host to the one class each case expects. Most device cases share one pattern: read a MAC from a
 * LiveData in the host's view model, check it with BleHelper.isMacConnected, and on failure show a
 * disconnect toast and often flip the tapped switch back. Otherwise a case sends a command through
 * a lazily created command singleton, opens a popup, dialog or bottom sheet, or starts another
 * activity. No state is kept between clicks apart from the two final fields.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.adapter.ActionClickListener;
import app.badge.DeviceErrorCodes;
import app.binding2.ActivityAddTc51InformationBinding;
import app.binding2.AddMmInformationBinding;
import app.binding2.BaseThemeBinding;
import app.binding2.FlUsefulOptionBinding;
import app.binding2.HdModeDialogBinding;
import app.binding2.HdSettingBinding;
import app.binding2.HomeFragmentBinding;
import app.binding2.PbScreenSettingBinding;
import app.binding2.TbSettingBinding;
import app.binding2.ToothbrushSettingBinding;
import app.binding2.ActivityTbSettingBinding;
import app.binding2.UsefulOptionBinding;
import app.ble.BleCommandSender;
import app.ble.HdDataCommands;
import app.ble.TbDataCommands;
import app.ble.viewmodel.ConfirmViewModel;
import app.ble.viewmodel.DeviceSettingsViewModel;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.context.AppContextHolder;
import app.device.callback.ScreenSettingSelectCallback;
import app.device.hd52.ScanViewModel;
import app.devicelist.DeviceAdapter;
import app.dialog.AudioRecorder;
import app.dialog.DialogHelper;
import app.hd71.work.ProfileViewModel;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.UserGuideBean;
import app.model.UserManualBean;
import app.device.BrushSettings;
import app.device.ChargerState;
import app.device.Tc51DeviceSettings;
import app.device.DryerStatus;
import app.device.LightConfig;
import app.device.ModeConfigs;
import app.tb32.firmware.Tb32ControlViewModel;
import form.SettingViewModel;
import app.tb92.callback.Tb92DeviceSettingStatusCallback;
import app.tb92.viewmodel.HomeViewModel;
import app.toast.TipToaster;
import app.toothbrush.control.BlurToggleHandler;
import app.toothbrush.control.DeviceSettingStatusUpdate;
import app.toothbrush.control.GearRestoreHandler;
import app.toothbrush.control.ModeSelectCallback;
import app.toothbrush.control.ModeSwitchCallback;
import app.toothbrush.control2.DeviceStatusCallback;
import app.toothbrush.control2.DeviceStatusCallbackRestore;
import app.toothbrush.control3.AgeGroupSelectListener;
import app.toothbrush.control3.UsefulOptionStatusPoster;
import app.toothbrush.settings.BrushSettingsSheet;
import app.toothbrush.settings.HdSettingsSheet;
import app.util2.ActivityStack;
import app.viewmodel2.AddDevicesCoroutine;
import app.viewmodel2.ChartViewModel;
import app.viewmodel2.DetailViewModel;
import app.viewmodel2.EditDevicesCoroutine;
import app.viewmodel2.FormViewModel;
import app.viewmodel2.LogAndClearDetailsAction;
import app.viewmodel2.LogAndClearFormErrorAction;
import app.viewmodel2.ResultViewModel;
import app.viewmodel2.SyncViewModel;
import app.viewmodel3.DeviceListViewModel;

import cache.DeviceCache;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.common.provider.LoginServiceProvider;
import com.norvetix.framework.popup.PopupDoubleTimeSelect;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.framework.popup.PopupVmMenu;
import com.norvetix.main.connect.DeviceCategoryActivity;
import com.norvetix.main.connect.HandSearchActivity;
import com.norvetix.main.connect.ScanningDevicesListActivity;
import com.norvetix.main.device.InstructionsActivity;
import com.norvetix.main.device.UserGuideActivity;
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import com.norvetix.main.device.fl.Fl71UsefulOptionActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71ControlsActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.mm.MM61InformationAddActivity;
import com.norvetix.main.device.pb.Pb51ScreenSettingActivity;
import com.norvetix.main.device.pb.Pb51SettingActivity;
import com.norvetix.main.device.pb.Pb51TypeCActivity;
import com.norvetix.main.device.sc.Sc51ExtraWaterIntakeActivity;
import com.norvetix.main.device.sc.Sc51SettingActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb32.Tb32DeviceSettingActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseRecordActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseThemeActivity;
import com.norvetix.main.device.tb.tc51.Tc51DeviceSettingActivity;
import com.norvetix.main.device.tb.tc51.Tc51InformationAddActivity;
import com.norvetix.main.device.tb.tc51.Tc51UsefulOptionActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.norvetix.main.ui.home.HomeFragment;
import com.norvetix.mlogin.login.LoginActivity;
import com.norvetix.user.help.UserHelpActivity;
import com.lxj.xpopup.core.PopupInfo;
import com.tencent.mmkv.MMKV;
import com.zalberex.norvetix.R;

import device.mm61.viewmodel.DeviceViewModel;
import device.mm61.viewmodel.ClearDeviceAction;
import device.mm61.viewmodel.Mm61AddCoroutine;
import device.mm61.viewmodel.ResetFlagAction;
import device.mm61.viewmodel.Mm61EditCoroutine;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.log.LogUtil;

import model.ValueLabel;

import k8.Sc51SettingViewModel;

/**
 * Holds no mutable state, so one instance can stay attached to a view across many clicks. Each
 * click reads everything it needs from the host again at that moment, including switch states that
 * the tap itself has already changed.
 */
public final class DeviceClickListener implements View.OnClickListener {
    /**
     * The object the click acts on. It is held as a LifecycleOwner and downcast inside onClick to
     * whatever class the chosen case needs. A host of the wrong class for its type throws
     * ClassCastException on the first click, not at construction.
     */
    public final LifecycleOwner host;
    /**
     * Chooses the branch in onClick. Values 0 to 27 each have their own case. Any other value
     * treats the host as the user help activity.
     */
    public final int type;

    /**
     * type must match the host passed with it. Any value outside 0 to 27 falls
     * to the default branch.
     */
    public DeviceClickListener(LifecycleOwner host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Scratch value shared by the cases. Most cases first store the device MAC here, case 12
        // later overwrites it with the charging-mode label, and case 14 uses it for a base URL. It
        // starts null, so a LiveData with no value sends null into isMacConnected.
        String str = null;
        switch (type) {
            case 27:
                // loginSource is written before openPolicy is called, so anything that reads the
                // field after the call sees 1.
                LoginActivity loginActivity = (LoginActivity) this.host;
                loginActivity.loginSource = 1;
                LoginServiceProvider.openPolicy(loginActivity, "", 1);
                return;
            case 26:
                // Toggles the home device list between normal and edit mode, using the header
                // label itself as the state. If the label reads the edit text, it becomes the
                // accomplish text and the adapter is refreshed with true. Otherwise it goes back
                // to the edit text and the adapter gets false. Two taps starting from "edit"
                // therefore send true, then false.
                HomeFragment homeFragment2 = (HomeFragment) this.host;
                ViewBinding binding4 = homeFragment2.binding;
                // The binding must exist when the header is tapped. A null binding throws here
                // before any text is compared or changed.
                Objects.requireNonNull(binding4);
                if (Objects.equals(((HomeFragmentBinding) binding4).headerBinding.tvEditDevice.getText().toString(), homeFragment2.getString(R.string.device_edit))) {
                    ViewBinding binding5 = homeFragment2.binding;
                    Objects.requireNonNull(binding5);
                    ((HomeFragmentBinding) binding5).headerBinding.tvEditDevice.setText(homeFragment2.getString(R.string.txt_accomplish));
                    DeviceAdapter deviceAdapter3 = homeFragment2.dragAdapter;
                    // The label has already been switched to the accomplish text by this point. A
                    // null adapter therefore throws with the name dragRecyclerViewAdapter while
                    // the header shows the new state.
                    if (deviceAdapter3 == null) {
                        throw new NullPointerException("dragRecyclerViewAdapter");
                    }
                    deviceAdapter3.updateDevices(homeFragment2.requireContext(), homeFragment2.deviceList, true);
                    return;
                }
                ViewBinding binding6 = homeFragment2.binding;
                Objects.requireNonNull(binding6);
                ((HomeFragmentBinding) binding6).headerBinding.tvEditDevice.setText(homeFragment2.getResources().getText(R.string.device_edit));
                DeviceAdapter deviceAdapter4 = homeFragment2.dragAdapter;
                if (deviceAdapter4 != null) {
                    deviceAdapter4.updateDevices(homeFragment2.requireContext(), homeFragment2.deviceList, false);
                    return;
                } else {
                    throw new NullPointerException("dragRecyclerViewAdapter");
                }
            case 25:
                DfuOtaActivity dfuOtaActivity = (DfuOtaActivity) this.host;
                // While the upgrading flag is set, the tap does nothing and the screen stays open.
                // Once the flag is false, the same tap finishes the activity.
                if (dfuOtaActivity.upgrading) {
                    return;
                }
                dfuOtaActivity.finish();
                return;
            case 24:
                HdSettingsSheet hdSettingsSheet = (HdSettingsSheet) this.host;
                // The sheet's binding must be present, so this tap only works while the sheet's
                // view exists. The hot wind time text view is passed as the picker's anchor,
                // together with 0.
                HdModeDialogBinding hdModeDialogBinding = hdSettingsSheet.binding;
                Objects.requireNonNull(hdModeDialogBinding);
                TextView textView = hdModeDialogBinding.tvHotWindTime;
                hdSettingsSheet.showCyclePicker(textView, 0);
                return;
            case 23:
                // Toggles option5 on the useful-option screen. The switch has already changed
                // state when the tap arrives, so on disconnect it is inverted back to undo the tap
                // and a toast is shown. When connected, the current checked state is sent.
                Tc51UsefulOptionActivity tc51UsefulOptionActivity = (Tc51UsefulOptionActivity) this.host;
                ResultViewModel resultViewModel = (ResultViewModel) tc51UsefulOptionActivity.getViewModel();
                DeviceDetails deviceDetails4 = resultViewModel.messageLive.getValue();
                if (deviceDetails4 != null) {
                    str = deviceDetails4.getMac();
                }
                if (!BleHelper.isMacConnected(str)) {
                    ((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option5.setChecked(!((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option5.isChecked());
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                boolean isChecked = ((UsefulOptionBinding) tc51UsefulOptionActivity.getBinding()).option5.isChecked();
                // Lazily creates the TbDataCommands singleton with double-checked locking, so the
                // lock is taken only while instance is still null. Cases 18, 17 and 16 repeat this
                // pattern, and cases 8 and 5 use it for HdDataCommands.
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(TbDataCommands.instance);
                ResultViewModel resultViewModel2 = (ResultViewModel) tc51UsefulOptionActivity.getViewModel();
                DeviceDetails deviceDetails5 = resultViewModel2.messageLive.getValue();
                // The MAC is read a second time from messageLive for the send rather than taken
                // from str. UsefulOptionStatusPoster is built on the activity and receives the
                // outcome of setFlagWithCallback.
                TbDataCommands.setFlagWithCallback(deviceDetails5 != null ? deviceDetails5.getMac() : null, new UsefulOptionStatusPoster(tc51UsefulOptionActivity), isChecked);
                return;
            case 22:
                Tc51InformationAddActivity tc51InformationAddActivity = (Tc51InformationAddActivity) this.host;
                // Finishes the scan list, manual search and category activities if they are still
                // on the stack, before the form is submitted. The add flow then cannot return to
                // those search screens.
                if (ActivityStack.isActivityExist(ScanningDevicesListActivity.class)) {
                    ActivityStack.finishActivity(ScanningDevicesListActivity.class);
                }
                if (ActivityStack.isActivityExist(HandSearchActivity.class)) {
                    ActivityStack.finishActivity(HandSearchActivity.class);
                }
                if (ActivityStack.isActivityExist(DeviceCategoryActivity.class)) {
                    ActivityStack.finishActivity(DeviceCategoryActivity.class);
                }
                String valueOf = String.valueOf(((ActivityAddTc51InformationBinding) tc51InformationAddActivity.getBinding()).etInput.getText());
                // The entered name is stored under user_name in the default MMKV store on every
                // tap, whether or not the type below leads to an add or an edit.
                MMKV.defaultMMKV().encode("user_name", valueOf);
                String valueOf2 = String.valueOf(((ActivityAddTc51InformationBinding) tc51InformationAddActivity.getBinding()).etInput.getText());
                int tc51Type = tc51InformationAddActivity.type;
                // The activity's type chooses the flow: 1 adds a device, 2 edits one, and any
                // other value returns here with only the name stored and the search screens
                // closed.
                if (tc51Type != 1) {
                    if (tc51Type != 2) {
                        return;
                    }
                    FormViewModel formViewModel = (FormViewModel) tc51InformationAddActivity.getViewModel();
                    // The edit path takes deviceId from the intent through String.valueOf. A
                    // missing extra therefore becomes the text "null" rather than null. The name
                    // read from the input is passed along with it.
                    formViewModel.launchUI(new LogAndClearFormErrorAction(formViewModel), new EditDevicesCoroutine(formViewModel, String.valueOf(tc51InformationAddActivity.getIntent().getStringExtra("deviceId")), valueOf2, null));
                    return;
                }
                FormViewModel formViewModel2 = (FormViewModel) tc51InformationAddActivity.getViewModel();
                // The add path fills the form view model before launchUI is called. remark comes
                // from the cached device name, address from the BLE device MAC, emailValue from
                // the product code, and heightValue is 0.
                formViewModel2.remark.set(DeviceCache.deviceName);
                BleDevice bleDevice = tc51InformationAddActivity.bleDevice;
                // The add path needs the scanned BleDevice. Without one, this throws before any
                // form field is set beyond remark.
                Objects.requireNonNull(bleDevice);
                formViewModel2.address.set(bleDevice.getMac());
                formViewModel2.emailValue.set(tc51InformationAddActivity.productCode);
                formViewModel2.heightValue.set(0);
                BleDevice bleDevice2 = tc51InformationAddActivity.bleDevice;
                // The new device's MAC is remembered under LAST_DEVICE_MAC in SPUtils. A null
                // device stores null under that key.
                SPUtils.getInstance().put("LAST_DEVICE_MAC", bleDevice2 != null ? bleDevice2.getMac() : null);
                FormViewModel formViewModel3 = (FormViewModel) tc51InformationAddActivity.getViewModel();
                // launchUI receives a LogAndClearDetailsAction on the same view model, together
                // with the add coroutine that carries the entered name.
                formViewModel3.launchUI(new LogAndClearDetailsAction(formViewModel3), new AddDevicesCoroutine(formViewModel3, valueOf2, null));
                return;
            case 21:
                // Opens the age-group wheel. The checks run in order and stop at the first
                // failure: an empty MAC returns silently, a disconnected device shows a toast, and
                // a null errorLive value returns silently. Only then is the list built.
                Tc51DeviceSettingActivity tc51DeviceSettingActivity = (Tc51DeviceSettingActivity) this.host;
                DetailViewModel detailViewModel = (DetailViewModel) tc51DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails6 = detailViewModel.detailLive.getValue();
                if (deviceDetails6 != null) {
                    str = deviceDetails6.getMac();
                }
                if (str == null || str.length() == 0) {
                    return;
                }
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                if (((DetailViewModel) tc51DeviceSettingActivity.getViewModel()).errorLive.getValue() == null) {
                    return;
                }
                ArrayList<String> arrayList = new ArrayList<>();
                // The first entry depends on retryCount: 2035 or more uses the age group 3 label,
                // anything lower uses age group 1. The second entry is always age group 2. For
                // example, retryCount 2040 gives [group 3, group 2], and retryCount 100 gives
                // [group 1, group 2].
                int retryCount = tc51DeviceSettingActivity.retryCount;
                if (retryCount >= 2035) {
                    arrayList.add(tc51DeviceSettingActivity.getString(R.string.tb_age_group_3));
                } else {
                    arrayList.add(tc51DeviceSettingActivity.getString(R.string.tb_age_group_1));
                }
                arrayList.add(tc51DeviceSettingActivity.getString(R.string.tb_age_group_2));
                Object value = ((DetailViewModel) tc51DeviceSettingActivity.getViewModel()).errorLive.getValue();
                Objects.requireNonNull(value);
                // errorLive's value is cast to Tc51DeviceSettings. Its age group is 1-based while
                // the wheel index is 0-based, so age group 1 preselects index 0 and age group 2
                // preselects index 1.
                int selectedIndex = ((Tc51DeviceSettings) value).getAgeGroup() - 1;
                AgeGroupSelectListener durationSelectListener = new AgeGroupSelectListener(tc51DeviceSettingActivity);
                // The popup is attached to whatever activity ActivityUtils reports on top, not to
                // the host itself.
                Activity topActivity = ActivityUtils.getTopActivity();
                PopupOptionWheelSelect popupOptionWheelSelect = new PopupOptionWheelSelect(topActivity, arrayList, selectedIndex);
                popupOptionWheelSelect.setCheckedDuration("");
                popupOptionWheelSelect.setOnClickListener(durationSelectListener);
                PopupInfo popupInfo = new PopupInfo();
                // With dismiss-on-touch-outside off, a stray touch outside the wheel does not
                // close it. AgeGroupSelectListener handles the outcome.
                popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                popupOptionWheelSelect.popupInfo = popupInfo;
                popupOptionWheelSelect.show();
                return;
            case 20:
                // The MAC here comes from the slave device inside chartLive, not from the main
                // device's own MAC. A missing slave or address returns silently, the same as an
                // empty MAC.
                Tc51BaseThemeActivity tc51BaseThemeActivity = (Tc51BaseThemeActivity) this.host;
                ChartViewModel chartViewModel = (ChartViewModel) tc51BaseThemeActivity.getViewModel();
                DeviceDetails deviceDetails7 = chartViewModel.chartLive.getValue();
                if (deviceDetails7 != null) {
                    DeviceSlaveBean m = deviceDetails7.getDeviceSlave();
                    if (m != null) {
                        str = m.getMacAddress();
                    }
                }
                if (str == null || str.length() == 0) {
                    return;
                }
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                // Even when connected, the audio screen opens only if the bottom layout is
                // selected. Otherwise a fixed text toast is shown and nothing else happens.
                if (!((BaseThemeBinding) tc51BaseThemeActivity.getBinding()).layoutBottom.isSelected()) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, "请先选中后再更改");
                    return;
                }
                ChartViewModel chartViewModel2 = (ChartViewModel) tc51BaseThemeActivity.getViewModel();
                // chartLive is read again and required non-null. It held a value moments earlier,
                // since str was only non-empty because chartLive had a DeviceDetails.
                Object value2 = chartViewModel2.chartLive.getValue();
                Objects.requireNonNull(value2);
                DeviceDetails deviceDetails32 = (DeviceDetails) value2;
                // The full DeviceDetails is passed as a Serializable or Parcelable extra, with
                // remindType 0, to the audio activity.
                Intent intent = new Intent(tc51BaseThemeActivity, Tc51BaseAudioActivity.class);
                intent.putExtra("deviceDetails", deviceDetails32);
                intent.putExtra("remindType", 0);
                tc51BaseThemeActivity.startActivity(intent);
                return;
            case 19:
                // Like case 20, the MAC comes from the slave device in resultLive. An empty MAC
                // returns silently and a disconnected one shows a toast.
                Tc51BaseRecordActivity tc51BaseRecordActivity = (Tc51BaseRecordActivity) this.host;
                DeviceDetails deviceDetails8 = ((SyncViewModel) tc51BaseRecordActivity.getViewModel()).resultLive.getValue();
                if (deviceDetails8 != null) {
                    DeviceSlaveBean m2 = deviceDetails8.getDeviceSlave();
                    if (m2 != null) {
                        str = m2.getMacAddress();
                    }
                }
                if (str == null || str.length() == 0) {
                    return;
                }
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                // The record command is sent before the local recording file is removed. If the
                // recorder or its path is null, only the command is sent.
                tc51BaseRecordActivity.sendRecordCommand(0, true);
                AudioRecorder audioRecorder = tc51BaseRecordActivity.recorder;
                String recordPath = audioRecorder != null ? audioRecorder.getRecordingPath() : null;
                if (recordPath == null) {
                    return;
                }
                File file = new File(recordPath);
                if (file.exists()) {
                    // The file is removed only if it exists, and the result of delete is not
                    // checked.
                    file.delete();
                    return;
                }
                return;
            case 18:
                Tb92DeviceSettingActivity tb92DeviceSettingActivity = (Tb92DeviceSettingActivity) this.host;
                HomeViewModel homeViewModel = (HomeViewModel) tb92DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails9 = homeViewModel.connectStatus.getValue();
                if (deviceDetails9 != null) {
                    str = deviceDetails9.getMac();
                }
                // The checks run in a fixed order: disconnected, charging, airplane, deep clean, then a
                // missing deviceMac. Only the first that matches applies.
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((ToothbrushSettingBinding) tb92DeviceSettingActivity.getBinding()).checkBox2.setChecked(!((ToothbrushSettingBinding) tb92DeviceSettingActivity.getBinding()).checkBox2.isChecked());
                    return;
                }
                // Charging and deep clean force checkBox2 off. Disconnect, airplane mode and a
                // missing deviceMac instead invert it back to its state before the tap.
                if (tb92DeviceSettingActivity.isCharging) {
                    ((ToothbrushSettingBinding) tb92DeviceSettingActivity.getBinding()).checkBox2.setChecked(false);
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tb92DeviceSettingActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    return;
                }
                if (tb92DeviceSettingActivity.airplaneModeOn) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tb92DeviceSettingActivity.getString(R.string.please_turn_off_airplane_mode_first));
                    ((ToothbrushSettingBinding) tb92DeviceSettingActivity.getBinding()).checkBox2.setChecked(!((ToothbrushSettingBinding) tb92DeviceSettingActivity.getBinding()).checkBox2.isChecked());
                    return;
                }
                if (tb92DeviceSettingActivity.deepCleanOn) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tb92DeviceSettingActivity.getString(R.string.please_close_deep_clean));
                    ((ToothbrushSettingBinding) tb92DeviceSettingActivity.getBinding()).checkBox2.setChecked(false);
                    return;
                }
                // deviceMac is an activity field checked separately from str. The send below still
                // takes its MAC from connectStatus.
                if (tb92DeviceSettingActivity.deviceMac == null) {
                    ((ToothbrushSettingBinding) tb92DeviceSettingActivity.getBinding()).checkBox2.setChecked(!((ToothbrushSettingBinding) tb92DeviceSettingActivity.getBinding()).checkBox2.isChecked());
                    return;
                }
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(TbDataCommands.instance);
                // The switch state is read only after every check has passed.
                // Tb92DeviceSettingStatusCallback on the activity receives the result of
                // setFlagCommand31.
                boolean isChecked2 = ((ToothbrushSettingBinding) tb92DeviceSettingActivity.getBinding()).checkBox2.isChecked();
                HomeViewModel homeViewModel2 = (HomeViewModel) tb92DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails10 = homeViewModel2.connectStatus.getValue();
                TbDataCommands.setFlagCommand31(deviceDetails10 != null ? deviceDetails10.getMac() : null, new Tb92DeviceSettingStatusCallback(tb92DeviceSettingActivity), isChecked2);
                return;
            case 17:
                TbDeviceSettingActivity tbDeviceSettingActivity = (TbDeviceSettingActivity) this.host;
                // Both send paths below go through this one BleHelper singleton, obtained once
                // from SingletonHolder.
                BleHelper bleHelper5 = BleHelper.SingletonHolder.INSTANCE;
                SettingViewModel settingViewModel = (SettingViewModel) tbDeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails11 = settingViewModel.deviceInfo.getValue();
                if (deviceDetails11 != null) {
                    str = deviceDetails11.getMac();
                }
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((ActivityTbSettingBinding) tbDeviceSettingActivity.getBinding()).checkBox.setChecked(!((ActivityTbSettingBinding) tbDeviceSettingActivity.getBinding()).checkBox.isChecked());
                    return;
                }
                // deviceVersion must be known before the firmware check below. A null value reverts the
                // switch silently.
                if (tbDeviceSettingActivity.deviceVersion == null) {
                    ((ActivityTbSettingBinding) tbDeviceSettingActivity.getBinding()).checkBox.setChecked(!((ActivityTbSettingBinding) tbDeviceSettingActivity.getBinding()).checkBox.isChecked());
                    return;
                }
                Log.d("alex", "--固件---" + tbDeviceSettingActivity.deviceVersion);
                String version = tbDeviceSettingActivity.deviceVersion;
                Objects.requireNonNull(version);
                // Firmware 2.0.7 / 2.0.8 on a T91 does not support this option
                boolean isOldFirmware = false;
                // deviceVersion is matched by prefix, so "2.0.75" counts as
                // old as well as "2.0.7". The block only takes effect when the model is also
                // "T91".
                if (version.startsWith("2.0.7")) {
                    isOldFirmware = true;
                } else {
                    String rereadVersion = tbDeviceSettingActivity.deviceVersion;
                    Objects.requireNonNull(rereadVersion);
                    if (rereadVersion.startsWith("2.0.8")) {
                        isOldFirmware = true;
                    }
                }
                // A T91 on matching firmware gets its switch forced off and a "firmware not
                // supported" toast. Other product codes with the same versions carry on to the
                // generic path.
                if (isOldFirmware) {
                    SettingViewModel settingViewModel2 = (SettingViewModel) tbDeviceSettingActivity.getViewModel();
                    DeviceDetails deviceDetails12 = settingViewModel2.deviceInfo.getValue();
                    if (Objects.equals(deviceDetails12 != null ? deviceDetails12.getProductCode() : null, "T91")) {
                        ((ActivityTbSettingBinding) tbDeviceSettingActivity.getBinding()).checkBox.setChecked(false);
                        TipToaster.INSTANCE.showTipRes(R.string.fir_not_supported);
                        return;
                    }
                }
                SettingViewModel settingViewModel3 = (SettingViewModel) tbDeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails13 = settingViewModel3.deviceInfo.getValue();
                // Product code T91 uses its own path, with fixed 6-byte frames sent under code 18.
                // Every other product code builds the 8-byte frame below and sends it under code
                // 32.
                if (Objects.equals(deviceDetails13 != null ? deviceDetails13.getProductCode() : null, "T91")) {
                    if (BleCommandSender.instance == null) {
                        synchronized (BleCommandSender.class) {
                            if (BleCommandSender.instance == null) {
                                BleCommandSender.instance = new BleCommandSender();
                            }
                        }
                    }
                    Objects.requireNonNull(BleCommandSender.instance);
                    SettingViewModel settingViewModel4 = (SettingViewModel) tbDeviceSettingActivity.getViewModel();
                    DeviceDetails deviceDetails14 = settingViewModel4.deviceInfo.getValue();
                    String t91Mac = deviceDetails14 != null ? deviceDetails14.getMac() : null;
                    boolean isChecked3 = ((ActivityTbSettingBinding) tbDeviceSettingActivity.getBinding()).checkBox.isChecked();
                    DeviceStatusCallback deviceStatusCallback = new DeviceStatusCallback(tbDeviceSettingActivity);
                    BleDevice m3 = BleHelper.getConnectedDevice(t91Mac);
                    // With no connected BleDevice for the MAC, the callback is invoked at once
                    // with a null device and SEND_FAILURE. The activity's handler sees the same
                    // result as a failed send.
                    if (m3 == null) {
                        deviceStatusCallback.invoke(m3, SendStatus.SEND_FAILURE);
                        return;
                    }
                    byte[] offCommand = {-86, 20, 1, 1, 0, -66};
                    // The frame is one of two fixed arrays, picked by the checkbox state at send
                    // time. DeviceStatusCallback receives the outcome.
                    bleHelper5.send(18, m3, isChecked3 ? new byte[]{-86, 20, 1, 1, 1, -65} : offCommand, deviceStatusCallback);
                    return;
                }
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(TbDataCommands.instance);
                // 1 when the switch is checked, 0 when not. It is written into byte 6 of the
                // frame.
                int switchState = ((ActivityTbSettingBinding) tbDeviceSettingActivity.getBinding()).checkBox.isChecked() ? 1 : 0;
                SettingViewModel settingViewModel5 = (SettingViewModel) tbDeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails15 = settingViewModel5.deviceInfo.getValue();
                String tbMac = deviceDetails15 != null ? deviceDetails15.getMac() : null;
                DeviceStatusCallbackRestore deviceStatusCallbackRestore = new DeviceStatusCallbackRestore(tbDeviceSettingActivity);
                BleDevice m4 = BleHelper.getConnectedDevice(tbMac);
                // As on the T91 path, a missing connection reports SEND_FAILURE through
                // DeviceStatusCallbackRestore instead of sending.
                if (m4 == null) {
                    deviceStatusCallbackRestore.invoke(m4, SendStatus.SEND_FAILURE);
                    return;
                }
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(TbDataCommands.instance);
                // Bytes 0 to 5 are fixed, byte 6 carries the switch state, and byte 7 takes the
                // value from TbDataCommands.xorChecksum over the 8-byte array. The checksum is
                // computed only after byte 6 is set, so it reflects the chosen state.
                byte[] bArr = new byte[8];
                bArr[0] = -86;
                bArr[1] = 2;
                bArr[2] = (byte) 516;
                bArr[3] = 0;
                bArr[4] = 0;
                bArr[5] = 1;
                bArr[6] = (byte) switchState;
                bArr[7] = (byte) TbDataCommands.xorChecksum(8, bArr);
                LogUtil logUtil = LogUtil.INSTANCE;
                // The finished frame is logged, including its checksum byte, under the
                // TbDataCommandManager tag before it is sent.
                LogUtil.logBytes(bArr, new StringBuilder("TbData: "), "TbDataCommandManager");
                bleHelper5.send(32, m4, bArr, deviceStatusCallbackRestore);
                return;
            case 16:
                // Same shape as case 18, but the airplane check reads the checkBoxFirst switch
                // from the binding rather than an activity field. A missing deviceId is checked
                // after it.
                Tb32DeviceSettingActivity tb32DeviceSettingActivity = (Tb32DeviceSettingActivity) this.host;
                app.tb32.firmware.DeviceViewModel tb32SettingViewModel = (app.tb32.firmware.DeviceViewModel) tb32DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails16 = tb32SettingViewModel.deviceDetails.getValue();
                if (deviceDetails16 != null) {
                    str = deviceDetails16.getMac();
                }
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((TbSettingBinding) tb32DeviceSettingActivity.getBinding()).scam.setChecked(!((TbSettingBinding) tb32DeviceSettingActivity.getBinding()).scam.isChecked());
                    return;
                }
                // Charging forces the switch off. Airplane mode and a missing deviceId revert it to its
                // previous state instead.
                if (tb32DeviceSettingActivity.charging) {
                    ((TbSettingBinding) tb32DeviceSettingActivity.getBinding()).scam.setChecked(false);
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tb32DeviceSettingActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    return;
                }
                if (((TbSettingBinding) tb32DeviceSettingActivity.getBinding()).checkBoxFirst.isChecked()) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tb32DeviceSettingActivity.getString(R.string.please_turn_off_airplane_mode_first));
                    ((TbSettingBinding) tb32DeviceSettingActivity.getBinding()).scam.setChecked(!((TbSettingBinding) tb32DeviceSettingActivity.getBinding()).scam.isChecked());
                    return;
                }
                if (tb32DeviceSettingActivity.deviceId == null) {
                    ((TbSettingBinding) tb32DeviceSettingActivity.getBinding()).scam.setChecked(!((TbSettingBinding) tb32DeviceSettingActivity.getBinding()).scam.isChecked());
                    return;
                }
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Objects.requireNonNull(TbDataCommands.instance);
                boolean isChecked5 = ((TbSettingBinding) tb32DeviceSettingActivity.getBinding()).scam.isChecked();
                app.tb32.firmware.DeviceViewModel tb32SettingViewModel2 = (app.tb32.firmware.DeviceViewModel) tb32DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails17 = tb32SettingViewModel2.deviceDetails.getValue();
                // DeviceSettingStatusUpdate on the activity receives the result of
                // setFlagWithCallback. The MAC is read again from deviceDetails for the send.
                TbDataCommands.setFlagWithCallback(deviceDetails17 != null ? deviceDetails17.getMac() : null, new DeviceSettingStatusUpdate(tb32DeviceSettingActivity), isChecked5);
                return;
            case 15:
                Tb32ControlActivity tb32ControlActivity = (Tb32ControlActivity) this.host;
                // Both brushSettings and modeConfigs must be loaded, or the tap does nothing. A
                // new sheet is created on every tap that passes.
                if (((Tb32ControlViewModel) tb32ControlActivity.getViewModel()).brushSettings.getValue() == null || ((Tb32ControlViewModel) tb32ControlActivity.getViewModel()).modeConfigs.getValue() == null) {
                    return;
                }
                BrushSettingsSheet brushSettingsSheet = new BrushSettingsSheet();
                // Four callbacks are attached to the sheet, each built on the activity: tab mode
                // change, value change, toggle and mode selection.
                brushSettingsSheet.onTabModeChanged = new ModeSelectCallback(tb32ControlActivity);
                brushSettingsSheet.onValueChanged = new ModeSwitchCallback(tb32ControlActivity);
                brushSettingsSheet.onToggled = new BlurToggleHandler(tb32ControlActivity);
                brushSettingsSheet.onModeSelected = new GearRestoreHandler(tb32ControlActivity);
                // The sheet is stored in uiHelper before it is filled. The label and show steps
                // below reach it through that field.
                tb32ControlActivity.uiHelper = brushSettingsSheet;
                BrushSettings value3 = ((Tb32ControlViewModel) tb32ControlActivity.getViewModel()).brushSettings.getValue();
                ModeConfigs value4 = ((Tb32ControlViewModel) tb32ControlActivity.getViewModel()).modeConfigs.getValue();
                // mode and brushState are set before updateTabLayout, and modeConfig before
                // updateViews, so updateViews renders with both values in place.
                if (value3 != null) {
                    brushSettingsSheet.mode = value3.getMode();
                    brushSettingsSheet.brushState = value3;
                    brushSettingsSheet.updateTabLayout();
                }
                if (value4 != null) {
                    brushSettingsSheet.modeConfig = value4;
                }
                brushSettingsSheet.updateViews();
                BrushSettingsSheet brushSettingsSheet2 = tb32ControlActivity.uiHelper;
                if (brushSettingsSheet2 != null) {
                    DeviceDetails value5 = ((Tb32ControlViewModel) tb32ControlActivity.getViewModel()).deviceDetails.getValue();
                    if (value5 != null) {
                        str = value5.getMac();
                    }
                    // The label needs a MAC. With settings loaded but deviceDetails still empty,
                    // this throws before the sheet is shown.
                    Objects.requireNonNull(str);
                    brushSettingsSheet2.label = str;
                }
                DialogFragment dialogFragment = tb32ControlActivity.uiHelper;
                if (dialogFragment != null) {
                    // The sheet is shown with an empty tag through the activity's support fragment
                    // manager.
                    dialogFragment.show(tb32ControlActivity.getSupportFragmentManager(), "");
                    return;
                }
                return;
            case 14:
                Sc51SettingActivity sc51SettingActivity = (Sc51SettingActivity) this.host;
                // base_url is taken from the loaded user manual, or null if none has arrived yet.
                // The instructions activity is started either way, with device type SC51.
                UserManualBean value6 = ((Sc51SettingViewModel) sc51SettingActivity.getViewModel()).userManual.getValue();
                if (value6 != null) {
                    str = value6.getBaseUrl();
                }
                Intent instructionsIntent = new Intent(sc51SettingActivity, InstructionsActivity.class);
                instructionsIntent.putExtra("device_type", "SC51");
                instructionsIntent.putExtra("base_url", str);
                sc51SettingActivity.startActivity(instructionsIntent);
                return;
            case 13:
                Sc51ExtraWaterIntakeActivity sc51ExtraWaterIntakeActivity = (Sc51ExtraWaterIntakeActivity) this.host;
                // Every tap sets the same fixed amount. No connection check or view-model state is
                // involved.
                sc51ExtraWaterIntakeActivity.setWaterAmountText(350);
                return;
            case 12:
                Pb51TypeCActivity pb51TypeCActivity = (Pb51TypeCActivity) this.host;
                device.viewmodel.DeviceViewModel deviceViewModel3 = (device.viewmodel.DeviceViewModel) pb51TypeCActivity.getViewModel();
                DeviceDetails deviceDetails18 = deviceViewModel3.deviceDetails.getValue();
                if (deviceDetails18 != null) {
                    str = deviceDetails18.getMac();
                }
                // Unlike most cases, the switch is not reverted here. A disconnected device only
                // shows a toast.
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return;
                }
                device.viewmodel.DeviceViewModel deviceViewModel4 = (device.viewmodel.DeviceViewModel) pb51TypeCActivity.getViewModel();
                ChargerState chargerState = deviceViewModel4.chargerLive.getValue();
                // Maps chargingMode 0 to 4 onto the labels pb_charging_mode_1 to
                // pb_charging_mode_5. A null mode or any other value gives an empty label. For
                // example, mode 2 gives pb_charging_mode_3 and mode 7 gives "".
                Integer d = chargerState != null ? chargerState.getChargingMode() : null;
                if (d != null && d.intValue() == 0) {
                    str = pb51TypeCActivity.getString(R.string.pb_charging_mode_1);
                } else if (d == null || d.intValue() != 1) {
                    if (d == null || d.intValue() != 2) {
                        if (d == null || d.intValue() != 3) {
                            if (d == null || d.intValue() != 4) {
                                str = "";
                            } else {
                                str = pb51TypeCActivity.getString(R.string.pb_charging_mode_5);
                            }
                        } else {
                            str = pb51TypeCActivity.getString(R.string.pb_charging_mode_4);
                        }
                    } else {
                        str = pb51TypeCActivity.getString(R.string.pb_charging_mode_3);
                    }
                } else {
                    str = pb51TypeCActivity.getString(R.string.pb_charging_mode_2);
                }
                // The same label is used twice: once formatted into the tip text, and once as the
                // option value shown in the dialog.
                String string6 = pb51TypeCActivity.getString(R.string.pb_type_c_mode_tip, str);
                String string7 = pb51TypeCActivity.getString(R.string.pb_charging_mode);
                // The popup is created before the dialog and passed, with 3 and the dialog, to the
                // ActionClickListener on the option row. Tapping the row can then act on both the
                // popup and the dialog.
                com.norvetix.main.device.pb.ChargingModePopup chargingModePopup = new com.norvetix.main.device.pb.ChargingModePopup(pb51TypeCActivity);
                Dialog dialog = new Dialog(pb51TypeCActivity, R.style.RoundedDialogTheme);
                View inflate = LayoutInflater.from(pb51TypeCActivity).inflate(R.layout.dialog_option_tip, null);
                dialog.setContentView(inflate);
                ((TextView) inflate.findViewById(R.id.tv_tip_content)).setText(string6);
                ((TextView) inflate.findViewById(R.id.tv_option_title)).setText(string7);
                ((TextView) inflate.findViewById(R.id.tv_option_value)).setText(str);
                inflate.findViewById(R.id.layout_option).setOnClickListener(new ActionClickListener(chargingModePopup, 3, dialog));
                // With both cancel paths off, neither back nor a touch outside closes the dialog.
                // It closes only through its own views.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The window is resized after show. Its width is 90 percent of the screen, so a
                // 1080-pixel-wide screen gives 972. Height -2 is WRAP_CONTENT and gravity 17 is
                // CENTER.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout((int) (pb51TypeCActivity.getResources().getDisplayMetrics().widthPixels * 0.9f), -2);
                    window.setGravity(17);
                    return;
                }
                return;
            case 11:
                Pb51SettingActivity pb51SettingActivity = (Pb51SettingActivity) this.host;
                viewmodel.TbDeviceSettingViewModel pbSettingViewModel = (viewmodel.TbDeviceSettingViewModel) pb51SettingActivity.getViewModel();
                DeviceDetails deviceDetails19 = pbSettingViewModel.deviceDetails.getValue();
                if (deviceDetails19 != null) {
                    str = deviceDetails19.getMac();
                }
                // The factory-reset confirmation appears only while the device is connected.
                // ConfirmCallback on the activity handles the user's choice.
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                String string8 = pb51SettingActivity.getString(R.string.factory_data_reset_hint);
                String string9 = pb51SettingActivity.getString(R.string.factory_data_reset_tip);
                DialogHelper.showCancelConfirm(pb51SettingActivity, string8, string9, new com.norvetix.main.device.pb.ConfirmCallback(pb51SettingActivity));
                return;
            case 10:
                Pb51ScreenSettingActivity pb51ScreenSettingActivity = (Pb51ScreenSettingActivity) this.host;
                TextView textView2 = ((PbScreenSettingBinding) pb51ScreenSettingActivity.getBinding()).titleText;
                // Two battery display choices: the integer label maps to 0 and the one-decimal
                // label to 1. The preselected value is the charger state's batteryDisplayFormat,
                // or 0 when no charger state is loaded.
                ArrayList<ValueLabel> arrayList2 = new ArrayList<>();
                String string10 = pb51ScreenSettingActivity.getString(R.string.pb_screen_battery_integer);
                arrayList2.add(new ValueLabel(string10, 0));
                String string11 = pb51ScreenSettingActivity.getString(R.string.pb_screen_battery_one_decimal);
                arrayList2.add(new ValueLabel(string11, 1));
                device.viewmodel.DeviceViewModel deviceViewModel5 = (device.viewmodel.DeviceViewModel) pb51ScreenSettingActivity.getViewModel();
                ChargerState value7 = deviceViewModel5.chargerLive.getValue();
                int selectedOption = value7 != null ? value7.getBatteryDisplayFormat() : 0;
                String string12 = pb51ScreenSettingActivity.getString(R.string.pb_screen_battery_display);
                // ScreenSettingSelectCallback is given the title text view and the activity, and
                // is wrapped in a Callbacks adapter with 2.
                ScreenSettingSelectCallback screenSettingSelectCallback = new ScreenSettingSelectCallback(textView2, pb51ScreenSettingActivity);
                PopupSingleSelectV2.Callbacks callbackAdapter = new PopupSingleSelectV2.Callbacks(screenSettingSelectCallback, 2);
                Activity topActivity2 = ActivityUtils.getTopActivity();
                // The popup opens on the top activity, with touch-outside dismissal turned off,
                // the same way as the age-group wheel in case 21.
                PopupSingleSelectV2 popupSingleSelectV2 = new PopupSingleSelectV2(topActivity2, string12, arrayList2, selectedOption, false, false);
                popupSingleSelectV2.setCallbacks(callbackAdapter);
                PopupInfo popupInfo2 = new PopupInfo();
                popupInfo2.isDismissOnTouchOutside = Boolean.FALSE;
                popupSingleSelectV2.popupInfo = popupInfo2;
                popupSingleSelectV2.show();
                return;
            case 9:
                MM61InformationAddActivity mM61InformationAddActivity = (MM61InformationAddActivity) this.host;
                // Mirrors case 22 for this device form. The search screens are closed and the name
                // is stored under user_name, then type 1 adds, type 2 edits, and any other type
                // stops.
                if (ActivityStack.isActivityExist(ScanningDevicesListActivity.class)) {
                    ActivityStack.finishActivity(ScanningDevicesListActivity.class);
                }
                if (ActivityStack.isActivityExist(HandSearchActivity.class)) {
                    ActivityStack.finishActivity(HandSearchActivity.class);
                }
                if (ActivityStack.isActivityExist(DeviceCategoryActivity.class)) {
                    ActivityStack.finishActivity(DeviceCategoryActivity.class);
                }
                String valueOf3 = String.valueOf(((AddMmInformationBinding) mM61InformationAddActivity.getBinding()).searchInput.getText());
                MMKV.defaultMMKV().encode("user_name", valueOf3);
                String valueOf4 = String.valueOf(((AddMmInformationBinding) mM61InformationAddActivity.getBinding()).searchInput.getText());
                int mm61Type = mM61InformationAddActivity.type;
                if (mm61Type == 1) {
                    DeviceViewModel deviceViewModel6 = (DeviceViewModel) mM61InformationAddActivity.getViewModel();
                    // The add path fills modelField, serialField and titleField before launchUI. A
                    // null scanned device throws after modelField has been set.
                    deviceViewModel6.modelField.set(DeviceCache.deviceName);
                    BleDevice mmDevice = mM61InformationAddActivity.device;
                    Objects.requireNonNull(mmDevice);
                    deviceViewModel6.serialField.set(mmDevice.getMac());
                    deviceViewModel6.titleField.set(mM61InformationAddActivity.productCode);
                    BleDevice mmDevice2 = mM61InformationAddActivity.device;
                    SPUtils.getInstance().put("LAST_DEVICE_MAC", mmDevice2 != null ? mmDevice2.getMac() : null);
                    DeviceViewModel deviceViewModel7 = (DeviceViewModel) mM61InformationAddActivity.getViewModel();
                    deviceViewModel7.launchUI(new ClearDeviceAction(deviceViewModel7), new Mm61AddCoroutine(deviceViewModel7, valueOf4, null));
                    return;
                }
                if (mm61Type != 2) {
                    return;
                }
                DeviceViewModel deviceViewModel8 = (DeviceViewModel) mM61InformationAddActivity.getViewModel();
                // deviceId passes through String.valueOf, so a missing extra is sent as the text
                // "null".
                deviceViewModel8.launchUI(new ResetFlagAction(deviceViewModel8), new Mm61EditCoroutine(deviceViewModel8, String.valueOf(mM61InformationAddActivity.getIntent().getStringExtra("deviceId")), valueOf4, null));
                return;
            case 8:
                Hd71DeviceSettingActivity hd71DeviceSettingActivity = (Hd71DeviceSettingActivity) this.host;
                ProfileViewModel profileViewModel = (ProfileViewModel) hd71DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails20 = profileViewModel.resultLiveData.getValue();
                if (deviceDetails20 != null) {
                    str = deviceDetails20.getMac();
                }
                // A disconnected device reverts checkBoxThird to its state before the tap and
                // shows a toast.
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((HdSettingBinding) hd71DeviceSettingActivity.getBinding()).checkBoxThird.setChecked(!((HdSettingBinding) hd71DeviceSettingActivity.getBinding()).checkBoxThird.isChecked());
                    return;
                }
                ProfileViewModel profileViewModel2 = (ProfileViewModel) hd71DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails21 = profileViewModel2.resultLiveData.getValue();
                // Connection is checked a second time on a fresh read of resultLiveData. If that
                // check fails, nothing is sent and the switch is left as tapped.
                if (BleHelper.isMacConnected(deviceDetails21 != null ? deviceDetails21.getMac() : null)) {
                    if (HdDataCommands.instance == null) {
                        synchronized (HdDataCommands.class) {
                            if (HdDataCommands.instance == null) {
                                HdDataCommands.instance = new HdDataCommands();
                            }
                        }
                    }
                    Objects.requireNonNull(HdDataCommands.instance);
                    boolean isChecked6 = ((HdSettingBinding) hd71DeviceSettingActivity.getBinding()).checkBoxThird.isChecked();
                    ProfileViewModel profileViewModel3 = (ProfileViewModel) hd71DeviceSettingActivity.getViewModel();
                    DeviceDetails deviceDetails22 = profileViewModel3.resultLiveData.getValue();
                    // The checked state of checkBoxThird goes to sendModeOn60Alt with the freshly
                    // read MAC.
                    HdDataCommands.sendModeOn60Alt(deviceDetails22 != null ? deviceDetails22.getMac() : null, isChecked6);
                    return;
                }
                return;
            case 7:
                Hd71ControlsActivity hd71ControlsActivity = (Hd71ControlsActivity) this.host;
                // With Bluetooth off, the user is prompted to enable it and no connection is
                // attempted. Connecting starts only on a later tap, once Bluetooth is on.
                if (!BleHelper.isBluetoothEnabled()) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, hd71ControlsActivity.getString(R.string.please_turn_on_bluetooth));
                    BleHelper.requestBluetoothEnable(hd71ControlsActivity);
                    return;
                } else {
                    hd71ControlsActivity.startConnecting();
                    return;
                }
            case 6:
                Hd52DeviceSettingActivity hd52DeviceSettingActivity = (Hd52DeviceSettingActivity) this.host;
                ScanViewModel scanViewModel = (ScanViewModel) hd52DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails23 = scanViewModel.stateEvent.getValue();
                if (deviceDetails23 != null) {
                    str = deviceDetails23.getMac();
                }
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return;
                }
                // The factory reset passes three gates in order: connection, error code, then the
                // close-timer state. Only then is the confirmation shown.
                ArrayList<DeviceDetails> arrayList3 = DeviceCache.deviceList;
                ScanViewModel scanViewModel2 = (ScanViewModel) hd52DeviceSettingActivity.getViewModel();
                DeviceDetails value8 = scanViewModel2.stateEvent.getValue();
                Objects.requireNonNull(value8);
                int errorCode = DeviceErrorCodes.getErrorCode(value8);
                // Error code 35 is treated the same as 0 and lets the reset continue. Any other
                // non-zero code is shown instead, so a code of 12 calls showErrorCode(12) and
                // stops.
                if (errorCode != 0 && errorCode != 35) {
                    hd52DeviceSettingActivity.showErrorCode(errorCode);
                    return;
                }
                ScanViewModel scanViewModel3 = (ScanViewModel) hd52DeviceSettingActivity.getViewModel();
                DryerStatus value9 = scanViewModel3.resultEvent.getValue();
                // A loaded dryer status with its close timer active blocks the reset with a tip. A
                // missing status does not block it.
                if (value9 != null && value9.isCloseTimer()) {
                    TipToaster.INSTANCE.showTipRes(R.string.hd_auto_protect_tip);
                    return;
                }
                String string13 = hd52DeviceSettingActivity.getString(R.string.factory_data_reset_hint);
                String string14 = hd52DeviceSettingActivity.getString(R.string.factory_data_reset_tip);
                // ResetConfirmListener on the activity receives the result of the cancel or
                // confirm dialog.
                DialogHelper.showCancelConfirm(hd52DeviceSettingActivity, string13, string14, new com.norvetix.main.device.hd.hd52.ResetConfirmListener(hd52DeviceSettingActivity));
                return;
            case 5:
                Hd51DeviceSettingActivity hd51DeviceSettingActivity = (Hd51DeviceSettingActivity) this.host;
                DeviceListViewModel deviceListViewModel = (DeviceListViewModel) hd51DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails24 = deviceListViewModel.stateLiveData.getValue();
                if (deviceDetails24 != null) {
                    str = deviceDetails24.getMac();
                }
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    ((HdSettingBinding) hd51DeviceSettingActivity.getBinding()).checkBoxFourth.setChecked(!((HdSettingBinding) hd51DeviceSettingActivity.getBinding()).checkBoxFourth.isChecked());
                    return;
                }
                ((HdSettingBinding) hd51DeviceSettingActivity.getBinding()).layoutEleventh.setVisibility(((HdSettingBinding) hd51DeviceSettingActivity.getBinding()).checkBoxFourth.isChecked() ? View.VISIBLE : View.GONE);
                DeviceListViewModel deviceListViewModel2 = (DeviceListViewModel) hd51DeviceSettingActivity.getViewModel();
                DeviceDetails deviceDetails25 = deviceListViewModel2.stateLiveData.getValue();
                if (BleHelper.isMacConnected(deviceDetails25 != null ? deviceDetails25.getMac() : null)) {
                    if (HdDataCommands.instance == null) {
                        synchronized (HdDataCommands.class) {
                            if (HdDataCommands.instance == null) {
                                HdDataCommands.instance = new HdDataCommands();
                            }
                        }
                    }
                    Objects.requireNonNull(HdDataCommands.instance);
                    boolean isChecked7 = ((HdSettingBinding) hd51DeviceSettingActivity.getBinding()).checkBoxFourth.isChecked();
                    DeviceListViewModel deviceListViewModel3 = (DeviceListViewModel) hd51DeviceSettingActivity.getViewModel();
                    DeviceDetails deviceDetails26 = deviceListViewModel3.stateLiveData.getValue();
                    // The checked state of checkBoxFourth goes to sendModeOn58, using the MAC read
                    // again from stateLiveData.
                    HdDataCommands.sendModeOn58(deviceDetails26 != null ? deviceDetails26.getMac() : null, isChecked7);
                    return;
                }
                return;
            case 4:
                Fl71UsefulOptionActivity fl71UsefulOptionActivity = (Fl71UsefulOptionActivity) this.host;
                ConfirmViewModel confirmViewModel = (ConfirmViewModel) fl71UsefulOptionActivity.getViewModel();
                DeviceDetails value10 = confirmViewModel.navigateEvent.getValue();
                if (value10 != null) {
                    str = value10.getMac();
                }
                // The timer screen is guarded by three checks in order: connection, the light's
                // main switch, then the radar switch.
                if (!BleHelper.isMacConnected(str)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return;
                }
                ConfirmViewModel confirmViewModel2 = (ConfirmViewModel) fl71UsefulOptionActivity.getViewModel();
                LightConfig value11 = confirmViewModel2.toastEvent.getValue();
                // A null LightConfig passes this check. Only a loaded config with its main switch
                // off blocks the timer.
                if (value11 != null && !value11.isMainSwitchOn()) {
                    TipToaster.INSTANCE.showTipRes(R.string.open_main_switch);
                    return;
                }
                if (((FlUsefulOptionBinding) fl71UsefulOptionActivity.getBinding()).switchRadar.isChecked()) {
                    TipToaster.INSTANCE.showTipRes(R.string.close_radar_first);
                    return;
                }
                ConfirmViewModel confirmViewModel3 = (ConfirmViewModel) fl71UsefulOptionActivity.getViewModel();
                Intent timerIntent = new Intent(fl71UsefulOptionActivity, Fl71TimerActivity.class);
                // The timer activity receives navigateEvent's current DeviceDetails as an extra,
                // read again at this point.
                timerIntent.putExtra("deviceDetails", confirmViewModel3.navigateEvent.getValue());
                fl71UsefulOptionActivity.startActivity(timerIntent);
                return;
            case 3:
                Fl71DeviceSettingActivity fl71DeviceSettingActivity = (Fl71DeviceSettingActivity) this.host;
                UserGuideBean value12 = ((DeviceSettingsViewModel) fl71DeviceSettingActivity.getViewModel()).modeEvent.getValue();
                // Both the user-guide bean and its usage URL must be present, or the tap throws
                // before any intent is built.
                Objects.requireNonNull(value12);
                String usageUrl = value12.getUsageUrl();
                Objects.requireNonNull(usageUrl);
                Intent guideIntent = new Intent(fl71DeviceSettingActivity, UserGuideActivity.class);
                guideIntent.putExtra("device_type", "FL71");
                guideIntent.putExtra("url", usageUrl);
                fl71DeviceSettingActivity.startActivity(guideIntent);
                return;
            case 2:
                PopupVmMenu popupVmMenu = (PopupVmMenu) this.host;
                popupVmMenu.dismiss();
                return;
            case 1:
                PopupOptionWheelSelect popupOptionWheelSelect2 = (PopupOptionWheelSelect) this.host;
                // The listener is told about the cancel before the popup is dismissed. A popup
                // with no listener is simply dismissed.
                PopupOptionWheelSelect.OnOptionSelectListener onOptionSelectListener = popupOptionWheelSelect2.onClickListener;
                if (onOptionSelectListener != null) {
                    onOptionSelectListener.onCancel();
                }
                popupOptionWheelSelect2.dismiss();
                return;
            case 0:
                PopupDoubleTimeSelect popupDoubleTimeSelect = (PopupDoubleTimeSelect) this.host;
                popupDoubleTimeSelect.dismiss();
                return;
            default:
                // Any type not matched above is treated as the user help screen, and the tap
                // behaves like pressing back.
                UserHelpActivity userHelpActivity = (UserHelpActivity) this.host;
                userHelpActivity.onBackPressed();
                return;
        }
    }
}
