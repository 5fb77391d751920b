/*
 * Drives the settings screen for one paired TB92 brush, whose DeviceDetails arrives as the
 * "deviceDetails" intent extra and is then read back from the view model's deviceDetails LiveData
 * by MAC. initData wires the click handlers. initListeners registers two per-MAC BLE listeners,
 * requests a device-info sync and observes the view model's delete, firmware, driver and manual
 * LiveData. Device frames pushed by the BLE listeners land in applyDeviceInfo, which refreshes the
 * switch rows and the state flags the handlers consult. onDestroy must remove the same two
 * listeners under the same MAC that initListeners used.
 */
package com.norvetix.main.device.tb.tb92;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.badge.BlockClickWrapper;
import app.base2.BaseMvvmActivity;
import app.device.ExtendedBrushSettings;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.click.DispatchingClickListener;
import app.device.callbacks4.ControlUiUpdateTask;
import app.binding2.ToothbrushSettingBinding;
import app.toothbrush.control2.UiTaskRunnable;
import app.dialog.DialogHelper;
import app.binding4.ViewExtensionsKt;
import app.ui.listeners.FunctionObserver;
import app.device.fl71.LiveDataObserver;
import app.log.LogUtil;
import com.norvetix.common.provider.MainServiceProvider;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;
import app.device.callbacks3.ForwardingObserver;
import app.tb92.callback.Tb92DeviceSettingClickListener;
import app.tasks.ActionRunnable;
import app.toast.TipToaster;
import app.ble.device.DeviceVersionData;
import app.tb92.viewmodel.EmptyCallbackC;
import app.tb92.viewmodel.GetLatestDriverCoroutine;
import app.tb92.viewmodel.HomeViewModel;
import app.tb92.viewmodel.HomeCallbackB;
import app.tb92.viewmodel.ProductManualUrlCoroutine;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.calibrate.CalibrateFirstActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import kotlin.Unit;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Tb92DeviceSettingActivity extends BaseMvvmActivity<ToothbrushSettingBinding, HomeViewModel> {
    /**
     * Static constant fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_FLAG;
    public final String logTag;
    /**
     * Filled from each settings frame; the OTA row refuses to start an update while it is 20 or
     * lower.
     */
    public int batteryLevel;
    /**
     * Must be non-empty for the OTA row to react, and non-null when a BLE update result needs the
     * latest-driver query.
     */
    public String deviceMac;
    /**
     * Must be non-null when the latest-driver query is launched, or Intrinsics.checkNotNull
     * throws.
     */
    public String deviceSerial;
    /**
     * Set to "TB92" in both the constructor and initData; sent to the manual-URL and latest-driver
     * coroutines and to the DFU launcher.
     */
    public String productCode;
    public boolean firstOptionEnabled;
    public boolean secondOptionEnabled;
    public boolean thirdOptionEnabled;
    public boolean fourthOptionEnabled;
    /**
     * Cleared on every onRestart after the device-info sync is requested.
     */
    public boolean pendingRefresh;
    /** Charging (state 1) refuses switches and updates; airplane mode, deep clean and a pending factory reset likewise. */
    public boolean isCharging;
    public boolean airplaneModeOn;
    public boolean deepCleanOn;
    public boolean factoryResetPending;
    /** Set once the latest-firmware check ran for this screen (control2.UiTaskRunnable case 2). */
    public boolean versionChecked;

    /**
     * Connection listener registered per MAC in initListeners. It ignores events while another
     * activity is on top, so only the visible screen reacts.
     */
    public final DevicesModelCallbackAdapter connectListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice device) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }

            // A null device is dropped without any UI change.
            if (device != null) {
                if (BleHelper.isConnected(device)) {
                    activity.dismissLoading();
                    activity.refreshDeviceName();
                    // Two seconds after a confirmed connection, ActionRunnable code 15 runs on the
                    // main looper of the thread that created the Handler.
                    new Handler().postDelayed(new ActionRunnable(15, activity), 2000L);
                } else {
                    // The not-connected branch is marshalled to the UI thread, because the
                    // callback may arrive on a BLE thread.
                    activity.runOnUiThread(new androidx.activity.PostedStep(17, activity));
                }
            }
        }
    };
    /**
     * Per-MAC device-state listener: progress, settings frames and version frames, each handed to
     * the UI thread.
     */
    public final Tc51CallbackAdapter deviceStateListener = new Tc51CallbackAdapter() {
        // Unlike the other callbacks, progress updates are forwarded even when this screen is not
        // on top.
        @Override
        public final void onEventProgress(BleDevice bleDevice, int state) {
            Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
            activity.runOnUiThread(new ControlUiUpdateTask(state, activity, 3));
        }

        @Override
        public final void onEventNamed(BleDevice bleDevice, String functionCode, ExtendedBrushSettings tb92DeviceInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(tb92DeviceInfoBean, "tb92DeviceInfoBean");

            // Settings frames that arrive while another screen is on top are discarded, so the
            // flags keep their last values until the next sync.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tb92DeviceSettingActivity.this)) {
                return;
            }

            Activity activity = Tb92DeviceSettingActivity.this;
            // applyDeviceInfo touches views and LiveData.setValue, so it must run on the UI
            // thread.
            activity.runOnUiThread(() -> Tb92DeviceSettingActivity.this.applyDeviceInfo(tb92DeviceInfoBean));
            // Every frame updates the UI. Only function code "11" additionally triggers a
            // public-data query, and only while the MAC is still connected.
            if (Intrinsics.areEqual(functionCode, "11")) {
                Tb92DeviceSettingActivity settingActivity = Tb92DeviceSettingActivity.this;
                DeviceDetails details = settingActivity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (BleHelper.isMacConnected(mac)) {
                    // Lazily create the shared command manager
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            // The second null check inside the lock keeps two racing threads from
                            // each creating a manager.
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }

                            // Assigning Unit.INSTANCE to a local has no effect; the block only
                            // serves the lazy creation.
                            Unit unit = Unit.INSTANCE;
                        }
                    }

                    // The manager instance is only checked for existence; the query itself is a
                    // static call with a null callback.
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DeviceDetails currentDetails = settingActivity.getViewModel().deviceDetails.getValue();
                    DataCommandManager.queryPublicDataWithCallback(currentDetails != null ? currentDetails.getDeviceMac() : null, null);
                }
            }
        }

        // Version frames are logged with their bleVersion and handed to UiTaskRunnable case 2 on
        // the UI thread.
        @Override
        @SuppressLint("SetTextI18n")
        public final void onEventMessage(BleDevice bleDevice, String functionCode, DeviceVersionData versionData) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");

            Activity topActivity = ActivityUtils.getTopActivity();
            Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;

            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }

            // versionData is dereferenced here without a null check, so the callback expects a
            // non-null frame.
            LogUtil.debug(LogUtil.INSTANCE, activity.logTag + "----版本---" + versionData.bleVersion, null, 14);
            activity.runOnUiThread(new UiTaskRunnable(activity, 2, versionData));
        }
    };

    static {
        // DEFAULT_FLAG is final and assigned only here, so it is always 0.
        DEFAULT_FLAG = 0;
    }

    /**
     * The log tag and product code are set before any lifecycle callback can read them.
     */
    public Tb92DeviceSettingActivity() {
        super();
        this.logTag = "TbNewDeviceSettingActivity";
        this.productCode = "TB92";
    }

    /** The device's settings frame: the switch rows and the flags the click handlers check. */
    public final void applyDeviceInfo(ExtendedBrushSettings info) {
        // Only charging state 1 counts as charging; for example, 0 or 2 both leave isCharging
        // false.
        this.isCharging = info.getChargingState() == 1;
        this.airplaneModeOn = info.getAirPlane();
        // deepCleanOn is taken from the frame's power-compensation value.
        this.deepCleanOn = info.getPowerCompensation();
        this.batteryLevel = info.getLevel();
        // kept for the high-frequency switch result (control2.UiTaskRunnable case 3, DispatchClickListener)
        this.getViewModel().pairStatus.setValue(info);
        ToothbrushSettingBinding binding = this.getBinding();
        // The switches map as follows: checkBox5 to shake, checkBox4 to pressure, checkBox1 to
        // airplane mode, checkBox2 to high frequency and checkBox3 to the knapsack switch.
        // setChecked only reflects the device state; the click listeners are attached separately
        // in initData.
        binding.checkBox5.setChecked(info.getShake());
        binding.checkBox4.setChecked(info.getPressureOpen());
        binding.checkBox1.setChecked(info.getAirPlane());
        binding.checkBox2.setChecked(info.getHighFre());
        binding.checkBox3.setChecked(info.getKnapsackSwitch());
    }

    /**
     * The delete result: any value is a failure. Otherwise the device leaves the cache, is
     * disconnected, and the home screen opens.
     */
    public final void onDeleteResult(Object result) {
        // A null result is the success case, so the device is removed only when eventData posts
        // null.
        if (result != null) {
            TipToaster.INSTANCE.showTipRes(R.string.main_delete_fail);
            return;
        }
        TipToaster.INSTANCE.showTipRes(R.string.txt_device_delete);
        DeviceDetails details = this.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        // A missing MAC throws here, before the cache removal and the disconnect.
        Intrinsics.checkNotNull(mac);
        // The cache entry is removed before the disconnect and before the home screen opens with
        // argument 0.
        DeviceCache.removeByMac(mac);
        BleHelper.disconnectByMac(mac);
        MainServiceProvider.openMain(this, 0);
    }

    /**
     * label2 shows the device number; a null value leaves the TextView empty.
     */
    @SuppressLint("SetTextI18n")
    public final void refreshDeviceName() {
        ToothbrushSettingBinding binding = this.getBinding();
        DeviceDetails details = this.getViewModel().deviceDetails.getValue();
        binding.label2.setText(details != null ? details.getDeviceNo() : null);
    }

    /**
     * Requests a fresh settings frame from the device, but only while its MAC is connected;
     * otherwise it does nothing.
     */
    public final void syncDeviceInfo() {
        DeviceDetails details = this.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        // The MAC is re-read from deviceDetails each time, so a null details value or MAC simply
        // fails the connection check.
        if (BleHelper.isMacConnected(mac)) {
            // Lazily create the shared command manager
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }

                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails currentDetails = this.getViewModel().deviceDetails.getValue();
            DataCommandManager.queryDeviceInfo(currentDetails != null ? currentDetails.getDeviceMac() : null);
        }
    }

    /**
     * Unregisters both listeners before super.onDestroy, using the MAC that is current at that
     * moment.
     */
    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails details = this.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        // The MAC must match the one used in initListeners, or the listener stays registered under
        // the old key.
        BleListenerRegistry2.removeListenerForMac(mac, this.deviceStateListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails currentDetails = this.getViewModel().deviceDetails.getValue();
        String currentMac = currentDetails != null ? currentDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(currentMac);
        ListenerRegistry.removeListener(currentMac, this.connectListener);
        super.onDestroy();
    }

    /**
     * Returning from a screen started here, such as OTA or calibration, re-syncs the switches from
     * the device.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        this.syncDeviceInfo();
        this.pendingRefresh = false;
    }

    /**
     * Runs on every resume, so label3 shows whatever name DeviceCache holds for this MAC at that
     * time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ToothbrushSettingBinding binding = this.getBinding();
        ArrayList<DeviceDetails> devices = DeviceCache.devices;
        Object details = this.getViewModel().deviceDetails.getValue();
        Intrinsics.checkNotNull(details);
        String mac = ((DeviceDetails) details).getDeviceMac();
        Intrinsics.checkNotNull(mac);
        // Both deviceDetails and its MAC must be present here, or checkNotNull throws.
        String displayName = DeviceCache.getDeviceName(mac);
        binding.label3.setText(displayName);
    }

    /**
     * Requires deviceDetails to already hold a MAC, because both registrations assert it non-null.
     */
    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details = this.getViewModel().deviceDetails.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        // The connection listener and the device-state listener are keyed by the same MAC.
        ListenerRegistry.addListener(mac, this.connectListener);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails currentDetails = this.getViewModel().deviceDetails.getValue();
        String currentMac = currentDetails != null ? currentDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(currentMac);
        BleListenerRegistry2.addListenerForMac(currentMac, this.deviceStateListener);
        // The first sync is requested only after both listeners are registered.
        this.syncDeviceInfo();
        // Values posted to eventData go to onDeleteResult.
        this.getViewModel().eventData.observe(this, this::onDeleteResult);
        LiveData bleUpdateData = this.getViewModel().bleUpdateInfo;
        // Handles BLE firmware update info. If the device is disconnected it shows a toast. If the
        // firmware is upgradable it reveals label1. Otherwise it asks for the latest driver.
        final class ConnectStateHandler extends Lambda implements Function1 {
            public ConnectStateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                BleUpdateInfo bleUpdateInfo = (BleUpdateInfo) value;
                Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
                DeviceDetails deviceDetails = activity.getViewModel().deviceDetails.getValue();
                String deviceMacValue = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                // The connection check comes first, so a disconnected device toasts even when the
                // update info is null.
                if (!BleHelper.isMacConnected(deviceMacValue)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (bleUpdateInfo != null) {
                    if (bleUpdateInfo.isUpgraded()) {
                        activity.getBinding().label1.setVisibility(View.VISIBLE);
                    } else {
                        HomeViewModel viewModel = activity.getViewModel();
                        String macValue = activity.deviceMac;
                        // deviceMac and deviceSerial must already be set, or these checks throw
                        // inside the observer.
                        Intrinsics.checkNotNull(macValue);
                        String serial = activity.deviceSerial;
                        Intrinsics.checkNotNull(serial);
                        String code = activity.productCode;
                        Intrinsics.checkNotNullParameter(code, "productCode");
                        viewModel.launchUI(new HomeCallbackB(viewModel), new GetLatestDriverCoroutine(macValue, viewModel, serial, code));
                    }
                }

                return Unit.INSTANCE;
            }
        }

        ConnectStateHandler connectStateHandler = new ConnectStateHandler();
        bleUpdateData.observe(this, new ForwardingObserver(connectStateHandler, 16));
        LiveData driverUpdateData = this.getViewModel().driverUpdateInfo;
        // Handles driver update info: label1 is visible only when isUpgraded() is true. It can
        // therefore hide a label1 that the BLE handler showed.
        final class UpgradeStateHandler extends Lambda implements Function1 {
            public UpgradeStateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                DriverUpdateInfo driverUpdateInfo = (DriverUpdateInfo) value;
                Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
                DeviceDetails deviceDetails = activity.getViewModel().deviceDetails.getValue();
                String deviceMacValue = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(deviceMacValue)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (driverUpdateInfo != null) {
                    // A null DriverUpdateInfo leaves label1 as it is.
                    if (driverUpdateInfo.isUpgraded()) {
                        activity.getBinding().label1.setVisibility(View.VISIBLE);
                    } else {
                        activity.getBinding().label1.setVisibility(View.GONE);
                    }
                }

                return Unit.INSTANCE;
            }
        }

        UpgradeStateHandler upgradeStateHandler = new UpgradeStateHandler();
        driverUpdateData.observe(this, new LiveDataObserver(upgradeStateHandler, 14));
        LiveData userManualData = this.getViewModel().userManual;
        // Shows the divider and container3 only when the manual's displayed value is exactly 1.
        final class ManualVisibilityHandler extends Lambda implements Function1 {
            public ManualVisibilityHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                UserManualBean userManual = (UserManualBean) value;
                if (userManual != null) {
                    Integer displayed = userManual.getDisplayed();
                    Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
                    // A null displayed value, or any other number such as 0 or 2, hides both
                    // views; a null bean changes nothing.
                    if (displayed == null || displayed.intValue() != 1) {
                        activity.getBinding().divider.setVisibility(View.GONE);
                        activity.getBinding().container3.setVisibility(View.GONE);
                    } else {
                        activity.getBinding().divider.setVisibility(View.VISIBLE);
                        activity.getBinding().container3.setVisibility(View.VISIBLE);
                    }
                }

                return Unit.INSTANCE;
            }
        }

        ManualVisibilityHandler manualVisibilityHandler = new ManualVisibilityHandler();
        userManualData.observe(this, new FunctionObserver(manualVisibilityHandler, 15));
        // The manual lookup uses this.productCode, which is "TB92" here.
        HomeViewModel viewModel = this.getViewModel();
        String code = this.productCode;
        Intrinsics.checkNotNullParameter(code, "productCode");
        ProductManualUrlCoroutine manualUrlCoroutine = new ProductManualUrlCoroutine(viewModel, code);
        // EmptyCallbackC is passed, so this call does nothing with the result. Visibility follows
        // only the userManual observer above.
        viewModel.launchUI(EmptyCallbackC.instance, manualUrlCoroutine);
    }

    /**
     * Reads the device from the intent and binds every click handler of the screen.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void initData(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        // On API 33 and above, the typed getSerializableExtra overload is used. Older releases
        // fall back to the untyped call with an instanceof check.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable rawExtra = intent.getSerializableExtra("deviceDetails");
            // An extra of another type becomes null rather than throwing ClassCastException.
            serializableExtra = (DeviceDetails) (!(rawExtra instanceof DeviceDetails) ? null : rawExtra);
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        // The parsed DeviceDetails, possibly null, is pushed into the view model's connect-status
        // LiveData.
        this.getViewModel().getConnectStatus().setValue(deviceDetails);
        this.productCode = "TB92";
        ToothbrushSettingBinding binding = this.getBinding();
        // OTA row. It needs a non-empty deviceMac, a connected MAC and a battery above 20. It then
        // prefers driver update info that is upgradable, and otherwise uses any BLE update info.
        final class OtaClickHandler extends Lambda implements Function1 {
            public OtaClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((LinearLayout) it, "it");
                Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
                // With an empty deviceMac the click does nothing at all, not even a toast.
                if (!TextUtils.isEmpty(activity.deviceMac)) {
                    DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                    String mac = details != null ? details.getDeviceMac() : null;
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    } else if (activity.batteryLevel <= 20) {
                        TipToaster.showTip(TipToaster.INSTANCE, activity.getString(R.string.update_low_power));
                    } else {
                        // Driver info that is present but not upgradable does not stop the click;
                        // it falls through to the BLE path below.
                        if (activity.getViewModel().driverUpdateInfo.getValue() != null) {
                            Object driverInfo = activity.getViewModel().driverUpdateInfo.getValue();
                            Intrinsics.checkNotNull(driverInfo);
                            if (((DriverUpdateInfo) driverInfo).isUpgraded()) {
                                int flag = DfuOtaActivity.DEFAULT_STATE;
                                DeviceDetails macDetails = activity.getViewModel().deviceDetails.getValue();
                                String otaMac = macDetails != null ? macDetails.getDeviceMac() : null;
                                Intrinsics.checkNotNull(otaMac);
                                DeviceDetails noDetails = activity.getViewModel().deviceDetails.getValue();
                                String deviceNo = noDetails != null ? noDetails.getDeviceNo() : null;
                                Intrinsics.checkNotNull(deviceNo);
                                DeviceDetails idDetails = activity.getViewModel().deviceDetails.getValue();
                                String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
                                Intrinsics.checkNotNull(deviceId);
                                String code = activity.productCode;
                                String currentMac = activity.deviceMac;
                                Object upgradeInfo = activity.getViewModel().driverUpdateInfo.getValue();
                                Intrinsics.checkNotNull(upgradeInfo);
                                // The driver path passes null for the BLE info and true as the
                                // final flag; the BLE path below passes the reverse.
                                DfuOtaActivity.Launcher.start(activity, otaMac, deviceNo, deviceId, code, currentMac, null, (DriverUpdateInfo) upgradeInfo, true);
                                return Unit.INSTANCE;
                            }
                        }

                        // If neither update info is present, the click ends without a message.
                        if (activity.getViewModel().bleUpdateInfo.getValue() != null) {
                            int flag = DfuOtaActivity.DEFAULT_STATE;
                            DeviceDetails macDetails = activity.getViewModel().deviceDetails.getValue();
                            String otaMac = macDetails != null ? macDetails.getDeviceMac() : null;
                            Intrinsics.checkNotNull(otaMac);
                            DeviceDetails noDetails = activity.getViewModel().deviceDetails.getValue();
                            String deviceNo = noDetails != null ? noDetails.getDeviceNo() : null;
                            Intrinsics.checkNotNull(deviceNo);
                            DeviceDetails idDetails = activity.getViewModel().deviceDetails.getValue();
                            String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
                            Intrinsics.checkNotNull(deviceId);
                            String code = activity.productCode;
                            String currentMac = activity.deviceMac;
                            Object updateInfo = activity.getViewModel().bleUpdateInfo.getValue();
                            Intrinsics.checkNotNull(updateInfo);
                            DfuOtaActivity.Launcher.start(activity, otaMac, deviceNo, deviceId, code, currentMac, (BleUpdateInfo) updateInfo, null, false);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.setOnClick(binding.container1, new OtaClickHandler());
        binding = this.getBinding();
        // The calibration screen opens only while connected and receives the current
        // DeviceDetails.
        final class CalibrateClickHandler extends Lambda implements Function1 {
            public CalibrateClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((LinearLayout) it, "it");
                Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    int flag = CalibrateFirstActivity.DEFAULT_FLAG;
                    CalibrateFirstActivity.Launcher.start(activity, activity.getViewModel().deviceDetails.getValue());
                }

                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.setOnClick(binding.container5, new CalibrateClickHandler());
        binding = this.getBinding();
        // Each switch has its own listener with a distinct numeric code. The current device state
        // is read from the flags and from pairStatus set in applyDeviceInfo.
        binding.checkBox5.setOnClickListener(new Tb92DeviceSettingClickListener(0, this));
        binding = this.getBinding();
        binding.checkBox4.setOnClickListener(new BlockClickWrapper(26, this));
        binding = this.getBinding();
        binding.checkBox1.setOnClickListener(new DispatchingClickListener(28, this));
        binding = this.getBinding();
        binding.checkBox2.setOnClickListener(new DeviceClickListener(this, 18));
        binding = this.getBinding();
        binding.checkBox3.setOnClickListener(new DispatchClickListener(24, this));
        this.refreshDeviceName();
        binding = this.getBinding();
        // The information row takes its product code from DeviceDetails rather than from
        // this.productCode. It also opens without a connection check.
        final class InfoClickHandler extends Lambda implements Function1 {
            public InfoClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((LinearLayout) it, "it");
                int flag = Tb92InformationAddActivity.DEFAULT_FLAG;
                Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
                DeviceDetails idDetails = activity.getViewModel().deviceDetails.getValue();
                String deviceId = idDetails != null ? idDetails.getDeviceId() : null;
                Intrinsics.checkNotNull(deviceId);
                DeviceDetails codeDetails = activity.getViewModel().deviceDetails.getValue();
                String code = codeDetails != null ? codeDetails.getProductCode() : null;
                Intrinsics.checkNotNull(code);
                DeviceDetails macDetails = activity.getViewModel().deviceDetails.getValue();
                String mac = macDetails != null ? macDetails.getDeviceMac() : null;
                Intrinsics.checkNotNull(mac);
                // The integer 2 is passed through to Tb92InformationAddActivity as given.
                Tb92InformationAddActivity.Launcher.start(activity, deviceId, code, 2, mac);
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.setOnClick(binding.container2, new InfoClickHandler());
        binding = this.getBinding();
        // The factory-reset row asks for confirmation only while connected, and hands the confirm
        // action to Tb92SettingConnectListener.
        final class ResetClickHandler extends Lambda implements Function1 {
            public ResetClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((LinearLayout) it, "it");
                Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    String hint = activity.getString(R.string.factory_data_reset_hint);
                    Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.factory_data_reset_hint)");
                    String tip = activity.getString(R.string.factory_data_reset_tip);
                    Intrinsics.checkNotNullExpressionValue(tip, "getString(R.string.factory_data_reset_tip)");
                    DialogHelper.showCancelConfirm(activity, hint, tip, new Tb92SettingConnectListener(activity));
                }

                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.setOnClick(binding.container4, new ResetClickHandler());
        binding = this.getBinding();
        // The delete button always shows the confirmation dialog, connected or not; its buttons
        // are handled by Tb92SettingSyncListener.
        final class DeleteClickHandler extends Lambda implements Function1 {
            public DeleteClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((QMUIRoundButton) it, "it");
                Tb92DeviceSettingActivity activity = Tb92DeviceSettingActivity.this;
                String title = activity.getString(R.string.confirm_delete_device);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.confirm_delete_device)");
                String message = activity.getString(R.string.delete_confirm);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delete_confirm)");
                String cancelText = activity.getString(R.string.main_pop_cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.main_pop_cancel)");
                String deleteText = activity.getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(deleteText, "getString(R.string.delete)");
                // The confirm button is given "RED" as its color argument, and the three boolean
                // arguments are false.
                DialogHelper.createDialog(activity, title, message, cancelText, deleteText, false, "RED", false, false, new Tb92SettingSyncListener(activity));
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.setOnClick(binding.button, new DeleteClickHandler());
        binding = this.getBinding();
        // container3 is the row shown or hidden by the userManual observer. It shares its listener
        // class with checkBox5, but uses code 1 instead of 0.
        binding.container3.setOnClickListener(new Tb92DeviceSettingClickListener(1, this));
    }
}
