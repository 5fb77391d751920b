/*
 * Screen for a PB51 device's wireless-charging and timer switches. initData stores the
 * DeviceDetails from the intent's "deviceDetails" extra in DeviceViewModel and wires the views.
 * initListeners registers deviceInfoListener and bleStateListener under that device's MAC and
 * queries device info if it is connected. onRestart queries again, and onDestroy removes both
 * listeners under the same MAC, so all three need deviceDetails to hold a MAC. deviceInfoListener
 * keeps the latest ChargerState in chargerLive and mirrors it onto the wireless switch. Both
 * switch handlers send an 8-byte frame only while chargerLive holds a state.
 */
package com.norvetix.main.device.pb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.Switch;

import androidx.activity.PostedStep;

import app.badge.BlockClickWrapper;
import app.base2.BaseMvvmActivity;
import app.device.ChargerState;
import app.binding2.WirelessBinding;
import app.ble.BleListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.UpgradeCommands;
import app.device.callback.DefaultFailureCallback;
import app.device.callback.WirelessStatusCallback;
import kotlin.jvm.internal.Intrinsics;
import app.click.DispatchClickListener;
import app.ble2.BleHelper;
import app.ble2.SendStatus;
import kotlin.Unit;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Pb51CallbackAdapter;
import app.model.DeviceDetails;
import app.toast.TipToaster;
import app.device.fl71.SwitchAlphaListener;
import device.viewmodel.DeviceViewModel;

import com.clj.fastble.data.BleDevice;

import java.io.Serializable;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;

public final class Pb51WirelessActivity extends BaseMvvmActivity<WirelessBinding, DeviceViewModel> {
    public static final int DEFAULT_CODE = 0;

    /**
     * Receives ChargerState updates for this device's MAC between initListeners and onDestroy.
     */
    public final Pb51CallbackAdapter deviceInfoListener = new Pb51CallbackAdapter() {
        @Override
        @SuppressLint({"SetTextI18n"})
        public final void onDataResult(String functionCode, ChargerState pb51DeviceInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(pb51DeviceInfoBean, "pb51DeviceInfoBean");
            // Updates are dropped unless this activity is the top activity, so a page left in
            // the back stack never touches its views or state.
            Activity topActivity = ActivityUtils.getTopActivity();
            Pb51WirelessActivity pb51WirelessActivity = Pb51WirelessActivity.this;
            if (!Intrinsics.areEqual(topActivity, pb51WirelessActivity)) {
                return;
            }
            ((DeviceViewModel) pb51WirelessActivity.getViewModel()).chargerLive.setValue(pb51DeviceInfoBean);
            // The view change is posted through runOnUiThread. If the checked state changes,
            // setChecked also triggers the SwitchAlphaListener attached in initData.
            pb51WirelessActivity.runOnUiThread(() -> pb51WirelessActivity.getBinding().switchWifi.setChecked(pb51DeviceInfoBean.isWirelessChargingSwitch()));
        }
    };

