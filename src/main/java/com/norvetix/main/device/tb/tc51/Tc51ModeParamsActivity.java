/*
 * Screen that shows and edits the mode parameters of one BLE device, whose DeviceDetails arrive in
 * the launching intent. initData stores those details in the view model, reads the firmware
 * version and the age-mode flag, and wires the mode tabs, three seek bars and the reset and
 * age-select clicks. initListeners then registers deviceListener under the device's MAC and asks
 * for device info, and onDestroy removes the listener under the same MAC. A tab change made by the
 * user sends a mode switch, and releasing any seek bar sends all three slider values for the
 * current tab. Each send first checks that the MAC is connected and shows a disconnect tip if it
 * is not.
 */
package com.norvetix.main.device.tb.tc51;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.DispatchClickListener;

import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.TbDataCommands;
import app.ble.UpgradeLogHelper;

import app.toast.TipToaster;

import kotlin.Unit;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar;
import com.zalberex.norvetix.R;

import com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener;
import com.norvetix.framework.weights.seekbar_v3.SeekParams;

import app.model.DeviceDetails;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.toothbrush.control2.UiTaskRunnable;

import app.base2.BaseMvvmActivity;

import app.binding2.ActivityTcModeParamsBinding;

import app.toothbrush.control3.ActivityClickListener;
import app.toothbrush.control3.ModeParamsResultHandler;
import app.toothbrush.control3.ModeParamsStatusHandler;

import app.binding4.ViewExtensionsKt;

import app.viewmodel2.ScanViewModel;

import app.ble2.BleHelper;
import app.ble2.SendStatus;

import app.control.ui.ControlStateRunnable;
import app.control.ui.DeviceSyncTask;

import app.device.Tc51DeviceSettings;
import app.device.ModeSettings;
import app.device.UserModeData;

import app.log.LogUtil;

import app.ble.callback2.Tc51CallbackAdapter;
import com.blankj.utilcode.util.ClickUtils;

/**
 * Uses an ActivityTcModeParamsBinding for its views and a ScanViewModel whose scan value holds the
 * device being edited; userInfo must also be set before parameters or mode switches are sent.
 */
public final class Tc51ModeParamsActivity extends BaseMvvmActivity<ActivityTcModeParamsBinding, ScanViewModel> {

    public static final int DEFAULT_MODE_INDEX = 0;
    /**
     * Parsed in initData; stays 0 when the version extra is missing or shorter than five
     * characters.
     */
    public int firmwareVersion;
    /**
     * Set once from the ageMode intent extra; when true the sliders are locked and the mode tabs
     * are hidden.
     */
    public boolean ageMode;
    /**
     * Receives this device's BLE events; added in initListeners and removed in onDestroy, and both
     * read the MAC from the same scan value.
     */
    public final Tc51CallbackAdapter deviceListener;

