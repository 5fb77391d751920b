/*
 * Drives the settings screen for one TB32 toothbrush: it reads a serialized DeviceDetails from the
 * launching intent into the view model's statusLiveData, and every later step reads the device's
 * MAC, name, code or id from that LiveData at the moment it runs. Two BLE callback adapters are
 * registered per MAC in initListeners and removed in onDestroy; the version, label and connection
 * callbacks act only while this activity is on top, and all of them pass their results to
 * runnables on the main thread. Firmware state arrives through modeLiveData and settingLiveData,
 * whose observers toggle the update badge and start a driver lookup. The upgrade row later reads
 * the same LiveData to choose which update to launch. Several rows first require that the device's
 * MAC is connected and show a disconnect tip otherwise.
 */
package com.norvetix.main.device.tb.tb32;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.PostedStep;
import androidx.appcompat.app.TbDelayedStep;
import androidx.appcompat.app.DeviceReportTask;
import androidx.lifecycle.LiveData;

import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import app.ble.device.DeviceVersionData;
import app.ble2.BleHelper;
import app.base2.BaseMvvmActivity;
import app.binding2.TbSettingBinding;
import cache.DeviceCache;
import app.click.ClickDispatcher;
import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.click.DispatchingClickListener;
import app.badge.BlockClickWrapper;
import app.device.BrushSettings;
import app.device.callbacks.MultiResultCallback;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ActivityStartObserver;
import app.dialog.DialogHelper;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.tb32.firmware.DeviceViewModel;
import app.tb32.firmware.GetLatestDriverContinuation;
import app.tb32.firmware.ClearSettingAction;
import app.toast.TipToaster;
import app.toothbrush.control.ButtonClickListener;
import app.ui.tasks.ProgressUiRunnable;
import app.ui.tasks.UiTaskRunnable;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.calibrate.CalibrateFirstActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;

import app.binding4.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * The binding supplies the views used here: textFirst as the update badge, textSecond and
 * textThird for names, and the clickable rows. The view model holds statusLiveData with the
 * current DeviceDetails, plus the update-info LiveData that the observers and the upgrade row
 * read.
 */
public final class Tb32DeviceSettingActivity extends BaseMvvmActivity<TbSettingBinding, DeviceViewModel> {
    public static final int DEFAULT_ZERO;
    public static final int defaultState = 0;
    /**
     * Must be non-null before modeLiveData reports a result that is not upgradable, because that
     * observer passes both values through checkNotNull into the driver request. deviceId must also
     * be non-empty, or the upgrade row ignores clicks.
     */
    public String deviceId;
    public String deviceSecret;
    /**
     * Receives version, progress and label events for this device's MAC once initListeners adds it
     * to BleListenerRegistry2. onDestroy removes it under the MAC read at that later time, so the
     * MAC in statusLiveData should stay the same between the two calls.
     */
    public final Tc51CallbackAdapter deviceCallback;
    /**
     * Receives GATT connection changes through ListenerRegistry under the same MAC key. It is
     * added and removed in the same places as deviceCallback.
     */
    public final DevicesModelCallbackAdapter connectCallback;
    /**
     * Read only by the upgrade row, which refuses to start an update at 20 or below.
     */
    public int batteryLevel;
    public boolean isChecking;
    public boolean isWaiting;
    /**
     * Passed with deviceId to the update screen and to the driver lookup. initData assigns the
     * same value again.
     */
    public String productCode = "TB32A";
    /**
     * Prefix for the BLE version line that onEventMessage logs.
     */
    public final String logTag = "TbNewDeviceSettingActivity";
    public boolean isUpdating;
    public boolean isResetting;
    /**
     * Cleared in onRestart, right after the device info is requested again.
     */
    public boolean pendingReconnect;
    /** True while the brush reports it is charging (settings switches are refused then). */
    public boolean charging;

