/*
 * A screen that connects to one BLE device and shows its control panel once the link is up, then
 * queries the device and checks for firmware upgrades. initData puts the "deviceDetails" intent
 * extra into the view model's device input. The other methods read the MAC, device number and
 * product code back from the view model's deviceLiveData, and Intrinsics.checkNotNull throws
 * NullPointerException when any of them is absent. initListeners registers two callbacks under the
 * MAC, observes upgradeLiveData, and either shows the controls or starts a scan-and-connect.
 * bleCallback acts only while this activity is on top, and onDestroy unregisters both callbacks
 * under the same MAC.
 */
package com.norvetix.main.device.sc;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;

import app.click.DispatchingClickListener;

import app.base2.BaseMvvmActivity;

import app.ble.BleListenerHub;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;

import app.ble2.BleHelper;

import cache.DeviceCache;

import app.ble.callback2.DevicesModelCallbackAdapter;

import app.badge.BlockClickWrapper;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.zalberex.norvetix.R;

import app.device.callbacks3.DeviceConnectCallback;

import app.binding2.ActivitySc51ControlBinding;

import app.dialog.PopupFactory;

import app.binding4.ViewExtensionsKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;
import app.model.BleUpdateInfo;

import ui.attrs.UiUpdateTask;

import app.toast.TipToaster;

import app.ui.insets.BleStateUpdater;

import viewmodel.FirmwareQueryHandler;
import viewmodel.FirmwareQueryTask;
import viewmodel.ProductInfoHandler;
import viewmodel.ProductInfoTask;
import k8.Sc51ControlViewModel;
import viewmodel.UpgradeCheckHandler;
import viewmodel.UpgradeCheckTask;
import com.blankj.utilcode.util.ClickUtils;

public final class Sc51ControlActivity extends BaseMvvmActivity<ActivitySc51ControlBinding, Sc51ControlViewModel> {
    /** Read by the UI-thread tasks that name this screen. */
    public static final int DEFAULT_VALUE = 0;
    public static final int initialValue = 0;
    /**
     * Set on the first disconnect report so that ProductInfoTask launches only once. A connected
     * report clears it, so the next disconnect requests product info again.
     */
    public boolean productInfoRequested;
    /**
     * Set when the first code-"11" error report with a value other than 6 launches the upgrade
     * check. The upgrade observer shows its popup only while this is true.
     */
    public boolean upgradeChecked;
    /**
     * Final and set to "" here, so every FirmwareQueryTask and UpgradeCheckTask launched below
     * receives an empty current version.
     */
    public final String currentVersion;
    /**
     * Starts empty and is replaced in initListeners from the device details; a task launched
     * before that would get "".
     */
    public String deviceNo;
    public String productCode;
    /**
     * The same instance is passed to BleListenerHub.addListener in initListeners and to
     * removeListener in onDestroy, so removal can match what was added.
     */
    public final Sc51ControlActivity$DeviceCallback deviceCallback;
    /**
     * Registered with ListenerRegistry under the device MAC. Both overrides first return unless
     * ActivityUtils reports this activity as the top one, so reports that arrive while another
     * screen covers it are dropped.
     */
    public final DevicesModelCallbackAdapter bleCallback;

