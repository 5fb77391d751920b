/*
 * Runs the settings screen for one FL71 lamp. It shows the device number, name and firmware
 * version, checks for a firmware update and offers an OTA upgrade, factory reset, deletion and
 * rows for the info, time and guide screens. The DeviceDetails passed in the intent is stored in
 * the view model's detailEvent, and the MAC, number and id are read back from it on each use, so
 * it must hold a device with a MAC before listeners are added, the screen resumes or it is
 * destroyed. Two BLE callbacks, registered under the lamp's MAC, drive a chain: device info is
 * queried, its result leads to a version query, and the reported version starts a firmware lookup.
 * Callbacks post their view work to the UI thread and ignore events while another screen is in
 * front.
 */
package com.norvetix.main.device.fl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.device.fl71.LiveDataObserver;
import androidx.activity.PostedAction;
import app.ble.viewmodel.ClearStatusAction;
import app.ble.viewmodel.SettingFirmwareContinuation;
import androidx.lifecycle.LiveData;

import app.badge.BlockClickWrapper;
import app.base2.BaseMvvmActivity;
import app.device.LightConfig;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Fl71CallbackAdapter;
import app.click.DeviceClickListener;
import app.click.DispatchingClickListener;
import app.ble.ConnectionListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.device.DeviceVersionData;
import app.binding2.FlSettingBinding;
import app.dialog.DialogHelper;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.UserGuideBean;
import app.ui.listeners.FunctionObserver;
import app.toast.TipToaster;
import ui.attrs.UiUpdateTask;
import app.binding4.ViewExtensionsKt;
import app.ble.viewmodel.DeviceSettingsViewModel;
import app.ble.viewmodel.EmptyAction;
import app.ble.viewmodel.GetProductManualUrlContinuation;
import app.ble.viewmodel.GetProductUsageUrlContinuation;
import app.ble.viewmodel.NoopAction;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * Device identity (MAC, number, id, product code for the info screen) is read from
 * viewModel.detailEvent each time rather than kept in fields. The only device state held here is
 * the reported version in type.
 */
