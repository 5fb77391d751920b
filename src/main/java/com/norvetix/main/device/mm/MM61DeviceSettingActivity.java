/*
 * Runs the settings screen for one MM61 lamp. It reads a DeviceDetails from the launching intent
 * and stores it in the view model's deviceLiveData, and every handler reads the device's MAC,
 * number and product code from that value. initListeners asserts that this value holds a MAC, so
 * it relies on initData having stored it first. Two BLE listeners are registered in initListeners
 * and removed in onDestroy. A version reply starts a latest-firmware lookup, whose observed result
 * may start a latest-driver lookup, and the observers of both results show or hide the upgrade
 * dot. Any value on messageLiveData removes the device from the cache and closes this screen and
 * the MM61 control screen.
 */
package com.norvetix.main.device.mm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.PostedStep;
import com.blankj.utilcode.util.ActivityUtils;
import androidx.lifecycle.LiveData;

import app.badge.BlockClickWrapper;
import app.base2.BaseMvvmActivity;
import app.base2.BindingActivity;
import app.ble.DataCommandManager;
import app.ble.EventListenerRegistry;
import app.ble.ListenerRegistry;
import app.ble2.BleHelper;
import cache.DeviceCache;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Mm61CallbackAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.click.ClickDispatcher;
import app.click.DispatchingClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.InstructionsActivity;
import com.zalberex.norvetix.R;
import app.binding2.SettingBinding;
import app.device.LampState;
import app.dialog.DialogHelper;
import app.binding4.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.ui.listeners.FunctionObserver;
import app.device.fl71.LiveDataObserver;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.model.UserManualBean;
import app.device.callbacks3.ForwardingObserver;
import app.tasks.UiCallbackTask;
import app.toast.TipToaster;
import app.ble.device.DeviceVersionData;
import device.mm61.viewmodel.ClearResultAction;
import device.mm61.viewmodel.DeviceListViewModel;
import device.mm61.viewmodel.IgnoreBothAction;
import device.mm61.viewmodel.ProductManualUrlTask;
import device.mm61.viewmodel.SettingLatestDriverTask;
import device.mm61.viewmodel.SettingLatestFirmwareTask;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Binds the SettingBinding layout to a DeviceListViewModel. Lookups are started through the view
 * model's launchUI, and their results come back through its LiveData fields, which this screen
 * observes.
 */
