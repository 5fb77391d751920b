/*
 * Runs the control screen for one BLE device described by the DeviceDetails passed in the intent.
 * initData puts those details into the view model's versionLive and wires each tile to open a
 * child screen or the charging-mode popup. initListeners registers two listeners keyed by the
 * device MAC, copies deviceNo and productCode, and observes firmwareLive; it then either starts a
 * scan-and-connect or, if already connected, queries the device. Reported version data triggers a
 * version refresh and a firmware lookup, which runs at most once because of upgradeChecked.
 * Connect events clear connectRequested and query the device again. onDestroy removes both
 * listeners under the same MAC they were added with.
 */
package com.norvetix.main.device.pb;

import android.annotation.SuppressLint;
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

import androidx.activity.PostedAction;
import androidx.lifecycle.LiveData;

import app.click.DispatchingClickListener;

import app.base2.BaseMvvmActivity;

import app.device.ChargerState;

import app.ble.BleListenerRegistry;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;

import app.ble2.BleHelper;

import cache.DeviceCache;

import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Pb51CallbackAdapter;

import kotlin.Unit;

import app.badge.BlockClickWrapper;

import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupSingleSelectV2;

import app.context.AppContextHolder;

import app.ble.device.DeviceVersionData;

import app.binding2.ActivityPb51ControlBinding;

import app.dialog.PopupFactory;

import app.binding4.ViewExtensionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import app.device.callbacks3.ActivityStartObserver;
import app.device.callbacks3.DeviceConnectCallback;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DeviceSlaveBean;

import kotlin.jvm.functions.Function1;

import model.ValueLabel;

import com.lxj.xpopup.core.PopupInfo;

import app.device.callback.ControlItemSelectCallback;

import app.tasks.ActionRunnable;
import app.tasks.UiCallbackTask;

import app.toast.TipToaster;

import device.viewmodel.ControlViewModel;
import viewmodel.DriverLoadBlock;
import device.viewmodel.LatestDriverContinuation;
import device.viewmodel.PropertyListContinuation;
import viewmodel.PropertyLoadBlock;
import device.viewmodel.RefreshVersionContinuation;
import viewmodel.VersionLoadBlock;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.ClickUtils;

/**
 * Every lifecycle method and click handler reads the device from getViewModel().versionLive, so
 * that value must already hold details with a MAC before initListeners, onResume or onDestroy run,
 * or their requireNonNull checks throw.
 */
public final class Pb51ControlActivity extends BaseMvvmActivity<ActivityPb51ControlBinding, ControlViewModel> {
    public static final int DEFAULT_VALUE;
    /**
     * Set when a disconnected GATT event first launches the property-list load and cleared on a
     * connected event. The load therefore runs once per stretch of disconnection rather than on
     * every event.
     */
    public boolean connectRequested;
    /**
     * One-shot guard so getLatestFirmware is requested at most once per activity instance, whether
     * the request comes from version data or from a GATT error. The upgrade popup also requires it
     * to be true.
     */
    public boolean upgradeChecked;

    /**
     * Latest bleVersion reported by the device; it stays empty until the first version data
     * arrives and is passed to every firmware lookup.
     */
    public String currentVersion = "";

    /**
     * Filled from DeviceDetails in initListeners and passed along with productCode to the firmware
     * and driver lookups.
     */
    public String deviceNo = "";

    public String productCode = "";

