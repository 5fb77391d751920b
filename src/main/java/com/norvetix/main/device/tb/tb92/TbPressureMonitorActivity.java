/*
 * Shows live readings for the device passed in the "deviceDetails" extra. initData stores that
 * device in the view model's stateData, titles the page with its cached name, and shows its last
 * use time. initListeners registers a connection listener and a data listener under that MAC, then
 * queries the device info. onDestroy removes both listeners under the same MAC. Each callback
 * first compares the event's MAC with stateData and ignores other devices. Data events are then
 * handed to UI tasks on the main thread or posted to alarmData. stateData must hold details with a
 * MAC from initData onward, since registration and teardown throw without one.
 */
package com.norvetix.main.device.tb.tb92;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import app.base2.BaseMvvmActivity;
import app.binding2.PressureMonitorBinding;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import app.toothbrush.control2.UiTaskRunnable;
import app.device.ExtendedBrushSettings;
import app.device.ModeDataSet;
import app.dialog.TimeFormatter;
import app.device.callbacks4.ControlUiUpdateTask;
import app.binding4.ViewExtensionsKt;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.TbDataCommands;
import app.model.DeviceDetails;
import app.tb92.callback.PressureDisplayTask;
import app.device.callbacks.RestoreFailedRunnable;
import app.tb92.viewmodel.BatteryViewModel;

import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import com.blankj.utilcode.util.ActivityUtils;
import androidx.core.content.ContextCompat;

/**
 * 92压力检测中监控页面
 */
