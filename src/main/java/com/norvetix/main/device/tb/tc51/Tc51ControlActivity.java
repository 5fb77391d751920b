/*
 * Drives a control screen for a main Bluetooth device (called the brush here) and the slave device
 * stored with it (called the base), both taken from the DeviceDetails in the "deviceDetails"
 * extra. initView stores those details in the view model and wires every control. initData needs
 * those details already set; it registers the brush data and state listeners, observes the update
 * streams, and either queries the connected brush or starts a scan. bindDevice registers base
 * listeners per mac, and onDestroy removes them. Commands go out through TbDataCommands or as byte
 * frames sent by BleHelper, and device reports come back on the listeners and are posted to the UI
 * thread as tasks.
 */
package com.norvetix.main.device.tb.tc51;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;

import ui.attrs.UiUpdateTask;

import app.base2.BaseMvvmActivity;

import app.device.DeviceSettings;
import app.device.BindInfo;
import app.device.Tc51DeviceSettings;
import app.device.ModeSettings;

import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.ble2.SendStatus;

import cache.DeviceCache;

import app.ble.callback2.Tc51CallbackAdapter;
import app.ble.callback2.DevicesModelCallbackAdapter;

import app.control.ui.BleDisconnectClickListener;

import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.TbDataCommands;
import app.ble.UpgradeLogHelper;

import app.device.callbacks4.ConnectionStateDispatcher;

import app.toothbrush.control3.ControlStatusUiPoster;
import app.toothbrush.control3.AgeSelectListener;
import app.toothbrush.control3.ControlStatusToastCallback;
import app.toothbrush.control3.VolumeStatusCallback;
import app.toothbrush.control3.ControlUiTask;
import app.toothbrush.control3.ControlUiTask2;
import app.toothbrush.control3.BindHelpCallback;
import app.toothbrush.control3.ControlStatusUiUpdater;
import app.toothbrush.control3.DialogConfirmCallback;
import app.toothbrush.control3.ConnectStateCallback;
import app.toothbrush.control3.ControlActionClickListener;
import app.toothbrush.control3.ControlClickListener;
import app.toothbrush.control3.ControlClickListener2;
import app.toothbrush.control3.ControlConfirmCallback;
import app.toothbrush.control3.ControlConnectStateViewUpdater;
import app.toothbrush.control3.ControlDisconnectedViewUpdater;
import app.toothbrush.control3.ControlEnableCallback;
import app.toothbrush.control3.ControlMenuClickListener;
import app.toothbrush.control3.ControlStatusDialogHandler;
import app.toothbrush.control3.ControlStatusHandler;
import app.toothbrush.control3.ControlStatusPoster;
import app.toothbrush.control3.AgeSettingStatusPoster;
import app.toothbrush.control3.ControlActivityPoster;
import app.toothbrush.control3.ControlToggleListener;
import app.toothbrush.control3.ControlRunnable;
import app.toothbrush.control3.ModeClickListener;
import app.toothbrush.control3.ControlDisableCallback;
import control.StateUiRunnable;
import app.toothbrush.control3.ReportStatusCallback;
import app.toothbrush.control3.ControlRunnable2;

import app.ble.device.DeviceVersionData;

import app.binding2.TcControlBinding;

import app.toothbrush.control2.UiTaskRunnable;

import app.dialog.AudioRecorder;
import app.dialog.DialogHelper;
import app.dialog.PopupFactory;

import app.binding4.ViewExtensionsKt;

import app.device.fl71.ControlCheckedListener;
import app.ui.listeners.FunctionObserver;
import app.device.fl71.SwitchAlphaListener;

import app.log.LogUtil;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.DriverUpdateInfo;
import app.model.Theme;


import app.toothbrush.control.ControlPageClickListener;

import app.property.PropertyHelper;
import app.property.Tc51PropertyUploader;

import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;

import app.device.fl71.ConnectStateRunnable;

import app.toast.TipToaster;

import app.viewmodel2.Tc51ControlViewModel;
import viewmodel.UpdateBaseVersionBlock;
import viewmodel.UpdateBaseVersionErrorHandler;
import viewmodel.UpdateVersionBlock;
import viewmodel.UpdateVersionErrorHandler;
import viewmodel.UploadBaseInfoBlock;
import viewmodel.UploadBaseInfoErrorHandler;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;
import com.blankj.utilcode.util.ClickUtils;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.core.PopupInfo;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Extends BaseMvvmActivity with the generated binding and view model. getBinding and getViewModel
 * give each listener below its views and the shared LiveData: currentDevice, settingState,
 * controlState, swingState and the three update streams. The public flags below are set and read
 * by the listener callbacks and the tasks they post, so together they hold the screen's state
 * between device reports.
 */
public final class Tc51ControlActivity extends BaseMvvmActivity<TcControlBinding, Tc51ControlViewModel> {
    public static final int INITIAL_FLAG = 0;

    public static final int $stable;

    public static final int defaultRequestCode = 0;

    /**
     * Log tag used by the brush and base connection listeners.
     */
    public final String tag = "Tc51ControlActivity";

    public boolean isToBind;

    /**
     * Cleared when the brush reports a connection and again in onRestart.
     */
    public boolean isClickDownloadBaseTheme;

    /**
     * Makes reportDisconnect run once per disconnect. It is set on the first disconnected brush
     * report and cleared when the brush reports connected again, so repeated disconnect callbacks
     * in between send nothing more.
     */
    public boolean isDisConn;

    /** True while the brush reports it is charging (ControlRunnable2); no work command is sent then. */
    public boolean isPowerBankOn;

    /** Set once the base scan finds the base (BleConnectCallback). */
    public boolean connected;

    /** The base scan's listener (ControlDisconnectedViewUpdater starts the scan). */
    public final app.toothbrush.control3.BleConnectCallback scanListener = new app.toothbrush.control3.BleConnectCallback(this);

    /** The mac that bindDevice last registered the base listeners on. */
    private String boundBaseMac;

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Last error code given to brushStateListener.onGattError while this screen was on top; it
     * starts at 0. The value 6 sends the "11" path to a driver check, makes the driver observer
     * mark its dialog required, and stops the brush version handler from querying device info.
     */
    public int resultCode;

    /**
     * Set the first time a brush firmware check is launched from the error handler.
     * FirmwareUpdateObserver ignores results until it is true, and the brush version handler posts
     * its delayed UI task only while it is false.
     */
    public boolean isGetFirmwareInfo;

    /**
     * Cleared in onRestart along with isClickDownloadBaseTheme.
     */
    public boolean isFirstBasePageSwitch;

    public int breakWarning;

    public int cleaningWarning;

    /**
     * Last dialog built by showPowerBankDialog. It is kept so that a new one is built only when
     * none exists or the last one is no longer showing.
     */
    public Dialog powerBankDialog;

    /**
     * Built once in initData, and only when the details hold a slave, for that slave's mac.
     * recordFile is set from its recording path there and again in onRestart.
     */
    public AudioRecorder audioRecorder;

    public File recordFile;

    /**
     * Set by the first base version report, so the base firmware check runs once per screen.
     * BaseFirmwareUpdateObserver shows its popup only after this is true.
     */
    public boolean isBaseVersionChecked;

    public boolean isFirstToothBrushPageSwitch;

    /**
     * Read by the age picker: 2035 or above lists the first age group from 3, below that from 5.
     * It starts at 0, which selects the list from 5.
     */
    public int brushVersionCode;

    /**
     * Makes the base-change report in the base version handler run once. It is cleared when the
     * base reports a disconnect, so a later mismatch can be reported again.
     */
    public boolean isBindReported;
    /** Set by the first mode report, which posts the delayed view update once (DeviceUpdateTask). */
    public boolean isConnectPending;

    /**
     * Brush firmware version from the brush version report. It stays empty until that report
     * arrives and is passed to the firmware and driver update checks.
     */
    public String deviceVersion = "";

    /**
     * The name and product code are copied from the details in initData, where checkNotNull throws
     * if either is missing. Both go to the update checks, and productCode also goes to
     * reportDisconnect and the property upload in onStop.
     */
    public String deviceName = "";

    public String productCode = "";

