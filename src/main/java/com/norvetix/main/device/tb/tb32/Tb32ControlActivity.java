/*
 * Runs the control screen for one Bluetooth toothbrush, which is named by the DeviceDetails record
 * in the launching intent. initData publishes that record to the view model and wires every view.
 * initListeners then registers two BLE listeners under the device MAC, copies the device number
 * and product code, and observes the firmware and driver update results; after that it either
 * queries the connected brush or starts a scan-and-connect. BLE callbacks hand their work to
 * UI-thread tasks, and a fault report with function code "11" starts a firmware or driver check
 * whose result the two observer lambdas turn into upgrade dialogs. The fields faultCode,
 * upgradeInProgress, currentVersion and connectRequested are shared by the callbacks and
 * observers, and onDestroy removes the listeners that initListeners added.
 */
package com.norvetix.main.device.tb.tb32;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseMvvmActivity;
import app.ble.BleListenerRegistry2;
import app.ble.DataCommandManager;
import app.ble.ListenerRegistry;
import app.ble.TbDataCommands;
import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;
import cache.DeviceCache;
import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.Tc51CallbackAdapter;
import app.click.ClickDispatcher;
import app.control.ui.BleDisconnectClickListener;
import app.toothbrush.control.BlurEffectFactory;
import app.toothbrush.control.ControlClickListener;
import app.toothbrush.control.ControlPageClickListener;
import app.toothbrush.control.ControlTask;
import app.toothbrush.control.DisconnectUiTask;
import app.toothbrush.control.EmptyConfirmListener;
import app.toothbrush.control.RetryLauncher;
import app.toothbrush.control.StatusResultHandler;
import app.toothbrush.control.SuccessUiHandler;
import app.toothbrush.control.Tb32ClickListener;
import app.toothbrush.control.TbMeasureActivity;
import app.toothbrush.control.ToastOnFailureHandler;
import app.toothbrush.control.UiUpdateTask;
import app.binding2.ActivityTbControlBinding;
import app.dialog.DialogHelper;
import app.dialog.PopupFactory;
import listener.ActionClickListener;
import app.binding4.ViewExtensionsKt;
import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.log.LogUtil;
import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.DriverUpdateInfo;
import app.device.callbacks3.ActivityLaunchObserver;
import app.device.callbacks3.ActivityStartObserver;
import app.device.callbacks3.DeviceConnectCallback;
import app.device.BrushSettings;
import app.device.ModeConfigs;
import app.toothbrush.settings.BrushSettingsSheet;
import app.toothbrush.settings.InfoSheetFragment;
import app.toothbrush.settings.WakeupModeSheet;

import app.toast.TipToaster;
import app.device.fl71.DeviceUiRunnable;
import app.ble.device.DeviceVersionData;
import app.tb32.firmware.ClearMessageAction;
import app.tb32.firmware.ClearStatusAction;
import app.tb32.firmware.GetPropertyListContinuation;
import app.tb32.firmware.LatestFirmwareCoroutine;
import app.tb32.firmware.Tb32ControlViewModel;

import kotlin.Unit;

import com.angcyo.tablayout.DslTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.main.device.tb.report.TbReportActivity;
import com.zalberex.norvetix.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import com.blankj.utilcode.util.ClickUtils;
import app.toothbrush.control.ErrorUiHandler;
import app.toothbrush.control.StatusPostRunnableB;
import app.toothbrush.control.StatusPostRunnableC;
import app.toothbrush.control.StatusPostRunnableD;
import app.toothbrush.control.StatusPostRunnableE;
import app.toothbrush.control.StatusPostRunnableF;
import app.toothbrush.control.StatusUiHandler;
import kotlin.jvm.functions.Function2;

/**
 * Nearly every method reads the device MAC from latestDataLiveData, and several call checkNotNull
 * on it. The record set in initData therefore has to be present before initListeners, onResume or
 * any click handler runs, or those calls throw.
 */
public final class Tb32ControlActivity extends BaseMvvmActivity<ActivityTbControlBinding, Tb32ControlViewModel> {

    public static final int defaultState = 0;
    public static final int INITIAL_FLAG = 0;
    public boolean stateChanged;
    /** True while the brush reports it is charging (UiUpdateTask); the switch is refused then. */
    public boolean isCharging;
    public BrushSettingsSheet uiHelper;
    public WakeupModeSheet loadingHelper;
    public InfoSheetFragment dialogHelper;
    /**
     * Set on the first disconnect event so the property-list request in onGattDevice is launched
     * only once. It is cleared again when the device reports connected, which lets the next
     * disconnect launch the request again.
     */
    public boolean connectRequested;
    /**
     * Holds the last code accepted in onGattError for this device. The value 6 changes three
     * paths: onGattError asks for the latest driver, onEventMessage skips the status query, and
     * DriverVersionObserver shows the driver-upgrade tip dialog.
     */
    public int faultCode;
    /**
     * Set before the firmware request is launched in onGattError, so repeated fault events start
     * only one request. FirmwareVersionObserver acts only while it is true, and onEventMessage
     * skips the delayed DisconnectUiTask while it is set.
     */
    public boolean upgradeInProgress;

    /**
     * BLE version taken from the latest onEventMessage. It is sent with deviceNo and productCode
     * in every firmware or driver check, and stays an empty string until the first message
     * arrives.
     */
    public String currentVersion = "";

    /**
     * deviceNo and productCode are copied from the device record in initListeners, which throws if
     * either is null.
     */
    public String deviceNo = "";
    public String productCode = "";

    /**
     * Receives data events for this device. It is added to BleListenerRegistry2 under the MAC in
     * initListeners and removed in onDestroy, so both calls must pass this same instance.
     */
    public final Tc51CallbackAdapter bleListener;
    /**
     * Receives connection and error events. It is registered with ListenerRegistry under the same
     * MAC and removed in onDestroy.
     */
    public final DevicesModelCallbackAdapter connectStateListener;

