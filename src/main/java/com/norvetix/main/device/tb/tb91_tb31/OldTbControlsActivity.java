/*
 * Drives a control screen for one Bluetooth LE device whose DeviceDetails come from the
 * "deviceDetails" intent extra. initData registers deviceDataListener and connectStateListener
 * under that device's MAC. The first turns reads into a version string, history uploads and UI
 * tasks; the second switches the screen between its connected and disconnected looks. Mode tabs
 * and four seek bars feed sendSettingCommand, which writes a 9-byte packet and, on success, may
 * set ignoreNextSync so the next status report is dropped. If the device is absent, showConnecting
 * scans by MAC or by name, and a name match moves the listeners to the new MAC that onDestroy
 * later unregisters.
 */
package com.norvetix.main.device.tb.tb91_tb31;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.DeviceFollowUpStep;
import androidx.activity.PostedAction;
import androidx.activity.NumberHelpers;
import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import app.device.DeviceClockState;
import app.device.DeviceStatus;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.HistoryCallbackAdapter;
import app.ble.BleCommandSender;
import app.ble.BleReadListenerRegistry;
import app.ble.ListenerRegistry;
import app.ble.callback.BleScanListener;
import cache.DeviceCache;
import app.click.ClickDispatcher;
import app.click.DispatchClickListener;
import app.control.ui.ConnectCallback;
import app.toothbrush.control.ControlPageClickListener;
import app.control.ui.ControlStateRunnable;
import app.binding2.TbControlBinding;
import app.device.callbacks.UiUpdateTask;
import app.dialog.DialogHelper;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.device.callbacks3.ActivityStartObserver;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.HistoryInfo;
import app.ui.listeners.FunctionObserver;
import app.toothbrush.control2.ActivityTask;
import app.toothbrush.control2.ConnectResultHandler;
import app.toothbrush.control2.DeviceSyncTask;
import app.toothbrush.control2.OldTbActionClickListener;
import app.toothbrush.control2.OldTbResetClickListener;
import app.toothbrush.control2.OldTbTimerClickListener;
import app.property.PropertyHelper;
import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;
import form.ControlEditDevicesJob;
import form.ControlRefreshVersionJob;
import form.ControlUploadHistoryJob;
import form.ControlViewModel;
import form.DefaultAction;
import form.PlaceholderAction;
import form.UploadHistoryAction;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.ClickUtils;

/**
 * Binding and view model come from BaseMvvmActivity through getMBinding and getMViewModel.
 * MAC-dependent steps read the MAC from getMViewModel().deviceDetails at the moment they run
 * instead of keeping a copy, so a MAC changed by scanAndConnectByName reaches later calls.
 */