public final class Fl71DeviceSettingActivity extends BaseMvvmActivity<FlSettingBinding, DeviceSettingsViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG;
    /** Set while a factory reset waits for the lamp's answer. */
    public boolean factoryResetPending;
    /**
     * Prefix for this screen's log lines, as used in onNotifyData.
     */
    public final String tag;
    /**
     * Last firmware version string the lamp reported, set in showVersion. The firmware row does
     * nothing while it is null or empty.
     */
    public String type;
    public String deviceName;
    public boolean reloadPending;
    public boolean loaded;
    /**
     * Product code sent with the firmware, manual and usage lookups. It is set to FL71 here and
     * again in initData.
     */
    public String productCode;
    /**
     * Added to ListenerRegistry under the lamp's MAC in initListeners and removed in onDestroy. It
     * receives onGattDevice events.
     */
    public final DevicesModelCallbackAdapter deviceCallback;
    /**
     * Added to ConnectionListenerRegistry under the same MAC in initListeners and removed in
     * onDestroy. It receives the version report and the LightConfig results.
     */
    public final Fl71CallbackAdapter fl71Callback;

    static {
        DEFAULT_FLAG = 0;
    }

    public Fl71DeviceSettingActivity() {
        this.tag = "TbNewDeviceSettingActivity";
        this.productCode = "FL71";
        this.deviceCallback = new DevicesModelCallbackAdapter() {
            @Override
            public final void onGattDevice(BleDevice device) {
                Activity topActivity = ActivityUtils.getTopActivity();
                Fl71DeviceSettingActivity activity = Fl71DeviceSettingActivity.this;
                // Only react while this screen is in front.
                if (!Intrinsics.areEqual(topActivity, activity)) {
                    return;
                }
                // A null device is ignored. When connected, loading ends, the device number is
                // shown and two delayed posts follow: device info at 1000 ms, then the version
                // query at 1500 ms, so info is always requested 500 ms before the version.
                if (device != null) {
                    if (BleHelper.isDeviceConnected(device)) {
                        activity.dismissLoading();
                        activity.showDeviceNo();
                        new Handler().postDelayed(activity::refreshDeviceInfo, 1000L);
                        new Handler().postDelayed(activity::queryVersion, 1500L);
                    } else {
                        activity.runOnUiThread(new PostedAction(8, activity));
                    }
                }
            }
        };
        this.fl71Callback = new Fl71CallbackAdapter() {
            @Override
            public final void onNotifyData(DeviceVersionData versionData) {
                Activity topActivity = ActivityUtils.getTopActivity();
                Fl71DeviceSettingActivity activity = Fl71DeviceSettingActivity.this;
                if (!Intrinsics.areEqual(topActivity, activity)) {
                    return;
                }
                // The version is logged with the tag prefix and then handed to showVersion through
                // runOnUiThread, because Android views may only be changed on the UI thread.
                LogUtil.info(LogUtil.INSTANCE, activity.tag + "----\u7248\u672c---" + versionData.bleVersion, null, 14);
                activity.runOnUiThread(() -> activity.showVersion(versionData.bleVersion));
            }

            @Override
            public final void onNotifyResult(BleDevice device, String functionCode, LightConfig fl71DeviceInfoBean) {
                // Results for this MAC are dropped while another screen is on top, so then nothing
                // is shown and no version query is sent.
                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Fl71DeviceSettingActivity.this)) {
                    return;
                }
                Fl71DeviceSettingActivity activity = Fl71DeviceSettingActivity.this;
                // The UI update is only posted. The version query below is sent without waiting
                // for it.
                activity.runOnUiThread(new UiUpdateTask(activity, 2, fl71DeviceInfoBean));
                DeviceDetails detail = activity.getViewModel().detailEvent.getValue();
                String mac = detail != null ? detail.getDeviceMac() : null;
                // The version (0x104) is asked only while this MAC is connected. Otherwise the
                // device info is shown and nothing is sent.
                if (BleHelper.isMacConnected(mac)) {
                    // Lazily create the shared command manager.
                    if (DataCommandManager.instance == null) {
                        // The second null check inside the lock stops two threads that both saw
                        // null from each creating a manager.
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                        }
                    }
                    // checkNotNull throws if the manager is still null, so the query below never
                    // goes out without one.
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DeviceDetails current = activity.getViewModel().detailEvent.getValue();
                    DataCommandManager.queryPublicDataWithCallback(current != null ? current.getDeviceMac() : null, null);
                }
            }
        };
    }

    /** Ends the loading state (the dispatchers' name for dismissLoading). */
    public final void hideLoading() {
        dismissLoading();
    }

    /** Asks the connected lamp for its version; the report arrives in fl71Callback. */
    public final void queryVersion() {
        // Unlike refreshDeviceInfo, this does not create the command manager first. It reads the
        // MAC once and sends nothing when that MAC is not connected.
        DeviceDetails detail = getViewModel().detailEvent.getValue();
        String mac = detail != null ? detail.getDeviceMac() : null;
        if (BleHelper.isMacConnected(mac)) {
            DataCommandManager.queryPublicDataWithCallback(mac, null);
        }
    }

    /**
     * Shows the version the lamp reported and looks up the latest firmware for it (statusEvent).
     * type keeps the version, which the firmware row hands to the update screen.
     */
    public final void showVersion(String version) {
        // Stored before any null check, so a null version also clears type, and the firmware row
        // stops reacting.
        this.type = version;
        getBinding().versionValue.setText(version);
        DeviceDetails detail = getViewModel().detailEvent.getValue();
        String deviceNo = detail != null ? detail.getDeviceNo() : null;
        // The lookup is skipped when either the version or the device number is missing. Otherwise
        // launchUI runs ClearStatusAction with a SettingFirmwareContinuation that carries the
        // version, device number and productCode.
        if (version != null && deviceNo != null) {
            DeviceSettingsViewModel viewModel = getViewModel();
            viewModel.launchUI(new ClearStatusAction(viewModel), new SettingFirmwareContinuation(version, viewModel, deviceNo, productCode, null));
        }
    }

    /** After the lamp is deleted from the account, the settings and control screens close. */
    public final void onDeleted() {
        // Called by the rawEvent observer. The cache entry is removed only when a MAC is known,
        // but the control screen and this one close either way.
        DeviceDetails detail = getViewModel().detailEvent.getValue();
        if (detail != null && detail.getDeviceMac() != null) {
            DeviceCache.removeByMac(detail.getDeviceMac());
        }
        ActivityUtils.finishActivity(Fl71ControlActivity.class);
        finish();
    }

    @SuppressLint("SetTextI18n")
    public final void showDeviceNo() {
        FlSettingBinding binding = this.getBinding();
        DeviceDetails detail = this.getViewModel().detailEvent.getValue();
        // A missing detail yields null, and TextView shows null text as an empty field.
        String deviceNo = detail != null ? detail.getDeviceNo() : null;

        binding.secondValue.setText(deviceNo);
    }

    /**
     * Called from initListeners, from onRestart and one second after a connection. It sends the
     * device-info query only while the lamp's MAC is connected.
     */
    public final void refreshDeviceInfo() {
        DeviceDetails detail = this.getViewModel().detailEvent.getValue();
        String mac = detail != null ? detail.getDeviceMac() : null;

        if (BleHelper.isMacConnected(mac)) {
            // Lazily create the shared command manager.
            if (DataCommandManager.instance == null) {
                // Same double-checked creation as in onNotifyResult.
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails detailEvent = this.getViewModel().detailEvent.getValue();
            DataCommandManager.queryDeviceInfo(detailEvent != null ? detailEvent.getDeviceMac() : null);
        }
    }

    @Override
    public final void onDestroy() {
        // Both callbacks are removed under the lamp's MAC before the base teardown. Each
        // checkNotNull throws when detailEvent has no MAC, so a screen opened without valid
        // details fails here before super.onDestroy runs.
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        DeviceDetails detail = this.getViewModel().detailEvent.getValue();
        String mac = detail != null ? detail.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        ConnectionListenerRegistry.removeListener(mac, this.fl71Callback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails detailEvent = this.getViewModel().detailEvent.getValue();
        String deviceMac = detailEvent != null ? detailEvent.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        ListenerRegistry.removeListener(deviceMac, this.deviceCallback);

        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Device info is asked again each time the screen returns from the stopped state, and
        // reloadPending is cleared.
        this.refreshDeviceInfo();
        this.reloadPending = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        FlSettingBinding binding = this.getBinding();
        ArrayList<DeviceDetails> devices = DeviceCache.devices;
        Object detail = this.getViewModel().detailEvent.getValue();
        Intrinsics.checkNotNull(detail);
        String mac = ((DeviceDetails) detail).getDeviceMac();
        Intrinsics.checkNotNull(mac);
        // The name is read from DeviceCache on every resume, so a name changed while another
        // screen was on top shows on return. A null detail or MAC throws at checkNotNull.
        String displayName = DeviceCache.getDeviceName(mac);

        binding.thirdValue.setText(displayName);
    }

    @Override
    public final void initListeners() {
        // Needs detailEvent to hold a device with a MAC. If it lacks one, checkNotNull throws
        // before any listener is added.
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails detailEvent = this.getViewModel().detailEvent.getValue();
        String mac = detailEvent != null ? detailEvent.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        ListenerRegistry.addListener(mac, this.deviceCallback);
        Intrinsics.checkNotNull(ConnectionListenerRegistry.getInstance());
        DeviceDetails detail = this.getViewModel().detailEvent.getValue();
        String deviceMac = detail != null ? detail.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        ConnectionListenerRegistry.addListener(deviceMac, this.fl71Callback);
        // Device info is requested at once if the lamp is already connected. A later connection is
        // handled by deviceCallback.
        this.refreshDeviceInfo();
        // Any value posted to rawEvent is treated as a finished deletion. Its content is ignored.
        this.getViewModel().rawEvent.observe(this, result -> onDeleted());
        LiveData statusEvent = this.getViewModel().statusEvent;

        statusEvent.observe(this, new FunctionObserver(new Function1<BleUpdateInfo, Unit>() {
            @Override
            public Unit invoke(BleUpdateInfo info) {
                Fl71DeviceSettingActivity activity = Fl71DeviceSettingActivity.this;
                DeviceDetails current = activity.getViewModel().detailEvent.getValue();
                String currentMac = current != null ? current.getDeviceMac() : null;

                // A lookup result is applied only while connected. Otherwise a disconnect tip is
                // shown and upLayout keeps its state. Example: isUpgraded() true makes upLayout
                // VISIBLE, false makes it GONE, and null info changes nothing.
                if (!BleHelper.isMacConnected(currentMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (info != null) {
                    FlSettingBinding binding = activity.getBinding();
                    int visibility = info.isUpgraded() ? View.VISIBLE : View.GONE;
                    binding.upLayout.setVisibility(visibility);
                }
                return Unit.INSTANCE;
            }
        }, 2));
        LiveData modeEvent = this.getViewModel().modeEvent;

        modeEvent.observe(this, new LiveDataObserver(new Function1<UserGuideBean, Unit>() {
            @Override
            public Unit invoke(UserGuideBean guide) {
                if (guide != null) {
                    Integer displayed = guide.getDisplayed();
                    Fl71DeviceSettingActivity activity = Fl71DeviceSettingActivity.this;
                    // The guide row and its divider show only when displayed equals 1. A null or
                    // any other value hides both, and a null guide leaves them as they are.
                    if (displayed == null || displayed.intValue() != 1) {
                        activity.getBinding().divider11.setVisibility(View.GONE);
                        activity.getBinding().guideLayout.setVisibility(View.GONE);
                    } else {
                        activity.getBinding().divider11.setVisibility(View.VISIBLE);
                        activity.getBinding().guideLayout.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
        }, 2));
        DeviceSettingsViewModel viewModel = this.getViewModel();
        String code = this.productCode;

        // Two view-model requests, for the manual URL and the usage URL, are launched with
        // productCode. This method does not read their results.
        viewModel.launchUI(EmptyAction.INSTANCE, new GetProductManualUrlContinuation(viewModel, code, null));
        viewModel = this.getViewModel();
        code = this.productCode;

        viewModel.launchUI(NoopAction.INSTANCE, new GetProductUsageUrlContinuation(viewModel, code, null));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void initData(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        Serializable serializableExtra;

        // API 33 added the typed getSerializableExtra overload. Older versions use the untyped
        // call, and the instanceof check turns a value of any other type into null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = !(extra instanceof DeviceDetails) ? null : extra;
        }

        DeviceDetails details = (DeviceDetails) serializableExtra;

        // A missing or wrong-typed extra stores null here. That makes initListeners, onResume and
        // onDestroy throw at their checkNotNull calls.
        this.getViewModel().getDetailEvent().setValue(details);
        this.productCode = "FL71";
        FlSettingBinding binding = this.getBinding();

        ViewExtensionsKt.onClick(binding.firmwareLayout, new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout it) {
                Fl71DeviceSettingActivity activity = Fl71DeviceSettingActivity.this;
                // The row reacts only after a version was reported (type non-empty). When
                // disconnected a tip is shown, and while statusEvent holds no result the tap does
                // nothing.
                if (!TextUtils.isEmpty(activity.type)) {
                    DeviceDetails detail = activity.getViewModel().detailEvent.getValue();
                    String mac = detail != null ? detail.getDeviceMac() : null;

                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    } else if (activity.getViewModel().statusEvent.getValue() != null) {
                        int defaultFlag = DEFAULT_FLAG;
                        DeviceDetails macDetail = activity.getViewModel().detailEvent.getValue();
                        String deviceMac = macDetail != null ? macDetail.getDeviceMac() : null;
                        Intrinsics.checkNotNull(deviceMac);
                        DeviceDetails noDetail = activity.getViewModel().detailEvent.getValue();
                        String deviceNo = noDetail != null ? noDetail.getDeviceNo() : null;
                        Intrinsics.checkNotNull(deviceNo);
                        DeviceDetails idDetail = activity.getViewModel().detailEvent.getValue();
                        String deviceId = idDetail != null ? idDetail.getDeviceId() : null;
                        Intrinsics.checkNotNull(deviceId);
                        String code = activity.productCode;
                        String deviceType = activity.type;
                        Object updateInfo = activity.getViewModel().statusEvent.getValue();
                        Intrinsics.checkNotNull(updateInfo);
                        // DfuOtaActivity gets the MAC, device number, id, productCode, reported
                        // version and update info. Each checkNotNull above throws if the detail
                        // lacks its field.
                        DfuOtaActivity.Launcher.start(activity, deviceMac, deviceNo, deviceId, code, deviceType,
                                (BleUpdateInfo) updateInfo, null, false);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        binding = this.getBinding();
        binding.backView.setOnClickListener(new BlockClickWrapper(5, this));
        this.showDeviceNo();
        binding = this.getBinding();

        ViewExtensionsKt.onClick(binding.infoLayout, new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout it) {
                int ledNum = Fl71InformationAddActivity.DEFAULT_VALUE;
                Fl71DeviceSettingActivity activity = Fl71DeviceSettingActivity.this;
                DeviceDetails idDetail = activity.getViewModel().detailEvent.getValue();
                String deviceId = idDetail != null ? idDetail.getDeviceId() : null;
                Intrinsics.checkNotNull(deviceId);
                DeviceDetails codeDetail = activity.getViewModel().detailEvent.getValue();
                // This product code comes from the device details, not from the productCode field.
                String code = codeDetail != null ? codeDetail.getProductCode() : null;
                Intrinsics.checkNotNull(code);
                DeviceDetails macDetail = activity.getViewModel().detailEvent.getValue();
                String deviceMac = macDetail != null ? macDetail.getDeviceMac() : null;
                Intrinsics.checkNotNull(deviceMac);
                Fl71InformationAddActivity.IntentLauncher.start(activity, deviceId, code, 2, deviceMac);
                return Unit.INSTANCE;
            }
        });
        binding = this.getBinding();

        ViewExtensionsKt.onClick(binding.resetLayout, new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout it) {
                Fl71DeviceSettingActivity activity = Fl71DeviceSettingActivity.this;
                DeviceDetails detail = activity.getViewModel().detailEvent.getValue();
                String mac = detail != null ? detail.getDeviceMac() : null;

                // Reset is offered only while connected. The confirm dialog's answer is handled by
                // Fl71ActionListener, which receives this activity.
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    String textFirst = activity.getString(R.string.factory_data_reset_hint);
                    String textHint = activity.getString(R.string.factory_data_reset_tip);
                    DialogHelper.showCancelConfirm(activity, textFirst, textHint, new Fl71ActionListener(activity));
                }
                return Unit.INSTANCE;
            }
        });
        binding = this.getBinding();

        ViewExtensionsKt.onClick(binding.btnDelete, new Function1<QMUIRoundButton, Unit>() {
            @Override
            public Unit invoke(QMUIRoundButton it) {
                Fl71DeviceSettingActivity activity = Fl71DeviceSettingActivity.this;
                String title = activity.getString(R.string.confirm_delete_device);
                String content = activity.getString(R.string.delete_confirm);
                String cancelText = activity.getString(R.string.main_pop_cancel);
                String confirmText = activity.getString(R.string.delete);

                // Unlike reset, deletion asks for confirmation without checking the connection.
                // The dialog's buttons are handled by Fl71DisconnectListener, which receives this
                // activity.
                DialogHelper.createDialog(
                        activity,
                        title,
                        content,
                        cancelText,
                        confirmText, false, "RED", false, false,
                        new Fl71DisconnectListener(activity));
                return Unit.INSTANCE;
            }
        });
        binding = this.getBinding();
        // The time and guide rows use shared dispatching listeners that receive this activity.
        binding.timeLayout.setOnClickListener(new DispatchingClickListener(8, this));
        binding = this.getBinding();
        binding.guideLayout.setOnClickListener(new DeviceClickListener(this, 3));
    }
}