public final class MM61DeviceSettingActivity extends BaseMvvmActivity<SettingBinding, DeviceListViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int REQUEST_CODE = 0;
    public static final int CLASS_INIT;
    /**
     * Holds the device number, not a name; showVersion sets it and it stays null until the first
     * version reply arrives.
     */
    public String deviceName;
    public boolean refreshing;
    /**
     * The driver lookup in initListeners asserts this is non-null, so it depends on showVersion
     * having run at least once.
     */
    public String mac;
    /**
     * Starts as "MM61" and is replaced in initListeners by the device's own product code when one
     * is present.
     */
    public String productCode = "MM61";
    /**
     * Registered as a global listener, so it receives connection events for every device; the MAC
     * check below keeps only events for this screen's device.
     */
    public final DevicesModelCallbackAdapter bleConnectListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattDevice(BleDevice device) {
            if (device != null) {
                DeviceDetails details = MM61DeviceSettingActivity.this.getViewModel().deviceLiveData.getValue();
                // Drops the event when no details are stored yet or the event belongs to a
                // different MAC.
                if (details == null || !Intrinsics.areEqual(device.getMac(), details.getDeviceMac())) {
                    return;
                }
                BleHelper.SingletonHolder.INSTANCE.getClass();
                boolean connected = BleHelper.isDeviceConnected(device);
                MM61DeviceSettingActivity activity = MM61DeviceSettingActivity.this;
                if (connected) {
                    activity.dismissLoading();
                    activity.refreshDeviceNo();
                    // On connect, the loading indicator is hidden and the number is shown again at
                    // once; two delayed steps follow at 1000 ms and 1500 ms, the second sending a
                    // new device-info query so the version is read again.
                    new Handler().postDelayed(new PostedStep(9, activity), 1000L);
                    new Handler().postDelayed(activity::queryDeviceInfoIfConnected, 1500L);
                } else {
                    // On disconnect only a toast is shown, posted to the UI thread; the views keep
                    // their old values.
                    activity.runOnUiThread(() -> TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect));
                }
            }
        }
    };
    public int counter;

    /** Reads the lamp's state again after a reconnect. */
    public final void syncDeviceData() {
        // Delegates to queryDeviceInfoIfConnected, so nothing is sent while the device is
        // disconnected.
        queryDeviceInfoIfConnected();
    }

    /**
     * Shows the version the device reported and looks up the latest firmware for it; the
     * firmware result's observer then shows the update dot or asks for the latest driver. mac and
     * deviceName hold the version and the device number that lookup uses.
     */
    public final void showVersion(String version) {
        DeviceDetails details = getViewModel().deviceLiveData.getValue();
        this.mac = version;
        this.deviceName = details != null ? details.getDeviceNo() : null;
        getBinding().tvTwoUp.setText(version);
        // The lookup runs only when both the version and the device number are known. For example,
        // with version "1.0.3" and no stored details, deviceName is null, so the version is shown
        // but no lookup starts.
        if (version != null && this.deviceName != null) {
            DeviceListViewModel viewModel = getViewModel();
            viewModel.launchUI(IgnoreBothAction.INSTANCE, new SettingLatestFirmwareTask(version, viewModel, this.deviceName, this.productCode, null));
        }
    }

    /** After the device is deleted from the account, the settings and control screens close. */
    public final void onDeleted() {
        DeviceDetails details = getViewModel().deviceLiveData.getValue();
        if (details != null && details.getDeviceMac() != null) {
            // Removes the device from the local cache before closing, so a list built from
            // DeviceCache no longer shows it.
            DeviceCache.removeByMac(details.getDeviceMac());
        }
        // Closes the control screen for this device as well as this screen, so the user does not
        // return to a deleted device.
        ActivityUtils.finishActivity(MM61ControlActivity.class);
        finish();
    }
    /** Battery level (percent) the device last reported; the firmware update needs more than 20. */
    public int battery;
    /**
     * Registered per MAC in initListeners. It receives the version reply to queryDeviceInfo and
     * state results for this device only.
     */
    public final Mm61CallbackAdapter deviceInfoListener = new Mm61CallbackAdapter() {
        @Override
        @SuppressLint({"SetTextI18n"})
        public final void onWriteData(DeviceVersionData versionData) {
            LogUtil logUtil = LogUtil.INSTANCE;
            int classInit = MM61DeviceSettingActivity.CLASS_INIT;
            MM61DeviceSettingActivity activity = MM61DeviceSettingActivity.this;
            LogUtil.debugDefault(logUtil, activity.TAG + "----版本---" + versionData.bleVersion, null, 14);
            // showVersion changes views, so the call is posted to the UI thread.
            activity.runOnUiThread(() -> activity.showVersion(versionData.bleVersion));
        }

        @Override
        public final void onWriteResult(BleDevice device, String functionCode, LampState mm61DeviceInfoBean) {
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            Intrinsics.checkNotNullParameter(mm61DeviceInfoBean, "mm61DeviceInfoBean");
            Activity topActivity = ActivityUtils.getTopActivity();
            Activity activity = MM61DeviceSettingActivity.this;
            // State results are handled only while this screen is the top activity; otherwise they
            // are dropped here.
            if (!Intrinsics.areEqual(topActivity, activity)) {
                return;
            }
            // Passes the lamp state to a UiCallbackTask, which is run on the UI thread.
            activity.runOnUiThread(new UiCallbackTask(activity, 15, mm61DeviceInfoBean));
        }
    };

    static {
        CLASS_INIT = 0;
    }

    @SuppressLint("SetTextI18n")
    public final void refreshDeviceNo() {
        SettingBinding binding = getBinding();
        DeviceDetails deviceDetails = getViewModel().deviceLiveData.getValue();
        String str = null;
        if (deviceDetails != null) {
            str = deviceDetails.getDeviceNo();
        }
        binding.tvDeviceNo.setText(str);
    }

    /**
     * Sends a device-info query only when the stored MAC is connected. The reply reaches
     * deviceInfoListener.onWriteData, which then calls showVersion.
     */
    public final void queryDeviceInfoIfConnected() {
        String str;
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails deviceDetails = getViewModel().deviceLiveData.getValue();
        if (deviceDetails != null) {
            str = deviceDetails.getDeviceMac();
        } else {
            str = null;
        }
        bleHelper.getClass();
        if (BleHelper.isMacConnected(str)) {
            // create the shared command manager on first use
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails deviceDetails2 = getViewModel().deviceLiveData.getValue();
            DataCommandManager.queryDeviceInfo(deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null);
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        // On API 33 and later the typed overload is used; older versions read the extra untyped
        // and turn any value that is not a DeviceDetails into null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = (DeviceDetails) (!(extra instanceof DeviceDetails) ? null : extra);
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        // Stores the details before any listener reads them; every later handler reads the MAC and
        // codes from this LiveData.
        getViewModel().getDeviceLiveData().setValue(deviceDetails);
        getBinding().ivBack.setOnClickListener(new ClickDispatcher(this, 19));
        getBinding().layoutDeviceName.setOnClickListener(new BlockClickWrapper(16, this));
        getBinding().layoutFirmware.setOnClickListener(new DispatchingClickListener(18, this));
        SettingBinding informationBinding = getBinding();
        final class InformationClickLambda extends Lambda implements Function1 {
            public InformationClickLambda() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Each of the device id, product code and MAC is asserted non-null, so a tap
                // throws if the details lack any of them, rather than opening the screen with
                // missing data.
                Intrinsics.checkNotNullParameter((LinearLayout) o, "it");
                int classInit = MM61InformationAddActivity.CLASS_INIT;
                BaseMvvmActivity activity = MM61DeviceSettingActivity.this;
                DeviceDetails deviceDetails3 = ((DeviceListViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String str = null;
                String deviceId;
                if (deviceDetails3 != null) {
                    deviceId = deviceDetails3.getDeviceId();
                } else {
                    deviceId = null;
                }
                Intrinsics.checkNotNull(deviceId);
                DeviceDetails deviceDetails4 = ((DeviceListViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String code;
                if (deviceDetails4 != null) {
                    code = deviceDetails4.getProductCode();
                } else {
                    code = null;
                }
                Intrinsics.checkNotNull(code);
                DeviceDetails deviceDetails5 = ((DeviceListViewModel) activity.getViewModel()).deviceLiveData.getValue();
                if (deviceDetails5 != null) {
                    str = deviceDetails5.getDeviceMac();
                }
                Intrinsics.checkNotNull(str);
                MM61InformationAddActivity.Launcher.start(activity, deviceId, code, 2, str);
                return Unit.INSTANCE;
            }
        }
        InformationClickLambda informationClick = new InformationClickLambda();
        // Attaches the handler through applySingleDebouncing, so repeated quick taps do not open
        // the screen more than once.
        ViewExtensionsKt.applySingleDebouncing(informationBinding.layoutInformation, informationClick);
        SettingBinding instructionsBinding = getBinding();
        final class InstructionsClickLambda extends Lambda implements Function1 {
            public InstructionsClickLambda() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((LinearLayout) o, "it");
                int classInit = MM61DeviceSettingActivity.CLASS_INIT;
                MM61DeviceSettingActivity mM61DeviceSettingActivity = MM61DeviceSettingActivity.this;
                DeviceDetails deviceDetails3 = mM61DeviceSettingActivity.getViewModel().deviceLiveData.getValue();
                String deviceType;
                if (deviceDetails3 != null) {
                    deviceType = deviceDetails3.getProductCode();
                } else {
                    deviceType = null;
                }
                Intrinsics.checkNotNull(deviceType);
                // The manual base URL comes from infoLiveData; if the manual lookup has not
                // returned yet, the extra is sent as null.
                UserManualBean userManualBean = mM61DeviceSettingActivity.getViewModel().infoLiveData.getValue();
                String baseUrl = userManualBean != null ? userManualBean.getBaseUrl() : null;
                Intent instructionsIntent = new Intent(mM61DeviceSettingActivity, InstructionsActivity.class);
                instructionsIntent.putExtra("device_type", deviceType);
                instructionsIntent.putExtra("base_url", baseUrl);
                mM61DeviceSettingActivity.startActivity(instructionsIntent);
                return Unit.INSTANCE;
            }
        }
        InstructionsClickLambda instructionsClick = new InstructionsClickLambda();
        ViewExtensionsKt.applySingleDebouncing(instructionsBinding.layoutInstructions, instructionsClick);
        SettingBinding deleteBinding = getBinding();
        final class DeleteClickLambda extends Lambda implements Function1 {
            public DeleteClickLambda() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TextView) o, "it");
                MM61DeviceSettingActivity activity = MM61DeviceSettingActivity.this;
                String string = activity.getString(R.string.confirm_delete_device);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_delete_device)");
                String string2 = activity.getString(R.string.delete_confirm);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_confirm)");
                String string3 = activity.getString(R.string.main_pop_cancel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.main_pop_cancel)");
                String string4 = activity.getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.delete)");
                // The strings are resolved and null-checked before the confirmation dialog is
                // built; the listener passed here handles the user's choice.
                DialogHelper.createDialog(activity, string, string2, string3, string4, false, "RED", false, false,
                        new DeviceSettingConfirmListener(activity));
                return Unit.INSTANCE;
            }
        }
        DeleteClickLambda deleteClick = new DeleteClickLambda();
        ViewExtensionsKt.applySingleDebouncing(deleteBinding.tvDelete, deleteClick);
    }

    @Override
    public final void initListeners() {
        // Any value posted to messageLiveData calls onDeleted, whatever the value is.
        getViewModel().messageLiveData.observe(this, result -> onDeleted());
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetails = getViewModel().deviceLiveData.getValue();
        String str;
        if (deviceDetails != null) {
            str = deviceDetails.getDeviceMac();
        } else {
            str = null;
        }
        // Throws when no MAC is stored, so a launch without device details fails here.
        Intrinsics.checkNotNull(str);
        // The same listener instance is removed in onDestroy, so both calls must use this field.
        ListenerRegistry.addGlobalListener(this.bleConnectListener);
        Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
        DeviceDetails deviceDetails2 = getViewModel().deviceLiveData.getValue();
        String eventMac;
        if (deviceDetails2 != null) {
            eventMac = deviceDetails2.getDeviceMac();
        } else {
            eventMac = null;
        }
        Intrinsics.checkNotNull(eventMac);
        // Scoped to this MAC, so version and state callbacks for other devices do not reach this
        // screen.
        EventListenerRegistry.addListenerForMac(eventMac, this.deviceInfoListener);
        DeviceDetails deviceDetails3 = getViewModel().deviceLiveData.getValue();
        String code;
        // Falls back to "MM61" when no details are stored or their product code is null; a device
        // with code "MM61A" would replace it with "MM61A".
        if (deviceDetails3 == null || (code = deviceDetails3.getProductCode()) == null) {
            code = "MM61";
        }
        this.productCode = code;
        LiveData infoLiveData = getViewModel().infoLiveData;
        final class ManualVisibilityLambda extends Lambda implements Function1 {
            public ManualVisibilityLambda() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                UserManualBean userManualBean = (UserManualBean) o;
                if (userManualBean != null) {
                    Integer displayed = userManualBean.getDisplayed();
                    BindingActivity mM61DeviceSettingActivity = MM61DeviceSettingActivity.this;
                    // The instructions row and its divider are shown only when displayed equals 1;
                    // null or any other value hides them, and a null bean leaves their visibility
                    // unchanged.
                    if (displayed == null || displayed.intValue() != 1) {
                        ((SettingBinding) mM61DeviceSettingActivity.getBinding()).instructionsDivider.setVisibility(View.GONE);
                        ((SettingBinding) mM61DeviceSettingActivity.getBinding()).layoutInstructions.setVisibility(View.GONE);
                    } else {
                        ((SettingBinding) mM61DeviceSettingActivity.getBinding()).instructionsDivider.setVisibility(View.VISIBLE);
                        ((SettingBinding) mM61DeviceSettingActivity.getBinding()).layoutInstructions.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ManualVisibilityLambda manualVisibility = new ManualVisibilityLambda();
        infoLiveData.observe(this, new ForwardingObserver(manualVisibility, 10));
        LiveData dataLiveData = getViewModel().dataLiveData;
        final class UpdateInfoLambda extends Lambda implements Function1 {
            public UpdateInfoLambda() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BleUpdateInfo bleUpdateInfo = (BleUpdateInfo) o;
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                MM61DeviceSettingActivity mM61DeviceSettingActivity = MM61DeviceSettingActivity.this;
                DeviceDetails deviceDetails4 = mM61DeviceSettingActivity.getViewModel().deviceLiveData.getValue();
                String deviceMac = deviceDetails4 != null ? deviceDetails4.getDeviceMac() : null;
                bleHelper.getClass();
                // Runs only while connected and with a non-null result. An upgraded result shows
                // the dot at once; otherwise the driver lookup starts, using the version and
                // number that showVersion stored.
                if (BleHelper.isMacConnected(deviceMac) && bleUpdateInfo != null) {
                    if (bleUpdateInfo.isUpgraded()) {
                        mM61DeviceSettingActivity.getBinding().ivUpgradeDot.setVisibility(View.VISIBLE);
                    } else {
                        DeviceListViewModel viewModel = mM61DeviceSettingActivity.getViewModel();
                        String str3 = mM61DeviceSettingActivity.mac;
                        Intrinsics.checkNotNull(str3);
                        String str5 = mM61DeviceSettingActivity.deviceName;
                        Intrinsics.checkNotNull(str5);
                        String productCode2 = mM61DeviceSettingActivity.productCode;
                        Intrinsics.checkNotNullParameter(productCode2, "productCode");
                        // Starts the driver lookup with ClearResultAction rather than
                        // IgnoreBothAction; its result arrives on resultLiveData, which is
                        // observed below.
                        viewModel.launchUI(new ClearResultAction(viewModel), new SettingLatestDriverTask(str3, viewModel, str5, productCode2, null));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        UpdateInfoLambda updateInfo = new UpdateInfoLambda();
        dataLiveData.observe(this, new LiveDataObserver(updateInfo, 9));
        LiveData resultLiveData = getViewModel().resultLiveData;
        final class DriverResultLambda extends Lambda implements Function1 {
            public DriverResultLambda() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                DriverUpdateInfo driverUpdateInfo = (DriverUpdateInfo) o;
                BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
                MM61DeviceSettingActivity mM61DeviceSettingActivity = MM61DeviceSettingActivity.this;
                DeviceDetails deviceDetails4 = mM61DeviceSettingActivity.getViewModel().deviceLiveData.getValue();
                String deviceMac = deviceDetails4 != null ? deviceDetails4.getDeviceMac() : null;
                bleHelper.getClass();
                // When disconnected, only a toast is shown. When connected, the dot follows
                // isUpgraded, and a null result leaves it as it is. This is the only observer here
                // that hides the dot.
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (driverUpdateInfo != null) {
                    if (driverUpdateInfo.isUpgraded()) {
                        mM61DeviceSettingActivity.getBinding().ivUpgradeDot.setVisibility(View.VISIBLE);
                    } else {
                        mM61DeviceSettingActivity.getBinding().ivUpgradeDot.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        DriverResultLambda driverResult = new DriverResultLambda();
        resultLiveData.observe(this, new FunctionObserver(driverResult, 9));
        DeviceListViewModel viewModel = getViewModel();
        String currentProductCode = this.productCode;
        Intrinsics.checkNotNullParameter(currentProductCode, "productCode");
        ProductManualUrlTask manualUrlTask = new ProductManualUrlTask(viewModel, currentProductCode, null);
        // Uses the product code resolved above, so the manual lookup asks for the device's own
        // code instead of the default.
        viewModel.launchUI(IgnoreBothAction.INSTANCE, manualUrlTask);
        // Sends the first version query and shows the number once the observers are in place, so a
        // fast reply is not lost.
        queryDeviceInfoIfConnected();
        refreshDeviceNo();
    }

    @Override
    public final void onDestroy() {
        String str;
        // Both registries are cleared after super.onDestroy. The MAC is asserted non-null here as
        // in initListeners, and the same instances are removed so that removal matches
        // registration.
        super.onDestroy();
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetails = getViewModel().deviceLiveData.getValue();
        String eventMac = null;
        if (deviceDetails != null) {
            str = deviceDetails.getDeviceMac();
        } else {
            str = null;
        }
        Intrinsics.checkNotNull(str);
        ListenerRegistry.removeGlobalListener(this.bleConnectListener);
        Intrinsics.checkNotNull(EventListenerRegistry.getInstance());
        DeviceDetails deviceDetails2 = getViewModel().deviceLiveData.getValue();
        if (deviceDetails2 != null) {
            eventMac = deviceDetails2.getDeviceMac();
        }
        Intrinsics.checkNotNull(eventMac);
        EventListenerRegistry.removeListenerForMac(eventMac, this.deviceInfoListener);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Queries the version again when the user comes back to the screen and resets the
        // refreshing flag.
        queryDeviceInfoIfConnected();
        this.refreshing = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingBinding binding = getBinding();
        ArrayList<DeviceDetails> devices = DeviceCache.devices;
        // Reads the display name from DeviceCache by MAC on each resume, so a name changed while
        // the screen was hidden is shown on return; the assertions throw if no details or MAC are
        // stored.
        Object value = getViewModel().deviceLiveData.getValue();
        Intrinsics.checkNotNull(value);
        String deviceMac = ((DeviceDetails) value).getDeviceMac();
        Intrinsics.checkNotNull(deviceMac);
        String displayName = DeviceCache.getDeviceName(deviceMac);
        binding.tvDeviceName.setText(displayName);
    }

    /**
     * Handles the confirm and cancel choices of a delete dialog. Confirm checks the connection,
     * shows loading, then sends a flag query whose status is handled on the UI thread.
     */
    public static final class ConfirmDeleteCallback implements DialogHelper.ConfirmCallback {
        public final MM61DeviceSettingActivity activity;

        public ConfirmDeleteCallback(MM61DeviceSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onConfirm() {
            String str;
            BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
            DeviceDetails deviceDetails = this.activity.getViewModel().deviceLiveData.getValue();
            if (deviceDetails != null) {
                str = deviceDetails.getDeviceMac();
            } else {
                str = null;
            }
            bleHelper.getClass();
            // When the device is not connected, only a toast is shown and no loading indicator
            // appears, so nothing needs to be dismissed.
            if (!BleHelper.isMacConnected(str)) {
                TipToaster.showTipInternal(TipToaster.INSTANCE, com.blankj.utilcode.util.StringUtils.getString(R.string.ble_disconnect));
                return;
            }
            // Loading is shown before the command is sent, and stays until the status task or
            // another handler dismisses it.
            this.activity.showLoading("");
            // create the shared command manager on first use
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails deviceDetails2 = this.activity.getViewModel().deviceLiveData.getValue();
            // Sends the flag query for the stored MAC; the two-argument callback below receives
            // the device and the send status.
            DataCommandManager.queryFlag(deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null,
                    new StatusCallback(this.activity));
        }

        @Override
        public final void onCancel() {
        }

        /**
         * Receives the device and send status from queryFlag. It requires a non-null status and
         * hands it to a UiCallbackTask on the activity's UI thread.
         */
        public static final class StatusCallback extends Lambda implements kotlin.jvm.functions.Function2 {
            public final MM61DeviceSettingActivity activity;

            public StatusCallback(MM61DeviceSettingActivity activity) {
                super(2);
                this.activity = activity;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                BleDevice bleDevice = (BleDevice) obj;
                app.ble2.SendStatus status = (app.ble2.SendStatus) obj2;
                Intrinsics.checkNotNullParameter(status, "status");
                Activity currentActivity = this.activity;
                // Posting to the UI thread lets the task change views even when the status arrives
                // on another thread.
                currentActivity.runOnUiThread(new UiCallbackTask(status, 16, currentActivity));
                return Unit.INSTANCE;
            }
        }
    }
}