public final class OldTbControlsActivity extends BaseMvvmActivity<TbControlBinding, ControlViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int INITIAL_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;
    /** True while the brush reports it is charging (UiUpdateTask kind 4). */
    public boolean isCharging;
    /**
     * Stored settings for the four modes, read by selectModel through applySeekValues.
     * applySeekValues skips a null setting, so while one of these is unset the bars keep whatever
     * values they already show.
     */
    public DeviceStatus.WindModel modeOneSetting;
    public DeviceStatus.WindModel modeTwoSetting;
    public DeviceStatus.WindModel modeThreeSetting;
    public DeviceStatus.WindModel modeFourSetting;
    /**
     * Pixel offsets loaded in initData from the dp_32 and dp_26 dimensions. setSeekLabelPadding
     * adds progress to labelPaddingBase and uses labelPaddingMax as the fixed offset past the top
     * of a bar's range.
     */
    public float labelPaddingBase;
    public float labelPaddingMax;
    /**
     * Set only by a successful send whose skipNextSync argument was true, which is the tab path
     * through selectModel. The next onReadResult consumes it and drops that one report instead of
     * passing it to the UI.
     */
    public boolean ignoreNextSync;
    /**
     * Optional view that holds the fourth mode icon (imv_four); updateModeIcons leaves it alone
     * while it is null.
     */
    public View modeFourTab;
    /**
     * Passed unchanged to TbDeviceSettingActivity, together with batteryLevel, when the settings
     * icon is tapped while connected.
     */
    public boolean extraSettingFlag;
    public boolean refreshPending;
    /**
     * Gate for the firmware dialog: the firmwareUpdate observer shows it only while this is true,
     * and the driver observer does not consult it.
     */
    public boolean checkUpgrade;
    /**
     * Reset to false just before scanAndConnectByName starts its fallback scan.
     */
    public boolean upgradeShown;
    /**
     * Cleared when a connected state is reported and again in onRestart.
     */
    public boolean autoReconnecting;
    /**
     * Latch that limits uploadProperties to one call per disconnect. The first disconnected report
     * sets it, later ones skip the upload, and a connected report clears it.
     */
    public boolean disconnectHandled;
    /**
     * Reset at the start of each name scan and set on the first match. While it is still false,
     * the scan's onScanStart callback launches the fallback scan.
     */
    public boolean deviceFound;
    public final String TAG = "OldTbControlsActivity";
    /**
     * Lets TabSelectCallback ignore exactly one index change, the first, without swapping panels
     * or calling selectModel.
     */
    public boolean skipFirstTabSelect = true;
    /**
     * Starts at 100 and is handed to the settings screen as it stands.
     */
    public int batteryLevel = 100;
    /**
     * Rebuilt by onReadRaw from raw version bytes and compared there with the version stored in
     * deviceDetails.
     */
    public String deviceVersion = "";
    public String deviceName = "";
    /**
     * Copied from DeviceDetails in initListeners and used by uploadProperties. onStop passes the
     * fixed code "T91" instead.
     */
    public String productCode = "";
    /** Device number for the firmware check (a 12-character one loses its 7th and 8th characters). */
    public String deviceSn = "";
    /**
     * History records collect here during a read and are cleared once that read's upload is
     * requested.
     */
    public final ArrayList<HistoryInfo> historyList = new ArrayList<>();
    public final ArrayList<HistoryInfo> historyBuffer = new ArrayList<>();
    public final long[] clickTimes = new long[3];
    /**
     * Most handlers here only log and hand the work to runOnUiThread, so their UI changes happen
     * on the main thread. onReadRaw and onReadDetail also use the view model and the history list
     * directly in the calling thread.
     */
    public final HistoryCallbackAdapter deviceDataListener = new HistoryCallbackAdapter() {
        @Override
        public final void onReadProgress(BleDevice device, int i) {
            OldTbControlsActivity activity = OldTbControlsActivity.this;
            activity.runOnUiThread(new UiUpdateTask(i, activity, 4));
        }

        @Override
        public final void onReadCode(int i) {
            OldTbControlsActivity activity = OldTbControlsActivity.this;
            LogUtil.d(LogUtil.INSTANCE, activity.TAG + "-----onDeviceOpenState-----" + i, null, 14);
            activity.runOnUiThread(new ControlStateRunnable(i, activity, 3));
        }

        @Override
        @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
        public final void onReadResult(BleDevice device, DeviceStatus deviceInfoBean) {
            OldTbControlsActivity activity = OldTbControlsActivity.this;
            // checkNotNull runs before the ignoreNextSync test, so a report with a null model list
            // throws even when that report would have been dropped.
            List list = deviceInfoBean.getModelList();
            Intrinsics.checkNotNull(list);
            LogUtil.d(LogUtil.INSTANCE, activity.TAG + "-----onSyncSystemInfo----" + list.size(), null, 14);
            // Drops exactly one report after a mode switch sent with skipNextSync true, then
            // clears the flag, so that report never reaches UiCallbackTask kind 24 and the next
            // one does.
            if (activity.ignoreNextSync) {
                activity.ignoreNextSync = false;
                return;
            }
            activity.runOnUiThread(new UiCallbackTask(activity, 24, deviceInfoBean));
        }

        @Override
        public final void onReadEnd() {
            OldTbControlsActivity activity = OldTbControlsActivity.this;
            LogUtil.d(LogUtil.INSTANCE, activity.TAG + "-----onModelChange", null, 14);
            activity.runOnUiThread(new ActivityTask(0, activity));
        }

        @Override
        public final void onReadRaw(BleDevice device, List<Byte> list) {
            // Raw bytes that arrive while another activity is in front are dropped, and
            // deviceVersion keeps its previous value.
            Activity topActivity = ActivityUtils.getTopActivity();
            OldTbControlsActivity activity = OldTbControlsActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            int size = list.size();
            String mcuPart = "";
            String buildPart;
            String firmwarePart;
            String softwarePart;
            String protocolPart;
            String hardwarePart;
            // Version bytes come as 9 (short form) or 19 (long form) values
            if (size != 9) {
                // Long form: bytes 0 and 1 are plain numbers and bytes 2 and 3 go through
                // NumberHelpers.appendIntThenGet. Bytes 4 to 6 are characters. Byte 7 is a
                // character followed by bytes 8 and 9 as numbers, byte 10 a character followed by
                // 11 and 12 as numbers, and byte 13 a character. Bytes 14 to 18 go through the
                // helper. Every part except the build part ends in a dot.
                if (size == 19) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(((Number) list.get(0)).intValue());
                    builder.append('.');
                    builder.append(((Number) list.get(1)).intValue());
                    builder.append('.');
                    firmwarePart = builder.append(((Number) NumberHelpers.appendIntThenGet(list.get(2), builder, list, 3)).intValue()).append('.').toString();
                    hardwarePart = "" + (char) ((Number) list.get(4)).byteValue() + (char) ((Number) list.get(5)).byteValue()
                            + (char) ((Number) list.get(6)).byteValue() + ".";
                    StringBuilder mcuBuilder = new StringBuilder().append((char) ((Number) list.get(7)).byteValue())
                            .append(((Number) list.get(8)).byteValue());
                    mcuPart = mcuBuilder.append(((Number) list.get(9)).intValue()).append('.').toString();
                    protocolPart = "" + (char) ((Number) list.get(10)).byteValue() + (int) ((Number) list.get(11)).byteValue()
                            + (int) ((Number) list.get(12)).byteValue() + ".";
                    StringBuilder softwareBuilder = new StringBuilder(String.valueOf((char) ((Number) list.get(13)).byteValue()));
                    softwarePart = softwareBuilder.append(((Number) NumberHelpers.appendIntThenGet(list.get(14), softwareBuilder, list, 15)).intValue()).append('.').toString();
                    StringBuilder buildBuilder = new StringBuilder();
                    buildPart = buildBuilder.append(((Number) NumberHelpers.appendIntThenGet((Number) NumberHelpers.appendIntThenGet(list.get(16), buildBuilder, list, 17), buildBuilder,
                            list, 18)).intValue()).toString();
                } else {
                    buildPart = "";
                    firmwarePart = "";
                    softwarePart = "";
                    hardwarePart = "";
                    protocolPart = "";
                }
            } else {
                // Short form: bytes 0 to 2 give a dotted number, byte 3 is a character that starts
                // the software part, and bytes 4 to 8 go through NumberHelpers.appendIntThenGet.
                // For example, leading bytes 1, 2, 3 give a firmware part of "1.2.3.".
                StringBuilder builder = new StringBuilder().append(((Number) list.get(0)).intValue()).append('.')
                        .append(((Number) list.get(1)).intValue()).append('.');
                firmwarePart = builder.append(((Number) list.get(2)).intValue()).append('.').toString();
                StringBuilder softwareBuilder = new StringBuilder(String.valueOf((char) ((Number) list.get(3)).byteValue()));
                softwarePart = softwareBuilder.append(((Number) NumberHelpers.appendIntThenGet(list.get(4), softwareBuilder, list, 5)).intValue()).append('.').toString();
                StringBuilder buildBuilder = new StringBuilder();
                buildPart = buildBuilder.append(((Number) NumberHelpers.appendIntThenGet((Number) NumberHelpers.appendIntThenGet(list.get(6), buildBuilder, list, 7), buildBuilder, list,
                        8)).intValue()).toString();
                hardwarePart = "";
                protocolPart = "";
            }
            // mcuPart is filled only in the 19-byte branch and always ends in a dot there. A
            // non-empty value therefore selects the long layout, with hardware, mcu and protocol
            // parts between the firmware and software parts.
            if (mcuPart.length() > 0) {
                activity.deviceVersion = "V" + firmwarePart + hardwarePart + mcuPart + protocolPart + softwarePart + buildPart;
            } else {
                activity.deviceVersion = "V" + firmwarePart + softwarePart + buildPart;
            }
            if (activity.deviceVersion.length() > 0) {
                DeviceDetails details = activity.getMViewModel().deviceDetails.getValue();
                // A refresh job is requested only when the rebuilt string differs from the version
                // already in deviceDetails, so repeated reads of the same version send nothing. A
                // null deviceDetails compares as different.
                if (!Intrinsics.areEqual(details != null ? details.getVersion() : null, activity.deviceVersion)) {
                    ControlViewModel viewModel = activity.getMViewModel();
                    String version = activity.deviceVersion;
                    ControlRefreshVersionJob job = new ControlRefreshVersionJob(viewModel, version, null);
                    viewModel.request(PlaceholderAction.instance, job);
                }
            }
            // DeviceSyncTask kind 1 is posted after every raw read that passed the top-activity
            // check, whether or not the version changed.
            activity.runOnUiThread(new DeviceSyncTask(1, activity));
        }

        @Override
        public final void onReadDetail(BleDevice device, int i, DeviceClockState historyBleBean) {
            // Each detail read becomes one HistoryInfo record. checkNotNull throws when the device
            // gives no name or deviceDetails has no id, and Integer.parseInt throws if the id is
            // not a decimal int.
            String name;
            if (device != null) {
                name = device.getName();
            } else {
                name = null;
            }
            int valid = historyBleBean.getValid();
            OldTbControlsActivity activity = OldTbControlsActivity.this;
            DeviceDetails details = activity.getMViewModel().deviceDetails.getValue();
            String deviceId;
            if (details != null) {
                deviceId = details.getDeviceId();
            } else {
                deviceId = null;
            }
            Intrinsics.checkNotNull(deviceId);
            int parseInt = Integer.parseInt(deviceId);
            Intrinsics.checkNotNull(name);
            int mode = historyBleBean.getMode();
            // Settings are joined as "angle,amplit,speed" (the three strength values), for example "3,2,1".
            String settings = historyBleBean.getAngle() + "," + historyBleBean.getAmplit() + "," + historyBleBean.getSpeed();
            // The bean's getters fill HistoryInfo's arguments by position: setting time goes into
            // the score slot, real time into coverage and power into the pressure count.
            int score = historyBleBean.getSettingTime();
            int coverage = historyBleBean.getRealTime();
            int pressureCount = historyBleBean.getPower();
            // Date parts are joined without zero padding and the seconds are always "00", so month
            // 3 and minute 7 appear as "-3-" and ":7:00".
            String time = historyBleBean.getYear() + "-" + historyBleBean.getMonth() + "-" + historyBleBean.getDay() + " "
                    + historyBleBean.getHour() + ":" + historyBleBean.getMinute() + ":00";
            HistoryInfo historyInfo = new HistoryInfo(valid, parseInt, name, mode, settings, score, coverage, pressureCount, time);
            ArrayList<HistoryInfo> list = activity.historyList;
            list.add(historyInfo);
            // i is taken as the total record count. The upload fires when the running list size
            // equals it, and the list is emptied once a copy is handed to the upload.
            if (list.size() == i) {
                // Example: with i equal to 3, the first two reads only append. The third brings
                // the size to 3 and triggers one upload of three records. A later read starts a
                // new list of size 1.
                ControlViewModel viewModel = activity.getMViewModel();
                ArrayList<HistoryInfo> records = new ArrayList<>(list);
                list.clear();
                viewModel.request(new UploadHistoryAction(viewModel, records), new ControlUploadHistoryJob(viewModel, records, null));
            }
        }
    };
    /**
     * Reacts to connection changes for the registered MAC. A null device is ignored, so neither
     * branch runs.
     */
    public final DevicesModelCallbackAdapter connectStateListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            OldTbControlsActivity activity = OldTbControlsActivity.this;
            LogUtil.d(LogUtil.INSTANCE, activity.TAG + "-----onConnectStateChange", null, 14);
            if (bleDevice != null) {
                if (BleHelper.isDeviceConnected(bleDevice)) {
                    // Clearing both flags lets a later disconnect upload properties again.
                    // DeviceCache then stores 0 for this MAC.
                    activity.disconnectHandled = false;
                    activity.autoReconnecting = false;
                    DeviceCache.setValueByMac(0, bleDevice.getMac());
                    // DeviceFollowUpStep kind 20 runs 500 ms later on the main looper, after the
                    // connected UI below has been applied.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeviceFollowUpStep(20, activity), 500L);
                    activity.dismissLoading();
                    activity.getMViewModel().bleIcon.set(R.mipmap.icon_ble_connected);
                    activity.getMBinding().viewMaskTop.setVisibility(View.GONE);
                    activity.getMBinding().viewMaskBottom.setVisibility(View.GONE);
                    // Each control and its label is set back to full opacity, and the masks and
                    // connecting panel are hidden so the control panel shows.
                    activity.getMBinding().cbTimer.setAlpha(1.0f);
                    activity.getMBinding().tvTimer.setAlpha(1.0f);
                    activity.getMBinding().cbAirplaneMode.setAlpha(1.0f);
                    activity.getMBinding().tvAirplaneMode.setAlpha(1.0f);
                    activity.getMBinding().cbReminder.setAlpha(1.0f);
                    activity.getMBinding().tvReminder.setAlpha(1.0f);
                    activity.getMBinding().cbAction.setAlpha(1.0f);
                    activity.getMBinding().tvAction.setAlpha(1.0f);
                    activity.getMBinding().llModel.setAlpha(1.0f);
                    activity.getMBinding().tvModelName.setAlpha(1.0f);
                    activity.getMBinding().llLevel.setAlpha(1.0f);
                    activity.getMBinding().tvLevel.setAlpha(1.0f);
                    activity.getMBinding().tvModeSetting.setAlpha(1.0f);
                    activity.getMBinding().dslTabLayout.setAlpha(1.0f);
                    activity.getMBinding().llConnecting.setVisibility(View.GONE);
                    activity.getMBinding().llControl.setVisibility(View.VISIBLE);
                } else {
                    // The disconnected UI is posted on every report, but uploadProperties runs
                    // only for the first report after a connection, because disconnectHandled
                    // stays true until a connected device is seen.
                    activity.showDisconnectedUi(bleDevice);
                    if (!activity.disconnectHandled) {
                        activity.disconnectHandled = true;
                        activity.uploadProperties();
                    }
                }
            }
        }
    };

    /**
     * Highlights mode i (0 to 3) with its icon_mode_N drawable and shows the other three as
     * ic_mode_N_no; any other value changes nothing. The fourth icon lives in modeFourTab and is
     * updated only when that view has been set.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateModeIcons(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        getMBinding().ivModeOne.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
                        getMBinding().ivModeTwo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
                        getMBinding().ivModeThree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
                        View view = this.modeFourTab;
                        if (view != null) {
                            Intrinsics.checkNotNull(view);
                            ((ImageView) view.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_4));
                        }
                    }
                } else {
                    getMBinding().ivModeOne.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
                    getMBinding().ivModeTwo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
                    getMBinding().ivModeThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_3));
                    View view = this.modeFourTab;
                    if (view != null) {
                        Intrinsics.checkNotNull(view);
                        ((ImageView) view.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
                    }
                }
            } else {
                getMBinding().ivModeOne.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_1_no));
                getMBinding().ivModeTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_2));
                getMBinding().ivModeThree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
                View view = this.modeFourTab;
                if (view != null) {
                    Intrinsics.checkNotNull(view);
                    ((ImageView) view.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
                }
            }
        } else {
            getMBinding().ivModeOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_1));
            getMBinding().ivModeTwo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_2_no));
            getMBinding().ivModeThree.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_3_no));
            View view = this.modeFourTab;
            if (view != null) {
                Intrinsics.checkNotNull(view);
                ((ImageView) view.findViewById(R.id.imv_four)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_mode_4_no));
            }
        }
    }

    /**
     * Returns true while the airplane-mode checkbox is off. When it is on, shows a tip and flips
     * the passed checkbox back, undoing the toggle the click already made. A caller passing null,
     * as sendSettingCommand does, gets only the tip and false.
     */
    public final boolean checkAirplaneOff(CheckBox checkBox) {
        if (getMBinding().cbAirplaneMode.isChecked()) {
            TipToaster.INSTANCE.showTipText(getString(R.string.please_turn_off_airplane_mode_first));
            if (checkBox != null) {
                checkBox.setChecked(!checkBox.isChecked());
            }
            return false;
        }
        return true;
    }

    /**
     * Shows the connecting panel with a spinner and starts one attempt: by MAC when deviceDetails
     * has a non-empty one, otherwise by name through scanAndConnectByName. Both paths use a 5000
     * ms window.
     */
    public final void showConnecting() {
        getMBinding().llConnecting.setVisibility(View.VISIBLE);
        getMBinding().tvConnectState.setText(R.string.ble_connecting);
        getMBinding().tvReconnect.setVisibility(View.GONE);
        getMBinding().ivConnecting.setVisibility(View.VISIBLE);
        // Type 1 is RELATIVE_TO_SELF, so the pivot is the view's centre. A repeat count of -1 is
        // Animation.INFINITE, so one turn per 1000 ms repeats until clearConnectingAnimation
        // removes it.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(true);
        getMBinding().ivConnecting.startAnimation(rotateAnimation);
        DeviceDetails details = getMViewModel().deviceDetails.getValue();
        String mac = null;
        if (!TextUtils.isEmpty(details != null ? details.getMac() : null)) {
            BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
            DeviceDetails current = getMViewModel().deviceDetails.getValue();
            if (current != null) {
                mac = current.getMac();
            }
            Intrinsics.checkNotNull(mac);
            BleHelper.scanAndConnectMac(bleHelper, mac, 5000L, new ConnectCallback(this, 1));
        } else {
            scanAndConnectByName();
        }
    }

    /**
     * Scans for the name stored in deviceDetails for up to 5000 ms, and a missing name throws at
     * checkNotNull. deviceFound is reset first so the callbacks can tell whether this scan has
     * matched yet.
     */
    public final void scanAndConnectByName() {
        this.deviceFound = false;
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = getMViewModel().deviceDetails.getValue();
        String name;
        if (details != null) {
            name = details.getName();
        } else {
            name = null;
        }
        Intrinsics.checkNotNull(name);
        bleHelper.scanForName(name, 5000L, new BleScanListener() {
            @Override
            public final void onScanStart() {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                if (!activity.deviceFound) {
                    // Fall back to devices advertising in OTA mode
                    activity.upgradeShown = false;
                    // The fallback scan searches for two fixed names in its own 5000 ms window and
                    // reports to ConnectResultHandler, not to the callbacks in this listener.
                    BleHelper.SingletonHolder.INSTANCE.scanForNames(new String[]{"LFTB-S-01-OTA", "PPlusOTA"}, 5000L,
                            new ConnectResultHandler(activity));
                }
            }

            @Override
            public final void onScanDevice(BleDevice device, boolean found) {
                // On a match the old MAC is read and its listeners removed before deviceDetails is
                // overwritten. Removal only works under the MAC the listeners were added with, so
                // this order keeps the registration and the stored MAC in step.
                if (found) {
                    OldTbControlsActivity activity = OldTbControlsActivity.this;
                    activity.deviceFound = true;
                    BleHelper.SingletonHolder.INSTANCE.stopScan();
                    DeviceDetails details = activity.getMViewModel().deviceDetails.getValue();
                    String oldMac;
                    if (details != null) {
                        oldMac = details.getMac();
                    } else {
                        oldMac = null;
                    }
                    Intrinsics.checkNotNull(oldMac);
                    activity.unregisterListeners(oldMac);
                    Intrinsics.checkNotNull(device);
                    activity.registerListeners(device.getMac());
                    DeviceDetails current = activity.getMViewModel().deviceDetails.getValue();
                    if (current != null) {
                        current.setDeviceMac(device.getMac());
                        activity.getMViewModel().deviceDetails.setValue(current);
                    }
                    String deviceName = device.getName();
                    String mac = device.getMac();
                    // Every cached entry with the same name receives the new MAC.
                    // ControlEditDevicesJob is then requested with it, and UiCallbackTask kind 25
                    // runs 300 ms later with the found device.
                    for (DeviceDetails cached : DeviceCache.deviceList) {
                        if (Intrinsics.areEqual(cached.getName(), deviceName)) {
                            cached.setDeviceMac(mac);
                        }
                    }
                    ControlViewModel viewModel = activity.getMViewModel();
                    ControlEditDevicesJob job = new ControlEditDevicesJob(viewModel, device.getMac(), null);
                    viewModel.request(DefaultAction.instance, job);
                    new Handler(Looper.getMainLooper()).postDelayed(new UiCallbackTask(device, 25, activity), 300L);
                }
            }
        });
    }

    /**
     * Does nothing unless the MAC in deviceDetails is connected. BleCommandSender is created on
     * first use, with a second null check inside a lock on its class, before the status request is
     * sent.
     */
    public final void queryDeviceStatus() {
        DeviceDetails details = getMViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            if (BleCommandSender.instance == null) {
                synchronized (BleCommandSender.class) {
                    if (BleCommandSender.instance == null) {
                        BleCommandSender.instance = new BleCommandSender();
                    }
                }
            }
            Intrinsics.checkNotNull(BleCommandSender.instance);
            DeviceDetails current = getMViewModel().deviceDetails.getValue();
            BleCommandSender.sendStatusRequest(current != null ? current.getMac() : null, null);
        }
    }

    /**
     * Adds both listeners under the given MAC. The same MAC must later reach unregisterListeners,
     * which onDestroy and the name scan supply by reading deviceDetails.
     */
    public final void registerListeners(String str) {
        Log.i(TAG, "registerListener: ".concat(str));
        Intrinsics.checkNotNull(BleReadListenerRegistry.getInstance());
        BleReadListenerRegistry.addListener(str, this.deviceDataListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        ListenerRegistry.addListener(str, this.connectStateListener);
    }

    /**
     * Writes the current mode and seek values to the device. If it is not connected, a tip shows
     * and nothing else happens, even when shouldSend is false. When shouldSend is false nothing is
     * written, and when airplane mode is on checkAirplaneOff shows its tip and the write is
     * skipped.
     */
    public final void sendSettingCommand(boolean skipNextSync, boolean shouldSend) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = getMViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
            return;
        }
        if (shouldSend && checkAirplaneOff(null)) {
            Ref.IntRef levelRef = new Ref.IntRef();
            levelRef.element = 1;
            // Tab 3 takes the level from the high-frequency bar and every other tab from seek1.
            // The int progress values are cast to bytes below, so only their low 8 bits reach the
            // packet.
            if (getMBinding().dslTabLayout.getCurrentItemIndex() == 3) {
                levelRef.element = getMBinding().seekHighFrequency.getProgress();
            } else {
                levelRef.element = getMBinding().seek1.getProgress();
            }
            int progress = getMBinding().seek2.getProgress();
            int progress2 = getMBinding().seek3.getProgress();
            if (BleCommandSender.instance == null) {
                synchronized (BleCommandSender.class) {
                    if (BleCommandSender.instance == null) {
                        BleCommandSender.instance = new BleCommandSender();
                    }
                }
            }
            Intrinsics.checkNotNull(BleCommandSender.instance);
            DeviceDetails current = getMViewModel().deviceDetails.getValue();
            String targetMac = current != null ? current.getMac() : null;
            int currentItemIndex = getMBinding().dslTabLayout.getCurrentItemIndex();
            int level = levelRef.element;
            // Completion callback: it dismisses any loading indicator and shows a fail tip on any
            // status but SUCCESS. Only SUCCESS copies skipNextSync into ignoreNextSync, so a
            // failed tab switch does not hide the next report.
            final class SendResultCallback extends Lambda implements Function2 {
                public SendResultCallback() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    SendStatus status = (SendStatus) o2;
                    OldTbControlsActivity activity = OldTbControlsActivity.this;
                    activity.dismissLoading();
                    if (status != SendStatus.SUCCESS) {
                        TipToaster.INSTANCE.showTipText(activity.getString(R.string.fail));
                    } else {
                        activity.ignoreNextSync = skipNextSync;
                    }
                    return Unit.INSTANCE;
                }
            }
            SendResultCallback callback = new SendResultCallback();
            BleDevice device = BleHelper.getConnectedDevice(targetMac);
            // When no connected BleDevice matches the MAC, the callback runs at once with
            // SEND_FAILURE, giving the same tip as a failed write.
            if (device == null) {
                callback.invoke(device, SendStatus.SEND_FAILURE);
                return;
            }
            // Layout: four fixed header bytes, then tab index, level, seek2 and seek3, then the
            // checksum.
            byte[] bArr = new byte[9];
            bArr[0] = -86;
            bArr[1] = 4;
            bArr[2] = 1;
            bArr[3] = 4;
            bArr[4] = (byte) currentItemIndex;
            bArr[5] = (byte) level;
            bArr[6] = (byte) progress;
            bArr[7] = (byte) progress2;
            // Last byte is the XOR checksum of the first eight
            int checksum = 0;
            // Example: with tab 0, level 3, seek2 2 and seek3 1, the header XORs to 0xAB, and the
            // four values change it to 0xA8, 0xAA and then 0xAB again. Bytes are sign-extended
            // when XORed into the int, but the cast back to byte keeps only the low 8 bits, so the
            // last byte is 0xAB.
            for (int i = 0; i < 8; i++) {
                checksum ^= bArr[i];
            }
            bArr[8] = (byte) checksum;
            bleHelper.send(8, device, bArr, callback);
        }
    }

    /**
     * The device is only logged; it is null when initListeners calls this. The actual UI change is
     * PostedAction kind 15, posted to the UI thread, so callers need not be on it.
     */
    public final void showDisconnectedUi(BleDevice bleDevice) {
        LogUtil.e(LogUtil.INSTANCE, TAG + "----setDisconnectedUi----" + bleDevice, null, 14);
        runOnUiThread(new PostedAction(15, this));
    }

    /**
     * Copies a stored mode setting onto the bars and their labels: intensity goes to the
     * high-frequency bar when tab 3 is current and to seek1 otherwise, the pause value to seek2
     * and the angle value to seek3. A null setting leaves every bar untouched. The tab index is
     * read at call time.
     */
    public final void applySeekValues(DeviceStatus.WindModel windModel) {
        if (windModel != null) {
            float intensity = windModel.getIntensity();
            if (getMBinding().dslTabLayout.getCurrentItemIndex() == 3) {
                getMBinding().seekHighFrequency.setProgress(intensity);
                TextView textView = getMBinding().tvSeek1ByHighFrequency;
                setSeekLabelPadding(textView, intensity);
            } else {
                getMBinding().seek1.setProgress(intensity);
                TextView textView2 = getMBinding().tvSeek1;
                setSeekLabelPadding(textView2, intensity);
            }
        }
        if (windModel != null) {
            float speed = windModel.getPauseValue();
            getMBinding().seek2.setProgress(speed);
            TextView textView3 = getMBinding().tvSeek2;
            setSeekLabelPadding(textView3, speed);
        }
        if (windModel != null) {
            float duration = windModel.getAngleValue();
            getMBinding().seek3.setProgress(duration);
            TextView textView4 = getMBinding().tvSeek3;
            setSeekLabelPadding(textView4, duration);
        }
    }

    /**
     * Moves a value label 100 px per unit of progress on top of labelPaddingBase, and the result
     * is truncated to int. The high-frequency label counts from 10, so progress 12 gives base plus
     * 200 and anything above 15 uses labelPaddingMax. Other labels give base plus 300 for progress
     * 3 and use the maximum above 5.
     */
    public final void setSeekLabelPadding(TextView textView, float progress) {
        if (textView.getId() == R.id.tvSeek1ByHighFrequency) {
            if (progress > 15.0f) {
                textView.setPadding((int) this.labelPaddingMax, 0, 0, 0);
            } else {
                textView.setPadding((int) ((progress - 10) * 100 + this.labelPaddingBase), 0, 0, 0);
            }
        } else if (progress > 5.0f) {
            textView.setPadding((int) this.labelPaddingMax, 0, 0, 0);
        } else {
            textView.setPadding((int) (progress * 100 + this.labelPaddingBase), 0, 0, 0);
        }
    }

    /**
     * Stops the endlessly repeating spinner started by showConnecting.
     */
    public final void clearConnectingAnimation() {
        getMBinding().ivConnecting.clearAnimation();
    }

    /**
     * Applies mode i: shows its name, loads its stored setting onto the bars, highlights its icon,
     * then calls sendSettingCommand with skipNextSync true. flag is the tab's fromUser value, so a
     * change made in code updates the screen without writing to the device. An index outside 0 to
     * 3 changes nothing on screen but still reaches sendSettingCommand.
     */
    public final void selectModel(int i, boolean flag) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        getMBinding().tvModelName.setText(StringUtils.getString(R.string.model_4));
                        applySeekValues(this.modeFourSetting);
                        updateModeIcons(3);
                    }
                } else {
                    getMBinding().tvModelName.setText(StringUtils.getString(R.string.model_3));
                    applySeekValues(this.modeThreeSetting);
                    updateModeIcons(2);
                }
            } else {
                getMBinding().tvModelName.setText(StringUtils.getString(R.string.model_2));
                applySeekValues(this.modeTwoSetting);
                updateModeIcons(1);
            }
        } else {
            getMBinding().tvModelName.setText(StringUtils.getString(R.string.model_1));
            applySeekValues(this.modeOneSetting);
            updateModeIcons(0);
        }
        sendSettingCommand(true, flag);
    }

    /**
     * Removes the pair added by registerListeners. The MAC must be the one they were added under,
     * or they stay registered.
     */
    public final void unregisterListeners(String str) {
        Log.i(TAG, "unRegisterListener: ".concat(str));
        Intrinsics.checkNotNull(BleReadListenerRegistry.getInstance());
        BleReadListenerRegistry.removeListener(str, this.deviceDataListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        ListenerRegistry.removeListener(str, this.connectStateListener);
    }

    /**
     * Stops any running scan in addition to the default back handling, matching the title-bar back
     * action.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    /**
     * Unregisters before super.onDestroy, using the MAC now in deviceDetails, which
     * scanAndConnectByName keeps in step with the registration. A missing MAC throws here.
     */
    @Override
    public final void onDestroy() {
        DeviceDetails details = getMViewModel().deviceDetails.getValue();
        String mac;
        if (details != null) {
            mac = details.getMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        unregisterListeners(mac);
        super.onDestroy();
    }

    /**
     * Clears autoReconnecting and asks for a fresh status when the screen comes back;
     * queryDeviceStatus does nothing while disconnected.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        this.autoReconnecting = false;
        queryDeviceStatus();
    }

    /**
     * Sets the title from DeviceCache on every resume. It throws if deviceDetails or its MAC is
     * null.
     */
    @Override
    public final void onResume() {
        super.onResume();
        TextView middleTextView = getMBinding().titleBar.getMiddleTextView();
        DeviceDetails details = getMViewModel().deviceDetails.getValue();
        Intrinsics.checkNotNull(details);
        String mac = details.getMac();
        Intrinsics.checkNotNull(mac);
        middleTextView.setText(DeviceCache.getDeviceName(mac));
    }

    /**
     * Uploads the latest statusData each time the activity stops, with the fixed product code
     * "T91". MAC and id must both be present and the id must parse as a long, or this throws.
     */
    @Override
    public final void onStop() {
        super.onStop();
        DeviceDetails details = getMViewModel().deviceDetails.getValue();
        String mac;
        if (details != null) {
            mac = details.getMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        DeviceDetails details2 = getMViewModel().deviceDetails.getValue();
        String deviceId = null;
        if (details2 != null) {
            deviceId = details2.getDeviceId();
        }
        Intrinsics.checkNotNull(deviceId);
        PropertyHelper.INSTANCE.uploadTbProperty("T91", mac, Long.parseLong(deviceId), getMViewModel().statusData.getValue());
    }

    /** Uploads the last reported status as the device's cloud properties (once after a disconnect). */
    public final void uploadProperties() {
        DeviceDetails details = getMViewModel().deviceDetails.getValue();
        // Returns quietly when details, MAC or id is missing, instead of throwing as onStop does.
        // Long.parseLong still throws on an id that is not numeric.
        if (details == null || details.getMac() == null || details.getDeviceId() == null) {
            return;
        }
        PropertyHelper.INSTANCE.uploadTbProperty(productCode, details.getMac(), Long.parseLong(details.getDeviceId()), getMViewModel().statusData.getValue());
    }

    /**
     * Caches the name and product code, then wires the two update observers. Finally, when
     * connected it asks for status and posts DeviceSyncTask kind 0 after 300 ms; otherwise it
     * shows the disconnected UI and starts connecting.
     */
    @Override
    public final void initListeners() {
        DeviceDetails details = getMViewModel().deviceDetails.getValue();
        String name;
        if (details != null) {
            name = details.getName();
        } else {
            name = null;
        }
        Intrinsics.checkNotNull(name);
        this.deviceName = name;
        DeviceDetails details2 = getMViewModel().deviceDetails.getValue();
        String code;
        if (details2 != null) {
            code = details2.getProductCode();
        } else {
            code = null;
        }
        Intrinsics.checkNotNull(code);
        this.productCode = code;
        LiveData firmwareUpdate = getMViewModel().firmwareUpdate;
        final class FirmwareUpdateObserver extends Lambda implements Function1 {
            public FirmwareUpdateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Firmware result: a disconnected device gets a tip whatever info holds. Otherwise
                // a dialog appears only when info is present, checkUpgrade is set, isUpgraded is
                // true and displayed equals 1. The content is rendered as HTML, and the boolean
                // passed on is whether upgradeType equals 2.
                BleUpdateInfo info = (BleUpdateInfo) o;
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                DeviceDetails current = activity.getMViewModel().deviceDetails.getValue();
                String mac = current != null ? current.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (info != null && activity.checkUpgrade && info.isUpgraded() && info.getFirmware().getDisplayed() == 1) {
                    String string = activity.getString(R.string.upgrade_found);
                    Spanned spanned = Html.fromHtml(info.getFirmware().getContent(), 0);
                    String string1 = activity.getString(R.string.main_pop_cancel);
                    String string2 = activity.getString(R.string.upgrade_now);
                    DialogHelper.INSTANCE.showUpgradeDialog(activity, string, spanned, string1, string2,
                            info.getFirmware().getUpgradeType() == 2, new OldTbOtaDialogListener(activity, info));
                }
                return Unit.INSTANCE;
            }
        }
        firmwareUpdate.observe(this, new FunctionObserver(new FirmwareUpdateObserver(), 13));
        LiveData driverUpdate = getMViewModel().driverUpdate;
        final class DriverUpdateObserver extends Lambda implements Function1 {
            public DriverUpdateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Driver result: a null info is ignored without any tip. Otherwise the same
                // connection test and dialog rules apply as for firmware, except that checkUpgrade
                // is not consulted and OldTbOtaConnectedListener receives the choice.
                DriverUpdateInfo info = (DriverUpdateInfo) o;
                if (info != null) {
                    OldTbControlsActivity activity = OldTbControlsActivity.this;
                    DeviceDetails current = activity.getMViewModel().deviceDetails.getValue();
                    String mac = current != null ? current.getMac() : null;
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    } else if (info.isUpgraded() && info.getDriver().getDisplayed() == 1) {
                        String string = activity.getString(R.string.upgrade_found);
                        Spanned spanned = Html.fromHtml(info.getDriver().getContent(), 0);
                        String string1 = activity.getString(R.string.main_pop_cancel);
                        String string2 = activity.getString(R.string.upgrade_now);
                        DialogHelper.INSTANCE.showUpgradeDialog(activity, string, spanned, string1, string2,
                                info.getDriver().getUpgradeType() == 2, new OldTbOtaConnectedListener(activity, info));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        driverUpdate.observe(this, new ActivityStartObserver(new DriverUpdateObserver(), 15));
        DeviceDetails details3 = getMViewModel().deviceDetails.getValue();
        String mac = details3 != null ? details3.getMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            queryDeviceStatus();
            new Handler(Looper.getMainLooper()).postDelayed(new DeviceSyncTask(0, this), 300L);
        } else {
            showDisconnectedUi(null);
            showConnecting();
        }
    }

    @Override
    public final void initData(Bundle bundle) {
        getMBinding().setViewModel(getMViewModel());
        Intent intent = getIntent();
        Serializable serializableExtra;
        // On API 33 and above the typed getSerializableExtra overload is used. Below that, the
        // untyped result is kept only if it is a DeviceDetails, so a value of another type becomes
        // null and later fails at checkNotNull on the MAC.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = extra instanceof DeviceDetails ? (DeviceDetails) extra : null;
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        getMViewModel().getDeviceDetails().setValue(deviceDetails);
        // getDimension returns pixels for the current density; dp_32 becomes the base label offset
        // and dp_26 the cap.
        this.labelPaddingBase = getResources().getDimension(R.dimen.dp_32);
        this.labelPaddingMax = getResources().getDimension(R.dimen.dp_26);
        getMViewModel().getBleIcon().set(R.mipmap.icon_ble_connected);
        DeviceDetails current = (DeviceDetails) getMViewModel().getDeviceDetails().getValue();
        String mac = null;
        if (current != null) {
            mac = current.getMac();
        }
        Intrinsics.checkNotNull(mac);
        // Listeners are registered under the MAC from the intent before any scan can replace it.
        registerListeners(mac);
        final class BackClickAction extends Lambda implements Function1 {
            public BackClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BleHelper.SingletonHolder.INSTANCE.stopScan();
                OldTbControlsActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getMBinding().titleBar.getLlBackLayer(), new BackClickAction());
        final class SettingClickAction extends Lambda implements Function1 {
            public SettingClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                DeviceDetails details = activity.getMViewModel().deviceDetails.getValue();
                String deviceMac = details != null ? details.getMac() : null;
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else {
                    Object value = activity.getMViewModel().deviceDetails.getValue();
                    Intrinsics.checkNotNull(value);
                    TbDeviceSettingActivity.Launcher.start(activity, (DeviceDetails) value, activity.batteryLevel, activity.extraSettingFlag);
                    Object electric = activity.getMViewModel().deviceElectric.get();
                    Intrinsics.checkNotNull(electric);
                    Log.d("tester", "---deviceElectric---" + ((Number) electric).intValue());
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getMBinding().titleBar.getRightImView(), new SettingClickAction());
        getMBinding().cbTimer.setOnClickListener(new OldTbTimerClickListener(0, this));
        getMBinding().cbAirplaneMode.setOnClickListener(new DispatchClickListener(21, this));
        getMBinding().cbReminder.setOnClickListener(new ClickDispatcher(this, 25));
        getMBinding().cbAction.setOnClickListener(new OldTbActionClickListener(0, this));
        getMBinding().ivReset.setOnClickListener(new OldTbResetClickListener(0, this));
        // The four seek bars share one pattern. Touching swaps the brush image to a picture for
        // that bar, and releasing restores the default and sends with skipNextSync false, which
        // also clears a pending skip after a success. Each move updates the label offset and
        // reports the bar to the view model through onSeekChanged.
        getMBinding().seekHighFrequency.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar bar) {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                activity.getMBinding().ivBrush.setImageResource(R.mipmap.icon_home_def);
                activity.sendSettingCommand(false, true);
            }

            @Override
            public final void onStartTrackingTouch(IndicatorSeekBar bar) {
                OldTbControlsActivity.this.getMBinding().ivBrush.setImageResource(R.mipmap.icon_home_1);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                TextView textView = activity.getMBinding().tvSeek1ByHighFrequency;
                activity.setSeekLabelPadding(textView, seekParams.progressFloat);
                activity.getMViewModel().onSeekChanged(seekParams.seekBar);
            }
        });
        getMBinding().seek1.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar bar) {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                activity.getMBinding().ivBrush.setImageResource(R.mipmap.icon_home_def);
                activity.sendSettingCommand(false, true);
            }

            @Override
            public final void onStartTrackingTouch(IndicatorSeekBar bar) {
                OldTbControlsActivity.this.getMBinding().ivBrush.setImageResource(R.mipmap.icon_home_1);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                TextView textView = activity.getMBinding().tvSeek1;
                activity.setSeekLabelPadding(textView, seekParams.progressFloat);
                activity.getMViewModel().onSeekChanged(seekParams.seekBar);
            }
        });
        getMBinding().seek2.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                activity.getMBinding().ivBrush.setImageResource(R.mipmap.icon_home_def);
                activity.sendSettingCommand(false, true);
            }

            @Override
            public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                OldTbControlsActivity.this.getMBinding().ivBrush.setImageResource(R.mipmap.icon_home_2);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                TextView textView = activity.getMBinding().tvSeek2;
                activity.setSeekLabelPadding(textView, seekParams.progressFloat);
                activity.getMViewModel().onSeekChanged(seekParams.seekBar);
            }
        });
        getMBinding().seek3.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                activity.getMBinding().ivBrush.setImageResource(R.mipmap.icon_home_def);
                activity.sendSettingCommand(false, true);
            }

            @Override
            public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                OldTbControlsActivity.this.getMBinding().ivBrush.setImageResource(R.mipmap.icon_home_3);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                TextView textView = activity.getMBinding().tvSeek3;
                activity.setSeekLabelPadding(textView, seekParams.progressFloat);
                activity.getMViewModel().onSeekChanged(seekParams.seekBar);
            }
        });
        // Debounced so a quick run of taps on the mode-setting label counts as one click.
        ClickUtils.applySingleDebouncing(getMBinding().tvModeSetting, new OldTbTimerClickListener(1, this));
        DslTabLayout tabLayout = getMBinding().dslTabLayout;
        // Ignores the first index change. After that, tab 3 shows the high-frequency panel and any
        // other tab the normal one. selectModel then loads that mode and writes it to the device
        // only when the change came from the user.
        final class TabSelectCallback extends Lambda<Unit> implements Function4<Integer, Integer, Boolean, Boolean, Unit> {
            public TabSelectCallback() {
                super(4);
            }

            @Override
            public final Unit invoke(Integer fromIndex, Integer toIndex, Boolean reselect, Boolean fromUser) {
                int selectIndex = toIndex.intValue();
                boolean byUser = fromUser.booleanValue();
                OldTbControlsActivity activity = OldTbControlsActivity.this;
                // The first selection comes from the initial layout, not the user
                if (activity.skipFirstTabSelect) {
                    activity.skipFirstTabSelect = false;
                } else {
                    if (selectIndex == 3) {
                        activity.getMBinding().llHighFrequency.setVisibility(View.VISIBLE);
                        activity.getMBinding().llNormal.setVisibility(View.GONE);
                    } else {
                        activity.getMBinding().llHighFrequency.setVisibility(View.GONE);
                        activity.getMBinding().llNormal.setVisibility(View.VISIBLE);
                    }
                    activity.selectModel(selectIndex, byUser);
                }
                return Unit.INSTANCE;
            }
        }
        tabLayout.observeIndexChange(new TabSelectCallback());
        getMBinding().viewMaskTop.setOnClickListener(new ControlPageClickListener(3));
        getMBinding().viewMaskBottom.setOnClickListener(new app.control.ui.BleDisconnectClickListener(3));
        getMBinding().ivBrush.setOnClickListener(new OldTbActionClickListener(1, this));
        ClickUtils.applySingleDebouncing(getMBinding().tvReconnect, new OldTbResetClickListener(1, this));
    }
}
