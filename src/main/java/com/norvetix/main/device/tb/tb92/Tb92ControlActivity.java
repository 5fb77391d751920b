/*
 * Drives the control screen for one brush: initView reads DeviceDetails from the launching intent
 * into the view model and wires the click, switch and tab handlers; initData then registers
 * dataCallback and stateCallback for that MAC, observes the firmware and driver update LiveData,
 * and either queries the connected device or starts a scan-and-connect. BLE callbacks post their
 * UI work with runOnUiThread and share fields such as faultCode and firmwareChecked to decide
 * which queries and update checks run. onStop uploads device properties, onRestart re-queries and
 * onDestroy removes both listeners. These methods throw if deviceDetails or its MAC is null.
 */
package com.norvetix.main.device.tb.tb92;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;

import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;

import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;

import cache.DeviceCache;

import app.tb92.callback.Tb92ActionRunnable;
import app.tb92.callback.BleStatusUiPosterA;
import app.tb92.callback.Tb92ControlTask;
import app.tb92.callback.ActionRunnable;
import app.tb92.callback.BleStatusUiPosterF;
import app.tb92.callback.Tb92ControlUiUpdateCallback;
import app.tb92.callback.BleStatusLambda;
import app.tb92.callback.NoOpConfirmCallback;
import app.tb92.callback.DisconnectResultHandler;
import app.tb92.callback.ShowPickerClickListener;
import app.tb92.callback.ChargeToggleClickListener;
import app.tb92.callback.FrequencyClickListener;
import app.tb92.callback.DurationClickListener;
import app.tb92.callback.ControlClickListener;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.report.TbReportActivity;
import com.zalberex.norvetix.R;

import app.ble.BleListenerRegistry2;
import app.ble.ListenerRegistry;
import app.ble.TbDataCommands;
import app.ble.DataCommandManager;

import app.control.ui.BleDisconnectClickListener;

import app.delay.BleConnectCallback;

import app.toothbrush.control.BlurEffectFactory;
import app.toothbrush.control.ButtonClickListener;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;

import app.binding2.ControlBinding;

import app.ble2.SendStatus;
import app.dialog.DialogHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.io.Serializable;
import java.util.ArrayList;

import app.ble.callback2.Tc51CallbackAdapter;
import app.ble.callback2.DevicesModelCallbackAdapter;

import app.log.LogUtil;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;

import app.device.callbacks3.ForwardingObserver;
import app.device.callbacks3.ActivityLaunchObserver;

import ui.attrs.UiUpdateTask;

import app.property.Tb92PropertyUploader;

import app.toothbrush.control2.UiTaskRunnable;

import app.device.fl71.DeviceUiRunnable;

import app.toothbrush.settings.ExtendedWakeupSheet;
import app.toothbrush.settings.InfoSheetFragment;
import app.toothbrush.settings.ModeSettingsSheet;
import app.toothbrush.settings.OptionSheetFragment;
import app.toothbrush.settings.OverpressureDialogFragment;

import app.toast.TipToaster;

import app.binding4.ViewExtensionsKt;

import app.device.callbacks4.ControlUiUpdateTask;

import app.ble.device.DeviceVersionData;

import app.tb92.viewmodel.EmptyCallbackA;
import app.tb92.viewmodel.ConnectCallback;
import app.tb92.viewmodel.LatestFirmwareCoroutine;
import app.tb92.viewmodel.ModeCallback;
import app.tb92.viewmodel.PropertyListCoroutine;
import app.tb92.viewmodel.RefreshVersionCoroutine;
import app.tb92.viewmodel.Tb92ControlViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.blankj.utilcode.util.ClickUtils;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * 牙刷控制页面。
 *
 * 负责展示模式与设备状态，注册 BLE 回调并下发控制指令。
 */
