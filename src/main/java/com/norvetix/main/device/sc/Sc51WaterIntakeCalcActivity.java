/*
 * Water intake calculation screen for an Sc51 device, built on the same listener and lifecycle
 * pattern as the other Sc51 detail screens. initData puts the Intent's DeviceDetails into the
 * MallViewModel. initListeners registers calcCallback with BleListenerHub and calcBleListener with
 * ListenerRegistry under the device MAC, and onDestroy removes both, so a MAC must be present at
 * both points. On restart, while the main device is connected, it queries info for the main and
 * slave MACs and, 300 ms later, resets the device if it is still connected.
 */
package com.norvetix.main.device.sc;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base2.BaseMvvmActivity;

import app.ble.BleListenerHub;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;

import app.ble2.BleHelper;

import cache.DeviceCache;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;

import app.binding2.ActivityScWaterIntakeCalcBinding;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.ble.callback2.DevicesModelCallbackAdapter;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;

import app.tasks.UiCallbackTask;

import k8.MallViewModel;

/**
 * deviceDetails in the MallViewModel is the shared state every lifecycle step reads for the MAC;
 * nothing else of the view model is used here.
 */
public final class Sc51WaterIntakeCalcActivity extends BaseMvvmActivity<ActivityScWaterIntakeCalcBinding, MallViewModel> {

    public static final int initialCode = 0;
    /**
     * A single field instance, so registration and removal pass the same object to BleListenerHub.
     */
    public final CalcCallback calcCallback = new CalcCallback();

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Any ongoing BLE scan is stopped after the default back handling.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // checkNotNull throws if the hub is absent or the stored details have no MAC, so removal
        // needs the details set in initData.
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerHub.removeListener(mac, calcCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac1 = details1 != null ? details1.getMac() : null;
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.removeListener(mac1, calcBleListener);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        // Nothing beyond the default restart happens unless the main MAC is connected.
        if (BleHelper.isMacConnected(details != null ? details.getMac() : null)) {
            DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
            connectDevice(details1 != null ? details1.getMac() : null);
            DeviceDetails details2 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
            String slaveMac = null;
            if (details2 != null) {
                DeviceSlaveBean slave = details2.getDeviceSlave();
                if (slave != null) {
                    slaveMac = slave.getMacAddress();
                }
            }
            // The slave MAC comes from the details' slave bean when one exists; connectDevice
            // queries it only if it is connected.
            connectDevice(slaveMac);
            // This runs 300 ms later on the main thread. It reads the details again and resets
            // only if the MAC from getDeviceMac is connected; that is a different getter from the
            // getMac used above.
            new Handler(Looper.getMainLooper()).postDelayed(() -> { DeviceDetails d = ((MallViewModel) getViewModel()).deviceDetails.getValue(); String m = d != null ? d.getDeviceMac() : null; if (BleHelper.isMacConnected(m)) DataCommandManager.resetDevice(m); }, 300);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Queries device info only for a connected MAC, creating the shared DataCommandManager first
     * if needed.
     */
    public final void connectDevice(String mac) {
        if (BleHelper.isMacConnected(mac)) {
            // Lazily create the shared command manager
            if (DataCommandManager.instance == null) {
                // Checking again under the class lock keeps two threads that both saw null from
                // creating separate managers.
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DataCommandManager.queryDeviceInfo(mac);
        }
    }

    @Override
    public final void initListeners() {
        // Registration mirrors onDestroy: hub callback first, then the GATT listener, both under
        // the main MAC.
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerHub.addListener(mac, calcCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac1 = details1 != null ? details1.getMac() : null;
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.addListener(mac1, calcBleListener);
        DeviceDetails details2 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        // The name and product code are only checked for presence; missing values throw during
        // listener setup.
        Intrinsics.checkNotNull(details2 != null ? details2.getDeviceName() : null);
        DeviceDetails details3 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        Intrinsics.checkNotNull(details3 != null ? details3.getProductCode() : null);
    }

    /**
     * Events are handled only while this activity is the top activity; otherwise each callback
     * returns at once.
     */
    public final DevicesModelCallbackAdapter calcBleListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(@NonNull BleDevice device, int code, @NonNull String functionCode) {
            // After the top-activity check, an error event has no further handling.
            Activity currActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(currActivity, Sc51WaterIntakeCalcActivity.this)) {
                return;
            }
        }

        @Override
        public final void onGattDevice(@Nullable BleDevice device) {
            Activity currActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(currActivity, Sc51WaterIntakeCalcActivity.this)) {
                return;
            }
            if (device != null) {
                if (BleHelper.isDeviceConnected(device)) {
                    // A connected device gets 0 stored under its MAC in DeviceCache, and
                    // UiCallbackTask with code 21 runs on the main thread 100 ms later.
                    DeviceCache.setValueByMac(0, device.getMac());
                    new Handler(Looper.getMainLooper()).postDelayed(new UiCallbackTask(Sc51WaterIntakeCalcActivity.this, 21, device), 100);
                }
            }
        }

    };

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializableExtra;
        // From API 33 the typed overload is used; below it, the raw value is dropped unless it is
        // a DeviceDetails.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = extra instanceof DeviceDetails ? extra : null;
        }
        // A null here leaves the view model without details, which makes the later checkNotNull on
        // the MAC throw.
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        ((MallViewModel) getViewModel()).getDeviceDetails().setValue(deviceDetails);
    }

}
