/*
 * Drives the settings screen of one HD52 device over BLE. initData reads the DeviceDetails extra
 * into the view model and binds the row click handlers. initListeners registers two per-MAC BLE
 * listeners, requests device info and observes view-model LiveData. The connection listener
 * re-queries info after a connect, the info listener posts device reports to the UI thread, and
 * showErrorCode turns numeric codes into tips. Update data from scanEvent and deviceEvent decides
 * the divider's visibility and which payload OTA starts with, and onDestroy removes both listeners
 * under the same stateEvent MAC they were added with.
 */
package com.norvetix.main.device.hd.hd52;

import app.device.hd52.FirstStatusAction;
import app.device.hd52.Hd52SettingLatestDriverLoader;
import app.device.hd52.Hd52SettingProductManualLoader;
import app.device.hd52.NoOpAction;
import app.device.hd52.ScanViewModel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.DeviceReportTask;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.base2.BindingActivity;
import app.base2.BaseMvvmActivity;
import app.ble2.BleHelper;
import app.ble.BleDeviceListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import cache.DeviceCache;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.HdCallbackAdapter;
import app.click.ClickDispatcher;
import app.click.DeviceClickListener;
import app.click.DispatchingClickListener;
import app.binding2.ActivityHd52SettingBinding;
import app.device.DryerStatus;
import app.dialog.ActionDispatcher;
import app.dialog.DialogHelper;
import app.dialog.PopupUtils;
import app.device.fl71.LiveDataObserver;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ForwardingObserver;
import model.ValueLabel;
import app.device.callbacks4.RestoreFailedRunnable;
import app.device.callbacks4.SettingsClickListener;
import app.device.callbacks4.TimeSelectLambda;
import ui.attrs.UiUpdateTask;
import app.toast.TipToaster;
import app.badge.BlockClickWrapper;
import app.badge.DeviceErrorCodes;
import app.ble.device.DeviceVersionData;
import app.binding4.ViewExtensionsKt;

import kotlin.Unit;

import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupSingleSelectV2;
import com.norvetix.main.device.hd.hd51.Hd51DustCleanActivity;
import com.norvetix.main.ota.dfu.DfuOtaActivity;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

public final class Hd52DeviceSettingActivity extends BaseMvvmActivity<ActivityHd52SettingBinding, ScanViewModel> {
    /** Log tag of this screen. */
    public final String tag = "Hd52DeviceSettingActivity";
    public static final int defaultCode;
    /**
     * OtaClick proceeds only while this is non-empty, and the BLE update handler needs it
     * non-null, together with deviceName, before it starts a driver lookup.
     */
    public String deviceId;
    public String deviceName;
    /**
     * Starts as "HD52" and is replaced at the end of initData by the product code from the
     * intent's DeviceDetails; the manual loader, the driver loader and DfuOtaActivity receive
     * whatever value it holds when they run.
     */
    public String productModel = "HD52";
    /**
     * Connection events for the device's MAC. It is added to ListenerRegistry in initListeners and
     * removed in onDestroy, so it only acts while this activity exists.
     */
    public final DevicesModelCallbackAdapter connectListener = new DevicesModelCallbackAdapter() {

        @Override
        public final void onGattError(BleDevice device, int errorCode, String functionCode) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Activity topActivity = ActivityUtils.getTopActivity();
            Hd52DeviceSettingActivity activity = Hd52DeviceSettingActivity.this;
            // Errors are shown only when the check on ActivityUtils.getTopActivity() against this activity passes;
            // otherwise the event is dropped, not queued.
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            int defaultValue = Hd52DeviceSettingActivity.defaultCode;
            // showErrorCode ignores code 0, so a callback that carries no error produces no tip.
            activity.showErrorCode(errorCode);
        }

