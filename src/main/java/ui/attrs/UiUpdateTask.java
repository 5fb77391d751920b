/*
 * Runs one deferred update, chosen by the integer kind, against a target object and a payload.
 * Most kinds refresh an activity's view binding, LiveData or adapters from a device data bean, or
 * react to the SendStatus of a BLE command. The run method casts target and payload to the types
 * that kind expects, so a task built with the wrong pair fails with a ClassCastException when it
 * runs. Because most branches touch views and LiveData.setValue, the task has to run on the
 * Android main thread. Several branches start more work: they launch view-model jobs through
 * launchUI, post follow-up runnables, or send BLE commands through lazily created command
 * singletons.
 */
package ui.attrs;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.binding2.BaseWallpaperBinding;
import app.binding2.BatteryDesignBinding;
import app.binding2.CalibrateThreeBinding;
import app.binding2.ActivityMm61ControlBinding;
import app.binding2.FlSettingBinding;
import app.binding2.HdSettingBinding;
import app.binding2.ActivityHd52SettingBinding;
import app.binding2.TbControlBinding;
import app.binding2.TcControlBinding;
import app.binding2.TimerActivityBinding;
import app.binding2.ActivityMm61UsefulOptionBinding;

import app.ble2.BleHelper;
import app.ble2.SendStatus;

import app.device.callbacks.RestoreFailedRunnable;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.banner.BannerViewPager;
import com.norvetix.main.device.fl.Fl71DeviceSettingActivity;
import com.norvetix.main.device.fl.Fl71TimerActivity;
import com.norvetix.main.device.hd.hd51.Hd51DeviceSettingActivity;
import com.norvetix.main.device.hd.hd52.Hd52DeviceSettingActivity;
import com.norvetix.main.device.hd.hd71.Hd71DeviceSettingActivity;
import com.norvetix.main.device.hd.hs51.Hs51DeviceSettingActivity;
import com.norvetix.main.device.mm.MM61ControlActivity;
import com.norvetix.main.device.mm.MM61PracticalActivity;
import com.norvetix.main.device.pb.Pb51BatteryDesignActivity;
import com.norvetix.main.device.sc.Sc51DrinkReminderActivity;
import com.norvetix.main.device.tb.calibrate.CalibrateThreeActivity;
import com.norvetix.main.device.tb.tb32.Tb32ControlActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbControlsActivity;
import com.norvetix.main.device.tb.tb91_tb31.TbDeviceSettingActivity;
import com.norvetix.main.device.tb.tb92.Tb92ControlActivity;
import com.norvetix.main.device.tb.tb92.Tb92ModeActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseAudioActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseFestivalActivity;
import com.norvetix.main.device.tb.tc51.Tc51BaseWallpaperActivity;
import com.norvetix.main.device.tb.tc51.Tc51ControlActivity;
import com.zalberex.norvetix.R;

import app.ble.DataCommandManager;
import app.ble.TbDataCommands;

import app.device.fl71.ConnectStateRunnable;

import app.device.BatteryInfo;
import app.device.DeviceSettings;
import app.device.DeviceStatus;
import app.device.ExtendedBrushSettings;
import app.device.LampState;
import app.device.LightConfig;

import app.ble.viewmodel.ClearErrorAction;
import app.ble.viewmodel.DeviceSettingsViewModel;
import app.ble.viewmodel.GetPropertyListContinuation;
import app.ble.viewmodel.PairViewModel;

import app.device.hd52.Hd52SettingLatestFirmwareLoader;
import app.device.hd52.ScanViewModel;
import app.device.hd52.SecondStatusAction;

import app.hd71.work.ClearDataAction;
import app.hd71.work.ProfileViewModel;
import app.hd71.work.SettingLatestFirmwareFetchJob;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.log.LogUtil;
import app.toast.TipToaster;

import lunar.LunarDate;
import lunar.SolarDate;

import device.mm61.viewmodel.ControlViewModel;

import app.model.DeviceDetails;
import app.model.Tc51FestivalBean;

import device.viewmodel.DeviceViewModel;

import k8.MallViewModel;

import app.tb92.viewmodel.DeviceStatusViewModel;

import app.viewmodel2.BrushingThemeContinuation;
import app.viewmodel2.GetWallpapersCoroutine;
import app.viewmodel2.LogErrorAction;
import app.viewmodel2.NoOpActionT;
import app.viewmodel2.StatsViewModel;
import app.viewmodel2.Tc51ControlViewModel;
import app.viewmodel2.TimerViewModel;

import app.ui.adapter3.ThemeAdapter;
import app.ui.adapter3.WallpaperAdapter;


import app.ble.device.DeviceVersionData;
import kotlin.text.StringsKt;

/**
 * Immutable task: the three public final fields are set once in a constructor and only read in
 * run, so one instance can be run more than once with the same effect on the same objects.
 */
public final class UiUpdateTask implements Runnable {
    /**
     * Selects the branch in run; each value fixes which types target and payload must hold, and
     * any value without its own case falls to the default branch.
     */
    public final int kind;
    /**
     * Object the branch acts on, usually an activity; for the SendStatus branches it holds the
     * status instead.
     */
    public final Object target;
    /**
     * Second input of the branch, such as a data bean, a string, a BleDevice or, for the
     * SendStatus branches, the activity.
     */
    public final Object payload;

    /**
     * General constructor; the caller must pair kind with the target and payload types that the
     * matching case casts to.
     */
    public UiUpdateTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 4; note the argument order is list first, activity second, the reverse of
     * the target-then-payload order of the general constructor.
     */
    public UiUpdateTask(ArrayList arrayList, Fl71TimerActivity fl71TimerActivityHd71) {
        this.kind = 4;
        this.payload = arrayList;
        this.target = fl71TimerActivityHd71;
    }