    /**
     * Both listeners are created once per activity, so the instance registered in initListeners is
     * the same one onDestroy removes.
     */
    public Tb32ControlActivity() {
        new ArrayList<>();
        this.bleListener = new Tc51CallbackAdapter() {
            @Override
            public void onEventProgress(BleDevice bleDevice, int i) {
                // runOnUiThread keeps the view work on the main thread, whatever thread delivers
                // the progress event. UiUpdateTask receives the value first and the activity
                // second.
                runOnUiThread(new UiUpdateTask(i, Tb32ControlActivity.this));
            }

            @Override
            public void onEventCode(int i) {
                LogUtil.debug(LogUtil.INSTANCE, "-----onDeviceOpenState-----" + i, null, 14);
                // The code is logged and then handed, with selector 2, to DeviceUiRunnable on the
                // UI thread.
                runOnUiThread(new DeviceUiRunnable(i, Tb32ControlActivity.this, 2));
            }

            @Override
            public void onEventMessage(BleDevice bleDevice, String s, DeviceVersionData o) {
                Intrinsics.checkNotNullParameter(s, "functionCode");
                // The version is recorded before the top-activity check, so later update checks
                // send the newest version even if the message came while another screen was in
                // front.
                currentVersion = o.bleVersion;
                // The rest runs only while this activity is the top activity. Messages that arrive
                // while another screen is shown trigger no queries and no UI work here.
                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tb32ControlActivity.this)) {
                    return;
                }

                runOnUiThread(new ControlTask(Tb32ControlActivity.this, 2));

                // The status query is skipped with fault code 6, because onGattError already
                // routes that code to the driver check.
                if (faultCode != 6) {
                    requestDeviceStatus(Tb32ControlActivity.this);
                }

                // Unless an update check is running, a DisconnectUiTask with selector 1 is posted
                // to the main looper 300 ms after the message.
                if (!upgradeInProgress) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DisconnectUiTask(Tb32ControlActivity.this, 1), 300);
                }
            }

            @Override
            public void onEventCount(BleDevice bleDevice, int i) {
                // Count events go to the other UiUpdateTask constructor, which takes the activity
                // first and the value second.
                Tb32ControlActivity.this.runOnUiThread(new UiUpdateTask(Tb32ControlActivity.this, i));
            }

            @Override
            @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
            public void onEventLabel(String s, BrushSettings tb32DeviceInfoBean) {
                Intrinsics.checkNotNullParameter(s, "functionCode");
                Intrinsics.checkNotNullParameter(tb32DeviceInfoBean, "tb32DeviceInfoBean");
                if (tb32DeviceInfoBean.getPowerState() == defaultState) {
                }
                // Settings events are applied only while this screen is on top; DeviceUpdateTask
                // with selector 20 applies them on the UI thread.
                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tb32ControlActivity.this)) {
                    return;
                }
                Tb32ControlActivity.this.runOnUiThread(new DeviceUpdateTask(tb32DeviceInfoBean, 20, Tb32ControlActivity.this));
            }
        };
        this.connectStateListener = new DevicesModelCallbackAdapter() {
            @Override
            public void onGattDevice(BleDevice bleDevice) {
                LogUtil.debug(LogUtil.INSTANCE, "-----onConnectStateChange:" + (bleDevice != null ? bleDevice.getMac() : null), null, 14);
                if (bleDevice != null) {
                    if (BleHelper.isDeviceConnected(bleDevice)) {
                        connectRequested = false;
                        ArrayList<DeviceDetails> arrayList = DeviceCache.deviceList;
                        String str = bleDevice.getMac();
                        Intrinsics.checkNotNullExpressionValue(str, "device.mac");
                        // DeviceCache.setValueByMac stores 0 for this MAC each time the connection
                        // is confirmed.
                        DeviceCache.setValueByMac(0, str);
                        Tb32ControlActivity.this.runOnUiThread(new ControlTask(Tb32ControlActivity.this, 1));
                        Log.i("Tb32ControlActivity", "onConnectStateChange: " + faultCode);

                        // The follow-up UiUpdateTask, with selector 19 and the connected device,
                        // runs on the main looper 1500 ms after the connect.
                        new Handler(Looper.getMainLooper()).postDelayed(new ui.attrs.UiUpdateTask(Tb32ControlActivity.this, 19, bleDevice), 1500);
                    } else {
                        // Example: three disconnect events in a row launch the request only on the
                        // first, because the flag stays true until a connect event clears it.
                        if (!connectRequested) {
                            connectRequested = true;
                            Tb32ControlViewModel viewModel = getViewModel();
                            String product = productCode;
                            Intrinsics.checkNotNullParameter(product, "productCode");
                            // launchUI takes ClearMessageAction and a continuation that fetches
                            // the property list for productCode.
                            viewModel.launchUI(new ClearMessageAction(viewModel), new GetPropertyListContinuation(viewModel, product, null));
                        }
                        Tb32ControlActivity.this.runOnUiThread(new DisconnectUiTask(Tb32ControlActivity.this, 0));
                    }
                }
            }

            @Override
            public void onGattError(BleDevice bleDevice, int i, String s) {
                Intrinsics.checkNotNullParameter(s, "functionCode");

                DeviceDetails data = getViewModel().latestDataLiveData.getValue();
                if (!Intrinsics.areEqual(data != null ? data.getDeviceMac() : null, bleDevice != null ? bleDevice.getMac() : null)) {
                    return;
                }

                if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Tb32ControlActivity.this)) {
                    return;
                }

                Log.i("Tb32ControlActivity", "onFaultCode: " + i);
                // The code is stored before the function code is checked, so every accepted event
                // updates faultCode for onEventMessage and DriverVersionObserver.
                faultCode = i;

                // Only function code "11" starts update checks. Example: "11" with code 6 asks for
                // the latest driver on every event; "11" with code 3 requests firmware only once,
                // because upgradeInProgress is set first; any other function code only records the
                // value.
                if (Intrinsics.areEqual(s, "11")) {
                    if (i == 6) {
                        Tb32ControlViewModel viewModel = getViewModel();
                        // The fault-6 path has no in-progress guard, so each such event asks for
                        // the driver again.
                        viewModel.getLatestDriver(currentVersion, deviceNo, productCode);

                    } else if (!upgradeInProgress) {
                        // The flag is set before the launch so that a second fault arriving while
                        // the request runs does not launch another one.
                        upgradeInProgress = true;
                        Tb32ControlViewModel viewModel = getViewModel();

                        String version = currentVersion;
                        String deviceNumber = deviceNo;
                        String product = productCode;

                        Intrinsics.checkNotNullParameter(version, "currentVersion");
                        Intrinsics.checkNotNullParameter(deviceNumber, "deviceNo");
                        Intrinsics.checkNotNullParameter(product, "productCode");

                        // ClearStatusAction is passed with LatestFirmwareCoroutine, which receives
                        // the version, device number and product code captured just above.
                        viewModel.launchUI(new ClearStatusAction(viewModel), new LatestFirmwareCoroutine(version, viewModel, deviceNumber, product, null));
                    }
                }
            }
        };
    }

    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails data = getViewModel().latestDataLiveData.getValue();
        String mac = data != null ? data.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.addListenerForMac(mac, bleListener);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails data2 = getViewModel().latestDataLiveData.getValue();
        String mac2 = data2 != null ? data2.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac2);
        ListenerRegistry.addListener(mac2, connectStateListener);

        DeviceDetails d = getViewModel().latestDataLiveData.getValue();
        String number = d != null ? d.getDeviceNo() : null;
        Intrinsics.checkNotNull(number);
        deviceNo = number;

        DeviceDetails d2 = getViewModel().latestDataLiveData.getValue();
        String code = d2 != null ? d2.getProductCode() : null;
        Intrinsics.checkNotNull(code);
        productCode = code;

        // The observers are tied to this activity's lifecycle, so LiveData stops delivering to
        // them once the activity is destroyed.
        getViewModel().firmwareLiveData.observe(this, new ActivityStartObserver(new Tb32ControlActivity.FirmwareVersionObserver(), 13));
        getViewModel().driverLiveData.observe(this, new ActivityLaunchObserver(new Tb32ControlActivity.DriverVersionObserver(), 12));

        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;

        DeviceDetails data3 = getViewModel().latestDataLiveData.getValue();
        String str = data3 != null ? data3.getDeviceMac() : null;
        // When the device is already connected, device info is queried at once and a follow-up
        // step with selector 18 runs 200 ms later on the main looper.
        if (helper.isMacConnected(str)) {
            refreshDeviceState();
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.DeviceFollowUpStep(18, this), 200);
        } else {
            // Called on the main thread, runOnUiThread runs the task at once, so the disconnected
            // state is drawn first. startConnecting then overwrites the status text and shows the
            // spinner.
            runOnUiThread(new DisconnectUiTask(this, 0));

            startConnecting();
        }
    }

    @Override
    public final void initData(Bundle bundle) {
        getBinding().setControlState(getViewModel());
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializableExtra;
        // The typed getSerializableExtra exists only from API 33. Older releases use the untyped
        // call plus an instanceof check, so a value of the wrong type becomes null instead of
        // throwing ClassCastException at the cast below.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable extra = intent.getSerializableExtra("deviceDetails");
            serializableExtra = extra instanceof DeviceDetails ? extra : null;
        }
        DeviceDetails deviceDetails = (DeviceDetails) serializableExtra;
        getViewModel().latestDataLiveData.setValue(deviceDetails);
        getViewModel().bleIconRes.set(R.mipmap.icon_ble_connected);

        ViewExtensionsKt.setOnClick(getBinding().titleBar.getLlBackLayer(), new BackClickAction());
        ViewExtensionsKt.setOnClick(getBinding().titleBar.getRightImView(), new SettingClickAction());
        // Uses a plain click listener, so this target is not debounced like most of the others
        // below.
        getBinding().viewSwitchInfo.setOnClickListener(new DispatchClickListener(18, this));
        ArrayList<DeviceDetails> deviceList = DeviceCache.deviceList;
        Intrinsics.checkNotNull(deviceDetails);
        String mac = deviceDetails.getDeviceMac();
        Intrinsics.checkNotNull(mac);
        // The deep-clean switch starts from the per-MAC value kept in DeviceCache.
        // SwitchClickAction later sends any change to the brush.
        getBinding().cbSwitch.setChecked(DeviceCache.isDeepClean(mac));
        ViewExtensionsKt.setOnClick(getBinding().cbSwitch, new SwitchClickAction());

        // applySingleDebouncing ignores repeated taps within its debounce window, so a quick
        // double tap sends one command or opens one screen.
        ClickUtils.applySingleDebouncing(getBinding().viewOverpressure, new ActionClickListener(this, 23));
        ClickUtils.applySingleDebouncing(getBinding().tvUsefulFunctionsMore, new ControlClickListener(this, 0));
        ClickUtils.applySingleDebouncing(getBinding().ivBleRetry, new Tb32ClickListener(this, 0));
        ClickUtils.applySingleDebouncing(getBinding().layoutTbMode, new DeviceClickListener(this, 15));
        ViewExtensionsKt.setOnClick(getBinding().layoutTbRecord, new ReportClickAction());
        DslTabLayout tabMode = getBinding().tabMode;
        Intrinsics.checkNotNullExpressionValue(tabMode, "mBinding.tabMode");
        // observeIndexChange calls ModeTabSelectAction on each tab change; only changes made by
        // the user send a mode.
        tabMode.observeIndexChange(new ModeTabSelectAction());
        getBinding().layoutHelp.setOnClickListener(new BleDisconnectClickListener(2));
        getBinding().layoutHelpMore.setOnClickListener(new ControlPageClickListener(0));
        ViewExtensionsKt.setOnClick(getBinding().ivMeasure, new MeasureClickAction());
        ClickUtils.applySingleDebouncing(getBinding().layoutUsefulFunctions, new ControlClickListener(this, 1));
        ClickUtils.applySingleDebouncing(getBinding().tvConnect, new Tb32ClickListener(this, 1));
        // The brushing-duration card opens the duration wheel (ClickDispatcher case 23).
        ClickUtils.applySingleDebouncing(getBinding().durationLayout, new ClickDispatcher(this, 23));

        View bleConnectBg = getBinding().layoutBleConnectBg;
        Intrinsics.checkNotNullExpressionValue(bleConnectBg, "mBinding.layoutBleConnectBg");
        // Each card background gets the same blur. applyBlurEffect does nothing below API 31, so
        // older devices show these views unblurred.
        applyBlurEffect(bleConnectBg);

        View tbModeBg = getBinding().layoutTbModeBg;
        Intrinsics.checkNotNullExpressionValue(tbModeBg, "mBinding.layoutTbModeBg");
        applyBlurEffect(tbModeBg);

        View tbRecordBg = getBinding().layoutTbRecordBg;
        Intrinsics.checkNotNullExpressionValue(tbRecordBg, "mBinding.layoutTbRecordBg");
        applyBlurEffect(tbRecordBg);

        View tbCleanBg = getBinding().layoutTbCleanBg;
        Intrinsics.checkNotNullExpressionValue(tbCleanBg, "mBinding.layoutTbCleanBg");
        applyBlurEffect(tbCleanBg);

        View tbUseTimeBg = getBinding().layoutTbUseTimeBg;
        Intrinsics.checkNotNullExpressionValue(tbUseTimeBg, "mBinding.layoutTbUseTimeBg");
        applyBlurEffect(tbUseTimeBg);

        View overpressureBg = getBinding().layoutOverpressureOptionBg;
        Intrinsics.checkNotNullExpressionValue(overpressureBg, "mBinding.layoutOverpressureOptionBg");
        applyBlurEffect(overpressureBg);

        View usefulFunctionsBg = getBinding().layoutUsefulFunctionsBg;
        Intrinsics.checkNotNullExpressionValue(usefulFunctionsBg, "mBinding.layoutUsefulFunctionsBg");
        applyBlurEffect(usefulFunctionsBg);
    }

    /**
     * RenderEffect exists only from API 31, so on older releases the view is left unchanged.
     */
    public final void applyBlurEffect(View blurView) {
        if (Build.VERSION.SDK_INT >= 31) {
            // The CLAMP tile mode repeats edge pixels when the blur samples beyond the view, so
            // the edges do not fade to transparent.
            RenderEffect blurEffect = BlurEffectFactory.blur(Shader.TileMode.CLAMP);
            Intrinsics.checkNotNullExpressionValue(blurEffect, "createBlurEffect(\n      \u2026eMode.CLAMP\n            )");
            blurView.setRenderEffect(blurEffect);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
        helper.stopScan();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Intrinsics.checkNotNull(BleListenerRegistry2.getInstance());
        DeviceDetails data = getViewModel().latestDataLiveData.getValue();
        String mac = data != null ? data.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        BleListenerRegistry2.removeListenerForMac(mac, bleListener);

        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails data2 = getViewModel().latestDataLiveData.getValue();
        String mac2 = data2 != null ? data2.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac2);
        ListenerRegistry.removeListener(mac2, connectStateListener);

        // Stops the endless rotation started in startConnecting.
        getBinding().ivBleLoading.clearAnimation();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;

        DeviceDetails data = getViewModel().latestDataLiveData.getValue();
        String str = data != null ? data.getDeviceMac() : null;
        if (!helper.isMacConnected(str)) {
            runOnUiThread(new DisconnectUiTask(this, 0));
        } else {
            refreshDeviceState();
            new Handler(Looper.getMainLooper()).postDelayed(new ControlTask(this, 0), 300);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TextView middleTextView = getBinding().titleBar.getMiddleTextView();
        ArrayList<DeviceDetails> arrayList = DeviceCache.deviceList;
        DeviceDetails data = getViewModel().latestDataLiveData.getValue();
        Intrinsics.checkNotNull(data);
        String str = data.getDeviceMac();
        Intrinsics.checkNotNull(str);
        middleTextView.setText(DeviceCache.getDeviceName(str));
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Sends queryDeviceInfo for the MAC only when it is connected, creating the DataCommandManager
     * singleton on first use; a disconnected device gets nothing.
     */
    public final void refreshDeviceState() {
        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;

        DeviceDetails data = getViewModel().latestDataLiveData.getValue();

        String str = data != null ? data.getDeviceMac() : null;

        if (helper.isMacConnected(str)) {
            // Double-checked creation: the outer test skips the lock once the instance exists, and
            // the inner test stops two threads that both saw null from each creating a manager.
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }

                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);

            DeviceDetails data2 = getViewModel().latestDataLiveData.getValue();
            DataCommandManager.queryDeviceInfo(data2 != null ? data2.getDeviceMac() : null);
        }
    }

    /**
     * Uses the same connection check and lazy creation as refreshDeviceState, but sends
     * resetDevice for the MAC.
     */
    public final void refreshDeviceInfo() {
        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;

        DeviceDetails data = getViewModel().latestDataLiveData.getValue();
        String str = data != null ? data.getDeviceMac() : null;

        if (helper.isMacConnected(str)) {
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);

            DeviceDetails data2 = getViewModel().latestDataLiveData.getValue();
            DataCommandManager.resetDevice(data2 != null ? data2.getDeviceMac() : null);
        }
    }

    /**
     * Static and given the activity explicitly, so the BLE listener can call it. It sends a status
     * query with no callback, and only while the MAC is connected.
     */
    public static final void requestDeviceStatus(Tb32ControlActivity activity) {
        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;

        DeviceDetails data = activity.getViewModel().latestDataLiveData.getValue();

        String str = data != null ? data.getDeviceMac() : null;

        if (helper.isMacConnected(str)) {
            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(TbDataCommands.instance);

            DeviceDetails data2 = activity.getViewModel().latestDataLiveData.getValue();

            TbDataCommands.queryStatusNoCallback(data2 != null ? data2.getDeviceMac() : null);
        }
    }

    /**
     * Shows the connecting panel with a spinning icon, hides the connect button, then scans for
     * the stored MAC and connects. It passes 8000 ms to scanAndConnectMac and sends the result to
     * DeviceConnectCallback with selector 4.
     */
    public final void startConnecting() {
        getBinding().layoutBleConnect.setVisibility(View.VISIBLE);
        getBinding().tvConnectState.setText(R.string.ble_connecting);
        getBinding().tvConnect.setVisibility(View.GONE);
        getBinding().ivBleLoading.setVisibility(View.VISIBLE);

        // Rotates 0 to 360 degrees about the view's center: type 1 is RELATIVE_TO_SELF, and 0.5
        // means half the width and height. One turn takes 1000 ms and repeats forever, since -1 is
        // INFINITE, at constant speed.
        Animation rotateAnimation = new RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(true);
        getBinding().ivBleLoading.startAnimation(rotateAnimation);

        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
        DeviceDetails d = getViewModel().latestDataLiveData.getValue();
        String mac = d != null ? d.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);

        BleHelper.scanAndConnectMac(helper, mac, 8000L, new DeviceConnectCallback(this, 4));
    }

    /**
     * Sends the selected mode index. When disconnected, a toast is shown; when statusLiveData is
     * null, nothing is sent and no message appears.
     */
    public static final void sendModeCommand(final int mode, final Tb32ControlActivity activity) {
        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;

        DeviceDetails data = activity.getViewModel().latestDataLiveData.getValue();

        String str = data != null ? data.getDeviceMac() : null;

        if (!helper.isMacConnected(str)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
        } else {
            Object b = activity.getViewModel().statusLiveData.getValue();
            if (b != null) {
                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }

                Intrinsics.checkNotNull(TbDataCommands.instance);

                DeviceDetails data2 = activity.getViewModel().latestDataLiveData.getValue();
                String mac2 = data2 != null ? data2.getDeviceMac() : null;

                // StatusResultHandler receives both the activity and the requested mode along with
                // the command result.
                TbDataCommands.setByteWithCallback(
                        mode,
                        mac2,
                        new StatusResultHandler(activity, mode));
            }
        }
    }

    /**
     * Sends a mode together with the three values stored for that mode in the status record. Modes
     * 0 to 9 each read their own group from ModeConfigs, and any other mode sends 1, 1, 1.
     * Example: mode 3 reads getHighFreData, so all three values come from that group.
     */
    public static void sendModeParams(final Tb32ControlActivity activity, final int mode) {
        BleHelper helper = BleHelper.SingletonHolder.INSTANCE;

        DeviceDetails data = activity.getViewModel().latestDataLiveData.getValue();

        String str = data != null ? data.getDeviceMac() : null;

        if (!helper.isMacConnected(str)) {
            TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
        } else {
            Object b = activity.getViewModel().statusLiveData.getValue();
            if (b != null) {
                int firstValue;
                int secondValue;
                int thirdValue;
                switch (mode) {
                    case 0: {
                        // The status value is read and cast again for each field. The cast throws
                        // ClassCastException if statusLiveData holds anything other than
                        // ModeConfigs.
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getSoftGlobalData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getSoftGlobalData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getSoftGlobalData().getThirdValue();

                        break;
                    }

                    case 1: {
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getGumCareGlobalData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getGumCareGlobalData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getGumCareGlobalData().getThirdValue();

                        break;
                    }

                    case 2: {
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getPowerfulGlobalData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getPowerfulGlobalData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getPowerfulGlobalData().getThirdValue();

                        break;
                    }

                    case 3: {
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getHighFreData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getHighFreData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getHighFreData().getThirdValue();

                        break;
                    }

                    case 4: {
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getSoftSideData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getSoftSideData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getSoftSideData().getThirdValue();

                        break;
                    }

                    case 5: {
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getSoftOcclusalData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getSoftOcclusalData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getSoftOcclusalData().getThirdValue();

                        break;
                    }

                    case 6: {
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getGumCareSideData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getGumCareSideData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getGumCareSideData().getThirdValue();

                        break;
                    }

                    case 7: {
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getGumCareOcclusalData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getGumCareOcclusalData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getGumCareOcclusalData().getThirdValue();

                        break;
                    }

                    case 8: {
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getPowerfulSideData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getPowerfulSideData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getPowerfulSideData().getThirdValue();

                        break;
                    }

                    case 9: {
                        ModeConfigs config = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config);

                        firstValue = config.getPowerfulOcclusalData().getFirstValue();

                        ModeConfigs config2 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config2);

                        secondValue = config2.getPowerfulOcclusalData().getSecondValue();

                        ModeConfigs config3 = (ModeConfigs) activity.getViewModel().statusLiveData.getValue();
                        Intrinsics.checkNotNull(config3);

                        thirdValue = config3.getPowerfulOcclusalData().getThirdValue();

                        break;
                    }

                    // Fallback for indexes outside 0 to 9: the mode is still sent, with all three
                    // values set to 1.
                    default:
                        firstValue = 1;
                        secondValue = 1;
                        thirdValue = 1;
                        break;
                }

                if (TbDataCommands.instance == null) {
                    synchronized (TbDataCommands.class) {
                        if (TbDataCommands.instance == null) {
                            TbDataCommands.instance = new TbDataCommands();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }

                Intrinsics.checkNotNull(TbDataCommands.instance);

                DeviceDetails data2 = activity.getViewModel().latestDataLiveData.getValue();
                String mac = data2 != null ? data2.getDeviceMac() : null;

                // sendFourBytesCommand24 takes the mode first and the MAC after the three values;
                // the result goes to ToastOnFailureHandler for this activity.
                TbDataCommands.sendFourBytesCommand24(mode, firstValue, secondValue, thirdValue, mac, new ToastOnFailureHandler(activity));
            }
        }
    }

    /**
     * Parses value as a decimal int and sends it as a word for cmd. Example: "42" sends 42.
     * Integer.parseInt throws NumberFormatException for empty or non-numeric text, and this method
     * makes no connection check.
     */
    public static final void sendParamValue(Tb32ControlActivity activity, final int cmd, final String value) {
        if (TbDataCommands.instance == null) {
            synchronized (TbDataCommands.class) {
                if (TbDataCommands.instance == null) {
                    TbDataCommands.instance = new TbDataCommands();
                }
                Unit unit = Unit.INSTANCE;
            }
        }

        Intrinsics.checkNotNull(TbDataCommands.instance);

        int intValue = Integer.parseInt(value);

        DeviceDetails data = activity.getViewModel().latestDataLiveData.getValue();

        String mac = data != null ? data.getDeviceMac() : null;

        // RetryLauncher keeps cmd and the original string, not the parsed number.
        TbDataCommands.sendWordWithCallback(cmd, intValue, mac, new RetryLauncher(activity, cmd, value));
    }

    /**
     * Handles a firmware check result. When disconnected it shows a toast. When connected, with a
     * result and an update in progress, it shows the confirm popup for a flagged, displayable
     * upgrade and otherwise runs the driver check. Null results, or results arriving with no
     * update in progress, are ignored.
     */
    public final class FirmwareVersionObserver extends Lambda implements Function1 {
        public FirmwareVersionObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            BleUpdateInfo bleUpdateInfo = (BleUpdateInfo) o;
            BleHelper helper = BleHelper.SingletonHolder.INSTANCE;

            DeviceDetails data = getViewModel().latestDataLiveData.getValue();

            String str = data != null ? data.getDeviceMac() : null;

            if (!helper.isMacConnected(str)) {
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            } else if (bleUpdateInfo != null && upgradeInProgress) {
                if (bleUpdateInfo.isUpgraded() && bleUpdateInfo.getFirmware().getDisplayed() == 1) {
                    // Ref.ObjectRef boxes the fixed model string, so the OTA callback receives it
                    // through a shared reference.
                    Ref.ObjectRef itemDataHolder = new Ref.ObjectRef<>();
                    itemDataHolder.element = "TB32A";
                    String string = getString(R.string.upgrade_found);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.upgrade_found)");
                    // Flag 0 is FROM_HTML_MODE_LEGACY; the release notes markup becomes styled
                    // text for the popup body.
                    Spanned fromHtml = Html.fromHtml(bleUpdateInfo.getFirmware().getContent(), 0);
                    Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(it.firmware.con\u2026ml.FROM_HTML_MODE_LEGACY)");
                    String string2 = getString(R.string.main_pop_cancel);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.main_pop_cancel)");
                    String string3 = getString(R.string.upgrade_now);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.upgrade_now)");
                    // The boolean argument is true only when upgradeType is 2. OtaUpdateCallback
                    // receives the result and the boxed model string.
                    PopupFactory.showConfirmPopup(string, fromHtml, string2, string3, bleUpdateInfo.getFirmware().getUpgradeType() == 2, new OtaUpdateCallback(Tb32ControlActivity.this, bleUpdateInfo, itemDataHolder));

                } else {
                    // With no displayable firmware upgrade, the driver check runs next, so one
                    // fault event moves through firmware first and then driver.
                    Tb32ControlViewModel viewModel = getViewModel();
                    viewModel.getLatestDriver(currentVersion, deviceNo, productCode);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles a driver check result. A prompt appears only when isUpgraded is true and displayed
     * is 1. With fault 6 it is the tip dialog, with an empty body and BleOtaCallback; otherwise it
     * is the usual upgrade dialog, with HTML notes and BleOtaRetryCallback.
     */
    public final class DriverVersionObserver extends Lambda implements Function1 {
        public DriverVersionObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            DriverUpdateInfo driverUpdateInfo = (DriverUpdateInfo) o;
            BleHelper helper = BleHelper.SingletonHolder.INSTANCE;

            DeviceDetails data = getViewModel().latestDataLiveData.getValue();

            String str = data != null ? data.getDeviceMac() : null;

            // Update prompts are suppressed while disconnected, and the disconnect toast is shown
            // instead.
            if (!helper.isMacConnected(str)) {
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            } else if (driverUpdateInfo != null) {
                if (faultCode == 6) {
                    driverUpdateInfo.getDriver().getFileUrl();
                    driverUpdateInfo.getDriver().getVersion();
                }
                if (driverUpdateInfo.isUpgraded() && driverUpdateInfo.getDriver().getDisplayed() == 1) {
                    Ref.ObjectRef itemDataHolder = new Ref.ObjectRef<>();
                    itemDataHolder.element = "TB32A";
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    if (faultCode == 6) {
                        driverUpdateInfo.getDriver().getVersion();
                        String string = getString(R.string.home_driver_upgrade_tip);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.home_driver_upgrade_tip)");
                        String string2 = getString(R.string.main_pop_cancel);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.main_pop_cancel)");
                        String string3 = getString(R.string.go_to_upgrade);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.go_to_upgrade)");
                        // The tip dialog always passes true as the flag, whatever the upgradeType
                        // is.
                        dialogHelper.showBlackConfirm(Tb32ControlActivity.this, string, "", string2, string3, true, new BleOtaCallback(Tb32ControlActivity.this, driverUpdateInfo, itemDataHolder));
                    } else {
                        String string = getString(R.string.upgrade_found);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.upgrade_found)");
                        Spanned fromHtml = Html.fromHtml(driverUpdateInfo.getDriver().getContent(), 0);
                        Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(it.driver.conte\u2026ml.FROM_HTML_MODE_LEGACY)");
                        String string2 = getString(R.string.main_pop_cancel);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.main_pop_cancel)");
                        String string3 = getString(R.string.upgrade_now);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.upgrade_now)");
                        // Here the flag follows the result: true only when upgradeType is 2.
                        dialogHelper.showBlackConfirm(Tb32ControlActivity.this, string, fromHtml, string2, string3, driverUpdateInfo.getDriver().getUpgradeType() == 2, new BleOtaRetryCallback(Tb32ControlActivity.this, driverUpdateInfo, itemDataHolder));
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Stops scanning before finishing, as onBackPressed does, so the title-bar back button leaves
     * no scan running.
     */
    public final class BackClickAction extends Lambda implements Function1 {
        public BackClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((LinearLayout) o, "it");
            BleHelper.SingletonHolder.INSTANCE.stopScan();
            Tb32ControlActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Settings open only while connected. The record is passed under the same "deviceDetails" key
     * this screen reads in initData.
     */
    public final class SettingClickAction extends Lambda implements Function1 {
        public SettingClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((AppCompatImageView) o, "it");
            BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
            DeviceDetails data = getViewModel().latestDataLiveData.getValue();
            String str = data != null ? data.getDeviceMac() : null;
            if (!helper.isMacConnected(str)) {
                TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
            } else {
                DeviceDetails details = getViewModel().latestDataLiveData.getValue();
                Intrinsics.checkNotNull(details);
                Intent intent = new Intent(Tb32ControlActivity.this, Tb32DeviceSettingActivity.class);
                intent.putExtra("deviceDetails", details);
                startActivity(intent);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs after the CheckBox has toggled, so isChecked gives the new state. Every refusal flips
     * the box back: disconnected, a non-zero cached fault code for this MAC, or high-frequency
     * mode on, which also shows a dialog. Otherwise the new state is sent with SuccessUiHandler.
     */
    public final class SwitchClickAction extends Lambda implements Function1 {
        public SwitchClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((CheckBox) o, "it");
            ActivityTbControlBinding binding = (ActivityTbControlBinding) getBinding();
            // Captured before any revert, so the value sent is the state the user chose.
            boolean checked = binding.cbSwitch.isChecked();
            BleHelper helper = BleHelper.SingletonHolder.INSTANCE;
            DeviceDetails data = getViewModel().latestDataLiveData.getValue();
            String str = data != null ? data.getDeviceMac() : null;
            if (!helper.isMacConnected(str)) {
                TipToaster.showTipInternal(TipToaster.INSTANCE, StringUtils.getString(R.string.device_not_connected));
                // The visual toggle is undone because no command was sent.
                getBinding().cbSwitch.setChecked(!getBinding().cbSwitch.isChecked());
            } else {
                ArrayList<DeviceDetails> deviceList = DeviceCache.deviceList;
                DeviceDetails data2 = getViewModel().latestDataLiveData.getValue();
                String mac = data2 != null ? data2.getDeviceMac() : null;
                Intrinsics.checkNotNull(mac);
                // This reads the per-MAC fault code kept in DeviceCache, not the faultCode field
                // set in onGattError.
                if (DeviceCache.getFaultCode(mac) != 0) {
                    TipToaster.showTipInternal(TipToaster.INSTANCE, getString(R.string.toothbrush_failure));
                    getBinding().cbSwitch.setChecked(!getBinding().cbSwitch.isChecked());
                } else {
                    BrushSettings settings = getViewModel().deviceStateLiveData.getValue();
                    // A null settings value counts as high-frequency off, so the command is sent.
                    if (settings != null && settings.getHighFre()) {
                        getBinding().cbSwitch.setChecked(!getBinding().cbSwitch.isChecked());
                        DialogHelper dialogHelper = DialogHelper.INSTANCE;
                        String string = getString(R.string.please_close_high_freq);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_close_high_freq)");
                        String string2 = getString(R.string.close_high_freq_tip);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.close_high_freq_tip)");
                        String string3 = getString(R.string.xpop_emergency_know);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(com.norvetix.fra\u2026ring.xpop_emergency_know)");
                        // Only a confirm button is shown; the cancel text is empty and
                        // EmptyConfirmListener receives the tap.
                        dialogHelper.showBlackConfirm(Tb32ControlActivity.this, string, string2, "", string3, true, new EmptyConfirmListener());
                    } else {
                        if (TbDataCommands.instance == null) {
                            synchronized (TbDataCommands.class) {
                                if (TbDataCommands.instance == null) {
                                    TbDataCommands.instance = new TbDataCommands();
                                }
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        Intrinsics.checkNotNull(TbDataCommands.instance);
                        DeviceDetails data3 = getViewModel().latestDataLiveData.getValue();
                        // setFlagWithListener takes the MAC, the handler, and then the flag
                        // captured before the checks.
                        TbDataCommands.setFlagWithListener(data3 != null ? data3.getDeviceMac() : null, new SuccessUiHandler(Tb32ControlActivity.this), checked);
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the report screen for this device; it throws if the record is missing.
     */
    public final class ReportClickAction extends Lambda implements Function1 {
        public ReportClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((ConstraintLayout) o, "it");
            DeviceDetails details = getViewModel().latestDataLiveData.getValue();
            Intrinsics.checkNotNull(details);
            TbReportActivity.Companion.start(Tb32ControlActivity.this, details);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the measure screen with the record under the "deviceDetails" key; it throws if the
     * record is missing.
     */
    public final class MeasureClickAction extends Lambda implements Function1 {
        public MeasureClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((ImageView) o, "it");
            DeviceDetails details = getViewModel().latestDataLiveData.getValue();
            Intrinsics.checkNotNull(details);
            Intent intent = new Intent(Tb32ControlActivity.this, TbMeasureActivity.class);
            intent.putExtra("deviceDetails", details);
            startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * Tab changes made from code are ignored, so setting the tab programmatically does not send a
     * command back to the brush.
     */
    public final class ModeTabSelectAction extends Lambda<Unit> implements Function4<Integer, Integer, Boolean, Boolean, Unit> {
        public ModeTabSelectAction() {
            super(4);
        }

        @Override
        public final Unit invoke(Integer previousIndex, Integer selectedIndex, Boolean reselect, Boolean fromUser) {
            int index = ((Number) selectedIndex).intValue();
            if ((Boolean) fromUser) {
                Tb32ControlActivity activity = Tb32ControlActivity.this;
                // Highlight the icon of the selected mode; other indexes leave the icons unchanged
                if (index == 0) {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_mode_1);
                    activity.getBinding().ivMode1.setImageDrawable(drawable);
                    Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.ic_mode_2_no);
                    activity.getBinding().ivMode2.setImageDrawable(drawable1);
                    Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.ic_mode_3_no);
                    activity.getBinding().ivMode3.setImageDrawable(drawable2);
                } else if (index == 1) {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_mode_1_no);
                    activity.getBinding().ivMode1.setImageDrawable(drawable);
                    Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.icon_mode_2);
                    activity.getBinding().ivMode2.setImageDrawable(drawable1);
                    Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.ic_mode_3_no);
                    activity.getBinding().ivMode3.setImageDrawable(drawable2);
                } else if (index == 2) {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_mode_1_no);
                    activity.getBinding().ivMode1.setImageDrawable(drawable);
                    Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.ic_mode_2_no);
                    activity.getBinding().ivMode2.setImageDrawable(drawable1);
                    Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.icon_mode_3);
                    activity.getBinding().ivMode3.setImageDrawable(drawable2);
                } else if (index == 3) {
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_mode_1_no);
                    activity.getBinding().ivMode1.setImageDrawable(drawable);
                    Drawable drawable1 = activity.getResources().getDrawable(R.mipmap.ic_mode_2_no);
                    activity.getBinding().ivMode2.setImageDrawable(drawable1);
                    Drawable drawable2 = activity.getResources().getDrawable(R.mipmap.ic_mode_3_no);
                    activity.getBinding().ivMode3.setImageDrawable(drawable2);
                }
                // The index is sent on every user change, including indexes above 3, which change
                // no icons.
                sendModeCommand(index, activity);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Two-argument lambda taking a flag and a number. It sends both through setValueAndFlag for
     * the current MAC, with results going to StatusPostRunnableF, and makes no connection check
     * first.
     */
    public static final class ToggleFrequencyLevel extends Lambda implements Function2 {
        public final Tb32ControlActivity activity;

        @Override
        public final Object invoke(Object o, Object v) {
            boolean flag = (Boolean) o;
            int valueI = ((Number) v).intValue();

            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails data = this.activity.getViewModel().latestDataLiveData.getValue();

            String mac = data != null ? data.getDeviceMac() : null;

            // Argument order is value, MAC, handler, then flag.
            TbDataCommands.setValueAndFlag(valueI, mac, new StatusPostRunnableF(this.activity), flag);
            return Unit.INSTANCE;
        }

        /**
         * Keeps the activity rather than a MAC, so invoke reads the MAC current at call time.
         */
        public ToggleFrequencyLevel(Tb32ControlActivity activity) {
            super(2);
            this.activity = activity;
        }
    }

    /**
     * Sends the boolean through setFlagWithCallback for the current MAC; StatusPostRunnableE
     * receives the result. No connection check is made.
     */
    public static final class ToggleOption1 extends Lambda implements Function1 {
        public final Tb32ControlActivity activity;

        @Override
        public final Object invoke(Object o) {
            boolean enabled = (Boolean) o;

            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(TbDataCommands.instance);

            DeviceDetails data = this.activity.getViewModel().latestDataLiveData.getValue();

            String mac = data != null ? data.getDeviceMac() : null;

            TbDataCommands.setFlagWithCallback(mac, new StatusPostRunnableE(this.activity), enabled);
            return Unit.INSTANCE;
        }

        public ToggleOption1(Tb32ControlActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    /**
     * Sends the boolean through setFlagCommand36d; StatusPostRunnableB receives the result.
     */
    public static final class ToggleOption2 extends Lambda implements Function1 {
        public final Tb32ControlActivity activity;

        @Override
        public final Object invoke(Object o) {
            boolean enabled = (Boolean) o;

            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }

                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(TbDataCommands.instance);
            DeviceDetails data = this.activity.getViewModel().latestDataLiveData.getValue();

            String mac = data != null ? data.getDeviceMac() : null;

            TbDataCommands.setFlagCommand36d(mac, new StatusPostRunnableB(this.activity), enabled);

            return Unit.INSTANCE;
        }

        public ToggleOption2(Tb32ControlActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    /**
     * Sends the boolean through setFlagCommand36; ErrorUiHandler receives the result.
     */
    public static final class ToggleOption3 extends Lambda implements Function1 {
        public final Tb32ControlActivity activity;

        @Override
        public final Object invoke(Object o) {
            boolean enabled = (Boolean) o;

            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(TbDataCommands.instance);

            DeviceDetails data = this.activity.getViewModel().latestDataLiveData.getValue();

            String mac = data != null ? data.getDeviceMac() : null;

            TbDataCommands.setFlagCommand36(mac, new ErrorUiHandler(this.activity), enabled);

            return Unit.INSTANCE;
        }

        public ToggleOption3(Tb32ControlActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    /**
     * Sends the boolean through setFlagCommand36f; StatusPostRunnableD receives the result.
     */
    public static final class ToggleOption4 extends Lambda implements Function1 {
        public final Tb32ControlActivity activity;

        @Override
        public final Object invoke(Object o) {
            boolean enabled = (Boolean) o;

            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(TbDataCommands.instance);

            DeviceDetails data = this.activity.getViewModel().latestDataLiveData.getValue();

            String mac = data != null ? data.getDeviceMac() : null;

            TbDataCommands.setFlagCommand36f(mac, new StatusPostRunnableD(this.activity), enabled);

            return Unit.INSTANCE;
        }

        public ToggleOption4(Tb32ControlActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    /**
     * Sends the boolean through setFlagCommand36e; StatusPostRunnableC receives the result.
     */
    public static final class ToggleOption5 extends Lambda implements Function1 {
        public final Tb32ControlActivity activity;

        @Override
        public final Object invoke(Object o) {
            boolean enabled = (Boolean) o;

            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(TbDataCommands.instance);

            DeviceDetails data = this.activity.getViewModel().latestDataLiveData.getValue();

            String mac = data != null ? data.getDeviceMac() : null;

            TbDataCommands.setFlagCommand36e(mac, new StatusPostRunnableC(this.activity), enabled);

            return Unit.INSTANCE;
        }

        public ToggleOption5(Tb32ControlActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    /**
     * Sends the boolean through setFlagCommand37; StatusUiHandler receives the result. Like the
     * other toggles, it creates TbDataCommands lazily and does not check the connection.
     */
    public static final class ToggleOption6 extends Lambda implements Function1 {
        public final Tb32ControlActivity activity;

        @Override
        public final Object invoke(Object o) {
            boolean enabled = (Boolean) o;

            if (TbDataCommands.instance == null) {
                synchronized (TbDataCommands.class) {
                    if (TbDataCommands.instance == null) {
                        TbDataCommands.instance = new TbDataCommands();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            Intrinsics.checkNotNull(TbDataCommands.instance);

            DeviceDetails data = this.activity.getViewModel().latestDataLiveData.getValue();

            String mac = data != null ? data.getDeviceMac() : null;

            TbDataCommands.setFlagCommand37(mac, new StatusUiHandler(this.activity), enabled);
            return Unit.INSTANCE;
        }

        public ToggleOption6(Tb32ControlActivity activity) {
            super(1);
            this.activity = activity;
        }
    }
}
