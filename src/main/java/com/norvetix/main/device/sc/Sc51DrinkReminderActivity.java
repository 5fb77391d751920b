/*
 * A screen that keeps one BLE device's listeners registered and queries that device for info when
 * a connection is seen. initData stores the "deviceDetails" intent extra in MallViewModel's device
 * input. initListeners registers deviceCallback and bleCallback under the MAC read from the view
 * model's deviceDetails, and onDestroy removes both under the same MAC. Connected reports received
 * while this activity is on top, and onRestart while connected, send device-info queries through
 * saveMac. Missing details, MAC, device number or product code make Intrinsics.checkNotNull throw
 * NullPointerException.
 */
package com.norvetix.main.device.sc;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatImageView;

import app.base2.BaseMvvmActivity;

import app.ble.BleListenerHub;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;

import app.ble2.BleHelper;

import cache.DeviceCache;

import app.ble.callback2.DevicesModelCallbackAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import app.binding2.DrinkReminderBinding;

import app.binding4.ViewExtensionsKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;


import app.tasks.ActionRunnable;

import app.toast.TipToaster;

import k8.MallViewModel;

public final class Sc51DrinkReminderActivity extends BaseMvvmActivity<DrinkReminderBinding, MallViewModel> {
    /** Read by the UI-thread tasks that name this screen. */
    public static final int DEFAULT_VALUE = 0;
    /**
     * The same instance is added in initListeners and removed in onDestroy, so BleListenerHub can
     * match the removal.
     */
    public final Sc51DrinkReminderActivity$DeviceCallback deviceCallback = new Sc51DrinkReminderActivity$DeviceCallback();

    /**
     * Registered with ListenerRegistry under the device MAC; its overrides return early unless
     * this activity is the top one.
     */
    public final DevicesModelCallbackAdapter bleCallback = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(BleDevice device, int value, String functionCode) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Activity topActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(topActivity, Sc51DrinkReminderActivity.this)) {
                return;
            }
        }

        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Sc51DrinkReminderActivity activity = Sc51DrinkReminderActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            if (bleDevice != null && BleHelper.isDeviceConnected(bleDevice)) {
                String deviceMac = bleDevice.getMac();
                Intrinsics.checkNotNullExpressionValue(deviceMac, "device.mac");
                DeviceCache.setValueByMac(0, deviceMac);
                // The posted lambda captures the reporting device's MAC, so the query targets that
                // device rather than whatever the view model holds later.
                new Handler(Looper.getMainLooper()).postDelayed(() -> activity.saveMac(deviceMac), 100L);
            }
        }
    };

    /**
     * Sends a device-info query only when the MAC is connected, creating the DataCommandManager
     * singleton on first use.
     */
    public final void saveMac(String mac) {
        if (BleHelper.isDeviceConnected(mac)) {
            if (DataCommandManager.instance == null) {
                // The second null check inside the lock stops two racing threads from each
                // creating a manager.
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
    public final void onBackPressed() {
        super.onBackPressed();
        // Stops any ongoing scan after the default back handling has run.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        // Unregisters both callbacks under the device MAC, the same keys initListeners used; a
        // missing device or MAC throws before the removal.
        super.onDestroy();
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        // The variable named mac is null here and is later filled from the main device details.
        String mac = null;
        String deviceMac;
        if (details != null) {
            deviceMac = details.getDeviceMac();
        } else {
            deviceMac = null;
        }
        Intrinsics.checkNotNull(deviceMac);
        BleListenerHub.removeListener(deviceMac, this.deviceCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        if (details1 != null) {
            mac = details1.getDeviceMac();
        }
        Intrinsics.checkNotNull(mac);
        ListenerRegistry.removeListener(mac, this.bleCallback);
    }

    @Override
    public final void onRestart() {
        // Acts only when the device is connected: it queries info for the device and, if present,
        // its slave MAC, then posts ActionRunnable(12, this) 300 ms later. When not connected, it
        // does nothing.
        super.onRestart();
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String slaveMac = null;
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.isDeviceConnected(mac)) {
            DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
            saveMac(details1 != null ? details1.getDeviceMac() : null);
            DeviceDetails details2 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
            if (details2 != null) {
                DeviceSlaveBean slave = details2.getDeviceSlave();
                if (slave != null) {
                    // slaveMac stays null when the details carry no slave.
                    slaveMac = slave.getMacAddress();
                }
            }
            saveMac(slaveMac);
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(12, this), 300L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void initListeners() {
        // Registration needs device details already in the view model; a missing device or MAC
        // throws here.
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac;
        if (details != null) {
            mac = details.getDeviceMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        BleListenerHub.addListener(mac, this.deviceCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac1;
        if (details1 != null) {
            mac1 = details1.getDeviceMac();
        } else {
            mac1 = null;
        }
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.addListener(mac1, this.bleCallback);
        DeviceDetails details2 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        // The device number and product code are only checked for presence, not stored; either one
        // being absent throws NullPointerException.
        Intrinsics.checkNotNull(details2 != null ? details2.getDeviceNo() : null);
        DeviceDetails details3 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        Intrinsics.checkNotNull(details3 != null ? details3.getProductCode() : null);
    }

    @Override
    public final void initData(Bundle bundle) {
        // Reads "deviceDetails" using the typed lookup from API 33 and an instanceof filter below
        // that, so a missing or wrong-typed extra yields null.
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = extra instanceof DeviceDetails ? extra : null;
        }
        DeviceDetails device = (DeviceDetails) serializableExtra;

        ((MallViewModel) getViewModel()).deviceInput().setValue(device);

        // The title bar's right image only shows a disconnect tip when the device is not
        // connected; a tap while connected has no effect here.
        final class RightImageClick extends Lambda implements Function1 {
            public RightImageClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((AppCompatImageView) obj, "it");
                DeviceDetails details = ((MallViewModel) Sc51DrinkReminderActivity.this.getViewModel()).deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isDeviceConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickHandler(((DrinkReminderBinding) getBinding()).titleBar.getRightImView(), new RightImageClick());
    }
}