    /**
     * Receives data reports from the brush. initData registers it for the brush mac and onDestroy
     * removes it. Most events only post a task to the UI thread. The version event also stores the
     * version, may upload it, and may query device info.
     */
    public final Tc51CallbackAdapter brushDataListener = new Tc51CallbackAdapter() {
        // Posts ControlRunnable2 built from the level and this screen. The base listener's tick
        // event uses the other constructor order, with the screen first.
        @Override
        public final void onEventProgress(BleDevice device, int level) {
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            activity.runOnUiThread(new ControlRunnable2(level, activity));
        }

        // Logs the state, then posts StateUiRunnable with variant 1. The base listener uses
        // variants 0 and 2 of the same class for its progress and slot events.
        @Override
        public final void onEventCode(int state) {
            LogUtil.printLog(LogUtil.INSTANCE, "-----onDeviceOpenState-----" + state, null, 14);
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            activity.runOnUiThread(new StateUiRunnable(state, activity, 1));
        }

        // Stores the reported bind info in settingState. connectDevice, the tab listener and the
        // base version handler read its bind state and the mac the app uses from there.
        @Override
        public final void onEventPacket(BindInfo tc51BrushBindData) {
            Intrinsics.checkNotNullParameter(tc51BrushBindData, "tc51BrushBindData");
            Tc51ControlActivity.this.getViewModel().settingState.setValue(tc51BrushBindData);
        }

        // Handles the brush version report in three steps. It uploads a changed version, queries
        // device info while this screen is on top, and schedules a UI task if the firmware check
        // has not started.
        @Override
        public final void onEventMessage(BleDevice device, String functionCode, DeviceVersionData versionBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            // The version is stored first because the update checks started later read
            // deviceVersion. An empty version skips only the upload step.
            Tc51ControlActivity.this.deviceVersion = versionBean.bleVersion;
            if (Tc51ControlActivity.this.deviceVersion.length() > 0) {
                DeviceDetails details = Tc51ControlActivity.this.getViewModel().currentDevice.getValue();
                // The upload runs only when the cached details hold a different version. With no
                // details the cached side is null, which differs from any non-empty version, so
                // the upload still runs.
                if (!Intrinsics.areEqual(details != null ? details.getVersion() : null, Tc51ControlActivity.this.deviceVersion)) {
                    Tc51ControlViewModel viewModel = Tc51ControlActivity.this.getViewModel();
                    String version = Tc51ControlActivity.this.deviceVersion;
                    Intrinsics.checkNotNullParameter(version, "deviceVersion");
                    UpdateVersionBlock block = new UpdateVersionBlock(viewModel, version, null);
                    viewModel.launchUI(UpdateVersionErrorHandler.INSTANCE, block);
                }
            }
            // Everything below runs only while this activity is the top one, so a report that
            // arrives while another screen is shown stops here.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tc51ControlActivity.this)) {
                return;
            }
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            // Variant 2 of ControlRunnable. The base text handler and the brush connect handler
            // use variants 0 and 1.
            activity.runOnUiThread(new ControlRunnable(activity, 2));
            // A resultCode of 6, the code that leads to the driver check, skips the device info
            // query. Any other value, including the initial 0, sends the query if the brush is
            // connected.
            if (activity.resultCode != 6) {
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                bleHelper.getClass();
                if (BleHelper.isMacConnected(mac)) {
                    // Double-checked creation of the shared TbDataCommands instance on first use.
                    // The same block comes before each command in this class, and checkNotNull
                    // then confirms that the instance exists before a static command call.
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    DeviceDetails details1 = activity.getViewModel().currentDevice.getValue();
                    DataCommandManager.queryDeviceInfo(details1 != null ? details1.getDeviceMac() : null);
                }
            }
            // Before the first firmware check starts, ControlUiTask2 variant 2 is posted on the
            // main looper to run 300 ms later. Once isGetFirmwareInfo is set, this step is skipped
            // on later reports.
            if (!activity.isGetFirmwareInfo) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ControlUiTask2(activity, 2), 300L);
            }
        }

        // Count events from the brush are ignored.
        @Override
        public final void onEventCount(BleDevice device, int state) {
        }

        // Posts DeviceUpdateTask with type 29 and the mode data, so the mode is applied on the UI
        // thread.
        @Override
        public final void onEventStatus(ModeSettings tc51ModeData) {
            Intrinsics.checkNotNullParameter(tc51ModeData, "tc51ModeData");
            Activity activity = Tc51ControlActivity.this;
            activity.runOnUiThread(new DeviceUpdateTask(activity, 29, tc51ModeData));
        }

        // Device settings reports are shown only while this screen is on top; otherwise they are
        // dropped here.
        @Override
        @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
        public final void onEventRecord(BleDevice device, String functionCode, Tc51DeviceSettings tc51DeviceInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(tc51DeviceInfoBean, "tc51DeviceInfoBean");
            Activity topActivity = ActivityUtils.getTopActivity();
            Activity activity = Tc51ControlActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            activity.runOnUiThread(new app.toothbrush.control3.Tc51DeviceReportTask(tc51DeviceInfoBean, 26, activity));
        }
    };

    /**
     * Receives data reports from the base. bindDevice registers it for a base mac and
     * removeListeners takes it off again. The version and text events also start uploads and
     * queries.
     */
    public final Tc51CallbackAdapter baseDataListener = new Tc51CallbackAdapter() {
        @Override
        public final void onEventProgress(BleDevice device, int level) {
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            activity.runOnUiThread(new StateUiRunnable(level, activity, 0));
        }

        // Posts ConnectStateRunnable with variant 4 and the reported flag.
        @Override
        public final void onEventFlag(boolean checked) {
            Activity activity = Tc51ControlActivity.this;
            activity.runOnUiThread(new ConnectStateRunnable(Tc51ControlActivity.this, checked, 4));
        }

        // Shows base info while this screen is on top. For function code "11" it also sends the
        // public data query to the base, uploads the reported wallpaper id, and posts
        // ControlRunnable variant 0 one second later.
        @Override
        public final void onEventText(BleDevice device, String functionCode, DeviceSettings tc51BaseInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(tc51BaseInfoBean, "tc51BaseInfoBean");
            Activity topActivity = ActivityUtils.getTopActivity();
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            activity.runOnUiThread(new UiUpdateTask(activity, 29, tc51BaseInfoBean));
            // Only function code "11" triggers the follow-up steps; other codes only refresh the
            // UI. The device must be non-null on this path, or checkNotNull throws.
            if (Intrinsics.areEqual(functionCode, "11")) {
                Intrinsics.checkNotNull(device);
                activity.removeDataListener(device.getMac());
                Tc51ControlViewModel viewModel = activity.getViewModel();
                int themeIndex = tc51BaseInfoBean.getWallpaperId();
                UploadBaseInfoBlock block = new UploadBaseInfoBlock(viewModel, themeIndex, null);
                viewModel.launchUI(UploadBaseInfoErrorHandler.INSTANCE, block);
                // The 1000 ms delay counts from when the query and the upload were started, not
                // from when they finish.
                new Handler(Looper.getMainLooper()).postDelayed(new ControlRunnable(activity, 0), 1000L);
            }
        }

        // Posts ControlUiTask with the step state.
        @Override
        public final void onEventStep(int state) {
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            activity.runOnUiThread(new ControlUiTask(activity, state));
        }

        // Handles the base version report in three steps. It uploads a changed base version,
        // reports a base change once, and starts the base firmware check once.
        @Override
        public final void onEventMessage(BleDevice device, String functionCode, DeviceVersionData versionBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            String version = versionBean.bleVersion;
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            if (version.length() > 0) {
                DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                // The upload needs a cached slave to compare with, so an empty version or details
                // without a slave skip it. It runs only when the slave's stored firmware version
                // differs from the report.
                if ((details != null ? details.getDeviceSlave() : null) != null) {
                    DeviceDetails details1 = activity.getViewModel().currentDevice.getValue();
                    DeviceSlaveBean slave;
                    if (details1 != null) {
                        slave = details1.getDeviceSlave();
                    } else {
                        slave = null;
                    }
                    Intrinsics.checkNotNull(slave);
                    if (!Intrinsics.areEqual(slave.getFirmwareVersion(), version)) {
                        Tc51ControlViewModel viewModel = activity.getViewModel();
                        UpdateBaseVersionBlock block = new UpdateBaseVersionBlock(viewModel, version, null);
                        viewModel.launchUI(UpdateBaseVersionErrorHandler.INSTANCE, block);
                    }
                }
            }
            // The rest runs only while this screen is on top.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), activity)) {
                return;
            }
            DeviceDetails details = activity.getViewModel().currentDevice.getValue();
            BindInfo bindData = activity.getViewModel().settingState.getValue();
            // A base change is reported only when the brush says it is bound (state 1) and is
            // connected. Example: the cached slave mac is A and the bind info mac is B. They
            // differ, so clearDeviceSlave runs once with the reporting device's name and mac, the
            // brush mac and the version. isBindReported then blocks more reports until the base
            // disconnects.
            if (bindData != null && bindData.getBindState() == 1) {
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                DeviceDetails details1 = activity.getViewModel().currentDevice.getValue();
                String mac = details1 != null ? details1.getDeviceMac() : null;
                bleHelper.getClass();
                if (BleHelper.isMacConnected(mac)) {
                    String baseMac = bindData.getAppUseMac();
                    DeviceSlaveBean slave;
                    String slaveMac;
                    if (details != null && (slave = details.getDeviceSlave()) != null) {
                        slaveMac = slave.getMacAddress();
                    } else {
                        slaveMac = null;
                    }
                    if (!Intrinsics.areEqual(baseMac, slaveMac) && !activity.isBindReported) {
                        activity.isBindReported = true;
                        if (details != null) {
                            Tc51ControlViewModel viewModel = activity.getViewModel();
                            String deviceId = details.getDeviceId();
                            Intrinsics.checkNotNull(deviceId);
                            // The device id must be numeric. Long.parseLong throws
                            // NumberFormatException otherwise, and checkNotNull throws if the id
                            // is null.
                            long parseLong = Long.parseLong(deviceId);
                            DeviceSlaveBean slave1 = details.getDeviceSlave();
                            String slaveMac1 = slave1 != null ? slave1.getMacAddress() : null;
                            String name = device.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "device.name");
                            String deviceMac = device.getMac();
                            Intrinsics.checkNotNullExpressionValue(deviceMac, "device.mac");
                            String brushMac = details.getDeviceMac();
                            Intrinsics.checkNotNull(brushMac);
                            viewModel.clearDeviceSlave(parseLong, slaveMac1, name, deviceMac, brushMac, versionBean.bleVersion, true);
                        }
                    }
                }
            }
            // The base firmware check runs once per screen with type 2, where the brush check uses
            // 1. The flag is set before the call, so a second report that arrives during the check
            // does not start another.
            if (!activity.isBaseVersionChecked) {
                activity.isBaseVersionChecked = true;
                Tc51ControlViewModel viewModel = activity.getViewModel();
                String name = device.getName();
                Intrinsics.checkNotNullExpressionValue(name, "device.name");
                viewModel.checkFirmwareUpdate(version, 2, name, activity.productCode);
            }
        }

        // Posts the festival list to the UI thread as a report task of type 25.
        @Override
        public final void onEventList(ArrayList festivals) {
            Intrinsics.checkNotNullParameter(festivals, "festivals");
            Activity activity = Tc51ControlActivity.this;
            activity.runOnUiThread(new androidx.appcompat.app.DeviceReportTask(activity, 25, festivals));
        }

        // Slot progress is shown only while this screen is on top, through StateUiRunnable variant
        // 2.
        @Override
        public final void onEventSlot(int progress) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Activity activity = Tc51ControlActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            activity.runOnUiThread(new StateUiRunnable(progress, Tc51ControlActivity.this, 2));
        }

        // Posts ControlRunnable2 built from this screen and the value.
        @Override
        public final void onEventTick(int value) {
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            activity.runOnUiThread(new ControlRunnable2(activity, value));
        }
    };

    /**
     * Connection and error events for the brush. It is registered with brushDataListener in
     * initData and removed in onDestroy.
     */
    public final DevicesModelCallbackAdapter brushStateListener = new DevicesModelCallbackAdapter() {
        // A failure toast is shown for any code other than 0 and 6, even when another screen is on
        // top; the rest runs only on top. The code is stored, and for function code "11" a code of
        // 6 starts a driver check while any other code starts the brush firmware check once.
        @Override
        public final void onGattError(BleDevice device, int code, String functionCode) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            if (code != 0 && code != 6) {
                TipToaster.INSTANCE.showTip(activity.getString(com.zalberex.norvetix.R.string.toothbrush_failure));
            }
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), activity)) {
                return;
            }
            // Stored before the "11" branch, so the driver observer sees code 6 when its result
            // arrives.
            activity.resultCode = code;
            if (Intrinsics.areEqual(functionCode, "11")) {
                if (code == 6) {
                    // Code 6 goes straight to the driver check and skips the firmware check, so
                    // isGetFirmwareInfo is left as it was.
                    activity.getViewModel().checkDriverUpdate(activity.deviceVersion, activity.deviceName, activity.productCode);
                } else if (!activity.isGetFirmwareInfo) {
                    // Set before the check is launched, so a repeated "11" error does not start a
                    // second one; FirmwareUpdateObserver also waits for this flag.
                    activity.isGetFirmwareInfo = true;
                    activity.getViewModel().checkFirmwareUpdate(activity.deviceVersion, 1, activity.deviceName, activity.productCode);
                }
            }
        }

        // On a connected brush it resets the connection flags, marks the cache entry connected and
        // refreshes the views in three steps: at once, at 700 ms and at 800 ms. On a disconnected
        // brush it reports the disconnect once and shows the disconnected view. Null devices, and
        // reports while another screen is on top, are ignored.
        @Override
        public final void onGattDevice(BleDevice device) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            if (device != null) {
                int stable = Tc51ControlActivity.$stable;
                String tag = activity.tag;
                BleHelper.SingletonHolder.INSTANCE.getClass();
                Log.i(tag, "isConnected: " + BleHelper.isConnected(device));
                if (BleHelper.isConnected(device)) {
                    activity.isDisConn = false;
                    activity.isClickDownloadBaseTheme = false;
                    ArrayList<DeviceDetails> devices = DeviceCache.devices;
                    String mac = device.getMac();
                    Intrinsics.checkNotNullExpressionValue(mac, "device.mac");
                    DeviceCache.updateConnectState(mac, true);
                    activity.runOnUiThread(new ControlRunnable(activity, 1));
                    // Both delayed tasks are posted on the main looper, 700 ms and 800 ms after
                    // the immediate variant-1 task, so the three run in that order.
                    new Handler(Looper.getMainLooper()).postDelayed(new ControlConnectStateViewUpdater(activity, 1), 700L);
                    new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(activity, 10, device), 800L);
                } else {
                    // reportDisconnect with the product code runs on the first disconnected report
                    // only; the flag is cleared on the next connect.
                    if (!activity.isDisConn) {
                        activity.isDisConn = true;
                        activity.getViewModel().reportDisconnect(activity.productCode);
                    }
                    activity.runOnUiThread(new ControlConnectStateViewUpdater(activity, 0));
                }
            }
        }
    };

    /**
     * Connection and error events for the base. bindDevice registers it per mac together with
     * baseDataListener.
     */
    public final DevicesModelCallbackAdapter baseStateListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(BleDevice device, int code, String functionCode) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Activity topActivity = ActivityUtils.getTopActivity();
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            int stable = Tc51ControlActivity.$stable;
            Log.i(activity.tag, "base error code: " + code);
        }

        // On a connected base it refreshes the base view, sends the device info query and then the
        // public data query, and sets the base clock. On a disconnect it shows the disconnected
        // base view and clears isBindReported, so the next bind mismatch is reported again.
        @Override
        public final void onGattDevice(BleDevice device) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Tc51ControlActivity activity = Tc51ControlActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            if (device != null) {
                BleHelper.SingletonHolder.INSTANCE.getClass();
                if (BleHelper.isConnected(device)) {
                    int stable = Tc51ControlActivity.$stable;
                    activity.getClass();
                    activity.runOnUiThread(new ControlUiTask2(activity, 0));
                    // Both queries go to the same mac in this order, and each is sent only if that
                    // mac is connected.
                    activity.addDataListener(device.getMac());
                    activity.removeDataListener(device.getMac());
                    // Sends the phone's current local date and time to this base.
                    activity.syncClock(device);
                } else {
                    int stable = Tc51ControlActivity.$stable;
                    activity.getClass();
                    activity.runOnUiThread(new ControlDisconnectedViewUpdater(activity, 0));
                    activity.isBindReported = false;
                }
            }
        }
    };

    public final String agreeRecordKey;

    static {
        $stable = 0;
    }

    public Tc51ControlActivity() {
        agreeRecordKey = "AGREE_RECORD_AGREEMENT";
    }

    /**
     * Sends the given work mode to the brush through TbDataCommands.setAgeMode, and
     * ControlStatusUiPoster is given the mode for the result. If the brush is disconnected, a
     * not-connected toast is shown and nothing is sent. The age switch calls this with 0 when it
     * is turned off.
     */
    public static final void sendWorkMode(int mode, Tc51ControlActivity activity) {
        activity.getClass();
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = activity.getViewModel().currentDevice.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        bleHelper.getClass();
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(com.zalberex.norvetix.R.string.device_not_connected));
        } else {
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails details1 = activity.getViewModel().currentDevice.getValue();
            TbDataCommands.setAgeMode(mode, details1 != null ? details1.getDeviceMac() : null, new ControlStatusUiPoster(activity, mode));
        }
    }

    /**
     * Sends a power bank mode to the base's mac through TbDataCommands.setPowerBankMode, with
     * ControlStatusPoster given the mode. It makes no connection check itself; the power bank
     * switch checks the base first and calls it with 0. The slave must be cached, or checkNotNull
     * throws.
     */
    public static final void queryPowerBank(int mode, Tc51ControlActivity activity) {
        activity.getClass();
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        DeviceDetails details = activity.getViewModel().currentDevice.getValue();
        DeviceSlaveBean slave;
        if (details != null) {
            slave = details.getDeviceSlave();
        } else {
            slave = null;
        }
        Intrinsics.checkNotNull(slave);
        TbDataCommands.setPowerBankMode(mode, slave.getMacAddress(), new ControlStatusPoster(activity, mode));
    }

    /**
     * Sends one value byte to the base, meaning the slave mac, with ControlStatusHandler receiving
     * the result. With no slave mac nothing happens. With a disconnected base a toast is shown. If
     * no connected device is found, SEND_FAILURE goes to the handler and nothing is sent.
     */
    public static final void sendBrushCommand(int value, Tc51ControlActivity activity) {
        DeviceDetails details = activity.getViewModel().currentDevice.getValue();
        String macAddress;
        DeviceSlaveBean slave;
        if (details != null && (slave = details.getDeviceSlave()) != null) {
            macAddress = slave.getMacAddress();
        } else {
            macAddress = null;
        }
        // A null or empty base mac skips the send and shows no toast.
        if (macAddress != null && macAddress.length() != 0) {
            BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
            bleHelper.getClass();
            if (!BleHelper.isMacConnected(macAddress)) {
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
            } else {
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                ControlStatusHandler statusHandler = new ControlStatusHandler(activity);
                BleDevice connectedDevice = BleHelper.getConnectedDevice(macAddress);
                if (connectedDevice == null) {
                    // Even when the mac counts as connected, a null device lookup reports
                    // SEND_FAILURE through the handler, so the UI hears of the failure.
                    statusHandler.invoke(connectedDevice, SendStatus.SEND_FAILURE);
                    return;
                }
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                // Frame: 0xAA header, command low byte, payload length at index 5, checksum last
                byte[] result = new byte[8];
                result[0] = (byte) 170;
                result[1] = (byte) 2;
                // The cast keeps only the low eight bits of the int constant, as does each cast of
                // a value above 127 in these frames.
                result[2] = (byte) 698;
                result[3] = 0;
                result[4] = 0;
                result[5] = 1;
                // The value is cast to a byte, so only its low eight bits go out: 300 would be
                // sent as 44.
                result[6] = (byte) value;
                // The checksum is computed from the array as built, so it has to be the last byte
                // written; changing an earlier byte after this would leave it stale.
                result[7] = (byte) TbDataCommands.xorChecksum(8, result);
                LogUtil logUtil = LogUtil.INSTANCE;
                UpgradeLogHelper.appendLog(result, new StringBuilder("TbDataCommandManager + tbData---"), logUtil, null, null, 14);
                // Sent with type 1, and the status handler receives the result.
                bleHelper.send(1, connectedDevice, result, statusHandler);
            }
        }
    }

    /**
     * Parses the age text and sends it with the index to the brush through
     * TbDataCommands.setAgeSetting; the poster gets both for the result. The age must be plain
     * digits, so "7" gives 7; other text makes parseInt throw NumberFormatException. No connection
     * check is made here.
     */
    public static final void sendAgeSetting(Tc51ControlActivity activity, int index, String age) {
        activity.getClass();
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        int parseInt = Integer.parseInt(age);
        DeviceDetails details = activity.getViewModel().currentDevice.getValue();
        TbDataCommands.setAgeSetting(index, parseInt, details != null ? details.getDeviceMac() : null, new AgeSettingStatusPoster(activity, index, age));
    }

    /**
     * Sends the child lock flag to the brush as an 8-byte frame with value 1 or 0, using type 36.
     * When the brush is not connected, nothing is sent and no toast is shown. A null device lookup
     * goes to the dialog handler as SEND_FAILURE.
     */
    public static final void sendChildLock(Tc51ControlActivity activity, boolean enable) {
        activity.getClass();
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = activity.getViewModel().currentDevice.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        bleHelper.getClass();
        if (BleHelper.isMacConnected(mac)) {
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails details1 = activity.getViewModel().currentDevice.getValue();
            String deviceMac = details1 != null ? details1.getDeviceMac() : null;
            ControlStatusDialogHandler dialogHandler = new ControlStatusDialogHandler(activity);
            BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac);
            if (connectedDevice == null) {
                dialogHandler.onSendResult(connectedDevice, SendStatus.SEND_FAILURE);
                return;
            }
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            byte[] result = new byte[8];
            result[0] = (byte) 170;
            result[1] = (byte) 2;
            result[2] = (byte) 533;
            result[3] = 0;
            result[4] = 0;
            result[5] = 1;
            result[6] = enable ? (byte) 1 : (byte) 0;
            result[7] = (byte) TbDataCommands.xorChecksum(8, result);
            LogUtil logUtil = LogUtil.INSTANCE;
            UpgradeLogHelper.appendLog(result, new StringBuilder("TbDataCommandManager + tbData---"), logUtil, null, null, 14);
            bleHelper.send(36, connectedDevice, result, dialogHandler);
        }
    }

    /**
     * Builds the power bank dialog unless one is already showing, so repeated taps on the mask do
     * not stack dialogs. The new dialog is stored for that check, and confirming runs
     * ControlConfirmCallback.
     */
    public static final void showPowerBankDialog(Tc51ControlActivity activity) {
        Dialog dialog = activity.powerBankDialog;
        if (dialog == null || !dialog.isShowing()) {
            String string = activity.getString(com.zalberex.norvetix.R.string.tb_base_power_bank_mode);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tb_base_power_bank_mode)");
            String string2 = activity.getString(com.zalberex.norvetix.R.string.tb_base_power_bank_mode_tip_1);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tb_base_power_bank_mode_tip_1)");
            String string3 = activity.getString(com.zalberex.norvetix.R.string.main_pop_cancel);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.main_pop_cancel)");
            String string4 = activity.getString(com.zalberex.norvetix.R.string.tb_base_exit_mode);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tb_base_exit_mode)");
            activity.powerBankDialog = DialogHelper.createBlackDialog(activity, string, string2, string3, string4, false, new ControlConfirmCallback(activity));
        }
    }

    /**
     * Registers the base data and state listeners for mac. Removing them first keeps one
     * registration per mac when the same mac is bound again. The mac is remembered so that
     * onDestroy can remove it even after the cached slave changes.
     */
    public final void bindDevice(String mac) {
        removeListeners(mac);
        boundBaseMac = mac;
        BleListenerRegistry2.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        BleListenerRegistry2.addListenerForMac(mac, baseDataListener);
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        ListenerRegistry.addListener(mac, baseStateListener);
    }

    /**
     * Chooses how to reach the base. With the brush connected, missing bind info shows a fixed
     * tip, bind state 1 connects to the mac the brush reports, and any other state shows the bind
     * help dialog and clears a cached slave that has a master mac. With the brush disconnected, a
     * cached slave mac is connected directly; otherwise a dialog with ControlEnableCallback is
     * shown.
     */
    public final void connectDevice() {
        BindInfo brushData = getViewModel().settingState.getValue();
        DeviceDetails d = getViewModel().currentDevice.getValue();
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d1 = getViewModel().currentDevice.getValue();
        String deviceMac = d1 != null ? d1.getDeviceMac() : null;
        bleHelper.getClass();
        if (BleHelper.isMacConnected(deviceMac)) {
            if (brushData != null) {
                if (brushData.getBindState() == 1) {
                    startConnecting(brushData.getAppUseMac());
                } else {
                    String string = getString(com.zalberex.norvetix.R.string.tb_base_connect_title_2);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tb_base_connect_title_2)");
                    String string2 = getString(com.zalberex.norvetix.R.string.tb_base_connect_tip_2);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tb_base_connect_tip_2)");
                    String string3 = getString(com.zalberex.norvetix.R.string.tb_base_connect_tip_4);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tb_base_connect_tip_4)");
                    DialogHelper.createDialog(this, string, string2, "", string3, true, "BLACK", true, true, new BindHelpCallback(this));
                    DeviceSlaveBean slave;
                    String macAddress;
                    if (d != null && (slave = d.getDeviceSlave()) != null) {
                        macAddress = slave.getMacAddress();
                    } else {
                        macAddress = null;
                    }
                    // d is non-null here because macAddress came from its slave.
                    if (macAddress != null) {
                        DeviceSlaveBean slave1 = d.getDeviceSlave();
                        if ((slave1 != null ? slave1.getMasterMacAddress() : null) != null) {
                            Tc51ControlViewModel viewModel = getViewModel();
                            String deviceId = d.getDeviceId();
                            Intrinsics.checkNotNull(deviceId);
                            long parseLong = Long.parseLong(deviceId);
                            DeviceSlaveBean slave2 = d.getDeviceSlave();
                            // The clear passes an empty name, mac, brush mac and version, with
                            // false last. The base version handler instead passes the new base's
                            // values and true.
                            viewModel.clearDeviceSlave(parseLong, slave2 != null ? slave2.getMacAddress() : null, "", "", "", "", false);
                        }
                    }
                }
            } else {
                // Shown when settingState has not yet been filled by a bind info report.
                TipToaster.showTipInternal(TipToaster.INSTANCE, "\u6b63\u5728\u83b7\u53d6\u4fe1\u606f\uff0c\u8bf7\u7a0d\u540e");
            }
        } else {
            DeviceDetails d3 = getViewModel().currentDevice.getValue();
            DeviceSlaveBean slave;
            String macAddress;
            if (d3 != null && (slave = d3.getDeviceSlave()) != null) {
                macAddress = slave.getMacAddress();
            } else {
                macAddress = null;
            }
            if (macAddress != null) {
                DeviceDetails d4 = getViewModel().currentDevice.getValue();
                String macAddress2 = null;
                if (d4 != null) {
                    DeviceSlaveBean slave1 = d4.getDeviceSlave();
                    if (slave1 != null) {
                        macAddress2 = slave1.getMacAddress();
                    }
                }
                // The slave mac is read again; it cannot be null, since the check above found it.
                Intrinsics.checkNotNull(macAddress2);
                startConnecting(macAddress2);
            } else {
                String string4 = getString(com.zalberex.norvetix.R.string.tb_base_connect_title_1);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tb_base_connect_title_1)");
                String string5 = getString(com.zalberex.norvetix.R.string.tb_base_connect_tip_1);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.tb_base_connect_tip_1)");
                String string6 = getString(com.zalberex.norvetix.R.string.tb_base_connect_tip_3);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.tb_base_connect_tip_3)");
                DialogHelper.createDialog(this, string4, string5, "", string6, true, "BLACK", true, true, new ControlEnableCallback(this));
            }
        }
    }

    /**
     * The listeners are bound before connectByMac so that events from the new connection reach the
     * base listeners. The header then shows the connecting state with a spinning loader, and
     * ConnectStateCallback follows the attempt for this mac.
     */
    public final void startConnecting(String mac) {
        bindDevice(mac);
        getBinding().includeHeader.layoutBleConnect.setVisibility(View.VISIBLE);
        getBinding().includeHeader.tvBleConnectState.setText(com.zalberex.norvetix.R.string.ble_connecting);
        getBinding().includeHeader.tvBleConnect.setVisibility(View.GONE);
        getBinding().includeHeader.imvLoading.setVisibility(View.VISIBLE);
        ImageView imageView = getBinding().includeHeader.imvLoading;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.base.imvLoading");
        startLoadingAnimation(imageView);
        BleHelper.SingletonHolder.INSTANCE.connectByMac(mac, new ConnectStateCallback(this, mac));
    }

    /**
     * Shows the brush connecting state and scans for the brush mac for up to 8000 ms, with
     * ConnectionStateDispatcher variant 4 getting the result. The current details must hold a
     * brush mac, or checkNotNull throws.
     */
    public final void waitForConnection() {
        getBinding().toothbrush.layoutConnecting.setVisibility(View.VISIBLE);
        getBinding().toothbrush.tvConnecting.setText(com.zalberex.norvetix.R.string.ble_connecting);
        getBinding().toothbrush.tvReconnect.setVisibility(View.GONE);
        getBinding().toothbrush.imvLoading.setVisibility(View.VISIBLE);
        ImageView imageView = getBinding().toothbrush.imvLoading;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.toothbrush.imvLoading");
        startLoadingAnimation(imageView);
        BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d = getViewModel().currentDevice.getValue();
        String deviceMac;
        if (d != null) {
            deviceMac = d.getDeviceMac();
        } else {
            deviceMac = null;
        }
        Intrinsics.checkNotNull(deviceMac);
        BleHelper.scanAndConnectMac(instance, deviceMac, 8000L, new ConnectionStateDispatcher(this, 4));
    }

    /**
     * Sends a 7-byte status query to the brush with type 23 and no result callback, so a failure
     * is not reported back. The connected device is looked up and passed on even when it is null.
     */
    public final void sendStatusQuery() {
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        DeviceDetails d = getViewModel().currentDevice.getValue();
        String deviceMac = d != null ? d.getDeviceMac() : null;
        BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
        instance.getClass();
        BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac);
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit2 = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        byte[] result = new byte[7];
        result[0] = (byte) 170;
        result[1] = (byte) 66;
        result[2] = (byte) 536;
        result[3] = 0;
        // Indexes 4 and 5 keep the zero that a new byte array holds; the checksum is written last,
        // over the finished array.
        result[6] = (byte) TbDataCommands.xorChecksum(7, result);
        LogUtil logUtil = LogUtil.INSTANCE;
        UpgradeLogHelper.appendLog(result, new StringBuilder("TbDataCommandManager + tbData---"), logUtil, null, null, 14);
        instance.send(23, connectedDevice, result, null);
    }

    /**
     * Only when the mac is connected, asks DataCommandManager for device info from it. For a
     * disconnected mac nothing is sent.
     */
    public final void addDataListener(String mac) {
        BleHelper.SingletonHolder.INSTANCE.getClass();
        if (BleHelper.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DataCommandManager.queryDeviceInfo(mac);
        }
    }

    /**
     * Only when the mac is connected, sends DataCommandManager's public data query with a null
     * callback, so the caller gets no result here.
     */
    public final void removeDataListener(String mac) {
        BleHelper.SingletonHolder.INSTANCE.getClass();
        if (BleHelper.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DataCommandManager.queryPublicDataWithCallback(mac, null);
        }
    }

    /**
     * Sends DataCommandManager.resetDevice to the brush when it is connected; otherwise it does
     * nothing.
     */
    public final void stopDataPolling() {
        BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d = getViewModel().currentDevice.getValue();
        String macAddress = d != null ? d.getDeviceMac() : null;
        instance.getClass();
        if (BleHelper.isMacConnected(macAddress)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails d2 = getViewModel().currentDevice.getValue();
            DataCommandManager.resetDevice(d2 != null ? d2.getDeviceMac() : null);
        }
    }

    /**
     * Takes baseDataListener and baseStateListener off the mac in both registries. bindDevice
     * calls it before registering, and onDestroy calls it during cleanup.
     */
    public final void removeListeners(String mac) {
        BleListenerRegistry2.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        BleListenerRegistry2.removeListenerForMac(mac, baseDataListener);
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        ListenerRegistry.removeListener(mac, baseStateListener);
    }

    /**
     * Reads the phone's local date and time from a default Calendar and sends the six fields to
     * the device's mac with TbDataCommands.sendSixBytes. A null device sends nothing. The base
     * connect handler calls this for each connected base report.
     */
    public final void syncClock(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January (0) is sent as 1. The fields go in the order
        // sendSixBytes takes them.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        int second = instance.get(Calendar.SECOND);
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        TbDataCommands.sendSixBytes(year, month, day, hour, minute, second, bleDevice.getMac());
    }

    /**
     * Sends the charge-mode flag as a 1-byte payload to the brush, 1 when enabled and 0 otherwise. A
     * missing connected device is reported to the callback as SEND_FAILURE.
     */
    public final void setChargeMode(boolean enabled) {
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        DeviceDetails d = getViewModel().currentDevice.getValue();
        String deviceMac = d != null ? d.getDeviceMac() : null;
        ControlActivityPoster sendCallback = new ControlActivityPoster(this);
        BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
        instance.getClass();
        BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac);
        if (connectedDevice == null) {
            sendCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
            return;
        }
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit2 = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        byte[] result = new byte[8];
        result[0] = (byte) 170;
        result[1] = (byte) 2;
        result[2] = (byte) 515;
        result[3] = 0;
        result[4] = 0;
        result[5] = 1;
        result[6] = enabled ? (byte) 1 : (byte) 0;
        result[7] = (byte) TbDataCommands.xorChecksum(8, result);
        LogUtil logUtil = LogUtil.INSTANCE;
        UpgradeLogHelper.appendLog(result, new StringBuilder("TbDataCommandManager + tbData---"), logUtil, null, null, 14);
        // Sent with type 31, and ControlActivityPoster receives the send result.
        instance.send(31, connectedDevice, result, sendCallback);
    }

    /**
     * Sets the background color and the brush and base images from a color code. The code is
     * matched the way a compiled string switch works: hashCode picks the branch and equals
     * confirms it. So "E" (hash 69) gives pink, "I" (73) gives yellow and "J" (74) gives green.
     * Null, any other code, or another string with one of those hashes falls through to the blue
     * default at the end.
     */
    public final void applyThemeColor(String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            if (hashCode != 69) {
                if (hashCode != 73) {
                    if (hashCode == 74 && str.equals("J")) {
                        TcControlBinding binding = getBinding();
                        int color = ContextCompat.getColor(this, com.zalberex.norvetix.R.color.color_F7FEE7);
                        binding.layoutRoot.setBackgroundColor(color);
                        getBinding().toothbrush.imvToothbrush.setImageResource(com.zalberex.norvetix.R.mipmap.ic_tc51_control_toothbrush_green);
                        getBinding().includeHeader.imvBase.setImageResource(com.zalberex.norvetix.R.mipmap.ic_tc51_control_base_green);
                        return;
                    }
                } else if (str.equals("I")) {
                    TcControlBinding binding2 = getBinding();
                    int color2 = ContextCompat.getColor(this, com.zalberex.norvetix.R.color.color_FFFBEB);
                    binding2.layoutRoot.setBackgroundColor(color2);
                    getBinding().toothbrush.imvToothbrush.setImageResource(com.zalberex.norvetix.R.mipmap.ic_tc51_control_toothbrush_yellow);
                    getBinding().includeHeader.imvBase.setImageResource(com.zalberex.norvetix.R.mipmap.ic_tc51_control_base_yellow);
                    return;
                }
            } else if (str.equals("E")) {
                TcControlBinding binding3 = getBinding();
                int color3 = ContextCompat.getColor(this, com.zalberex.norvetix.R.color.color_FFF1F2);
                binding3.layoutRoot.setBackgroundColor(color3);
                getBinding().toothbrush.imvToothbrush.setImageResource(com.zalberex.norvetix.R.mipmap.ic_tc51_control_toothbrush_pink);
                getBinding().includeHeader.imvBase.setImageResource(com.zalberex.norvetix.R.mipmap.ic_tc51_control_base_pink);
                return;
            }
        }
        // Reached for null and unmatched codes, since each matched branch returns before this.
        TcControlBinding binding4 = getBinding();
        int color4 = ContextCompat.getColor(this, com.zalberex.norvetix.R.color.color_eff6ff);
        binding4.layoutRoot.setBackgroundColor(color4);
        getBinding().toothbrush.imvToothbrush.setImageResource(com.zalberex.norvetix.R.mipmap.ic_tc51_control_toothbrush_blue);
        getBinding().includeHeader.imvBase.setImageResource(com.zalberex.norvetix.R.mipmap.ic_tc51_control_base_blue);
    }

    /**
     * Asks the user to confirm a brush head reset. Confirming sends a 10-byte frame to the brush
     * with type 36, and ControlStatusUiUpdater receives the result; cancelling does nothing.
     */
    public final void showResetBrushHeadDialog() {
        String string = getString(com.zalberex.norvetix.R.string.tb_brush_head_tip);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tb_brush_head_tip)");
        String string2 = getString(com.zalberex.norvetix.R.string.tb_brush_head_reminder_reset);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tb_brush_head_reminder_reset)");
        String string3 = getString(com.zalberex.norvetix.R.string.main_pop_cancel);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.main_pop_cancel)");
        String string4 = getString(com.zalberex.norvetix.R.string.tb_brush_head_reminder_confirm);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tb_brush_head_reminder_confirm)");
        DialogHelper.createDialog(this, string, string2, string3, string4, false, "RED", false, true, new DialogHelper.ConfirmCallback() {
            @Override
            public final void onConfirm() {
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                int stable = Tc51ControlActivity.$stable;
                activity.getClass();
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                DeviceDetails d = activity.getViewModel().currentDevice.getValue();
                String deviceMac = d != null ? d.getDeviceMac() : null;
                ControlStatusUiUpdater resetCallback = new ControlStatusUiUpdater(activity);
                BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
                instance.getClass();
                BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac);
                // With no connected brush device, the callback gets SEND_FAILURE and no frame is
                // built.
                if (connectedDevice == null) {
                    resetCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
                    return;
                }
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit2 = Unit.INSTANCE;
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                byte[] result = new byte[10];
                result[0] = (byte) 170;
                result[1] = (byte) 2;
                result[2] = (byte) 532;
                result[3] = 0;
                result[4] = 0;
                // This frame puts 3 here and carries three bytes at indexes 6 to 8 (1, then two
                // zeros), where the one-value frames put 1 and carry one byte.
                result[5] = 3;
                result[6] = (byte) 1;
                byte[] extra = {0, 0};
                result[7] = extra[0];
                result[8] = extra[1];
                // The checksum over the 10-byte array is written last, after the payload bytes.
                result[9] = (byte) TbDataCommands.xorChecksum(10, result);
                LogUtil logUtil = LogUtil.INSTANCE;
                UpgradeLogHelper.appendLog(result, new StringBuilder("TbDataCommandManager + tbData---"), logUtil, null, null, 14);
                instance.send(36, connectedDevice, result, resetCallback);
            }

            @Override
            public final void onCancel() {
            }
        });
    }

    /**
     * Starts an endless rotation of the view about its own center. RotateAnimation uses relative
     * type 1 with pivots of 0.5, makes one full turn per 1000 ms, and repeats forever because the
     * count is -1. The linear interpolator keeps the speed steady, and fill before and after keep
     * the transform applied. Nothing in this method stops it.
     */
    public final void startLoadingAnimation(View view) {
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Removes this screen's listeners: the brush data and state listeners by the brush mac, then
     * the base listeners. The details must hold a brush mac, or checkNotNull throws after
     * super.onDestroy has already run.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BleListenerRegistry2.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails d = getViewModel().currentDevice.getValue();
        String deviceMac;
        if (d != null) {
            deviceMac = d.getDeviceMac();
        } else {
            deviceMac = null;
        }
        Intrinsics.checkNotNull(deviceMac);
        BleListenerRegistry2.removeListenerForMac(deviceMac, brushDataListener);
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails d2 = getViewModel().currentDevice.getValue();
        String deviceMac2;
        if (d2 != null) {
            deviceMac2 = d2.getDeviceMac();
        } else {
            deviceMac2 = null;
        }
        Intrinsics.checkNotNull(deviceMac2);
        ListenerRegistry.removeListener(deviceMac2, brushStateListener);
        DeviceDetails d3 = getViewModel().currentDevice.getValue();
        String str = null;
        if (d3 != null) {
            DeviceSlaveBean slave = d3.getDeviceSlave();
            if (slave != null) {
                str = slave.getMacAddress();
            }
        }
        // The base listeners are removed by the slave mac, which is null when no base is cached,
        // and also by the last bound base mac when that differs.
        removeListeners(str);
        if (boundBaseMac != null && !boundBaseMac.equals(str)) {
            removeListeners(boundBaseMac);
        }
    }

    /**
     * On returning to this screen, clears two flags and refreshes both pages. A disconnected brush
     * shows the disconnected view. A connected brush gets device info queries sent to it and to
     * its slave, with the view updated 300 ms later. The base is then checked on its own and
     * queried again if it is connected, and recordFile is rebuilt from the recorder's path.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        isClickDownloadBaseTheme = false;
        isFirstBasePageSwitch = false;
        BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d = getViewModel().currentDevice.getValue();
        String str = null;
        String deviceMac = d != null ? d.getDeviceMac() : null;
        instance.getClass();
        if (!BleHelper.isMacConnected(deviceMac)) {
            runOnUiThread(new ControlConnectStateViewUpdater(this, 0));
        } else {
            DeviceDetails d2 = getViewModel().currentDevice.getValue();
            addDataListener(d2 != null ? d2.getDeviceMac() : null);
            DeviceDetails d3 = getViewModel().currentDevice.getValue();
            DeviceSlaveBean slave;
            String slaveMac;
            if (d3 != null && (slave = d3.getDeviceSlave()) != null) {
                slaveMac = slave.getMacAddress();
            } else {
                slaveMac = null;
            }
            // When both the brush and the base are connected, the base gets this query and the one
            // below, so two device info queries are sent to it.
            addDataListener(slaveMac);
            new Handler(Looper.getMainLooper()).postDelayed(new ControlConnectStateViewUpdater(this, 1), 300L);
        }
        DeviceDetails d4 = getViewModel().currentDevice.getValue();
        DeviceSlaveBean slave;
        String macAddress;
        if (d4 != null && (slave = d4.getDeviceSlave()) != null) {
            macAddress = slave.getMacAddress();
        } else {
            macAddress = null;
        }
        // The base state is checked whether the brush is connected or not.
        if (!BleHelper.isMacConnected(macAddress)) {
            runOnUiThread(new ControlDisconnectedViewUpdater(this, 0));
        } else {
            DeviceDetails d5 = getViewModel().currentDevice.getValue();
            if (d5 != null) {
                DeviceSlaveBean slave1 = d5.getDeviceSlave();
                if (slave1 != null) {
                    str = slave1.getMacAddress();
                }
            }
            addDataListener(str);
        }
        AudioRecorder mAudioRecorder = audioRecorder;
        if (mAudioRecorder != null) {
            // recordFile points at the recorder's current path afterwards; a null recorder leaves
            // it unchanged.
            recordFile = new File(mAudioRecorder.getRecordingPath());
        }
    }

    @Override
    public final void onResume() {
        // Runs on each resume, so the title follows the name DeviceCache holds for the brush mac.
        // The details and their mac must be set, or checkNotNull throws.
        super.onResume();
        TextView middleTextView = getBinding().titleBar.getMiddleTextView();
        ArrayList<DeviceDetails> devices = DeviceCache.devices;
        DeviceDetails d = getViewModel().currentDevice.getValue();
        Intrinsics.checkNotNull(d);
        String deviceMac = d.getDeviceMac();
        Intrinsics.checkNotNull(deviceMac);
        middleTextView.setText(DeviceCache.getDeviceName(deviceMac));
    }

    /**
     * Uploads the current device settings and mode data with the product code, the brush mac and
     * the numeric device id. The coroutine runs on the IO dispatcher with NonCancellable in its
     * context, which replaces the lifecycle scope's job. As a result, cancelling that scope when
     * the screen goes away does not cancel the upload. The id must parse as a long.
     */
    @Override
    public final void onStop() {
        super.onStop();
        PropertyHelper helper = PropertyHelper.INSTANCE;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        String code = productCode;
        DeviceDetails d = getViewModel().currentDevice.getValue();
        String deviceMac;
        if (d != null) {
            deviceMac = d.getDeviceMac();
        } else {
            deviceMac = null;
        }
        Intrinsics.checkNotNull(deviceMac);
        DeviceDetails d2 = getViewModel().currentDevice.getValue();
        String deviceId = null;
        if (d2 != null) {
            deviceId = d2.getDeviceId();
        }
        Intrinsics.checkNotNull(deviceId);
        long parseLong = Long.parseLong(deviceId);
        // Either value may still be null if no report has arrived; both are passed as they are.
        Tc51DeviceSettings deviceInfo = getViewModel().controlState.getValue();
        ModeSettings modeData = getViewModel().swingState.getValue();
        Intrinsics.checkNotNullParameter(code, "productCode");
        BuildersKt.launch(scope, NonCancellable.INSTANCE.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new Tc51PropertyUploader(code, deviceMac, deviceInfo, modeData, parseLong));
    }

    /**
     * Sets up the data flow after initView has stored the details. It registers the brush
     * listeners, copies the name and product code, and observes the theme and the three update
     * streams. It then either queries the connected brush or shows the disconnected view and
     * scans. The brush mac, name and product code must be set, or checkNotNull throws.
     */
    @Override
    public final void initData() {
        BleListenerRegistry2.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails d = getViewModel().currentDevice.getValue();
        DeviceSlaveBean slave = null;
        String deviceMac;
        if (d != null) {
            deviceMac = d.getDeviceMac();
        } else {
            deviceMac = null;
        }
        Intrinsics.checkNotNull(deviceMac);
        BleListenerRegistry2.addListenerForMac(deviceMac, brushDataListener);
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails d2 = getViewModel().currentDevice.getValue();
        String deviceMac2;
        if (d2 != null) {
            deviceMac2 = d2.getDeviceMac();
        } else {
            deviceMac2 = null;
        }
        Intrinsics.checkNotNull(deviceMac2);
        ListenerRegistry.addListener(deviceMac2, brushStateListener);
        DeviceDetails d3 = getViewModel().currentDevice.getValue();
        String name;
        if (d3 != null) {
            name = d3.getDeviceName();
        } else {
            name = null;
        }
        Intrinsics.checkNotNull(name);
        deviceName = name;
        DeviceDetails d4 = getViewModel().currentDevice.getValue();
        String code;
        if (d4 != null) {
            code = d4.getProductCode();
        } else {
            code = null;
        }
        Intrinsics.checkNotNull(code);
        productCode = code;
        // Shows the theme's wallpaper name and loads its icon as a GIF into the base wallpaper
        // view; a null theme is skipped.
        final class ThemeObserver extends Lambda implements Function1 {
            public ThemeObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Theme theme = (Theme) o1;
                if (theme != null) {
                    Tc51ControlActivity activity = Tc51ControlActivity.this;
                    activity.getBinding().includeHeader.tvWallpaperState.setText(theme.getWallpaperName());
                    ImageView imvBaseWallpaper = activity.getBinding().includeHeader.imvBaseWallpaper;
                    Intrinsics.checkNotNullExpressionValue(imvBaseWallpaper, "mBinding.base.imvBaseWallpaper");
                    com.norvetix.framework.utils.GlideUtils.showGif(imvBaseWallpaper.getContext(), theme.getIconUrl(), imvBaseWallpaper);
                }
                return Unit.INSTANCE;
            }
        }
        // FunctionObserver wraps the lambda with variant 19; the update observers below use 21 and
        // 17.
        getViewModel().themeData.observe(this, new FunctionObserver(new ThemeObserver(), 19));
        BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d5 = getViewModel().currentDevice.getValue();
        String deviceMac3 = d5 != null ? d5.getDeviceMac() : null;
        instance.getClass();
        if (BleHelper.isMacConnected(deviceMac3)) {
            getBinding().toothbrush.layoutConnected.setVisibility(View.VISIBLE);
            getViewModel().bleIcon.set(com.zalberex.norvetix.R.mipmap.ic_ble_connected);
            getBinding().toothbrush.layoutDisconnected.setVisibility(View.GONE);
            getBinding().toothbrush.layoutConnecting.setVisibility(View.GONE);
            getBinding().toothbrush.layoutConnected.setVisibility(View.VISIBLE);
            getBinding().toothbrush.layoutUnbound.setVisibility(View.GONE);
            DeviceDetails d6 = getViewModel().currentDevice.getValue();
            // On a connected brush it sends the device info query, then the public data query,
            // then the status query, in that order.
            addDataListener(d6 != null ? d6.getDeviceMac() : null);
            DeviceDetails d7 = getViewModel().currentDevice.getValue();
            removeDataListener(d7 != null ? d7.getDeviceMac() : null);
            sendStatusQuery();
        } else {
            runOnUiThread(new ControlConnectStateViewUpdater(this, 0));
            // With the brush disconnected, it shows the disconnected view and starts the 8-second
            // scan.
            waitForConnection();
        }
        // Handles the brush firmware check result. It acts only while the brush is connected and
        // after isGetFirmwareInfo is set. An available upgrade marked displayed 1 opens the
        // upgrade popup, whose boolean is true only for upgrade type 2. Any other result moves on
        // to the driver check.
        final class FirmwareUpdateObserver extends Lambda implements Function1 {
            public FirmwareUpdateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                BleUpdateInfo info = (BleUpdateInfo) o1;
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                } else if (info != null && activity.isGetFirmwareInfo) {
                    if (info.isUpgraded() && info.getFirmware().getDisplayed() == 1) {
                        // Ref.ObjectRef is Kotlin's capture box; here it holds the device type
                        // text handed to OtaUpdateCallback.
                        Ref.ObjectRef<String> deviceType = new Ref.ObjectRef<>();
                        deviceType.element = "TC51";
                        String string = activity.getString(com.zalberex.norvetix.R.string.upgrade_found);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.upgrade_found)");
                        // Html.fromHtml with flag 0, which is FROM_HTML_MODE_LEGACY, turns the
                        // firmware notes into styled text for the popup.
                        Spanned spanned = Html.fromHtml(info.getFirmware().getContent(), 0);
                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(it.firmware.con\u2026ml.FROM_HTML_MODE_LEGACY)");
                        String string1 = activity.getString(com.zalberex.norvetix.R.string.main_pop_cancel);
                        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.main_pop_cancel)");
                        String string2 = activity.getString(com.zalberex.norvetix.R.string.upgrade_now);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.upgrade_now)");
                        PopupFactory.showUpgradePopup(string, spanned, string1, string2, info.getFirmware().getUpgradeType() == 2,
                                new OtaUpdateCallback(activity, info, deviceType));
                    } else {
                        activity.getViewModel().checkDriverUpdate(activity.deviceVersion, activity.deviceName, activity.productCode);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().firmwareUpdate.observe(this, new FunctionObserver(new FirmwareUpdateObserver(), 21));
        // Handles the driver check result while the brush is connected. After error code 6, the
        // driver is marked displayed and required before the test, so only isUpgraded decides
        // whether a dialog shows. Code 6 gets a short tip dialog without notes; other codes show
        // the notes dialog when displayed is 1.
        final class DriverUpdateObserver extends Lambda implements Function1 {
            public DriverUpdateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                DriverUpdateInfo info = (DriverUpdateInfo) o1;
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                } else if (info != null) {
                    if (activity.resultCode == 6) {
                        info.getDriver().markDisplayed();
                        info.getDriver().markUpgradeRequired();
                    }
                    if (info.isUpgraded() && info.getDriver().getDisplayed() == 1) {
                        Ref.ObjectRef<String> deviceType = new Ref.ObjectRef<>();
                        deviceType.element = "TC51";
                        int code = activity.resultCode;
                        DialogHelper dialogHelper = DialogHelper.INSTANCE;
                        // Code 6 gets the tip dialog with true for its flag. Other codes show the
                        // HTML notes, with the flag true only for upgrade type 2.
                        if (code == 6) {
                            info.getDriver().markUpgradeRequired();
                            String string = activity.getString(com.zalberex.norvetix.R.string.home_driver_upgrade_tip);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.home_driver_upgrade_tip)");
                            String string1 = activity.getString(com.zalberex.norvetix.R.string.main_pop_cancel);
                            Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.main_pop_cancel)");
                            String string2 = activity.getString(com.zalberex.norvetix.R.string.go_to_upgrade);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.go_to_upgrade)");
                            dialogHelper.showConfirmDialog(activity, string, "", string1, string2, true,
                                    new Tc51OtaStartListener(activity, info, deviceType));
                        } else {
                            String string = activity.getString(com.zalberex.norvetix.R.string.upgrade_found);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.upgrade_found)");
                            Spanned spanned = Html.fromHtml(info.getDriver().getContent(), 0);
                            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(it.driver.conte\u2026ml.FROM_HTML_MODE_LEGACY)");
                            String string1 = activity.getString(com.zalberex.norvetix.R.string.main_pop_cancel);
                            Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.main_pop_cancel)");
                            String string2 = activity.getString(com.zalberex.norvetix.R.string.upgrade_now);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.upgrade_now)");
                            dialogHelper.showConfirmDialog(activity, string, spanned, string1, string2, info.getDriver().getUpgradeType() == 2,
                                    new Tc51OtaRetryListener(activity, info, deviceType));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().driverUpdate.observe(this, new FunctionObserver(new DriverUpdateObserver(), 21));
        // Handles the base firmware check result. It needs a non-empty slave mac and shows a toast
        // when that base is disconnected. The popup shows only after the base check was started
        // and when an upgrade is marked displayed 1. The slave mac is handed to the start
        // listener.
        final class BaseFirmwareUpdateObserver extends Lambda implements Function1 {
            public BaseFirmwareUpdateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                BleUpdateInfo info = (BleUpdateInfo) o1;
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                DeviceSlaveBean slave;
                String slaveMac;
                if (details != null && (slave = details.getDeviceSlave()) != null) {
                    slaveMac = slave.getMacAddress();
                } else {
                    slaveMac = null;
                }
                // A null or empty slave mac means no base, so nothing is shown and no toast
                // appears.
                if (slaveMac != null && slaveMac.length() != 0) {
                    BleHelper.SingletonHolder.INSTANCE.getClass();
                    if (!BleHelper.isMacConnected(slaveMac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                    } else if (info != null && activity.isBaseVersionChecked && info.isUpgraded() && info.getFirmware().getDisplayed() == 1) {
                        Ref.ObjectRef<String> deviceType = new Ref.ObjectRef<>();
                        deviceType.element = "TC51";
                        String string = activity.getString(com.zalberex.norvetix.R.string.upgrade_found);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.upgrade_found)");
                        Spanned spanned = Html.fromHtml(info.getFirmware().getContent(), 0);
                        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(it.firmware.con\u2026ml.FROM_HTML_MODE_LEGACY)");
                        String string1 = activity.getString(com.zalberex.norvetix.R.string.main_pop_cancel);
                        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.main_pop_cancel)");
                        String string2 = activity.getString(com.zalberex.norvetix.R.string.upgrade_now);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.upgrade_now)");
                        PopupFactory.showUpgradePopup(string, spanned, string1, string2, info.getFirmware().getUpgradeType() == 2,
                                new Tc51OtaStartWithVersionListener(activity, info, slaveMac, deviceType));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().baseFirmwareUpdate.observe(this, new FunctionObserver(new BaseFirmwareUpdateObserver(), 17));
        // The recorder is made once, for the slave mac, and only when a slave is cached. Without a
        // slave it stays null, and onRestart then leaves recordFile alone.
        if (audioRecorder == null) {
            DeviceDetails d6 = getViewModel().currentDevice.getValue();
            if ((d6 != null ? d6.getDeviceSlave() : null) != null) {
                DeviceDetails d7 = getViewModel().currentDevice.getValue();
                if (d7 != null) {
                    slave = d7.getDeviceSlave();
                }
                Intrinsics.checkNotNull(slave);
                String slaveMac = slave.getMacAddress();
                Intrinsics.checkNotNull(slaveMac);
                audioRecorder = new AudioRecorder(this, slaveMac);
                AudioRecorder recorder = audioRecorder;
                Intrinsics.checkNotNull(recorder);
                String filePath = recorder.getRecordingPath();
                recordFile = new File(filePath);
            }
        }
    }

    /**
     * Reads the details extra, stores it as currentDevice, and wires every control on both pages.
     * On API 33 and up the typed getSerializableExtra is used. Below that, the plain extra is cast
     * only when it is a DeviceDetails, so a missing or wrong extra leaves currentDevice null.
     */
    @Override
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public final void initView(Bundle bundle) {
        getBinding().setViewmodel(getViewModel());
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        int sdkInt = Build.VERSION.SDK_INT;
        Serializable serializableExtra;
        if (sdkInt >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(extra instanceof DeviceDetails) ? null : extra);
        }
        DeviceDetails deviceDetail = (DeviceDetails) serializableExtra;
        // Stored before any listener is wired, because the handlers read currentDevice when they
        // fire.
        getViewModel().currentDevice.setValue(deviceDetail);
        // Opens the settings screen for the page that is shown. Tab 0 needs a connected brush and
        // opens the device settings; any other tab needs a connected base and opens the base
        // settings. Each screen receives the details in "deviceDetails".
        final class SettingClickHandler extends Lambda implements Function1 {
            public SettingClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((AppCompatImageView) o1, "it");
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                int currentItemIndex = activity.getBinding().tabLayout.getCurrentItemIndex();
                if (currentItemIndex == 0) {
                    BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                    DeviceDetails d = activity.getViewModel().currentDevice.getValue();
                    String mac = d != null ? d.getDeviceMac() : null;
                    bleHelper.getClass();
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                    } else {
                        int stable = Tc51DeviceSettingActivity.STATE_IDLE;
                        DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                        Intrinsics.checkNotNull(details);
                        Intent settingIntent = new Intent(activity, Tc51DeviceSettingActivity.class);
                        settingIntent.putExtra("deviceDetails", details);
                        activity.startActivity(settingIntent);
                    }
                } else {
                    BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                    DeviceDetails d = activity.getViewModel().currentDevice.getValue();
                    String slaveMac = null;
                    if (d != null) {
                        DeviceSlaveBean slave = d.getDeviceSlave();
                        if (slave != null) {
                            slaveMac = slave.getMacAddress();
                        }
                    }
                    bleHelper.getClass();
                    if (!BleHelper.isMacConnected(slaveMac)) {
                        TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                    } else {
                        int stable = Tc51BaseSettingActivity.INITIAL_VALUE;
                        DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                        Intrinsics.checkNotNull(details);
                        Intent settingIntent = new Intent(activity, Tc51BaseSettingActivity.class);
                        settingIntent.putExtra("deviceDetails", details);
                        activity.startActivity(settingIntent);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getBinding().titleBar.getRightImView(), new SettingClickHandler());
        // ClickUtils.applySingleDebouncing ignores repeated taps within its debounce window.
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.tvReconnect, new ControlClickListener(this, 0));
        // Each of the listener classes wired here is given this screen and a number. No class
        // receives the same number twice in this method.
        getBinding().toothbrush.layoutModeSetting.setOnClickListener(new ModeClickListener(this, 1));
        getBinding().toothbrush.layoutIntensity.setOnClickListener(new ModeClickListener(this, 3));
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.imvBrushHelp, new ControlActionClickListener(this, 3));
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.layoutBrushTime, new ControlMenuClickListener(this, 4));
        // Turning the child lock on is not sent directly. The switch is reset to off and a confirm
        // dialog is shown, with DialogConfirmCallback handling the answer. Turning the lock off
        // sends false at once through sendChildLock.
        final class ChildLockClickHandler extends Lambda implements Function1 {
            public ChildLockClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((Switch) o1, "it");
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                // A tap has already toggled the switch when this runs, so checked here means the
                // user turned the lock on.
                if (activity.getBinding().toothbrush.switchChildLock.isChecked()) {
                    activity.getBinding().toothbrush.switchChildLock.setChecked(false);
                    String string = activity.getString(com.zalberex.norvetix.R.string.tb_open_child_lock_tip);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tb_open_child_lock_tip)");
                    DialogHelper.showConfirmDialog(activity, string, "", new DialogConfirmCallback(activity));
                } else {
                    Tc51ControlActivity.sendChildLock(activity, activity.getBinding().toothbrush.switchChildLock.isChecked());
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getBinding().toothbrush.switchChildLock, new ChildLockClickHandler());
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.layoutBrushArea, new ControlClickListener2(this, 4));
        getBinding().toothbrush.tvUnbind.setOnClickListener(new BleDisconnectClickListener(7));
        getBinding().includeHeader.layoutBind.setOnClickListener(new ControlPageClickListener(4));
        DslTabLayout mTabDevice = getBinding().tabLayout;
        Intrinsics.checkNotNullExpressionValue(mTabDevice, "mBinding.tabDevice");
        // Reacts only when the user picks a new tab; reselects and programmatic changes are
        // ignored. Tab 1 shows the base page. If the base is connected it binds its listeners,
        // shows the connected views and queries it; otherwise it shows the disconnected view and
        // runs connectDevice. Tab 0 shows the brush page, then scans for a disconnected brush or
        // sends a status query.
        final class TabSelectListener extends Lambda implements Function4 {
            public TabSelectListener() {
                super(4);
            }

            @Override
            public final Object invoke(Object fromIndex, Object toIndex, Object reselect, Object fromUser) {
                ((Number) fromIndex).intValue();
                int selectIndex = ((Number) toIndex).intValue();
                boolean isReselect = (Boolean) reselect;
                boolean isFromUser = (Boolean) fromUser;
                if (!isReselect && isFromUser) {
                    Tc51ControlActivity activity = Tc51ControlActivity.this;
                    if (selectIndex != 0) {
                        if (selectIndex == 1) {
                            activity.getBinding().toothbrush.getRoot().setVisibility(View.GONE);
                            activity.getBinding().includeHeader.getRoot().setVisibility(View.VISIBLE);
                            DeviceDetails d = activity.getViewModel().currentDevice.getValue();
                            String slaveMac = null;
                            if (d != null) {
                                DeviceSlaveBean slave = d.getDeviceSlave();
                                if (slave != null) {
                                    slaveMac = slave.getMacAddress();
                                }
                            }
                            if (slaveMac != null) {
                                BleHelper.SingletonHolder.INSTANCE.getClass();
                                if (BleHelper.isMacConnected(slaveMac)) {
                                    activity.runOnUiThread(new ControlUiTask2(activity, 0));
                                    activity.bindDevice(slaveMac);
                                    activity.getBinding().includeHeader.imvBleState
                                            .setImageResource(com.zalberex.norvetix.R.mipmap.ic_ble_connected);
                                    activity.getBinding().includeHeader.layoutDisconnected.setVisibility(View.GONE);
                                    activity.getBinding().includeHeader.layoutConnected.setVisibility(View.VISIBLE);
                                    activity.getBinding().includeHeader.layoutBleConnect.setVisibility(View.GONE);
                                    activity.getBinding().includeHeader.layoutBind.setVisibility(View.GONE);
                                    activity.addDataListener(slaveMac);
                                    // Returning here skips the disconnected fallback below.
                                    return Unit.INSTANCE;
                                }
                            }
                            activity.runOnUiThread(new ControlDisconnectedViewUpdater(activity, 0));
                            activity.connectDevice();
                        }
                    } else {
                        activity.getBinding().toothbrush.getRoot().setVisibility(View.VISIBLE);
                        activity.getBinding().includeHeader.getRoot().setVisibility(View.GONE);
                        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                        DeviceDetails d = activity.getViewModel().currentDevice.getValue();
                        String mac = d != null ? d.getDeviceMac() : null;
                        bleHelper.getClass();
                        if (!BleHelper.isMacConnected(mac)) {
                            activity.waitForConnection();
                        } else if (activity.getViewModel().settingState.getValue() != null) {
                            BindInfo bindData = activity.getViewModel().settingState.getValue();
                            if (bindData != null && bindData.getBindState() == 0) {
                                activity.sendStatusQuery();
                            }
                        } else {
                            activity.sendStatusQuery();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        mTabDevice.observeIndexChange(new TabSelectListener());
        // Sends the base brightness when the user lets go of the bar. While dragging, the label
        // shows the position plus one.
        getBinding().includeHeader.seekBrightness.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public final void onStartTrackingTouch() {
            }

            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                int progress = Tc51ControlActivity.this.getBinding().includeHeader.seekBrightness.getProgress();
                int brightness;
                // Maps the bar position to a brightness level: 0 gives 20, 1 gives 40, 2 gives 60,
                // 3 gives 85, 4 gives 100, and any other position also gives 60. Example: position
                // 3 sends 85 while the label shows 4.
                if (progress != 0) {
                    if (progress != 1) {
                        if (progress != 2) {
                            if (progress == 3) {
                                brightness = 85;
                            } else if (progress == 4) {
                                brightness = 100;
                            } else {
                                brightness = 60;
                            }
                        } else {
                            brightness = 60;
                        }
                    } else {
                        brightness = 40;
                    }
                } else {
                    brightness = 20;
                }
                Tc51ControlActivity tc51ControlActivity = Tc51ControlActivity.this;
                DeviceDetails d = tc51ControlActivity.getViewModel().currentDevice.getValue();
                String macAddress;
                DeviceSlaveBean slave;
                if (d != null && (slave = d.getDeviceSlave()) != null) {
                    macAddress = slave.getMacAddress();
                } else {
                    macAddress = null;
                }
                // With no slave mac nothing happens. A disconnected base shows a toast, and a null
                // device lookup sends SEND_FAILURE to the callback.
                if (macAddress != null && macAddress.length() != 0) {
                    BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
                    instance.getClass();
                    if (!BleHelper.isMacConnected(macAddress)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                    } else {
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        ControlStatusToastCallback brightnessCallback = new ControlStatusToastCallback(tc51ControlActivity);
                        BleDevice connectedDevice = BleHelper.getConnectedDevice(macAddress);
                        if (connectedDevice == null) {
                            brightnessCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
                            return;
                        }
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                                Unit unit2 = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        byte[] result = new byte[8];
                        result[0] = (byte) 170;
                        result[1] = (byte) 2;
                        result[2] = (byte) 689;
                        result[3] = 0;
                        result[4] = 0;
                        result[5] = 1;
                        // The mapped level, not the bar position, goes into the value byte, and
                        // the frame is sent with type 1.
                        result[6] = (byte) brightness;
                        result[7] = (byte) TbDataCommands.xorChecksum(8, result);
                        LogUtil logUtil = LogUtil.INSTANCE;
                        UpgradeLogHelper.appendLog(result, new StringBuilder("TbDataCommandManager + tbData---"), logUtil, null, null, 14);
                        instance.send(1, connectedDevice, result, brightnessCallback);
                    }
                }
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                Tc51ControlActivity.this.getBinding().includeHeader.tvBrightness.setText(String.valueOf(seekParams.progress + 1));
            }
        });
        // Sends the raw bar position as the base volume when the user lets go. Example: position 2
        // shows 3 while dragging and sends 2.
        getBinding().includeHeader.seekVolume.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public final void onStartTrackingTouch() {
            }

            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                Tc51ControlActivity tc51ControlActivity = Tc51ControlActivity.this;
                int progress = tc51ControlActivity.getBinding().includeHeader.seekVolume.getProgress();
                DeviceDetails d = tc51ControlActivity.getViewModel().currentDevice.getValue();
                String macAddress;
                DeviceSlaveBean slave;
                if (d != null && (slave = d.getDeviceSlave()) != null) {
                    macAddress = slave.getMacAddress();
                } else {
                    macAddress = null;
                }
                if (macAddress != null && macAddress.length() != 0) {
                    BleHelper instance = BleHelper.SingletonHolder.INSTANCE;
                    instance.getClass();
                    if (!BleHelper.isMacConnected(macAddress)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                    } else {
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        VolumeStatusCallback levelCallback = new VolumeStatusCallback(tc51ControlActivity);
                        BleDevice connectedDevice = BleHelper.getConnectedDevice(macAddress);
                        if (connectedDevice == null) {
                            levelCallback.onSendResult(connectedDevice, SendStatus.SEND_FAILURE);
                            return;
                        }
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                                Unit unit2 = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        byte[] result = new byte[8];
                        result[0] = (byte) 170;
                        result[1] = (byte) 2;
                        result[2] = (byte) 688;
                        result[3] = 0;
                        result[4] = 0;
                        result[5] = 1;
                        // The raw position is cast to a byte, so positions up to 127 go out
                        // unchanged.
                        result[6] = (byte) progress;
                        result[7] = (byte) TbDataCommands.xorChecksum(8, result);
                        LogUtil logUtil = LogUtil.INSTANCE;
                        UpgradeLogHelper.appendLog(result, new StringBuilder("TbDataCommandManager + tbData---"), logUtil, null, null, 14);
                        instance.send(1, connectedDevice, result, levelCallback);
                    }
                }
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                Tc51ControlActivity.this.getBinding().includeHeader.tvVolume.setText(String.valueOf(seekParams.progress + 1));
            }
        });
        ClickUtils.applySingleDebouncing(getBinding().includeHeader.tvBleConnect, new ControlActionClickListener(this, 4));
        getBinding().toothbrush.layoutBrushHeadReset.setOnClickListener(new ControlMenuClickListener(this, 5));
        // Any non-zero position on the charge bar enables charge mode and 0 disables it. The value
        // is sent through setChargeMode when the user lets go.
        getBinding().toothbrush.seekChargeMode.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public final void onStartTrackingTouch() {
            }

            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                Tc51DeviceSettings deviceInfo = activity.getViewModel().controlState.getValue();
                Intrinsics.checkNotNull(deviceInfo);
                // The value sent comes from the bar position.
                // deviceInfo must already be set, or checkNotNull throws.
                Intrinsics.checkNotNull(indicatorSeekBar);
                boolean chargeMode = indicatorSeekBar.getProgress() != 0;
                activity.setChargeMode(chargeMode);
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
            }
        });
        // This switch has both a click listener and a checked-change listener, so one tap runs
        // both.
        getBinding().toothbrush.switchSmartReminder.setOnClickListener(new ModeClickListener(this, 0));
        getBinding().toothbrush.switchSmartReminder.setOnCheckedChangeListener(new ControlCheckedListener(2, this));
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.imvHelp, new ControlMenuClickListener(this, 0));
        getBinding().toothbrush.switchAutoShutdown.setOnClickListener(new ControlClickListener2(this, 0));
        // Both handlers are given the DeviceDetails read from the intent, not a later value of
        // currentDevice.
        ViewExtensionsKt.setOnSingleClick(getBinding().toothbrush.switchPressureAlert, new ToggleSwitchHandler(deviceDetail, this));
        getBinding().toothbrush.switchTimerReminder.setOnCheckedChangeListener(new ControlToggleListener(this, 0));
        ViewExtensionsKt.setOnSingleClick(getBinding().toothbrush.switchTimerReminder, new SecondToggleSwitchHandler(deviceDetail, this));
        // When the brush is disconnected, a toast is shown and the switch is flipped back to undo
        // the tap. When it is connected, the new state (1 for on, 0 for off) goes through
        // TbDataCommands.setSwitchState with ReportStatusCallback. An empty or missing brush mac
        // does nothing and leaves the toggled state.
        final class FunctionSwitchHandler extends Lambda implements Function1 {
            public FunctionSwitchHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((Switch) o1, "it");
                DeviceDetails d = Tc51ControlActivity.this.getViewModel().currentDevice.getValue();
                String deviceMac;
                if (d != null) {
                    deviceMac = d.getDeviceMac();
                } else {
                    deviceMac = null;
                }
                if (deviceMac != null && deviceMac.length() != 0) {
                    BleHelper.SingletonHolder.INSTANCE.getClass();
                    if (!BleHelper.isMacConnected(deviceMac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                        Tc51ControlActivity.this.getBinding().toothbrush.switchFunction
                                .setChecked(!Tc51ControlActivity.this.getBinding().toothbrush.switchFunction.isChecked());
                    } else {
                        Tc51ControlActivity activity = Tc51ControlActivity.this;
                        int checked = activity.getBinding().toothbrush.switchFunction.isChecked() ? 1 : 0;
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        DeviceDetails d1 = activity.getViewModel().currentDevice.getValue();
                        TbDataCommands.setSwitchState(checked, d1 != null ? d1.getDeviceMac() : null, new ReportStatusCallback(activity));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getBinding().toothbrush.switchFunction, new FunctionSwitchHandler());
        getBinding().toothbrush.switchLight.setOnCheckedChangeListener(new SwitchAlphaListener(4, this));
        // The theme, wallpaper and festival handlers each open their screen with the current
        // details in "deviceDetails"; checkNotNull throws if no details are set.
        final class ThemeClickHandler extends Lambda implements Function1 {
            public ThemeClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) o1, "it");
                int stable = Tc51BaseThemeActivity.DEFAULT_INDEX;
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                Intrinsics.checkNotNull(details);
                Intent themeIntent = new Intent(activity, Tc51BaseThemeActivity.class);
                themeIntent.putExtra("deviceDetails", details);
                activity.startActivity(themeIntent);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getBinding().includeHeader.layoutTheme, new ThemeClickHandler());
        final class WallpaperClickHandler extends Lambda implements Function1 {
            public WallpaperClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) o1, "it");
                int stable = Tc51BaseWallpaperActivity.firstPage;
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                Intrinsics.checkNotNull(details);
                Intent wallpaperIntent = new Intent(activity, Tc51BaseWallpaperActivity.class);
                wallpaperIntent.putExtra("deviceDetails", details);
                activity.startActivity(wallpaperIntent);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getBinding().includeHeader.layoutWallpaper, new WallpaperClickHandler());
        final class FestivalClickHandler extends Lambda implements Function1 {
            public FestivalClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) o1, "it");
                int stable = Tc51BaseFestivalActivity.DEFAULT_INDEX;
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                DeviceDetails details = activity.getViewModel().currentDevice.getValue();
                Intrinsics.checkNotNull(details);
                Intent festivalIntent = new Intent(activity, Tc51BaseFestivalActivity.class);
                festivalIntent.putExtra("deviceDetails", details);
                activity.startActivity(festivalIntent);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getBinding().includeHeader.layoutFestival, new FestivalClickHandler());
        ClickUtils.applySingleDebouncing(getBinding().includeHeader.imvBaseHelp, new ControlActionClickListener(this, 0));
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.layoutConnect, new ControlMenuClickListener(this, 1));
        getBinding().toothbrush.switchSleepReminder.setOnClickListener(new ControlClickListener2(this, 1));
        getBinding().toothbrush.flagSwitch.setOnClickListener(new ControlClickListener(this, 1));
        getBinding().toothbrush.switchHabitReminder.setOnClickListener(new ControlActionClickListener(this, 1));
        getBinding().toothbrush.flagSwitchTwo.setOnClickListener(new ControlMenuClickListener(this, 2));
        getBinding().toothbrush.switchLight.setOnClickListener(new ControlClickListener2(this, 2));
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.layoutBattery, new ControlClickListener(this, 2));
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.imvModeHelp, new ModeClickListener(this, 2));
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.layoutModeGuide, new ControlActionClickListener(this, 2));
        ClickUtils.applySingleDebouncing(getBinding().toothbrush.layoutBrushReport, new ControlMenuClickListener(this, 3));
        ClickUtils.applySingleDebouncing(getBinding().includeHeader.layoutBaseSetting, new ControlClickListener2(this, 3));
        // Colors the page from the device color code; null details give the blue default.
        applyThemeColor(deviceDetail != null ? deviceDetail.getColorCode() : null);
        // Follows the child lock pattern for the base. A disconnected base flips the switch back
        // and shows a toast. Turning the switch on resets it to off and asks for confirmation
        // through ControlDisableCallback. Turning it off sends mode 0 through queryPowerBank.
        // Without a slave mac nothing happens.
        final class PowerBankSwitchHandler extends Lambda implements Function1 {
            public PowerBankSwitchHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((Switch) o1, "it");
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                DeviceDetails d = activity.getViewModel().currentDevice.getValue();
                DeviceSlaveBean slave;
                String slaveMac;
                if (d != null && (slave = d.getDeviceSlave()) != null) {
                    slaveMac = slave.getMacAddress();
                } else {
                    slaveMac = null;
                }
                if (slaveMac != null && slaveMac.length() != 0) {
                    BleHelper.SingletonHolder.INSTANCE.getClass();
                    if (!BleHelper.isMacConnected(slaveMac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(com.zalberex.norvetix.R.string.ble_disconnect));
                        activity.getBinding().includeHeader.switchPowerBank.setChecked(!activity.getBinding().includeHeader.switchPowerBank.isChecked());
                    } else if (activity.getBinding().includeHeader.switchPowerBank.isChecked()) {
                        activity.getBinding().includeHeader.switchPowerBank.setChecked(false);
                        String string = activity.getString(com.zalberex.norvetix.R.string.tb_open_power_bank_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tb_open_power_bank_title)");
                        String string1 = activity.getString(com.zalberex.norvetix.R.string.tb_open_power_bank_tip);
                        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.tb_open_power_bank_tip)");
                        DialogHelper.showConfirmDialog(activity, string, string1, new ControlDisableCallback(activity));
                    } else {
                        Tc51ControlActivity.queryPowerBank(0, activity);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getBinding().includeHeader.switchPowerBank, new PowerBankSwitchHandler());
        // A tap on the power bank mask opens the power bank dialog, which showPowerBankDialog
        // keeps to one at a time.
        final class PowerBankDialogHandler extends Lambda implements Function1 {
            public PowerBankDialogHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((View) o1, "it");
                Tc51ControlActivity.showPowerBankDialog(Tc51ControlActivity.this);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getBinding().includeHeader.maskPowerBank, new PowerBankDialogHandler());
        getBinding().toothbrush.switchAgeLimit.setOnCheckedChangeListener(new ControlToggleListener(this, 1));
        // Turning the age limit on opens a wheel picker of ages for the current age group, and
        // turning it off sends work mode 0. The controlState settings must be set when it is
        // turned on, or checkNotNull throws.
        final class AgeSelectHandler extends Lambda implements Function1 {
            public AgeSelectHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((Switch) o1, "it");
                Tc51ControlActivity activity = Tc51ControlActivity.this;
                if (activity.getBinding().toothbrush.switchAgeLimit.isChecked()) {
                    ArrayList<String> list = new ArrayList<>();
                    Tc51DeviceSettings info = activity.getViewModel().controlState.getValue();
                    // Age group 1 uses ages 3 to 8 for brush version 2035 and up, or 5 to 8 below
                    // that; other groups use 9 to 12. The start position is the age minus the
                    // list's first age. Example: group 1, version 2040 and age 6 give position 3,
                    // the fourth entry, which is age 6.
                    boolean isYoungGroup = info != null && info.getAgeGroup() == 1;
                    int defaultPosition;
                    if (isYoungGroup) {
                        if (activity.brushVersionCode >= 2035) {
                            Tc51DeviceSettings info1 = activity.getViewModel().controlState.getValue();
                            Intrinsics.checkNotNull(info1);
                            defaultPosition = info1.getAge() - 3;
                        } else {
                            Tc51DeviceSettings info1 = activity.getViewModel().controlState.getValue();
                            Intrinsics.checkNotNull(info1);
                            defaultPosition = info1.getAge() - 5;
                        }
                    } else {
                        Tc51DeviceSettings info1 = activity.getViewModel().controlState.getValue();
                        Intrinsics.checkNotNull(info1);
                        defaultPosition = info1.getAge() - 9;
                    }
                    // Only the lower side is clamped, so the stored age must not be above the
                    // group's last age, or list.get throws IndexOutOfBoundsException.
                    if (defaultPosition < 0) {
                        defaultPosition = 0;
                    }
                    Tc51DeviceSettings info2 = activity.getViewModel().controlState.getValue();
                    if (info2 != null && info2.getAgeGroup() == 1) {
                        if (activity.brushVersionCode >= 2035) {
                            for (int age = 3; age < 9; age++) {
                                list.add(activity.getString(com.zalberex.norvetix.R.string.age, Integer.valueOf(age)));
                            }
                        } else {
                            for (int age = 5; age < 9; age++) {
                                list.add(activity.getString(com.zalberex.norvetix.R.string.age, Integer.valueOf(age)));
                            }
                        }
                    } else {
                        for (int age = 9; age < 13; age++) {
                            list.add(activity.getString(com.zalberex.norvetix.R.string.age, Integer.valueOf(age)));
                        }
                    }
                    String checked = list.get(defaultPosition);
                    Intrinsics.checkNotNullExpressionValue(checked, "list[defaultPosition]");
                    AgeSelectListener selectListener = new AgeSelectListener(activity, list);
                    Activity topActivity = ActivityUtils.getTopActivity();
                    Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                    // The picker is built on the top activity with the list and the start
                    // position. Its checked text is the entry at that position, dragging is turned
                    // off through its PopupInfo, and AgeSelectListener is given the list.
                    PopupOptionWheelSelect select = new PopupOptionWheelSelect(topActivity, list, defaultPosition);
                    select.setCheckedDuration(checked);
                    select.setOnClickListener(selectListener);
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.enableDrag = Boolean.FALSE;
                    select.popupInfo = popupInfo;
                    select.show();
                } else {
                    // Turning the limit off sends work mode 0, which relies on sendWorkMode's own
                    // connection check and toast.
                    Tc51ControlActivity.sendWorkMode(0, activity);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnSingleClick(getBinding().toothbrush.switchAgeLimit, new AgeSelectHandler());
        // Color code "J" shows the low and high frequency rows, the mode help icon and the
        // divider; any other code, or none, hides them.
        if (Intrinsics.areEqual(deviceDetail != null ? deviceDetail.getColorCode() : null, "J")) {
            ConstraintLayout layoutLowFrequency = getBinding().toothbrush.layoutLowFrequency;
            Intrinsics.checkNotNullExpressionValue(layoutLowFrequency, "mBinding.toothbrush.layoutLowFrequency");
            ViewExtensionsKt.visible(layoutLowFrequency);
            ConstraintLayout layoutHighFrequency = getBinding().toothbrush.layoutHighFrequency;
            Intrinsics.checkNotNullExpressionValue(layoutHighFrequency, "mBinding.toothbrush.layoutHighFrequency");
            ViewExtensionsKt.visible(layoutHighFrequency);
            ImageView imvModeHelp = getBinding().toothbrush.imvModeHelp;
            Intrinsics.checkNotNullExpressionValue(imvModeHelp, "mBinding.toothbrush.imvModeHelp");
            ViewExtensionsKt.visible(imvModeHelp);
            View dividerMode = getBinding().toothbrush.dividerMode;
            Intrinsics.checkNotNullExpressionValue(dividerMode, "mBinding.toothbrush.dividerMode");
            ViewExtensionsKt.visible(dividerMode);
        } else {
            ConstraintLayout layoutLowFrequency2 = getBinding().toothbrush.layoutLowFrequency;
            Intrinsics.checkNotNullExpressionValue(layoutLowFrequency2, "mBinding.toothbrush.layoutLowFrequency");
            ViewExtensionsKt.gone(layoutLowFrequency2);
            ConstraintLayout layoutHighFrequency2 = getBinding().toothbrush.layoutHighFrequency;
            Intrinsics.checkNotNullExpressionValue(layoutHighFrequency2, "mBinding.toothbrush.layoutHighFrequency");
            ViewExtensionsKt.gone(layoutHighFrequency2);
            ImageView imvModeHelp2 = getBinding().toothbrush.imvModeHelp;
            Intrinsics.checkNotNullExpressionValue(imvModeHelp2, "mBinding.toothbrush.imvModeHelp");
            ViewExtensionsKt.gone(imvModeHelp2);
            View dividerMode2 = getBinding().toothbrush.dividerMode;
            Intrinsics.checkNotNullExpressionValue(dividerMode2, "mBinding.toothbrush.dividerMode");
            ViewExtensionsKt.gone(dividerMode2);
        }
    }
}