    public Tc51ModeParamsActivity() {
        new ArrayList<>();
        // Each callback hands its data to a task run through runOnUiThread rather than touching
        // views itself.
        deviceListener = new Tc51CallbackAdapter() {

            @Override
            public final void onEventCount(BleDevice device, int count) {
                Tc51ModeParamsActivity activity = Tc51ModeParamsActivity.this;
                // The count task is handed to runOnUiThread before refreshUi hands over its own
                // action, so the refresh runs after the count task.
                activity.runOnUiThread(new ControlStateRunnable(activity, count, 6));
                Tc51ModeParamsActivity.refreshUi(activity);
            }

            @Override
            public final void onEventStatus(ModeSettings tc51ModeData) {
                Intrinsics.checkNotNullParameter(tc51ModeData, "tc51ModeData");
                Activity activity = Tc51ModeParamsActivity.this;
                // Mode settings reported by the device are passed, with this activity, to the
                // report task on the UI thread.
                activity.runOnUiThread(new app.toothbrush.control3.Tc51DeviceReportTask(activity, 29, tc51ModeData));
            }

            @Override
            public final void onEventInfo(UserModeData tc51AgeModeData) {
                Intrinsics.checkNotNullParameter(tc51AgeModeData, "tc51AgeModeData");
                Activity activity = Tc51ModeParamsActivity.this;
                // Age-mode data from the device is passed, with this activity, to a task on the UI
                // thread.
                activity.runOnUiThread(new UiTaskRunnable(activity, 11, tc51AgeModeData));
            }

            @Override
            @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
            public final void onEventRecord(BleDevice device, String functionCode, Tc51DeviceSettings tc51DeviceInfoBean) {
                Intrinsics.checkNotNullParameter(functionCode, "functionCode");
                Intrinsics.checkNotNullParameter(tc51DeviceInfoBean, "tc51DeviceInfoBean");
                Activity topActivity = ActivityUtils.getTopActivity();
                Activity activity = Tc51ModeParamsActivity.this;
                // Only react while this screen is in front
                if (!Intrinsics.areEqual(topActivity, activity)) {
                    return;
                }
                // The device info and its function code go to the sync task together; events that
                // arrive while another screen is on top are dropped, not queued for later.
                activity.runOnUiThread(new DeviceSyncTask(2, activity, tc51DeviceInfoBean, functionCode));
            }
        };
    }

    /**
     * Hands a UI action for the activity to runOnUiThread; onEventCount calls this after each
     * event count.
     */
    public static final void refreshUi(Tc51ModeParamsActivity activity) {
        activity.runOnUiThread(new androidx.activity.PostedAction(20, activity));
    }

