/*
 * Settings screen for a Bluetooth device whose DeviceDetails arrive as the "deviceDetails" intent
 * extra; the HD51 and HD71 product codes pick which rows are shown and which information screen
 * opens. initListeners registers two report callbacks under the device MAC, and onDestroy removes
 * those same instances. Reports arriving through them become UI tasks, and result and detail
 * reports also trigger a public-data query. Each DataCommandManager call in this file goes through
 * the lazily created shared manager and is sent only while BleHelper reports the MAC connected.
 * Row taps show the disconnect tip, open a picker popup, launch another screen or open a delete
 * dialog, while view-model LiveData drive the upgrade marker and the manual row.
 */
package com.norvetix.main.device.hd.hd71;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.DeviceReportTask;

import app.context.AppContextHolder;

import app.base2.BaseMvvmActivity;

import app.device.ApplianceSettings;
import app.device.DeviceParams;

import app.ble.BleDeviceListenerRegistry;
import app.ble.ListenerRegistry;
import app.ble.DataCommandManager;

import app.ble.device.DeviceVersionData;

import app.badge.BlockClickWrapper;

import app.ble2.BleHelper;
import app.ble2.DeviceUpdateTask;

import cache.DeviceCache;

import app.ble.callback2.DevicesModelCallbackAdapter;
import app.ble.callback2.HdCallbackAdapter;

import app.click.ClickDispatcher;
import app.click.DeviceClickListener;
import app.click.DispatchClickListener;
import app.click.DispatchingClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.norvetix.framework.popup.PopupOptionWheelSelect;
import com.norvetix.main.device.hd.hd51.Hd51InformationAddActivity;
import com.norvetix.main.device.hd.hd51.HdNourishActivity;
import com.norvetix.main.ota.BleOtaActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalberex.norvetix.R;

import app.binding2.HdSettingBinding;

import app.adapter.ActionClickListener;

import app.dialog.DialogHelper;

import app.binding4.ViewExtensionsKt;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.log.LogUtil;

import app.model.BleUpdateInfo;
import app.model.DeviceDetails;
import app.model.UserManualBean;

import app.ui.listeners.FunctionObserver;

import app.ui.callback.ActionCallbacks;

import app.delay.AutoOffTimeSelectListener;
import app.delay.DustCleanTimeSelectListener;

import com.lxj.xpopup.core.PopupInfo;

import app.device.callbacks3.PlaceholderRunnable;

import app.toast.TipToaster;

import ui.attrs.UiUpdateTask;

import kotlin.collections.CollectionsKt;

import app.hd71.work.EmptyAction;
import app.hd71.work.ProfileViewModel;
import app.hd71.work.SettingProductManualFetchJob;

import app.device.callbacks3.ActivityStartObserver;

/**
 * The view model's deviceDetails LiveData supplies the MAC, number and id, and each handler reads
 * it again at the moment it runs instead of caching it.
 */
public final class Hd71DeviceSettingActivity extends BaseMvvmActivity<HdSettingBinding, ProfileViewModel> {
    /** Placeholder constant read by the shared dispatchers (its value is not used). */
    public static final int noError = 0;
    /** Log tag of this screen. */
    public final String tag = "Hd71DeviceSettingActivity";
    /**
     * The update row does nothing until this is non-empty, and it is then passed to BleOtaActivity
     * together with productCode.
     */
    public String version;
    public String softVersion;
    /** The device number the firmware lookup sends (set by ui.attrs.UiUpdateTask kind 8). */
    public String deviceName;
    /**
     * Starts as "HD51" and is replaced at the end of initData by the product code from the
     * intent's details. The manual fetch in initListeners uses whatever value the field holds when
     * that method runs.
     */
    public String productCode = "HD51";