        @Override
        public final void onGattDevice(BleDevice device) {
            Activity topActivity = ActivityUtils.getTopActivity();
            Hd52DeviceSettingActivity activity = Hd52DeviceSettingActivity.this;
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            // A null device is ignored. A connected one ends the loading state, refreshes the
            // title and schedules an info query. Otherwise RestoreFailedRunnable(0) is posted to
            // the UI thread.
            if (device != null) {
                BleHelper.SingletonHolder.INSTANCE.getClass();
                if (BleHelper.isDeviceConnected(device)) {
                    activity.dismissLoading();
                    activity.showDeviceName();
                    // The query is deferred by 1000 ms after the connection is seen, not sent at
                    // once; the no-argument Handler binds to the looper of the thread running this
                    // callback.
                    new Handler().postDelayed(activity::requestDeviceInfo, 1000L);
                } else {
                    activity.runOnUiThread(new RestoreFailedRunnable(0));
                }
            }
        }
    };
    /**
     * Data events for the same MAC, registered with BleDeviceListenerRegistry. Unlike the other
     * callbacks, onDeviceInfo updates the UI without checking that this screen is on top.
     */
    public final HdCallbackAdapter infoListener = new HdCallbackAdapter() {

        @Override
        @SuppressLint("SetTextI18n")
        public final void onDeviceInfo(BleDevice device, DeviceVersionData versionData) {
            LogUtil logUtil = LogUtil.INSTANCE;
            int defaultValue = Hd52DeviceSettingActivity.defaultCode;
            Hd52DeviceSettingActivity activity = Hd52DeviceSettingActivity.this;
            LogUtil.debug(logUtil, activity.tag + "----\u7248\u672c---" + versionData.bleVersion, null, 14);
            // runOnUiThread runs the UiUpdateTask at once when already on the main thread, and
            // otherwise queues it there.
            activity.runOnUiThread(new UiUpdateTask(activity, 6, versionData));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onStringDetail(String functionCode, DryerStatus hd52DeviceInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(hd52DeviceInfoBean, "hd52DeviceInfoBean");
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd52DeviceSettingActivity.this)) {
                return;
            }
            Activity activity = Hd52DeviceSettingActivity.this;
            // The report is posted to the UI before any follow-up, so it appears even when the
            // function code is not "11" or the device has dropped.
            activity.runOnUiThread(new DeviceReportTask(activity, 7, hd52DeviceInfoBean));
            // Only function code "11" triggers the follow-up public-data query, and only while the
            // MAC from stateEvent is still connected.
            if (Intrinsics.areEqual(functionCode, "11")) {
                BaseMvvmActivity settingActivity = Hd52DeviceSettingActivity.this;
                settingActivity.getClass();
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                // The MAC is read from stateEvent once for the connection check and again for the
                // query, so a value replaced in between is the one the query uses.
                DeviceDetails deviceDetails = ((ScanViewModel) settingActivity.getViewModel()).stateEvent.getValue();
                String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                bleHelper.getClass();
                if (BleHelper.isMacConnected(mac)) {
                    // Lazily create the shared command manager
                    if (DataCommandManager.instance == null) {
                        // The second null check under the class lock stops two threads that both
                        // saw null from each creating an instance.
                        synchronized (DataCommandManager.class) {
                            if (DataCommandManager.instance == null) {
                                DataCommandManager.instance = new DataCommandManager();
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    // checkNotNull only asserts that the singleton now exists; the query itself is
                    // made through the class.
                    Intrinsics.checkNotNull(DataCommandManager.instance);
                    DeviceDetails currentDetails = ((ScanViewModel) settingActivity.getViewModel()).stateEvent.getValue();
                    DataCommandManager.queryPublicDataWithCallback(currentDetails != null ? currentDetails.getDeviceMac() : null, null);
                }
            }
            // Checked for every report, whatever the function code: a report with the close timer
            // set shows error_code_tip_5, the same tip showErrorCode gives for code 71.
            if (hd52DeviceInfoBean.isCloseTimer()) {
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_5);
            }
        }
    };

    static {
        defaultCode = 0;
    }

    @SuppressLint("SetTextI18n")
    public final void showDeviceName() {
        ActivityHd52SettingBinding binding = getBinding();
        DeviceDetails d = getViewModel().stateEvent.getValue();
        binding.titleThird.setText(d != null ? d.getDeviceNo() : null);
    }

    /**
     * Sends a device-info query only while the stateEvent MAC is connected; otherwise it does
     * nothing until the next trigger, which is initListeners, onRestart or the delayed call after
     * a connect.
     */
    public final void requestDeviceInfo() {
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails deviceDetails = getViewModel().stateEvent.getValue();
        String noMac = null;
        String mac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        bleHelper.getClass();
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
            DeviceDetails deviceDetails2 = getViewModel().stateEvent.getValue();
            DataCommandManager.queryDeviceInfo(deviceDetails2 != null ? deviceDetails2.getDeviceMac() : noMac);
        }
    }

    /**
     * Zero means no error and shows nothing. Codes 35 and 69 to 73 each have their own tip, and
     * any other value, negative ones included, falls to error_code_tip_3. Example: 71 shows
     * error_code_tip_5, while 74 shows error_code_tip_3.
     */
    public final void showErrorCode(int errorCode) {
        if (errorCode == 0) {
            return;
        }
        switch (errorCode) {
            case 35:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_4);
                return;
            case 69:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_1);
                return;
            case 70:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_2);
                return;
            case 71:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_5);
                return;
            case 72:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_7);
                return;
            case 73:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_6);
                return;
            default:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_3);
                return;
        }
    }

    @Override
    public final void onDestroy() {
        BleDeviceListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails deviceDetails = getViewModel().stateEvent.getValue();
        String connectMac = null;
        String infoMac;
        if (deviceDetails != null) {
            infoMac = deviceDetails.getDeviceMac();
        } else {
            infoMac = null;
        }
        Intrinsics.checkNotNull(infoMac);
        BleDeviceListenerRegistry.removeListenerForMac(infoMac, this.infoListener);
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetails2 = getViewModel().stateEvent.getValue();
        if (deviceDetails2 != null) {
            connectMac = deviceDetails2.getDeviceMac();
        }
        Intrinsics.checkNotNull(connectMac);
        ListenerRegistry.removeListener(connectMac, this.connectListener);
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        requestDeviceInfo();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ArrayList<DeviceDetails> arrayList = DeviceCache.devices;
        DeviceDetails deviceDetails = getViewModel().stateEvent.getValue();
        Intrinsics.checkNotNull(deviceDetails);
        String deviceMac = deviceDetails.getDeviceMac();
        Intrinsics.checkNotNull(deviceMac);
        String displayName = DeviceCache.getDeviceName(deviceMac);
        ActivityHd52SettingBinding binding = getBinding();
        binding.titleFourth.setText(displayName);
    }

    @Override
    public final void initListeners() {
        // Both listeners are keyed by the stateEvent MAC, which must be non-null here or
        // checkNotNull throws NullPointerException before anything is registered.
        ListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails d = getViewModel().stateEvent.getValue();
        String connectMac;
        if (d != null) {
            connectMac = d.getDeviceMac();
        } else {
            connectMac = null;
        }
        Intrinsics.checkNotNull(connectMac);
        ListenerRegistry.addListener(connectMac, this.connectListener);
        BleDeviceListenerRegistry.INSTANCE.getClass();
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails d2 = getViewModel().stateEvent.getValue();
        String infoMac;
        if (d2 != null) {
            infoMac = d2.getDeviceMac();
        } else {
            infoMac = null;
        }
        Intrinsics.checkNotNull(infoMac);
        BleDeviceListenerRegistry.addListenerForMac(infoMac, this.infoListener);
        // The info listener is added before this query goes out, so it is already in place when
        // the reply is delivered.
        requestDeviceInfo();
        showDeviceName();
        getViewModel().errorEvent.observe(this, new ActionDispatcher(4, this));
        LiveData bleUpdateData = getViewModel().scanEvent;
        // Handles each scanEvent value. While disconnected it only shows ble_disconnect, and a
        // null value is ignored. An upgraded value shows the divider; otherwise it runs
        // Hd52SettingLatestDriverLoader through launchUI. This handler never hides the divider;
        // only DriverUpdateHandler sets it GONE.
        final class BleUpdateHandler extends Lambda implements Function1 {
            public BleUpdateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                BleUpdateInfo bleUpdateInfo = (BleUpdateInfo) value;
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                Hd52DeviceSettingActivity hd52DeviceSettingActivity = Hd52DeviceSettingActivity.this;
                DeviceDetails d5 = hd52DeviceSettingActivity.getViewModel().stateEvent.getValue();
                String mac = d5 != null ? d5.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (bleUpdateInfo != null) {
                    if (bleUpdateInfo.isUpgraded()) {
                        ((ActivityHd52SettingBinding) hd52DeviceSettingActivity.getBinding()).divider.setVisibility(View.VISIBLE);
                    } else {
                        ScanViewModel viewModel = hd52DeviceSettingActivity.getViewModel();
                        String dId = hd52DeviceSettingActivity.deviceId;
                        // deviceId and deviceName must be non-null when a value that is not
                        // upgraded arrives, or checkNotNull throws NullPointerException inside the
                        // observer.
                        Intrinsics.checkNotNull(dId);
                        String dName = hd52DeviceSettingActivity.deviceName;
                        Intrinsics.checkNotNull(dName);
                        String pId = hd52DeviceSettingActivity.productModel;
                        Intrinsics.checkNotNullParameter(pId, "productCode");
                        viewModel.launchUI(new FirstStatusAction(viewModel), new Hd52SettingLatestDriverLoader(dId, viewModel, dName, pId));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        BleUpdateHandler bleUpdateHandler = new BleUpdateHandler();
        bleUpdateData.observe(this, new ActivityLaunchObserver(bleUpdateHandler, 4));
        LiveData driverUpdateData = getViewModel().deviceEvent;
        // Same connection and null rules as BleUpdateHandler, but it drives the divider both ways:
        // VISIBLE when upgraded, GONE otherwise. Whichever of the two observers fires last decides
        // the divider's state.
        final class DriverUpdateHandler extends Lambda implements Function1 {
            public DriverUpdateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                DriverUpdateInfo driverUpdateInfo = (DriverUpdateInfo) value;
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                Hd52DeviceSettingActivity hd52DeviceSettingActivity = Hd52DeviceSettingActivity.this;
                DeviceDetails d5 = hd52DeviceSettingActivity.getViewModel().stateEvent.getValue();
                String mac = d5 != null ? d5.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (driverUpdateInfo != null) {
                    if (driverUpdateInfo.isUpgraded()) {
                        ((ActivityHd52SettingBinding) hd52DeviceSettingActivity.getBinding()).divider.setVisibility(View.VISIBLE);
                    } else {
                        ((ActivityHd52SettingBinding) hd52DeviceSettingActivity.getBinding()).divider.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        DriverUpdateHandler driverUpdateHandler = new DriverUpdateHandler();
        driverUpdateData.observe(this, new ForwardingObserver(driverUpdateHandler, 6));
        LiveData userManualData = getViewModel().logEvent;
        // layoutBottom is shown only when displayed equals 1. A null flag or any other value hides
        // it, and a null bean leaves it as it is. Example: displayed 0 hides the row, displayed 1
        // shows it.
        final class UserManualHandler extends Lambda implements Function1 {
            public UserManualHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                UserManualBean userManualBean = (UserManualBean) value;
                if (userManualBean != null) {
                    Integer displayed = userManualBean.getDisplayed();
                    BindingActivity activity = Hd52DeviceSettingActivity.this;
                    if (displayed == null || displayed.intValue() != 1) {
                        ((ActivityHd52SettingBinding) activity.getBinding()).layoutBottom.setVisibility(View.GONE);
                    } else {
                        ((ActivityHd52SettingBinding) activity.getBinding()).layoutBottom.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        UserManualHandler userManualHandler = new UserManualHandler();
        userManualData.observe(this, new LiveDataObserver(userManualHandler, 4));
        ScanViewModel viewModel = getViewModel();
        // The manual query uses productModel as it stands at this moment, which is "HD52" unless
        // initData has already replaced it.
        String productCode = this.productModel;
        Intrinsics.checkNotNullParameter(productCode, "productCode");
        Hd52SettingProductManualLoader loader = new Hd52SettingProductManualLoader(viewModel, productCode);
        viewModel.launchUI(NoOpAction.INSTANCE, loader);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Serializable serializableExtra;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // From API 33 the typed getSerializableExtra is used. Older levels use the untyped call
        // with an instanceof check, so a missing or differently typed extra becomes null instead
        // of raising ClassCastException.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(extra instanceof DeviceDetails) ? null : extra);
        }
        DeviceDetails details = (DeviceDetails) serializableExtra;
        getViewModel().getDetailEvent().setValue(details);
        ActivityHd52SettingBinding binding = getBinding();
        binding.checkBox.setOnClickListener(new SettingsClickListener(this, 0));
        binding = getBinding();
        binding.switchThird.setOnClickListener(new ClickDispatcher(this, 13));
        binding = getBinding();
        binding.switchFirst.setOnClickListener(new BlockClickWrapper(11, this));
        binding = getBinding();
        binding.switchSecond.setOnClickListener(new DispatchingClickListener(11, this));
        binding = getBinding();
        // The guards run in order. A disconnected device shows ble_disconnect. An error code other
        // than 0 or 35 goes to showErrorCode and stops. A set close timer in resultEvent shows
        // hd_auto_protect_tip. Only then does the interval picker open.
        final class DustCleanTimeClick extends Lambda implements Function1 {
            public DustCleanTimeClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) value, "it");
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                Hd52DeviceSettingActivity activity = Hd52DeviceSettingActivity.this;
                DeviceDetails d = activity.getViewModel().stateEvent.getValue();
                String mac = d != null ? d.getDeviceMac() : null;
                bleHelper.getClass();
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    ArrayList<DeviceDetails> devices = DeviceCache.devices;
                    Object currentDetails = activity.getViewModel().stateEvent.getValue();
                    Intrinsics.checkNotNull(currentDetails);
                    int errorCode = DeviceErrorCodes.getErrorCode((DeviceDetails) currentDetails);
                    // Code 35 does not block the picker here, even though showErrorCode has its
                    // own tip for it.
                    if (errorCode != 0 && errorCode != 35) {
                        activity.showErrorCode(errorCode);
                    } else {
                        DryerStatus status = activity.getViewModel().resultEvent.getValue();
                        // selected starts at 1, the "30h" slot. "25h" or any unknown text sets 0,
                        // "30h" keeps 1, "35h" sets 2 and "40h" sets 3. Example: text "35h"
                        // preselects index 2, which is ValueLabel("35h", 2100).
                        int selected = 1;
                        if (status != null && status.isCloseTimer()) {
                            TipToaster.INSTANCE.showTipRes(R.string.hd_auto_protect_tip);
                        } else {
                            ArrayList list = new ArrayList<>();
                            TextView view = ((ActivityHd52SettingBinding) activity.getBinding()).tvDustCleanTime;
                            Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvDustCleanTime");
                            CharSequence text = view.getText();
                            if (!Intrinsics.areEqual(text, "25h")) {
                                if (!Intrinsics.areEqual(text, "30h")) {
                                    if (Intrinsics.areEqual(text, "35h")) {
                                        selected = 2;
                                    } else if (Intrinsics.areEqual(text, "40h")) {
                                        selected = 3;
                                    } else {
                                        selected = 0;
                                    }
                                }
                            } else {
                                selected = 0;
                            }
                            // Interval options; values are minutes
                            list.add(new ValueLabel("25h", 1500));
                            list.add(new ValueLabel("30h", 1800));
                            list.add(new ValueLabel("35h", 2100));
                            list.add(new ValueLabel("40h", 2400));
                            String title = activity.getString(R.string.clean_dust_time);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.clean_dust_time)");
                            // TimeSelectLambda receives the same TextView whose text chose the
                            // preselected option.
                            PopupUtils.show(title, list, selected, false,
                                    new PopupSingleSelectV2.Callbacks(new TimeSelectLambda(activity, view), 2), 16);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(binding.layoutExtra2, new DustCleanTimeClick());
        binding = getBinding();
        // Opens Hd51DustCleanActivity through its launcher, with no connection or error-code
        // check.
        final class DustCleanClick extends Lambda implements Function1 {
            public DustCleanClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) value, "it");
                int defaultValue = Hd51DustCleanActivity.START_INDEX;
                Hd51DustCleanActivity.Hd51DustCleanLauncher.start(Hd52DeviceSettingActivity.this);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(binding.layoutExtra1, new DustCleanClick());
        binding = getBinding();
        binding.layoutExtra3.setOnClickListener(new DeviceClickListener(this, 6));
        binding = getBinding();
        // Confirming with the red button runs Hd52SettingCallback, which deletes the device at the
        // backend.
        final class DeleteDeviceClick extends Lambda implements Function1 {
            public DeleteDeviceClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) value, "it");
                Hd52DeviceSettingActivity hd52DeviceSettingActivity = Hd52DeviceSettingActivity.this;
                String string = hd52DeviceSettingActivity.getString(R.string.confirm_delete_device);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_delete_device)");
                String string2 = hd52DeviceSettingActivity.getString(R.string.delete_confirm);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_confirm)");
                String string3 = hd52DeviceSettingActivity.getString(R.string.main_pop_cancel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.main_pop_cancel)");
                String string4 = hd52DeviceSettingActivity.getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.delete)");
                DialogHelper.createDialog(hd52DeviceSettingActivity, string, string2, string3, string4, false, "RED", false, false,
                        new Hd52SettingCallback(hd52DeviceSettingActivity));
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(binding.layoutTop, new DeleteDeviceClick());
        binding = getBinding();
        // Device id, product code, MAC and name are each re-read from stateEvent and must be
        // non-null; the first null throws NullPointerException and the screen is not started.
        final class InformationClick extends Lambda implements Function1 {
            public InformationClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) value, "it");
                int defaultValue = Hd52InformationAddActivity.DEFAULT_VALUE;
                BaseMvvmActivity activity = Hd52DeviceSettingActivity.this;
                DeviceDetails d = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                String noValue = null;
                String deviceId;
                if (d != null) {
                    deviceId = d.getDeviceId();
                } else {
                    deviceId = null;
                }
                Intrinsics.checkNotNull(deviceId);
                DeviceDetails d2 = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                String productCode;
                if (d2 != null) {
                    productCode = d2.getProductCode();
                } else {
                    productCode = null;
                }
                Intrinsics.checkNotNull(productCode);
                DeviceDetails d3 = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                String deviceMac;
                if (d3 != null) {
                    deviceMac = d3.getDeviceMac();
                } else {
                    deviceMac = null;
                }
                Intrinsics.checkNotNull(deviceMac);
                DeviceDetails d4 = ((ScanViewModel) activity.getViewModel()).stateEvent.getValue();
                String deviceName = d4 != null ? d4.getDeviceName() : noValue;
                Intrinsics.checkNotNull(deviceName);
                Hd52InformationAddActivity.Companion.start(activity, 2, deviceId, productCode, deviceMac, deviceName);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(binding.layoutMiddle, new InformationClick());
        binding = getBinding();
        // This is the row UserManualHandler shows or hides from the manual's displayed flag.
        binding.layoutBottom.setOnClickListener(new SettingsClickListener(this, 1));
        binding = getBinding();
        // Nothing happens while deviceId is empty, and a disconnected device only gets the
        // ble_disconnect tip.
        final class OtaClick extends Lambda implements Function1 {
            public OtaClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Intrinsics.checkNotNullParameter((ConstraintLayout) value, "it");
                Hd52DeviceSettingActivity activity = Hd52DeviceSettingActivity.this;
                if (!TextUtils.isEmpty(activity.deviceId)) {
                    BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                    DeviceDetails d = activity.getViewModel().stateEvent.getValue();
                    String mac = d != null ? d.getDeviceMac() : null;
                    bleHelper.getClass();
                    if (!BleHelper.isMacConnected(mac)) {
                        TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    } else {
                        // Driver info takes precedence. When deviceEvent holds an upgraded value,
                        // OTA starts with that DriverUpdateInfo and flag true, then returns.
                        // Otherwise, including a driver value that is not upgraded, a non-null
                        // scanEvent value starts OTA with the BleUpdateInfo and flag false. With
                        // neither, the click does nothing.
                        if (activity.getViewModel().deviceEvent.getValue() != null) {
                            Object driverInfo = activity.getViewModel().deviceEvent.getValue();
                            Intrinsics.checkNotNull(driverInfo);
                            if (((DriverUpdateInfo) driverInfo).isUpgraded()) {
                                int defaultState = DfuOtaActivity.DEFAULT_STATE;
                                DeviceDetails d2 = activity.getViewModel().stateEvent.getValue();
                                String deviceMac;
                                if (d2 != null) {
                                    deviceMac = d2.getDeviceMac();
                                } else {
                                    deviceMac = null;
                                }
                                // MAC, device number and device id must all be present, or
                                // checkNotNull throws before DfuOtaActivity starts.
                                Intrinsics.checkNotNull(deviceMac);
                                DeviceDetails d3 = activity.getViewModel().stateEvent.getValue();
                                String deviceNo;
                                if (d3 != null) {
                                    deviceNo = d3.getDeviceNo();
                                } else {
                                    deviceNo = null;
                                }
                                Intrinsics.checkNotNull(deviceNo);
                                DeviceDetails d4 = activity.getViewModel().stateEvent.getValue();
                                String deviceId;
                                if (d4 != null) {
                                    deviceId = d4.getDeviceId();
                                } else {
                                    deviceId = null;
                                }
                                Intrinsics.checkNotNull(deviceId);
                                String productModel = activity.productModel;
                                String str2 = activity.deviceId;
                                Object latestDriverInfo = activity.getViewModel().deviceEvent.getValue();
                                Intrinsics.checkNotNull(latestDriverInfo);
                                DfuOtaActivity.Launcher.start(activity, deviceMac, deviceNo, deviceId, productModel, str2, null, (DriverUpdateInfo) latestDriverInfo, true);
                                return Unit.INSTANCE;
                            }
                        }
                        if (activity.getViewModel().scanEvent.getValue() != null) {
                            int defaultState = DfuOtaActivity.DEFAULT_STATE;
                            DeviceDetails d6 = activity.getViewModel().stateEvent.getValue();
                            String deviceMac2;
                            if (d6 != null) {
                                deviceMac2 = d6.getDeviceMac();
                            } else {
                                deviceMac2 = null;
                            }
                            Intrinsics.checkNotNull(deviceMac2);
                            DeviceDetails d7 = activity.getViewModel().stateEvent.getValue();
                            String deviceNo2;
                            if (d7 != null) {
                                deviceNo2 = d7.getDeviceNo();
                            } else {
                                deviceNo2 = null;
                            }
                            Intrinsics.checkNotNull(deviceNo2);
                            DeviceDetails d8 = activity.getViewModel().stateEvent.getValue();
                            String deviceId2;
                            if (d8 != null) {
                                deviceId2 = d8.getDeviceId();
                            } else {
                                deviceId2 = null;
                            }
                            Intrinsics.checkNotNull(deviceId2);
                            String productModel = activity.productModel;
                            String str4 = activity.deviceId;
                            Object bleInfo = activity.getViewModel().scanEvent.getValue();
                            Intrinsics.checkNotNull(bleInfo);
                            DfuOtaActivity.Launcher.start(activity, deviceMac2, deviceNo2, deviceId2, productModel, str4, (BleUpdateInfo) bleInfo, null, false);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setOnClick(binding.layoutLast, new OtaClick());
        // Replaces the "HD52" default last of all. A missing detail or product code throws here,
        // after every click handler is already bound.
        String productCode = null;
        DeviceDetails d = (DeviceDetails) getViewModel().getDetailEvent().getValue();
        if (d != null) {
            productCode = d.getProductCode();
        }
        Intrinsics.checkNotNull(productCode);
        this.productModel = productCode;
    }
}