    /**
     * Sends the three slider values with the given mode index. Shows the disconnect tip when the
     * MAC is not connected and sends nothing without a tip when no user info is loaded.
     */
    public static void sendModeParams(Tc51ModeParamsActivity activity, int mode) {
        // Values are passed in the order read here: seekBarThird's progress first, then
        // seekBarFirst's, then seekBarSecond's.
        int progress = activity.getBinding().seekBarThird.getProgress();
        int progress1 = activity.getBinding().seekBarFirst.getProgress();
        int progress2 = activity.getBinding().seekBarSecond.getProgress();
        DeviceDetails deviceDetails = activity.getViewModel().scan.getValue();
        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
        } else if (activity.getViewModel().userInfo.getValue() != null) {
            // Creates the shared TbDataCommands instance once, under its class lock, if absent;
            // the same pattern comes before each TbDataCommands call in this class.
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails deviceDetails1 = activity.getViewModel().scan.getValue();
            // The MAC is read again from the view model, and a ModeParamsStatusHandler bound to
            // this activity is passed as the result callback.
            TbDataCommands.setModeParams(mode, progress, progress1, progress2, deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null, new ModeParamsStatusHandler(activity));
        }
    }

    /**
     * Writes a single-mode command frame straight to the connected device. Returns with the
     * disconnect tip when not connected. When no connected BleDevice is found for the MAC, it
     * reports SEND_FAILURE to its own callback instead of sending.
     */
    public final void sendModeCommand(int mode, boolean enable) {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails deviceDetails = getViewModel().scan.getValue();
        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(mac)) {
            TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            return;
        }
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        DeviceDetails deviceDetails1 = getViewModel().scan.getValue();
        String mac1 = deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null;
        // Send-result callback called with the device and a SendStatus; a null status throws
        // before it is compared.
        final class ModeCommandCallback extends Lambda implements Function2 {
            public ModeCommandCallback(boolean enable) {
                super(2);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                BleDevice device = (BleDevice) o;
                SendStatus status = (SendStatus) o1;
                Intrinsics.checkNotNullParameter(status, "status");
                if (status == SendStatus.SUCCESS) {
                    int index = Tc51ModeParamsActivity.DEFAULT_MODE_INDEX;
                }
                return Unit.INSTANCE;
            }
        }
        ModeCommandCallback callback = new ModeCommandCallback(enable);
        // When this is null no frame is built or sent; the callback gets SEND_FAILURE directly.
        BleDevice device = BleHelper.getConnectedDevice(mac1);
        if (device == null) {
            callback.invoke(device, SendStatus.SEND_FAILURE);
            return;
        }
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
            }
        }
        Intrinsics.checkNotNull(TbDataCommands.instance);
        // Command frame; the last byte is the checksum over the frame
        byte[] bs = new byte[8];
        bs[0] = (byte) 170;
        bs[1] = (byte) 66;
        bs[2] = (byte) 547;
        bs[3] = 0;
        bs[4] = 0;
        bs[5] = 1;
        // The cast keeps only the low 8 bits of mode, so values above 255 wrap; for example, 258
        // is written as 2.
        bs[6] = (byte) mode;
        // Computed last, after bytes 0 to 6 are filled; bs[7] is still 0 when the checksum reads
        // the 8-byte array.
        bs[7] = (byte) TbDataCommands.checksum(8, bs);
        LogUtil logger = LogUtil.INSTANCE;
        // The finished frame is handed to the log helper with a text prefix before it is sent.
        UpgradeLogHelper.appendLog(bs, new StringBuilder("TbDataCommandManager + tbData---"), logger, null, null, 14);
        // Sends the frame to the device found above; the callback receives that device and the
        // send status.
        bleHelper.send(36, device, bs, callback);
    }

    /**
     * Asks the device for its mode parameters only when its MAC is connected; otherwise it does
     * nothing and shows no tip.
     */
    public final void requestModeData() {
        DeviceDetails deviceDetails = getViewModel().scan.getValue();
        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                }
            }
            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails deviceDetails1 = getViewModel().scan.getValue();
            TbDataCommands.queryModeParams(deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null);
        }
    }

    /**
     * Removes deviceListener under the MAC from the view model; the non-null check throws if the
     * scan value or its MAC is missing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails deviceDetails = getViewModel().scan.getValue();
        String mac;
        if (deviceDetails != null) {
            mac = deviceDetails.getDeviceMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.removeListenerForMac(mac, deviceListener);
    }

    /**
     * Registers deviceListener for this device's MAC, requests device info if connected, then
     * posts a follow-up step. It needs the scan value set in initData: without a MAC the non-null
     * check throws before registering.
     */
    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails deviceDetails = getViewModel().scan.getValue();
        String mac;
        if (deviceDetails != null) {
            mac = deviceDetails.getDeviceMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.addListenerForMac(mac, deviceListener);
        DeviceDetails deviceDetails1 = getViewModel().scan.getValue();
        String mac1 = deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac1)) {
            // Creates the shared DataCommandManager once under its class lock, in the same way as
            // the TbDataCommands setup.
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails deviceDetails2 = getViewModel().scan.getValue();
            DataCommandManager.queryDeviceInfo(deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null);
        }
        // Posted to the main looper with a 300 ms delay, whether or not the device is connected.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.DeviceFollowUpStep(27, this), 300L);
    }

    /**
     * Reads the intent extras, stores the device details and wires every view listener; the
     * age-mode branch at the end decides which controls can be used.
     */
    @Override
    public final void initData(Bundle bundle) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        // API 33 and above use the typed getSerializableExtra; older versions check the type
        // themselves and treat a value of the wrong type as null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(extra instanceof DeviceDetails) ? null : extra);
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        // Each later MAC lookup in this class reads this scan value, so it has to be set before
        // initListeners or any send.
        getViewModel().getScan().setValue(deviceDetails);
        // The firmware version number is taken from characters 1..4 of the version string
        String version = String.valueOf(getIntent().getStringExtra("version"));
        // String.valueOf turns a missing extra into "null", whose length of 4 fails this check, so
        // firmwareVersion stays 0. For a value such as "V1234", the characters "1234" give 1234;
        // non-digits in that range make parseInt throw.
        if (version.length() > 0 && version.length() >= 5) {
            String versionDigits = version.substring(1, 5);
            Intrinsics.checkNotNullExpressionValue(versionDigits, "substring(...)");
            firmwareVersion = Integer.parseInt(versionDigits);
        }
        ageMode = getIntent().getBooleanExtra("ageMode", false);
        DslTabLayout tabMode = getBinding().tabMode;
        Intrinsics.checkNotNullExpressionValue(tabMode, "mBinding.tabMode");
        // Only changes made by the user send a mode switch; selections made in code are ignored.
        // When disconnected it shows the tip, and without user info it sends nothing.
        final class TabSelectCallback extends Lambda<Unit> implements Function4<Integer, Integer, Boolean, Boolean, Unit> {
            public TabSelectCallback() {
                super(4);
            }

            @Override
            public final Unit invoke(Integer previousIndex, Integer selectedIndex, Boolean reselected, Boolean fromUser) {
                previousIndex.intValue();
                int index = selectedIndex.intValue();
                reselected.booleanValue();
                if (fromUser) {
                    Tc51ModeParamsActivity activity = Tc51ModeParamsActivity.this;
                    int defaultIndex = Tc51ModeParamsActivity.DEFAULT_MODE_INDEX;
                    DeviceDetails details = activity.getViewModel().scan.getValue();
                    String mac = details != null ? details.getDeviceMac() : null;
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    } else if (activity.getViewModel().userInfo.getValue() != null) {
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        DeviceDetails details1 = activity.getViewModel().scan.getValue();
                        // The newly selected tab index is sent as the mode and also passed to
                        // ModeParamsResultHandler with this activity.
                        TbDataCommands.switchMode(index, details1 != null ? details1.getDeviceMac() : null, new ModeParamsResultHandler(activity, index));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        tabMode.observeIndexChange(new TabSelectCallback());
        ActivityTcModeParamsBinding binding = getBinding();
        // Each seek bar updates its value label while dragging and sends all three values only on
        // release, so one drag produces one send.
        OnSeekChangeListener firstSeekListener = new OnSeekChangeListener() {
            @Override
            public final void onStartTrackingTouch() {}

            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar bar) {
                Tc51ModeParamsActivity activity = Tc51ModeParamsActivity.this;
                // The currently selected tab index is used as the mode.
                Tc51ModeParamsActivity.sendModeParams(activity, activity.getBinding().tabMode.getCurrentItemIndex());
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                ActivityTcModeParamsBinding binding = Tc51ModeParamsActivity.this.getBinding();
                String text = String.valueOf(seekParams.progress);
                // seekBarFirst writes to tvValueSecond: each label is one step ahead of its bar's
                // name.
                binding.tvValueSecond.setText(text);
            }
        };
        binding.seekBarFirst.setOnSeekChangeListener(firstSeekListener);
        ActivityTcModeParamsBinding binding1 = getBinding();
        OnSeekChangeListener secondSeekListener = new OnSeekChangeListener() {
            @Override
            public final void onStartTrackingTouch() {}

            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar bar) {
                Tc51ModeParamsActivity activity = Tc51ModeParamsActivity.this;
                Tc51ModeParamsActivity.sendModeParams(activity, activity.getBinding().tabMode.getCurrentItemIndex());
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                ActivityTcModeParamsBinding binding = Tc51ModeParamsActivity.this.getBinding();
                String text = String.valueOf(seekParams.progress);
                // seekBarSecond writes to tvValueThird.
                binding.tvValueThird.setText(text);
            }
        };
        binding1.seekBarSecond.setOnSeekChangeListener(secondSeekListener);
        ActivityTcModeParamsBinding binding2 = getBinding();
        OnSeekChangeListener thirdSeekListener = new OnSeekChangeListener() {
            @Override
            public final void onStartTrackingTouch() {}

            @Override
            public final void onStopTrackingTouch(IndicatorSeekBar bar) {
                Tc51ModeParamsActivity activity = Tc51ModeParamsActivity.this;
                Tc51ModeParamsActivity.sendModeParams(activity, activity.getBinding().tabMode.getCurrentItemIndex());
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                Intrinsics.checkNotNullParameter(seekParams, "seekParams");
                ActivityTcModeParamsBinding binding = Tc51ModeParamsActivity.this.getBinding();
                String text = String.valueOf(seekParams.progress);
                // seekBarThird writes to tvValueFourth.
                binding.tvValueFourth.setText(text);
            }
        };
        binding2.seekBarThird.setOnSeekChangeListener(thirdSeekListener);
        ActivityTcModeParamsBinding binding3 = getBinding();
        // Single debouncing makes rapid repeated taps on the reset row count as one click; the
        // age-select row below is debounced the same way.
        DispatchClickListener resetClick = new DispatchClickListener(27, this);
        ClickUtils.applySingleDebouncing(binding3.layoutModeReset, resetClick);
        ActivityTcModeParamsBinding binding4 = getBinding();
        ActivityClickListener ageSelectClick = new ActivityClickListener(2, this);
        ClickUtils.applySingleDebouncing(binding4.layoutAgeSelect, ageSelectClick);
        // Tapping ageSelectMask shows the select-age tip through the shared
        // AgeSelectClickListener.
        ViewExtensionsKt.setOnSingleClick(getBinding().ageSelectMask, AgeSelectClickListener.INSTANCE);
        // In age mode the manual parameters are locked and dimmed
        if (ageMode) {
            ConstraintLayout layoutAgeSelect = getBinding().layoutAgeSelect;
            Intrinsics.checkNotNullExpressionValue(layoutAgeSelect, "mBinding.layoutAgeSelect");
            // Age mode shows the age selector and hides both the reset row and the mode tabs, so
            // the mode cannot be switched from this screen.
            ViewExtensionsKt.visible(layoutAgeSelect);
            ConstraintLayout layoutModeReset = getBinding().layoutModeReset;
            Intrinsics.checkNotNullExpressionValue(layoutModeReset, "mBinding.layoutModeReset");
            ViewExtensionsKt.gone(layoutModeReset);
            getBinding().seekBarFirst.setEnabled(false);
            getBinding().seekBarSecond.setEnabled(false);
            getBinding().seekBarThird.setEnabled(false);
            // The value labels are dimmed to 0.4 alpha to match the disabled bars.
            getBinding().tvValueSecond.setAlpha(0.4F);
            getBinding().tvValueThird.setAlpha(0.4F);
            getBinding().tvValueFourth.setAlpha(0.4F);
            DslTabLayout tabMode1 = getBinding().tabMode;
            Intrinsics.checkNotNullExpressionValue(tabMode1, "mBinding.tabMode");
            ViewExtensionsKt.gone(tabMode1);
        } else {
            // Manual mode sets every control explicitly: age selector hidden, reset row and tabs
            // shown, bars enabled and labels fully opaque.
            ConstraintLayout layoutAgeSelect = getBinding().layoutAgeSelect;
            Intrinsics.checkNotNullExpressionValue(layoutAgeSelect, "mBinding.layoutAgeSelect");
            ViewExtensionsKt.gone(layoutAgeSelect);
            ConstraintLayout layoutModeReset = getBinding().layoutModeReset;
            Intrinsics.checkNotNullExpressionValue(layoutModeReset, "mBinding.layoutModeReset");
            ViewExtensionsKt.visible(layoutModeReset);
            getBinding().seekBarFirst.setEnabled(true);
            getBinding().seekBarSecond.setEnabled(true);
            getBinding().seekBarThird.setEnabled(true);
            getBinding().tvValueSecond.setAlpha(1.0F);
            getBinding().tvValueThird.setAlpha(1.0F);
            getBinding().tvValueFourth.setAlpha(1.0F);
            DslTabLayout tabMode1 = getBinding().tabMode;
            Intrinsics.checkNotNullExpressionValue(tabMode1, "mBinding.tabMode");
            ViewExtensionsKt.visible(tabMode1);
        }
    }
}