    /**
     * The same instance must be passed to addListenerForMac and removeListenerForMac, otherwise
     * the listener cannot be found for removal.
     */
    public final HdCallbackAdapter connectCallback = new HdCallbackAdapter() {

        // Logs the BLE version and posts UiUpdateTask kind 8 with the version data to the UI
        // thread. Unlike the other two reports, it is still handled when another activity is on
        // top.
        @Override
        @SuppressLint("SetTextI18n")
        public final void onDeviceInfo(BleDevice bleDevice, DeviceVersionData version) {
            Hd71DeviceSettingActivity activity = Hd71DeviceSettingActivity.this;
            LogUtil.debug(LogUtil.INSTANCE, activity.tag + "----版本---" + version.bleVersion, null, 14);
            activity.runOnUiThread(new UiUpdateTask(activity, 8, version));
        }

        @Override
        public final void onDeviceResult(BleDevice bleDevice, ApplianceSettings hdDeviceInfoBean) {
            // Reports are dropped unless this screen is the top activity, so screens opened from
            // here do not cause refreshes or queries through this callback.
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd71DeviceSettingActivity.this)) {
                return;
            }
            // Only the UI update is moved to the main thread; syncWithDevice runs on the
            // callback's own thread, and it reads the view model and sends a query without
            // touching any views.
            runOnUiThread(new DeviceUpdateTask(Hd71DeviceSettingActivity.this, 10, hdDeviceInfoBean));
            syncWithDevice(Hd71DeviceSettingActivity.this);
        }

        @Override
        public final void onDeviceDetail(BleDevice bleDevice, DeviceParams hd71DeviceInfoBean) {
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd71DeviceSettingActivity.this)) {
                return;
            }
            // Same flow as onDeviceResult, except that the detail data is handed to
            // DeviceReportTask kind 8.
            runOnUiThread(new DeviceReportTask(Hd71DeviceSettingActivity.this, 8, hd71DeviceInfoBean));
            syncWithDevice(Hd71DeviceSettingActivity.this);
        }
    };

    /**
     * Static and given the activity explicitly, because the report callbacks call it with the
     * outer instance. Null is passed as the reply callback, so nothing here waits for the answer,
     * and nothing is sent while the MAC is disconnected.
     */
    public static final void syncWithDevice(Hd71DeviceSettingActivity activity) {
        DeviceDetails details = activity.getViewModel().deviceDetails.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.isMacConnected(deviceMac)) {
            // Lazily create the shared device manager
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            // Throws NullPointerException only if the manager field is still null, which the
            // locked check above rules out.
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails currentDetails = activity.getViewModel().deviceDetails.getValue();
            // The MAC is read from the view model a second time rather than reused from the
            // connection check.
            DataCommandManager.queryPublicDataWithCallback(currentDetails != null ? currentDetails.getDeviceMac() : null, null);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showDeviceName() {
        HdSettingBinding binding = getBinding();
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        // Shows the device number, not the cached display name that onResume puts in textSixth;
        // when there are no details, the text view receives null and shows empty.
        binding.textFifth.setText(details != null ? details.getDeviceNo() : null);
    }

    /**
     * Sends a device-info query for the connected MAC. It runs once from initListeners during
     * setup and again from onRestart after the screen has been stopped, and it does nothing while
     * disconnected.
     */
    public final void refreshDevice() {
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        if (BleHelper.isMacConnected(deviceMac)) {
            // Lazily create the shared device manager
            if (DataCommandManager.instance == null) {
                synchronized (DataCommandManager.class) {
                    if (DataCommandManager.instance == null) {
                        DataCommandManager.instance = new DataCommandManager();
                    }
                }
            }
            Intrinsics.checkNotNull(DataCommandManager.instance);
            DeviceDetails currentDetails = getViewModel().deviceDetails.getValue();
            DataCommandManager.queryDeviceInfo(currentDetails != null ? currentDetails.getDeviceMac() : null);
        }
    }

    /**
     * Connection and GATT-error events for this MAC. It is registered with ListenerRegistry in
     * initListeners and removed with the same instance in onDestroy.
     */
    public final DevicesModelCallbackAdapter infoCallback = new DevicesModelCallbackAdapter() {

        @Override
        public final void onGattDevice(BleDevice bleDevice) {
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd71DeviceSettingActivity.this)) {
                return;
            }
            // A null device is ignored. dismissLoading and showDeviceName touch views directly,
            // and new Handler() binds to the calling thread's Looper, so this path expects to be
            // called on the main thread.
            if (bleDevice != null) {
                if (BleHelper.isDeviceConnected(bleDevice)) {
                    dismissLoading();
                    showDeviceName();
                    // One second after a connection, DeviceFollowUpStep kind 8 runs on that
                    // Handler's thread with this activity.
                    new Handler().postDelayed(new androidx.activity.DeviceFollowUpStep(8, Hd71DeviceSettingActivity.this), 1000L);
                } else {
                    // When the device is reported disconnected, PlaceholderRunnable kind 1 is
                    // posted to the UI thread instead.
                    runOnUiThread(new PlaceholderRunnable(1));
                }
            }
        }

        @Override
        public final void onGattError(BleDevice bleDevice, int errors, String functionCode) {
            // A null functionCode throws NullPointerException before the top-activity check is
            // reached.
            Intrinsics.checkNotNullParameter(functionCode, "functionCode");
            if (!Intrinsics.areEqual(ActivityUtils.getTopActivity(), Hd71DeviceSettingActivity.this)) {
                return;
            }
            // An error tip appears only while this screen is in front.
            showErrorTip(errors);
        }
    };

    // Shows the tip matching a device error code; 0 means no error
    public final void showErrorTip(int errors) {
        // Codes 35 and 69 to 73 each map to their own tip, 0 shows nothing, and any other value
        // shows error_code_tip_3. For example, 70 shows error_code_tip_2, while 5 or a negative
        // code falls through to error_code_tip_3.
        switch (errors) {
            case 0:
                break;
            case 35:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_4);
                break;
            case 69:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_1);
                break;
            case 70:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_2);
                break;
            case 71:
                TipToaster.INSTANCE.showTipRes(R.string.error_code_tip_5);
                break;
            case 72:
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

    /**
     * Both BLE listeners are removed for the device MAC before super.onDestroy, so no report
     * reaches a destroyed screen. If the details or the MAC are null, checkNotNull throws
     * NullPointerException and super.onDestroy is never reached.
     */
    @Override
    public final void onDestroy() {
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        ListenerRegistry.removeListener(deviceMac, infoCallback);
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails currentDetails = getViewModel().deviceDetails.getValue();
        String mac = currentDetails != null ? currentDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        BleDeviceListenerRegistry.removeListenerForMac(mac, connectCallback);
        super.onDestroy();
    }

    /**
     * Re-sends the device-info query every time the activity comes back from the stopped state.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        refreshDevice();
    }

    /**
     * textSixth is refreshed from DeviceCache on every resume, so it reflects the cache each time
     * the screen returns to the front. Missing details or a missing MAC throw NullPointerException
     * here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        HdSettingBinding binding = getBinding();
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        Intrinsics.checkNotNull(details);
        String deviceMac = details.getDeviceMac();
        Intrinsics.checkNotNull(deviceMac);
        binding.textSixth.setText(DeviceCache.getDeviceName(deviceMac));
    }

    /**
     * Both report callbacks are registered before refreshDevice sends its first query, so the
     * reply to that query can be delivered to them. An absent MAC throws before anything is
     * registered.
     */
    @Override
    public final void initListeners() {
        Intrinsics.checkNotNull(BleDeviceListenerRegistry.getInstance());
        DeviceDetails details = getViewModel().deviceDetails.getValue();
        String deviceMac = details != null ? details.getDeviceMac() : null;
        Intrinsics.checkNotNull(deviceMac);
        BleDeviceListenerRegistry.addListenerForMac(deviceMac, connectCallback);
        Intrinsics.checkNotNull(ListenerRegistry.getInstance());
        DeviceDetails currentDetails = getViewModel().deviceDetails.getValue();
        String mac = currentDetails != null ? currentDetails.getDeviceMac() : null;
        Intrinsics.checkNotNull(mac);
        ListenerRegistry.addListener(mac, infoCallback);
        refreshDevice();
        showDeviceName();
        // These observers are bound to this activity's lifecycle, so LiveData drops them on
        // destroy without an explicit call, unlike the two BLE listeners.
        getViewModel().payload.observe(this, new ActionCallbacks(4, this));
        // Handles each deviceInfo value. While disconnected it only shows the disconnect tip. When
        // connected, it shows titleText if isUpgraded() is true and hides it otherwise. A null
        // value leaves the view unchanged.
        final class UpgradeStateHandler extends Lambda implements Function1 {
            public UpgradeStateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                BleUpdateInfo updateInfo = (BleUpdateInfo) obj;
                DeviceDetails details = getViewModel().deviceDetails.getValue();
                String deviceMac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.INSTANCE.showTipRes(R.string.ble_disconnect);
                } else if (updateInfo != null) {
                    if (updateInfo.isUpgraded()) {
                        getBinding().titleText.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().titleText.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().deviceInfo.observe(this, new FunctionObserver(new UpgradeStateHandler(), 6));
        // Shows the divider and layoutSecond only when getDisplayed() is 1. Any other value,
        // including null, hides both, and a null bean leaves them as they are.
        final class ManualStateHandler extends Lambda implements Function1 {
            public ManualStateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                UserManualBean userManualBean = (UserManualBean) obj;
                if (userManualBean != null) {
                    Integer displayed = userManualBean.getDisplayed();
                    // The null check must come first, because comparing displayed with 1 unboxes
                    // the Integer and would throw on null.
                    if (displayed != null && displayed == 1) {
                        getBinding().divider.setVisibility(View.VISIBLE);
                        getBinding().layoutSecond.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().divider.setVisibility(View.GONE);
                        getBinding().layoutSecond.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().profileLiveData.observe(this, new ActivityStartObserver(new ManualStateHandler(), 5));
        ProfileViewModel viewModel = getViewModel();
        // The manual fetch is keyed by productCode as it stands at this point and runs through the
        // view model's launchUI with EmptyAction.
        SettingProductManualFetchJob fetchJob = new SettingProductManualFetchJob(viewModel, productCode);
        viewModel.launchUI(EmptyAction.instance, fetchJob);
    }

    /**
     * Reads the device from the intent, wires each row's click handler, then copies the product
     * code and switches between the HD51 and HD71 rows. A missing or wrongly typed extra leaves
     * contract null, and the product-code read at the end then throws NullPointerException.
     */
    @Override
    public final void initData(Bundle bundle) {
        DeviceDetails contract;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // API 33 added the typed getSerializableExtra(String, Class). Older releases use the
        // untyped overload and turn any value that is not a DeviceDetails into null, so the cast
        // below cannot fail.
        if (Build.VERSION.SDK_INT >= 33) {
            contract = intent.getSerializableExtra("deviceDetails", DeviceDetails.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("deviceDetails");
            if (!(serializableExtra instanceof DeviceDetails)) {
                serializableExtra = null;
            }
            contract = (DeviceDetails) serializableExtra;
        }
        // The value is stored as the view model's status, while the row handlers below read
        // deviceDetails.
        getViewModel().getStatus().setValue(contract);
        getBinding().checkBoxFourth.setOnClickListener(new BlockClickWrapper(13, this));
        getBinding().checkBoxFirst.setOnClickListener(new DispatchingClickListener(13, this));
        getBinding().checkBoxThird.setOnClickListener(new DeviceClickListener(this, 8));
        // Opens only while connected and always preselects the first option, "15min", without
        // reading any current value from the screen, unlike the dust-clean picker;
        // AutoOffTimeSelectListener handles the choice.
        final class AutoOffClickHandler extends Lambda implements Function1 {
            public AutoOffClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                DeviceDetails details = getViewModel().deviceDetails.getValue();
                String deviceMac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    ArrayList<String> pickerData = CollectionsKt.arrayListOf(new String[]{"15min", "30min", "45min", "60min"});
                    String it = pickerData.get(0);
                    Intrinsics.checkNotNullExpressionValue(it, "list[0]");
                    String defaultValue = it;
                    AutoOffTimeSelectListener listener = new AutoOffTimeSelectListener(Hd71DeviceSettingActivity.this);
                    Activity topActivity = ActivityUtils.getTopActivity();
                    Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                    // The third constructor argument is the starting wheel position, and it
                    // matches the index of the value given to setCheckedDuration.
                    PopupOptionWheelSelect popupOptionWheelSelect = new PopupOptionWheelSelect(topActivity, pickerData, 0);
                    popupOptionWheelSelect.setCheckedDuration(defaultValue);
                    popupOptionWheelSelect.setOnClickListener(listener);
                    PopupInfo popupSettings = new PopupInfo();
                    // With isDismissOnTouchOutside false, a tap outside the popup does not close
                    // it, so the user must close it through the wheel's own controls.
                    popupSettings.isDismissOnTouchOutside = Boolean.FALSE;
                    popupOptionWheelSelect.popupInfo = popupSettings;
                    popupOptionWheelSelect.show();
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.onClick(getBinding().layoutTenth, new AutoOffClickHandler());
        // Opens only while connected and preselects the option that textFirst currently shows;
        // DustCleanTimeSelectListener handles the choice.
        final class DustCleanClickHandler extends Lambda implements Function1 {
            public DustCleanClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                DeviceDetails details = getViewModel().deviceDetails.getValue();
                String deviceMac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(deviceMac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else {
                    ArrayList<String> pickerData = CollectionsKt.arrayListOf(new String[]{"25h", "30h", "35h", "40h"});
                    // For example, textFirst showing "35h" gives index 2 and the wheel opens on
                    // "35h", while "20h" or an empty text gives -1 and the wheel opens on "25h".
                    int index = pickerData.indexOf(getBinding().textFirst.getText().toString());
                    // Fall back to the first entry when the current text is not in the list
                    int defaultPosition = index >= 0 ? index : 0;
                    String it = pickerData.get(defaultPosition);
                    Intrinsics.checkNotNullExpressionValue(it, "list[defaultPosition]");
                    String defaultValue = it;
                    DustCleanTimeSelectListener listener = new DustCleanTimeSelectListener(Hd71DeviceSettingActivity.this);
                    Activity topActivity = ActivityUtils.getTopActivity();
                    Intrinsics.checkNotNullExpressionValue(topActivity, "getTopActivity()");
                    // The position and the checked value come from the same index, so the wheel
                    // and the highlighted entry agree.
                    PopupOptionWheelSelect popupOptionWheelSelect = new PopupOptionWheelSelect(topActivity, pickerData, defaultPosition);
                    popupOptionWheelSelect.setCheckedDuration(defaultValue);
                    popupOptionWheelSelect.setOnClickListener(listener);
                    PopupInfo popupSettings = new PopupInfo();
                    popupSettings.isDismissOnTouchOutside = Boolean.FALSE;
                    popupOptionWheelSelect.popupInfo = popupSettings;
                    popupOptionWheelSelect.show();
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.onClick(getBinding().layoutFourth, new DustCleanClickHandler());
        // Opens Hd71DustCleanActivity with no extras and no connection check, so it opens even
        // while the device is disconnected.
        final class DustCleanEntryHandler extends Lambda implements Function1 {
            public DustCleanEntryHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                Context context = Hd71DeviceSettingActivity.this;
                context.startActivity(new Intent(context, Hd71DustCleanActivity.class));
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.onClick(getBinding().layoutThird, new DustCleanEntryHandler());
        final class NourishEntryHandler extends Lambda implements Function1 {
            public NourishEntryHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                // Opens the nourish screen through its launcher, passing only this activity and
                // making no connection check.
                HdNourishActivity.HdNourishLauncher.start(Hd71DeviceSettingActivity.this);
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.onClick(getBinding().layoutEighth, new NourishEntryHandler());
        getBinding().layoutNinth.setOnClickListener(new DispatchClickListener(13, this));
        // Builds the delete dialog from four resource strings and makes no Bluetooth check, so
        // unlike the other device rows it opens while disconnected.
        final class DeleteDeviceHandler extends Lambda implements Function1 {
            public DeleteDeviceHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((QMUIRoundButton) obj, "it");
                Hd71DeviceSettingActivity context = Hd71DeviceSettingActivity.this;
                String string = context.getString(R.string.confirm_delete_device);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_delete_device)");
                String title = context.getString(R.string.delete_confirm);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.delete_confirm)");
                String cancel = context.getString(R.string.main_pop_cancel);
                Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.main_pop_cancel)");
                String confirm = context.getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(confirm, "getString(R.string.delete)");
                // The confirm action goes to DeviceSettingResetCallback, which deletes at the backend.
                DialogHelper.showConfirmDialog(context, string, title, cancel, confirm, false, "RED", false, false,
                        new DeviceSettingResetCallback(context));
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.onClick(getBinding().saveButton, new DeleteDeviceHandler());
        // Requires a connection; the productCode field then picks the HD51 or HD71 information
        // screen. Any other product code does nothing.
        final class InformationEntryHandler extends Lambda implements Function1 {
            public InformationEntryHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                Hd71DeviceSettingActivity context = Hd71DeviceSettingActivity.this;
                DeviceDetails details = getViewModel().deviceDetails.getValue();
                String mac = details != null ? details.getDeviceMac() : null;
                if (!BleHelper.isMacConnected(mac)) {
                    TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                } else if (Intrinsics.areEqual(productCode, "HD51")) {
                    DeviceDetails current = getViewModel().deviceDetails.getValue();
                    String deviceId = current != null ? current.getDeviceId() : null;
                    // The id, product code and MAC must all be non-null, otherwise checkNotNull
                    // throws NullPointerException before the screen opens; the constant 2 is
                    // passed unchanged.
                    Intrinsics.checkNotNull(deviceId);
                    String productCode2 = current != null ? current.getProductCode() : null;
                    Intrinsics.checkNotNull(productCode2);
                    String deviceMac = current != null ? current.getDeviceMac() : null;
                    Intrinsics.checkNotNull(deviceMac);
                    Hd51InformationAddActivity.Hd51InformationAddLauncher.start(context, deviceId, productCode2, 2, deviceMac);
                } else if (Intrinsics.areEqual(productCode, "HD71")) {
                    DeviceDetails current = getViewModel().deviceDetails.getValue();
                    String deviceId = current != null ? current.getDeviceId() : null;
                    Intrinsics.checkNotNull(deviceId);
                    String productCode2 = current != null ? current.getProductCode() : null;
                    Intrinsics.checkNotNull(productCode2);
                    String deviceMac = current != null ? current.getDeviceMac() : null;
                    Intrinsics.checkNotNull(deviceMac);
                    Hd71InformationAddActivity.IntentLauncher.start(context, deviceId, productCode2, 2, deviceMac);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.onClick(getBinding().layoutFirst, new InformationEntryHandler());
        // This row can only be tapped once ManualStateHandler has made it visible.
        getBinding().layoutSecond.setOnClickListener(new ClickDispatcher(this, 15));
        // Does nothing while version is empty, shows the disconnect tip when the device is not
        // connected, and does nothing without a tip when deviceInfo holds no update info yet.
        // Otherwise it opens BleOtaActivity with the MAC, number, id, productCode, version and
        // that info.
        final class OtaEntryHandler extends Lambda implements Function1 {
            public OtaEntryHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                Hd71DeviceSettingActivity activity = Hd71DeviceSettingActivity.this;
                if (!TextUtils.isEmpty(activity.version)) {
                    DeviceDetails details = getViewModel().deviceDetails.getValue();
                    String deviceMac = details != null ? details.getDeviceMac() : null;
                    if (!BleHelper.isMacConnected(deviceMac)) {
                        TipToaster.showTip(TipToaster.INSTANCE, StringUtils.getString(R.string.ble_disconnect));
                    } else if (getViewModel().deviceInfo.getValue() != null) {
                        DeviceDetails current = getViewModel().deviceDetails.getValue();
                        String mac = current != null ? current.getDeviceMac() : null;
                        Intrinsics.checkNotNull(mac);
                        String deviceNo = current != null ? current.getDeviceNo() : null;
                        Intrinsics.checkNotNull(deviceNo);
                        String deviceId = current != null ? current.getDeviceId() : null;
                        Intrinsics.checkNotNull(deviceId);
                        BleUpdateInfo updateInfo = getViewModel().deviceInfo.getValue();
                        Intrinsics.checkNotNull(updateInfo);
                        BleOtaActivity.Companion.start(activity, mac, deviceNo, deviceId, activity.productCode, activity.version, updateInfo, null, false, false, "");
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewExtensionsKt.onClick(getBinding().layoutTwelfth, new OtaEntryHandler());
        // contract is the raw intent value, possibly null, captured for this listener at setup
        // time.
        getBinding().checkBoxSecond.setOnClickListener(new ActionClickListener(this, 5, contract));
        // productCode is set only here, after all handlers are wired. The handlers read the field
        // when tapped, so they see this value rather than the "HD51" default.
        DeviceDetails current = (DeviceDetails) getViewModel().getStatus().getValue();
        String code = current != null ? current.getProductCode() : null;
        Intrinsics.checkNotNull(code);
        productCode = code;
        // HD51 shows textThird and layoutSeventh and hides textSecond and layoutSixth, and HD71
        // does the reverse. Any other code leaves the layout's default visibility.
        if (Intrinsics.areEqual(productCode, "HD51")) {
            getBinding().textSecond.setVisibility(View.GONE);
            getBinding().layoutSixth.setVisibility(View.GONE);
            getBinding().textThird.setVisibility(View.VISIBLE);
            getBinding().layoutSeventh.setVisibility(View.VISIBLE);
            return;
        }
        if (Intrinsics.areEqual(productCode, "HD71")) {
            getBinding().textSecond.setVisibility(View.VISIBLE);
            getBinding().layoutSixth.setVisibility(View.VISIBLE);
            getBinding().textThird.setVisibility(View.GONE);
            getBinding().layoutSeventh.setVisibility(View.GONE);
        }
    }
}