public final class TbPressureMonitorActivity extends BaseMvvmActivity<PressureMonitorBinding, BatteryViewModel> {
    public boolean isMonitoring;
    public boolean isPaused;
    public CountDownTimer reconnectTimer;
    /** Holds the close posted when brushing ends, so that a resumed brushing can cancel it. */
    public final Handler finishHandler = new Handler(Looper.getMainLooper());
    /**
     * Acts only while this activity is the top activity and the device MAC matches stateData. Only a
     * disconnect leads to the restore-failed task.
     */
    public final DevicesModelCallbackAdapter disconnectListener = new DevicesModelCallbackAdapter() {
        @Override
        public void onGattDevice(BleDevice device) {
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), TbPressureMonitorActivity.this))
                return;
            
            DeviceDetails data = ((BatteryViewModel) getViewModel()).stateData.getValue();
            if (!Intrinsics.areEqual(data != null ? data.getMac() : null, device != null ? device.getMac() : null)) {
                return;
            }
            
            if (device != null) {
                if (!BleHelper.isDeviceConnected(device)) {
                    TbPressureMonitorActivity.this.runOnUiThread(new RestoreFailedRunnable(5));
                }
            }
        }
    };
    /**
     * Each callback drops events whose device MAC differs from stateData's, including every event
     * carrying a MAC while stateData is empty.
     */
    public final Tc51CallbackAdapter dataListener = new Tc51CallbackAdapter() {
        @Override
        public void onEventNamed(BleDevice device, String functionCode, ExtendedBrushSettings tb92DeviceInfoBean) {
            DeviceDetails data = ((BatteryViewModel) getViewModel()).stateData.getValue();

            if (!Intrinsics.areEqual(data != null ? data.getMac() : null, device != null ? device.getMac() : null))
                return;

            // The device info is applied on the UI thread for every matching event, before the
            // function code is checked.
            runOnUiThread(new UiTaskRunnable(TbPressureMonitorActivity.this, 5, tb92DeviceInfoBean));
            // Function code "11" also triggers a status query, but only while the MAC is still
            // connected.
            if (Intrinsics.areEqual(functionCode, "11")) {

                DeviceDetails deviceDetails = ((BatteryViewModel) getViewModel()).stateData.getValue();
                String mac = deviceDetails != null ? deviceDetails.getMac() : null;
                if (BleHelper.isMacConnected(mac)) {
                    if (TbDataCommands.instance == null) {
                        synchronized (TbDataCommands.class) {
                            if (TbDataCommands.instance == null) {
                                TbDataCommands.instance = new TbDataCommands();
                            }
                        }
                    }

                    Intrinsics.checkNotNull(TbDataCommands.instance);
                    DeviceDetails currentDetails = ((BatteryViewModel) getViewModel()).stateData
                            .getValue();
                    // The status query is sent without a callback.
                    TbDataCommands.queryStatusNoCallback(currentDetails != null ? currentDetails.getMac() : null);
                }

            }
        }

        @Override
        public void onEventRange(BleDevice device, int first, int second, int third) {

            DeviceDetails data = ((BatteryViewModel) getViewModel()).stateData.getValue();
            if (!Intrinsics.areEqual(data != null ? data.getMac() : null, device != null ? device.getMac() : null))
                return;

            // The values are reordered on the way in: the third goes first, then the first and
            // second.
            runOnUiThread(new PressureDisplayTask(TbPressureMonitorActivity.this, third, first, second));
        }

        @Override
        public void onEventSummary(BleDevice device, ModeDataSet tb92ModeData) {
            // The summary is posted with postValue, so alarmData observers receive it
            // asynchronously on the main thread.
            DeviceDetails data = ((BatteryViewModel) getViewModel()).stateData.getValue();
            if (!Intrinsics.areEqual(data != null ? data.getMac() : null, device != null ? device.getMac() : null))
                return;

            ((BatteryViewModel) getViewModel()).alarmData.postValue(tb92ModeData);
        }

        @Override
        public void onEventCount(BleDevice device, int currentTime) {

            DeviceDetails data = ((BatteryViewModel) getViewModel()).stateData.getValue();
            if (!Intrinsics.areEqual(data != null ? data.getMac() : null, device != null ? device.getMac() : null))
                return;

            // The count value is handed to ControlUiUpdateTask on the UI thread, together with
            // this activity and code 5.
            runOnUiThread(new ControlUiUpdateTask(currentTime, TbPressureMonitorActivity.this, 5));
        }
    };

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRestart() {
        // Re-queries the device info whenever the page comes back from being stopped; the first
        // query is made in initListeners.
        super.onRestart();
        startMonitoring();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /** Queries the device info when the monitored device is connected. */
    public final void startMonitoring() {
        // An unknown or disconnected MAC sends nothing.
        DeviceDetails deviceDetails = ((BatteryViewModel) getViewModel()).stateData.getValue();
        String mac = deviceDetails != null ? deviceDetails.getMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }

            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails deviceDetails2 = ((BatteryViewModel) getViewModel()).stateData.getValue();

            DataCommandManager.queryDeviceInfo(deviceDetails2 != null ? deviceDetails2.getMac() : null);
        }
    }

    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails data = ((BatteryViewModel) getViewModel()).stateData.getValue();
        // Throws if stateData has no MAC, in which case neither listener is removed before the
        // throw.
        Intrinsics.checkNotNull(data != null ? data.getMac() : null);
        BleListenerRegistry2.removeListenerForMac(data != null ? data.getMac() : null, dataListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        data = ((BatteryViewModel) getViewModel()).stateData.getValue();
        Intrinsics.checkNotNull(data != null ? data.getMac() : null);
        ListenerRegistry.removeListener(data != null ? data.getMac() : null, disconnectListener);
        super.onDestroy();

    }

    @Override
    public final void initListeners() {
        // The connection listener is registered first and the data listener second, and both are
        // in place before startMonitoring sends its query.
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails data = ((BatteryViewModel) getViewModel()).stateData.getValue();
        Intrinsics.checkNotNull(data != null ? data.getMac() : null);

        ListenerRegistry.addListener(data != null ? data.getMac() : null, disconnectListener);

        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        data = ((BatteryViewModel) getViewModel()).stateData.getValue();

        Intrinsics.checkNotNull(data != null ? data.getMac() : null);

        BleListenerRegistry2.addListenerForMac(data != null ? data.getMac() : null, dataListener);
        startMonitoring();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void initData(Bundle savedInstanceState) {
        ((PressureMonitorBinding) this.getBinding()).setViewModel(getViewModel());

        // Read the device details passed by the caller
        Intent intent = getIntent();
        DeviceDetails deviceDetails = null;

        // From API 33 the typed getSerializableExtra is used; older versions cast only a
        // DeviceDetails value, and either path yields null when the extra is missing.
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = (DeviceDetails) intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("deviceDetails");
            deviceDetails = (DeviceDetails) (serializableExtra instanceof DeviceDetails ? serializableExtra : null);
        }

        ((BatteryViewModel) getViewModel()).getStateData().setValue(deviceDetails);

        // Title shows the name of the device
        TextView middleTextView = ((PressureMonitorBinding) getBinding()).titleBar.getMiddleTextView();
        Object stored = ((BatteryViewModel) getViewModel()).getStateData().getValue();
        // The title needs details with a MAC; missing details or a missing MAC throw here.
        Intrinsics.checkNotNull(stored);
        String storedMac = ((DeviceDetails) stored).getMac();
        Intrinsics.checkNotNull(storedMac);
        middleTextView.setText(DeviceCache.getDeviceName(storedMac));

        ColorStateList blueIcon = ContextCompat.getColorStateList(this, R.color.tv_blue_click);
        ((PressureMonitorBinding) getBinding()).titleBar.getRightTextView().setTextColor(blueIcon);

        PressureMonitorBinding binding = (PressureMonitorBinding) getBinding();
        // Tapping the title text closes the page through CloseHandler.
        ViewExtensionsKt.onClick(binding.titleText, new CloseHandler());

        PressureMonitorBinding timeBinding = (PressureMonitorBinding) getBinding();
        Intrinsics.checkNotNull(deviceDetails);
        String mac = deviceDetails.getMac();
        Intrinsics.checkNotNull(mac);
        // Shows the cached last-use time for the same MAC, formatted by TimeFormatter.format2.
        timeBinding.timeText.setText(TimeFormatter.format2(DeviceCache.getLastUseTime(mac)));
    }

    /**
     * Click handler that finishes the activity and ignores the clicked view.
     */
    private final class CloseHandler extends Lambda implements Function1 {
        CloseHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object v) {
            finish();
            return Unit.INSTANCE;
        }
    }
}
