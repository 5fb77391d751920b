/*
 * Settings screen for one Bluetooth device, identified by the DeviceDetails passed in the
 * launching intent under "deviceDetails". initData stores those details in the view model, wires
 * the click handlers of the settings rows and takes the product code from them. initListeners
 * registers two BLE callbacks keyed by the device MAC, queries device info, and observes
 * view-model LiveData for device state, BLE and driver firmware updates and the user manual.
 * Several row actions first check that the MAC is connected and toast ble_disconnect otherwise,
 * and some also gate on the device error code. All callback methods but onDeviceInfo ignore events
 * while another activity is on top, and onDestroy unregisters both callbacks with the same MAC
 * key.
 */
package com.norvetix.main.device.hd.hs51;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.PostedAction;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseMvvmActivity;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import cache.DeviceCache;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.HdCallbackAdapter;
import app.click.ClickDispatcher;
import app.click.DispatchClickListener;
import app.click.DispatchingClickListener;
import kotlin.collections.CollectionsKt;
import app.ble.BleDeviceListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.badge.BlockClickWrapper;
import app.badge.DeviceErrorCodes;
import app.context.AppContextHolder;
import app.binding2.ActivityHd52SettingBinding;
import app.dialog.DialogHelper;
import app.dialog.PopupUtils;
import app.device.callbacks4.DeviceEditActivity;
import app.binding4.ViewExtensionsKt;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ActivityStartObserver;
import app.device.callbacks3.ForwardingObserver;
import com.lxj.xpopup.core.PopupInfo;
import model.ValueLabel;
import app.device.callbacks.DurationSelectListener;
import setting.DustTimeSelectListener;
import app.device.callbacks.MultiResultCallback;
import app.device.callbacks.SettingClickListener;
import app.device.StylerState;
import app.device.callbacks3.PlaceholderRunnable;
import app.toast.TipToaster;
import app.ui.tasks.UiTaskRunnable;
import app.ble.device.DeviceVersionData;
import app.viewmodel.hs51.Hs51SettingViewModel;
import viewmodel.IgnoreErrorHandler;
import app.viewmodel.hs51.Hs51ProductManualUrlCoroutine;
import viewmodel.UpdateCheckCoroutine;
import viewmodel.UpdateCheckErrorHandler;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.main.device.hd.hd51.Hd51DustCleanActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the HD52 settings layout to Hs51SettingViewModel; the view model's deviceDetails LiveData
 * supplies the MAC, name, id and product code that the methods below read again on each use.
 */
public final class Hs51DeviceSettingActivity extends BaseMvvmActivity<ActivityHd52SettingBinding, Hs51SettingViewModel> {
    /** Log tag of this screen. */
    public final String tag = "Hs51DeviceSettingActivity";
    /**
     * Starts as "HD52" and is overwritten at the end of initData with the product code from the
     * intent's DeviceDetails; the manual lookup, the update check and the OTA launch read whatever
     * value it holds at the moment they run.
     */
    public String productCode = "HD52";
    /**
     * Address and name passed to the update check and the OTA launch; the update check needs both
     * non-null or checkNotNull throws, and the OTA row does nothing while the address is null or
     * empty.
     */
    public String deviceAddress;
    public String deviceName;

    public static final int defaultCode = 0;

    @SuppressLint({"SetTextI18n"})
    public final void updateDeviceName() {
        ActivityHd52SettingBinding hdSettingBinding2 = this.getMBinding();
        DeviceDetails deviceDetails = this.getViewModel().deviceDetails.getValue();
        String deviceDetails2 = deviceDetails != null ? deviceDetails.getName() : null;
        hdSettingBinding2.titleThird.setText(deviceDetails2);
    }