    /**
     * Builds both callback adapters once for each activity instance. The registries receive these
     * same instances in initListeners, and onDestroy removes them again, so they are final and
     * never replaced.
     */
    public Tb32DeviceSettingActivity() {
        this.deviceCallback = new Tc51CallbackAdapter() {

            @Override
            @SuppressLint("SetTextI18n")
            public final void onEventMessage(BleDevice bleDevice, String functionCode, DeviceVersionData data) {
                Intrinsics.checkNotNullParameter(functionCode, "functionCode");
                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tb32DeviceSettingActivity.this)) {
                    return;
                }
                LogUtil.debug(LogUtil.INSTANCE, Tb32DeviceSettingActivity.this.logTag + "----版本---" + data.bleVersion, null, 14);
                Tb32DeviceSettingActivity.this.runOnUiThread(new UiTaskRunnable(Tb32DeviceSettingActivity.this, 14, data));

            }

            @Override
            public final void onEventProgress(BleDevice bleDevice, int iError) {
                Tb32DeviceSettingActivity.this.runOnUiThread(new ProgressUiRunnable(iError, Tb32DeviceSettingActivity.this));

            }

            @Override
            public final void onEventLabel(String functionCode, BrushSettings tb32DeviceInfoBean) {
                Intrinsics.checkNotNullParameter(functionCode, "functionCode");
                Intrinsics.checkNotNullParameter(tb32DeviceInfoBean, "tb32DeviceInfoBean");
                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tb32DeviceSettingActivity.this)) {
                    return;
                }

                Tb32DeviceSettingActivity.this.runOnUiThread(new DeviceReportTask(Tb32DeviceSettingActivity.this, 15, tb32DeviceInfoBean));

                // Function code "11" triggers a public data query while the device is connected
                if (Intrinsics.areEqual(functionCode, "11")) {
                    final Tb32DeviceSettingActivity activity = Tb32DeviceSettingActivity.this;
                    BleHelper.SingletonHolder.INSTANCE.getClass();
                    DeviceDetails deviceDetailsD = activity.getViewModel().statusLiveData.getValue();
                    if (BleHelper.isMacConnected(deviceDetailsD != null ? deviceDetailsD.getMac() : null)) {
                        // Lazily creates the shared DataCommandManager with double-checked
                        // locking. The outer test skips the lock once an instance exists. The
                        // inner test, run under the class lock, stops two threads that both saw
                        // null from each creating a manager.
                        if (DataCommandManager.instance == null) {
                            synchronized (DataCommandManager.class) {
                                if (DataCommandManager.instance == null) {
                                    DataCommandManager.instance = new DataCommandManager();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        DataCommandManager dataCommandManagerInstance = DataCommandManager.instance;
                        Intrinsics.checkNotNull(dataCommandManagerInstance);
                        DeviceDetails deviceDetailsD2 = activity.getViewModel().statusLiveData.getValue();
                        // The query is a static call; the block above only ensures the singleton
                        // exists before it. The MAC is read from statusLiveData again, so it
                        // reflects the current value.
                        DataCommandManager.queryPublicDataWithCallback(deviceDetailsD2 != null ? deviceDetailsD2.getMac() : null, null);
                    }
                }

            }
        };
        this.connectCallback = new DevicesModelCallbackAdapter() {

            @Override
            public final void onGattDevice(BleDevice bleDevice) {
                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tb32DeviceSettingActivity.this)) {
                    return;
                }
                if (bleDevice != null) {
                    BleHelper.SingletonHolder.INSTANCE.getClass();
                    if (BleHelper.isDeviceConnected(bleDevice)) {
                        Tb32DeviceSettingActivity.this.dismissLoading();
                        Tb32DeviceSettingActivity.this.updateDeviceName();

                        // Runs the follow-up task two seconds after the device is connected
                        new Handler().postDelayed(new PostedStep(14, Tb32DeviceSettingActivity.this), 2000L);
                    } else {
                        Tb32DeviceSettingActivity.this.runOnUiThread(new TbDelayedStep(13, Tb32DeviceSettingActivity.this));
                    }
                }

            }
        };
    }

    @SuppressLint("SetTextI18n")
    public final void updateDeviceName() {
        TbSettingBinding binding = getBinding();
        DeviceDetails deviceDetailsD = getViewModel().statusLiveData.getValue();
        binding.textSecond.setText(deviceDetailsD != null ? deviceDetailsD.getName() : null);
    }

    /**
     * Asks the device for its info only when its MAC is connected; otherwise it does nothing and
     * shows no tip. initListeners calls it right after registering the callbacks, and onRestart
     * calls it when the user comes back to this screen.
     */
    public final void syncDeviceData() {
        BleHelper.SingletonHolder.INSTANCE.getClass();
        DeviceDetails deviceDetailsD = getViewModel().statusLiveData.getValue();
        if (BleHelper.isMacConnected(deviceDetailsD != null ? deviceDetailsD.getMac() : null)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            DataCommandManager dataCommandManagerInstance = DataCommandManager.instance;
            Intrinsics.checkNotNull(dataCommandManagerInstance);
            DeviceDetails deviceDetailsD2 = getViewModel().statusLiveData.getValue();
            DataCommandManager.queryDeviceInfo(deviceDetailsD2 != null ? deviceDetailsD2.getMac() : null);
        }
    }

    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails deviceDetailsD = getViewModel().statusLiveData.getValue();
        String strI = deviceDetailsD != null ? deviceDetailsD.getMac() : null;
        Intrinsics.checkNotNull(strI);
        BleListenerRegistry2.removeListenerForMac(strI, this.deviceCallback);

        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetailsD2 = getViewModel().statusLiveData.getValue();
        String strI2 = deviceDetailsD2 != null ? deviceDetailsD2.getMac() : null;
        Intrinsics.checkNotNull(strI2);
        ListenerRegistry.removeListener(strI2, this.connectCallback);

        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        syncDeviceData();
        this.pendingReconnect = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        TbSettingBinding binding = getBinding();
        ArrayList<DeviceDetails> deviceList = DeviceCache.deviceList;
        DeviceDetails deviceDetailsD = getViewModel().statusLiveData.getValue();
        Intrinsics.checkNotNull(deviceDetailsD);
        String strI = deviceDetailsD.getMac();
        Intrinsics.checkNotNull(strI);
        binding.textThird.setText(DeviceCache.getDeviceName(strI));
    }

    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetailsD = getViewModel().statusLiveData.getValue();
        String strI = deviceDetailsD != null ? deviceDetailsD.getMac() : null;
        Intrinsics.checkNotNull(strI);
        ListenerRegistry.addListener(strI, this.connectCallback);

        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails deviceDetailsD2 = getViewModel().statusLiveData.getValue();
        String strI2 = deviceDetailsD2 != null ? deviceDetailsD2.getMac() : null;
        Intrinsics.checkNotNull(strI2);
        BleListenerRegistry2.addListenerForMac(strI2, this.deviceCallback);

        syncDeviceData();

        // MultiResultCallback receives this activity and the code 2; how it handles results is
        // defined in that class.
        getViewModel().resultLiveData.observe(this, new MultiResultCallback(2, this));

        LiveData<BleUpdateInfo> bleLiveData = getViewModel().modeLiveData;
        final class ConnectStateObserver extends Lambda implements Function1 {
            public ConnectStateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                BleUpdateInfo res = (BleUpdateInfo) obj;
                Tb32DeviceSettingActivity activity = Tb32DeviceSettingActivity.this;
                BleHelper.SingletonHolder.INSTANCE.getClass();
                DeviceDetails deviceDetailsD = activity.getViewModel().statusLiveData.getValue();
                if (!BleHelper.isMacConnected(deviceDetailsD != null ? deviceDetailsD.getMac() : null)) {
                    TipToaster tipToasterInstance = TipToaster.INSTANCE;
                    tipToasterInstance.showTipRes(R.string.ble_disconnect);
                } else if (res != null) {
                    if (res.isUpgraded()) {
                        // The badge shows because a BLE update is available.
                        activity.getBinding().textFirst.setVisibility(View.VISIBLE);
                    } else {
                        DeviceViewModel viewModel = activity.getViewModel();
                        String str = activity.deviceId;
                        Intrinsics.checkNotNull(str);
                        String str2 = activity.deviceSecret;
                        Intrinsics.checkNotNull(str2);
                        String productCode = activity.productCode;
                        Intrinsics.checkNotNullParameter(productCode, "productCode");
                        viewModel.launchRequest(new ClearSettingAction(viewModel), new GetLatestDriverContinuation(str, viewModel, str2, productCode, null));
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // The lambda is wrapped in ActivityStartObserver with code 14 before being attached, so
        // modeLiveData delivers values through that wrapper.
        bleLiveData.observe(this, new ActivityStartObserver(new ConnectStateObserver(), 14));


        LiveData<DriverUpdateInfo> driverInfoEvent = getViewModel().settingLiveData;
        final class ProgressObserver extends Lambda implements Function1 {
            public ProgressObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                DriverUpdateInfo it = (DriverUpdateInfo) obj;
                Tb32DeviceSettingActivity activity = Tb32DeviceSettingActivity.this;
                BleHelper.SingletonHolder.INSTANCE.getClass();
                DeviceDetails deviceDetailsD = activity.getViewModel().statusLiveData.getValue();
                if (!BleHelper.isMacConnected(deviceDetailsD != null ? deviceDetailsD.getMac() : null)) {
                    TipToaster tipToasterInstance = TipToaster.INSTANCE;
                    tipToasterInstance.showTipRes(R.string.ble_disconnect);
                } else if (it != null) {
                    if (it.isUpgraded()) {
                        activity.getBinding().textFirst.setVisibility(View.VISIBLE);
                    } else {
                        activity.getBinding().textFirst.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // Attached the same way as the mode observer, here through ActivityLaunchObserver with
        // code 13.
        driverInfoEvent.observe(this, new ActivityLaunchObserver(new ProgressObserver(), 13));

    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void initData(Bundle bundle) {
        DeviceDetails deviceDetailsByMac;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // From API 33 the typed getSerializableExtra is used. Older versions cast only when the
        // extra really is a DeviceDetails, so a missing or different extra leaves statusLiveData
        // null instead of throwing ClassCastException.
        if (Build.VERSION.SDK_INT >= 33) {
            deviceDetailsByMac = (DeviceDetails) intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializable = intent.getSerializableExtra("deviceDetails");
            deviceDetailsByMac = (DeviceDetails) (serializable instanceof DeviceDetails ? serializable : null);
        }
        // The rest of the activity reads the device only through this LiveData, so it must be set
        // before the listeners register or onResume runs.
        getViewModel().statusLiveData.setValue(deviceDetailsByMac);

        this.productCode = "TB32A";
        TbSettingBinding bindingUpgrading = getBinding();
        final class UpgradeClickHandler extends Lambda implements Function1 {
            public UpgradeClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                Tb32DeviceSettingActivity activity = Tb32DeviceSettingActivity.this;
                if (!TextUtils.isEmpty(activity.deviceId)) {
                    BleHelper.SingletonHolder.INSTANCE.getClass();
                    DeviceDetails deviceDetailsD = activity.getViewModel().statusLiveData.getValue();
                    if (!BleHelper.isMacConnected(deviceDetailsD != null ? deviceDetailsD.getMac() : null)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    } else if (activity.batteryLevel <= 20) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, activity.getString(R.string.update_low_power));
                    } else {
                        // The early return after launching keeps the BLE branch from also starting
                        // a second update screen.
                        if (activity.getViewModel().settingLiveData.getValue() != null) {
                            DriverUpdateInfo driverUpdateInfoD = (DriverUpdateInfo) activity.getViewModel().settingLiveData.getValue();
                            Intrinsics.checkNotNull(driverUpdateInfoD);
                            if (driverUpdateInfoD.isUpgraded()) {
                                DeviceDetails deviceDetailsD2 = activity.getViewModel().statusLiveData.getValue();
                                String mac = deviceDetailsD2 != null ? deviceDetailsD2.getMac() : null;
                                Intrinsics.checkNotNull(mac);
                                DeviceDetails deviceDetailsD3 = activity.getViewModel().statusLiveData.getValue();
                                String name = deviceDetailsD3 != null ? deviceDetailsD3.getName() : null;
                                Intrinsics.checkNotNull(name);
                                DeviceDetails deviceDetailsD4 = activity.getViewModel().statusLiveData.getValue();
                                String deviceCode = deviceDetailsD4 != null ? deviceDetailsD4.getDeviceCode() : null;
                                Intrinsics.checkNotNull(deviceCode);
                                String productCode = activity.productCode;
                                String deviceId = activity.deviceId;
                                DriverUpdateInfo driverUpdateInfoD2 = (DriverUpdateInfo) activity.getViewModel().settingLiveData.getValue();
                                Intrinsics.checkNotNull(driverUpdateInfoD2);
                                DfuOtaActivity.Launcher.start(activity, mac, name, deviceCode, productCode, deviceId, null, driverUpdateInfoD2, true);
                                return Unit.INSTANCE;
                            }
                        }
                        // Reached when the driver info is null or not upgradable. Any non-null
                        // BleUpdateInfo is sent on, even one whose isUpgraded is false.
                        if (activity.getViewModel().modeLiveData.getValue() != null) {
                            DeviceDetails deviceDetailsD5 = activity.getViewModel().statusLiveData.getValue();
                            String mac = deviceDetailsD5 != null ? deviceDetailsD5.getMac() : null;
                            Intrinsics.checkNotNull(mac);
                            DeviceDetails deviceDetailsD6 = activity.getViewModel().statusLiveData.getValue();
                            String name = deviceDetailsD6 != null ? deviceDetailsD6.getName() : null;
                            Intrinsics.checkNotNull(name);
                            DeviceDetails deviceDetailsD7 = activity.getViewModel().statusLiveData.getValue();
                            String deviceCode = deviceDetailsD7 != null ? deviceDetailsD7.getDeviceCode() : null;
                            Intrinsics.checkNotNull(deviceCode);
                            String productCode = activity.productCode;
                            String deviceId = activity.deviceId;
                            BleUpdateInfo bleUpdateInfoD2 = (BleUpdateInfo) activity.getViewModel().modeLiveData.getValue();
                            Intrinsics.checkNotNull(bleUpdateInfoD2);
                            DfuOtaActivity.Launcher.start(activity, mac, name, deviceCode, productCode, deviceId, bleUpdateInfoD2, null, false);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.setOnClick(bindingUpgrading.upgradeLayout, new UpgradeClickHandler());
        TbSettingBinding bindingCalibrate = getBinding();
        final class CalibrateClickHandler extends Lambda implements Function1 {
            public CalibrateClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                Tb32DeviceSettingActivity activity = Tb32DeviceSettingActivity.this;
                BleHelper.SingletonHolder.INSTANCE.getClass();
                DeviceDetails deviceDetailsD = activity.getViewModel().statusLiveData.getValue();
                if (!BleHelper.isMacConnected(deviceDetailsD != null ? deviceDetailsD.getMac() : null)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    int flag = CalibrateFirstActivity.DEFAULT_FLAG;
                    CalibrateFirstActivity.Launcher.start(activity, activity.getViewModel().statusLiveData.getValue());
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(bindingCalibrate.calibrateLayout, new CalibrateClickHandler());

        // These rows use listener classes that receive this activity and a numeric code; what each
        // row does is defined in those classes.
        getBinding().scam.setOnClickListener(new DeviceClickListener(this, 16));
        getBinding().getfont.setOnClickListener(new DispatchClickListener(19, this));

        // piciliang and pici pass the same code, 24, through different listener types.
        getBinding().piciliang.setOnClickListener(new ClickDispatcher(this, 24));
        getBinding().pici.setOnClickListener(new BlockClickWrapper(24, this));

        getBinding().brsRecord.setOnClickListener(new DispatchingClickListener(26, this));

        // Shows the name once during setup; onGattDevice calls this again after a connection is
        // reported.
        updateDeviceName();
        TbSettingBinding bindingInfoAdd = getBinding();
        final class InfoAddClickHandler extends Lambda implements Function1 {
            public InfoAddClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                int defaultValue = Tb32InformationAddActivity.DEFAULT_VALUE;
                Tb32DeviceSettingActivity activity = Tb32DeviceSettingActivity.this;
                DeviceDetails deviceDetailsD = activity.getViewModel().statusLiveData.getValue();
                String strH = deviceDetailsD != null ? deviceDetailsD.getDeviceId() : null;
                Intrinsics.checkNotNull(strH);
                DeviceDetails deviceDetailsD2 = activity.getViewModel().statusLiveData.getValue();
                String strR = deviceDetailsD2 != null ? deviceDetailsD2.getProductCode() : null;
                Intrinsics.checkNotNull(strR);
                DeviceDetails deviceDetailsD3 = activity.getViewModel().statusLiveData.getValue();
                String strI = deviceDetailsD3 != null ? deviceDetailsD3.getMac() : null;
                Intrinsics.checkNotNull(strI);
                Tb32InformationAddActivity.EditActivityLauncher.start(activity, strH, strR, 2, strI);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(bindingInfoAdd.infoAddLayout, new InfoAddClickHandler());
        TbSettingBinding bindingReset = getBinding();
        final class ResetClickHandler extends Lambda implements Function1 {
            public ResetClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                Tb32DeviceSettingActivity activity = Tb32DeviceSettingActivity.this;
                BleHelper.SingletonHolder.INSTANCE.getClass();
                DeviceDetails deviceDetailsD = activity.getViewModel().statusLiveData.getValue();
                if (!BleHelper.isMacConnected(deviceDetailsD != null ? deviceDetailsD.getMac() : null)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    String string = activity.getString(R.string.factory_data_reset_hint);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.factory_data_reset_hint)");
                    String string2 = activity.getString(R.string.factory_data_reset_tip);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.factory_data_reset_tip)");
                    DialogHelper.INSTANCE.showRedConfirm(activity, string, string2, new DisconnectCallback(activity));
                }

                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(bindingReset.resetLayout, new ResetClickHandler());
        TbSettingBinding bindingDelete = getBinding();
        final class DeleteClickHandler extends Lambda implements Function1 {
            public DeleteClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Unlike reset and calibrate, deletion does not check the connection. Only the
                // confirmation dialog stands before DeviceResetCallback.
                Intrinsics.checkNotNullParameter((QMUIRoundButton) obj, "it");
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                Tb32DeviceSettingActivity activity = Tb32DeviceSettingActivity.this;
                String string = activity.getString(R.string.confirm_delete_device);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_delete_device)");
                String string2 = activity.getString(R.string.delete_confirm);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_confirm)");
                DialogHelper.showConfirmDialog(activity, string, string2, new DeviceResetCallback(activity));
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(bindingDelete.deleteButton, new DeleteClickHandler());

        // The scan-new button gets a ButtonClickListener built with code 0. It is the only
        // listener here that does not receive this activity.
        getBinding().scanNew.setOnClickListener(new ButtonClickListener(0));
    }

    static {
        // DEFAULT_ZERO is assigned here, in the static initializer, when the class is first
        // initialized.
        DEFAULT_ZERO = 0;
    }

}