public final class Tb92ControlActivity extends BaseMvvmActivity<ControlBinding, Tb92ControlViewModel> {
    /**
     * Declared as 0 but not read anywhere in this class; the callbacks read it under these names.
     */
    public static final int ZERO = 0, defaultState = 0, INITIAL_FLAG = 0;
    public boolean viewsReady;
    public ExtendedWakeupSheet panelG;
    public InfoSheetFragment helper2;
    public ModeSettingsSheet controller;
    public OverpressureDialogFragment panelF;
    public OptionSheetFragment panelE;
    /**
     * Set when mode data first posts the property request; cleared on every new connection and
     * again in onRestart, so the next mode data posts it again.
     */
    public boolean connectPending;
    /**
     * Makes the disconnect branch of onGattDevice request the property list only once per
     * disconnect; each connection report clears it.
     */
    public boolean disconnectHandled;
    /**
     * Last code taken from onFaultCode, starting at 0. Code 6 sends update checks to the driver
     * path and stops onDeviceVersion from querying the modes again.
     */
    public int faultCode;
    /**
     * Set by onGattError the first time function code 11 arrives with a code other than 6, so the
     * latest-firmware request runs once. The firmwareUpdate observer acts only after it is set,
     * and while it is false each accepted version report schedules ActionRunnable(0) 300 ms later.
     */
    public boolean firmwareChecked;
    public int selectedOption;
    /** Firmware version number (characters 1-4 of the version); from 1028 (0x0404) on, modes open their own screen. */
    public int pendingMode;
    /** True while the brush reports charging; power and mode commands are refused then. */
    public boolean ready;
    /**
     * Overwritten by each version report in onEventMessage, whether or not this screen is on top;
     * update checks use the value held at the moment they start.
     */
    public String deviceVersion;
    /**
     * deviceNo and productCode are copied from DeviceDetails in initData and passed to the update
     * checks, the property-list request and the onStop upload.
     */
    public String deviceNo;
    public String productCode;
    /**
     * Device-data listener, registered for the MAC in initData and removed in onDestroy; each
     * report it acts on is handed to a UI-thread task, and some kinds are dropped while another
     * activity is on top.
     */
    public final Tc51CallbackAdapter dataCallback;
    /**
     * Fault and connection listener, registered with ListenerRegistry in initData and removed in
     * onDestroy.
     */
    public final DevicesModelCallbackAdapter stateCallback;

