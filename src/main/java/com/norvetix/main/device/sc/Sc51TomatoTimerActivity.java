/*
 * Tomato timer screen for an Sc51 device whose DeviceDetails arrive in the launching Intent under
 * "deviceDetails". initData stores those details in the MallViewModel. initListeners then reads
 * the MAC back to register timerCallback with BleListenerHub and bleListener with
 * ListenerRegistry, and onDestroy removes both under the MAC it reads then. The details must
 * therefore already be in the view model, with a MAC, whenever listeners are added or removed. On
 * restart, if the main device is still connected, it re-queries device info for the main and slave
 * MACs and posts a follow-up step 300 ms later.
 */
package com.norvetix.main.device.sc;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.PostedStep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.base2.BaseMvvmActivity;

import app.ble.BleListenerHub;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;

import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;

import cache.DeviceCache;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import app.binding2.TomatoTimerBinding;

import app.binding4.ViewExtensionsKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ble.callback2.DevicesModelCallbackAdapter;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;

import app.toast.TipToaster;

import k8.MallViewModel;

/**
 * The MallViewModel is used here only for its deviceDetails value, which the lifecycle and
 * listener methods read to find the current MAC.
 */
public final class Sc51TomatoTimerActivity extends BaseMvvmActivity<TomatoTimerBinding, MallViewModel> {

    public static final int initialCode = 0;
    /**
     * One instance is kept for the activity's lifetime, so addListener and removeListener receive
     * the same object.
     */
    public final TomatoTimerCallback timerCallback = new TomatoTimerCallback();

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Any running BLE scan is stopped after the default back handling has run.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Throws if the hub singleton is missing or the details no longer hold a MAC, so teardown
        // depends on the details that initData stored.
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerHub.removeListener(mac, timerCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac1 = details1 != null ? details1.getMac() : null;
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.removeListener(mac1, bleListener);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        // Only acts while the main device's MAC is connected; otherwise restart does no more than
        // the default.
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
            // The slave MAC is taken from the details' slave bean, if present, and is queried only
            // if connectDevice finds it connected.
            connectDevice(slaveMac);
            // PostedStep with code 12 runs on the main thread 300 ms after the info queries were
            // issued.
            new Handler(Looper.getMainLooper()).postDelayed(new PostedStep(12, this), 300);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Sends a device-info query for the given MAC only when that MAC is connected; a disconnected
     * MAC sends nothing.
     */
    public final void connectDevice(String mac) {
        if (BleHelper.isMacConnected(mac)) {
            // Lazily create the shared command manager
            if (DataCommandManager.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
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
        // Both registrations are keyed by the main device MAC; the slave MAC gets no listeners
        // here.
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac = details != null ? details.getMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerHub.addListener(mac, timerCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        String mac1 = details1 != null ? details1.getMac() : null;
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.addListener(mac1, bleListener);
        DeviceDetails details2 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        // The device name and product code are only checked for presence, so details missing
        // either one throw here.
        Intrinsics.checkNotNull(details2 != null ? details2.getDeviceName() : null);
        DeviceDetails details3 = ((MallViewModel) getViewModel()).deviceDetails.getValue();
        Intrinsics.checkNotNull(details3 != null ? details3.getProductCode() : null);
    }

    /**
     * Both callbacks first compare the top activity with this screen, so GATT events that arrive
     * while another screen is in front are dropped.
     */
    public final DevicesModelCallbackAdapter bleListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(@NonNull BleDevice device, int code, @NonNull String functionCode) {
            // Error events end here whether or not this screen is on top, so errors currently
            // cause no action.
            Activity currActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(currActivity, Sc51TomatoTimerActivity.this)) {
                return;
            }
        }

        @Override
        public final void onGattDevice(@Nullable BleDevice device) {
            Activity currActivity = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(currActivity, Sc51TomatoTimerActivity.this)) {
                return;
            }
            if (device != null) {
                if (BleHelper.isDeviceConnected(device)) {
                    // For a connected device, 0 is stored in DeviceCache under its MAC, then
                    // DeviceUpdateTask with code 18 runs on the main thread 100 ms later.
                    DeviceCache.setValueByMac(0, device.getMac());
                    new Handler(Looper.getMainLooper()).postDelayed(new DeviceUpdateTask(Sc51TomatoTimerActivity.this, 18, device), 100);
                }
            }
        }

    };

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializableExtra;
        // API 33 adds the typed getSerializableExtra overload; on older levels the untyped value
        // is kept only if it is a DeviceDetails.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = extra instanceof DeviceDetails ? extra : null;
        }
        // A missing or wrong-typed extra puts null into the view model, and the checkNotNull calls
        // in initListeners and onDestroy then throw.
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        ((MallViewModel) getViewModel()).getDeviceDetails().setValue(deviceDetails);

        // The right title-bar icon shows a disconnect tip when the device MAC is not connected;
        // when it is connected, the click has no further effect.
        ViewExtensionsKt.onClick(getBinding().titleBar.getRightImView(), new Function1<AppCompatImageView, Unit>() {
            @Override
            public Unit invoke(AppCompatImageView appCompatImageView) {
                DeviceDetails details = ((MallViewModel) getViewModel()).deviceDetails.getValue();
                if (!BleHelper.isMacConnected(details != null ? details.getMac() : null)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                }
                return Unit.INSTANCE;
            }
        });
    }

}
