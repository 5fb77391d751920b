/*
 * Runs the settings screen for one TC51 brush, identified by the DeviceDetails passed in the
 * launching intent and kept in the view model's detailLive; every handler reads the MAC, device
 * number and id from there. initData needs detailLive filled (as initView does), since it requires
 * a non-null MAC to register a connection callback and an event listener, which onDestroy removes
 * again. Connection and restart events query device info, the brush's version report goes to
 * showVersion to start the firmware check, and the statusLive and progressLive observers decide
 * whether labelTwo is shown. The row click handlers mostly check the BLE link first, then start
 * upgrade, calibration, information, factory reset or delete flows.
 */
package com.norvetix.main.device.tb.tc51;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.base2.BaseMvvmActivity;
import app.binding2.ActivityTc51SettingBinding;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import kotlin.Unit;
import app.click.DeviceClickListener;
import app.toothbrush.control3.ActivityClickListener;
import app.toothbrush.control3.MainUiRunnable;
import app.toothbrush.control3.SettingClickListener;
import app.toothbrush.control3.ViewClickDispatcher;
import app.device.Tc51DeviceSettings;
import app.dialog.DialogHelper;
import app.binding4.ViewExtensionsKt;
import app.ui.listeners.FunctionObserver;
import app.device.fl71.LiveDataObserver;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;
import app.device.callbacks3.ForwardingObserver;
import kotlin.jvm.functions.Function1;
import app.tasks.ActionRunnable;
import app.toast.TipToaster;
import app.device.callbacks4.ControlUiUpdateTask;
import app.viewmodel2.ClearStatusAction;
import app.viewmodel2.DetailViewModel;
import app.viewmodel2.GetProductManualUrlCoroutine;
import app.viewmodel2.LatestDriverContinuation;
import app.viewmodel2.SettingLatestFirmwareContinuationKt;
import app.viewmodel2.NoOpActionK;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.calibrate.CalibrateFirstActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.Objects;
import com.blankj.utilcode.util.ClickUtils;

