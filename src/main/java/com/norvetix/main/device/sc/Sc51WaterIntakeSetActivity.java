/*
 * Water intake setting screen for an Sc51 device that follows the shared Sc51 pattern. initData
 * stores the Intent's DeviceDetails in the MallViewModel, initListeners registers setCallback and
 * setBleListener under the device MAC, and onDestroy removes them under the same MAC. initData
 * also wires the water-intake ruler and the reset-to-recommended text to dispatcher objects built
 * with this activity. On restart, while the main device is connected, it re-queries the main and
 * slave devices and posts a follow-up action after 300 ms.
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

import app.badge.BlockClickWrapper;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;

import app.binding2.WaterIntakeSetBinding;

import app.dialog.ActionDispatcher;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.ble.callback2.DevicesModelCallbackAdapter;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;

import app.tasks.ActionRunnable;

import app.ui.tasks.UiTaskRunnable;

import k8.MallViewModel;

/**
 * The MallViewModel serves only as the holder of deviceDetails, from which each lifecycle method
 * reads the MAC.
 */
public final class Sc51WaterIntakeSetActivity extends BaseMvvmActivity<WaterIntakeSetBinding, MallViewModel> {

    public static final int initialCode = 0;
    /**
     * Kept as one field instance so that the same object is added to and later removed from
     * BleListenerHub.
     */
    public final SetCallback setCallback = new SetCallback();

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Any BLE scan still running is stopped once default back handling has run.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Throws when the hub is absent or the details have no MAC, so teardown relies on initData
        // having stored valid details.
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerHub.removeListener(mac, setCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac1 = details1 != null ? details1.getMac() : null;
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.removeListener(mac1, setBleListener);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        // Restart work happens only while the main MAC is connected.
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
            // The slave MAC is read from the slave bean when the details carry one, and
            // connectDevice queries it only if it is connected.
            connectDevice(slaveMac);
            // ActionRunnable with code 13 runs on the main thread 300 ms after the queries.
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(13, this), 300);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * A device-info query goes out only for a connected MAC; the shared manager is created on
     * first use.
     */
    public final void connectDevice(String mac) {
        if (BleHelper.isMacConnected(mac)) {
            // Lazily create the shared command manager
            if (DataCommandManager.instance == null) {
                // The inner null check under the lock prevents a second manager when two threads
                // pass the outer check together.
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
        // The hub callback and the GATT listener are both keyed by the main device MAC, in the
        // same order onDestroy removes them.
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerHub.addListener(mac, setCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac1 = details1 != null ? details1.getMac() : null;
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.addListener(mac1, setBleListener);
        DeviceDetails details2 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        // The name and product code must be present; either missing throws here even though
        // neither value is used afterwards.
        Intrinsics.checkNotNull(details2 != null ? details2.getDeviceName() : null);
        DeviceDetails details3 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        Intrinsics.checkNotNull(details3 != null ? details3.getProductCode() : null);
    }

    /**
     * Both callbacks ignore events unless this activity is currently on top.
     */
    public final DevicesModelCallbackAdapter setBleListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(@NonNull BleDevice device, int code, @NonNull String functionCode) {
            // Once the top-activity check passes, the error event is still not acted on.
            Activity currActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(currActivity, Sc51WaterIntakeSetActivity.this)) {
                return;
            }
        }

        @Override
        public final void onGattDevice(@Nullable BleDevice device) {
            Activity currActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(currActivity, Sc51WaterIntakeSetActivity.this)) {
                return;
            }
            if (device != null) {
                if (BleHelper.isDeviceConnected(device)) {
                    // For a connected device, 0 is stored in DeviceCache under its MAC, and
                    // UiTaskRunnable with code 12 runs on the main thread 100 ms later.
                    DeviceCache.setValueByMac(0, device.getMac());
                    new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(Sc51WaterIntakeSetActivity.this, 12, device), 100);
                }
            }
        }

    };

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializableExtra;
        // The typed overload exists from API 33; earlier levels keep the raw extra only when it is
        // a DeviceDetails.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = extra instanceof DeviceDetails ? extra : null;
        }
        // A missing extra stores null, and initListeners and onDestroy then fail at their MAC
        // checks.
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        ((MallViewModel) getViewModel()).getDeviceDetails().setValue(deviceDetails);

        // Ruler value changes go to an ActionDispatcher with code 6 and this activity, and the
        // reset text goes to a BlockClickWrapper with code 23.
        getBinding().rulerWaterIntake.setOnValueChangeListener(new ActionDispatcher(6, this));
        getBinding().tvResetRecommended.setOnClickListener(new BlockClickWrapper(23, this));
    }

}