    /**
     * Dispatches on kind and returns at the end of each case, so no branch falls through into the
     * next.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0: hands the list to the static refresh helper of the banner pager, which
                // does the actual update.
                BannerViewPager bannerViewPager = (BannerViewPager) this.target;
                List list = (List) this.payload;
                BannerViewPager.refreshData(bannerViewPager, list);
                return;
            case 1:
                // Kind 1: send timeout check for a BLE task.
                BleHelper bleHelper = (BleHelper) this.target;
                BleHelper.SendTask task = (BleHelper.SendTask) this.payload;
                // The Kotlin Intrinsics checks throw a NullPointerException naming the parameter
                // if target or payload is null.
                Intrinsics.checkNotNullParameter(bleHelper, "this$0");
                Intrinsics.checkNotNullParameter(task, "$task");
                // Identity comparison: the timeout only applies if this exact task is still the
                // one being sent; if the helper has already moved on to another task, the stale
                // timeout is dropped.
                if (bleHelper.sendingTask == task) {
                    bleHelper.handleTimeout(SendStatus.TIMEOUT);
                    return;
                }
                return;
            case 2:
                // Kind 2: applies an FL71 config to the settings screen.
                Fl71DeviceSettingActivity flSettingActivity = (Fl71DeviceSettingActivity) this.target;
                LightConfig info = (LightConfig) this.payload;
                Intrinsics.checkNotNullParameter(flSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(info, "$fl71DeviceInfoBean");
                ((DeviceSettingsViewModel) flSettingActivity.getViewModel()).errorEvent.setValue(info);
                ((FlSettingBinding) flSettingActivity.getBinding()).cbEnable.setChecked(info.isBuzzerSwitch());
                return;
            case 3:
                // Kind 3: result of an FL71 send; target is the status and payload the activity.
                SendStatus flStatus = (SendStatus) this.target;
                Fl71DeviceSettingActivity flActivity = (Fl71DeviceSettingActivity) this.payload;
                Intrinsics.checkNotNullParameter(flStatus, "$status");
                Intrinsics.checkNotNullParameter(flActivity, "this$0");
                // Success only records that the sync completed. Any other status shows the failure
                // toast and closes the loading shown at confirm.
                if (flStatus == SendStatus.SUCCESS) {
                    flActivity.factoryResetPending = true;
                    return;
                } else {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    flActivity.dismissLoading();
                    return;
                }
            case 4:
                // Kind 4: renders the FL71 timer list and then refreshes the device property list.
                List timerList = (List) this.payload;
                Fl71TimerActivity fl71TimerActivity = (Fl71TimerActivity) this.target;
                Intrinsics.checkNotNullParameter(timerList, "$timerList");
                Intrinsics.checkNotNullParameter(fl71TimerActivity, "this$0");
                // An empty list swaps the recycler view out for the container view, so exactly one
                // of the two is visible after this step.
                if (timerList.isEmpty()) {
                    ((TimerActivityBinding) fl71TimerActivity.getBinding()).recyclerView.setVisibility(View.GONE);
                    ((TimerActivityBinding) fl71TimerActivity.getBinding()).container.setVisibility(View.VISIBLE);
                } else {
                    ((TimerActivityBinding) fl71TimerActivity.getBinding()).recyclerView.setVisibility(View.VISIBLE);
                    ((TimerActivityBinding) fl71TimerActivity.getBinding()).container.setVisibility(View.GONE);
                }
                // The adapter is a late-initialised property; if it has not been set yet, this
                // branch throws an UninitializedPropertyAccessException instead of updating the
                // list.
                BaseQuickAdapter badgeItem = fl71TimerActivity.flTimerAdapter;
                if (badgeItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("flTimerAdapter");
                    throw null;
                }
                badgeItem.setList(timerList);
                // Caps the timer count in the UI: with 4 timers the timer text stays enabled at
                // full alpha, with 5 or more it is dimmed to 0.4 and disabled.
                if (timerList.size() >= 5) {
                    ((TimerActivityBinding) fl71TimerActivity.getBinding()).timerText.setAlpha(0.4f);
                    ((TimerActivityBinding) fl71TimerActivity.getBinding()).timerText.setEnabled(false);
                } else {
                    ((TimerActivityBinding) fl71TimerActivity.getBinding()).timerText.setAlpha(1.0f);
                    ((TimerActivityBinding) fl71TimerActivity.getBinding()).timerText.setEnabled(true);
                }
                // After the list is shown, launches a view-model job that fetches the property
                // list for "FL71", with ClearErrorAction passed as the first launchUI argument.
                PairViewModel pairViewModel = (PairViewModel) fl71TimerActivity.getViewModel();
                ClearErrorAction loading = new ClearErrorAction(pairViewModel);
                GetPropertyListContinuation fetch = new GetPropertyListContinuation(pairViewModel, "FL71", null);
                pairViewModel.launchUI(loading, fetch);
                return;
            case 5:
                // Kind 5: shows the HD51 duration string in the fourth text view.
                Hd51DeviceSettingActivity hd51Activity = (Hd51DeviceSettingActivity) this.target;
                String hd51Duration = (String) this.payload;
                Intrinsics.checkNotNullParameter(hd51Activity, "this$0");
                Intrinsics.checkNotNullParameter(hd51Duration, "$duration");
                ((HdSettingBinding) hd51Activity.getBinding()).textFourth.setText(hd51Duration);
                return;
            case 6:
                // Kind 6: shows the HD52 firmware version, then asks for the latest firmware for
                // it.
                Hd52DeviceSettingActivity hd52Activity = (Hd52DeviceSettingActivity) this.target;
                DeviceVersionData hd52VersionData = (DeviceVersionData) this.payload;
                Intrinsics.checkNotNullParameter(hd52Activity, "this$0");
                Intrinsics.checkNotNullParameter(hd52VersionData, "$devicesVersionData");
                ((ActivityHd52SettingBinding) hd52Activity.getBinding()).titleFifth.setText(hd52VersionData.bleVersion);
                // The BLE version string is stored as deviceId as well as shown in the title.
                hd52Activity.deviceId = hd52VersionData.bleVersion;
                ScanViewModel hd52ViewModel = (ScanViewModel) hd52Activity.getViewModel();
                DeviceDetails hd52Details = hd52ViewModel.stateEvent.getValue();
                // Device number comes from the current value of the view model's stateEvent; if
                // that holds no details, deviceName is set to null.
                hd52Activity.deviceName = hd52Details == null ? null : hd52Details.getDeviceNo();
                String hd52Version = hd52VersionData.bleVersion;
                ScanViewModel hd52LaunchViewModel = (ScanViewModel) hd52Activity.getViewModel();
                String hd52DeviceName = hd52Activity.deviceName;
                // Throws a NullPointerException when deviceName is null, after the field has
                // already been written, so the firmware lookup below needs the device details to
                // be loaded first.
                Intrinsics.checkNotNull(hd52DeviceName);
                // productModel must also be non-null, or the parameter check below throws.
                String hd52ProductCode = hd52Activity.productModel;
                Intrinsics.checkNotNullParameter(hd52Version, "currentVersion");
                Intrinsics.checkNotNullParameter(hd52ProductCode, "productCode");
                SecondStatusAction hd52Loading = new SecondStatusAction(hd52LaunchViewModel);
                // The loader gets the current version, the view model, the device number and the
                // product code; launchUI runs it with the SecondStatusAction as its first
                // argument.
                Hd52SettingLatestFirmwareLoader hd52FetchJob = new Hd52SettingLatestFirmwareLoader(hd52Version, hd52LaunchViewModel, hd52DeviceName, hd52ProductCode);
                hd52LaunchViewModel.launchUI(hd52Loading, hd52FetchJob);
                return;
            case 7:
                // Kind 7: result of an HD52 send; target is the status and payload the activity.
                SendStatus hd52Status = (SendStatus) this.target;
                Hd52DeviceSettingActivity hd52ResetActivity = (Hd52DeviceSettingActivity) this.payload;
                Intrinsics.checkNotNullParameter(hd52Status, "$status");
                Intrinsics.checkNotNullParameter(hd52ResetActivity, "this$0");
                // On success the activity shows the toast, refreshes the device name and requests
                // device info again; the loading indicator is not dismissed in this branch.
                if (hd52Status == SendStatus.SUCCESS) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.factory_data_reset_success_new));
                    hd52ResetActivity.showDeviceName();
                    hd52ResetActivity.requestDeviceInfo();
                    return;
                }
                // Failure closes the loading first and then shows the generic failure toast.
                hd52ResetActivity.dismissLoading();
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                return;
            case 8:
                // Kind 8: same flow as kind 6 for HD71, storing the version in the version field
                // and reading details from resultLiveData.
                Hd71DeviceSettingActivity hd71Activity = (Hd71DeviceSettingActivity) this.target;
                DeviceVersionData hd71VersionData = (DeviceVersionData) this.payload;
                Intrinsics.checkNotNullParameter(hd71Activity, "this$0");
                Intrinsics.checkNotNullParameter(hd71VersionData, "$devicesVersionData");
                ((HdSettingBinding) hd71Activity.getBinding()).textSeventh.setText(hd71VersionData.bleVersion);
                hd71Activity.version = hd71VersionData.bleVersion;
                ProfileViewModel profileViewModel = (ProfileViewModel) hd71Activity.getViewModel();
                DeviceDetails hd71Details = profileViewModel.resultLiveData.getValue();
                hd71Activity.deviceName = hd71Details == null ? null : hd71Details.getDeviceNo();
                String hd71Version = hd71VersionData.bleVersion;
                String hd71DeviceName = hd71Activity.deviceName;
                // Throws if resultLiveData has no details or the device number is null; deviceName
                // is already written at that point.
                Intrinsics.checkNotNull(hd71DeviceName);
                String hd71ProductCode = hd71Activity.productCode;
                Intrinsics.checkNotNullParameter(hd71Version, "currentVersion");
                Intrinsics.checkNotNullParameter(hd71ProductCode, "productCode");
                // ClearDataAction is passed as the first launchUI argument, with the firmware
                // fetch job as the work to run.
                ClearDataAction hd71Loading = new ClearDataAction(profileViewModel);
                SettingLatestFirmwareFetchJob settingLatestFirmwareFetchJob = new SettingLatestFirmwareFetchJob(hd71Version, profileViewModel, hd71DeviceName, hd71ProductCode);
                profileViewModel.launchUI(hd71Loading, settingLatestFirmwareFetchJob);
                return;
            case 9:
                // Kind 9: shows the HD71 duration string in the first text view.
                Hd71DeviceSettingActivity hd71DurationActivity = (Hd71DeviceSettingActivity) this.target;
                String hd71Duration = (String) this.payload;
                Intrinsics.checkNotNullParameter(hd71DurationActivity, "this$0");
                Intrinsics.checkNotNullParameter(hd71Duration, "$duration");
                ((HdSettingBinding) hd71DurationActivity.getBinding()).textFirst.setText(hd71Duration);
                return;
            case 10:
                // Kind 10: shows the HS51 duration string; this activity uses the HD52 settings
                // binding layout.
                Hs51DeviceSettingActivity hs51Activity = (Hs51DeviceSettingActivity) this.target;
                String hs51Duration = (String) this.payload;
                Intrinsics.checkNotNullParameter(hs51Activity, "this$0");
                Intrinsics.checkNotNullParameter(hs51Duration, "$duration");
                ((ActivityHd52SettingBinding) hs51Activity.getBinding()).titleSecond.setText(hs51Duration);
                return;
            case 11:
                // Kind 11: result of an HS51 send; target is the status and payload the activity.
                SendStatus hs51Status = (SendStatus) this.target;
                Hs51DeviceSettingActivity hs51ResetActivity = (Hs51DeviceSettingActivity) this.payload;
                Intrinsics.checkNotNullParameter(hs51Status, "$status");
                Intrinsics.checkNotNullParameter(hs51ResetActivity, "this$0");
                // On success, the follow-up is posted to the UI thread. Any other status closes
                // the loading and shows the failure toast.
                if (hs51Status == SendStatus.SUCCESS) {
                    hs51ResetActivity.runOnUiThread(new RestoreFailedRunnable(0));
                    return;
                } else {
                    hs51ResetActivity.dismissLoading();
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                    return;
                }
            case 12:
                // Kind 12: redraws the whole MM61 control screen from a lamp state.
                LampState lampState = (LampState) this.target;
                MM61ControlActivity mm61ControlActivity = (MM61ControlActivity) this.payload;
                Intrinsics.checkNotNullParameter(lampState, "$mm61DeviceInfoBean");
                Intrinsics.checkNotNullParameter(mm61ControlActivity, "this$0");
                // Main switch on shows the on icon and hides both dividers; off shows the off icon
                // and the dividers.
                if (lampState.isMainSwitch()) {
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).icon6.setImageResource(R.mipmap.ic_tb_control_on);
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).divider4.setVisibility(View.GONE);
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).divider2.setVisibility(View.GONE);
                } else {
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).icon6.setImageResource(R.mipmap.ic_tb_control_off);
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).divider4.setVisibility(View.VISIBLE);
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).divider2.setVisibility(View.VISIBLE);
                }
                ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).progressBar.setProgress(lampState.getPowerLevel());
                ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).label1.setText(String.valueOf(lampState.getPowerLevel()));
                // Low power colouring: a level of 20 or less gets the red drawable, 21 and above
                // the green one.
                if (lampState.getPowerLevel() <= 20) {
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).progressBar.setProgressDrawable(mm61ControlActivity.getDrawable(R.drawable.shape_bg_battery_red));
                } else {
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).progressBar.setProgressDrawable(mm61ControlActivity.getDrawable(R.drawable.shape_bg_battery_green));
                }
                // On tab index 3 the colour and upper brightness labels always show "--" and the
                // lower brightness is shown even if the lower light is off; on other tabs each
                // value appears only while its switches are on.
                if (mm61ControlActivity.currentTabIndex == 3) {
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).label5.setText("--");
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).label9.setText("--");
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).label7.setText(lampState.getLowerBrightness() + "%");
                } else {
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).label5.setText(lampState.isMainSwitch() ? lampState.getLightColor() + "K" : "--");
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).label9.setText(lampState.isMainSwitch() ? lampState.getUpperBrightness() + "%" : "--");
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).label7.setText(lampState.isMainSwitch() && lampState.isLowerSwitch() ? lampState.getLowerBrightness() + "%" : "--");
                }
                // Charging icon shows only while the charging state is 1 and the level is below
                // 100; for example state 1 at level 100 hides it.
                if (lampState.getChargingState() == 1 && lampState.getPowerLevel() < 100) {
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).icon2.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).icon2.setVisibility(View.GONE);
                }
                ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).toggle.setChecked(lampState.isLowerSwitch());
                ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).seekBar3.setProgress((float) lampState.getUpperBrightness());
                ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).seekBar2.setProgress((float) lampState.getLowerBrightness());
                ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).seekBar1.setProgress((float) lampState.getLightColor());
                ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).tabLayout.setItemEnableSelector(lampState.isMainSwitch());
                ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).tabLayout.setAlpha(lampState.isMainSwitch() ? 1.0f : 0.4f);
                // Index of the light mode matching the current scene, or -1 if none matches
                int sceneIndex = 0;
                // Linear search over lightModes for the first entry whose scene id equals the
                // lamp's scene mode; an empty array or no match leaves the index at -1.
                int sceneCount = mm61ControlActivity.lightModes.length;
                while (true) {
                    if (sceneIndex >= sceneCount) {
                        sceneIndex = -1;
                        break;
                    }
                    if (mm61ControlActivity.lightModes[sceneIndex].getSceneId() == lampState.getSceneMode()) {
                        break;
                    }
                    sceneIndex++;
                }
                // With no matching scene the tab selection is left unchanged.
                if (sceneIndex != -1) {
                    (((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).tabLayout).setCurrentItem(sceneIndex, true, false);
                }
                // Enables or disables the remaining controls to follow the main switch.
                mm61ControlActivity.setControlsEnabled(lampState.isMainSwitch());
                ((ActivityMm61ControlBinding) mm61ControlActivity.getBinding()).label10.setText(mm61ControlActivity.getString(lampState.isRadarSwitch() ? R.string.tb_deep_clean_open : R.string.tb_deep_clean_close));
                return;
            case 13:
                // Kind 13: result of an MM61 send; target is the status and payload the activity.
                SendStatus mm61Status = (SendStatus) this.target;
                MM61ControlActivity mm61Activity = (MM61ControlActivity) this.payload;
                Intrinsics.checkNotNullParameter(mm61Status, "$status");
                Intrinsics.checkNotNullParameter(mm61Activity, "this$0");
                if (mm61Status == SendStatus.SUCCESS) {
                    ControlViewModel controlViewModel = (ControlViewModel) mm61Activity.getViewModel();
                    DeviceDetails mm61Details = controlViewModel.deviceInfo.getValue();
                    // On success, starts the version check with the MAC from the view model's
                    // deviceInfo, passing null if no details are loaded.
                    mm61Activity.checkDeviceVersion(mm61Details != null ? mm61Details.getDeviceMac() : null);
                    return;
                }
                // Failure only shows the toast; no loading is dismissed in this branch.
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                return;
            case 14:
                // Kind 14: shows the MM61 radar options from a lamp state.
                MM61PracticalActivity mm61PracticalActivity = (MM61PracticalActivity) this.target;
                LampState mm61DeviceInfoBean = (LampState) this.payload;
                Intrinsics.checkNotNullParameter(mm61PracticalActivity, "this$0");
                Intrinsics.checkNotNullParameter(mm61DeviceInfoBean, "$mm61DeviceInfoBean");
                ((ActivityMm61UsefulOptionBinding) mm61PracticalActivity.getBinding()).checkBox.setChecked(mm61DeviceInfoBean.isRadarSwitch());
                ((ActivityMm61UsefulOptionBinding) mm61PracticalActivity.getBinding()).layoutParams.setVisibility(mm61DeviceInfoBean.isRadarSwitch() ? View.VISIBLE : View.GONE);
                ((ActivityMm61UsefulOptionBinding) mm61PracticalActivity.getBinding()).descText.setText(mm61DeviceInfoBean.getRadarTime() + "s");
                TextView distanceText = ((ActivityMm61UsefulOptionBinding) mm61PracticalActivity.getBinding()).titleText;
                int radarDistance = mm61DeviceInfoBean.getRadarDistance();
                // Distances 30, 50 and 80 map to their own strings; any other value is shown raw
                // with a "cm" suffix, for example 60 becomes "60cm".
                distanceText.setText(radarDistance != 30 ? radarDistance != 50 ? radarDistance != 80 ? mm61DeviceInfoBean.getRadarDistance() + "cm" : mm61PracticalActivity.getString(R.string.sensor_distance_80) : mm61PracticalActivity.getString(R.string.sensor_distance_50) : mm61PracticalActivity.getString(R.string.sensor_distance_30));
                return;
            case 15:
                // Kind 15: applies PB51 battery info.
                Pb51BatteryDesignActivity pb51Activity = (Pb51BatteryDesignActivity) this.target;
                BatteryInfo batteryInfo = (BatteryInfo) this.payload;
                Intrinsics.checkNotNullParameter(pb51Activity, "this$0");
                Intrinsics.checkNotNullParameter(batteryInfo, "$pb51BatteryInfoBean");
                ((DeviceViewModel) pb51Activity.getViewModel()).batteryLive.setValue(batteryInfo);
                // Only battery model 0 sets the fixed level text; any other model leaves
                // tvBatteryLevel as it was.
                if (batteryInfo.getBatteryModel() == 0) {
                    ((BatteryDesignBinding) pb51Activity.getBinding()).tvBatteryLevel.setText("6600 mAh版本");
                }
                ((BatteryDesignBinding) pb51Activity.getBinding()).tvBatteryTip.setText(batteryInfo.getBatteryCode());
                return;
            case 16:
                // Kind 16: after an SC51 connection, saves the MAC, queries public data and syncs
                // the clock.
                Sc51DrinkReminderActivity sc51Activity = (Sc51DrinkReminderActivity) this.target;
                // Unlike kinds 19 and 23, there is no null check on the device here, so the
                // payload must be non-null.
                BleDevice bleDevice = (BleDevice) this.payload;
                Intrinsics.checkNotNullParameter(sc51Activity, "this$0");
                sc51Activity.saveMac(bleDevice.getMac());
                // The public-data query uses the MAC from the view model's device details, which
                // can differ from the MAC of the BleDevice saved above.
                DeviceDetails sc51Details = ((MallViewModel) sc51Activity.getViewModel()).deviceInfo.getValue();
                String deviceMac = sc51Details != null ? sc51Details.getDeviceMac() : null;
                if (BleHelper.isMacConnected(deviceMac)) {
                    // Double-checked lazy creation of the command manager singleton; the lock
                    // ensures only one thread creates it even if several see null at once.
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DataCommandManager.queryPublicDataWithCallback(deviceMac, null);
                }
                // Clock sync: Calendar month is zero-based, so 1 is added, and field 11 is the
                // 24-hour hour; for example 3 March 14:05:09 gives 3, 3, 14, 5, 9.
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
                int year = calendar.get(1);
                int month = calendar.get(2) + 1;
                int day = calendar.get(5);
                int hour = calendar.get(11);
                int minute = calendar.get(12);
                int second = calendar.get(13);
                // Same double-checked lazy creation for the toothbrush command singleton before
                // the static send call.
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                // The time command is sent to the MAC of the connected BleDevice, whether or not
                // the public-data query ran.
                TbDataCommands.sendWordAndFiveBytesCommand22(year, month, day, hour, minute, second, bleDevice.getMac());
                return;
            case 18:
                // Kind 18: result of the calibration send; target is the status and payload the
                // activity.
                SendStatus calibrateStatus = (SendStatus) this.target;
                CalibrateThreeActivity calibrateActivity = (CalibrateThreeActivity) this.payload;
                Intrinsics.checkNotNullParameter(calibrateStatus, "$status");
                Intrinsics.checkNotNullParameter(calibrateActivity, "this$0");
                // Success is only logged; the screen keeps its current loading state.
                if (calibrateStatus == SendStatus.SUCCESS) {
                    LogUtil.printLog(LogUtil.INSTANCE, calibrateActivity.TAG + "----校准发送成功----", null, 14);
                    return;
                } else if (calibrateStatus == SendStatus.SEND_FAILURE || calibrateStatus == SendStatus.RESPONSE_FAILURE) {
                    ((CalibrateThreeBinding) calibrateActivity.getBinding()).loadingImage.setImageDrawable(calibrateActivity.getResources().getDrawable(R.mipmap.ic_fali_calibrate));
                    ((CalibrateThreeBinding) calibrateActivity.getBinding()).restartButton.setVisibility(View.VISIBLE);
                    ((CalibrateThreeBinding) calibrateActivity.getBinding()).contentText.setText(calibrateActivity.getString(R.string.txt_calibration_recalibrate));
                    ((CalibrateThreeBinding) calibrateActivity.getBinding()).restartButton.setText(calibrateActivity.getString(R.string.txt_calibration_again));
                    ((CalibrateThreeBinding) calibrateActivity.getBinding()).loadingImage.clearAnimation();
                    return;
                } else {
                    return;
                }
            case 19:
                // Kind 19: syncs the clock to a TB32 brush once its BleDevice is known.
                Tb32ControlActivity tb32Activity = (Tb32ControlActivity) this.target;
                BleDevice tb32Device = (BleDevice) this.payload;
                Intrinsics.checkNotNullParameter(tb32Activity, "this$0");
                // A null device skips the sync entirely.
                if (tb32Device != null) {
                    Calendar tb32Calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(tb32Calendar, "getInstance()");
                    // Month is shifted from Calendar's zero-based value; hour is the 24-hour
                    // field.
                    int tb32Year = tb32Calendar.get(1);
                    int tb32Month = tb32Calendar.get(2) + 1;
                    int tb32Day = tb32Calendar.get(5);
                    int tb32Hour = tb32Calendar.get(11);
                    int tb32Minute = tb32Calendar.get(12);
                    int tb32Second = tb32Calendar.get(13);
                    // Lazily creates the command singleton under its class lock if no instance
                    // exists yet.
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    TbDataCommands.sendWordAndFiveBytesCommand22(tb32Year, tb32Month, tb32Day, tb32Hour, tb32Minute, tb32Second, tb32Device.getMac());
                    return;
                }
                return;
            case 20:
                // Kind 20: charging indicator for the TB91/TB31 control screen.
                DeviceStatus deviceInfoBean = (DeviceStatus) this.target;
                TbControlsActivity tbControlsActivity = (TbControlsActivity) this.payload;
                Intrinsics.checkNotNullParameter(deviceInfoBean, "$deviceInfoBean");
                Intrinsics.checkNotNullParameter(tbControlsActivity, "this$0");
                int chargingState = deviceInfoBean.getChargingState();
                // State 0 and state 2 both hide the icon and clear isCharging; state 1 warns with
                // a toast, shows the icon and sets the flag; any other value changes nothing.
                if (chargingState == 0) {
                    ((TbControlBinding) tbControlsActivity.getBinding()).imvFirst.setVisibility(View.GONE);
                    tbControlsActivity.isCharging = false;
                    return;
                } else if (chargingState == 1) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, tbControlsActivity.getString(R.string.the_toothbrush_is_charging_it_s_not_working));
                    ((TbControlBinding) tbControlsActivity.getBinding()).imvFirst.setVisibility(View.VISIBLE);
                    tbControlsActivity.isCharging = true;
                    return;
                } else if (chargingState != 2) {
                    return;
                } else {
                    ((TbControlBinding) tbControlsActivity.getBinding()).imvFirst.setVisibility(View.GONE);
                    tbControlsActivity.isCharging = false;
                    return;
                }
            case 21:
                // Kind 21: result of the power on/off command; success is only logged, any other
                // status shows the failure toast.
                SendStatus powerStatus = (SendStatus) this.target;
                TbControlsActivity tbPowerActivity = (TbControlsActivity) this.payload;
                Intrinsics.checkNotNullParameter(powerStatus, "$status");
                Intrinsics.checkNotNullParameter(tbPowerActivity, "this$0");
                if (powerStatus == SendStatus.SUCCESS) {
                    LogUtil.printLog(LogUtil.INSTANCE, tbPowerActivity.logTag + "--开关机--", null, 14);
                    return;
                }
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                return;
            case 22:
                // Kind 22: result of a TB settings send; target is the status and payload the
                // activity.
                SendStatus sendStatus = (SendStatus) this.target;
                TbDeviceSettingActivity tbDeviceSettingActivity = (TbDeviceSettingActivity) this.payload;
                Intrinsics.checkNotNullParameter(sendStatus, "$status");
                Intrinsics.checkNotNullParameter(tbDeviceSettingActivity, "this$0");
                if (sendStatus == SendStatus.SUCCESS) {
                    // deviceVersion must be non-null or the check throws; the test is a substring
                    // match, so any version string containing "2.0.7" or "2.0.8" qualifies.
                    String versionForFirstCheck = tbDeviceSettingActivity.deviceVersion;
                    Intrinsics.checkNotNull(versionForFirstCheck);
                    if (!StringsKt.contains(versionForFirstCheck, "2.0.7", false)) {
                        String versionForSecondCheck = tbDeviceSettingActivity.deviceVersion;
                        Intrinsics.checkNotNull(versionForSecondCheck);
                        if (!StringsKt.contains(versionForSecondCheck, "2.0.8", false)) {
                            // Other versions stop here on success, with no follow-up and no
                            // loading dismissal in this branch.
                            return;
                        }
                    }
                    // For the matching versions the follow-up is delayed by 2000 ms; the
                    // no-argument Handler binds to the calling thread's Looper, so this branch
                    // needs a thread that has one.
                    new Handler().postDelayed(new app.toothbrush.control2.FactoryResetRunnable(tbDeviceSettingActivity, 0), 2000L);
                    return;
                }
                // Failure shows the toast and then closes the loading.
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.fail));
                tbDeviceSettingActivity.dismissLoading();
                return;
            case 23:
                // Kind 23: same clock sync as kind 19 for a TB92 brush; a null device skips it.
                Tb92ControlActivity tb92Activity = (Tb92ControlActivity) this.target;
                BleDevice tb92Device = (BleDevice) this.payload;
                Intrinsics.checkNotNullParameter(tb92Activity, "this$0");
                if (tb92Device != null) {
                    Calendar tb92Calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(tb92Calendar, "getInstance()");
                    // Calendar month is zero-based, so 1 is added before sending.
                    int tb92Year = tb92Calendar.get(1);
                    int tb92Month = tb92Calendar.get(2) + 1;
                    int tb92Day = tb92Calendar.get(5);
                    int tb92Hour = tb92Calendar.get(11);
                    int tb92Minute = tb92Calendar.get(12);
                    int tb92Second = tb92Calendar.get(13);
                    // Creates the command singleton on first use, guarded by the class lock.
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    TbDataCommands.sendWordAndFiveBytesCommand22(tb92Year, tb92Month, tb92Day, tb92Hour, tb92Minute, tb92Second, tb92Device.getMac());
                    return;
                }
                return;
            case 24:
                // Kind 24: forwards the TB92 settings bean to the view model's connectData
                // LiveData.
                Tb92ModeActivity tb92ModeActivity = (Tb92ModeActivity) this.target;
                ExtendedBrushSettings tb92DeviceInfoBean = (ExtendedBrushSettings) this.payload;
                Intrinsics.checkNotNullParameter(tb92ModeActivity, "this$0");
                Intrinsics.checkNotNullParameter(tb92DeviceInfoBean, "$tb92DeviceInfoBean");
                ((DeviceStatusViewModel) tb92ModeActivity.getViewModel()).connectData.setValue(tb92DeviceInfoBean);
                return;
            case 25:
                // Kind 25: marks the current brushing voice in both theme lists.
                Tc51BaseAudioActivity audioActivity = (Tc51BaseAudioActivity) this.target;
                DeviceSettings audioSettings = (DeviceSettings) this.payload;
                Intrinsics.checkNotNullParameter(audioActivity, "this$0");
                Intrinsics.checkNotNullParameter(audioSettings, "$tc51BaseInfoBean");
                // Each adapter access is re-checked; either adapter still unset makes this branch
                // throw before the remaining steps run.
                ThemeAdapter voiceAdapter = audioActivity.voiceThemeAdapter;
                if (voiceAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voiceThemeAdapter");
                    throw null;
                }
                // Voice type and voice id are written first and notifyDataSetChanged follows, so
                // the list redraws with both values.
                voiceAdapter.voiceType = audioSettings.getBrushVoiceType();
                ThemeAdapter voiceAdapterForId = audioActivity.voiceThemeAdapter;
                if (voiceAdapterForId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voiceThemeAdapter");
                    throw null;
                }
                voiceAdapterForId.selectedThemeId = audioSettings.getBrushVoiceId();
                ThemeAdapter voiceAdapterToRefresh = audioActivity.voiceThemeAdapter;
                if (voiceAdapterToRefresh == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voiceThemeAdapter");
                    throw null;
                }
                voiceAdapterToRefresh.notifyDataSetChanged();
                // The default theme list gets the same voice type and id so both lists mark the
                // same selection.
                ThemeAdapter defaultAdapter = audioActivity.defaultThemeAdapter;
                if (defaultAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultThemeAdapter");
                    throw null;
                }
                defaultAdapter.voiceType = audioSettings.getBrushVoiceType();
                ThemeAdapter defaultAdapterForId = audioActivity.defaultThemeAdapter;
                if (defaultAdapterForId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultThemeAdapter");
                    throw null;
                }
                defaultAdapterForId.selectedThemeId = audioSettings.getBrushVoiceId();
                ThemeAdapter defaultAdapterToRefresh = audioActivity.defaultThemeAdapter;
                if (defaultAdapterToRefresh == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultThemeAdapter");
                    throw null;
                }
                defaultAdapterToRefresh.notifyDataSetChanged();
                // themeLoaded makes the theme fetch run only on the first update; later updates
                // only refresh the selection.
                if (!audioActivity.themeLoaded) {
                    audioActivity.themeLoaded = true;
                    StatsViewModel statsViewModel = (StatsViewModel) audioActivity.getViewModel();
                    // Requests brushing themes with the fixed arguments 1 and 20, launched with
                    // the shared LogErrorAction instance as the first launchUI argument.
                    BrushingThemeContinuation brushingThemeContinuation = new BrushingThemeContinuation(statsViewModel, 1, 20, null);
                    statsViewModel.launchUI(LogErrorAction.instance, brushingThemeContinuation);
                    return;
                }
                return;
            case 26:
                // Kind 26: sends festival 2 using the solar date of a lunar date held in a Kotlin
                // ObjectRef.
                Tc51BaseFestivalActivity festivalActivity = (Tc51BaseFestivalActivity) this.target;
                Ref.ObjectRef lunaDate = (Ref.ObjectRef) this.payload;
                int index = Tc51BaseFestivalActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(festivalActivity, "this$0");
                Intrinsics.checkNotNullParameter(lunaDate, "$lunaDate");
                // The ref's element must hold a LunarDate; its solar year, month and day are what
                // the device receives.
                SolarDate solarDate = ((LunarDate) lunaDate.element).solarDate;
                Tc51BaseFestivalActivity.sendFestival(festivalActivity, 2, solarDate.year, solarDate.month, solarDate.day, true);
                return;
            case 27:
                // Kind 27: sends a festival using the id and date stored in the bean.
                Tc51BaseFestivalActivity festivalBeanActivity = (Tc51BaseFestivalActivity) this.target;
                Tc51FestivalBean festivalBean = (Tc51FestivalBean) this.payload;
                int festivalIndex = Tc51BaseFestivalActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(festivalBeanActivity, "this$0");
                Intrinsics.checkNotNullParameter(festivalBean, "$festivalBean");
                Tc51BaseFestivalActivity.sendFestival(festivalBeanActivity, festivalBean.getId(), festivalBean.getYear(), festivalBean.getMonth(), festivalBean.getDay(), true);
                return;
            case 28:
                // Kind 28: marks the current wallpaper and the auto-change checkbox.
                Tc51BaseWallpaperActivity wallpaperActivity = (Tc51BaseWallpaperActivity) this.target;
                DeviceSettings wallpaperSettings = (DeviceSettings) this.payload;
                Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
                Intrinsics.checkNotNullParameter(wallpaperSettings, "$tc51BaseInfoBean");
                ((BaseWallpaperBinding) wallpaperActivity.getBinding()).selectAllCheckBox.setChecked(wallpaperSettings.getWallpaperAutoChange());
                // Throws if the wallpaper adapter has not been initialised yet.
                WallpaperAdapter wallpaperAdapter = wallpaperActivity.wallpaperAdapter;
                if (wallpaperAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                    throw null;
                }
                int wallpaperId = wallpaperSettings.getWallpaperId();
                wallpaperAdapter.selectedWallpaperId = wallpaperId;
                // Ids below 10 are shifted by 20 before selection; for example id 3 selects 23,
                // while id 12 stays 12.
                if (wallpaperId < 10) {
                    wallpaperAdapter.selectedWallpaperId = wallpaperId + 20;
                }
                wallpaperAdapter.notifyDataSetChanged();
                // The paused flag makes the wallpaper fetch run only once; later updates only
                // refresh the selection.
                if (!wallpaperActivity.paused) {
                    wallpaperActivity.paused = true;
                    TimerViewModel timerViewModel = (TimerViewModel) wallpaperActivity.getViewModel();
                    // Step and limit are read from the view model and must both be non-null, or
                    // checkNotNull throws before the fetch starts.
                    Object step = ((TimerViewModel) wallpaperActivity.getViewModel()).stepValue.get();
                    Intrinsics.checkNotNull(step);
                    int stepCount = ((Number) step).intValue();
                    Object limit = ((TimerViewModel) wallpaperActivity.getViewModel()).limitValue.get();
                    Intrinsics.checkNotNull(limit);
                    int limitCount = ((Number) limit).intValue();
                    // The wallpaper job gets the view model, the step and the limit, launched with
                    // the shared NoOpActionT instance as the first launchUI argument.
                    GetWallpapersCoroutine continuation = new GetWallpapersCoroutine(timerViewModel, stepCount, limitCount, null);
                    timerViewModel.launchUI(NoOpActionT.instance, continuation);
                    return;
                }
                return;
            default:
                // Every kind without its own case lands here and redraws the TC51 control header
                // from the settings bean.
                Tc51ControlActivity controlActivity = (Tc51ControlActivity) this.target;
                DeviceSettings tc51BaseInfoBean = (DeviceSettings) this.payload;
                Intrinsics.checkNotNullParameter(controlActivity, "this$0");
                Intrinsics.checkNotNullParameter(tc51BaseInfoBean, "$tc51BaseInfoBean");
                ((Tc51ControlViewModel) controlActivity.getViewModel()).brushSettings.setValue(tc51BaseInfoBean);
                // Maps the brightness to a 0-based seek-bar level: 20 to 0, 40 to 1, 60 to 2, 85
                // to 3, 100 to 4, and any other value to 2.
                int brightness = tc51BaseInfoBean.getBrightness();
                int level;
                if (brightness != 20) {
                    if (brightness != 40) {
                        if (brightness != 60) {
                            level = brightness != 85 ? brightness != 100 ? 2 : 4 : 3;
                        } else {
                            level = 2;
                        }
                    } else {
                        level = 1;
                    }
                } else {
                    level = 0;
                }
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.brightnessSeekBar.setProgress(level);
                TextView levelText = ((TcControlBinding) controlActivity.getBinding()).includeHeader.brightnessLevelText;
                Object[] levelArgs = new Object[1];
                // Shown levels are 1-based, so brightness 85 gives progress 3 and the text 4.
                int displayLevel = level + 1;
                levelArgs[0] = Integer.valueOf(displayLevel);
                levelText.setText(controlActivity.getString(R.string.tb_mode_params_level, levelArgs));
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.brightnessValueText.setText(String.valueOf(displayLevel));
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.volumeSeekBar.setProgress(tc51BaseInfoBean.getVolume());
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.volumeLevelText.setText(controlActivity.getString(R.string.tb_mode_params_level, Integer.valueOf(tc51BaseInfoBean.getVolume() + 1)));
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.volumeValueText.setText(String.valueOf(tc51BaseInfoBean.getVolume() + 1));
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.batteryProgress.setProgress(tc51BaseInfoBean.getLevel());
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.batteryText.setText(String.valueOf(tc51BaseInfoBean.getLevel()));
                // Charging icon shows only while the charging state is 1 and the level is below
                // 100.
                if (tc51BaseInfoBean.getChargingState() != 1 || tc51BaseInfoBean.getLevel() >= 100) {
                    ((TcControlBinding) controlActivity.getBinding()).includeHeader.chargingIcon.setVisibility(View.GONE);
                } else {
                    ((TcControlBinding) controlActivity.getBinding()).includeHeader.chargingIcon.setVisibility(View.VISIBLE);
                }
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.remindTypeText.setText(tc51BaseInfoBean.getBrushRemindType() != 0 ? tc51BaseInfoBean.getBrushRemindType() != 1 ? tc51BaseInfoBean.getBrushRemindType() != 2 ? "" : controlActivity.getString(R.string.snail_animation) : controlActivity.getString(R.string.tb_base_countdown) : controlActivity.getString(R.string.tb_base_partition));
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.timbreText.setText(tc51BaseInfoBean.getTimbre() != 0 ? tc51BaseInfoBean.getTimbre() != 1 ? tc51BaseInfoBean.getTimbre() != 2 ? tc51BaseInfoBean.getTimbre() != 3 ? "" : controlActivity.getString(R.string.tb_timbre_female) : controlActivity.getString(R.string.tb_timbre_male) : controlActivity.getString(R.string.tb_timbre_female) : controlActivity.getString(R.string.tb_timbre_male));
                // The power bank dialog is shown on every update that reports power bank mode on,
                // not only when the mode changes.
                if (tc51BaseInfoBean.getPowerBankMode()) {
                    Tc51ControlActivity.showPowerBankDialog(controlActivity);
                }
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.powerBankSwitch.setChecked(tc51BaseInfoBean.getPowerBankMode());
                // Posts a connection-state runnable with the power bank flag and the constant 4 to
                // the UI thread, after the switch is set.
                controlActivity.runOnUiThread(new ConnectStateRunnable(controlActivity, tc51BaseInfoBean.getPowerBankMode(), 4));
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.imvRecordAdd.setVisibility(tc51BaseInfoBean.getWakeupType() == 0 ? View.VISIBLE : View.GONE);
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.imvRecordArrow.setVisibility(tc51BaseInfoBean.getWakeupType() != 0 ? View.VISIBLE : View.GONE);
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.tvRecordState.setVisibility(tc51BaseInfoBean.getWakeupType() != 0 ? View.VISIBLE : View.GONE);
                // A record file that exists on disk decides the final record views, overriding the
                // wakeup-based visibility set just above.
                File file = controlActivity.recordFile;
                boolean hasRecord = file != null && file.exists();
                // With a recording present, the arrow and state text show, and the text depends on
                // the wakeup type: 0 gives the recorded string, any other value the send-help
                // string.
                if (hasRecord) {
                    ((TcControlBinding) controlActivity.getBinding()).includeHeader.imvRecordAdd.setVisibility(View.GONE);
                    ((TcControlBinding) controlActivity.getBinding()).includeHeader.imvRecordArrow.setVisibility(View.VISIBLE);
                    ((TcControlBinding) controlActivity.getBinding()).includeHeader.tvRecordState.setVisibility(View.VISIBLE);
                    ((TcControlBinding) controlActivity.getBinding()).includeHeader.tvRecordState.setText(tc51BaseInfoBean.getWakeupType() == 0 ? controlActivity.getString(R.string.tb_record_file_recorded) : controlActivity.getString(R.string.tb_record_help_send));
                    return;
                }
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.imvRecordAdd.setVisibility(View.VISIBLE);
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.imvRecordArrow.setVisibility(View.GONE);
                ((TcControlBinding) controlActivity.getBinding()).includeHeader.tvRecordState.setVisibility(View.GONE);
                return;
        }
    }
}