    public Sc51ControlActivity() {
        this.currentVersion = "";
        this.deviceNo = "";
        this.productCode = "";
        this.deviceCallback = new Sc51ControlActivity$DeviceCallback();
        this.bleCallback = new DevicesModelCallbackAdapter() {
            @Override
            public final void onGattError(BleDevice device, int value, String functionCode) {
                Intrinsics.checkNotNullParameter(functionCode, "functionCode");
                Activity topActivity = ActivityUtils.getTopActivity();
                Sc51ControlActivity activity = Sc51ControlActivity.this;
                if (!Intrinsics.areEqual(topActivity, activity)) {
                    return;
                }
                // Only function code "11" is handled. For example, value 6 launches a firmware
                // query on every such report, and any other value launches the upgrade check once.
                if (Intrinsics.areEqual(functionCode, "11")) {
                    // This branch has no once-only guard and leaves upgradeChecked untouched.
                    if (value == 6) {
                        Sc51ControlViewModel viewModel = (Sc51ControlViewModel) activity.getViewModel();
                        String version = activity.currentVersion;
                        String number = activity.deviceNo;
                        String code = activity.productCode;
                        Intrinsics.checkNotNullParameter(version, "currentVersion");
                        Intrinsics.checkNotNullParameter(number, "deviceNo");
                        Intrinsics.checkNotNullParameter(code, "productCode");
                        viewModel.launch(new FirmwareQueryHandler(viewModel), new FirmwareQueryTask(version, viewModel, number, code, null));
                    } else if (!activity.upgradeChecked) {
                        // Only the first report triggers the upgrade check
                        activity.upgradeChecked = true;
                        Sc51ControlViewModel viewModel = (Sc51ControlViewModel) activity.getViewModel();
                        String version = activity.currentVersion;
                        String number = activity.deviceNo;
                        String code = activity.productCode;
                        Intrinsics.checkNotNullParameter(version, "currentVersion");
                        Intrinsics.checkNotNullParameter(number, "deviceNo");
                        Intrinsics.checkNotNullParameter(code, "productCode");
                        viewModel.launch(new UpgradeCheckHandler(viewModel), new UpgradeCheckTask(version, viewModel, number, code, null));
                    }
                }
            }

            @Override
            public final void onGattDevice(BleDevice bleDevice) {
                Activity topActivity = ActivityUtils.getTopActivity();
                Sc51ControlActivity activity = Sc51ControlActivity.this;
                if (!Intrinsics.areEqual(topActivity, activity)) {
                    return;
                }
                // A null device report is ignored completely, including the state update below.
                if (bleDevice != null) {
                    if (BleHelper.isDeviceConnected(bleDevice)) {
                        // Clearing the flag re-arms the single product-info request for the next
                        // disconnect.
                        activity.productInfoRequested = false;
                        String deviceMac = bleDevice.getMac();
                        Intrinsics.checkNotNullExpressionValue(deviceMac, "device.mac");
                        DeviceCache.setValueByMac(0, deviceMac);
                        // One UI action runs on the UI thread now, and UiUpdateTask is posted to
                        // the main looper 100 ms later with the reporting device.
                        activity.runOnUiThread(new androidx.activity.PostedAction(13, activity));
                        new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(activity, 20, bleDevice), 100L);
                    } else {
                        // Product info is requested once until the next successful connection
                        if (!activity.productInfoRequested) {
                            activity.productInfoRequested = true;
                            Sc51ControlViewModel viewModel = (Sc51ControlViewModel) activity.getViewModel();
                            String code = activity.productCode;
                            Intrinsics.checkNotNullParameter(code, "productCode");
                            viewModel.launch(new ProductInfoHandler(viewModel), new ProductInfoTask(viewModel, code, null));
                        }
                        // The state updater runs on every disconnect report, even when product
                        // info was already requested.
                        activity.runOnUiThread(new BleStateUpdater(activity, 0));
                    }
                }
            }
        };
    }

    /**
     * Shows the loading layout with the "connecting" text, hides the subtitle and starts the
     * spinner, then calls BleHelper.scanAndConnectMac for the device MAC. The UI changes happen
     * before the MAC check, so a missing device or MAC throws NullPointerException after the
     * loading state is already on screen.
     */
    public final void startConnect() {
        ((ActivitySc51ControlBinding) getBinding()).loadingLayout.setVisibility(View.VISIBLE);
        ((ActivitySc51ControlBinding) getBinding()).valueText.setText(R.string.ble_connecting);
        ((ActivitySc51ControlBinding) getBinding()).subtitleText.setVisibility(View.GONE);
        ((ActivitySc51ControlBinding) getBinding()).imvLoading.setVisibility(View.VISIBLE);
        View imvLoading = ((ActivitySc51ControlBinding) getBinding()).imvLoading;
        Intrinsics.checkNotNullExpressionValue(imvLoading, "mBinding.imvLoading");
        // Endless spin around the view's center
        Animation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // The view makes one full turn per 1000 ms at constant speed and repeats without end; both
        // fill flags keep the rotation transform applied.
        animation.setDuration(1000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        imvLoading.startAnimation(animation);
        BleHelper bleHelper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails details = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        String mac;
        if (details != null) {
            mac = details.getDeviceMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        // The helper singleton, the MAC, 8000L and a DeviceConnectCallback built from this
        // activity and 3 are passed on; the outcome of the connect arrives through that callback.
        BleHelper.scanAndConnectMac(bleHelper, mac, 8000L, new DeviceConnectCallback(this, 3));
    }

    /**
     * Sends a device-info query rather than storing anything. It acts only when
     * BleHelper.isDeviceConnected(mac) holds, and otherwise does nothing.
     */
    public final void saveMac(String mac) {
        if (BleHelper.isDeviceConnected(mac)) {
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
            // queryDeviceInfo is called statically; the instance is only created and null-checked
            // first.
            DataCommandManager.queryDeviceInfo(mac);
        }
    }

    /**
     * Uses the same connection guard and lazy singleton as saveMac, then requests public data for
     * mac with a null callback.
     */
    public final void queryDeviceStatus(String mac) {
        if (BleHelper.isDeviceConnected(mac)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DataCommandManager.queryPublicDataWithCallback(mac, null);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Stops any scan that startConnect may have started, after the default back handling has
        // run.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        // Unregisters deviceCallback from BleListenerHub and bleCallback from ListenerRegistry
        // under the device MAC, the same keys initListeners used. A missing device or MAC throws
        // before the removal.
        super.onDestroy();
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        // slaveMac here ends up holding the main device MAC, not the slave's.
        String slaveMac = null;
        String mac;
        if (details != null) {
            mac = details.getDeviceMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        BleListenerHub.removeListener(mac, deviceCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        if (details1 != null) {
            slaveMac = details1.getDeviceMac();
        }
        Intrinsics.checkNotNull(slaveMac);
        ListenerRegistry.removeListener(slaveMac, bleCallback);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Runs when the activity returns from the stopped state, to resync the screen with the
        // live connection.
        DeviceDetails details = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        String slaveMac = null;
        String mac = details != null ? details.getDeviceMac() : null;
        // When not connected, only the state updater is posted. When connected, the controls are
        // shown and info is queried for the device and its slave.
        if (!BleHelper.isDeviceConnected(mac)) {
            runOnUiThread(new BleStateUpdater(this, 0));
        } else {
            View layoutBleConnect = ((ActivitySc51ControlBinding) getBinding()).loadingLayout;
            Intrinsics.checkNotNullExpressionValue(layoutBleConnect, "mBinding.layoutBleConnect");
            layoutBleConnect.setVisibility(View.GONE);
            View layoutDeviceParams = ((ActivitySc51ControlBinding) getBinding()).controlLayout;
            Intrinsics.checkNotNullExpressionValue(layoutDeviceParams, "mBinding.layoutDeviceParams");
            layoutDeviceParams.setVisibility(View.VISIBLE);
            DeviceDetails details1 = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
            saveMac(details1 != null ? details1.getDeviceMac() : null);
            DeviceDetails details2 = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
            if (details2 != null) {
                // slaveMac stays null when the details carry no slave.
                DeviceSlaveBean slave = details2.getDeviceSlave();
                if (slave != null) {
                    slaveMac = slave.getMacAddress();
                }
            }
            saveMac(slaveMac);
            // The 300 ms delay queues the status query after the device-info queries sent just
            // above.
            new Handler(Looper.getMainLooper()).postDelayed(() -> queryDeviceStatus(mac), 300L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title comes from DeviceCache's stored name for the MAC; a null details value or MAC
        // throws before the text is set.
        TextView middleTextView = ((ActivitySc51ControlBinding) getBinding()).titleBar.getMiddleTextView();
        Object details = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        Intrinsics.checkNotNull(details);
        String mac = ((DeviceDetails) details).getDeviceMac();
        Intrinsics.checkNotNull(mac);
        middleTextView.setText(DeviceCache.getDeviceName(mac));
    }

    @Override
    public final void initListeners() {
        // Registration happens here, so it must run with device details already in the view model.
        Intrinsics.checkNotNull(BleListenerHub.getInstance());
        DeviceDetails details = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        String mac;
        if (details != null) {
            mac = details.getDeviceMac();
        } else {
            mac = null;
        }
        Intrinsics.checkNotNull(mac);
        BleListenerHub.addListener(mac, deviceCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details1 = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        String mac1;
        if (details1 != null) {
            mac1 = details1.getDeviceMac();
        } else {
            mac1 = null;
        }
        Intrinsics.checkNotNull(mac1);
        ListenerRegistry.addListener(mac1, bleCallback);
        DeviceDetails details2 = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        String number;
        if (details2 != null) {
            number = details2.getDeviceNo();
        } else {
            number = null;
        }
        Intrinsics.checkNotNull(number);
        // The device number and product code are copied into fields so that bleCallback can hand
        // them to the tasks it launches.
        deviceNo = number;
        DeviceDetails details3 = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        String code;
        if (details3 != null) {
            code = details3.getProductCode();
        } else {
            code = null;
        }
        Intrinsics.checkNotNull(code);
        productCode = code;
        LiveData upgradeLiveData = ((Sc51ControlViewModel) getViewModel()).upgradeLiveData;
        // For each upgradeLiveData value, it shows a disconnect tip when the device is not
        // connected. When connected, it shows the upgrade popup only if info is non-null,
        // upgradeChecked is true, isUpgraded() is true and firmware displayed equals 1. For
        // example, a connected device with displayed 0 shows nothing.
        final class UpgradeInfoObserver extends Lambda implements Function1 {
            public UpgradeInfoObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BleUpdateInfo info = (BleUpdateInfo) o;
                Sc51ControlActivity activity = Sc51ControlActivity.this;
                DeviceDetails details = ((Sc51ControlViewModel) activity.getViewModel()).deviceLiveData.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isDeviceConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (info != null && activity.upgradeChecked && info.isUpgraded() && info.getFirmware().getDisplayed() == 1) {
                    String title = activity.getString(R.string.upgrade_found);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.upgrade_found)");
                    // The firmware content is parsed as HTML with legacy mode, so its markup
                    // appears styled in the popup body.
                    Spanned content = Html.fromHtml(info.getFirmware().getContent(), Html.FROM_HTML_MODE_LEGACY);
                    Intrinsics.checkNotNullExpressionValue(content, "fromHtml(it.firmware.con\u2026ml.FROM_HTML_MODE_LEGACY)");
                    String cancel = activity.getString(R.string.main_pop_cancel);
                    Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.main_pop_cancel)");
                    String confirm = activity.getString(R.string.upgrade_now);
                    Intrinsics.checkNotNullExpressionValue(confirm, "getString(R.string.upgrade_now)");
                    // The boolean argument is true only when the firmware upgrade type is 2;
                    // OtaStartCallback receives the activity and the update info.
                    PopupFactory.showConfirmPopup(title, content, cancel, confirm, info.getFirmware().getUpgradeType() == 2,
                            new OtaStartCallback(activity, info));
                }
                return Unit.INSTANCE;
            }
        }
        UpgradeInfoObserver observer = new UpgradeInfoObserver();
        // Observing with this activity as the lifecycle owner means LiveData delivers values only
        // while it is active and drops the observer when it is destroyed.
        upgradeLiveData.observe(this, value -> observer.invoke(value));
        DeviceDetails details4 = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
        String mac2 = details4 != null ? details4.getDeviceMac() : null;
        // When connected, it shows the controls, hides the divider, sets the connected icon, and
        // queries info and status straight away. Otherwise it posts the state update and starts
        // connecting.
        if (BleHelper.isDeviceConnected(mac2)) {
            View layoutBleConnect = ((ActivitySc51ControlBinding) getBinding()).loadingLayout;
            Intrinsics.checkNotNullExpressionValue(layoutBleConnect, "mBinding.layoutBleConnect");
            layoutBleConnect.setVisibility(View.GONE);
            View layoutDeviceParams = ((ActivitySc51ControlBinding) getBinding()).controlLayout;
            Intrinsics.checkNotNullExpressionValue(layoutDeviceParams, "mBinding.layoutDeviceParams");
            layoutDeviceParams.setVisibility(View.VISIBLE);
            ((ActivitySc51ControlBinding) getBinding()).divider.setVisibility(View.GONE);
            ((ActivitySc51ControlBinding) getBinding()).backImage.setImageResource(R.mipmap.ic_ble_connected);
            DeviceDetails details5 = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
            saveMac(details5 != null ? details5.getDeviceMac() : null);
            DeviceDetails details6 = ((Sc51ControlViewModel) getViewModel()).deviceLiveData.getValue();
            queryDeviceStatus(details6 != null ? details6.getDeviceMac() : null);
        } else {
            runOnUiThread(new BleStateUpdater(this, 0));
            startConnect();
        }
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Reads the device from the "deviceDetails" extra. A missing or wrong-typed extra gives
        // null, which later checkNotNull calls reject.
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        // From API 33, the typed getSerializableExtra is used. Older versions fetch the raw value
        // and keep it only if it is a DeviceDetails.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = extra instanceof DeviceDetails ? extra : null;
        }
        DeviceDetails device = (DeviceDetails) serializableExtra;
        ((Sc51ControlViewModel) getViewModel()).deviceInput().setValue(device);
        // The title bar's right image only shows a disconnect tip when the device is not
        // connected; when connected, a tap has no effect here.
        final class RightImageClick extends Lambda implements Function1 {
            public RightImageClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((AppCompatImageView) o, "it");
                DeviceDetails details = ((Sc51ControlViewModel) Sc51ControlActivity.this.getViewModel()).deviceLiveData.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isDeviceConnected(mac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.setClickHandler(((ActivitySc51ControlBinding) getBinding()).titleBar.getRightImView(), new RightImageClick());
        ActivitySc51ControlBinding binding = getBinding();
        BlockClickWrapper reconnectAction = new BlockClickWrapper(22, this);
        // ClickUtils single debouncing ignores rapid repeat taps on the subtitle, which gets
        // BlockClickWrapper(22, this); the divider gets DispatchingClickListener(24, this) with no
        // debouncing.
        ClickUtils.applySingleDebouncing(binding.subtitleText, reconnectAction);
        ActivitySc51ControlBinding binding1 = getBinding();
        DispatchingClickListener connectAction = new DispatchingClickListener(24, this);
        binding1.divider.setOnClickListener(connectAction);
        // Stretch the content down to the bottom of the screen once it is laid out
        ((ActivitySc51ControlBinding) getBinding()).layoutNoNet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                Sc51ControlActivity activity = Sc51ControlActivity.this;
                ((ActivitySc51ControlBinding) activity.getBinding()).layoutNoNet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                ((ActivitySc51ControlBinding) activity.getBinding()).layoutNoNet.getLocationOnScreen(location);
                // location[1] is the view's top edge in screen pixels.
                int top = location[1];
                int bottom;
                // From API 30, the bottom of the current window bounds is used; older versions use
                // the real display height.
                if (Build.VERSION.SDK_INT >= 30) {
                    bottom = activity.getWindowManager().getCurrentWindowMetrics().getBounds().bottom;
                } else {
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                    bottom = metrics.heightPixels;
                }
                // For example, a top of 400 and a bottom of 2400 give a minimum height of 2000 px,
                // so the view reaches the bottom edge.
                int minHeight = bottom - top;
                ((ActivitySc51ControlBinding) activity.getBinding()).layoutNoNet.setMinHeight(minHeight);
            }
        });
    }
}