    public Tb92ControlActivity() {
        new ArrayList<>();
        // Empty rather than null, so version comparisons and update checks started before any
        // report still have a string to pass.
        deviceVersion = "";
        deviceNo = "";
        productCode = "";
        dataCallback = new Tc51CallbackAdapter() {
            @Override
            public final void onEventProgress(BleDevice device, int value) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                activity.runOnUiThread(new DeviceUiRunnable(value, activity, 4));
            }

            @Override
            public final void onEventCode(int state) {
                LogUtil.d(LogUtil.INSTANCE, "-----onDeviceOpenState-----" + state, null, 14);
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                activity.runOnUiThread(new app.device.callbacks.UiUpdateTask(state, activity, 5));
            }

            @Override
            @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
            public final void onEventNamed(BleDevice device, String functionCode, ExtendedBrushSettings tb92DeviceInfoBean) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), activity)) {
                    return;
                }
                activity.runOnUiThread(new UiTaskRunnable(tb92DeviceInfoBean, 1, activity));
            }

            @Override
            public final void onEventMessage(BleDevice device, String functionCode, DeviceVersionData versionData) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                // The version is stored before the top-activity test, so a report received behind
                // another screen still updates the value later update checks use.
                activity.deviceVersion = versionData.bleVersion;
                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), activity)) {
                    return;
                }
                // An empty version skips the refresh. A non-empty one that differs from the stored
                // DeviceDetails version launches RefreshVersionCoroutine; areEqual is null-safe,
                // so with no details stored (null against a reported string) the refresh also
                // runs.
                if (activity.deviceVersion.length() > 0) {
                    DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                    if (!Intrinsics.areEqual(details != null ? details.getVersion() : null, activity.deviceVersion)) {
                        Tb92ControlViewModel viewModel = activity.getViewModel();
                        String version = activity.deviceVersion;
                        RefreshVersionCoroutine refresh = new RefreshVersionCoroutine(viewModel, version);
                        viewModel.launchUI(EmptyCallbackA.instance, refresh);
                    }
                }
                activity.runOnUiThread(new Tb92ActionRunnable(1, activity));
                // With fault code 6 already recorded, the modes are not queried again.
                if (activity.faultCode != 6) {
                    activity.queryModeData();
                }
                // Posted through a main-looper Handler, so it runs 300 ms later on the UI thread
                // whatever the calling thread; once firmwareChecked is set, later version reports
                // skip it.
                if (!activity.firmwareChecked) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(0, activity), 300L);
                }
            }

            @Override
            public final void onEventCount(BleDevice device, int status) {
                // Count values and gear values from updateGearView share one UI path through
                // postFaultCode.
                Tb92ControlActivity.postFaultCode(status, Tb92ControlActivity.this);
            }

            @Override
            public final void onEventSummary(BleDevice device, ModeDataSet tb92ModeData) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                // The whole mode data set is handed to DeviceUpdateTask with the constant 25;
                // unlike device info it is posted even when this screen is not on top.
                activity.runOnUiThread(new DeviceUpdateTask(activity, 25, tb92ModeData));
            }
        };
        stateCallback = new DevicesModelCallbackAdapter() {
            @Override
            public final void onGattError(BleDevice device, int code, String functionCode) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                // Compares the device's MAC with the stored one; areEqual treats two nulls as
                // equal, so a missing DeviceDetails together with a null device also passes.
                if (!Intrinsics.areEqual(details != null ? details.getDeviceMac() : null, device != null ? device.getMac() : null)) {
                    return;
                }
                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), activity)) {
                    return;
                }
                Log.i(activity.TAG, "onFaultCode: " + code);
                activity.faultCode = code;
                // Example: code 6 with function 11 calls checkDriverUpdate on every such report;
                // code 3 launches LatestFirmwareCoroutine only the first time, after setting
                // firmwareChecked so a second report finds it set. Other function codes only
                // update faultCode.
                if (Intrinsics.areEqual(functionCode, "11")) {
                    if (code == 6) {
                        activity.getViewModel().checkDriverUpdate(activity.deviceVersion, activity.deviceNo, activity.productCode);
                    } else if (!activity.firmwareChecked) {
                        activity.firmwareChecked = true;
                        Tb92ControlViewModel viewModel = activity.getViewModel();
                        String currentVersion = activity.deviceVersion;
                        String deviceNo = activity.deviceNo;
                        String productCode = activity.productCode;
                        viewModel.launchUI(new ConnectCallback(viewModel),
                                new LatestFirmwareCoroutine(currentVersion, viewModel, deviceNo, productCode));
                    }
                }
            }

            @Override
            public final void onGattDevice(BleDevice device) {
                LogUtil.d(LogUtil.INSTANCE,
                        new StringBuilder("-----onConnectStateChange:").append(device != null ? device.getMac() : null)
                        .toString(), null, 14);
                if (device != null) {
                    boolean connected = BleHelper.isConnected(device);
                    Tb92ControlActivity activity = Tb92ControlActivity.this;
                    if (connected) {
                        // Clearing disconnectHandled on each connection lets the next disconnect
                        // request the property list again.
                        activity.disconnectHandled = false;
                        activity.connectPending = false;
                        String mac = device.getMac();
                        DeviceCache.setValueByMac(0, mac);
                        activity.runOnUiThread(new androidx.activity.PostedStep(16, activity));
                        String message = "onConnectStateChange: " + activity.faultCode;
                        Log.i(activity.TAG, message);
                        // Posted on the main looper, so the follow-up runs on the UI thread 1500
                        // ms after the connection report, with the device that reported it.
                        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(activity, 23, device), 1500L);
                    } else {
                        if (!activity.disconnectHandled) {
                            activity.disconnectHandled = true;
                            Tb92ControlViewModel viewModel = activity.getViewModel();
                            String productCode = activity.productCode;
                            // PropertyListCoroutine is given the productCode copied in initData.
                            viewModel.launchUI(new ModeCallback(viewModel),
                                    new PropertyListCoroutine(viewModel, productCode));
                        }
                        // Runs on every disconnect report, including those where the property
                        // request was skipped.
                        activity.runOnUiThread(new Tb92ControlTask(0, activity));
                    }
                }
            }
        };
    }

    /** The gear from a device-info report, shown the same way as a reported mode. */
    public static final void updateGearView(int gear, Tb92ControlActivity activity) {
        postFaultCode(gear, activity);
    }

    /** Re-reads the firmware version after the brushing durations were sent. */
    public final void queryDriverVersion() {
        queryVersion();
    }

    /**
     * Hands a status or gear value to ControlUiUpdateTask with the constant 2 on the UI thread;
     * static so the callbacks and updateGearView can call it with the activity.
     */
    public static final void postFaultCode(int status, Tb92ControlActivity activity) {
        activity.runOnUiThread(new ControlUiUpdateTask(activity, status, 2));
    }

    /**
     * value must be a decimal integer string: parseInt throws NumberFormatException for input such
     * as "12a" before anything is sent. The device gets the parsed number, while the callback
     * receives the original mode and string. No connection test is made here.
     */
    public static final void setParameter(Tb92ControlActivity activity, int mode, String value) {
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        int parseInt = Integer.parseInt(value);
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        TbDataCommands.sendWordWithCallback(mode, parseInt, details != null ? details.getDeviceMac() : null,
                new Tb92ControlUiUpdateCallback(activity, mode, value));
    }

    /**
     * Sends the byte only when the MAC is connected and mode data has arrived. A disconnected
     * device gives a toast; a connected one without mode data gives nothing at all.
     * BleStatusLambda receives the same mode for the result.
     */
    public static final void requestMode(int mode, Tb92ControlActivity activity) {
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showMessage(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
        } else if (activity.getViewModel().modeData.getValue() != null) {
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails details1 = activity.getViewModel().deviceDetails.getValue();
            TbDataCommands.setByteWithCallback(mode, details1 != null ? details1.getDeviceMac() : null,
                    new BleStatusLambda(mode, activity));
        }
    }

    /**
     * Same guards as requestMode, then looks up the mode's stored settings and sends the mode plus
     * three values. Example: mode 3 sends HighFreData's angle, amplit and speed; mode 12 falls to
     * the default and sends 1, 1, 1.
     */
    public static void sendModeSettings(Tb92ControlActivity activity, int mode) {
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showMessage(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
        } else if (activity.getViewModel().modeData.getValue() != null) {
            int intensity;
            int duration;
            int frequency;
            // modeData is read a second time here; if it became null after the test above,
            // checkNotNull in the chosen case throws NullPointerException. The default case never
            // touches it.
            ModeDataSet data = activity.getViewModel().modeData.getValue();
            // Cases 0 to 9 pick one entry each, and every case reads the values in the order
            // getAngle, getAmplit, getSpeed.
            switch (mode) {
                case 0:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getSoftGlobalData().getAngle();
                    duration = data.getSoftGlobalData().getAmplit();
                    frequency = data.getSoftGlobalData().getSpeed();
                    break;
                case 1:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getGumCareGlobalData().getAngle();
                    duration = data.getGumCareGlobalData().getAmplit();
                    frequency = data.getGumCareGlobalData().getSpeed();
                    break;
                case 2:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getPowerfulGlobalData().getAngle();
                    duration = data.getPowerfulGlobalData().getAmplit();
                    frequency = data.getPowerfulGlobalData().getSpeed();
                    break;
                case 3:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getHighFreData().getAngle();
                    duration = data.getHighFreData().getAmplit();
                    frequency = data.getHighFreData().getSpeed();
                    break;
                case 4:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getSoftOcclusalData().getAngle();
                    duration = data.getSoftOcclusalData().getAmplit();
                    frequency = data.getSoftOcclusalData().getSpeed();
                    break;
                case 5:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getSoftSideData().getAngle();
                    duration = data.getSoftSideData().getAmplit();
                    frequency = data.getSoftSideData().getSpeed();
                    break;
                case 6:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getGumCareOcclusalData().getAngle();
                    duration = data.getGumCareOcclusalData().getAmplit();
                    frequency = data.getGumCareOcclusalData().getSpeed();
                    break;
                case 7:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getGumCareSideData().getAngle();
                    duration = data.getGumCareSideData().getAmplit();
                    frequency = data.getGumCareSideData().getSpeed();
                    break;
                case 8:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getPowerfulOcclusalData().getAngle();
                    duration = data.getPowerfulOcclusalData().getAmplit();
                    frequency = data.getPowerfulOcclusalData().getSpeed();
                    break;
                case 9:
                    Intrinsics.checkNotNull(data);
                    intensity = data.getPowerfulSideData().getAngle();
                    duration = data.getPowerfulSideData().getAmplit();
                    frequency = data.getPowerfulSideData().getSpeed();
                    break;
                default:
                    intensity = 1;
                    duration = 1;
                    frequency = 1;
                    break;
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
            DeviceDetails details1 = activity.getViewModel().deviceDetails.getValue();
            // The result goes to BleStatusUiPosterF, the same callback type PartitionSwitchHandler
            // uses.
            TbDataCommands.sendFourBytesWithCallback(mode, intensity, duration, frequency,
                    details1 != null ? details1.getDeviceMac() : null, new BleStatusUiPosterF(activity));
        }
    }

    /**
     * Shows the connecting overlay with an endless rotation on imvMode4, one turn per second at
     * constant speed around its own centre, then scans for the stored MAC with an 8000 ms limit;
     * BleConnectCallback(this, 1) receives the outcome. onDestroy clears the animation.
     */
    public final void showConnecting() {
        getBinding().layoutBleConnect.setVisibility(View.VISIBLE);
        getBinding().textThird.setText(R.string.ble_connecting);
        getBinding().textSecond.setVisibility(View.GONE);
        getBinding().imvMode4.setVisibility(View.VISIBLE);
        Animation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(1000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        getBinding().imvMode4.startAnimation(animation);
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac;
        if (details != null) {
            mac = details.getDeviceMac();
        } else {
            mac = null;
        }
        // Throws NullPointerException when no DeviceDetails or MAC is stored, after the overlay
        // and animation are already shown.
        Intrinsics.checkNotNull(mac);
        BleHelper.scanAndConnectMac(BleHelper.SingletonHolder.INSTANCE, mac, 8000L, new BleConnectCallback(this, 1));
    }

    /**
     * Does nothing when the MAC is not connected; otherwise creates the shared DataCommandManager
     * on first use and sends the device-info query.
     */
    public final void queryDeviceInfo() {
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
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
            DeviceDetails details1 = getViewModel().deviceDetails.getValue();
            DataCommandManager.queryDeviceInfo(details1 != null ? details1.getDeviceMac() : null);
        }
    }

    /**
     * Same guard and lazy creation as queryDeviceInfo; the public-data query is sent with a null
     * callback.
     */
    public final void queryVersion() {
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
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
            DeviceDetails details1 = getViewModel().deviceDetails.getValue();
            DataCommandManager.queryPublicDataWithCallback(details1 != null ? details1.getDeviceMac() : null, null);
        }
    }

    /**
     * Only when connected; the status query goes out through TbDataCommands without a callback.
     */
    public final void queryModeData() {
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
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
            DeviceDetails details1 = getViewModel().deviceDetails.getValue();
            TbDataCommands.queryStatusNoCallback(details1 != null ? details1.getDeviceMac() : null);
        }
    }

    /**
     * RenderEffect needs API 31; on older versions the view is left unblurred and nothing else is
     * done.
     */
    public final void applyBlur(View view) {
        if (Build.VERSION.SDK_INT >= 31) {
            RenderEffect effect = BlurEffectFactory.blur(Shader.TileMode.CLAMP);
            view.setRenderEffect(effect);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac;
        if (details != null) {
            mac = details.getDeviceMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.removeListenerForMac(mac, dataCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = getViewModel().deviceDetails.getValue();
        String mac1 = null;
        if (details1 != null) {
            mac1 = details1.getDeviceMac();
        }
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.removeListener(mac1, stateCallback);
        getBinding().imvMode4.clearAnimation();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        connectPending = false;
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            runOnUiThread(new Tb92ControlTask(0, this));
        } else {
            queryDeviceInfo();
            queryVersion();
            new Handler(Looper.getMainLooper()).postDelayed(new Tb92ActionRunnable(0, this), 300L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TextView middleTextView = getBinding().titleBar.getMiddleTextView();
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        Intrinsics.checkNotNull(details);
        String mac = details.getDeviceMac();
        Intrinsics.checkNotNull(mac);
        middleTextView.setText(DeviceCache.getDeviceName(mac));
    }

    @Override
    public final void onStop() {
        super.onStop();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        String productCode = this.productCode;
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String deviceId = null;
        String mac;
        if (details != null) {
            mac = details.getDeviceMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        DeviceDetails details1 = getViewModel().deviceDetails.getValue();
        if (details1 != null) {
            deviceId = details1.getDeviceId();
        }
        Intrinsics.checkNotNull(deviceId);
        // deviceId must be a decimal long; parseLong throws NumberFormatException otherwise, and a
        // null id fails checkNotNull first.
        long parseLong = Long.parseLong(deviceId);
        // deviceInfo and modeData are null if no report has arrived yet; they are passed on as
        // they are.
        ExtendedBrushSettings deviceInfo = getViewModel().deviceInfo.getValue();
        ModeDataSet modeData = getViewModel().modeData.getValue();
        BuildersKt.launch(scope, NonCancellable.INSTANCE.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new Tb92PropertyUploader(productCode, mac, deviceInfo, modeData, parseLong));
    }

    @Override
    public final void initData() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String mac;
        if (details != null) {
            mac = details.getDeviceMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.addListenerForMac(mac, dataCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = getViewModel().deviceDetails.getValue();
        String mac1;
        if (details1 != null) {
            mac1 = details1.getDeviceMac();
        } else {
            mac1 = null;
        }
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.addListener(mac1, stateCallback);
        DeviceDetails details3 = getViewModel().deviceDetails.getValue();
        String number;
        if (details3 != null) {
            number = details3.getDeviceNo();
        } else {
            number = null;
        }
        Intrinsics.checkNotNull(number);
        // Copied once here, so later changes to deviceDetails do not reach the update checks or
        // the upload.
        deviceNo = number;
        DeviceDetails details4 = getViewModel().deviceDetails.getValue();
        String code;
        if (details4 != null) {
            code = details4.getProductCode();
        } else {
            code = null;
        }
        Intrinsics.checkNotNull(code);
        productCode = code;
        LiveData firmwareUpdate = getViewModel().firmwareUpdate;
        // Runs for each firmwareUpdate value. When disconnected it shows a toast. With an update
        // and firmwareChecked set, an upgrade that isUpgraded and has displayed 1 opens the
        // confirm dialog, whose boolean is true only for upgradeType 2; any other update moves on
        // to checkDriverUpdate. A null value, or one arriving before firmwareChecked is set, is
        // ignored.
        final class FirmwareUpdateAction extends Lambda implements Function1 {
            public FirmwareUpdateAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BleUpdateInfo update = (BleUpdateInfo) o;
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showResource(R.string.ble_disconnect);
                } else if (update != null && activity.firmwareChecked) {
                    if (update.isUpgraded() && update.getFirmware().getDisplayed() == 1) {
                        Ref.ObjectRef<String> deviceType = new Ref.ObjectRef<>();
                        // Ref.ObjectRef is Kotlin's mutable holder; the dialog action receives the
                        // holder, not the string.
                        deviceType.element = "TB92";
                        String string = activity.getString(R.string.upgrade_found);
                        Spanned spanned = Html.fromHtml(update.getFirmware().getContent(), Html.FROM_HTML_MODE_LEGACY);
                        String string1 = activity.getString(R.string.main_pop_cancel);
                        String string2 = activity.getString(R.string.upgrade_now);
                        DialogHelper.showConfirmDialog(activity, string, spanned, string1, string2, update.getFirmware().getUpgradeType() == 2,
                                new com.norvetix.main.device.tb.tb92.FirmwareUpdateAction(activity, update, deviceType));
                    } else {
                        // Without a displayable firmware upgrade the driver check follows, so both
                        // checks can chain from one firmware result.
                        activity.getViewModel().checkDriverUpdate(activity.deviceVersion, activity.deviceNo, activity.productCode);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        FirmwareUpdateAction firmwareAction = new FirmwareUpdateAction();
        // Observed with this activity as lifecycle owner, so LiveData delivers values only while
        // it is at least started and drops the observer on destroy.
        firmwareUpdate.observe(this, new ForwardingObserver(firmwareAction, 17));
        LiveData driverUpdate = getViewModel().driverUpdate;
        // Runs for each driverUpdate value. Disconnected gives a toast; null is ignored. With
        // faultCode 6 the driver entry is marked before the display test, and a shown update opens
        // the driver tip dialog with Tb92DfuStartListener; otherwise it opens the upgrade-found
        // dialog with the driver content and FirmwareUpdateAltAction.
        final class DriverUpdateAction extends Lambda implements Function1 {
            public DriverUpdateAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                DriverUpdateInfo update = (DriverUpdateInfo) o;
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showResource(R.string.ble_disconnect);
                } else if (update != null) {
                    if (activity.faultCode == 6) {
                        update.getDriver().markDisplayed();
                        update.getDriver().markUpgradeRequired();
                    }
                    if (update.isUpgraded() && update.getDriver().getDisplayed() == 1) {
                        Ref.ObjectRef<String> deviceType = new Ref.ObjectRef<>();
                        deviceType.element = "TB92";
                        int code = activity.faultCode;
                        DialogHelper helper = DialogHelper.INSTANCE;
                        if (code == 6) {
                            update.getDriver().markUpgradeRequired();
                            String string = activity.getString(R.string.home_driver_upgrade_tip);
                            String string1 = activity.getString(R.string.main_pop_cancel);
                            String string2 = activity.getString(R.string.go_to_upgrade);
                            // This dialog always passes an empty message and true as its flag.
                            helper.showConfirmDialog(activity, string, "", string1, string2, true,
                                    new Tb92DfuStartListener(activity, update, deviceType));
                        } else {
                            String string = activity.getString(R.string.upgrade_found);
                            Spanned spanned = Html.fromHtml(update.getDriver().getContent(), Html.FROM_HTML_MODE_LEGACY);
                            String string1 = activity.getString(R.string.main_pop_cancel);
                            String string2 = activity.getString(R.string.upgrade_now);
                            // Here the flag is true only when the driver's upgradeType is 2.
                            helper.showConfirmDialog(activity, string, spanned, string1, string2,
                                    update.getDriver().getUpgradeType() == 2,
                                    new FirmwareUpdateAltAction(activity, update, deviceType));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        DriverUpdateAction driverAction = new DriverUpdateAction();
        driverUpdate.observe(this, new ActivityLaunchObserver(driverAction, 15));
        DeviceDetails details5 = getViewModel().deviceDetails.getValue();
        String mac5 = details5 != null ? details5.getDeviceMac() : null;
        // When connected it shows the connected icon, queries info and, 200 ms later, the version.
        // When disconnected it shows the disconnected UI and starts connecting.
        if (BleHelper.isMacConnected(mac5)) {
            getBinding().imvMode1.setImageResource(R.mipmap.ic_ble_connected);
            queryDeviceInfo();
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(1, this), 200L);
        } else {
            runOnUiThread(new Tb92ControlTask(0, this));
            showConnecting();
        }
    }

    @Override
    public final void initView(Bundle bundle) {
        // Binds the view model and stores the DeviceDetails from the intent; initData and the
        // lifecycle methods later read it from the view model.
        getBinding().setViewModel(getViewModel());
        Intent intent = getIntent();
        Serializable serializableExtra;
        // API 33 uses the typed overload; older versions take the raw extra and turn anything that
        // is not DeviceDetails into null. A null value is stored as is and fails checkNotNull
        // further down.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(extra instanceof DeviceDetails) ? null : extra);
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        getViewModel().deviceDetails.setValue(deviceDetails);
        getViewModel().getBle().set(R.mipmap.icon_ble_connected);
        // The title-bar back button stops the scan and finishes, the same stopScan that
        // onBackPressed calls.
        final class BackAction extends Lambda implements Function1 {
            public BackAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BleHelper.SingletonHolder.INSTANCE.stopScan();
                Tb92ControlActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(getBinding().titleBar.getLlBackLayer(), new BackAction());
        // Opens the settings screen with the current details only while connected; otherwise shows
        // the disconnect toast.
        final class SettingsAction extends Lambda implements Function1 {
            public SettingsAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showResource(R.string.ble_disconnect);
                } else {
                    DeviceDetails current = activity.getViewModel().deviceDetails.getValue();
                    Intrinsics.checkNotNull(current);
                    Intent intent = new Intent(activity, Tb92DeviceSettingActivity.class);
                    intent.putExtra("deviceDetails", current);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(getBinding().titleBar.getRightImView(), new SettingsAction());
        ClickUtils.applySingleDebouncing(getBinding().imvMode6, new ChargeToggleClickListener(0, this));
        Intrinsics.checkNotNull(deviceDetails);
        String mac = deviceDetails.getDeviceMac();
        Intrinsics.checkNotNull(mac);
        // The switch starts from the value read from DeviceCache for this MAC.
        boolean switchState = DeviceCache.isDeepClean(mac);
        getBinding().checkAuto.setChecked(switchState);
        // checked is read at click time and sent as the new state; each refusal inverts the switch
        // to undo the change. Refusals in order: not connected, a cached fault code other than 0,
        // high frequency on (with an explanatory dialog). Example: a tap on an off switch while
        // getFaultCode returns 3 shows the failure toast and sets the switch back to off.
        final class SmartSwitchAction extends Lambda implements Function1 {
            public SmartSwitchAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                boolean checked = activity.getBinding().checkAuto.isChecked();
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showMessage(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                    activity.getBinding().checkAuto.setChecked(!activity.getBinding().checkAuto.isChecked());
                } else {
                    DeviceDetails details1 = activity.getViewModel().deviceDetails.getValue();
                    String mac1;
                    if (details1 != null) {
                        mac1 = details1.getDeviceMac();
                    } else {
                        mac1 = null;
                    }
                    Intrinsics.checkNotNull(mac1);
                    // DeviceCache's fault code for the MAC, not the faultCode field, decides this
                    // refusal.
                    if (DeviceCache.getFaultCode(mac1) != 0) {
                        TipToaster.showMessage(TipToaster.INSTANCE, activity.getString(R.string.toothbrush_failure));
                        activity.getBinding().checkAuto.setChecked(!activity.getBinding().checkAuto.isChecked());
                    } else {
                        ExtendedBrushSettings deviceInfo = activity.getViewModel().deviceInfo.getValue();
                        if (deviceInfo != null && deviceInfo.getHighFre()) {
                            activity.getBinding().checkAuto.setChecked(!activity.getBinding().checkAuto.isChecked());
                            DialogHelper helper = DialogHelper.INSTANCE;
                            String string = activity.getString(R.string.please_close_high_freq);
                            String string1 = activity.getString(R.string.close_high_freq_tip);
                            String string2 = activity.getString(R.string.xpop_emergency_know);
                            helper.showConfirmDialog(activity, string, string1, "", string2, true, new NoOpConfirmCallback());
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
                            DeviceDetails details3 = activity.getViewModel().deviceDetails.getValue();
                            // Only with a connection, no cached fault and high frequency off is
                            // the state sent; DisconnectResultHandler receives the result.
                            TbDataCommands.setFlagCommand36c(details3 != null ? details3.getDeviceMac() : null,
                                    new DisconnectResultHandler(activity), checked);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(getBinding().checkAuto, new SmartSwitchAction());
        // Each card or icon opens what its layout id names: the mode card the mode sheet, the use-time
        // card the duration wheel, the help icons their help sheets.
        ClickUtils.applySingleDebouncing(getBinding().layoutEighth, new DurationClickListener(1, this));
        // This card is not a binding field and is looked up by id on the root view.
        ClickUtils.applySingleDebouncing(getBinding().getRoot().findViewById(R.id.layout_tb_use_time), new DurationClickListener(0, this));
        ClickUtils.applySingleDebouncing(getBinding().imvMode7, new FrequencyClickListener(1, this));
        ClickUtils.applySingleDebouncing(getBinding().layoutSecond, new FrequencyClickListener(0, this));
        ClickUtils.applySingleDebouncing(getBinding().imvMode3, new ShowPickerClickListener(1, this));
        ClickUtils.applySingleDebouncing(getBinding().layoutEleventh, new ShowPickerClickListener(0, this));
        // Opens the report screen without a connection check; throws if no details are stored.
        final class ReportAction extends Lambda implements Function1 {
            public ReportAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                Intrinsics.checkNotNull(details);
                TbReportActivity.Companion.start(activity, details);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(getBinding().layoutTbRecord, new ReportAction());
        DslTabLayout layout = getBinding().tabMode;
        // Reacts only to selections made by the user. Index 0, 1 or 2 highlights the matching icon
        // of the three. Index 3 shows all three unselected, and higher indexes leave the icons
        // alone. Every user selection then calls requestMode with that index.
        final class ModeTabAction extends Lambda<Unit> implements Function4<Integer, Integer, Boolean, Boolean, Unit> {
            public ModeTabAction() {
                super(4);
            }

            @Override
            public final Unit invoke(Integer fromIndex, Integer toIndex, Boolean reselect, Boolean fromUser) {
                // toIndex is the newly selected tab; fromIndex and reselect are not used.
                int selectIndex = toIndex.intValue();
                if (fromUser) {
                    Tb92ControlActivity activity = Tb92ControlActivity.this;
                    if (selectIndex == 0) {
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_mode_1);
                        activity.getBinding().imvMode5.setImageDrawable(drawable);
                        Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.ic_mode_2_no);
                        activity.getBinding().imvMode11.setImageDrawable(drawable1);
                        Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.ic_mode_3_no);
                        activity.getBinding().imvMode10.setImageDrawable(drawable2);
                    } else if (selectIndex == 1) {
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_mode_1_no);
                        activity.getBinding().imvMode5.setImageDrawable(drawable);
                        Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.icon_mode_2);
                        activity.getBinding().imvMode11.setImageDrawable(drawable1);
                        Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.ic_mode_3_no);
                        activity.getBinding().imvMode10.setImageDrawable(drawable2);
                    } else if (selectIndex == 2) {
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_mode_1_no);
                        activity.getBinding().imvMode5.setImageDrawable(drawable);
                        Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.ic_mode_2_no);
                        activity.getBinding().imvMode11.setImageDrawable(drawable1);
                        Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.icon_mode_3);
                        activity.getBinding().imvMode10.setImageDrawable(drawable2);
                    } else if (selectIndex == 3) {
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_mode_1_no);
                        activity.getBinding().imvMode5.setImageDrawable(drawable);
                        Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.ic_mode_2_no);
                        activity.getBinding().imvMode11.setImageDrawable(drawable1);
                        Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.ic_mode_3_no);
                        activity.getBinding().imvMode10.setImageDrawable(drawable2);
                    }
                    // The icons are updated before requestMode tests the connection, so while
                    // disconnected they show the new tab even though only a toast follows.
                    Tb92ControlActivity.requestMode(selectIndex, activity);
                }
                return Unit.INSTANCE;
            }
        }
        layout.observeIndexChange(new ModeTabAction());
        getBinding().layoutFourth.setOnClickListener(new ButtonClickListener(1));
        getBinding().layoutFifth.setOnClickListener(new BleDisconnectClickListener(5));
        // Opens the pressure screen with the current details without a connection check, unlike
        // the settings button.
        final class PressureAction extends Lambda implements Function1 {
            public PressureAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                Intrinsics.checkNotNull(details);
                Intent intent = new Intent(activity, TbPressureMonitorActivity.class);
                intent.putExtra("deviceDetails", details);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(getBinding().imvMode8, new PressureAction());
        ClickUtils.applySingleDebouncing(getBinding().layoutSixth, new ControlClickListener(2, this));
        ClickUtils.applySingleDebouncing(getBinding().textSecond, new ControlClickListener(0, this));
        // Sends the checkSilent state through setFlagCommand37 with BleStatusUiPosterA, with no
        // connection or fault check, and when the switch is now on shows the image tip for the
        // zonal mode.
        final class ZonalSwitchAction extends Lambda implements Function1 {
            public ZonalSwitchAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Tb92ControlActivity activity = Tb92ControlActivity.this;
                boolean checked = activity.getBinding().checkSilent.isChecked();
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                Intrinsics.checkNotNull(TbDataCommands.instance);
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                TbDataCommands.setFlagCommand37(details != null ? details.getDeviceMac() : null,
                        new BleStatusUiPosterA(activity), checked);
                // The tip appears only when switching on; switching off sends the command with no
                // dialog.
                if (Tb92ControlActivity.this.getBinding().checkSilent.isChecked()) {
                    Tb92ControlActivity activity1 = Tb92ControlActivity.this;
                    String string = activity1.getString(R.string.tb_area_switch);
                    String string1 = Tb92ControlActivity.this.getString(R.string.tb_zonal_tip);
                    String string2 = Tb92ControlActivity.this.getString(R.string.xpop_emergency_know);
                    DialogHelper.showImageTip(activity1, string, string1, string2, R.mipmap.ic_tb_zonal_all,
                            new NoOpConfirmCallback());
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(getBinding().checkSilent, new ZonalSwitchAction());
        // All seven backgrounds and dividers get the same clamp blur, which applyBlur applies only
        // on API 31 and up.
        applyBlur(getBinding().layoutBleConnectBg);
        applyBlur(getBinding().layoutTbModeBg);
        applyBlur(getBinding().layoutTbRecordBg);
        applyBlur(getBinding().layoutTbCleanBg);
        applyBlur(getBinding().dividerSixth);
        applyBlur(getBinding().dividerSecond);
        applyBlur(getBinding().dividerThird);
    }
}
