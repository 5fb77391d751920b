/*
 * Options screen for a TC51 device: it reads DeviceDetails from the launching intent into the view
 * model, wires five option views to click listeners, and, for the device MAC held in messageLive,
 * registers a BLE status listener and asks a connected device for its info. Replies arrive in
 * deviceListener, which hands each payload to UiTaskRunnable on the UI thread while this screen is
 * on top. The listener added in initListeners is removed in onDestroy using the same MAC.
 */
package com.norvetix.main.device.tb.tc51;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base2.BaseMvvmActivity;
import app.binding2.UsefulOptionBinding;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble2.BleHelper;
import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.device.Tc51DeviceSettings;
import app.model.DeviceDetails;
import app.toothbrush.control2.UiTaskRunnable;
import app.toothbrush.control3.ActivityClickListener;
import app.toothbrush.control3.SettingClickListener;
import app.toothbrush.control3.ViewClickDispatcher;
import app.viewmodel2.ResultViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Objects;

public final class Tc51UsefulOptionActivity extends BaseMvvmActivity<UsefulOptionBinding, ResultViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Receives device payloads and posts them to the UI thread for rendering.
     */
    public final Tc51CallbackAdapter deviceListener = new Tc51CallbackAdapter() {
        @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
        @Override
        public void onEventRecord(@Nullable BleDevice bleDevice, String deviceCMD, Tc51DeviceSettings tc51DeviceInfoBean) {
            // Events are dropped while another activity is in front; the payload is not stored in
            // the view model, only handed on for rendering.
            if (!Objects.equals(ActivityUtils.getTopActivity(), Tc51UsefulOptionActivity.this)) {
                return;
            }
            runOnUiThread(new UiTaskRunnable(Tc51UsefulOptionActivity.this, 13, tc51DeviceInfoBean));
        }
    };

    /**
     * Removes the listener added in initListeners. messageLive must still hold a MAC, or
     * checkNotNull throws.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BleListenerRegistry2 registry = BleListenerRegistry2.getInstance();
        Intrinsics.checkNotNull(registry);
        String mac = getViewModel().messageLive.getValue() != null ? getViewModel().messageLive.getValue().getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        // Removing with the same MAC and listener instance used at registration keeps the registry
        // from holding this destroyed activity.
        registry.removeListenerForMac(mac, deviceListener);
    }

    @Override
    public final void initListeners() {
        BleListenerRegistry2 registry = BleListenerRegistry2.getInstance();
        Intrinsics.checkNotNull(registry);
        String mac = getViewModel().messageLive.getValue() != null ? getViewModel().messageLive.getValue().getDeviceMac() : null;
        // Throws when messageLive holds no MAC, so the view model must be filled before this runs.
        Intrinsics.checkNotNull(mac);
        registry.addListenerForMac(mac, deviceListener);
        // The info query is sent only when the MAC is connected; otherwise no query goes out, and
        // the screen shows nothing new until an event arrives.
        if (BleHelper.SingletonHolder.INSTANCE.isMacConnected(getViewModel().messageLive.getValue() != null ? getViewModel().messageLive.getValue().getDeviceMac() : null)) {
            // Lazily create the shared command manager.
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            DataCommandManager commandManager = DataCommandManager.instance;
            Intrinsics.checkNotNull(commandManager);
            commandManager.queryDeviceInfo(getViewModel().messageLive.getValue() != null ? getViewModel().messageLive.getValue().getDeviceMac() : null);
        }
    }

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializableExtra;
        // API 33 added the type-checked getSerializableExtra; older releases use the untyped call
        // and keep the value only if it is a DeviceDetails, so a missing or mistyped extra becomes
        // null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable legacyExtra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = legacyExtra instanceof DeviceDetails ? legacyExtra : null;
        }
        getViewModel().getResultData().setValue((DeviceDetails) serializableExtra);
        // Each option gets its own listener class with a fixed numeric code and this activity;
        // those classes interpret the codes.
        getBinding().option5.setOnClickListener(new DeviceClickListener(this, 23));
        getBinding().option2.setOnClickListener(new DispatchClickListener(28, this));
        getBinding().option4.setOnClickListener(new ActivityClickListener(3, this));
        getBinding().option3.setOnClickListener(new SettingClickListener(2, this));
        getBinding().option1.setOnClickListener(new ViewClickDispatcher(4, this));
    }
}