    /**
     * Registered in BleListenerRegistry under the device MAC; both callbacks do nothing while
     * another activity is on top.
     */
    public final Pb51CallbackAdapter deviceInfoListener = new Pb51CallbackAdapter() {

        @Override
        public final void onDataReceived(DeviceVersionData deviceVersionData) {
            Pb51ControlActivity pb51ControlActivity = Pb51ControlActivity.this;
            // The version is stored before the top-activity check, so a later firmware lookup
            // still uses the newest value even if this report arrived while the screen was
            // covered.
            pb51ControlActivity.currentVersion = deviceVersionData.bleVersion;
            if (!Objects.equals(ActivityUtils.getTopActivity(), pb51ControlActivity)) {
                return;
            }
            // A refresh is launched only for a non-empty version that differs from the one in
            // versionLive. For example, stored "1.0" and reported "1.2" launches
            // RefreshVersionContinuation, while a reported "" skips it.
            boolean isEmpty = false;
            if (!(pb51ControlActivity.currentVersion.length() > 0)) {
                isEmpty = true;
            }
            if (!isEmpty) {
                DeviceDetails deviceDetails = pb51ControlActivity.getViewModel().versionLive.getValue();
                if (!Objects.equals(deviceDetails != null ? deviceDetails.getVersion() : null, pb51ControlActivity.currentVersion)) {
                    ControlViewModel viewModel = pb51ControlActivity.getViewModel();
                    String versionText = pb51ControlActivity.currentVersion;
                    viewModel.launchUI(VersionLoadBlock.INSTANCE, new RefreshVersionContinuation(viewModel, versionText, null));
                }
            }
            pb51ControlActivity.runOnUiThread(new ActionRunnable(11, pb51ControlActivity));
            // Only the first version report requests the latest firmware, so the lookup uses a
            // real version instead of the initial empty string.
            if (!pb51ControlActivity.upgradeChecked) {
                pb51ControlActivity.upgradeChecked = true;
                pb51ControlActivity.getViewModel().getLatestFirmware(pb51ControlActivity.currentVersion, pb51ControlActivity.deviceNo, pb51ControlActivity.productCode);
            }
        }

        @SuppressLint({"SetTextI18n"})
        @Override
        public final void onDataResult(String functionCode, ChargerState chargerState) {
            Pb51ControlActivity pb51ControlActivity = Pb51ControlActivity.this;
            if (Objects.equals(ActivityUtils.getTopActivity(), pb51ControlActivity)) {
                // otaLive keeps the latest ChargerState; the charging-mode popup later reads
                // getChargingMode from it to preselect an entry.
                pb51ControlActivity.getViewModel().otaLive.setValue(chargerState);
                pb51ControlActivity.runOnUiThread(new UiCallbackTask(chargerState, 17, pb51ControlActivity));
            }
        }
    };