    /**
     * Connection listener registered under the same MAC as deviceInfoListener; both of its
     * callbacks ignore events unless this page is the top activity.
     */
    public final DevicesModelCallbackAdapter bleStateListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(BleDevice device, int status, String functionCode) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Activity topActivity = ActivityUtils.getTopActivity();
            Pb51WirelessActivity pb51WirelessActivity = Pb51WirelessActivity.this;
            if (!Intrinsics.areEqual(topActivity, pb51WirelessActivity)) {
                return;
            }
            int i = Pb51WirelessActivity.DEFAULT_CODE;
            pb51WirelessActivity.getClass();
        }

        @Override
        public final void onGattDevice(BleDevice device) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Pb51WirelessActivity pb51WirelessActivity = Pb51WirelessActivity.this;
            if (!Intrinsics.areEqual(topActivity, pb51WirelessActivity)) {
                return;
            }
            // A null device or one that is still connected leaves the page as it is; only a
            // reported device that BleHelper no longer sees as connected posts the step to the UI
            // thread.
            if (device != null) {
                BleHelper.SingletonHolder.INSTANCE.getClass();
                if (!BleHelper.isDeviceConnected(device)) {
                    pb51WirelessActivity.runOnUiThread(new PostedStep(11, pb51WirelessActivity));
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The stopScan on the shared BleHelper runs after the superclass has handled the back
        // press, on every back press from this page.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Intrinsics.checkNotNull(BleListenerRegistry.getInstance());
        DeviceDetails deviceDetails = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        // Listeners are removed under the MAC they were added with in initListeners, and each
        // checkNotNull throws if deviceDetails has no MAC at destroy time.
        BleListenerRegistry.removeListener(deviceMac, deviceInfoListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetails2 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
        String deviceMac2 = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac2);
        ListenerRegistry.removeListener(deviceMac2, bleStateListener);
    }

    @Override
    public final void onRestart() {
        // On a return to this page from the back stack, this re-queries the device info so
        // chargerLive and the wireless switch catch up with the device; the first query comes from
        // initListeners.
        super.onRestart();
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails deviceDetails = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        bleHelper.getClass();
        if (BleHelper.isMacConnected(deviceMac)) {
            DeviceDetails deviceDetails2 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
            String deviceMac2 = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
            queryDeviceInfoIfConnected(deviceMac2);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Sends a device-info query for the MAC only when BleHelper reports it connected, creating the
     * shared DataCommandManager lazily with a double-checked lock on its class, so that concurrent
     * first callers end up with one instance.
     */
    public final void queryDeviceInfoIfConnected(String mac) {
        BleHelper.SingletonHolder.INSTANCE.getClass();
        if (BleHelper.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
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
        Intrinsics.checkNotNull(BleListenerRegistry.getInstance());
        DeviceDetails deviceDetails = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        // Registration is keyed by the device MAC from deviceDetails, so initData must already
        // have stored details with a MAC, or checkNotNull throws.
        BleListenerRegistry.addListener(deviceMac, deviceInfoListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetails2 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
        String deviceMac2 = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac2);
        ListenerRegistry.addListener(deviceMac2, bleStateListener);
        DeviceDetails deviceDetails3 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
        String deviceNo = deviceDetails3 != null ? deviceDetails3.getDeviceNo() : null;
        // The device number and product code are also required non-null here, so details lacking
        // either fail at setup.
        Intrinsics.checkNotNull(deviceNo);
        DeviceDetails deviceDetails4 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
        String productCode = deviceDetails4 != null ? deviceDetails4.getProductCode() : null;
        Intrinsics.checkNotNull(productCode);
        DeviceDetails deviceDetails5 = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
        String deviceMac3 = deviceDetails5 != null ? deviceDetails5.getDeviceMac() : null;
        // This is the first query of the page's life; its answer reaches chargerLive only through
        // the listener registered just above.
        queryDeviceInfoIfConnected(deviceMac3);
    }

    @Override
    @SuppressLint({"UseSwitchCompatOrMaterialCode"})
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // API 33 and newer use the typed getSerializableExtra overload, and older releases use the
        // untyped one.
        Serializable extra = Build.VERSION.SDK_INT >= 33
                ? intent.getSerializableExtra("deviceDetails", DeviceDetails.class)
                : intent.getSerializableExtra("deviceDetails");
        // A missing extra, or one of another type, leaves null in the view model, which the later
        // MAC checks reject.
        DeviceDetails deviceDetails = extra instanceof DeviceDetails ? (DeviceDetails) extra : null;
        ((DeviceViewModel) getViewModel()).getDeviceDetailsLiveData().setValue(deviceDetails);
        getBinding().divider.setOnClickListener(new DispatchClickListener(16, this));
        getBinding().layoutWifi.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // The listener removes itself on its first call, so the minimum height is set
                // once, from the first layout.
                getBinding().layoutWifi.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                getBinding().layoutWifi.getLocationOnScreen(location);
                // Index 1 of getLocationOnScreen is the view's y on screen; for example, top 600
                // with a screen bottom of 2400 gives a minimum height of 1800.
                int top = location[1];
                int bottom;
                // API 30 and newer take the current window's bottom bound; older releases take the
                // real display height in pixels.
                if (Build.VERSION.SDK_INT >= 30) {
                    bottom = getWindowManager().getCurrentWindowMetrics().getBounds().bottom;
                } else {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    bottom = displayMetrics.heightPixels;
                }
                // Stretch the layout down to the bottom of the screen
                getBinding().layoutWifi.setMinHeight(bottom - top);
            }
        });
        getBinding().switchWifi.setOnCheckedChangeListener(new SwitchAlphaListener(2, this));
        ViewExtensionsKt.setClickAction(getBinding().switchWifi, new Function1() {
            @Override
            public Object invoke(Object o) {
                Switch it = (Switch) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // The switch's checked state at click time is the value sent, and
                // WirelessStatusCallback receives the same value as a boolean.
                int checked = getBinding().switchWifi.isChecked() ? 1 : 0;
                // Nothing is sent until a ChargerState has arrived, so clicks before the first
                // device-info reply do nothing.
                if (((DeviceViewModel) getViewModel()).chargerLive.getValue() != null) {
                    if (UpgradeCommands.instance == null) {
                        synchronized (UpgradeCommands.class) {
                            if (UpgradeCommands.instance == null) {
                                UpgradeCommands.instance = new UpgradeCommands();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(UpgradeCommands.instance);
                    DeviceDetails deviceDetails = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
                    String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                    WirelessStatusCallback wirelessStatusCallback = new WirelessStatusCallback(Pb51WirelessActivity.this, checked != 0);

                    BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                    bleHelper.getClass();
                    BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac);
                    // With no connected device for the MAC, the callback gets a null device and
                    // SEND_FAILURE, and nothing is written.
                    if (connectedDevice == null) {
                        wirelessStatusCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
                        return Unit.INSTANCE;
                    }

                    // 8-byte command frame, the last byte is its checksum
                    byte[] uuid1 = new byte[8];
                    uuid1[0] = (byte) 170;
                    uuid1[1] = (byte) 8;
                    uuid1[2] = (byte) 2049;
                    uuid1[3] = (byte) 0;
                    uuid1[4] = (byte) 0;
                    uuid1[5] = (byte) 1;
                    // Byte 6 carries the requested state, 1 for checked and 0 for unchecked; the
                    // bytes before it are fixed for this command.
                    uuid1[6] = (byte) checked;
                    uuid1[7] = (byte) UpgradeCommands.checksum(8, uuid1);
                    bleHelper.send(1, connectedDevice, uuid1, wirelessStatusCallback);
                }
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setClickAction(getBinding().switchTimer, new Function1() {
            @Override
            public Object invoke(Object o) {
                Switch it = (Switch) o;
                Intrinsics.checkNotNullParameter(it, "it");
                ChargerState chargerState = ((DeviceViewModel) getViewModel()).chargerLive.getValue();
                // A null state counts as wireless charging off, so the timer needs a received
                // state with wireless charging on.
                if ((chargerState == null || !chargerState.isWirelessChargingSwitch() ? 0 : 1) == 0) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, "请先开启无线充电");
                    // The click has already toggled the switch, so flipping it again restores the
                    // earlier state, and no frame is sent.
                    getBinding().switchTimer.setChecked(!getBinding().switchTimer.isChecked());
                } else {
                    int checked = getBinding().switchTimer.isChecked() ? 1 : 0;
                    if (((DeviceViewModel) getViewModel()).chargerLive.getValue() != null) {
                        if (UpgradeCommands.instance == null) {
                            synchronized (UpgradeCommands.class) {
                                if (UpgradeCommands.instance == null) {
                                    UpgradeCommands.instance = new UpgradeCommands();
                                }
                            }
                        }
                        Intrinsics.checkNotNull(UpgradeCommands.instance);
                        DeviceDetails deviceDetails = ((DeviceViewModel) getViewModel()).deviceDetails.getValue();
                        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                        // The shared DefaultFailureCallback instance may be null; it is checked
                        // only on the no-device path and passed to send as it is.
                        DefaultFailureCallback defaultFailureCallback = DefaultFailureCallback.instance;
                        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                        bleHelper.getClass();
                        BleDevice connectedDevice = BleHelper.getConnectedDevice(deviceMac);
                        if (connectedDevice == null) {
                            if (defaultFailureCallback != null) {
                                defaultFailureCallback.invoke(connectedDevice, SendStatus.SEND_FAILURE);
                            }
                            return Unit.INSTANCE;
                        }
                        byte[] uuid1 = new byte[8];
                        uuid1[0] = (byte) 170;
                        uuid1[1] = (byte) 8;
                        // This frame differs from the wireless switch's frame only in byte 2 and
                        // in the state byte, which is normalised to 0 or 1 below.
                        uuid1[2] = (byte) 2050;
                        uuid1[3] = (byte) 0;
                        uuid1[4] = (byte) 0;
                        uuid1[5] = (byte) 1;
                        uuid1[6] = (byte) (checked == 0 ? 0 : 1);
                        uuid1[7] = (byte) UpgradeCommands.checksum(8, uuid1);
                        bleHelper.send(1, connectedDevice, uuid1, defaultFailureCallback);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // Clicks on the divider go through blankj ClickUtils single debouncing, so rapid repeat
        // taps trigger the wrapped action once.
        ClickUtils.applySingleDebouncing(getBinding().divider, new BlockClickWrapper(21, this));
    }
}