    /**
     * Sends a device-info query only while the MAC is connected; nothing is returned here, so any
     * answer reaches the screen only through a registered listener. Called from initListeners and
     * again from onRestart.
     */
    public final void syncDeviceData() {
        DeviceDetails deviceDetails = this.getViewModel().deviceDetails.getValue();
        String deviceDetails2 = deviceDetails != null ? deviceDetails.getMac() : null;
        if (BleHelper.isMacConnected(deviceDetails2)) {
            // Lazily create the shared command manager
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }

            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails deviceDetails3 = this.getViewModel().deviceDetails.getValue();
            DataCommandManager.queryDeviceInfo(deviceDetails3 != null ? deviceDetails3.getMac() : null);
        }

    }

    /**
     * Connection listener registered under the device MAC in initListeners. Both methods drop the
     * event unless this activity is the top activity, so no toast or refresh happens here while
     * another screen covers this one.
     */
    public final DevicesModelCallbackAdapter bleCallback = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            // A null device is ignored; a connected device ends the loading indicator, refreshes
            // the title and schedules a follow-up action one second later, otherwise a different
            // task is run on the UI thread.
            if (bleDevice != null) {
                if (BleHelper.isDeviceConnected(bleDevice)) {
                    activity.dismissLoading();
                    activity.updateDeviceName();
                    new Handler().postDelayed(new PostedAction(11, activity), 1000L);
                } else {
                    activity.runOnUiThread(new PlaceholderRunnable(2));
                }
            }
        }

        @Override
        public final void onGattError(BleDevice bleDevice, int errorCode, String functionCode) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            // Routes the GATT error code through the same tip mapping used by the settings rows.
            activity.showErrorCode(errorCode);
        }
    };

    /**
     * Device-data listener registered per MAC through BleDeviceListenerRegistry and removed in
     * onDestroy. The results are handed to runOnUiThread tasks, so the view work runs on the UI
     * thread whatever thread delivers them.
     */
    public final HdCallbackAdapter deviceInfoCallback = new HdCallbackAdapter() {
        @Override
        @SuppressLint({"SetTextI18n"})
        public final void onDeviceInfo(BleDevice bleDevice, DeviceVersionData deviceVersionData) {
            Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
            // Logs the reported BLE version; unlike the other callback methods, onDeviceInfo has
            // no top-activity check, so its update task runs even while another screen covers this
            // one.
            LogUtil.debug(LogUtil.INSTANCE, activity.tag + "----版本---" + deviceVersionData.bleVersion, null, 14);
            activity.runOnUiThread(new DeviceUpdateTask(activity, 12, deviceVersionData));
        }

        @Override
        @SuppressLint({"SetTextI18n"})
        public final void onStringResult(String functionCode, StylerState hs51DeviceInfoBean) {
            Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), activity)) {
                return;
            }
            // The state is posted to the UI first; only for function code "11" does it then
            // request the public data, and only while the MAC is connected.
            activity.runOnUiThread(new UiTaskRunnable(activity, 7, hs51DeviceInfoBean));
            if (Intrinsics.areEqual(functionCode, "11")) {
                DeviceDetails deviceDetails = activity.getViewModel().deviceDetails.getValue();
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
                    DeviceDetails deviceDetails2 = activity.getViewModel().deviceDetails.getValue();
                    // No reply callback is supplied for this request.
                    DataCommandManager.queryPublicDataWithCallback(deviceDetails2 != null ? deviceDetails2.getMac() : null, null);
                }
            }
        }
    };

    @Override
    public final void onRestart() {
        super.onRestart();
        this.syncDeviceData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHd52SettingBinding binding = this.getMBinding();
        DeviceDetails deviceDetails = this.getViewModel().deviceDetails.getValue();
        Intrinsics.checkNotNull(deviceDetails);
        String mac = deviceDetails.getMac();
        Intrinsics.checkNotNull(mac);
        String deviceName = DeviceCache.getDeviceName(mac);
        binding.titleFourth.setText(deviceName);
    }

    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetails = this.getViewModel().deviceDetails.getValue();
        String listenerKey = deviceDetails != null ? deviceDetails.getMac() : null;
        Intrinsics.checkNotNull(listenerKey);
        ListenerRegistry.addListener(listenerKey, this.bleCallback);
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails deviceDetails2 = this.getViewModel().deviceDetails.getValue();
        String macKey = deviceDetails2 != null ? deviceDetails2.getMac() : null;
        Intrinsics.checkNotNull(macKey);
        // onDestroy must remove these exact listener objects under the same MAC keys, or the
        // registries keep references to this activity.
        BleDeviceListenerRegistry.addListenerForMac(macKey, this.deviceInfoCallback);
        this.syncDeviceData();
        this.updateDeviceName();
        this.getViewModel().deviceState.observe(this, new MultiResultCallback(0, this));
        // Reacts to BLE firmware info: a disconnected device shows ble_disconnect, null is
        // ignored, an upgraded result shows the divider, and otherwise a new update check is
        // launched with the stored address, name and product code.
        Function1<BleUpdateInfo, Unit> onBleUpdateInfo = new Function1<BleUpdateInfo, Unit>() {
            @Override
            public Unit invoke(BleUpdateInfo bleUpdateInfo) {
                Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (bleUpdateInfo != null) {
                    if (bleUpdateInfo.isUpgraded()) {
                        activity.getMBinding().divider.setVisibility(View.VISIBLE);
                    } else {
                        Hs51SettingViewModel viewModel = activity.getViewModel();
                        String address = activity.deviceAddress;
                        // Throws if deviceAddress or deviceName is null; both must be set before a
                        // non-upgraded result arrives.
                        Intrinsics.checkNotNull(address);
                        String name = activity.deviceName;
                        Intrinsics.checkNotNull(name);
                        String code = activity.productCode;
                        viewModel.launch(new UpdateCheckErrorHandler(viewModel),
                                new UpdateCheckCoroutine(address, viewModel, name, code));
                    }
                }

                return Unit.INSTANCE;
            }
        };
        this.getViewModel().bleUpdateInfo.observe(this, new ActivityStartObserver(onBleUpdateInfo, 6));
        // Divider visibility follows the driver result directly, visible when isUpgraded() is true
        // and gone when false; a null value or a disconnected device leaves it unchanged, the
        // latter with a toast.
        Function1<DriverUpdateInfo, Unit> onDriverUpdateInfo = new Function1<DriverUpdateInfo, Unit>() {
            @Override
            public Unit invoke(DriverUpdateInfo driverUpdateInfo) {
                Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (driverUpdateInfo != null) {
                    if (driverUpdateInfo.isUpgraded()) {
                        activity.getMBinding().divider.setVisibility(View.VISIBLE);
                    } else {
                        activity.getMBinding().divider.setVisibility(View.GONE);
                    }
                }

                return Unit.INSTANCE;
            }
        };
        this.getViewModel().driverUpdateInfo.observe(this, new ActivityLaunchObserver(onDriverUpdateInfo, 6));
        // Shows layoutBottom only when getDisplayed() is exactly 1; a null or any other status
        // hides it, and a null bean leaves the row as it is. Example: status 0 gives GONE, status
        // 1 gives VISIBLE.
        Function1<UserManualBean, Unit> onUserManual = new Function1<UserManualBean, Unit>() {
            @Override
            public Unit invoke(UserManualBean userManualBean) {
                if (userManualBean != null) {
                    Integer status = userManualBean.getDisplayed();
                    ActivityHd52SettingBinding binding = Hs51DeviceSettingActivity.this.getMBinding();
                    if (status == null || status.intValue() != 1) {
                        binding.layoutBottom.setVisibility(View.GONE);
                    } else {
                        binding.layoutBottom.setVisibility(View.VISIBLE);
                    }
                }

                return Unit.INSTANCE;
            }
        };
        this.getViewModel().userManual.observe(this, new ForwardingObserver(onUserManual, 9));
        // Launched last, after all observers are attached, using the productCode value current at
        // this call.
        Hs51SettingViewModel viewModel = this.getViewModel();
        String code = this.productCode;
        Hs51ProductManualUrlCoroutine productInfoCoroutine = new Hs51ProductManualUrlCoroutine(viewModel, code);
        viewModel.launch(IgnoreErrorHandler.INSTANCE, productInfoCoroutine);
    }


    @Override
    public final void initData(Bundle bundle) {
        Intent intent = this.getIntent();
        Serializable serializableExtra;
        // API 33 added the typed getSerializableExtra overload; older versions use the untyped
        // call plus an instanceof check, so a missing or wrongly typed extra becomes null there.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            if (extra instanceof DeviceDetails) {
                serializableExtra = extra;
            } else {
                serializableExtra = null;
            }
        }

        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        // A null is stored as is; the checkNotNull calls later in initData and in initListeners
        // then throw.
        this.getViewModel().getDeviceDetails().setValue(deviceDetails);
        ActivityHd52SettingBinding binding = this.getMBinding();
        binding.checkBox.setOnClickListener(new SettingClickListener(this, 0));
        binding = this.getMBinding();
        binding.switchThird.setOnClickListener(new DispatchClickListener(14, this));
        binding = this.getMBinding();
        binding.switchFirst.setOnClickListener(new ClickDispatcher(this, 17));
        binding = this.getMBinding();
        binding.switchSecond.setOnClickListener(new BlockClickWrapper(14, this));
        binding = this.getMBinding();
        // Opens a wheel picker of four durations after two gates: the MAC must be connected, and
        // the device error code must be 0 or 35; any other code shows its tip through
        // showErrorCode instead.
        Function1<LinearLayout, Unit> onDurationClick = new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout linearLayout) {
                Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTip(TipToaster.Companion, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    DeviceDetails current = activity.getViewModel().deviceDetails.getValue();
                    Intrinsics.checkNotNull(current);
                    int errorCode = DeviceErrorCodes.getErrorCode(current);
                    if (errorCode != 0 && errorCode != 35) {
                        activity.showErrorCode(errorCode);
                    } else {
                        // The picker always starts on "15min" (index 0), whatever duration was
                        // chosen before; the choice is handled by DurationSelectListener.
                        ArrayList list = CollectionsKt.arrayListOf(new String[]{"15min", "30min", "45min", "60min"});
                        String checkedItem = (String) list.get(0);
                        DurationSelectListener listener = new DurationSelectListener(activity);
                        Activity topActivity = ActivityUtils.getTopActivity();
                        PopupOptionWheelSelect select = new PopupOptionWheelSelect(topActivity, list, 0);
                        select.setCheckedDuration(checkedItem);
                        select.setOnClickListener(listener);
                        // A fresh PopupInfo is built on each click with drag disabled, replacing
                        // the picker's popupInfo before show.
                        PopupInfo popupSettings = new PopupInfo();
                        popupSettings.enableDrag = Boolean.FALSE;
                        select.popupInfo = popupSettings;
                        select.show();
                    }
                }

                return Unit.INSTANCE;
            }
        };
        ViewExtensionsKt.setOnClick(binding.layoutLinearX, onDurationClick);
        binding = this.getMBinding();
        // Same connection and error-code gates as the duration row, then a single-select list of
        // dust-clean intervals whose preselected entry matches the text now shown in
        // tvDustCleanTime.
        Function1<ConstraintLayout, Unit> onDustTimeClick = new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTip(TipToaster.Companion, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    DeviceDetails current = activity.getViewModel().deviceDetails.getValue();
                    Intrinsics.checkNotNull(current);
                    int errorCode = DeviceErrorCodes.getErrorCode(current);
                    if (errorCode != 0 && errorCode != 35) {
                        activity.showErrorCode(errorCode);
                    } else {
                        ArrayList list = new ArrayList();
                        TextView textView = activity.getMBinding().tvDustCleanTime;
                        CharSequence text = textView.getText();
                        // Preselect the option matching the currently shown time
                        int positionCheckedItem = 0;
                        // Any text other than the four labels falls back to index 0. Example:
                        // "35h" fails the first two tests and gives 2.
                        if (!Intrinsics.areEqual(text, "25h")) {
                            if (Intrinsics.areEqual(text, "30h")) {
                                positionCheckedItem = 1;
                            } else if (Intrinsics.areEqual(text, "35h")) {
                                positionCheckedItem = 2;
                            } else if (Intrinsics.areEqual(text, "40h")) {
                                positionCheckedItem = 3;
                            }
                        }

                        // Each value is the label's hour count times 60, for example 25h gives
                        // 1500 and 40h gives 2400; the order must match the indices chosen above.
                        list.add(new ValueLabel("25h", 1500));
                        list.add(new ValueLabel("30h", 1800));
                        list.add(new ValueLabel("35h", 2100));
                        list.add(new ValueLabel("40h", 2400));
                        String title = activity.getString(R.string.clean_dust_time);
                        // The selection goes to DustTimeSelectListener, which also receives the
                        // tvDustCleanTime view to update.
                        PopupUtils.show(title, list, positionCheckedItem, false,
                                new PopupSingleSelectV2.Callbacks(new DustTimeSelectListener(activity, textView), 2), 16);
                    }
                }

                return Unit.INSTANCE;
            }
        };
        ViewExtensionsKt.setOnClick(binding.layoutExtra2, onDustTimeClick);
        binding = this.getMBinding();
        Function1<ConstraintLayout, Unit> onDustCleanClick = new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                // Opens the dust-clean screen with no connection or error-code check.
                Hd51DustCleanActivity.Hd51DustCleanLauncher.start(Hs51DeviceSettingActivity.this);
                return Unit.INSTANCE;
            }
        };
        ViewExtensionsKt.setOnClick(binding.layoutExtra1, onDustCleanClick);
        binding = this.getMBinding();
        binding.layoutExtra3.setOnClickListener(new DispatchingClickListener(16, this));
        binding = this.getMBinding();
        // Shows a dialog built from the confirm-delete strings with the "RED" style argument,
        // passing DeviceSettingResetCallback for this activity to handle the user's choice.
        Function1<ConstraintLayout, Unit> onDeleteClick = new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
                String title = activity.getString(R.string.confirm_delete_device);
                String content = activity.getString(R.string.delete_confirm);
                String cancelText = activity.getString(R.string.main_pop_cancel);
                String confirmText = activity.getString(R.string.delete);
                DialogHelper.createDialog(
                    activity,
                    title,
                    content,
                    cancelText,
                    confirmText,
                    false,
                    "RED",
                    false,
                    false,
                    new DeviceSettingResetCallback(activity)
                );
                return Unit.INSTANCE;
            }
        };
        ViewExtensionsKt.setOnClick(binding.layoutTop, onDeleteClick);
        binding = this.getMBinding();
        // Opens DeviceEditActivity only while connected, passing the device id, product code and
        // MAC from the view model; if any of them is null, checkNotNull throws.
        Function1<ConstraintLayout, Unit> onEditClick = new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
                DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTip(TipToaster.Companion, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    DeviceDetails details1 = activity.getViewModel().deviceDetails.getValue();
                    String deviceId = details1 != null ? details1.getDeviceId() : null;
                    Intrinsics.checkNotNull(deviceId);
                    DeviceDetails details2 = activity.getViewModel().deviceDetails.getValue();
                    String code = details2 != null ? details2.getProductCode() : null;
                    Intrinsics.checkNotNull(code);
                    DeviceDetails details3 = activity.getViewModel().deviceDetails.getValue();
                    String deviceMac = details3 != null ? details3.getMac() : null;
                    Intrinsics.checkNotNull(deviceMac);
                    DeviceEditActivity.Companion.launch(activity, deviceId, code, 2, deviceMac);
                }

                return Unit.INSTANCE;
            }
        };
        ViewExtensionsKt.setOnClick(binding.layoutMiddle, onEditClick);
        binding = this.getMBinding();
        binding.layoutBottom.setOnClickListener(new SettingClickListener(this, 1));
        binding = this.getMBinding();
        // Chooses which firmware update to start once the address is non-empty and the MAC is
        // connected. A driver update wins when its info exists and isUpgraded() is true, returning
        // early; otherwise existing BLE update info opens the OTA screen instead. With both infos
        // absent nothing happens.
        Function1<ConstraintLayout, Unit> onOtaClick = new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout constraintLayout) {
                Hs51DeviceSettingActivity activity = Hs51DeviceSettingActivity.this;
                if (!TextUtils.isEmpty(activity.deviceAddress)) {
                    DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
                    String mac = details != null ? details.getMac() : null;
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.showTip(TipToaster.Companion, StringUtils.getString(R.string.ble_disconnect));
                    } else {
                        // Driver info that exists but is not upgraded falls through to the BLE
                        // branch below.
                        if (activity.getViewModel().driverUpdateInfo.getValue() != null) {
                            Object driverInfo = activity.getViewModel().driverUpdateInfo.getValue();
                            Intrinsics.checkNotNull(driverInfo);
                            if (((DriverUpdateInfo) driverInfo).isUpgraded()) {
                                DeviceDetails details1 = activity.getViewModel().deviceDetails.getValue();
                                String deviceMac = details1 != null ? details1.getMac() : null;
                                Intrinsics.checkNotNull(deviceMac);
                                DeviceDetails details2 = activity.getViewModel().deviceDetails.getValue();
                                String name = details2 != null ? details2.getName() : null;
                                Intrinsics.checkNotNull(name);
                                DeviceDetails details3 = activity.getViewModel().deviceDetails.getValue();
                                String deviceId = details3 != null ? details3.getDeviceId() : null;
                                Intrinsics.checkNotNull(deviceId);
                                String code = activity.productCode;
                                String address = activity.deviceAddress;
                                Object driverUpdateInfo = activity.getViewModel().driverUpdateInfo.getValue();
                                Intrinsics.checkNotNull(driverUpdateInfo);
                                // Driver path passes null BLE info, the driver info and true as
                                // the last flag; the BLE path below passes the reverse with false.
                                DfuOtaActivity.Launcher.start(
                                        activity,
                                        deviceMac,
                                        name,
                                        deviceId,
                                        code,
                                        address,
                                        null,
                                        (DriverUpdateInfo) driverUpdateInfo,
                                        true
                                    );
                                return Unit.INSTANCE;
                            }
                        }

                        if (activity.getViewModel().bleUpdateInfo.getValue() != null) {
                            DeviceDetails details1 = activity.getViewModel().deviceDetails.getValue();
                            String deviceMac = details1 != null ? details1.getMac() : null;
                            Intrinsics.checkNotNull(deviceMac);
                            DeviceDetails details2 = activity.getViewModel().deviceDetails.getValue();
                            String name = details2 != null ? details2.getName() : null;
                            Intrinsics.checkNotNull(name);
                            DeviceDetails details3 = activity.getViewModel().deviceDetails.getValue();
                            String deviceId = details3 != null ? details3.getDeviceId() : null;
                            Intrinsics.checkNotNull(deviceId);
                            String code = activity.productCode;
                            String address = activity.deviceAddress;
                            Object bleUpdateInfo = activity.getViewModel().bleUpdateInfo.getValue();
                            Intrinsics.checkNotNull(bleUpdateInfo);
                            DfuOtaActivity.Launcher.start(
                                    activity,
                                    deviceMac,
                                    name,
                                    deviceId,
                                    code,
                                    address,
                                    (BleUpdateInfo) bleUpdateInfo,
                                    null,
                                    false
                                );
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        };
        ViewExtensionsKt.setOnClick(binding.layoutLast, onOtaClick);
        // Runs after all handlers are set; with no details or no product code checkNotNull throws
        // here and productCode keeps "HD52".
        DeviceDetails currentDetails = (DeviceDetails) this.getViewModel().getDeviceDetails().getValue();
        String code = currentDetails != null ? currentDetails.getProductCode() : null;
        Intrinsics.checkNotNull(code);
        this.productCode = code;
    }

    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails deviceDetails = this.getViewModel().deviceDetails.getValue();
        String string;
        if (deviceDetails != null) {
            string = deviceDetails.getMac();
        } else {
            string = null;
        }

        Intrinsics.checkNotNull(string);
        BleDeviceListenerRegistry.removeListenerForMac(string, this.deviceInfoCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetails2 = this.getViewModel().deviceDetails.getValue();
        String key;
        if (deviceDetails2 != null) {
            key = deviceDetails2.getMac();
        } else {
            key = null;
        }

        Intrinsics.checkNotNull(key);
        ListenerRegistry.removeListener(key, this.bleCallback);
        super.onDestroy();
    }

    /**
     * Maps a device error code to a tip toast: 0 shows nothing, 0x23 (35) shows tip 4, 0x45 to
     * 0x48 show tips 1, 2, 5 and 7, 73 (0x49) shows tip 6, and every other code shows tip 3.
     * Example: 0x46 gives error_code_tip_2.
     */
    public final void showErrorCode(int errorCode) {
        if (errorCode != 0) {
            if (errorCode != 0x23) {
                switch (errorCode) {
                    case 0x45:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_1);
                        break;
                    case 0x46:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_2);
                        break;
                    case 0x47:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_5);
                        break;
                    case 0x48:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_7);
                        break;
                    case 73:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_6);
                        break;
                    default:
                        TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_3);
                        break;
                }
            }
            else {
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_4);
            }
        }
    }
}