    /**
     * Registered in ListenerRegistry under the device MAC; it reacts to GATT errors and
     * connection-state reports for this device.
     */
    public final DevicesModelCallbackAdapter bleConnectListener = new DevicesModelCallbackAdapter() {
        @Override
        public final void onGattError(BleDevice bleDevice, int status, String functionCode) {
            Pb51ControlActivity pb51ControlActivity = Pb51ControlActivity.this;
            // Only errors tagged with function code "11" are handled, and only while this screen
            // is on top.
            if (Objects.equals(ActivityUtils.getTopActivity(), pb51ControlActivity) && Objects.equals(functionCode, "11")) {
                // Status 6 takes the driver-load path below. Any other status requests the latest
                // firmware once, using upgradeChecked as the guard.
                if (status != 6) {
                    if (!pb51ControlActivity.upgradeChecked) {
                        pb51ControlActivity.upgradeChecked = true;
                        ControlViewModel viewModel = pb51ControlActivity.getViewModel();
                        viewModel.getLatestFirmware(pb51ControlActivity.currentVersion, pb51ControlActivity.deviceNo, pb51ControlActivity.productCode);
                        return;
                    }
                    return;
                }
                ControlViewModel viewModel = pb51ControlActivity.getViewModel();
                String versionText = pb51ControlActivity.currentVersion;
                String deviceNoText = pb51ControlActivity.deviceNo;
                String productCodeText = pb51ControlActivity.productCode;
                // This branch does not check upgradeChecked, so every status-6 error launches the
                // driver load again.
                viewModel.launchUI(new DriverLoadBlock(viewModel), new LatestDriverContinuation(versionText, viewModel, deviceNoText, productCodeText, null));
            }
        }

        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            Pb51ControlActivity pb51ControlActivity = Pb51ControlActivity.this;
            if (!Objects.equals(ActivityUtils.getTopActivity(), pb51ControlActivity)) {
                return;
            }
            // A null device is ignored. Otherwise the connection state decides between refreshing
            // the connected view and starting the property load.
            if (bleDevice != null) {
                if (BleHelper.isDeviceConnected(bleDevice)) {
                    // Clearing the flag lets the next disconnection launch the property-list load
                    // again.
                    pb51ControlActivity.connectRequested = false;
                    ArrayList<DeviceDetails> arrayList = DeviceCache.devices;
                    String deviceId = bleDevice.getMac();
                    DeviceCache.setValueByMac(0, deviceId);
                    pb51ControlActivity.runOnUiThread(new ActionRunnable(11, pb51ControlActivity));
                    // The query runs 100 ms later on the main looper. queryDeviceInfo rechecks the
                    // connection at that moment, so a link that drops within the delay sends
                    // nothing.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> pb51ControlActivity.queryDeviceInfo(bleDevice.getMac()), 100L);
                } else {
                    // Only the first disconnected report since the last connect launches the
                    // property-list load for productCode. The UI action below still runs on every
                    // such report.
                    if (!pb51ControlActivity.connectRequested) {
                        pb51ControlActivity.connectRequested = true;
                        ControlViewModel viewModel = pb51ControlActivity.getViewModel();
                        String productCodeText = pb51ControlActivity.productCode;
                        viewModel.launchUI(new PropertyLoadBlock(viewModel), new PropertyListContinuation(viewModel, productCodeText, null));
                    }
                    pb51ControlActivity.runOnUiThread(new PostedAction(12, pb51ControlActivity));
                }
            }
        }
    };

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Shows the connecting panel, spins ivThird and starts scanAndConnectMac for the device MAC
     * with an 8000 ms timeout. The result comes back through DeviceConnectCallback, and a missing
     * MAC throws before any scan starts.
     */
    public final void showConnecting() {
        getBinding().layoutFourth.setVisibility(View.VISIBLE);
        getBinding().tvFourth.setText(com.zalberex.norvetix.R.string.ble_connecting);
        getBinding().tvThird.setVisibility(View.GONE);
        getBinding().ivThird.setVisibility(View.VISIBLE);
        View loadingView = getBinding().ivThird;
        // Type 1 is Animation.RELATIVE_TO_SELF, so pivots of 0.5f place the centre of rotation in
        // the middle of ivThird; one full turn takes 1000 ms.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000L);
        // A repeat count of -1 is Animation.INFINITE, so the spinner keeps turning until the
        // view's animation is replaced or cleared.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(true);
        loadingView.startAnimation(rotateAnimation);
        BleHelper singleton = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails deviceDetails = getViewModel().versionLive.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        Objects.requireNonNull(deviceMac);
        BleHelper.scanAndConnectMac(singleton, deviceMac, 8000L, new DeviceConnectCallback(this, 2));
    }

    /**
     * Sends a device-info query through DataCommandManager, but only when isMacConnected reports
     * the MAC as connected; otherwise nothing is sent.
     */
    public final void queryDeviceInfo(String mac) {
        if (BleHelper.isMacConnected(mac)) {
            // Lazily create the shared command manager
            if (DataCommandManager.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Objects.requireNonNull(DataCommandManager.instance);
            DataCommandManager.queryDeviceInfo(mac);
        }
    }

    /**
     * Same connection guard and lazy manager setup as queryDeviceInfo, but sends the public-data
     * query with a null callback.
     */
    public final void bindDevice(String mac) {
        if (BleHelper.isMacConnected(mac)) {
            // Lazily create the shared command manager
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Objects.requireNonNull(DataCommandManager.instance);
            DataCommandManager.queryPublicDataWithCallback(mac, null);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Stops any scan still running, such as one begun by showConnecting, when the user leaves
        // with Back.
        BleHelper.SingletonHolder.INSTANCE.stopScan();
    }

    @Override
    public final void onDestroy() {
        // Both listeners are removed under the MAC from versionLive, matching how initListeners
        // added them; a null MAC throws here.
        super.onDestroy();
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        DeviceDetails deviceDetails = getViewModel().versionLive.getValue();
        String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        Objects.requireNonNull(deviceMac);
        BleListenerRegistry.removeListener(deviceMac, this.deviceInfoListener);
        Objects.requireNonNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetails2 = getViewModel().versionLive.getValue();
        String deviceMac2 = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
        Objects.requireNonNull(deviceMac2);
        ListenerRegistry.removeListener(deviceMac2, this.bleConnectListener);
    }

    /**
     * When returning from a child screen, a disconnected device posts UI action 12 and stops
     * there. Otherwise the main device is queried, and so is the slave MAC when the details carry
     * a slave.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        DeviceDetails deviceDetails = getViewModel().versionLive.getValue();
        String slaveMac = null;
        final String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
        if (!BleHelper.isMacConnected(deviceMac)) {
            runOnUiThread(new PostedAction(12, this));
            return;
        }
        DeviceDetails deviceDetails2 = getViewModel().versionLive.getValue();
        queryDeviceInfo(deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null);
        DeviceDetails deviceDetails3 = getViewModel().versionLive.getValue();
        if (deviceDetails3 != null) {
            DeviceSlaveBean deviceSlaveBean = deviceDetails3.getDeviceSlave();
            if (deviceSlaveBean != null) {
                slaveMac = deviceSlaveBean.getMacAddress();
            }
        }
        // slaveMac stays null when there is no slave bean; queryDeviceInfo then depends on
        // isMacConnected rejecting that value.
        queryDeviceInfo(slaveMac);
    }

    /**
     * On each resume the title is refreshed from DeviceCache, so a name changed in a child screen
     * shows up when the user returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        TextView mTextView = getBinding().titleBar.getMiddleTextView();
        ArrayList<DeviceDetails> arrayList = DeviceCache.devices;
        DeviceDetails deviceDetails = getViewModel().versionLive.getValue();
        Objects.requireNonNull(deviceDetails);
        String deviceMac = deviceDetails.getDeviceMac();
        Objects.requireNonNull(deviceMac);
        mTextView.setText(DeviceCache.getDeviceName(deviceMac));
    }

    @Override
    public final void initData(Bundle bundle) {
        // On API 33+ the typed getSerializableExtra is used; older versions fall back to the
        // untyped call, and the instanceof check turns a wrong type into null.
        Serializable obj;
        DeviceDetails deviceDetails;
        Intent intent = getIntent();
        if (Build.VERSION.SDK_INT >= 33) {
            obj = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            obj = intent.getSerializableExtra("deviceDetails");
            if (!(obj instanceof DeviceDetails)) {
                obj = null;
            }
        }
        deviceDetails = (DeviceDetails) obj;
        // versionLive becomes the single holder of the device details, which every later handler
        // reads back instead of keeping its own copy.
        getViewModel().versionLive.setValue(deviceDetails);

        // The right title-bar icon opens the device settings; while the device is disconnected it
        // only shows a toast.
        final class RightImClick extends Lambda implements Function1 {
            public RightImClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                DeviceDetails deviceDetails = Pb51ControlActivity.this.getViewModel().versionLive.getValue();
                String deviceMac = deviceDetails != null ? deviceDetails.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                } else {
                    Intent settings = new Intent(Pb51ControlActivity.this, Pb51SettingActivity.class);
                    settings.putExtra("deviceDetails", deviceDetails);
                    startActivity(settings);
                }
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.onClick(getBinding().titleBar.getRightImView(), new RightImClick());

        // Single debouncing drops quick repeat taps on tvThird, so its action runs once per burst.
        ClickUtils.applySingleDebouncing(getBinding().tvThird, new BlockClickWrapper(17, this));

        getBinding().divider.setOnClickListener(
                new DispatchingClickListener(20, this));

        // Stretch the panel so it reaches the bottom of the screen
        getBinding().layoutThird.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Despite its name, width holds the screen's bottom edge in pixels: the current
                // window bounds' bottom on API 30+, or the real display height on older versions.
                int width;
                Pb51ControlActivity pb51ControlActivity = Pb51ControlActivity.this;
                // The listener removes itself first, so the minimum height is computed only from
                // the first layout pass.
                pb51ControlActivity.getBinding().layoutThird.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                pb51ControlActivity.getBinding().layoutThird.getLocationOnScreen(location);
                int height = location[1];
                if (Build.VERSION.SDK_INT >= 30) {
                    width = pb51ControlActivity.getWindowManager().getCurrentWindowMetrics().getBounds().bottom;
                } else {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    pb51ControlActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    width = displayMetrics.heightPixels;
                }
                // Screen bottom minus panel top gives the minimum height. For example, a panel
                // starting at y = 600 on a 2400-pixel screen gets a minimum height of 1800 pixels.
                int minHeight = width - height;
                pb51ControlActivity.getBinding().layoutThird.setMinHeight(minHeight);
            }
        });

        // Opens Pb51TypeCActivity for layoutSixth with the "type_c" extra set to 0; the class
        // below does the same for layoutSeventh with 1.
        final class OpenTypeCMode0 extends Lambda implements Function1 {
            final Pb51ControlActivity this1;

            public OpenTypeCMode0(Pb51ControlActivity pb51ControlActivity) {
                super(1);
                this.this1 = pb51ControlActivity;
            }

            @Override
            public final Object invoke(Object obj) {
                int typeCMode = Pb51TypeCActivity.DEFAULT_MODE;

                DeviceDetails deviceDetails = this1.getViewModel().versionLive.getValue();
                Intent intent = new Intent(this1, Pb51TypeCActivity.class);
                intent.putExtra("deviceDetails", deviceDetails);
                // The "type_c" extra is the only difference between the two Type-C entries.
                intent.putExtra("type_c", 0);
                this1.startActivity(intent);

                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.onClick(getBinding().layoutSixth, new OpenTypeCMode0(this));

        final class OpenTypeCMode1 extends Lambda implements Function1 {
            final Pb51ControlActivity this12;

            public OpenTypeCMode1(Pb51ControlActivity pb51ControlActivity) {
                super(1);
                this.this12 = pb51ControlActivity;
            }

            @Override
            public final Object invoke(Object obj) {
                int typeCMode = Pb51TypeCActivity.DEFAULT_MODE;

                DeviceDetails deviceDetails = this12.getViewModel().versionLive.getValue();
                Intent intent = new Intent(this12, Pb51TypeCActivity.class);
                intent.putExtra("deviceDetails", deviceDetails);
                intent.putExtra("type_c", 1);
                this12.startActivity(intent);
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.onClick(getBinding().layoutSeventh, new OpenTypeCMode1(this));

        // Opens Pb51WirelessActivity for layoutEighth, passing the current device details.
        final class OpenWireless extends Lambda implements Function1 {
            final Pb51ControlActivity this8;

            public OpenWireless(Pb51ControlActivity pb51ControlActivity) {
                super(1);
                this.this8 = pb51ControlActivity;
            }

            @Override
            public final Object invoke(Object obj) {
                int defaultValue = Pb51WirelessActivity.DEFAULT_CODE;
                DeviceDetails deviceDetails = this8.getViewModel().versionLive.getValue();
                Intent intent = new Intent(this8, Pb51WirelessActivity.class);
                intent.putExtra("deviceDetails", deviceDetails);
                this8.startActivity(intent);
                return Unit.INSTANCE;
            }

        }

        ViewExtensionsKt.onClick(getBinding().layoutEighth, new OpenWireless(this));

        // Shows a single-select popup of five charging modes for layoutSecond. The entries carry
        // the values 1, 2, 0, 3 and 4 in list order, so a device mode has to be translated into
        // its list position before preselection.
        final class ChargingModePopup extends Lambda implements Function1 {
            final Pb51ControlActivity this10;

            public ChargingModePopup(Pb51ControlActivity pb51ControlActivity) {
                super(1);
                this.this10 = pb51ControlActivity;
            }

            @Override
            public final Object invoke(Object obj) {
                TextView mTextView = this10.getBinding().tvFifth;
                ArrayList<ValueLabel> arrayList = new ArrayList<>();
                arrayList.add(new ValueLabel(this10.getString(com.zalberex.norvetix.R.string.pb_charging_mode_2), 1));
                arrayList.add(new ValueLabel(this10.getString(com.zalberex.norvetix.R.string.pb_charging_mode_3), 2));
                int chargingModeValue = 0;
                arrayList.add(new ValueLabel(this10.getString(com.zalberex.norvetix.R.string.pb_charging_mode_1), 0));
                arrayList.add(new ValueLabel(this10.getString(com.zalberex.norvetix.R.string.pb_charging_mode_4), 3));
                arrayList.add(new ValueLabel(this10.getString(com.zalberex.norvetix.R.string.pb_charging_mode_5), 4));

                ChargerState otaBean = this10.getViewModel().otaLive.getValue();
                // When no ChargerState has arrived yet, the mode defaults to 0.
                int workModeValue = otaBean != null ? otaBean.getChargingMode() : 0;
                // Map the device's charging mode to the position of its entry in the list above
                if (workModeValue != 0) {
                    if (workModeValue != 1) {
                        // Worked mapping: mode 0 gives index 2 and mode 1 gives index 0. Mode 2
                        // gives 1, mode 3 gives 3, mode 4 gives 4, and any other value gives 2.
                        if (workModeValue == 2) {
                            chargingModeValue = 1;
                        } else if (workModeValue == 3) {
                            chargingModeValue = 3;
                        } else if (workModeValue == 4) {
                            chargingModeValue = 4;
                        } else {
                            chargingModeValue = 2;
                        }
                    }
                } else {
                    chargingModeValue = 2;
                }
                String title = this10.getString(com.zalberex.norvetix.R.string.pb_charging_mode);
                // ControlItemSelectCallback receives tvFifth and this activity, and it is wrapped
                // in the popup's Callbacks before being attached.
                ControlItemSelectCallback callback = new ControlItemSelectCallback(mTextView, this10);
                PopupSingleSelectV2.Callbacks itemSelectCallback = new PopupSingleSelectV2.Callbacks(callback, 2);
                Activity topActivity = ActivityUtils.getTopActivity();
                // The popup is attached to whatever activity is on top at tap time, with
                // chargingModeValue passed as the preselected position.
                PopupSingleSelectV2 popup = new PopupSingleSelectV2(topActivity, title, arrayList, chargingModeValue, false, true);
                popup.setCallbacks(itemSelectCallback);
                PopupInfo popupSettings = new PopupInfo();
                // Touching outside does not dismiss the popup, so the user has to pick an entry or
                // close it explicitly.
                popupSettings.isDismissOnTouchOutside = Boolean.FALSE;
                popup.popupInfo = popupSettings;
                popup.show();
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.onClick(getBinding().layoutSecond, new ChargingModePopup(this));

        // Opens Pb51BatteryStateActivity for layoutFirst.
        final class OpenBatteryState extends Lambda implements Function1 {
            final Pb51ControlActivity this11;

            public OpenBatteryState(Pb51ControlActivity pb51ControlActivity) {
                super(1);
                this.this11 = pb51ControlActivity;
            }

            @Override
            public final Object invoke(Object obj) {
                int defaultCode = Pb51WirelessActivity.DEFAULT_CODE;

                DeviceDetails deviceDetails = this11.getViewModel().versionLive.getValue();
                Intent intent = new Intent(this11, Pb51BatteryStateActivity.class);
                // This screen receives the details under the key "device_details", while the other
                // child screens use "deviceDetails".
                intent.putExtra("device_details", deviceDetails);
                this11.startActivity(intent);
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.onClick(getBinding().layoutFirst, new OpenBatteryState(this));

        // Opens Pb51ScreenSettingActivity for layoutFifth, passing the current device details.
        final class OpenScreenSetting extends Lambda implements Function1 {
            final Pb51ControlActivity this14;

            public OpenScreenSetting(Pb51ControlActivity pb51ControlActivity) {
                super(1);
                this.this14 = pb51ControlActivity;
            }

            @Override
            public final Object invoke(Object obj) {
                int defaultFlag = Pb51ScreenSettingActivity.DEFAULT_FLAG_UNUSED;
                DeviceDetails deviceDetails = this14.getViewModel().versionLive.getValue();
                Intent intent = new Intent(this14, Pb51ScreenSettingActivity.class);
                intent.putExtra("deviceDetails", deviceDetails);
                this14.startActivity(intent);
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.onClick(getBinding().layoutFifth, new OpenScreenSetting(this));
    }

    @Override
    public final void initListeners() {
        // The registries are only checked for non-null; addListener and removeListener are called
        // statically with the MAC as key.
        Objects.requireNonNull(BleListenerRegistry.getInstance());
        DeviceDetails deviceDetails1 = getViewModel().versionLive.getValue();
        String deviceMac = deviceDetails1 != null ? deviceDetails1.getDeviceMac() : null;
        Objects.requireNonNull(deviceMac);
        BleListenerRegistry.addListener(deviceMac, this.deviceInfoListener);
        Objects.requireNonNull(ListenerRegistry.getInstance());
        DeviceDetails deviceDetails2 = getViewModel().versionLive.getValue();

        String deviceMac1 = deviceDetails2 != null ? deviceDetails2.getDeviceMac() : null;
        Objects.requireNonNull(deviceMac1);
        ListenerRegistry.addListener(deviceMac1, this.bleConnectListener);
        DeviceDetails deviceDetails3 = getViewModel().versionLive.getValue();
        String str = null;

        String deviceNoValue = deviceDetails3 != null ? deviceDetails3.getDeviceNo() : null;
        Objects.requireNonNull(deviceNoValue);
        // deviceNo and productCode must be present in the details, or requireNonNull throws before
        // the firmware observer is attached.
        this.deviceNo = deviceNoValue;
        DeviceDetails deviceDetails4 = getViewModel().versionLive.getValue();
        String productCodeValue = deviceDetails4 != null ? deviceDetails4.getProductCode() : null;
        Objects.requireNonNull(productCodeValue);
        this.productCode = productCodeValue;

        LiveData firmwareLive = getViewModel().firmwareLive;

        // Reacts to each firmwareLive value. When the device is disconnected it only shows a
        // toast. It shows the upgrade popup only when the one-time lookup has run, the info
        // reports isUpgraded and the firmware's displayed flag equals 1.
        final class FirmwareUpgradePrompt extends Lambda implements Function1 {
            final Pb51ControlActivity this16;

            public FirmwareUpgradePrompt(Pb51ControlActivity pb51ControlActivity) {
                super(1);
                this.this16 = pb51ControlActivity;
            }

            @Override
            public final Object invoke(Object obj) {
                BleUpdateInfo bleUpdateInfo = (BleUpdateInfo) obj;
                DeviceDetails deviceDetails = this16.getViewModel().versionLive.getValue();
                String deviceMac2 = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

                if (!BleHelper.isMacConnected(deviceMac2)) {
                    TipToaster.INSTANCE.showTipRes(com.zalberex.norvetix.R.string.ble_disconnect);
                } else if (bleUpdateInfo != null && this16.upgradeChecked && bleUpdateInfo.isUpgraded() && bleUpdateInfo.getFirmware().getDisplayed() == 1) {
                    String title = this16.getString(com.zalberex.norvetix.R.string.upgrade_found);
                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so the firmware's HTML release notes
                    // render as a styled Spanned.
                    Spanned content = Html.fromHtml(bleUpdateInfo.getFirmware().getContent(), 0);
                    String cancelText = this16.getString(com.zalberex.norvetix.R.string.main_pop_cancel);
                    String upgradeText = this16.getString(com.zalberex.norvetix.R.string.upgrade_now);

                    // An upgrade type of 2 is passed to showConfirmPopup as true. Pb51DfuStarter,
                    // built with the update info, is handed to the popup as its action.
                    PopupFactory.showConfirmPopup(title, content, cancelText,
                            upgradeText,
                            bleUpdateInfo.getFirmware().getUpgradeType() == 2,
                            new Pb51DfuStarter(this16, bleUpdateInfo));
                }

                return Unit.INSTANCE;
            }
        }

        firmwareLive.observe(this, new ActivityStartObserver(new FirmwareUpgradePrompt(this), 9));

        DeviceDetails deviceDetails = getViewModel().versionLive.getValue();
        String deviceMac2 = deviceDetails != null ? deviceDetails.getDeviceMac() : null;

        // When the device is not connected, UI action 12 is posted and showConnecting starts the
        // scan; the outcome arrives later through bleConnectListener.onGattDevice.
        if (!BleHelper.isMacConnected(deviceMac2)) {
            runOnUiThread(new PostedAction(12, this));
            showConnecting();
            return;
        }
        // When the device is already connected, the connecting panel is hidden and the connected
        // icon is shown. Device info and public data are then queried at once, with no 100 ms
        // delay.
        getBinding().layoutFourth.setVisibility(View.GONE);
        getBinding().ivFirst.setImageResource(com.zalberex.norvetix.R.mipmap.ic_ble_connected);
        DeviceDetails deviceDetails5 = getViewModel().versionLive.getValue();
        String deviceMac3 = deviceDetails5 != null ? deviceDetails5.getDeviceMac() : null;
        queryDeviceInfo(deviceMac3);
        DeviceDetails deviceDetails6 = getViewModel().versionLive.getValue();

        bindDevice(deviceDetails6 != null ? deviceDetails6.getDeviceMac() : str);
    }
}
