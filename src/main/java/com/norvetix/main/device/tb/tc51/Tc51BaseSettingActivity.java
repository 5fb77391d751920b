/*
 * Settings screen for a TC51 base tied to a device. It reads the device details from the launching
 * intent, registers a connection listener and a device-event listener keyed by the base's MAC, and
 * removes both in onDestroy. Once the base is connected it asks for device info. Replies fill in
 * the power level and settings and report the firmware version, which starts a latest-firmware
 * lookup whose answer in statusLive shows or hides textFirst. Clicks on the firmware row, reset
 * row, delete button and three checkboxes check the BLE link before opening a dialog, starting the
 * DFU screen or sending a command.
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


import app.base2.BaseMvvmActivity;
import app.device.DeviceSettings;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import app.binding2.TcBaseSettingBinding;
import app.dialog.DialogHelper;
import app.binding4.ViewExtensionsKt;
import app.log.LogUtil;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.TbDataCommands;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.DriverUpdateInfo;
import app.device.callbacks3.ForwardingObserver;
import app.toothbrush.control3.BaseSettingStatusPoster;
import app.toothbrush.control3.SettingStatusCallback;
import app.tasks.ActionRunnable;
import app.toast.TipToaster;
import app.device.fl71.DeviceUiRunnable;
import app.device.fl71.LiveDataObserver;
import app.ble.device.DeviceVersionData;
import app.viewmodel2.RecordViewModel;
import app.viewmodel2.GetLatestFirmwareCoroutineKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

/**
 * The base's MAC is never cached: each handler re-reads it from detailLive through
 * getDeviceSlave(), so a missing details or slave yields a null MAC, which the listener setup and
 * teardown reject with checkNotNull.
 */
public final class Tc51BaseSettingActivity extends BaseMvvmActivity<TcBaseSettingBinding, RecordViewModel> {
    /**
     * Product model sent to the firmware lookup and to the DFU screen. The constructor and
     * initData both set it to "TC51".
     */
    public String productModel;
    /**
     * Cleared in onRestart after the connection state has been re-queried.
     */
    public boolean needsRefresh;
    public String cachedName;

    public boolean pendingAction;
    /**
     * Last level reported by onEventText. The firmware-update click refuses to proceed while it is
     * 20 or below, and it starts at 0 until the device reports.
     */
    public int powerLevel;
    /**
     * Despite its name, showVersion fills it with the firmware version string reported by the
     * base. An empty value makes the firmware row ignore clicks, so that row only works after a
     * version has arrived.
     */
    public String deviceMac;
    /**
     * Prefix for the debug log line written when a version arrives.
     */
    public final String logTag;

    /**
     * Connection callback, registered in initListeners under the base's MAC and removed in
     * onDestroy.
     */
    public final DevicesModelCallbackAdapter connectListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            Activity top = ActivityUtils.getTopActivity();
            // Events that arrive while another activity is in front are dropped, so a background
            // instance of this screen does not update itself.
            if (!Intrinsics.areEqual(top, Tc51BaseSettingActivity.this)) return;

            if (bleDevice == null) return;