public final class Tc51DeviceSettingActivity extends BaseMvvmActivity<ActivityTc51SettingBinding, DetailViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_CODE = 0;
    public static final int STATE_IDLE = 0;
    /**
     * Read only by the upgrade click here: at or below 20 the upgrade is refused with a low-power
     * tip, so 20 blocks and 21 lets it proceed.
     */
    public int batteryLevel;
    /**
     * Holds the firmware version string reported by the brush, set in showVersion; while it is
     * null or empty the upgrade click does nothing at all.
     */
    public String deviceName;
    /**
     * Holds the device number from detailLive, not a MAC; it is set in showVersion and must be
     * non-null when the status observer asks for the latest driver.
     */
    public String deviceAddress;
    public boolean isScanning;
    public boolean isUpgrading;
    public boolean isReturning;
    public boolean isSyncing;
    public boolean isBound;
    public int retryCount;
    public final String logTag = "TbNewDeviceSettingActivity";
    /**
     * Reset to "TC51" in initView and sent with the firmware, driver and manual requests, so all
     * three use the same product code.
     */
    public String productCode = "TC51";

    /**
     * Added to ListenerRegistry for this device's MAC in initData and removed in onDestroy;
     * removal works by this same instance, so the field must not be replaced.
     */
    public final DevicesModelCallbackAdapter connectCallback = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Tc51DeviceSettingActivity activity = Tc51DeviceSettingActivity.this;
            // Connection events are dropped while another activity is on top, so this screen only
            // reacts while it is the visible one.
            if (!Objects.equals(topActivity, activity)) {
                return;
            }
            if (bleDevice != null) {
                // On a live link the loading view closes and the device number is shown, then
                // device info is queried after 1 s and a further queued action runs after 1.5 s,
                // so the two steps run in that order.
                if (BleHelper.isConnected(bleDevice)) {
                    activity.dismissLoading();
                    activity.updateDeviceName();
                    new Handler().postDelayed(activity::connectDevice, 1000L);
                    new Handler().postDelayed(new androidx.activity.PostedAction(19, activity), 1500L);
                } else {
                    // A null device is ignored entirely; a device that is not connected hands the
                    // work to ActionRunnable on the main thread.
                    activity.runOnUiThread(new ActionRunnable(18, activity));
                }
            }
        }
    };

    /**
     * Added to BleListenerRegistry2 per MAC in initData and removed by the same instance in
     * onDestroy.
     */
    public final Tc51CallbackAdapter deviceEventListener = new Tc51CallbackAdapter() {
        @Override
        public final void onEventProgress(BleDevice bleDevice, int progress) {
            Tc51DeviceSettingActivity activity = Tc51DeviceSettingActivity.this;
            // runOnUiThread moves the progress update onto the main thread when the callback
            // arrives on another thread, since ControlUiUpdateTask works on the views.
            activity.runOnUiThread(new ControlUiUpdateTask(progress, activity, 7));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onEventMessage(BleDevice bleDevice, String functionCode, DeviceVersionData versionData) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Tc51DeviceSettingActivity activity = Tc51DeviceSettingActivity.this;
            if (!Objects.equals(topActivity, activity)) {
                return;
            }
            LogUtil.debug(LogUtil.INSTANCE, activity.logTag + "----版本---" + versionData.bleVersion, null, 14);
            // showVersion sets a label, so it is posted to the main thread as well.
            activity.runOnUiThread(() -> activity.showVersion(versionData));
        }

        @Override
        public final void onEventRecord(BleDevice bleDevice, String functionCode, Tc51DeviceSettings tc51DeviceInfoBean) {
            Tc51DeviceSettingActivity activity = Tc51DeviceSettingActivity.this;
            if (!Objects.equals(ActivityUtils.getTopActivity(), activity)) {
                return;
            }
            // The record is always applied to the views, even when the code that follows sends no
            // further query.
            activity.runOnUiThread(new MainUiRunnable(activity, 0, tc51DeviceInfoBean));
            // Only function code "11" triggers the follow-up public data query, and only while the
            // MAC still has a live connection.
            if ("11".equals(functionCode)) {
                DeviceDetails details = activity.getViewModel().detailLive.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (BleHelper.isMacConnected(mac)) {
                    // Creates the shared DataCommandManager once under the class lock before the
                    // static query runs.
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Objects.requireNonNull(DataCommandManager.instance);
                    DeviceDetails current = activity.getViewModel().detailLive.getValue();
                    DataCommandManager.queryPublicDataWithCallback(current != null ? current.getDeviceMac() : null, null);
                }
            }
        }
    };

    /**
     * The brush reported its firmware version: it is shown and sent with the device number to the
     * firmware check, whose answer arrives in statusLive.
     */
    public final void showVersion(DeviceVersionData versionData) {
        // deviceName and deviceAddress are both set here before the check starts; the status
        // observer and the upgrade click read them later.
        deviceName = versionData.bleVersion;
        DeviceDetails details = getViewModel().detailLive.getValue();
        deviceAddress = details != null ? details.getDeviceNo() : null;
        getBinding().labelFive.setText(deviceName);
        SettingLatestFirmwareContinuationKt.getLatestFirmware(getViewModel(), deviceName, String.valueOf(deviceAddress), productCode, 1);
    }

    /**
     * The backend removed the device: it leaves the cache, the link is dropped and the device's
     * screens close.
     */
    public final void onDeviceDeleted() {
        // Runs for any value on messageLive; the cache entry goes first, then the link is dropped
        // by the same MAC.
        DeviceDetails details = getViewModel().detailLive.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        DeviceCache.removeByMac(mac);
        BleHelper.disconnectByMac(mac);
        // The control screen is closed as well, so leaving this screen does not return to a screen
        // for a device that no longer exists.
        ActivityUtils.finishActivity(Tc51ControlActivity.class);
        finish();
    }

    @SuppressLint("SetTextI18n")
    public final void updateDeviceName() {
        ActivityTc51SettingBinding binding = getBinding();
        DeviceDetails details = getViewModel().detailLive.getValue();
        String deviceNo = details != null ? details.getDeviceNo() : null;
        binding.labelThree.setText(deviceNo);
    }

    /**
     * Does nothing while the MAC is not connected; it is called from initData, onRestart and 1 s
     * after a connection event.
     */
    public final void connectDevice() {
        DeviceDetails details = getViewModel().detailLive.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Objects.requireNonNull(DataCommandManager.instance);
            DeviceDetails current = getViewModel().detailLive.getValue();
            DataCommandManager.queryDeviceInfo(current != null ? current.getDeviceMac() : null);
        }
    }

    @Override
    public final void onDestroy() {
        // Both listeners are removed by the MAC and the same instances added in initData; a null
        // MAC throws here, before super.onDestroy runs.
        Objects.requireNonNull(BleListenerRegistry2.getInstance());
        DeviceDetails details = getViewModel().detailLive.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        Objects.requireNonNull(mac);
        BleListenerRegistry2.removeListenerForMac(mac, deviceEventListener);
        Objects.requireNonNull(ListenerRegistry.getInstance());
        DeviceDetails current = getViewModel().detailLive.getValue();
        String currentMac = current != null ? current.getDeviceMac() : null;
        Objects.requireNonNull(currentMac);
        ListenerRegistry.removeListener(currentMac, connectCallback);
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Device info is queried again each time the screen comes back after being stopped.
        connectDevice();
        isReturning = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityTc51SettingBinding binding = getBinding();
        DeviceDetails details = Objects.requireNonNull(getViewModel().detailLive.getValue());
        String mac = Objects.requireNonNull(details.getDeviceMac());
        // The name is read from DeviceCache on every resume, so labelFour follows the cached name
        // rather than the intent data; a missing detail or MAC throws here.
        binding.labelFour.setText(DeviceCache.getDeviceName(mac));
    }

    @Override
    public final void initData() {
        Objects.requireNonNull(ListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().detailLive.getValue();
        String mac = details != null ? details.getDeviceMac() : null;
        Objects.requireNonNull(mac);
        ListenerRegistry.addListener(mac, connectCallback);
        Objects.requireNonNull(BleListenerRegistry2.getInstance());
        DeviceDetails current = getViewModel().detailLive.getValue();
        String currentMac = current != null ? current.getDeviceMac() : null;
        Objects.requireNonNull(currentMac);
        BleListenerRegistry2.addListenerForMac(currentMac, deviceEventListener);
        connectDevice();
        // The emitted value is ignored; any emission on messageLive deletes the device locally.
        getViewModel().messageLive.observe(this, o -> onDeviceDeleted());

        // A disconnected brush only gets a tip. A pending BLE update shows labelTwo, and otherwise
        // the latest-driver lookup starts with the values showVersion stored.
        LiveData statusLive = getViewModel().statusLive;
        Function1 statusObserver = o -> {
            BleUpdateInfo updateInfo = (BleUpdateInfo) o;
            DeviceDetails detail = getViewModel().detailLive.getValue();
            String deviceMac = detail != null ? detail.getDeviceMac() : null;
            if (!BleHelper.isMacConnected(deviceMac)) {
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            } else if (updateInfo != null) {
                if (updateInfo.isUpgraded()) {
                    getBinding().labelTwo.setVisibility(View.VISIBLE);
                } else {
                    // No BLE update pending: ask for the latest driver instead
                    DetailViewModel viewModel = getViewModel();
                    // Both values throw if showVersion has not run yet.
                    String name = Objects.requireNonNull(deviceName);
                    String address = Objects.requireNonNull(deviceAddress);
                    String code = productCode;
                    viewModel.launchUI(new ClearStatusAction(viewModel), new LatestDriverContinuation(name, viewModel, address, code, null));
                }
            }
            return Unit.INSTANCE;
        };
        // The upgrade click reads statusLive's current value later, so the latest value here also
        // decides the OTA fallback path.
        statusLive.observe(this, new ForwardingObserver(statusObserver, 22));

        LiveData progressLive = getViewModel().progressLive;
        // This observer also controls labelTwo: it hides the label when the driver is not
        // upgraded, so a later progress value can hide what the status observer showed.
        Function1 progressObserver = o -> {
            DriverUpdateInfo driverInfo = (DriverUpdateInfo) o;
            DeviceDetails detail = getViewModel().detailLive.getValue();
            String deviceMac = detail != null ? detail.getDeviceMac() : null;
            if (!BleHelper.isMacConnected(deviceMac)) {
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            } else if (driverInfo != null) {
                if (driverInfo.isUpgraded()) {
                    getBinding().labelTwo.setVisibility(View.VISIBLE);
                } else {
                    getBinding().labelTwo.setVisibility(View.GONE);
                }
            }
            return Unit.INSTANCE;
        };
        progressLive.observe(this, new LiveDataObserver(progressObserver, 18));

        LiveData navigationLive = getViewModel().navigationLive;
        Function1 manualObserver = o -> {
            UserManualBean manual = (UserManualBean) o;
            if (manual != null) {
                // Example: a displayed value of 1 shows the divider and the manual row; null, 0 or
                // 2 hides both.
                Integer status = manual.getDisplayed();
                // Both rows are shown only when the status is 1
                if (status == null || status.intValue() != 1) {
                    getBinding().divider.setVisibility(View.GONE);
                    getBinding().sectionThree.setVisibility(View.GONE);
                } else {
                    getBinding().divider.setVisibility(View.VISIBLE);
                    getBinding().sectionThree.setVisibility(View.VISIBLE);
                }
            }
            return Unit.INSTANCE;
        };
        navigationLive.observe(this, new FunctionObserver(manualObserver, 16));

        DetailViewModel viewModel = getViewModel();
        String code = productCode;
        // The manual request is started only after all three observers above are registered.
        viewModel.launchUI(NoOpActionK.instance, new GetProductManualUrlCoroutine(viewModel, code, null));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializableExtra;
        // From API 33 the typed overload is used; on older versions the instanceof check turns an
        // extra of the wrong type into null instead of a cast failure.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = extra instanceof DeviceDetails ? extra : null;
        }
        DeviceDetails data = (DeviceDetails) serializableExtra;
        getViewModel().getDetail().setValue(data);
        // The product code is set again here, so every request made after this point uses "TC51".
        productCode = "TC51";

        // Requires a known version, a live link and a battery above 20. A driver update flagged as
        // upgraded takes priority and starts DFU with the driver info and true; otherwise any BLE
        // update info starts DFU with false; with neither value set nothing happens.
        Function1 upgradeClick = o -> {
            if (!TextUtils.isEmpty(deviceName)) {
                DeviceDetails detail = getViewModel().detailLive.getValue();
                String mac = detail != null ? detail.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else if (batteryLevel <= 20) {
                    TipToaster.showTip(TipToaster.INSTANCE, getString(R.string.update_low_power));
                } else {
                    if (getViewModel().progressLive.getValue() != null) {
                        // A null MAC, number or id throws before the DFU screen is started.
                        DriverUpdateInfo driverInfo = (DriverUpdateInfo) Objects.requireNonNull(getViewModel().progressLive.getValue());
                        if (driverInfo.isUpgraded()) {
                            DeviceDetails macDetails = getViewModel().detailLive.getValue();
                            String deviceMac = Objects.requireNonNull(macDetails != null ? macDetails.getDeviceMac() : null);
                            DeviceDetails noDetails = getViewModel().detailLive.getValue();
                            String deviceNo = Objects.requireNonNull(noDetails != null ? noDetails.getDeviceNo() : null);
                            DeviceDetails idDetails = getViewModel().detailLive.getValue();
                            String deviceId = Objects.requireNonNull(idDetails != null ? idDetails.getDeviceId() : null);
                            String code = productCode;
                            String name = deviceName;
                            DriverUpdateInfo latest = (DriverUpdateInfo) Objects.requireNonNull(getViewModel().progressLive.getValue());
                            DfuOtaActivity.Launcher.start(this, deviceMac, deviceNo, deviceId, code, name, null, latest, true);
                            return Unit.INSTANCE;
                        }
                    }
                    // The fallback path is reached when progressLive is empty or its driver info
                    // is not flagged as upgraded.
                    if (getViewModel().statusLive.getValue() != null) {
                        DeviceDetails macDetails = getViewModel().detailLive.getValue();
                        String deviceMac = Objects.requireNonNull(macDetails != null ? macDetails.getDeviceMac() : null);
                        DeviceDetails noDetails = getViewModel().detailLive.getValue();
                        String deviceNo = Objects.requireNonNull(noDetails != null ? noDetails.getDeviceNo() : null);
                        DeviceDetails idDetails = getViewModel().detailLive.getValue();
                        String deviceId = Objects.requireNonNull(idDetails != null ? idDetails.getDeviceId() : null);
                        String code = productCode;
                        String name = deviceName;
                        BleUpdateInfo updateInfo = (BleUpdateInfo) Objects.requireNonNull(getViewModel().statusLive.getValue());
                        DfuOtaActivity.Launcher.start(this, deviceMac, deviceNo, deviceId, code, name, updateInfo, null, false);
                    }
                }
            }
            return Unit.INSTANCE;
        };
        ViewExtensionsKt.bindClick(getBinding().sectionOne, upgradeClick);

        Function1 calibrateClick = o -> {
            DeviceDetails detail = getViewModel().detailLive.getValue();
            String mac = detail != null ? detail.getDeviceMac() : null;
            if (!BleHelper.isMacConnected(mac)) {
                TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            } else {
                // Calibration gets the whole DeviceDetails object rather than single fields.
                CalibrateFirstActivity.Launcher.start(this, getViewModel().detailLive.getValue());
            }
            return Unit.INSTANCE;
        };
        ViewExtensionsKt.bindClick(getBinding().sectionFive, calibrateClick);

        getBinding().checkBoxSecondary.setOnClickListener(new ActivityClickListener(1, this));

        getBinding().checkBoxTertiary.setOnClickListener(new SettingClickListener(0, this));

        // The device number comes from the intent data and is shown at once, before any connection
        // event arrives.
        updateDeviceName();

        Function1 informationClick = o -> {
            // Unlike the other rows, the information row needs no live link, but it throws if the
            // id, product code or MAC is null.
            DeviceDetails idDetails = getViewModel().detailLive.getValue();
            String deviceId = Objects.requireNonNull(idDetails != null ? idDetails.getDeviceId() : null);
            DeviceDetails modelDetails = getViewModel().detailLive.getValue();
            String deviceModel = Objects.requireNonNull(modelDetails != null ? modelDetails.getProductCode() : null);
            DeviceDetails macDetails = getViewModel().detailLive.getValue();
            String mac = Objects.requireNonNull(macDetails != null ? macDetails.getDeviceMac() : null);
            Tc51InformationAddActivity.Launcher.start(this, deviceId, deviceModel, 2, mac);
            return Unit.INSTANCE;
        };
        ViewExtensionsKt.bindClick(getBinding().sectionTwo, informationClick);

        // Factory reset needs a live connection and asks for confirmation before
        // Tc51SettingSyncListener runs.
        Function1 factoryResetClick = o -> {
            // The reset is confirmed in a tip dialog, and only then does Tc51SettingSyncListener
            // get control.
            DeviceDetails detail = getViewModel().detailLive.getValue();
            String mac = detail != null ? detail.getDeviceMac() : null;
            if (!BleHelper.isMacConnected(mac)) {
                TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
            } else {
                String hint = getString(R.string.factory_data_reset_hint);
                String tip = getString(R.string.factory_data_reset_tip);
                DialogHelper.showTipDialog(this, hint, tip, new Tc51SettingSyncListener(this));
            }
            return Unit.INSTANCE;
        };
        ViewExtensionsKt.bindClick(getBinding().sectionFour, factoryResetClick);

        Function1 deleteClick = o -> {
            String title = getString(R.string.confirm_delete_device);
            String message = getString(R.string.delete_confirm);
            String cancel = getString(R.string.main_pop_cancel);
            String confirm = getString(R.string.delete);
            // Delete needs no connection; the confirm button is red, and
            // Tc51SettingRefreshListener handles the choice.
            DialogHelper.showConfirmDialog(this, title, message, cancel, confirm, false, "RED", false, false, new Tc51SettingRefreshListener(this));
            return Unit.INSTANCE;
        };
        ViewExtensionsKt.bindClick(getBinding().saveButton, deleteClick);

        // sectionThree is the row whose visibility the manual observer sets.
        getBinding().sectionThree.setOnClickListener(new ViewClickDispatcher(3, this));

        // Single debouncing drops repeated taps on the container that come too close together.
        ClickUtils.applySingleDebouncing(getBinding().container, new DeviceClickListener(this, 21));
    }
}