            if (BleHelper.isConnected(bleDevice)) {
                dismissLoading();
                updateDeviceName();

                // Both delays count from the moment the connect event arrives. The device-info
                // query runs 1000 ms after the event, and the second posted action runs 500 ms
                // after that query. Each new Handler() binds to the looper of the thread
                // delivering this callback.
                new Handler().postDelayed(Tc51BaseSettingActivity.this::refreshBindingState, 1000L);
                new Handler().postDelayed(new androidx.activity.PostedAction(18, Tc51BaseSettingActivity.this), 1500L);
            } else {
                // Disconnect (or any state other than connected) is handled on the UI thread
                // through the posted runnable.
                runOnUiThread(new ActionRunnable(17, Tc51BaseSettingActivity.this));
            }
        }
    };

    /**
     * Receives parsed device events for the base's MAC via BleListenerRegistry2.
     */
    public final Tc51CallbackAdapter deviceEventListener = new Tc51CallbackAdapter() {
        @Override
        public final void onEventCount(BleDevice bleDevice, int eventCode) {
            // Unlike the other two events, this one is forwarded without checking that this screen
            // is on top.
            runOnUiThread(new DeviceUiRunnable(eventCode, Tc51BaseSettingActivity.this, 6));
        }

        @Override
        public final void onEventText(BleDevice bleDevice, String functionCode, DeviceSettings deviceSettings) {
            Activity top = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(top, Tc51BaseSettingActivity.this)) return;

            // Stored before the UI update so that a firmware-row click sees the new level even if
            // the posted task has not run yet.
            powerLevel = deviceSettings.getLevel();
            runOnUiThread(new DeviceUpdateTask(Tc51BaseSettingActivity.this, 28, deviceSettings));

            // Only function code "11" triggers a follow-up, and only while the base is still
            // connected. Other codes just update the level and the UI.
            if (Intrinsics.areEqual(functionCode, "11")) {
                // Function code "11": request the base info again while the device is connected
                DeviceDetails details = getViewModel().detailLive.getValue();
                DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
                String mac = slave != null ? slave.getMacAddress() : null;
                if (BleHelper.isMacConnected(mac)) {
                    // Double-checked lazy creation under the class lock guarantees the shared
                    // DataCommandManager exists before the static query is issued.
                    if (DataCommandManager.instance == null) {
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DeviceDetails currentDetails = getViewModel().detailLive.getValue();
                    DeviceSlaveBean currentSlave = currentDetails != null ? currentDetails.getDeviceSlave() : null;
                    String currentMac = currentSlave != null ? currentSlave.getMacAddress() : null;
                    // A null callback is passed, so the reply comes back through the registered
                    // listeners rather than a one-off handler.
                    DataCommandManager.queryPublicDataWithCallback(currentMac, null);
                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onEventMessage(BleDevice bleDevice, String functionCode, DeviceVersionData deviceVersionData) {
            // The debug log and the version display are skipped when another activity is on top.
            Activity top = ActivityUtils.getTopActivity();
            if (!Intrinsics.areEqual(top, Tc51BaseSettingActivity.this)) return;

            LogUtil.debug(LogUtil.INSTANCE, logTag + "----版本---" + deviceVersionData.bleVersion, null, 14);
            // The listener may be called off the main thread, so the view update is posted to the
            // UI thread.
            runOnUiThread(() -> showVersion(deviceVersionData));
        }
    };

    /**
     * The base reported its firmware version: it is shown and sent with the base's device number
     * to the firmware check (device type 2), whose answer arrives in statusLive.
     */
    public final void showVersion(DeviceVersionData versionData) {
        // The version goes into deviceMac, which the firmware row later requires to be non-empty
        // and passes to DfuOtaActivity.
        deviceMac = versionData.bleVersion;
        getBinding().textThird.setText(deviceMac);
        DeviceDetails details = getViewModel().detailLive.getValue();
        DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
        // The device number is converted with String.valueOf, so a missing slave sends the text
        // "null" instead of failing. The trailing 2 is the device-type argument of the lookup.
        GetLatestFirmwareCoroutineKt.getLatestFirmware(getViewModel(), deviceMac, String.valueOf(slave != null ? slave.getDeviceNo() : null), productModel, 2);
    }

    @SuppressLint("SetTextI18n")
    public final void updateDeviceName() {
        TcBaseSettingBinding binding = getBinding();
        DeviceDetails details = getViewModel().detailLive.getValue();
        String name = details != null ? details.getDeviceNo() : null;
        binding.textSecond.setText(name);
    }

    /**
     * Sends a device-info query only when the base's MAC is currently connected. Otherwise it does
     * nothing, and the connectListener calls it again after a reconnect.
     */
    public final void refreshBindingState() {
        DeviceDetails details = getViewModel().detailLive.getValue();
        DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
        String mac = slave != null ? slave.getMacAddress() : null;
        boolean isConnected = BleHelper.isMacConnected(mac);
        if (isConnected) {
            // Ask the connected device for its current info
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails currentDetails = getViewModel().detailLive.getValue();
            DeviceSlaveBean currentSlave = currentDetails != null ? currentDetails.getDeviceSlave() : null;
            String currentMac = currentSlave != null ? currentSlave.getMacAddress() : null;
            DataCommandManager.queryDeviceInfo(currentMac);
        }
    }

    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails details = getViewModel().detailLive.getValue();
        DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
        String mac = slave != null ? slave.getMacAddress() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.removeListenerForMac(mac, deviceEventListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails currentDetails = getViewModel().detailLive.getValue();
        DeviceSlaveBean currentSlave = currentDetails != null ? currentDetails.getDeviceSlave() : null;
        String currentMac = currentSlave != null ? currentSlave.getMacAddress() : null;
        Intrinsics.checkNotNull(currentMac);
        ListenerRegistry.removeListener(currentMac, connectListener);
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        // Returning from another screen, such as the DFU activity, re-queries the base so the
        // displayed info is current.
        super.onRestart();
        refreshBindingState();
        needsRefresh = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().detailLive.getValue();
        DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
        String mac = slave != null ? slave.getMacAddress() : null;
        Intrinsics.checkNotNull(mac);
        ListenerRegistry.addListener(mac, connectListener);
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails currentDetails = getViewModel().detailLive.getValue();
        DeviceSlaveBean currentSlave = currentDetails != null ? currentDetails.getDeviceSlave() : null;
        String currentMac = currentSlave != null ? currentSlave.getMacAddress() : null;
        Intrinsics.checkNotNull(currentMac);
        BleListenerRegistry2.addListenerForMac(currentMac, deviceEventListener);

        refreshBindingState();

        // Firmware-check result from getLatestFirmware. While disconnected it only shows a toast.
        // Otherwise textFirst is visible exactly when isUpgraded() is true, and a null value
        // leaves it unchanged.
        getViewModel().statusLive.observe(this, new ForwardingObserver(new Function1() {
            @Override
            public Object invoke(Object obj) {
                BleUpdateInfo info = (BleUpdateInfo) obj;
                DeviceDetails details = getViewModel().detailLive.getValue();
                DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
                String mac = slave != null ? slave.getMacAddress() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return Unit.INSTANCE;
                }
                if (info != null) {
                    if (info.isUpgraded()) {
                        getBinding().textFirst.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().textFirst.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }, 19));

        // Uses the same visibility rule as the statusLive observer, applied to values posted on
        // progressLive.
        getViewModel().progressLive.observe(this, new LiveDataObserver(new Function1() {
            @Override
            public Object invoke(Object obj) {
                BleUpdateInfo info = (BleUpdateInfo) obj;
                DeviceDetails details = getViewModel().detailLive.getValue();
                DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
                String mac = slave != null ? slave.getMacAddress() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                    return Unit.INSTANCE;
                }
                if (info != null) {
                    if (info.isUpgraded()) {
                        getBinding().textFirst.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().textFirst.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }, 15));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        DeviceDetails deviceDetails;
        // API 33 added the typed getSerializableExtra. Older versions use the untyped call, where
        // the instanceof check turns a wrong type into null instead of a ClassCastException.
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetails = (DeviceDetails) intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Object obj = intent.getSerializableExtra("deviceDetails");
            deviceDetails = (DeviceDetails) (obj instanceof DeviceDetails ? obj : null);
        }
        getViewModel().getRecord().setValue(deviceDetails);
        productModel = "TC51";

        // Firmware-update row. It proceeds only when a version is known, the base is connected,
        // the power level is above 20 and a firmware-check result exists. For example, a level of
        // 20 shows the low-power tip, while 21 continues to the DFU launch.
        ViewExtensionsKt.setOnClick(getBinding().layoutFirst, new Function1() {
            @Override
            public Object invoke(Object obj) {
                if (!TextUtils.isEmpty(deviceMac)) {
                    DeviceDetails details = getViewModel().detailLive.getValue();
                    DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
                    String connectedMac = slave != null ? slave.getMacAddress() : null;
                    if (!BleHelper.isMacConnected(connectedMac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        return Unit.INSTANCE;
                    }
                    if (powerLevel <= 20) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, getString(R.string.update_low_power));
                        return Unit.INSTANCE;
                    }
                    // A null statusLive means the latest-firmware lookup has not answered yet, so
                    // the click is silently ignored.
                    if (getViewModel().statusLive.getValue() != null) {
                        int flag = DfuOtaActivity.DEFAULT_STATE;
                        DeviceDetails macDetails = getViewModel().detailLive.getValue();
                        DeviceSlaveBean macSlave = macDetails != null ? macDetails.getDeviceSlave() : null;
                        // String.valueOf turns a missing MAC or device number into the text
                        // "null", whereas a missing device id fails checkNotNull just below.
                        String mac = String.valueOf(macSlave != null ? macSlave.getMacAddress() : null);
                        DeviceDetails noDetails = getViewModel().detailLive.getValue();
                        DeviceSlaveBean noSlave = noDetails != null ? noDetails.getDeviceSlave() : null;
                        String devNo = String.valueOf(noSlave != null ? noSlave.getDeviceNo() : null);
                        DeviceDetails idDetails = getViewModel().detailLive.getValue();
                        String id = idDetails != null ? idDetails.getDeviceId() : null;
                        Intrinsics.checkNotNull(id);
                        String model = productModel;
                        String mac2 = deviceMac;
                        Object info = getViewModel().statusLive.getValue();
                        Intrinsics.checkNotNull(info);

                        // The version string from deviceMac and the firmware-check result are
                        // handed to DfuOtaActivity together with the base's identifiers.
                        DfuOtaActivity.Launcher.start(Tc51BaseSettingActivity.this, mac, devNo, id, model, mac2, (BleUpdateInfo) info, null, false);
                    }
                }
                return Unit.INSTANCE;
            }
        });

        updateDeviceName();

        // Factory-reset row. When connected it asks for confirmation, and BaseSettingSyncCallback
        // handles the user's answer.
        ViewExtensionsKt.setOnClick(getBinding().layoutSecond, new Function1() {
            @Override
            public Object invoke(Object obj) {
                DeviceDetails details = getViewModel().detailLive.getValue();
                DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
                String mac = slave != null ? slave.getMacAddress() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    return Unit.INSTANCE;
                }
                String hint = getString(R.string.factory_data_reset_hint);
                String tip = getString(R.string.factory_data_reset_tip);

                DialogHelper.showCancelConfirm(Tc51BaseSettingActivity.this, hint, tip, new BaseSettingSyncCallback(Tc51BaseSettingActivity.this));
                return Unit.INSTANCE;
            }
        });

        // The delete prompt uses red styling, and BaseSettingActionCallback handles the choice.
        // Unlike the other actions, no connection check is done first.
        ViewExtensionsKt.setOnClick(getBinding().saveButton, new Function1() {
            @Override
            public Object invoke(Object obj) {
                DialogHelper.showConfirmDialog(Tc51BaseSettingActivity.this, getString(R.string.confirm_delete_device), getString(R.string.delete_confirm), getString(R.string.main_pop_cancel), getString(R.string.delete), false, "RED", false, false, new BaseSettingActionCallback(Tc51BaseSettingActivity.this));
                return Unit.INSTANCE;
            }
        });

        // The click has already flipped the checkbox by the time this runs. With an empty MAC
        // nothing is sent.
        ViewExtensionsKt.setOnClick(getBinding().checkBoxFirst, new Function1() {
            @Override
            public Object invoke(Object obj) {
                DeviceDetails details = getViewModel().detailLive.getValue();
                DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
                String mac = slave != null ? slave.getMacAddress() : null;
                if (!(mac == null || mac.length() == 0)) {
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        // When disconnected, the flip is undone so the box keeps matching the
                        // device.
                        getBinding().checkBoxFirst.setChecked(!getBinding().checkBoxFirst.isChecked());
                    } else {
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        boolean checked = getBinding().checkBoxFirst.isChecked();
                        DeviceDetails currentDetails = getViewModel().detailLive.getValue();
                        DeviceSlaveBean currentSlave = currentDetails != null ? currentDetails.getDeviceSlave() : null;
                        String currentMac = currentSlave != null ? currentSlave.getMacAddress() : null;
                        // Sends the box's new checked state for the base's MAC.
                        TbDataCommands.setFlag(currentMac, checked);
                    }
                }
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setOnClick(getBinding().checkBoxSecond, new Function1() {
            @Override
            public Object invoke(Object obj) {
                DeviceDetails details = getViewModel().detailLive.getValue();
                DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
                String mac = slave != null ? slave.getMacAddress() : null;
                if (!(mac == null || mac.length() == 0)) {
                    // When disconnected, the toggle is reverted as for the first checkbox.
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        getBinding().checkBoxSecond.setChecked(!getBinding().checkBoxSecond.isChecked());
                    } else {
                        DeviceDetails checkDetails = getViewModel().detailLive.getValue();
                        DeviceSlaveBean checkSlave = checkDetails != null ? checkDetails.getDeviceSlave() : null;
                        String checkMac = checkSlave != null ? checkSlave.getMacAddress() : null;
                        // The connection is checked a second time before the command is built.
                        if (BleHelper.isMacConnected(checkMac)) {
                            if (TbDataCommands.instance == null) {
                                synchronized (TbDataCommands.class) {
                                    if (TbDataCommands.instance == null) {
                                        TbDataCommands.instance = new TbDataCommands();
                                    }
                                }
                            }
                            Intrinsics.checkNotNull(TbDataCommands.instance);
                            // The value sent is the negation of the box's new state. For example,
                            // if a click leaves the box checked, enabled is false.
                            boolean enabled = !getBinding().checkBoxSecond.isChecked();
                            DeviceDetails currentDetails = getViewModel().detailLive.getValue();
                            DeviceSlaveBean currentSlave = currentDetails != null ? currentDetails.getDeviceSlave() : null;
                            String currentMac = currentSlave != null ? currentSlave.getMacAddress() : null;
                            // SettingStatusCallback receives the device's reply to this command.
                            TbDataCommands.setFlagWithListener(currentMac, new SettingStatusCallback(Tc51BaseSettingActivity.this), enabled);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setOnClick(getBinding().checkBoxThird, new Function1() {
            @Override
            public Object invoke(Object obj) {
                DeviceDetails details = getViewModel().detailLive.getValue();
                DeviceSlaveBean slave = details != null ? details.getDeviceSlave() : null;
                String mac = slave != null ? slave.getMacAddress() : null;
                if (!(mac == null || mac.length() == 0)) {
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                        // When disconnected, the toggle is reverted as for the other checkboxes.
                        getBinding().checkBoxThird.setChecked(!getBinding().checkBoxThird.isChecked());
                    } else {
                        // The checked state is encoded as a byte: checked gives 1 and unchecked
                        // gives 0.
                        int flag = getBinding().checkBoxThird.isChecked() ? 1 : 0;
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        DeviceSlaveBean currentSlave = null;
                        DeviceDetails currentDetails = getViewModel().detailLive.getValue();
                        if (currentDetails != null) {
                            currentSlave = currentDetails.getDeviceSlave();
                        }
                        // A slave is required here, so missing details throw instead of sending to
                        // a null MAC.
                        Intrinsics.checkNotNull(currentSlave);
                        // BaseSettingStatusPoster handles the device's reply to this byte write.
                        TbDataCommands.setByteWithCallback1(flag, currentSlave.getMacAddress(),
                                new BaseSettingStatusPoster(Tc51BaseSettingActivity.this));
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    public Tc51BaseSettingActivity() {
        // Both fields are fixed at construction, so they are set before initData or any listener
        // runs.
        this.logTag = "TbNewDeviceSettingActivity";
        this.productModel = "TC51";
    }

    public static final int INITIAL_VALUE = 0;
}
